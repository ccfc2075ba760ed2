/*
 * Turns the result of a one-ad request into a filled banner: it takes the first ad, checks its
 * render type, fills the views held by NativeBannerView, registers the root view with the ad for
 * show and click events, then fetches the icon. Success reaches the BannerListener either here,
 * when the ad has no icon URL, or later from BannerImageCallback once the fetch ends; every
 * failure path calls onBannerLoadFail instead. This object is shared with BannerImageCallback,
 * BannerInteractionListener and CloseClickListener, which reach the banner and listener through
 * its fields.
 */
package ads.nativebanner.view;

import android.view.View;

import java.util.List;

import app.ad.download.NativeAd;
import app.ad.download.NativeAdLoader;
import app.bitmap.loader.BitmapLoadTask;
import app.common.util.text.IntentKeys.StringDecoder;
import app.common.util.text.IntentKeys.TextDecoder;

/**
 * 广告加载回调处理
 * 处理原生横幅广告的加载过程和结果
 */
public class BannerLoadCallback implements NativeAdLoader.AdListLoadListener {

    //NativeBanner实例引用
    final NativeBannerView nativeBannerView;
    //广告加载监听器
    public final NativeBannerView.BannerListener listener;

    /**
     * 构造函数
     * @param nativeBannerView NativeBanner实例
     * @param listener 广告加载监听器
     */
    public BannerLoadCallback(NativeBannerView nativeBannerView, NativeBannerView.BannerListener listener) {
        this.nativeBannerView = nativeBannerView;
        this.listener = listener;
    }

    /**
     * 广告加载成功回调
     * @param nativeAdList 广告列表
     *
     */
    @Override
    public void loadSuccess(List<NativeAd> nativeAdList) {
        // 如果广告列表不存在，直接返回错误
        if (nativeAdList == null || nativeAdList.size() <= 0 || nativeAdList.get(0) == null) {
            // A null list, an empty list and a null first entry are all rejected here, so the ad
            // read below is known to be non-null.
            listener.onBannerLoadFail(StringDecoder.resolveString(new byte[]{}, 243));
            return;
        }
        // 获取第一个广告
        NativeAd ad = nativeAdList.get(0);
        // 检查渲染类型
        if (ad != null && ad.getRenderType().equals(TextDecoder.decode(new byte[]{}, 97))) {
            // 设置logo
            NativeBannerView.getLogoView(nativeBannerView).setImageBitmap(ad.getLogo());
            // 关闭按钮点击事件
            NativeBannerView.getCloseButton(nativeBannerView).setOnClickListener(new CloseClickListener(this, ad));
            //隐藏赞助商标识
            NativeBannerView.getSponsorView(nativeBannerView).setVisibility(View.GONE);
            // 设置标题
            NativeBannerView.getTitleView(nativeBannerView).setText(ad.getTittle() != null ? ad.getTittle() : "");
            // 设置描述
            NativeBannerView.getDescView(nativeBannerView).setText(ad.getDesc() != null ? ad.getDesc() : "");
            // 注册广告视图
            ad.registerView(NativeBannerView.getRootView(nativeBannerView), new BannerInteractionListener(this));
            // 加载图片
            if (ad.getIconUrl() != null) {
                BitmapLoadTask loadTask = new BitmapLoadTask(NativeBannerView.getContext(nativeBannerView));
                loadTask.load(ad.getIconUrl(), new BannerImageCallback(this));
            } else {
                listener.onBannerLoaded(NativeBannerView.getRootView(nativeBannerView));
            }
        } else {
            // An ad whose render type does not match is rejected before any view is touched.
            listener.onBannerLoadFail(StringDecoder.resolveString(new byte[]{}, 240));
        }
    }

    @Override
    public void loadFailed(String error) {
        // Loader errors pass to the listener unchanged.
        listener.onBannerLoadFail(error);
    }
}
