/*
 * Implements ActivityOverlayManager.Listener by appending one formatted line per callback to a
 * public list. install registers a fresh instance as the overlay manager's listener, replacing any
 * earlier one, so each test reads only its own events.
 */
package ad.base.core;

import java.util.ArrayList;
import java.util.List;

/** Records what reaches ActivityOverlayManager's listener (the game bridge's side), one line per event. */
public class RecordingListener implements ActivityOverlayManager.Listener {
    public final List<String> events = new ArrayList<>();

    public static RecordingListener install() {
        RecordingListener listener = new RecordingListener();
        ActivityOverlayManager.getInstance().setAdListener(listener);
        return listener;
    }

    @Override
    public void onAdLoaded(AdRequest adRequest, AdEvent.AdEventKind kind, PageError pageError) {
        // Format is "result <id> <kind>", followed by the error message only when pageError is
        // non-null, e.g. "result 5 FAIL not rewarded".
        events.add("result " + adRequest.getId() + " " + kind + (pageError == null ? "" : " " + pageError.getMessage()));
    }

    @Override
    public void onAdClicked(AdRequest adRequest) {
        events.add("clicked " + adRequest.getId());
    }

    @Override
    public void onAdShown(AdRequest adRequest) {
        events.add("shown " + adRequest.getId());
    }

    @Override
    public void onAdStateChanged(AdRequest adRequest, int state) {
        events.add("state " + adRequest.getId() + " " + state);
    }
}
