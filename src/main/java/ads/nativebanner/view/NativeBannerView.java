/*
 * Holds an inflated native banner layout with its child views, and starts the ad request that
 * fills them. loadAd asks NativeAdLoader for one ad and passes a BannerLoadCallback bound to this
 * instance; that callback and its helpers reach the private child views only through the static
 * getters here. clear nulls the view references after the banner is closed, after which the view
 * getters return null. The context and placement ID come from the constructor; the context also
 * serves the icon fetch through getContext.
 */
package ads.nativebanner.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.download.NativeAdLoader;
import app.bitmap.loader.LayoutIds;
import app.bitmap.loader.MenuIds;

/**
 * 原生横幅广告视图
 * 用于展示原生横幅类型的广告内容
 */
public class NativeBannerView {

    /**
     * Used for inflation, for loadAd and for the icon fetch, which reads it through getContext.
     */
    private Context context;//上下文对象
    /**
     * Passed to NativeAdLoader on each loadAd call.
     */
    private String placementId;//广告位ID
    private FrameLayout rootView;//根布局
    private ImageView iconView;//广告图标
    private TextView titleView;//广告标题
    private TextView descView;//广告描述
    private TextView sponsorView;//赞助商标识
    private ImageView logoView;//赞助商logo
    private ImageView closeButton;//关闭按钮

    /**
     * 私有构造函数
     */
    private NativeBannerView() {
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param placementId 广告位ID
     */
    public NativeBannerView(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        //加载横幅布局并查找子视图
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(LayoutIds.nativeBanner, null);
        // Inflating with no parent leaves the root detached until code that receives it from
        // onBannerLoaded adds it somewhere, which is why CloseClickListener checks the parent
        // before removing it.
        iconView = rootView.findViewById(MenuIds.bannerIcon);
        titleView = rootView.findViewById(MenuIds.bannerTitle);
        descView = rootView.findViewById(MenuIds.bannerDesc);
        sponsorView = rootView.findViewById(MenuIds.bannerSponsor);
        logoView = rootView.findViewById(MenuIds.bannerLogo);
        // The close button gets its click listener in BannerLoadCallback, once an ad with the
        // expected render type arrives.
        closeButton = rootView.findViewById(MenuIds.bannerClose);
    }

    /**
     * 清空视图引用
     */
    private void clearViews() {
        // Context and placementId are left as they are; only the view references are released.
        rootView = null;
        iconView = null;
        titleView = null;
        descView = null;
        sponsorView = null;
        logoView = null;
        closeButton = null;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    public static FrameLayout getRootView(NativeBannerView nativeBannerView) {
        // Returns null once clear has run.
        return nativeBannerView.rootView;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getContext(NativeBannerView nativeBannerView) {
        return nativeBannerView.context;
    }

    /**
     * 获取logo
     *
     * @return logo图片
     */
    public static ImageView getLogoView(NativeBannerView nativeBannerView) {
        return nativeBannerView.logoView;
    }

    /**
     * 获取关闭按钮
     *
     * @return 关闭按钮
     */
    public static ImageView getCloseButton(NativeBannerView nativeBannerView) {
        return nativeBannerView.closeButton;
    }

    /**
     * 获取sponsor
     *
     * @return sponsor
     */
    public static TextView getSponsorView(NativeBannerView nativeBannerView) {
        return nativeBannerView.sponsorView;
    }

    /**
     * 获取title
     *
     * @return title
     */
    public static TextView getTitleView(NativeBannerView nativeBannerView) {
        return nativeBannerView.titleView;
    }

    /**
     * 获取desc
     *
     * @return desc
     */
    public static TextView getDescView(NativeBannerView nativeBannerView) {
        return nativeBannerView.descView;
    }

    /**
     * 获取icon
     *
     * @return icon
     */
    public static ImageView getIconView(NativeBannerView nativeBannerView) {
        return nativeBannerView.iconView;
    }

    /**
     * 清空
     */
    public static void clear(NativeBannerView nativeBannerView) {
        // CloseClickListener calls this as its last step when the banner is closed.
        nativeBannerView.clearViews();
    }


    /**
     * 原生横幅广告监听接口
     */
    public interface BannerListener {
        /**
         * 广告加载成功
         * @param rootView 广告根视图
         */
        void onBannerLoaded(View rootView);

        /**
         * 广告加载失败
         * @param error 错误信息
         */
        void onBannerLoadFail(String error);

        /**
         * 广告展示
         */
        void onBannerShow();

        /**
         * 广告点击
         */
        void onBannerClicked();

        /**
         * 广告关闭
         */
        void onBannerClose();
    }

    /**
     * 加载广告
     *
     * @param listener 广告加载监听器
     */
    public void loadAd(BannerListener listener) {
        //加载原生广告
        new NativeAdLoader(context, placementId).loadAd(1, new BannerLoadCallback(this, listener));
    }
}
