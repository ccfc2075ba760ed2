// Stand-in for the Mintegral SDK banner view: load (or load by bid token) fills it with a plain banner and answers
// loaded, or a failure for an empty unit id or a token not issued for the unit; impression is answered once it is
// on screen; its close mark (when allowed) answers banner closed.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.StandIn;

public class MBBannerView extends FrameLayout {
    private String unitId;
    private String requestId;
    private boolean allowCloseButton;
    private boolean paused;
    private boolean loaded;
    private boolean impressed;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    /**
     * The banner size and placement id are ignored in this stub, while the real banner view lays
     * out its ad at the given size.
     */
    public void init(BannerSize bannerSize, String placement, String unit) {
        unitId = unit;
    }

    /**
     * Ignored in this stub, so the banner never reloads by itself; the real banner view refreshes
     * its ad at this interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowCloseButton = allow;
    }

    public void setBannerAdListener(BannerAdListener value) {
        listener = value;
    }

    public String getRequestId() {
        return requestId;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(unitId);
    }

    public void load() {
        startLoad(null, false);
    }

    public void loadFromBid(String bidToken) {
        startLoad(bidToken, true);
    }

    private void startLoad(final String bidToken, final boolean fromBid) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(unitId) || (fromBid && !StandIn.tokenFits(bidToken, unitId))) {
                    listener.onLoadFailed(ids(), "no ad for unit '" + unitId + "'");
                    return;
                }
                requestId = StandIn.newRequestId(unitId);
                fill();
                loaded = true;
                impressed = false;
                listener.onLoadSuccessed(ids());
                impressIfShown();
            }
        });
    }

    private void fill() {
        removeAllViews();
        TextView banner = StandIn.label(getContext(), "Banner ad " + unitId);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(ids());
            }
        });
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (allowCloseButton) {
            TextView close = StandIn.label(getContext(), "Close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCloseBanner(ids());
                }
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                impressIfShown();
            }
        });
    }

    private void impressIfShown() {
        if (loaded && !impressed && !paused && isAttachedToWindow()) {
            impressed = true;
            listener.onLogImpression(ids());
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        impressIfShown();
    }
}
