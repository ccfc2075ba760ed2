// Stand-in for the Headline (Pangle) ads SDK interstitial agent (not served).
package ad.headline.impl;

public class HeadlinePlaqueAd extends HeadlineAgent {
    public HeadlinePlaqueAd() {
        super(false);
    }
}
