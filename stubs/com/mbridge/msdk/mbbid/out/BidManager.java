// Stand-in for the Mintegral SDK header bidding: bid answers the price configured for the unit with a bid token
// issued for it, or a failure (empty unit id, no bid configured).
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.StandIn;

public class BidManager {
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public BidManager(BannerBidRequestParams params) {
        this(null, params.unitId);
    }

    public BidManager(SplashBidRequestParams params) {
        this(null, params.unitId);
    }

    public void setBidListener(BidListennning value) {
        listener = value;
    }

    public void bid() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (StandIn.isEmpty(unitId)) {
                    listener.onFailed("empty unit id");
                    return;
                }
                String[] bid = StandIn.bidOf(unitId);
                if (bid == null) {
                    listener.onFailed("no bid for unit " + unitId);
                    return;
                }
                listener.onSuccessed(new BidResponsed(unitId, bid[0], bid[1], StandIn.issueToken(unitId)));
            }
        });
    }
}
