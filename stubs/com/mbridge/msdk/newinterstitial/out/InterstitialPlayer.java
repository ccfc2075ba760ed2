// Stand-in for the Mintegral SDK new interstitial handlers' shared work (not an SDK class): load answers campaign
// and resource loaded (or a failure for an empty unit id or a bid token not issued for the unit); show puts a plain
// full-screen view on the activity it was made with and answers shown, complete, closed.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.StandIn;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

abstract class InterstitialPlayer {
    private final Context context;
    private final String unitId;
    private NewInterstitialListener listener;
    boolean ready;

    InterstitialPlayer(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener value) {
        listener = value;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(unitId);
    }

    void startLoad(final String bidToken, final boolean fromBid) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(unitId) || (fromBid && !StandIn.tokenFits(bidToken, unitId))) {
                    listener.onResourceLoadFail(ids(), "no ad for unit '" + unitId + "'");
                    return;
                }
                ready = true;
                listener.onLoadCampaignSuccess(ids());
                listener.onResourceLoadSuccess(ids());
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
