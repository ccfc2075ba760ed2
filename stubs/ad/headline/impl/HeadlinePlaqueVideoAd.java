// Stand-in for the Headline (Pangle) ads SDK full-screen video agent (not served).
package ad.headline.impl;

public class HeadlinePlaqueVideoAd extends HeadlineAgent {
    public HeadlinePlaqueVideoAd() {
        super(false);
    }
}
