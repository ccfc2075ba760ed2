package app.media.preload;

import com.qq.e.ads.nativ.NativeExpressADView;

import app.ad.view.AdRequestContext;

/** Prepares the media of a rendered GDT express ad for the template that shows the content. */
public class AdAssetPreloader {

    public static void preload(AdRequestContext context, NativeExpressADView view) {
        context.setMediaView(view);
    }
}
