// Stand-in for the Tencent ads SDK (GDT) splash ad: fetch answers loaded (or no ad for an empty slot id); show
// puts a plain view in the given container and answers present, exposure, then dismissed (view removed).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;

/**
 * fetchAdOnly posts onADLoaded with an expiry 30 minutes ahead, or onNoAD for a blank slot id.
 * showAd posts a presentation that does nothing unless a fetch succeeded, and each fetch serves
 * one show. fetchAndShowIn relies on both posts running in order on the main looper. The fetch
 * delay is ignored, and onADTick never fires.
 */
public class SplashAD extends LiteAbstractAD {
    /** How long a fetched splash stays valid, as reported in onADLoaded. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(StandIn.noAd(posId));
                    return;
                }
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                present(container);
            }
        });
    }

    public void fetchAndShowIn(final ViewGroup container) {
        fetchAdOnly();
        showAd(container);
    }

    private void present(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView view = new TextView(container.getContext());
        view.setText("Splash ad " + posId);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADExposure();
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                StandIn.remove(view);
                listener.onADDismissed();
            }
        });
    }
}
