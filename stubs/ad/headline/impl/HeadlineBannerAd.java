// Stand-in for the Headline (Pangle) ads SDK banner agent (not served).
package ad.headline.impl;

public class HeadlineBannerAd extends HeadlineAgent {
    public HeadlineBannerAd() {
        super(false);
    }
}
