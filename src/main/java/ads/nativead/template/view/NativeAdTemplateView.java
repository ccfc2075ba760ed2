/*
 * Renders a native ad in one of two layouts, chosen by the numeric style read from adParam. Styles
 * 9–11 build a bare FrameLayout that holds the ad's own view and a close button. Any other style
 * inflates a template with title, description, media area, logo and an action button. createView
 * must run before showAd, because it stores substyle and creates the views that
 * setShowLayoutParams, setViewListener and addAdView later read. setImageViewParams and
 * setMediaViewParams stack a background image and a mask under the media, and the background
 * bitmap kept in bgBitmap is recycled in closeAd.
 */
package ads.nativead.template.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvalia.view.RatioFrameLayout;

import app.ad.nativeview.BaseNativeAdView;
import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import app.asset.io.LogUtils;
import app.bitmap.cache.disk.BitmapCache;
import app.resources.DrawableIds;
import ads.res.generated.ids.LayoutIds;
import app.resources.ViewIds;
import app.ui.feedback.DensityUtil;
import ad.base.core.AdContext;
import ads.text.codec.core.decoder.StringDecoder;
import ads.text.codec.core.decoder.StringDecoder2;

public class NativeAdTemplateView extends BaseNativeAdView {

    private final String TAG = StringDecoder.resolveString(new byte[]{}, 9);
    // UI控件
    private ViewGroup layout;
    /**
     * Stays null in the styles 9–11 layout, as do the title, description, button and media fields,
     * because newStyle never assigns them.
     */
    private LinearLayout logoView;
    private ImageView mClose;
    private TextView mTittle, mDesc, button;
    private RatioFrameLayout mediaLayout;

    /**
     * Height in pixels, set in setShowLayoutParams from the style's dp height.
     */
    public int mHeight;
    /**
     * Copied from adParam.getStyle() in createView; it selects both the layout and the height.
     */
    public int substyle;

    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
     * async load, and closeAd recycles it.
     */
    private Bitmap bgBitmap;

    public NativeAdTemplateView(Context context, AdRequestContext arc) {
        super(context, arc);
    }

