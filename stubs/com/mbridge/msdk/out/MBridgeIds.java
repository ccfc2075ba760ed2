// Stand-in for the Mintegral SDK ids passed with each answer: the unit id.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String unitId;

    public MBridgeIds(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
