// Stand-in for the Headline (Pangle) ads SDK agents (not served): loads answer "loaded" (an error for an empty slot id or
// before an ad source was registered), a show answers shown, then rewarded for reward formats, then closed, posted on
// the main looper.
package ad.headline.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;

import java.util.HashSet;
import java.util.Set;

public class HeadlineAgent {
    private final boolean rewarded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Integer> loaded = new HashSet<>();

    public HeadlineAgent(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void load(final AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AdSourceRegistry.getInstance().sources.isEmpty()) {
                    request.notifyLoadFailed("", "headline: no ad source registered");
                } else if (TextUtils.isEmpty(request.getPlacementId())) {
                    request.notifyLoadFailed("", "headline: empty slot id");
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
                    request.notifyShowFail("", "headline: ad not loaded");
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
