/*
 * Thin adapter that forwards bitmap loads to the cache returned by BitmapCache.obtain() and relays
 * its LoadCallback results to the caller's BitmapCallback, mapping onError to onFailure and
 * onLoaded to onSuccess.
 */
package app.bitmap.cache.disk;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.base.ComponentFactory;

public class BitmapLoader extends ComponentFactory {

    /**
     * Returns the ComponentFactory instance registered for this class, cast to BitmapLoader.
     */
    public static BitmapLoader getShared() {
        return (BitmapLoader) ComponentFactory.getInstance(BitmapLoader.class);
    }

    public void loadBitmapWithMode(Context context, String url, int modeArg, BitmapCallback callback) {
        // Each call builds a fresh anonymous LoadCallback that captures this caller's callback, so
        // results reach only this request's listener.
        BitmapCache.obtain().loadBitmap(context, url, new BitmapCache.LoadCallback() {
            @Override
            public void onError(String url, String errorMsg) {
                callback.onFailure(url, errorMsg);
            }

            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                callback.onSuccess(url, bitmap);
            }
        });
    }

    public void loadBitmap(Context context, String url, BitmapCallback callback) {
        BitmapCache.obtain().loadBitmap(context, url, new BitmapCache.LoadCallback() {
            @Override
            public void onError(String url, String errorMsg) {
                callback.onFailure(url, errorMsg);
            }

            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                callback.onSuccess(url, bitmap);
            }
        });
    }

    /**
     * Shorthand for loadBitmapWithMode with mode 2.
     */
    public void loadBitmapDefault(Context context, String url, BitmapCallback callback) {
        loadBitmapWithMode(context, url, 2, callback);
    }

    /**
     * Caller-side listener that receives the URL with either the error message or the loaded
     * bitmap.
     */
    public interface BitmapCallback {
        void onFailure(String url, String errorMsg);
        void onSuccess(String url, Bitmap bitmap);
    }

}
