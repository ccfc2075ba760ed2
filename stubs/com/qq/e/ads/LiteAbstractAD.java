// Stand-in for the Tencent ads SDK (GDT) base of its ad objects: the slot's bid price, win/loss notices, extra info.
package com.qq.e.ads;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    private final String slot;
    private final Map<String, Object> extraInfo = new HashMap<>();

    protected LiteAbstractAD(String slot) {
        this.slot = slot;
    }

    public int getECPM() {
        return StandIn.priceOf(slot);
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        StandIn.win(slot, price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        StandIn.loss(slot, price, reason, winner);
    }
}
