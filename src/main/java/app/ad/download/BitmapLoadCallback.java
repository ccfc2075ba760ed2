/*
 * Receives the result of loading an ad's logo bitmap and passes it to the main thread through
 * BitmapCache's handler. Success and failure each post a runnable that hands the loader's cached
 * ads to the listener's loadSuccess.
 */
package app.ad.download;

import android.graphics.Bitmap;
import android.util.Log;

import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.BitmapLoadTask;
import app.common.util.text.IntentKeys.StringDecoder;
import app.common.util.text.IntentKeys.StringDecoder2;

public class BitmapLoadCallback implements BitmapLoadTask.BitmapListener {

    public final NativeAd ad;
    public final NativeAdLoader.AdListLoadListener listener;
    public final NativeAdLoader loader;

    public BitmapLoadCallback(NativeAdLoader nativeAdLoader, NativeAd nativeAd, NativeAdLoader.AdListLoadListener adListLoadListener) {
        loader = nativeAdLoader;
        ad = nativeAd;
        listener = adListLoadListener;
    }

    @Override
    public void onFail() {
        Log.i(StringDecoder.resolveString(new byte[]{}, 160), StringDecoder2.resolveString(new byte[]{}, 184));
        BitmapCache.getMainHandler().post(new FailRunnable(this));
    }

    @Override
    public void onLoaded(Bitmap logo) {
        // Set before posting, so the ad already carries its logo when the main-thread runnable
        // runs.
        ad.setLogo(logo);
        BitmapCache.getMainHandler().post(new SuccessRunnable(this));
    }
}
