// Stand-in for the Mintegral SDK splash handler: preload (or preload by bid token) answers loaded, or a failure for
// an empty unit id or a token not issued for the unit; show puts a plain view in the given container and answers
// shown, then dismissed (view removed); loadAndShow does both.
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mbridge.msdk.StandIn;

public class MBSplashHandler {
    /** requestType of a preload, and of a load started by loadAndShow. */
    private static final int PRELOAD = 1;
    private static final int LOAD_AND_SHOW = 2;
    /** Dismiss type of a splash that ran to its end. */
    private static final int DISMISS_FINISHED = 2;

    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private String requestId;
    private boolean ready;

    /**
     * The placementId is ignored in this stub, while the SDK sends it with the unit id when it
     * requests an ad.
     */
    public MBSplashHandler(String placementId, String unitId) {
        this.unitId = unitId;
    }

    /**
     * The canSkip and countdownSeconds arguments are ignored here, while the SDK uses them for the
     * skip control and the length of the countdown.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countdownSeconds) {
        this(placementId, unitId);
    }

    /**
     * The body is empty in this stub, so the orientation is ignored, while the SDK applies it to
     * the splash.
     */
    public void setOrientation(int value) {
    }

    public void setSplashLoadListener(MBSplashLoadListener value) {
        loadListener = value;
    }

    public void setSplashShowListener(MBSplashShowListener value) {
        showListener = value;
    }

    public String getRequestId() {
        return requestId;
    }

    private MBridgeIds ids() {
        return new MBridgeIds(unitId);
    }

    public void preLoad() {
        startLoad(null, false, PRELOAD);
    }

    public void preLoadByToken(String bidToken) {
        startLoad(bidToken, true, PRELOAD);
    }

    public void loadAndShow(final ViewGroup container) {
        startLoad(null, false, LOAD_AND_SHOW);
        show(container);
    }

    private void startLoad(final String bidToken, final boolean fromBid, final int requestType) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(unitId) || (fromBid && !StandIn.tokenFits(bidToken, unitId))) {
                    if (loadListener != null) {
                        loadListener.onLoadFailed(ids(), "no ad for unit '" + unitId + "'", requestType);
                    }
                    return;
                }
                requestId = StandIn.newRequestId(unitId);
                ready = true;
                if (loadListener != null) {
                    loadListener.onLoadSuccessed(ids(), requestType);
                }
            }
        });
    }

    public void show(ViewGroup container) {
        show(container, null);
    }

    public void show(final ViewGroup container, String bidToken) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                present(container);
            }
        });
    }

    private void present(ViewGroup container) {
        if (!ready) {
            if (showListener != null) {
                showListener.onShowFailed(ids(), "no loaded ad for unit '" + unitId + "'");
            }
            return;
        }
        ready = false;
        final TextView view = StandIn.label(container.getContext(), "Splash ad " + unitId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showListener != null) {
                    showListener.onAdClicked(ids());
                }
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (showListener != null) {
            showListener.onShowSuccessed(ids());
        }
        // The stub dismisses the splash on the next posted step and never calls onAdTick, unlike
        // the SDK, which counts the splash down and reports the ticks before it dismisses.
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                StandIn.remove(view);
                if (showListener != null) {
                    showListener.onDismiss(ids(), DISMISS_FINISHED);
                }
            }
        });
    }
}
