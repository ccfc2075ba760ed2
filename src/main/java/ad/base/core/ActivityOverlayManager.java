package ad.base.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The game's side of the ad layer: opens, checks and closes the ads registered in AdManager by
 * their position name, forwards the app and activity lifecycle to AdManager, and hands every ad
 * event to the one listener the game bridge sets.
 */
public class ActivityOverlayManager {
    private static final ActivityOverlayManager INSTANCE = new ActivityOverlayManager();
    public Listener listener;
    public boolean overlayShowing;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public interface Listener {
        void onAdLoaded(AdRequest adRequest, AdEvent.AdEventKind kind, PageError pageError);

        void onAdClicked(AdRequest adRequest);

        void onAdShown(AdRequest adRequest);

        void onAdStateChanged(AdRequest adRequest, int state);
    }

    public static ActivityOverlayManager getInstance() {
        return INSTANCE;
    }

    public void setAdListener(Listener listener) {
        this.listener = listener;
    }

    // ---- events from the requests ----

    /** The result of a show: code 0 is success, anything else a failure. */
    public void notifyResult(int code, String message, AdRequest adRequest) {
        if (listener != null) {
            AdEvent.AdEventKind kind = AdEvent.AdEventKind.of(code);
            PageError error = adRequest != null && adRequest.error != null ? adRequest.error : new PageError(String.valueOf(code), message);
            listener.onAdLoaded(adRequest, kind, kind == AdEvent.AdEventKind.SUCCESS ? null : error);
        }
    }

    public void onStateChanged(AdRequest adRequest, int state) {
        if (listener != null) {
            listener.onAdStateChanged(adRequest, state);
        }
    }

    public void onShown(AdRequest adRequest) {
        if (listener != null) {
            listener.onAdShown(adRequest);
        }
    }

    public void onClicked(AdRequest adRequest) {
        if (listener != null) {
            listener.onAdClicked(adRequest);
        }
    }

    /** A request that timed out: its state goes to the listener. */
    public void addAd(AdRequest adRequest) {
        onStateChanged(adRequest, adRequest.getState());
    }

    public void setOverlayShowing(boolean showing) {
        overlayShowing = showing;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }
}
