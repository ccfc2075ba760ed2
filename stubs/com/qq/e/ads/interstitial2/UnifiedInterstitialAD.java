// Stand-in for the Tencent ads SDK (GDT) interstitial: loadAD (pop-up, image) and loadFullScreenAD (full-screen
// video) answer received, cached (video) and rendered, or no ad for an empty slot id; show puts a plain view on the
// activity and answers opened, exposure, video start, reward (when a reward listener is set), complete, closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;

import java.util.HashMap;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private static final int PATTERN_IMAGE = 1;
    private static final int PATTERN_VIDEO = 2;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private int patternType;
    private boolean loaded;
    private View screen;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This setter and the two duration setters below are empty in this stub, so they are ignored,
     * while the SDK applies them to the video ads it loads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener value) {
        mediaListener = value;
    }

    public void setRewardListener(ADRewardListener value) {
        rewardListener = value;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public void loadAD() {
        load(PATTERN_IMAGE);
    }

    public void loadFullScreenAD() {
        load(PATTERN_VIDEO);
    }

    private void load(final int pattern) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.isEmpty(posId)) {
                    listener.onNoAD(StandIn.noAd(posId));
                    return;
                }
                patternType = pattern;
                loaded = true;
                listener.onADReceive();
                if (pattern == PATTERN_VIDEO) {
                    listener.onVideoCached();
                }
                listener.onRenderSuccess();
            }
        });
    }

    public void show(Activity activity) {
        present(activity);
    }

    public void showFullScreenAD(Activity activity) {
        present(activity);
    }

    private void present(Activity activity) {
        if (!loaded) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(StandIn.noAd(posId));
                }
            });
            return;
        }
        loaded = false;
        screen = StandIn.showOver(activity, posId);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADOpened();
                listener.onADExposure();
                if (patternType == PATTERN_VIDEO && mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    // The reward map is always empty in this stub, while the SDK passes reward
                    // data in it.
                    rewardListener.onReward(new HashMap<String, Object>());
                }
                if (patternType == PATTERN_VIDEO && mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
            }
        });
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                close();
                listener.onADClosed();
            }
        });
    }

    public void close() {
        StandIn.remove(screen);
        screen = null;
    }

    public void destroy() {
        close();
        loaded = false;
    }
}
