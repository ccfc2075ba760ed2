/*
 * Main-thread task posted when a logo load fails; it still reports the loader's cached ads through
 * loadSuccess.
 */
package app.ad.download;

public class FailRunnable implements Runnable {

    public final BitmapLoadCallback callback;

    public FailRunnable(BitmapLoadCallback bitmapLoadCallback) {
        callback = bitmapLoadCallback;
    }

    @Override
    public void run() {
        callback.listener.loadSuccess(NativeAdLoader.getCachedAds(callback.loader));
    }

}
