/*
 * Holds the content of one ad (texts, image and video URLs, bitmaps) together with the callbacks
 * and binders that present it and report on it. A caller fills the public fields or setters, then
 * calls layoutInGroup or layoutInHolder. Each of these first hands the target views to the
 * matching binder. If an AdRequest controller is attached and its state is not -1, it then sends
 * one of two event pairs, chosen by isVideoAd, logs the event, and calls markDone followed by
 * notifyDone. release tears the object down by cancelling the controller, recycling the image
 * bitmap, dropping references and releasing the controller.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.base.core.AdRequest;
import app.asset.io.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdContent {
    public static final String KEY_AD_ID = null;
    public static final String KEY_EXTRA = null;
    public static final String KEY_SLOT = null;
    public static final String KEY_VIDEO_ID = null;
    public Bitmap thumbnail;
    public String videoUrl;
    public String title;
    public String subtitle;
    public String description;
    public Bitmap image;
    public String imageUrl;
    public String clickUrl;
    public String prefix;
    /**
     * Starts as an empty list, so getImageUrls returns a non-null list until release sets this
     * field to null.
     */
    public List<String> imageUrls = new ArrayList<>();
    public BitmapListener bitmapListener;
    /**
     * Used only by layoutInGroup, while viewBinder is used only by layoutInHolder; when either is
     * null, that layout call skips binding but still reports to the controller.
     */
    public GroupBinder containerBinder;
    public HolderBinder viewBinder;
    public AdRequest adController;
    public AdListener adListener;
    public VideoAdListener videoListener;
    public Object tag;
    public View adView;
    public HashMap extras;

    /**
     * Keeps the controller so both layout methods can report to it; prefix serves as the debug log
     * tag and as the start of each logged message.
     */
    public AdContent(Context context, AdRequest controller) {
        prefix = StringDecoder.resolveString(new byte[]{}, 245);
        adController = controller;
    }

    /**
     * Leaves adController null, so layoutInGroup and layoutInHolder only bind views and report
     * nothing.
     */
    public AdContent() {
        prefix = StringDecoder.resolveString(new byte[]{}, 30);
    }

    public interface BitmapListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public interface HolderBinder {
        void bind(AdLayout adLayout, List<View> list, FrameLayout.LayoutParams layoutParams);
    }

    public interface GroupBinder {
        void bind(ViewGroup groupLayout, List<View> list, FrameLayout.LayoutParams layoutParams);
    }

    public interface AdListener {
        void onAdClicked();

        void onAdError(int i, String str);

        void onAdProgress(int reason);

        void onAdLoaded();
    }

    public interface VideoAdListener {
        void onAdError(int reason, String errorMessage);

        void onProgressUpdate(long currentTime, long totalTime);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoLoad();
    }

    public interface Releasable {
        void release();
    }

    /**
     * Binds the views through containerBinder, then reports the display. The event pair and log
     * text depend on whether the controller holds a video ad.
     */
    public void layoutInGroup(ViewGroup groupLayout, List<View> clickViews,
                              FrameLayout.LayoutParams layoutParams) {
        if (containerBinder != null) {
            containerBinder.bind(groupLayout, clickViews, layoutParams);
        }

        // A missing controller or a state of -1 skips the event, log, markDone and notifyDone
        // together. No other check here stops a second call from reporting again, unless markDone
        // changes the state read here.
        if (adController != null && adController.getState() != -1) {
            if (adController.isVideoAd()) {
                adController.sendEvent(
                        StringDecoder2.decode(new byte[]{}, 117),
                        StringDecoder2.decode(new byte[]{}, 74));
                LogUtils.debugAlt(prefix, prefix + StringDecoder2.decode(new byte[]{}, 122));
            } else {
                adController.sendEvent(
                        StringDecoder.resolveString(new byte[]{}, 134),
                        StringDecoder.resolveString(new byte[]{}, 23));
                LogUtils.debugAlt(prefix, prefix + StringDecoder2.decode(new byte[]{}, 219));
            }

            adController.markDone();
            adController.notifyDone();
        }
    }

    /**
     * Same flow as layoutInGroup, but binding goes through viewBinder with an AdLayout, and
     * different event strings are sent.
     */
    public void layoutInHolder(AdLayout adLayout, List<View> clickViews,
                               FrameLayout.LayoutParams layoutParams) {
        if (viewBinder != null) {
            viewBinder.bind(adLayout, clickViews, layoutParams);
        }

        if (adController != null && adController.getState() != -1) {
            if (adController.isVideoAd()) {
                adController.sendEvent(
                        StringDecoder.resolveString(new byte[]{}, 148),
                        StringDecoder2.decode(new byte[]{}, 243));
                LogUtils.debugAlt(prefix, prefix + StringDecoder.resolveString(new byte[]{}, 36));
            } else {
                adController.sendEvent(
                        StringDecoder.resolveString(new byte[]{}, 50),
                        StringDecoder2.decode(new byte[]{}, 135));
                LogUtils.debugAlt(prefix, prefix + StringDecoder2.decode(new byte[]{}, 110));
            }

            adController.markDone();
            adController.notifyDone();
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public void setClickUrl(String url) {
        this.clickUrl = url;
    }

    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    public void setBitmapListener(BitmapListener listener) {
        this.bitmapListener = listener;
    }

    /**
     * The cast means only FrameLayout.LayoutParams (or a subclass) may be passed; any other
     * LayoutParams type throws ClassCastException. A null value passes through the cast unchanged.
     */
    public void attachToGroup(ViewGroup groupLayout, List<View> clickViews, ViewGroup.LayoutParams layoutParams) {
        this.layoutInGroup(groupLayout, clickViews, (FrameLayout.LayoutParams) layoutParams);
    }

    public View getAdView() {
        return this.adView;
    }

    public AdRequest getAdController() {
        return this.adController;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoListener(VideoAdListener listener) {
        this.videoListener = listener;
    }

    public Bitmap getThumbnail() {
        return this.thumbnail;
    }

    /**
     * The controller is cancelled before anything else is cleared, and it is released again at the
     * end. Its reference is kept, so getAdController still returns it afterwards.
     */
    public void release() {
        if (this.adController != null) {
            this.adController.cancel();
        }
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 104),
                StringDecoder.resolveString(new byte[]{}, 111));
        // The bitmap is recycled only when it has not been recycled yet; thumbnail is merely
        // dropped, not recycled.
        if (this.image != null && !this.image.isRecycled()) {
            this.image.recycle();
        }

        this.image = null;
        this.thumbnail = null;
        if (this.tag != null) this.tag = null;

        // After this, getImageUrls returns null, so callers that read the list after release must
        // handle null.
        if (this.imageUrls != null) {
            this.imageUrls.clear();
            this.imageUrls = null;
        }

        if (this.bitmapListener != null) this.bitmapListener = null;
        if (this.containerBinder != null) this.containerBinder = null;
        if (this.adListener != null) this.adListener = null;
        if (this.videoListener != null) this.videoListener = null;
        if (this.adController != null) this.adController.release();
        if (this.adView != null) this.adView = null;
    }
}
