// Stand-in for the Mintegral SDK bidding interstitial handler (work in InterstitialPlayer): load by bid token, show.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBBidInterstitialVideoHandler extends InterstitialPlayer {
    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(context, unitId);
    }

    public void loadFromBid(String token) {
        startLoad(token, true);
    }

    public boolean isBidReady() {
        return ready;
    }

    public void showFromBid() {
        startShow();
    }
}
