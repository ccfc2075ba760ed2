// Stand-in for the Sigmob ads SDK agents (not served): loads answer "loaded" (an error for an empty slot id or before
// the SDK got its app id), a show answers shown, then rewarded for reward formats, then closed, posted on the main looper.
package lib.channel.sigmob;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import app.ad.view.AdRequestContext;

import java.util.HashSet;
import java.util.Set;

public class SigmobAgent {
    static String appId;
    private final boolean rewarded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Integer> loaded = new HashSet<>();

    SigmobAgent(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void loadAD(final AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    request.onLoadFail("", "sigmob: sdk not initialised");
                } else if (TextUtils.isEmpty(request.getPlacementId())) {
                    request.onLoadFail("", "sigmob: empty slot id");
                } else {
                    loaded.add(request.getId());
                    AdRequestContext content = content(request);
                    if (content != null) {
                        request.setRequestContext(content);
                    }
                    request.notifyLoaded();
                }
            }
        });
    }

    /** The native ad a format delivers with its load (none for full-screen formats). */
    AdRequestContext content(AdRequest request) {
        return null;
    }

    public void openAD(final AdRequest request, AdContext context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded.remove(request.getId())) {
                    request.onOpenFail("", "sigmob: ad not loaded");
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

    public void closeAD(AdRequest request) {
        request.notifyClosed();
    }

    public void clearTimeOutAd(AdRequest request) {
        request.release();
    }
}
