// Stand-in for the Mintegral SDK native advanced (self-drawn) ad: load draws a plain ad of the set size in its ad
// view group and answers loaded (or a failure for an empty unit id); impression once the group is on screen; its
// close mark (when the close button state is positive) answers closed; release empties it.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.StandIn;

public class MBNativeAdvancedHandler {
    private final String unitId;
    private final FrameLayout adView;
    private NativeAdvancedAdListener listener;
    private MBMultiStateEnum closeButtonState = MBMultiStateEnum.positive;
    private int width;
    private int height;
    private boolean loaded;
    private boolean impressed;
    private boolean paused;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.unitId = unitId;
        this.adView = new FrameLayout(activity);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        impressIfShown();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private MBridgeIds ids() {
        return new MBridgeIds(unitId);
    }

    public void setNativeViewSize(int w, int h) {
        width = w;
        height = h;
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
        closeButtonState = state;
    }

    /**
     * Empty in this stub, so mute and auto-play settings have no effect; the real handler applies
     * them to the ad's video.
     */
    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int mode) {
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void setAdListener(NativeAdvancedAdListener value) {
        listener = value;
    }

    public void load() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(unitId)) {
                    listener.onLoadFailed(ids(), "no ad for unit '" + unitId + "'");
                    return;
                }
                TextView ad = StandIn.label(adView.getContext(), "Native ad " + unitId);
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(ids());
                    }
                });
                adView.addView(ad, 0, new FrameLayout.LayoutParams(width > 0 ? width : FrameLayout.LayoutParams.MATCH_PARENT,
                        height > 0 ? height : FrameLayout.LayoutParams.WRAP_CONTENT));
                if (closeButtonState == MBMultiStateEnum.positive) {
                    TextView close = StandIn.label(adView.getContext(), "Close");
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClose(ids());
                        }
                    });
                    adView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                loaded = true;
                listener.onLoadSuccessed(ids());
                impressIfShown();
            }
        });
    }

    private void impressIfShown() {
        if (loaded && !impressed && !paused && adView.isAttachedToWindow() && listener != null) {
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

    public void release() {
        loaded = false;
        adView.removeAllViews();
        listener = null;
    }
}
