package analytics.core;

import android.app.Activity;
import android.os.SystemClock;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the analytics events to the handlers registered by type and keeps the time of the running session.
 */
public class TrackerManager {

    public interface EventHandler {
        void onEvent(String event, Map<String, String> params);
    }

    private static TrackerManager tracker;

    private final SparseArray<EventHandler> handlers = new SparseArray<>();
    private boolean initialized = false;
    private int mode = 0;
    // elapsed-realtime stamp of the last resume, 0 while no session runs
    private long resumedAt = 0;
    // time gathered by the current session before its last pause
    private long sessionTime = 0;

    public static synchronized TrackerManager getTracker() {
        if (tracker == null) {
            tracker = new TrackerManager();
        }
        return tracker;
    }

    public void init() {
        initialized = true;
    }

    public void registerHandler(int type, EventHandler handler) {
        handlers.put(type, handler);
    }

    public void event(String event, HashMap<String, String> params) {
        for (int i = 0; i < handlers.size(); i++) {
            try {
                handlers.valueAt(i).onEvent(event, new HashMap<>(params));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void saveMode(int mode) {
        this.mode = mode;
    }

    public void onSessionResume() {
        if (resumedAt == 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pauseSessions() {
        if (resumedAt > 0) {
            sessionTime += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = 0;
        }
    }

    public void stopSessions() {
        pauseSessions();
        sessionTime = 0;
    }

    public void onPageExit(Activity activity) {
        pauseSessions();
    }

    /** Milliseconds the current session has run in the foreground. */
    public long getSessionTime() {
        return resumedAt > 0 ? sessionTime + SystemClock.elapsedRealtime() - resumedAt : sessionTime;
    }
}
