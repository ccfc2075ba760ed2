/*
 * Builds a native ad view out of the ad data and request state it shares with its base class:
 * nativeAdData, adParam, builder, mClickViewlist and the adResourcesReady flag. setAdResources
 * either uses the ad's own media view or gets a bitmap, from the ad data or by loading its URL.
 * Only then does it call registerView to bind the clickable views into the built layout, and
 * addAdView to report or dispatch the request and attach this view. When the bitmap must be
 * loaded, the method returns early and the load callback runs that register-then-attach sequence
 * itself. The remaining helpers build the background image, the download text and the logo row.
 */
package app.ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import app.ad.view.AdContent;
import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import app.bitmap.cache.disk.BitmapCache;
import app.ui.feedback.DensityUtil;
import app.asset.io.LogUtils;
import app.resources.ui.ids.DrawableIds;
import app.resources.ViewIds;
import app.strings.codec.core.decoder.StringDecoder;
import app.strings.codec.core.decoder.StringDecoder2;

import java.util.List;

/**
 * 对原生广告view进行封装
 */

public abstract class BaseNativeAdView extends BaseNativeView {

    /**
     * The shorter constructors pass null attributes and a zero default style down to the full
     * constructor.
     */
    public BaseNativeAdView(Context context, AdRequestContext adRequestContext) {
        this(context, null, adRequestContext);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, AdRequestContext adRequestContext) {
        this(context, attrs, 0, adRequestContext);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyle, AdRequestContext adRequestContext) {
        super(context, attrs, defStyle, adRequestContext);
    }

    @Override
    public void addAdView(AdContext adContext, String tag) {
        // Request bookkeeping runs before attaching. A request state of -1 skips dispatch and
        // reports an EVENT_FAILED event for the request's slot id instead.
        if (adParam != null) {
            adParam.validate();
            adParam.validate();
            adParam.prepare();
            if (adParam.getState() != -1)
            {
                adParam.dispatch();
            } else {
                AdRequest.reportEvent(adParam.resolveKey(StringDecoder2.resolveString(new byte[]{},174)), AdRequest.AdEvent.EVENT_FAILED, adParam.getSlotId());
            }
        }

        // Attaching goes through the given ad context, or through the AdManager singleton when
        // that is null. Any exception is logged rather than thrown, so a failed attach never
        // breaks the caller's flow.
        try {
            if (adContext != null) {
                adContext.attachView(this, tag);
            } else {
                AdManager.getManager().attachView(this, tag);
            }
        }catch (Exception e){
            LogUtils.debugWithThrowable(StringDecoder2.resolveString(new byte[]{},117), StringDecoder.resolveString(new byte[]{},51),e);
        }
    }

    /**
     * CENTER_CROP fills the view and crops the overflow. With no bitmap, the view shows a solid
     * colour parsed from a resolved string instead.
     */
    public ImageView createBGImageView(Context context, Bitmap bitmap) {
        ImageView bgImageView = new ImageView(context);
        bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImageView.setTag(StringDecoder.resolveString(new byte[]{},243));
        if(bitmap != null){
            bgImageView.setImageBitmap(bitmap);
        }else{
            bgImageView.setBackgroundColor(Color.parseColor(StringDecoder2.resolveString(new byte[]{},129)));
        }
        return bgImageView;
    }

    /**
     * Returns the first non-empty image URL; for example ["", "a.jpg"] gives "a.jpg". If there is
     * none, it falls back to the video URL, which may itself be null. It returns null when there
     * is no ad data.
     */
    public String getImageUrl() {
        String imgUrl = null;
        if(null != nativeAdData){
            List<String> urlList = nativeAdData.getImageUrls();
            if(null != urlList && urlList.size() >0){
                for(String url: urlList){
                    if(!TextUtils.isEmpty(url)){
                        imgUrl = url;
                        break;
                    }
                }
            }
            if(imgUrl == null){
                imgUrl = nativeAdData.getVideoUrl();
            }
        }
        return imgUrl;
    }

    /**
     * Any negative parameter value becomes 1000, while 0 and positive values pass through. For
     * example, -1 gives 1000 and 0 gives 0.
     */
    public int getXDelay(AdRequest adParam) {
        int xInterval = adParam.getIntParam(StringDecoder.resolveString(new byte[]{},222));
        return xInterval < 0 ? 1000 : xInterval;
    }

