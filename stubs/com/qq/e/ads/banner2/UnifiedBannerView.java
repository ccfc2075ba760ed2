// Stand-in for the Tencent ads SDK (GDT) banner view: load fills the view with a plain banner and answers received
// (or no ad for an empty slot id); exposure is answered once the view is on screen; destroy empties it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which requests an ad over the network, this stub answers on a posted step
     * and fails only when the slot id is empty.
     */
    public void loadAD() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(StandIn.noAd(posId));
                    return;
                }
                removeAllViews();
                TextView banner = new TextView(getContext());
                banner.setText("Banner ad " + posId);
                banner.setGravity(Gravity.CENTER);
                banner.setBackgroundColor(Color.DKGRAY);
                banner.setTextColor(Color.WHITE);
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                loaded = true;
                listener.onADReceive();
                exposeIfShown();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                exposeIfShown();
            }
        });
    }

    private void exposeIfShown() {
        if (loaded && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public int getECPM() {
        return StandIn.priceOf(posId);
    }

    public void sendWinNotification(int price) {
        StandIn.win(posId, price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        StandIn.loss(posId, price, reason, winner);
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
    }
}
