// Stand-in for the Mintegral SDK new interstitial handler (work in InterstitialPlayer): load, then show.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler extends InterstitialPlayer {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(context, unitId);
    }

    public void load() {
        startLoad(null, false);
    }

    public void show() {
        startShow();
    }
}
