package app.core.ads.base.hub;

import android.app.Application;
import android.os.SystemClock;

/** Notes when the application was attached, for the startup timings. */
public final class StartupTracker {

    public static final class Recorder {
        public static Application application;
        public static long attachTime;

        public static void record(Application app) {
            application = app;
            attachTime = SystemClock.elapsedRealtime();
        }
    }
}
