// Stand-in for the Tencent ads SDK (GDT) express ad view: render draws a plain ad of the asked width and answers
// rendered; exposure is answered once it is on screen; its close mark answers closed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private static final int PATTERN_IMAGE = 1;

    private final ADSize size;
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeExpressMediaListener mediaListener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                // This stub always gives the image pattern, even after preloadVideo, while the SDK
                // reports the pattern of the ad it loaded.
                return PATTERN_IMAGE;
            }
        };
    }

    public void setMediaListener(NativeExpressMediaListener value) {
        mediaListener = value;
    }

    /**
     * No video is loaded here: onVideoCached is answered on the next posted step whenever a media
     * listener is set.
     */
    public void preloadVideo() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (mediaListener != null) {
                    mediaListener.onVideoCached(NativeExpressADView.this);
                }
            }
        });
    }

    public void render() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                float density = getResources().getDisplayMetrics().density;
                TextView ad = new TextView(getContext());
                ad.setText("Express ad " + posId);
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.DKGRAY);
                ad.setTextColor(Color.WHITE);
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked(NativeExpressADView.this);
                    }
                });
                // Only the width from ADSize is used, turned from dp into pixels by the display
                // density, so 300 dp at density 2 gives 600 px; the height ignores ADSize and
                // wraps the text.
                addView(ad, new LayoutParams(Math.round(size.getWidth() * density), LayoutParams.WRAP_CONTENT));
                TextView close = new TextView(getContext());
                close.setText("Close");
                close.setTextColor(Color.WHITE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClosed(NativeExpressADView.this);
                    }
                });
                addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.END));
                rendered = true;
                listener.onRenderSuccess(NativeExpressADView.this);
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
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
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
        rendered = false;
    }

    /** What the view shows (its pattern: image or video). */
    public interface AdData {
        int getAdPatternType();
    }
}
