/*
 * Abstract base for a native ad view: a FrameLayout that builds its content from an ad request
 * context and tears itself down on close. The constructor keeps the request and calls createView.
 * showAd checks that a request exists and that the view has no parent yet. It then lets the
 * subclass set its outer layout and, only if that succeeds, fill in the ad resources. closeAd
 * stops the animator, detaches the view, notifies the listener and the request, and drops the held
 * references.
 */
package app.ad.nativeview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import app.ui.feedback.ViewUtils;
import app.core.text.codec.strings.StringDecoder;
import app.core.text.codec.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeView extends FrameLayout implements DownloadInfo {

    public AdRequestContext nativeAdData;
    public AdLayout.Builder builder;
    public AdRequest adParam;
    /**
     * Views registered as clickable; emptied in closeAd.
     */
    public List<View> mClickViewlist = new ArrayList<>();
    public boolean adResourcesReady;
    public OnCloseListener onCloseListener;
    /**
     * Cancelled and cleared in closeAd before the view is detached.
     */
    public Animator animator;
    public Bitmap iconBitmap;

    public BaseNativeView(Context context, AdRequestContext adData) {
        this(context, null, adData);
    }

    public BaseNativeView(Context context, AttributeSet attrs, AdRequestContext adData) {
        this(context, attrs, 0, adData);
    }

    public BaseNativeView(Context context, AttributeSet attrs, int defStyleAttr, AdRequestContext adData) {
        super(context, attrs, defStyleAttr);
        nativeAdData = adData;
        // With no context or no request the view stays empty: adParam remains null and createView
        // is not called, so a later showAd returns at once.
        if (adData == null || adData.getAdRequest() == null) {
            return;
        }
        nativeAdData = adData;
        adParam = adData.getAdRequest();
        // createView runs inside this constructor, so subclass field initializers have not yet run
        // when it is called.
        createView();
    }

    public abstract void createView();

    //注册view
    public abstract void registerView(AdLayout builder);

    public abstract void addAdView(AdContext adRequest, String adType);

    //赋值view
    public abstract void setAdResources(AdContext adRequest);

    //获取广告类型
    public abstract String adType();

    //设置mediaview大小
    public abstract void setMediaViewParams(View mediaView);

    //设置imageLayout大小
    public abstract void setImageViewParams(Bitmap imageView);

    //设置父layout的布局
    public abstract boolean setShowLayoutParams();

    /**
     * Each stage sits in its own try block, so an exception in one is logged and the later stages
     * still run.
     */
    @Override
    public void closeAd() {
        if (adParam != null) {
            LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 12), StringDecoder2.decode(new byte[]{}, 156) + adParam.getIndex() + StringDecoder2.decode(new byte[]{}, 136) + adParam.getPlacementId());
        }
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }

        } catch (Exception e) {
            LogUtils.debugWithThrowable(StringDecoder.resolveString(new byte[]{}, 184), StringDecoder.resolveString(new byte[]{}, 166), e);
        }

        try {
            this.removeAllViews();
            ViewUtils.removeFromParent(this);
            mClickViewlist.clear();

        } catch (Exception e) {
            LogUtils.debugWithThrowable(StringDecoder2.decode(new byte[]{}, 48), StringDecoder.resolveString(new byte[]{}, 126), e);
        }

        try {
            // The listener is told before the request is notified or released.
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            if (adParam != null) {
                // For an index of -1 the close, dismiss and complete trackers are fired directly
                // instead of notifyClosed; in both cases the request is released afterwards.
                if (adParam.getIndex() != -1) {
                    adParam.notifyClosed();
                } else {
                    AdRequest.trackEvent(adParam.getTrackers(StringDecoder.resolveString(new byte[]{}, 187)), AdRequest.AdEvent.CLOSE, adParam.getTrackingParams());
                    AdRequest.trackEvent(adParam.getTrackers(StringDecoder2.decode(new byte[]{}, 162)), AdRequest.AdEvent.DISMISS, adParam.getTrackingParams());
                    AdRequest.trackEvent(adParam.getTrackers(StringDecoder.resolveString(new byte[]{}, 121)), AdRequest.AdEvent.COMPLETE, adParam.getTrackingParams());
                }
                adParam.release();
            }
        } catch (Exception e) {
            LogUtils.debugWithThrowable(StringDecoder2.decode(new byte[]{}, 191), StringDecoder2.decode(new byte[]{}, 52), e);
        }
        try {
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconBitmap = null;
            }
            if (nativeAdData != null) {
                nativeAdData.destroy();
                nativeAdData = null;
            }
            // With adParam cleared here, a later showAd on this view returns early.
            onCloseListener = null;
            builder = null;
            adParam = null;
        } catch (Exception e) {
            LogUtils.debugWithThrowable(StringDecoder2.decode(new byte[]{}, 130), StringDecoder2.decode(new byte[]{}, 49), e);
        }
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    @Override
    public void showAd(AdContext builder) {
        // adParam is null when the constructor had no request or closeAd has already run.
        if (adParam == null) {
            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 217), StringDecoder2.decode(new byte[]{}, 194));
            return;
        }
        // A view that already has a parent is reported as an error to the request and is not shown
        // again.
        if (getParent() != null) {
            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 156), StringDecoder.resolveString(new byte[]{}, 107) + this);
            adParam.reportError(StringDecoder.resolveString(new byte[]{}, 204), StringDecoder2.decode(new byte[]{}, 10), "", "");
            return;
        }
        if (setShowLayoutParams()) {//最外层frameLayout的layout
            setAdResources(builder);//真实广告内容
        }
    }

}
