/*
 * Shows a native ad as a centred dialog over a full-screen backdrop, using one of two sub-style
 * layouts with a title, description, call-to-action button, close button and a media area held at
 * a ratio of 1.6. createView inflates and binds the views and wires the listeners;
 * setMediaViewParams or setImageViewParams then fill the media area; addAdView reveals the close
 * button and starts a pulsing animation. The last three use views that only createView sets up, so
 * it must run before them. bgBitmap is shared by the media setup, the asynchronous image callback
 * and closeAd, which recycles it, while substyle decides both the layout and how twoLinesText
 * splits button text.
 */
package ads.nativead.template.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvalia.view.RatioFrameLayout;

import app.resources.DrawableIds;
import sdk.resources.values.ids.LayoutIds;
import app.resources.ViewIds;
import sdk.base.lang.text.IntentKeys.StringDecoder;
import sdk.base.lang.text.IntentKeys.StringDecoder2;
import ad.base.core.AdContext;
import app.ad.view.AdContent;
import app.ad.view.AdLayout;
import app.ad.nativeview.BaseNativeAdView;
import app.ad.view.AdRequestContext;
import app.bitmap.cache.disk.BitmapCache;
import app.asset.io.LogUtils;

public class NativeTemplateAdView extends BaseNativeAdView {

    private static final String TAG = null;

    /**
     * Starts as the root of the inflated sub-style layout, then createView replaces it with the
     * child that has ViewIds.dialogView.
     */
    private View dialogView;

    private ImageView closeView;

    private TextView titleView;

    private TextView descView;

    private RatioFrameLayout mediaLayout;

    /**
     * Built in code rather than taken from the layout, then placed at the bottom-right of
     * mediaLayout.
     */
    private LinearLayout logoView;

    private TextView callActionButton;

    private int viewId;
    /**
     * Holds 16 or 17 after initViewBySubtype, because any other value is replaced by 16.
     */
    private int substyle;

    /**
     * Holds either the RGB_565 copy from setImageViewParams or the bitmap from the asynchronous
     * load, and closeAd recycles it.
     */
    private Bitmap bgBitmap;

