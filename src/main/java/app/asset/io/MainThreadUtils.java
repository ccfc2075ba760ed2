package app.asset.io;

import android.os.Handler;

import app.bitmap.loader.BitmapCache;

/** Posts work to the main thread through the main-looper handler kept by {@link BitmapCache}. */
public final class MainThreadUtils {

    public static Handler getMainHandler() {
        return BitmapCache.getMainHandler();
    }

    public static void runOnMainThread(Runnable task) {
        getMainHandler().post(task);
    }

    public static void post(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        getMainHandler().postDelayed(task, delayMillis);
    }
}
