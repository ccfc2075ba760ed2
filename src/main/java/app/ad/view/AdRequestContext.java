/*
 * Collects the content of one loaded native ad so the template views can read it. Most of the data
 * sits in fields inherited from AdContent, and this class offers several setter and getter names
 * for the same field, so different callers reach one value. A few setters write two fields at once
 * so that paired names stay in step. The request passed to the constructor is read back by both
 * getAdRequest and getRequest.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import ad.base.core.AdRequest;

import java.util.List;

/** The content a network loaded for a request (texts, images, its views), as the template views show it. */
public class AdRequestContext extends AdContent {
    public String callToAction;
    public String iconUrl;
    public String appName;
    public String adType;
    public String key;
    public String placement;
    public Bitmap logo;
    public Object nativeAd;
    public View mediaView;
    public View container;
    /**
     * Not assigned in this class; getDownloadListener returns null until a caller stores a
     * listener here.
     */
    public DownloadListener downloadListener;

    public interface DownloadListener {
        void onError(int code, String message);

        void onFinish();

        void onProgress(int progress);
    }

    public AdRequestContext(Context context, AdRequest request) {
        super(context, request);
    }

    public AdRequest getAdRequest() {
        return adController;
    }

    public AdRequest getRequest() {
        return adController;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getButtonText() {
        return callToAction;
    }

    public void setButtonDesc(String text) {
        callToAction = text;
    }

    public void setTitle(String text) {
        title = text;
    }

    public void setDesc(String text) {
        description = text;
    }

    public void setDescription(String text) {
        description = text;
    }

    /**
     * Also fills the inherited subtitle, so a template that shows the subtitle shows the app name.
     */
    public void setAppName(String name) {
        appName = name;
        subtitle = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String url) {
        iconUrl = url;
    }

    /**
     * Writes both logo and the inherited thumbnail; a later direct write to either one leaves the
     * other unchanged.
     */
    public void setLogo(Bitmap bitmap) {
        logo = bitmap;
        thumbnail = bitmap;
    }

    public Bitmap getMainImage() {
        return image;
    }

    public void setMainImage(Bitmap bitmap) {
        image = bitmap;
    }

    /**
     * Reads the same inherited image as getMainImage; there is no separate background field.
     */
    public Bitmap getBackgroundImage() {
        return image;
    }

    /**
     * imageUrl takes the first entry, e.g. [a, b] gives imageUrl a; a null or empty list replaces
     * imageUrls but keeps the previous imageUrl.
     */
    public void setImageUrls(List<String> urls) {
        imageUrls = urls;
        if (urls != null && !urls.isEmpty()) {
            imageUrl = urls.get(0);
        }
    }

    public void setImageList(List<String> urls) {
        setImageUrls(urls);
    }

    public void setAdType(String type) {
        adType = type;
    }

    public void setKey(String value) {
        key = value;
    }

    public void setPlacement(String value) {
        placement = value;
    }

    public void setNativeAd(Object ad) {
        nativeAd = ad;
    }

    /**
     * Shares nativeAd with setNativeAd, so whichever of the two ran last wins.
     */
    public void setCampaign(Object campaign) {
        nativeAd = campaign;
    }

    public void setAdView(View view) {
        adView = view;
    }

    public void setNativeView(View view) {
        adView = view;
    }

    /**
     * The container also replaces the inherited adView, including one set earlier by setAdView or
     * setNativeView.
     */
    public void setContainer(View view) {
        container = view;
        adView = view;
    }

    public void setMediaView(View view) {
        mediaView = view;
    }

    public void setGroupBinder(GroupBinder binder) {
        containerBinder = binder;
    }

    /**
     * Sets containerBinder, as setGroupBinder does; the inherited viewBinder is set only by
     * setHolderBinder.
     */
    public void setViewBinder(GroupBinder binder) {
        containerBinder = binder;
    }

    public void setHolderBinder(HolderBinder binder) {
        viewBinder = binder;
    }

    public VideoAdListener getVideoAdListener() {
        return videoListener;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void destroy() {
        release();
    }
}
