/*
 * Forwards the ad's show and click events to the banner's BannerListener through the
 * BannerLoadCallback it holds; BannerLoadCallback registers one with the banner's root view, and
 * error events are dropped.
 */
package ads.nativebanner.view;

import app.ad.download.NativeAdLoader;

public class BannerInteractionListener implements NativeAdLoader.ClickListener {

    public final BannerLoadCallback loadCallback;

    public BannerInteractionListener(BannerLoadCallback callback) {
        this.loadCallback = callback;
    }

    /**
     * 视图显示事件
     */
    @Override
    public void onShow() {
        loadCallback.listener.onBannerShow();
    }

    /**
     * 视图点击事件
     */
    @Override
    public void onClick() {
        loadCallback.listener.onBannerClicked();
    }

    /**
     * 视图错误事件，不做处理
     */
    @Override
    public void onError() {
    }

}
