// Stand-in for the Tencent ads SDK (GDT) self-render native ad: a single-image ad of its slot; binding it to a
// container answers exposed once the container is on screen and clicked when a clickable view is tapped.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single-image ad whose title and description are both the slot id, with no icon and app status
 * 0; eCPM and win/loss go to StandIn. Binding sets a click listener on each non-null click view
 * and posts one exposure when the container is or becomes attached, unless destroyed first; the
 * click-info listener takes precedence over the plain one. Video calls only echo start or pause to
 * the media listener, and preloadVideo always answers cached.
 */
public class NativeUnifiedADData {
    private static final int PATTERN_IMAGE = 1;

    private final String posId;
    private final String imageUrl;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener eventListener;
    private NativeADEventListenerWithClickInfo clickInfoListener;
    private NativeADMediaListener mediaListener;
    private boolean exposed;
    private boolean destroyed;

    NativeUnifiedADData(String posId, String imageUrl) {
        this.posId = posId;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return imageUrl;
    }

    public List<String> getImgList() {
        return Collections.singletonList(imageUrl);
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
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

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListenerWithClickInfo listener) {
        clickInfoListener = listener;
    }

    public void bindAdToView(Context context, final NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickInfoListener != null) {
                            clickInfoListener.onADClicked(v);
                        } else if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    }
                });
            }
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                exposeLater();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (container.isAttachedToWindow()) {
            exposeLater();
        }
    }

    private void exposeLater() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (exposed || destroyed) {
                    return;
                }
                exposed = true;
                if (clickInfoListener != null) {
                    clickInfoListener.onADExposed();
                } else if (eventListener != null) {
                    eventListener.onADExposed();
                }
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaListener = listener;
    }

    public void preloadVideo(final VideoPreloadListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoCached();
            }
        });
    }

    public void startVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
