/*
 * Fetches one native ad for a slot, inflates a layout and fills its title, description, icon,
 * logo, media view and cover image, then shows it as a centered card in a dialog that back presses
 * and outside touches do not close. The loading result goes to AdLoadListener, and show, click,
 * error and close events go to AdInteractionListener. Success is reported only once the cover
 * image has downloaded, while a failed icon download just hides the icon. showAd needs a
 * successful load first, because it sizes the card from the cover bitmap and uses the views
 * inflated during loading.
 */
package app.ad.nativedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bitmap.loader.BitmapLoadTask;
import app.ui.feedback.DensityUtil;
import app.bitmap.loader.LayoutIds;
import app.bitmap.loader.MenuIds;
import app.bitmap.loader.MiscIds;
import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;
import app.common.text.codec.impl.StringDecoder;
import app.common.text.codec.impl.StringDecoder2;

import java.util.List;

//广告弹窗
public class NativeAdDialog {
    /**
     * Used for the loader, inflation, bitmap downloads and dp conversion; the dialog itself is
     * built from the Activity given to showAd.
     */
    private Context context;
    private String adSlotId;

    /**
     * The first entry of the loaded list, which showAd later binds to the whole ad layout.
     */
    private NativeAd adData;
    /**
     * A new dialog is built on each showAd call by setupDialog.
     */
    private Dialog dialog;
    private RelativeLayout adRootLayout;
    private RelativeLayout adContentLayout;

    private ImageView closeButton;//关闭按钮
    private ImageView logoView;//广告自定义icon、小标图等
    private ImageView iconView;//广告icon
    private ImageView coverImage;//广告封面图
    private TextView titleView;//广告标题
    private TextView descView;//广告描述
    private FrameLayout mediaContainer;//视频广告容器
    /**
     * Set only when the cover download returns a bitmap; showAd divides by its width.
     */
    private Bitmap coverBitmap;
    private LinearLayout bottomLayout;
    /**
     * The shorter screen side in pixels, so the card is the same width in portrait and landscape.
     */
    private int screenWidth;

    /**
     * Not callable from outside, so instances always carry a slot id.
     */
    private NativeAdDialog() {
    }

    public NativeAdDialog(Context context, String adSlotId) {
        this.context = context;
        this.adSlotId = adSlotId;
    }

