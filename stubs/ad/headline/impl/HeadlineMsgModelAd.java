// Stand-in for the Headline (Pangle) ads SDK native template agent (not served).
package ad.headline.impl;

public class HeadlineMsgModelAd extends HeadlineAgent {
    public HeadlineMsgModelAd() {
        super(false);
    }
}
