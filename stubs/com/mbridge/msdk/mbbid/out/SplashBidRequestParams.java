// Stand-in for the Mintegral SDK splash bid request: placement, unit, skip button, orientation and logo size (the
// stand-in bids by unit).
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    final String unitId;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation,
                                  int logoWidth, int logoHeight) {
        this.unitId = unitId;
    }
}
