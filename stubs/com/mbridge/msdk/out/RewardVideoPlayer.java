// Stand-in for the Mintegral SDK reward video handlers' shared work (not an SDK class): load answers loaded and
// video loaded (or a failure for an empty unit id or a bid token not issued for the unit); show puts a plain
// full-screen view on the activity it was made with and answers shown, complete, end card, closed with the reward.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.StandIn;

abstract class RewardVideoPlayer {
    private final Context context;
    private final String unitId;
    private RewardVideoListener listener;
    private String requestId;
    private boolean ready;

    RewardVideoPlayer(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener value) {
        listener = value;
    }

    public String getRequestId() {
        return requestId;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(unitId);
    }

    void startLoad(final String bidToken, final boolean fromBid) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(unitId) || (fromBid && !StandIn.tokenFits(bidToken, unitId))) {
                    listener.onVideoLoadFail(ids(), "no ad for unit '" + unitId + "'");
                    return;
                }
                requestId = StandIn.newRequestId(unitId);
                ready = true;
                listener.onLoadSuccess(ids());
                listener.onVideoLoadSuccess(ids());
            }
        });
    }

    void startShow() {
        if (!ready) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    listener.onShowFail(ids(), "no loaded ad for unit '" + unitId + "'");
                }
            });
            return;
        }
        ready = false;
        final View screen = StandIn.showOver(context, unitId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ids());
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete(ids());
                listener.onEndcardShow(ids());
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                StandIn.remove(screen);
                listener.onAdClose(ids(), new RewardInfo(true, "", ""));
            }
        });
    }
}
