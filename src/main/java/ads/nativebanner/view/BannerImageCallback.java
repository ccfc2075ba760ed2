/*
 * Finishes a banner load once the icon fetch ends: a bitmap is shown in the icon view, while a
 * null bitmap or a failed fetch hides that view, and in both callbacks the banner's root view is
 * then handed to the listener held by the owning BannerLoadCallback.
 */
package ads.nativebanner.view;

import android.graphics.Bitmap;
import android.view.View;

import app.bitmap.loader.BitmapLoadTask;

/**
 * 图片加载回调处理
 * 处理Banner中图片的异步加载结果
 */
public class BannerImageCallback implements BitmapLoadTask.BitmapListener {

    //BannerLoadCallback实例引用
    private final BannerLoadCallback loadCallback;

    /**
     * 构造函数
     * @param callback BannerLoadCallback实例
     */
    public BannerImageCallback(BannerLoadCallback callback) {
        this.loadCallback = callback;
    }

    /**
     * 图片加载完成回调
     * @param bitmap 加载的图片Bitmap对象，失败时为null
     */
    @Override
    public void onLoaded(Bitmap bitmap) {
        //如果图片为空，设置广告图标为不可见
        if(bitmap!=null){
            NativeBannerView.getIconView(loadCallback.nativeBannerView).setImageBitmap(bitmap);
        }else{
            // GONE rather than INVISIBLE, so the missing icon takes no room in the layout.
            NativeBannerView.getIconView(loadCallback.nativeBannerView).setVisibility(View.GONE);
        }
        // The banner is reported as loaded whether or not the icon arrived; only the icon view
        // differs between the cases.
        loadCallback.listener.onBannerLoaded(NativeBannerView.getRootView(loadCallback.nativeBannerView));
    }

    /**
     * 图片加载失败回调
     */
    @Override
    public void onFail() {
        //如果图片加载失败，设置广告图标为不可见
        NativeBannerView.getIconView(loadCallback.nativeBannerView).setVisibility(View.GONE);
        loadCallback.listener.onBannerLoaded(NativeBannerView.getRootView(loadCallback.nativeBannerView));
    }

}
