/*
 * Flushes LogUploader over and over on the main thread. start posts the first tick after the
 * configured interval, each tick flushes and posts itself again, and refresh flushes at once and
 * starts a new wait. The interval is read from ConfigStore at every post, so a changed value takes
 * effect from the next wait.
 */
package app.device.config;

import android.os.Handler;
import android.os.Looper;

import app.device.db.LogUploader;
import app.device.net.ConfigStore;

/**
 * Uploads the stored analytics records every configured interval while the session runs.
 */
public class AdListener {
    private static AdListener instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by start so that a second call can't begin a second chain of ticks.
     */
    private boolean started = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            LogUploader.getInstance().flush();
            // Turns the seconds into milliseconds as a long, so 30 gives 30000 ms without int
            // overflow.
            handler.postDelayed(this, ConfigStore.getInstance().getIntervalSeconds() * 1000L);
        }
    };

    public static synchronized AdListener getInstance() {
        if (instance == null) {
            instance = new AdListener();
        }
        return instance;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(tick, ConfigStore.getInstance().getIntervalSeconds() * 1000L);
    }

    // Uploads now and starts the interval again.
    public void refresh() {
        // Drops the pending tick first so that only one chain stays queued. Before start, refresh
        // only flushes and posts nothing.
        handler.removeCallbacks(tick);
        LogUploader.getInstance().flush();
        if (started) {
            handler.postDelayed(tick, ConfigStore.getInstance().getIntervalSeconds() * 1000L);
        }
    }
}
