/*
 * Fans each analytics event out to handlers kept by integer type, through a singleton created on
 * first use.
 */
package analytics.core;

import android.app.Activity;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the analytics events to the handlers registered by type. The session calls AppEventManager makes keep
 * nothing: nothing in the app reads a session's state.
 */
public class TrackerManager {

    public interface EventHandler {
        void onEvent(String event, Map<String, String> params);
    }

    private static TrackerManager tracker;

    /**
     * Holds one handler per type, so registering a type again replaces its earlier handler.
     */
    private final SparseArray<EventHandler> handlers = new SparseArray<>();

    /**
     * Synchronized, so concurrent first calls create only one tracker.
     */
    public static synchronized TrackerManager getTracker() {
        if (tracker == null) {
            tracker = new TrackerManager();
        }
        return tracker;
    }

    public void init() {
    }

    public void registerHandler(int type, EventHandler handler) {
        handlers.put(type, handler);
    }

    /**
     * Calls the handlers in ascending type order, since SparseArray keeps its keys sorted. Each
     * handler gets its own copy of params, so changes one handler makes don't reach the next. A
     * throwable from one handler is printed and the loop goes on. With null params the copy itself
     * throws inside the try, so no handler is called.
     */
    public void event(String event, HashMap<String, String> params) {
        for (int i = 0; i < handlers.size(); i++) {
            try {
                handlers.valueAt(i).onEvent(event, new HashMap<>(params));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The mode is not stored.
     */
    public void saveMode(int mode) {
    }

    public void onSessionResume() {
    }

    public void pauseSessions() {
    }

    public void stopSessions() {
    }

    public void onPageExit(Activity activity) {
    }
}
