/*
 * Shows a full-screen splash ad. createView inflates a landscape layout when the configured screen
 * orientation is 0 and a portrait one otherwise, fills the texts from nativeAdData, fills in this
 * app's own name, version and icon, registers the click views and builds a four-second countdown.
 * setImageViewParams and setMediaViewParams place either a bitmap or a media view into
 * mediaLayout, with logoView on top, so they rely on createView having set both fields. addAdView
 * starts the countdown, and the skip view and the countdown's end both go through closeAd, which
 * stops it.
 */
package ads.nativead.template.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ripple.loading.RippleLoadingView;
import com.dorvalia.view.RatioFrameLayout;

import app.ad.nativeview.BaseNativeAdView;
import app.ad.view.AdLayout;
import app.ad.view.AdRequestContext;
import app.asset.io.LogUtils;
import app.bitmap.cache.disk.BitmapCache;
import app.resources.DrawableIds;
import app.resources.generated.ids.LayoutIds;
import app.resources.ViewIds;
import app.core.user.AppConfig;
import ad.base.core.AdContext;
import ad.base.core.AdRequest;
import app.util.text.codec.impl.StringCipher;
import app.util.text.codec.impl.StringDecoder;

public class SplashNativeAdView extends BaseNativeAdView {

    private final static String TAG = null;
    /**
     * Assigned in createView and shown with the remaining seconds by the countdown ticks.
     */
    private TextView skipView;
    private RatioFrameLayout mediaLayout;
    /**
     * Null until createView runs, which is why addAdView and closeAd check it before use.
     */
    private CountDownTimer countDownTimer;
    /**
     * Root of the inflated splash layout, which is the source of every findViewById lookup here.
     */
    private ViewGroup layout;
    private boolean canShow;
    private LinearLayout logoView;
    private boolean doShowed;

    public SplashNativeAdView(Context context,
        AdRequestContext adView) {
        super(context, adView);
    }

    /**
     * Reads this app's own package info. If the package lookup fails, the trace is printed and the
     * three views keep whatever the layout inflated them with.
     */
    private void setIconAppNameVer() {
        TextView appNameView = layout.findViewById(ViewIds.appName);
        TextView versionView = layout.findViewById(ViewIds.appVersion);
        ImageView iconView = layout.findViewById(ViewIds.appIcon);
        PackageManager packageManager;
        PackageInfo packageInfo;
        try {
            packageManager = getContext().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            appNameView.setText(packageInfo.applicationInfo.loadLabel(packageManager));
            versionView.setText(packageInfo.versionName);
            iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setListener(RippleLoadingView rippleButton) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        // The download listener goes on the inner button view, not on the ripple wrapper.
        setDownloadListener(rippleButton.getButtonView());
    }

    /**
     * Stacks a background image under a blur mask, both filling the parent. A given bitmap is
     * shown at once; otherwise, if getImageUrl is non-empty, the empty background and mask are
     * added first and the bitmap is set later by the load callback. With no bitmap and no URL,
     * nothing is added.
     */
    private void setMediaBG(final RatioFrameLayout parentView, Bitmap bitmap) {
        if (bitmap != null) {
            final ImageView bgImageView = createBGImageView(getContext(), bitmap);
            // Added before the mask so that the mask is drawn over the image.
            parentView.addView(bgImageView, new FrameLayout.LayoutParams(-1, -1));
            ImageView bulrImageView = new ImageView(getContext());
            bulrImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bulrImageView.setImageResource(DrawableIds.blurMask);
            parentView.addView(bulrImageView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                final ImageView bgImageView = createBGImageView(getContext(), null);
                parentView.addView(bgImageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView bulrImageView = new ImageView(getContext());
                bulrImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                bulrImageView.setImageResource(DrawableIds.blurMask);
                parentView.addView(bulrImageView, new FrameLayout.LayoutParams(-1, -1));
                loadImage(url, new BitmapCache.LoadCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        LogUtils.debugAlt(StringCipher.resolveString(new byte[]{},
                                80),
                            StringDecoder.resolveString(new byte[]{},
                                135) + s1);
                    }

                    @Override
                    public void onLoaded(String s, Bitmap bitmap) {
                        // A late load after adParam is gone, or a load with no bitmap, leaves the
                        // background empty.
                        if (adParam == null) {
                            LogUtils.debug(StringCipher.resolveString(new byte[]{},
                                    210),
                                StringCipher.resolveString(new byte[]{},
                                    166));
                            return;
                        }
                        if (bitmap == null) {
                            LogUtils.debugAlt(
                                StringDecoder.resolveString(new byte[]{},
                                    200),
                                StringDecoder.resolveString(new byte[]{},
                                    20));
                            return;
                        }
                        LogUtils.debugAlt(
                            StringCipher.resolveString(new byte[]{},
                                248),
                            StringCipher.resolveString(new byte[]{},
                                51));
                        bgImageView.setImageBitmap(bitmap);
                    }
                });
            }
        }
        LogUtils.debugAlt(StringCipher.resolveString(new byte[]{}, 111),
            StringDecoder.resolveString(new byte[]{}, 102));
    }

