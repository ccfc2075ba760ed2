// Stand-in for the Headline (Pangle) ads SDK draw video feed agent (not served).
package ad.headline.impl;

public class HeadlineDrawAd extends HeadlineAgent {
    public HeadlineDrawAd() {
        super(false);
    }
}
