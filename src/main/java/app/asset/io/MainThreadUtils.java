package app.asset.io;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainThreadUtils {
    public static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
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
