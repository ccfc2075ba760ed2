// Stand-in for the Headline (Pangle) ads SDK self-render native agent (not served): three native formats.
package ad.headline.impl;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;

public class HeadlineNativeAd extends HeadlineAgent {
    public HeadlineNativeAd() {
        super(false);
    }

    public void loadFirst(AdRequest request) {
        load(request);
    }

    public void loadSecond(AdRequest request) {
        load(request);
    }

    public void openFirst(AdRequest request, AdContext context) {
        open(request, context);
    }

    public void openSecond(AdRequest request, AdContext context) {
        open(request, context);
    }

    public void openThird(AdRequest request, AdContext context) {
        open(request, context);
    }

    public void closeFirst(AdRequest request) {
        close(request);
    }

    public void closeSecond(AdRequest request) {
        close(request);
    }

    public void closeThird(AdRequest request) {
        close(request);
    }
}
