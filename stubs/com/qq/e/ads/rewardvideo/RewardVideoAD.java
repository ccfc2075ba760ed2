// Stand-in for the Tencent ads SDK (GDT) reward video: load answers loaded and cached (or an error for an empty
// slot id); show puts a plain full-screen view on the activity and answers shown, exposed, reward, complete, closed.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    // the slot id is this class's first String field: the caller finds the placement of an ad by that
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions value) {
        options = value;
    }

    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onError(StandIn.noAd(posId));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(final Activity activity) {
        if (!loaded || shown) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new AdError(StandIn.NO_AD, "reward video not loaded or already shown"));
                }
            });
            return;
        }
        shown = true;
        final View screen = StandIn.showOver(activity, posId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> reward = new HashMap<>();
                if (options != null) {
                    reward.put("userId", options.userId);
                    reward.put("customData", options.customData);
                }
                listener.onReward(reward);
                listener.onVideoComplete();
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                StandIn.remove(screen);
                listener.onADClose();
            }
        });
    }
}
