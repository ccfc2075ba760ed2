// Stand-in for the Mintegral SDK native ad (campaign): a plain image ad named after its unit.
package com.mbridge.msdk.out;

public class Campaign {
    private final String unitId;
    private final String imageUrl;

    public Campaign(String unitId, String imageUrl) {
        this.unitId = unitId;
        this.imageUrl = imageUrl;
    }

    public String getAppName() {
        return unitId;
    }

    public String getAppDesc() {
        return unitId;
    }

    public String getIconUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return 0;
    }
}