    //加载广告
    public void loadAd(final AdLoadListener listener) {
        NativeAdLoader adLoader = new NativeAdLoader(context, adSlotId);
        // Asks for a single ad; the count passed is 1.
        adLoader.loadAd(1, new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> list) {//广告拉取成功，将返回的广告设置到广告数据源变量，注意类型和判空
                if (list != null && list.size() > 0 && list.get(0) != null) {//防止服务器返回标识成功，却无数据情况
                    adData = list.get(0);
                    // Only ads with this decoded render type are laid out here; any other type
                    // fails with a different decoded message.
                    if (adData.getRenderType().equals(StringDecoder.resolveString(new byte[]{}, 87))) {

                        // Inflated without a parent; size and layout params are applied later in
                        // showAd.
                        adRootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds.nativeAdDialog, null);
                        adContentLayout = adRootLayout.findViewById(MenuIds.contentLayout);
                        bottomLayout = adRootLayout.findViewById(MenuIds.bottomLayout);
                        iconView = adRootLayout.findViewById(MenuIds.menuId19);
                        titleView = adRootLayout.findViewById(MenuIds.menuId04);
                        descView = adRootLayout.findViewById(MenuIds.menuId23);
                        mediaContainer = adRootLayout.findViewById(MenuIds.menuId01);
                        coverImage = adRootLayout.findViewById(MenuIds.coverImage);
                        logoView = adRootLayout.findViewById(MenuIds.menuId21);
                        closeButton = adRootLayout.findViewById(MenuIds.closeButton);

                        // The icon download does not affect the load result: on failure or with no
                        // URL the icon view is hidden.
                        if (adData.getIconUrl() != null) {//下载icon
                            new BitmapLoadTask(context).load(adData.getIconUrl(), new BitmapLoadTask.BitmapListener() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        iconView.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onFail() {
                                    iconView.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            iconView.setVisibility(View.GONE);
                        }

                        // The cover image decides the outcome, so onAdLoaded arrives
                        // asynchronously after this callback returns; with no usable first image
                        // the failure is reported at once.
                        if (adData.getImgList() != null && adData.getImgList().size() > 0 && adData.getImgList().get(0) != null) {
                            new BitmapLoadTask(context).load(adData.getImgList().get(0), new BitmapLoadTask.BitmapListener() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {//图片下载完成
                                    if (bitmap != null) {
                                        coverImage.setImageBitmap(bitmap);
                                        // Kept for the card height computed in showAd.
                                        coverBitmap = bitmap;
                                        listener.onAdLoaded();
                                    } else {
                                        listener.onAdLoadFail(StringDecoder2.resolveString(new byte[]{}, 0));
                                    }
                                }

                                @Override
                                public void onFail() {
                                    listener.onAdLoadFail(StringDecoder2.resolveString(new byte[]{}, 73));
                                }
                            });
                        } else {
                            listener.onAdLoadFail(StringDecoder.resolveString(new byte[]{}, 41));
                        }

                        // Empty or null text hides the view instead of leaving a blank row.
                        if (!TextUtils.isEmpty(adData.getTittle())) {//设置标题
                            titleView.setText(adData.getTittle());
                        } else {
                            titleView.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(adData.getDesc())) {//设置描述
                            descView.setText(adData.getDesc());
                        } else {
                            descView.setVisibility(View.GONE);
                        }

                        logoView.setImageBitmap(adData.getLogo());

                        // The container stays empty when the ad has no media view.
                        if (adData.getMediaView() != null) {//设置视频view
                            mediaContainer.addView(adData.getMediaView());
                        }

                    } else {
                        listener.onAdLoadFail(StringDecoder.resolveString(new byte[]{}, 133));
                    }
                } else {//服务器标识成功，实际无数据
                    // Covers a success response with a null or empty list, or a null first entry.
                    listener.onAdLoadFail(StringDecoder.resolveString(new byte[]{}, 95));
                }
            }

            @Override
            public void loadFailed(String s) {
                // The loader's error text is passed on unchanged.
                listener.onAdLoadFail(s);
            }
        });
    }

    //展示广告，加载完成后调用，会自动绑定点击关闭事件
    public void showAd(Activity activity, final AdInteractionListener listener) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        if (screenWidth > dm.heightPixels) {
            screenWidth = dm.heightPixels;
        }
        // Card width is 90% of the shorter side and height keeps the cover's aspect ratio plus
        // 54dp; for example, with a 1080 px side the width is 972, and a 1200x600 cover gives
        // 600*972/1200 = 486 px plus the pixel value of 54dp. Multiplying before dividing keeps
        // integer precision.
        int adHeight = DensityUtil.dpToPx(context, 54) + (coverBitmap.getHeight() * (screenWidth * 9 / 10)) / coverBitmap.getWidth();
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((screenWidth * 9 / 10), adHeight);
        setupDialog(activity);
        // Explicit params fix the content to the computed size instead of the wrap-content window
        // size.
        dialog.getWindow().setContentView(adRootLayout, p);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then tells the caller.
                NativeAdDialog.this.dialog.cancel();
                listener.onAdClose();
            }
        });

        // Passing the whole root layout lets the ad track showing and clicks over the full card;
        // its events are forwarded to the caller's listener.
        adData.registerView(adRootLayout, new NativeAdLoader.ClickListener() {//注册点击事件，注意将整个广告布局传入
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onError() {
                listener.onAdError();
            }
        });
        // Shown last, so the close handler and ad callbacks are bound before the dialog is
        // visible.
        dialog.show();
    }


    /**
     * onAdLoaded fires only after the cover image is ready; onAdLoadFail gets either the loader's
     * message or a decoded string.
     */
    public interface AdLoadListener {
        void onAdLoaded();

        void onAdLoadFail(String msg);
    }

    /**
     * Events from a shown ad; onAdClose follows a tap on the close button.
     */
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdError();

        void onAdClose();
    }

    /**
     * With cancelling by back key and outside touch disabled, the close button is the only shown
     * way to dismiss the card. The null background removes the theme's window background, so only
     * the ad layout is drawn, centered with wrap-content size and the navigation bar hidden in
     * sticky immersive mode.
     */
    private void setupDialog(Context context) {
        dialog = new Dialog(context, MiscIds.resourceId);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            // Applies the changed attributes to the window.
            window.setAttributes(params);
        }
    }
}
