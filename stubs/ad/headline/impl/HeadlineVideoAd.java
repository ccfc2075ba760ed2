// Stand-in for the Headline (Pangle) ads SDK reward video agent (not served).
package ad.headline.impl;

public class HeadlineVideoAd extends HeadlineAgent {
    public HeadlineVideoAd() {
        super(true);
    }
}
