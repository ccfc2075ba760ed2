/*
 * Extends the request context with an action type, a FrameLayout media container and an
 * install-progress callback. Its setters are aliases that route into the parent's setters and
 * fields.
 */
package app.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.base.core.AdRequest;

/** A self-rendered network ad for a request: its data, texts and media container, bound into the template. */
public class AdViewHolder extends AdRequestContext {
    public String actionType;
    public FrameLayout mediaContainer;
    /**
     * Not assigned here; getAppCallback returns null until a caller sets this field.
     */
    public AppCallback appCallback;

    public interface AppCallback {
        void onStart();

        void onProgress(int progress);

        void onInstalled();
    }

    public AdViewHolder(Context context, AdRequest request) {
        super(context, request);
    }

    public void setNativeData(Object data) {
        setNativeAd(data);
    }

    public void setButtonText(String text) {
        setButtonDesc(text);
    }

    public void setActionType(String type) {
        actionType = type;
    }

    /**
     * Stored here and also passed to setMediaView, so code reading the parent's mediaView sees the
     * same layout.
     */
    public void setMediaContainer(FrameLayout container) {
        mediaContainer = container;
        setMediaView(container);
    }

    public void setBinder(HolderBinder binder) {
        setHolderBinder(binder);
    }

    /**
     * Returns the inherited videoListener, the same object that getVideoAdListener returns.
     */
    public VideoAdListener getVideoCallback() {
        return videoListener;
    }

    public AppCallback getAppCallback() {
        return appCallback;
    }
}