    /**
     * Loading is delegated to the shared BitmapCache with this view's context. The result arrives
     * through the callback, not as a return value.
     */
    public void loadImage(String url, BitmapCache.LoadCallback loadCallback) {
        BitmapCache.obtain().loadBitmap(getContext(), url, loadCallback);
    }

    @Override
    public void registerView(AdLayout adLayout) {

        // The two binding steps sit in separate try blocks, so a failure in the first still lets
        // the second run. The cast throws ClassCastException if the layout's params are not
        // FrameLayout params, and that is caught and logged here.
        try{
            nativeAdData.layoutInHolder(adLayout, mClickViewlist, (FrameLayout.LayoutParams) adLayout.getView().getLayoutParams());}catch (Exception e){
            LogUtils.debugWithThrowable(StringDecoder2.resolveString(new byte[]{},11), StringDecoder2.resolveString(new byte[]{},169),e);
        }

        try {
            nativeAdData.attachToGroup((ViewGroup) adLayout.getView(), mClickViewlist, adLayout.getView().getLayoutParams());
        }catch (Exception e){
            LogUtils.debugWithThrowable(StringDecoder2.resolveString(new byte[]{},141), StringDecoder2.resolveString(new byte[]{},219),e);
        }
    }

    @Override
    public void setAdResources(AdContext adContext) {
        View adView = nativeAdData.getAdView();
        if (adView != null) {
            // A View can have only one parent, so a media view still attached elsewhere must be
            // removed before it is reused. Otherwise adding it would throw IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adResourcesReady = true;
            setMediaViewParams(adView);
        } else {
            // Image path: the URL is looked up only when the ad data holds no bitmap yet.
            final String imgUrl = getImageUrl();
            if (nativeAdData.getImage() == null) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Loading is asynchronous. The callback repeats the register-then-attach tail
                    // of this method, because the outer call has already returned by the time the
                    // bitmap arrives.
                    loadImage(imgUrl, new BitmapCache.LoadCallback() {
                        @Override
                        public void onLoaded(String url, Bitmap bitmap) {
                            if (adParam == null) {
                                LogUtils.debug(StringDecoder.resolveString(new byte[]{},114), StringDecoder2.resolveString(new byte[]{},145));
                            } else {
                                if (bitmap == null) {
                                    adParam.reportError(StringDecoder.resolveString(new byte[]{},34),StringDecoder.resolveString(new byte[]{},65),"","");
                                } else {
                                    // A recycled bitmap can no longer be drawn, so it is reported
                                    // as an error and not stored.
                                    if(bitmap.isRecycled()){
                                        adParam.reportError(StringDecoder2.resolveString(new byte[]{},213),StringDecoder2.resolveString(new byte[]{},137),"","");
                                    }else{
                                        // The bitmap is stored in the ad data, so a later call to
                                        // setAdResources takes the branch that needs no loading.
                                        nativeAdData.setImage(bitmap);
                                        adResourcesReady = true;
                                        setImageViewParams(bitmap);
                                        if (builder != null) {
                                            registerView(builder.build());
                                        }
                                        addAdView(adContext, adType());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String momentKey, String msg) {
                            if (adParam == null) {
                                LogUtils.debug(StringDecoder.resolveString(new byte[]{},190), StringDecoder2.resolveString(new byte[]{},130));
                            } else {
                                // As in addAdView, a state of -1 turns the failure into an
                                // EVENT_MISSING event instead of an error report.
                                if (adParam.getState() != -1)
                                {
                                    adParam.reportError(StringDecoder2.resolveString(new byte[]{},141),msg,"","");
                                } else {
                                    AdRequest.reportEvent(adParam.resolveKey(StringDecoder.resolveString(new byte[]{},36)), AdRequest.AdEvent.EVENT_MISSING, adParam.getSlotId());
                                }
                            }

                        }
                    });
                } else { // 图片地址为空，
                    // With neither a bitmap nor a URL, nothing is registered or attached; only an
                    // error or a missing event is recorded.
                    if (adParam.getState() != -1)
                    {
                        adParam.reportError(StringDecoder2.resolveString(new byte[]{},10),StringDecoder2.resolveString(new byte[]{},12),"","");
                    } else {
                        AdRequest.reportEvent(adParam.resolveKey(StringDecoder.resolveString(new byte[]{},25)), AdRequest.AdEvent.EVENT_MISSING, adParam.getSlotId());
                    }
                }
                // Returning here keeps the tail below from running before the asynchronous load or
                // after a failure.
                return;
            } else {
                // Using a bitmap that is already present needs no loading, so the code falls
                // through to the tail.
                adResourcesReady = true;
                setImageViewParams(nativeAdData.getImage());
            }
        }

        // The tail runs only when the media view or a ready bitmap set adResourcesReady, binding
        // clicks first and then attaching.
        if (adResourcesReady) {
            if (builder != null) {
                registerView(builder.build());
            }
            addAdView(adContext, adType());
        }
    }

    public void setDownloadListener(final TextView txtDownload) {
        // Maps the ad's lifecycle callbacks onto the text of the given label. Every callback
        // tolerates a null label.
        nativeAdData.setAdListener(new AdContent.AdListener() {
            @Override
            public void onAdLoaded() {
                if (txtDownload != null) {
                    txtDownload.setText(StringDecoder2.resolveString(new byte[]{},253));
                }
            }

            @Override
            public void onAdError(final int code, String msg) {
                // On error, the label shows the ad description only if it is non-empty; otherwise
                // it keeps its current text.
                if (txtDownload != null && !TextUtils.isEmpty(nativeAdData.getDescription())) {
                    txtDownload.setText(nativeAdData.getDescription());
                }
            }

            @Override
            public void onAdProgress(final int progress) {
                if (txtDownload != null) {
                    // The progress text is a resolved prefix, then the raw progress number, then a
                    // resolved suffix.
                    txtDownload.setText(StringDecoder2.resolveString(new byte[]{},227) + progress + StringDecoder.resolveString(new byte[]{},75));
                }
            }

            @Override
            public void onAdClicked() {
                if (txtDownload != null) {
                    txtDownload.setText(StringDecoder.resolveString(new byte[]{},173));
                }
            }
        });
    }

    /**
     * Appends to the bottom row a click-URL label, but only when the URL is non-empty. It then
     * always appends a logo image, and does nothing at all without ad data.
     */
    public void setGGLogo(LinearLayout bottomLinear) {
        if (nativeAdData == null) {
            return;
        }
        if(!TextUtils.isEmpty(nativeAdData.getClickUrl())){
            TextView txtClickUrl = new TextView(getContext());
            txtClickUrl.setId(ViewIds.clickUrlText);
            txtClickUrl.setBackgroundColor(Color.parseColor(StringDecoder.resolveString(new byte[]{},102)));
            txtClickUrl.setText(nativeAdData.getClickUrl());
            txtClickUrl.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
            txtClickUrl.setGravity(Gravity.CENTER);
            txtClickUrl.setTextColor(Color.WHITE);
            txtClickUrl.setTextSize(10.0f);
            txtClickUrl.setText(nativeAdData.getClickUrl());
            LinearLayout.LayoutParams clickUrlLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLinear.addView(txtClickUrl,clickUrlLayoutParam);
        }

        // The logo height is fixed at 15dp, and its width keeps the thumbnail's aspect ratio. For
        // example, a 200x100 thumbnail at a height of 45px gives a width of 200*45/100 = 90px,
        // with integer division truncating.
        int default_height = DensityUtil.dpToPx(getContext(), 15);
        int default_width = 0;
        int max_width = DensityUtil.dpToPx(getContext(), 30);

        ImageView imgGGLogo = new ImageView(getContext());
        if(nativeAdData.getThumbnail() != null){
            default_width = nativeAdData.getThumbnail().getWidth() * default_height / nativeAdData.getThumbnail().getHeight();
            imgGGLogo.setImageBitmap(nativeAdData.getThumbnail());
        }else{
            // Without a thumbnail, the bundled logo drawable is used with a 30dp width.
            default_width = max_width;
            imgGGLogo.setImageResource(DrawableIds.adLogo);
        }
        imgGGLogo.setId(ViewIds.adLogoImage);
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(default_width, DensityUtil.dpToPx(getContext(), 15));
        // The 10dp left margin separates the logo from the click-URL label added before it.
        linearLayoutParam.leftMargin = DensityUtil.dpToPx(getContext(), 10);
        bottomLinear.addView(imgGGLogo, linearLayoutParam);
    }
}