    @Override
    public String adType() {
        return StringCipher.resolveString(new byte[]{}, 61);
    }

    @Override
    public void addAdView(final AdContext adContext, final String s) {
        // The base class adds the view first; the countdown only starts after that.
        super.addAdView(adContext, s);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void closeAd() {
        // Cancelling before the base close stops a later onFinish from calling closeAd a second
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public void createView() {
        int orientation = AppConfig.getInstance().getScreenOrientation();
        // Orientation 0 picks the landscape layout; any other value, such as 1, picks the portrait
        // one.
        if (orientation == 0) {
            layout = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(LayoutIds.splashAdLandscape, null);
        } else {
            layout = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(LayoutIds.splashAdPortrait, null);
        }
        TextView titleView = layout.findViewById(ViewIds.title);
        skipView = layout.findViewById(ViewIds.skip);
        mediaLayout = layout.findViewById(ViewIds.media);
        TextView descView = layout.findViewById(ViewIds.desc);
        RippleLoadingView rippleButton = layout.findViewById(ViewIds.rippleButton);
        rippleButton.getButtonView().setId(ViewIds.button);
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        logoView.setId(ViewIds.logo);
        // Registers the ids of the inflated views with the ad layout builder, pairing each setter
        // with the id exactly as written here.
        builder = new AdLayout.Builder(layout)
            .setImageId(ViewIds.button)
            .setContentId(ViewIds.title)
            .setTitleId(ViewIds.desc)
            .setWidth(ViewIds.media)
            .setMarginTop(ViewIds.logo);
        // Gives mediaLayout the same orientation value that chose the layout, 0 or 1.
        if (orientation == 0) {
            mediaLayout.setScreenOrientation(0);
        } else {
            mediaLayout.setScreenOrientation(1);
        }
        // Runs for 4000 ms with a tick every 100 ms and closes the ad when it finishes.
        countDownTimer = new CountDownTimer(4000, 100) {
            @Override
            public void onFinish() {
                closeAd();
            }

            @Override
            public void onTick(long l) {
                // Whole seconds left, rounded down. With 3900 ms left, time is 3 and the text
                // shows 4; with 999 ms left, time is 0 and it shows 1. A tick with 4000 ms or more
                // left gives 4 and leaves the skip view as it was.
                long time = l / 1000;
                if (skipView != null && time < 4) {
                    skipView.setVisibility(View.VISIBLE);
                    skipView.setText(StringDecoder.resolveString(new byte[]{},
                        223) + (time + 1) + StringDecoder.resolveString(
                        new byte[]{}, 194));
                }
            }
        };
        //将click view背景设置为白色
        View clickView = layout.findViewById(ViewIds.clickArea);
        // The cast below assumes the click area's parent is a FrameLayout; any other parent type
        // would throw ClassCastException.
        clickView.setBackgroundColor(Color.WHITE);
        clickView.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams layoutParams =
            (FrameLayout.LayoutParams) clickView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        clickView.setLayoutParams(layoutParams);
        // The click area is registered before the ad data check, so it is in the list even when
        // the method returns early.
        mClickViewlist.add(clickView);
        // With no ad data, the method returns before the texts, the listeners and the attaching of
        // layout, so nothing is added to this view.
        if (nativeAdData == null) {
            return;
        }
        if (rippleButton != null) {
            rippleButton.setButtonColor(
                Color.parseColor(StringDecoder.resolveString(new byte[]{},
                    151)));
            rippleButton.setRipplesColor(
                Color.parseColor(StringCipher.resolveString(new byte[]{},
                    51)));
        }
        // A missing title becomes an empty string, while a missing description or button text
        // falls back to a fixed string.
        String title =
            TextUtils.isEmpty(nativeAdData.getTitle()) ? "" : nativeAdData.getTitle();
        String desc = TextUtils.isEmpty(nativeAdData.getDescription()) ? StringCipher.resolveString
            (new byte[]{}, 169) : nativeAdData.getDescription();
        String button = TextUtils.isEmpty(nativeAdData.getButtonText()) ? StringDecoder.resolveString
            (new byte[]{}, 2) : nativeAdData.getButtonText();
        // The view found as title receives the description text.
        if (titleView != null && !TextUtils.isEmpty(desc)) {
            titleView.setText(desc);
        }
        // The view found as desc shows the title, or the description when the title is empty. For
        // example, with title "" and description "abc", both views show "abc".
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(desc)) {
            String titleDesc = (TextUtils.isEmpty(title) ? desc : title);
            descView.setVisibility(View.VISIBLE);
            descView.setText(titleDesc);
        }
        mClickViewlist.add(mediaLayout);
        mClickViewlist.add(rippleButton);
        rippleButton.getButtonView().setText(button);
        setIconAppNameVer();
        setListener(rippleButton);
        FrameLayout.LayoutParams layoutParamsMain =
            new FrameLayout.LayoutParams(-1, -1);
        // The inflated layout fills this view.
        addView(layout, layoutParamsMain);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A missing bitmap marks the ad as not showable and its resources as not ready. An error
        // code other than -1 is recorded as an extra on adParam; with -1, an event is reported
        // with the request key instead.
        if (bitmap == null) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{},
                29), StringDecoder.resolveString(new byte[]{}, 251));
            canShow = false;
            if (adParam.getErrorCode() != -1) {
                adParam.putExtra(
                    StringCipher.resolveString(new byte[]{},
                        73), "");
            } else {
                AdRequest.reportEvent(adParam.getParam(
                        StringCipher.resolveString(new byte[]{},
                            59)), AdRequest.AdEvent.eventType,
                    adParam.getRequestKey());
            }
            adResourcesReady = false;
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(ViewIds.image);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        //图片宽或高小于150时，按原始尺寸显示
        if (width < 150 || height < 150) {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Only landscape bitmaps change the frame ratio. A 1200x628 bitmap gives about 1.91;
        // square or portrait bitmaps keep the earlier ratio.
        if (width > height) {
            mediaLayout.setRatio(width * 1.0f / height);
        }
        // The image goes in first, so the logo added next is drawn above it in the bottom-right
        // corner.
        mediaLayout.addView(imageView, layoutParams);
        FrameLayout.LayoutParams layoutParams1 =
            new FrameLayout.LayoutParams(-2, -2);
        layoutParams1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, layoutParams1);
        setGGLogo(logoView);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view is full width with its own height, centred in a frame held at a 1.6
        // ratio.
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;
        mediaLayout.setRatio((float) 1.6);
        LogUtils.debugAlt(StringCipher.resolveString(new byte[]{},
            247), StringCipher.resolveString(new byte[]{},
            216) + (float) 1.6);
        // Passing null makes the background load from the ad's image URL, if it has one.
        setMediaBG(mediaLayout, null);
        // Added after the background and mask so that the media view sits above them, with the
        // logo added last on top.
        mediaLayout.addView(mediaView, layoutParams);
        FrameLayout.LayoutParams layoutParams1 =
            new FrameLayout.LayoutParams(-2, -2);
        layoutParams1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoView, layoutParams1);
        setGGLogo(logoView);
    }

    @Override
    public boolean setShowLayoutParams() {
        FrameLayout.LayoutParams layoutParamsMain = new FrameLayout.LayoutParams(-1, -1);
        layoutParamsMain.gravity = Gravity.CENTER;
        setLayoutParams(layoutParamsMain);
        return true;
    }
}
