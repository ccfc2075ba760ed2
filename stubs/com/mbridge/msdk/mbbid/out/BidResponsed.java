// Stand-in for the Mintegral SDK bid answer: price, currency and bid token; win and loss notices are logged.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import com.mbridge.msdk.StandIn;

/**
 * Notices ignore the context and reach no server, unlike the SDK, which reports bid outcomes.
 */
public class BidResponsed {
    private final String unitId;
    private final String price;
    private final String cur;
    private final String bidToken;

    BidResponsed(String unitId, String price, String cur, String bidToken) {
        this.unitId = unitId;
        this.price = price;
        this.cur = cur;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getCur() {
        return cur;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        StandIn.notice("win " + unitId + " " + price + " " + cur);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        StandIn.notice("loss " + unitId + " " + price + " " + cur + " " + code);
    }
}
