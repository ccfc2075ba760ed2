/*
 * Tears the banner down when its close button is tapped: it detaches the root view from its
 * parent, notifies the listener, destroys the ad and drops the view references held by
 * NativeBannerView.
 */
package ads.nativebanner.view;

import android.view.View;
import android.view.ViewGroup;

import app.ad.download.NativeAd;

/**
 * 关闭按钮点击监听
 * 处理原生横幅广告关闭按钮的点击事件逻辑
 */
public class CloseClickListener implements View.OnClickListener {

    //BannerLoadCallback实例引用
    private final BannerLoadCallback loadCallback;
    //原生广告对象
    private final NativeAd nativeAd;

    /**
     * 构造函数
     * @param callback BannerLoadCallback实例
     * @param nativeAd 原生广告对象
     */
    public CloseClickListener(BannerLoadCallback callback, NativeAd nativeAd) {
        this.loadCallback = callback;
        this.nativeAd = nativeAd;
    }

    /**
     * 视图点击事件处理
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // The root view may not have been added to any layout, so its parent is checked before
        // being cast to ViewGroup for removal.
        if(NativeBannerView.getRootView(loadCallback.nativeBannerView) !=null && NativeBannerView.getRootView(loadCallback.nativeBannerView) .getParent() !=null){
            ((ViewGroup) NativeBannerView.getRootView(loadCallback.nativeBannerView) .getParent()).removeView(NativeBannerView.getRootView(loadCallback.nativeBannerView) );
        }
        loadCallback.listener.onBannerClose();
        nativeAd.destroyAd(true);
        // Runs last, because the steps above still read the root view through NativeBannerView.
        NativeBannerView.clear(loadCallback.nativeBannerView);
    }

}
