package app.bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

// Keeps the game screen that LifecycleHelper reports when it is created.
public class AppForegroundMonitor {
    private static AppForegroundMonitor instance;
    private WeakReference<Activity> activity;

    public static AppForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new AppForegroundMonitor();
        }
        return instance;
    }

    public void onActivityCreated(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
