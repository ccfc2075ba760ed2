/*
 * Main-thread task posted after a logo loads; it passes the loader's cached ads to the listener's
 * loadSuccess.
 */
package app.ad.download;

public class SuccessRunnable implements Runnable {

    public final BitmapLoadCallback callback;

    public SuccessRunnable(BitmapLoadCallback bitmapLoadCallback) {
        callback = bitmapLoadCallback;
    }

    @Override
    public void run() {
        callback.listener.loadSuccess(NativeAdLoader.getCachedAds(callback.loader));
    }

}