    public NativeTemplateAdView(Context context, AdRequestContext nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public String adType() {
        return StringDecoder2.decode(new byte[]{}, 118);
    }

    @Override
    public void addAdView(AdContext adContext, String errCode) {
        super.addAdView(adContext, errCode);

        //延迟显示
        int xdelay = getXDelay(this.adParam);
        if (xdelay > 0) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(View.VISIBLE);
                }
            }, xdelay);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        View zoomView = dialogView.findViewById(ViewIds.zoomView);
        AnimatorSet animatorSet = new AnimatorSet();

        // Each animator goes 1.0 to 0.8 and back to 1.0, with the middle value at the halfway
        // fraction.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(zoomView, StringDecoder.resolveString(new byte[]{}, 50),
                new float[]{1.0f, 0.8f, 1.0f});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(zoomView, StringDecoder2.decode(new byte[]{}, 59),
                new float[]{1.0f, 0.8f, 1.0f});

        // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until something
        // cancels it.
        animator1.setRepeatCount(-1);
        animator2.setRepeatCount(-1);

        // The set's duration overrides the children's, so each full shrink-and-grow cycle lasts
        // 1000 ms, and play().with() runs both scale axes in step.
        animatorSet.setDuration(1000);
        animatorSet.play(animator1).with(animator2);
        // Kept in the inherited animator field so the running set stays reachable after this
        // method returns.
        this.animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Both checks together mean a second closeAd, or one with no background, recycles nothing.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public void createView() {

        // Has to come first: it inflates the layout that the builder below and every findViewById
        // call search.
        initViewBySubtype();

        // Given the inflated root before dialogView is reassigned just below.
        builder = new AdLayout.Builder(dialogView)
                .setImageId(ViewIds.callActionButton)
                .setWidth(ViewIds.mediaLayout)
                .setMarginTop(ViewIds.logoView)
                .setContentId(ViewIds.titleView)
                .setTitleId(ViewIds.descView);

        dialogView = findViewById(ViewIds.dialogView);
        closeView = findViewById(ViewIds.closeView);
        // The id set below lets this code-built view be found like the layout views.
        logoView = new LinearLayout(getContext());
        titleView = findViewById(ViewIds.titleView);
        mediaLayout = findViewById(ViewIds.mediaLayout);
        descView = findViewById(ViewIds.descView);
        callActionButton = findViewById(ViewIds.callActionButton);

        logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(ViewIds.logoView);
        // Views added to mClickViewlist act as click targets: the dialog, media area, button, and
        // the title when the layout has one.
        mClickViewlist.add(dialogView);
        mClickViewlist.add(mediaLayout);
        mClickViewlist.add(callActionButton);

        String desc = nativeAdData.getDescription();
        // A null description becomes "", so the next check hides the view; INVISIBLE keeps its
        // space, so the layout does not shift.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        } else {
            descView.setVisibility(INVISIBLE);
        }

        String callActionText = nativeAdData.getCallToAction();
        // An empty call to action falls back to a fixed default string before any line splitting.
        if (TextUtils.isEmpty(callActionText)) {
            callActionText = StringDecoder.resolveString(new byte[]{}, 66);
        }
        callActionText = twoLinesText(callActionText);
        callActionButton.setText(callActionText);

        // Only some layouts may have a title view, so it is set and made clickable only when
        // found.
        if (titleView != null) {
            String title = nativeAdData.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = StringDecoder2.decode(new byte[]{}, 144);
            }
            titleView.setText(title);
            mClickViewlist.add(titleView);
        }

        setViewListener(callActionButton);
        // Hidden here and shown again only by addAdView, right away or after the delay.
        closeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean setShowLayoutParams() {
        // Fills the parent and returns true after applying these parameters.
        FrameLayout.LayoutParams fullLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        fullLp.gravity = Gravity.CENTER;
        setLayoutParams(fullLp);
        return true;
    }

    @Override
    public void setMediaViewParams(View view) {

        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        mediaViewParams.gravity = Gravity.CENTER;

        // Fixed at 1.6 for both media paths; setImageViewParams relies on this call's value.
        mediaLayout.setRatio(1.6f);
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 39), StringDecoder.resolveString(new byte[]{}, 145) + 1.6f);
        // Background layers go in first; FrameLayout draws children in the order they are added,
        // so they sit beneath the media and the logo added after.
        setMediaBG(mediaLayout, nativeAdData.getImage());

        // A ConstraintLayout keeps its own layout params if it has any; other views are forced to
        // fill the area, centred.
        if (view instanceof ConstraintLayout) {
            mediaLayout.addView(view);
        } else {
            mediaLayout.addView(view, mediaViewParams);
        }

        FrameLayout.LayoutParams logoViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        logoViewParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaLayout.addView(logoView, logoViewParams);
        setGGLogo(logoView);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {

        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER shows the whole image, letterboxed inside the 1.6-ratio area, over the
        // cropped background.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(ViewIds.imageView);

        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageViewParams.gravity = Gravity.CENTER;

        // An RGB_565 copy takes 2 bytes per pixel with no alpha, so 1000x625 needs about 1.25 MB
        // against 2.5 MB for ARGB_8888; if copy returns null, setMediaBG falls back to the URL
        // path.
        bgBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        setMediaBG(mediaLayout, bgBitmap);
        mediaLayout.addView(imageView, imageViewParams);

        FrameLayout.LayoutParams logoViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        logoViewParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaLayout.addView(logoView, logoViewParams);
        setGGLogo(logoView);
    }

    /**
     * Takes one of three routes: a given bitmap gets a background image with a cover drawable
     * stretched over it; without one, a non-empty URL gets the same layers filled in later by an
     * asynchronous load; otherwise the container just gets a solid colour.
     */
    private void setMediaBG(final RatioFrameLayout container, Bitmap bitmap) {

        if (bitmap != null) {
            ImageView bgImageView = createBGImageView(getContext(), bitmap);
            FrameLayout.LayoutParams bgLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(bgImageView, bgLp);

            ImageView bgCoverView = new ImageView(getContext());
            bgCoverView.setScaleType(ImageView.ScaleType.FIT_XY);
            bgCoverView.setImageResource(DrawableIds.bgCover);
            container.addView(bgCoverView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String url = getImageUrl();

            if (!TextUtils.isEmpty(url)) {
                // Added empty now so that the layer order is fixed before the load ends; onLoaded
                // only fills in the bitmap.
                final ImageView bgImageView = createBGImageView(getContext(), null);
                FrameLayout.LayoutParams bgLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                container.addView(bgImageView, bgLp);

                ImageView bgCoverView = new ImageView(getContext());
                bgCoverView.setScaleType(ImageView.ScaleType.FIT_XY);
                bgCoverView.setImageResource(DrawableIds.bgCover);
                container.addView(bgCoverView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(url, new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoaded(String url, Bitmap bitmap) {
                        // With adParam null, the callback only logs and leaves the views
                        // unchanged.
                        if (adParam == null) {
                            LogUtils.debug(StringDecoder2.decode(new byte[]{}, 92), StringDecoder.resolveString(new byte[]{}, 52));
                            return;
                        }

                        // A null result is treated like onError and replaced by a solid colour.
                        if (bitmap == null) {
                            LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 224), StringDecoder.resolveString(new byte[]{}, 241));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.resolveString(new byte[]{}, 186)));
                            return;
                        }

                        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 142), StringDecoder2.decode(new byte[]{}, 140));
                        // Stored so that closeAd recycles the loaded bitmap too.
                        bgBitmap = bitmap;
                        bgImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(String url, String errMsg) {
                        if (adParam == null) {
                            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 161), StringDecoder.resolveString(new byte[]{}, 114));
                            return;
                        }
                        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 184), StringDecoder.resolveString(new byte[]{}, 177) + errMsg);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.resolveString(new byte[]{}, 171)));
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 198)));
            }
        }
        // Logged on every route, but before any asynchronous load has finished.
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{}, 61), StringDecoder2.decode(new byte[]{}, 211));
    }

    /**
     * 设置交互监听。
     */
    private void setViewListener(final TextView btn) {

        // Setting any listener makes the root clickable, so touches on the backdrop are used up
        // here and do not reach views behind the ad.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击无效
            }
        };
        this.setOnClickListener(clickListener);

        nativeAdData.setAdListener(new AdContent.AdListener() {
            @Override
            public void onAdProgress(int progress) {

            }

            @Override
            public void onAdLoaded() {
                // Button text changes only when the ad has its own call to action, so the fixed
                // default text is never replaced; errors restore the original text.
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
                    if (btn != null) {
                        btn.setText(twoLinesText(StringDecoder.resolveString(new byte[]{}, 135)));
                    }
                }
            }

            @Override
            public void onAdError(int errorCode, String message) {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
                    if (btn != null) {
                        btn.setText(twoLinesText(nativeAdData.getCallToAction()));
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
                    if (btn != null) {
                        btn.setText(twoLinesText(StringDecoder.resolveString(new byte[]{}, 131)));
                    }
                }
            }
        });

        // Runs on each layout pass, sizing horizontalLine to the dialog's width and height, and
        // removes itself once the line is at least that big on both sides; for example, a 900x600
        // dialog with a 900x2 line gets resized, and the next pass removes the listener.
        dialogView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
                int dialogWidth = dialogView.getWidth();
                int dialogHeight = dialogView.getHeight();
                View horizontalLine = dialogView.findViewById(ViewIds.horizontalLine);
                int lineWidth = horizontalLine.getWidth();
                int lineHeight = horizontalLine.getHeight();
                //横线宽和高大于等于容器Container宽和高
                if (lineWidth >= dialogWidth && lineHeight >= dialogHeight) {
                    dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                lp.width = dialogWidth;
                lp.height = dialogHeight;
                horizontalLine.setLayoutParams(lp);
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                closeAd();
            }
        });
    }

    /**
     * Only a text of exactly four characters in substyle 16 is split, by putting a fixed separator
     * after the second character, so "ABCD" becomes "AB", the separator, then "CD"; anything else
     * comes back as it is.
     */
    private String twoLinesText(String txt) {
        if (!TextUtils.isEmpty(txt) && txt.length() == 4 && substyle == 16) {
            String line2Str = txt.substring(0, 2) + StringDecoder.resolveString(new byte[]{}, 20) + txt.substring(2);
            return line2Str;
        }
        return txt;
    }

    /**
     * Needs adParam to be set. It picks the layout from the sub-style; for an unknown value it
     * falls back to 16 and also records a parameter in adParam.
     */
    private void initViewBySubtype() {
        substyle = adParam.getSubStyle();
        switch (substyle) {
            case 16:
                viewId = LayoutIds.dialogSubstyle16;
                break;
            case 17:
                viewId = LayoutIds.dialogSubstyle17;
                break;
            default:
                substyle = 16;
                adParam.putParam(StringDecoder2.decode(new byte[]{}, 240), StringDecoder2.decode(new byte[]{}, 115));
                viewId = LayoutIds.dialogSubstyle16;
                break;
        }
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        // Inflating with a null parent ignores the root's XML layout params, so the explicit full
        // width, wrapped height and centring above apply instead.
        dialogView = LayoutInflater.from(getContext()).inflate(viewId, null);
        addView(dialogView, dialogParams);
        setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, 225)));
    }

}
