// Stand-in for the Mintegral SDK banner bid request: placement, unit and banner size.
package com.mbridge.msdk.mbbid.out;

public class BannerBidRequestParams {
    final String placementId;
    final String unitId;
    final int width;
    final int height;

    public BannerBidRequestParams(String placementId, String unitId, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }
}
