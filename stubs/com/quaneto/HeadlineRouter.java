// Stand-in for the Headline (Pangle) ads SDK's full-screen (interstitial) router agent (not served).
package com.quaneto;

import ad.headline.impl.HeadlineAgent;

public class HeadlineRouter extends HeadlineAgent {
    private static final HeadlineRouter INSTANCE = new HeadlineRouter();
    public boolean handled;

    public HeadlineRouter() {
        super(false);
    }

    public static HeadlineRouter getInstance() {
        return INSTANCE;
    }
}
