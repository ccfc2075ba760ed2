// Stand-in for the Headline (Pangle) ads SDK native agent (not served).
package ad.headline.impl;

public class HeadlineMsgNativeAd extends HeadlineAgent {
    public HeadlineMsgNativeAd() {
        super(false);
    }
}
