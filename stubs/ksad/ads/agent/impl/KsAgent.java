// Stand-in for the Kuaishou ads SDK agents (not served): loads answer "loaded" (an error for an empty slot id or before
// the SDK got its source id), a show answers shown, then rewarded for reward formats, then closed, posted on the main looper.
package ksad.ads.agent.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;

import java.util.HashSet;
import java.util.Set;

public class KsAgent {
    private final boolean rewarded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Integer> loaded = new HashSet<>();

    KsAgent(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void loadAd(final AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!AdListener.enabled) {
                    request.notifyLoadFailed("", "kuaishou: sdk not initialised");
                } else if (TextUtils.isEmpty(request.getPlacementId())) {
                    request.notifyLoadFailed("", "kuaishou: empty slot id");
                } else {
                    loaded.add(request.getId());
                    request.notifyLoaded();
                }
            }
        });
    }

    public void open(final AdRequest request, AdContext context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded.remove(request.getId())) {
                    request.notifyShowFail("", "kuaishou: ad not loaded");
                    return;
                }
                request.notifyShown();
                if (rewarded) {
                    request.notifyRewarded();
                }
                request.notifyClosed();
            }
        });
    }

    public void close(AdRequest request) {
        request.notifyClosed();
    }

    public void clearTimeOut(AdRequest request) {
        loaded.remove(request.getId());
        request.release();
    }
}
