/*
 * Holds a weak reference to the activity most recently reported resumed, so tracking never keeps
 * an activity from being collected; a pause clears it only when it comes from that same activity.
 */
package ad.base.common.state.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity in front (resumed), as the ad layer's lifecycle calls report it. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return resumed.get();
    }

    public void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public void onPause(Activity activity) {
        // Compared by identity, so a late pause from an older activity does not clear a newer one
        // that has already resumed.
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }
}