    /**
     * 默认样式：从布局文件加载标题、描述、关闭按钮、媒体区与按钮
     */
    private void defaultStyle() {
        // Inflated with a null root, so its size comes from the MATCH_PARENT params given to
        // addView below.
        layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutIds.nativeTemplate, null);
        addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 位置布局
        mTittle = (TextView) findViewById(ViewIds.title);
        mDesc = (TextView) findViewById(ViewIds.desc);
        mClose = (ImageView) findViewById(ViewIds.close);
        logoView = (LinearLayout) findViewById(ViewIds.logo);
        mediaLayout = (RatioFrameLayout) findViewById(ViewIds.media);
        View v = findViewById(ViewIds.actionContainer);
        builder = new AdLayout.Builder(layout)
            .setWidth(ViewIds.media)
            .setMarginTop(ViewIds.logo);
        // Fallback action text, replaced whenever the ad supplies its own non-empty call to
        // action.
        String c = StringDecoder.resolveString(new byte[]{}, 177);
        if (!TextUtils.isEmpty(nativeAdData.getCallToAction())) {
            c = nativeAdData.getCallToAction();
        }
        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            mTittle.setVisibility(VISIBLE);
            mTittle.setText(nativeAdData.getTitle());
        } else {
            mTittle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(nativeAdData.getDescription())) {
            mDesc.setVisibility(VISIBLE);
            mDesc.setText(nativeAdData.getDescription());
        } else {
            mDesc.setVisibility(GONE);
        }
        // Overrides the GONE set above: an ad without a title still shows the title row, filled
        // with fallback text.
        if (TextUtils.isEmpty(nativeAdData.getTitle())) {
            mTittle.setVisibility(VISIBLE);
            mTittle.setText(StringDecoder2.resolveString(new byte[]{}, 175));
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Style 4 uses the wide action button and lets its container fill the width; every other
        // template style uses the regular button with a wrap-content container.
        if (substyle == 4) {
            button = (TextView) findViewById(ViewIds.actionButtonWide);
            builder.setImageId(ViewIds.actionButtonWide);
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            button = (TextView) findViewById(ViewIds.actionButton);
            builder.setImageId(ViewIds.actionButton);
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        button.setVisibility(VISIBLE);
        button.setText(c);
        // The width was changed on the existing params object, so the params are set again for the
        // change to take effect.
        v.setLayoutParams(lp);


        String stylename = adParam.getStyleName();
        if (!TextUtils.isEmpty(stylename)) {
            // Only for this one named style, the close button gets a right-alignment rule added to
            // its RelativeLayout params.
            if (StringDecoder.resolveString(new byte[]{}, 205).equals(stylename)) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mClose.getLayoutParams();
                p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, mClose.getId());
            }
        }

    }

    private void newStyle() {
        layout = new FrameLayout(getContext());
        addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 位置布局
        builder = new AdLayout.Builder(layout)
            .setWidth(ViewIds.media);
        // Side of the close button, 18 dp converted to pixels; half of it, 9 dp, becomes the media
        // frame's top and left margin.
        int d = DensityUtil.dipToPx(getContext(), 18);
        if (nativeAdData.getAdView() != null) {
            View v = nativeAdData.getAdView();

            try {
                // A view can have only one parent, so the ad's view is detached from any earlier
                // container before it is wrapped here. Any error from this is printed, and adding
                // continues.
                if (v.getParent() != null) {
                    ViewGroup vg = (ViewGroup) v.getParent();
                    if (vg != null)
                        vg.removeView(v);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            FrameLayout f = new FrameLayout(getContext());
            //设置一个id
            f.setId(ViewIds.media);
            // The wrapper is 2 dp by 2 dp at the top-left corner, and it carries the media id that
            // the builder was given.
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(DensityUtil.dipToPx(getContext(), 2), DensityUtil.dipToPx(getContext(), 2));
            fl.gravity = Gravity.LEFT | Gravity.TOP;
            fl.topMargin = fl.leftMargin = d / 2;
            f.addView(v);
            layout.addView(f, fl);
        }

        mClose = new ImageView(getContext());
        mClose.setImageResource(DrawableIds.close);
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(d, d);
        lp3.gravity = Gravity.LEFT | Gravity.TOP;
        // Added last, so the close button draws above the ad view in this FrameLayout.
        layout.addView(mClose, lp3);
    }

    /**
     * Fills the media container with a background. A given bitmap is shown at once with
     * center-crop. Without one, the ad's image URL is loaded asynchronously, and with no URL a
     * plain color is used. The mask is added after the background image so it draws on top of it.
     */
    private void setMediaBG(final RatioFrameLayout container, Bitmap b) {
        if (b != null) {
            b.getWidth();
            b.getHeight();
            ImageView bgImageView = createBGImageView(getContext(), b);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(bgImageView, fl);
            final ImageView bgMask = new ImageView(getContext());
            bgMask.setScaleType(ImageView.ScaleType.FIT_XY);
            bgMask.setImageResource(DrawableIds.mediaMask);
            FrameLayout.LayoutParams fl0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(bgMask, fl0);
        } else {
            final String imgUrl = getImageUrl();

            if (!TextUtils.isEmpty(imgUrl)) {

                // The image view and mask are added before loading starts, so the layout is in
                // place and only the bitmap is filled in when the load finishes.
                final ImageView bgImageView = createBGImageView(getContext(), null);
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                fl.gravity = Gravity.CENTER;
                container.addView(bgImageView, fl);
                final ImageView bgMask = new ImageView(getContext());
                bgMask.setScaleType(ImageView.ScaleType.FIT_XY);
                bgMask.setImageResource(DrawableIds.mediaMask);
                FrameLayout.LayoutParams fl0 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                container.addView(bgMask, fl0);

                loadImage(imgUrl, new BitmapCache.LoadCallback() {

                    @Override
                    public void onLoaded(String url, Bitmap bitmap) {
                        // If adParam has become null by the time the load completes, the callback
                        // only logs and leaves the views untouched.
                        if (adParam == null) {

                            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 34), StringDecoder2.resolveString(new byte[]{}, 39));
                            return;
                        }
                        if (bitmap == null) {
                            LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 211), StringDecoder.resolveString(new byte[]{}, 75));
                            // A load that finishes with no bitmap falls back to a solid background
                            // color, the same as onError.
                            container.setBackgroundColor(Color.parseColor(StringDecoder.resolveString(new byte[]{}, 195)));
                        } else {
                            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 14), StringDecoder.resolveString(new byte[]{}, 85));
                            bgBitmap = bitmap;
                            bgImageView.setImageBitmap(bgBitmap);
                        }
                    }

                    @Override
                    public void onError(String url, String error) {
                        if (adParam == null) {

                            LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 215), StringDecoder2.resolveString(new byte[]{}, 180));
                            return;
                        }
                        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 13), StringDecoder2.resolveString(new byte[]{}, 230) + error);
                        container.setBackgroundColor(Color.parseColor(StringDecoder2.resolveString(new byte[]{}, 15)));
                    }
                });

            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder2.resolveString(new byte[]{}, 30)));
            }

        }
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 110), StringDecoder.resolveString(new byte[]{}, 198));
    }

    private void setViewListener() {

        if (mClose != null) {
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        // The listener does nothing itself, but setting it makes the whole view clickable.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (button != null) {
            setDownloadListener(button);
        }

    }

    @Override
    public String adType() {
        return StringDecoder2.resolveString(new byte[]{}, 117);
    }

    @Override
    public void addAdView(final AdContext context, String addView) {
        super.addAdView(context, addView);
        // Styles 9–11 have no action button, so they get no pulse animation.
        if (button == null) return;
        AnimatorSet set = new AnimatorSet();
        // Both animators pulse a property of the button from 1 to 0.8 and back to 1. With a repeat
        // count of -1 they repeat indefinitely, each cycle lasting 1000 ms. The set is kept in the
        // inherited animator field.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(button, StringDecoder.resolveString(new byte[]{}, 73), 1f, 0.8f, 1f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(button, StringDecoder2.resolveString(new byte[]{}, 198), 1f, 0.8f, 1f);
        objectAnimator.setRepeatCount(-1);
        objectAnimator1.setRepeatCount(-1);
        set.setDuration(1000);
        set.play(objectAnimator).with(objectAnimator1);
        animator = set;
        set.start();
    }

    @Override
    public void closeAd() {
        super.closeAd();

        // Checking isRecycled keeps a second closeAd from recycling the bitmap again. Clearing the
        // field also drops the reference.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
    }

    @Override
    public void createView() {
        substyle = adParam.getStyle();
        switch (substyle) {
            case 9:
            case 10:
            case 11:
                newStyle();
                break;
            default:
                defaultStyle();
                break;
        }
        // Adds this whole view to the inherited click-view list. It must come after the layout is
        // built, so setViewListener can find mClose and button.
        mClickViewlist.add(this);
        setViewListener();
    }

    @Override
    public void setImageViewParams(Bitmap b) {

        final ImageView media = new ImageView(getContext());
        media.setScaleType(ImageView.ScaleType.FIT_CENTER);
        media.setImageBitmap(b);
        media.setId(ViewIds.mediaImage);

        // The float cast keeps the fraction: a 1200×628 image gives a ratio of about 1.91, which
        // the media layout then keeps.
        float radio = (float) b.getWidth() / b.getHeight();

        mediaLayout.setRatio(radio);

        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        fl.gravity = Gravity.CENTER;


        // The background uses a mutable RGB_565 copy, so closeAd recycles only the copy and never
        // b itself.
        bgBitmap = b.copy(Bitmap.Config.RGB_565, true);
        setMediaBG(mediaLayout, bgBitmap);
        // The media is added after setMediaBG, so it draws above both the background and the mask.
        mediaLayout.addView(media, fl);
        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(View mediaview) {
        // Media views always get a fixed 1.6 ratio, unlike images, which use their own
        // width-to-height ratio.
        mediaLayout.setRatio(1.6f);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int r = DensityUtil.dipToPx(getContext(), 4);
        fl.rightMargin = r;
        fl.gravity = Gravity.CENTER;
        // A null background image from the ad sends setMediaBG down its URL-loading path.
        setMediaBG(mediaLayout, nativeAdData.getBackgroundImage());
        mediaLayout.addView(mediaview, fl);
        setGGLogo(logoView);
    }

    /**
     * 按样式设置高度；返回 true 表示需要先设置广告资源
     */
    @Override
    public boolean setShowLayoutParams() {
        int h;
        boolean needLoad = false;
        // Styles 9–11 only pick a height, because their layout has no title or description views.
        // The template styles also fix the line count of the description, or in the default case
        // of both the title and the description.
        switch (substyle) {
            case 9:
                h = 50;
                break;
            case 10:
                h = 80;
                break;
            case 11:
                h = 100;
                break;
            case 1:
                mDesc.setLines(2);
                h = 80;
                needLoad = true;
                break;
            case 2:
                mDesc.setLines(2);
                needLoad = true;
                h = 100;
                break;
            case 3:
                mDesc.setLines(3);
                h = 120;
                needLoad = true;
                break;

            case 4:
                mDesc.setLines(3);
                h = 150;
                needLoad = true;
                break;

            default:
                mTittle.setLines(1);
                mDesc.setLines(1);
                h = 50;
                needLoad = true;
                break;
        }
        // The height is in dp. For example, style 3 gives 120 dp, and that value, converted to
        // pixels, is stored in mHeight and used as the view's height.
        mHeight = DensityUtil.dipToPx(getContext(), h);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mHeight));
        return needLoad;
    }

    @Override
    public void showAd(final AdContext context) {
        // A view that already has a parent is not added again. The call is logged and reported
        // instead.
        if (getParent() != null) {
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 230), StringDecoder2.resolveString(new byte[]{}, 110) + this);
            adParam.report(StringDecoder.resolveString(new byte[]{}, 48), StringDecoder2.resolveString(new byte[]{}, 110), "", "");
            return;
        }
        boolean needLoad = setShowLayoutParams();
        if (needLoad) {
            setAdResources(context);
        } else {
            // Styles 9–11 need no loaded resources, so the view is marked ready and registered,
            // and it is added at once under this view's ad type.
            adResourcesReady = true;
            if (builder != null)
                registerView(builder.build());
            addAdView(context, adType());
        }
    }


}
