/*
 * Turns the game's position-name calls into lookups over AdManager's id map through findAd, so
 * fetch, openAd, closeAd and the readiness checks all pick the same request for a name. Request
 * events come back through notifyResult and the on* methods, which do nothing while no listener is
 * set. The lifecycle calls update topActivity and ActivityTracker before passing on to AdManager,
 * whose getCurrentActivity reads the tracker first and this class's topActivity second. A loading
 * ad the game tries to open is parked in AdCoreHelper.pendingAd until it can be shown.
 */
package ad.base.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import ad.base.common.state.activity.ActivityTracker;
import app.ad.view.AdContent;
import app.autotest.util.RandomJsonUtils;

import java.lang.ref.WeakReference;

/**
 * The game's side of the ad layer: opens, checks and closes the ads registered in AdManager by
 * their position name, forwards the app and activity lifecycle to AdManager, and hands every ad
 * event to the one listener the game bridge sets.
 */
public class ActivityOverlayManager {
    private static final ActivityOverlayManager INSTANCE = new ActivityOverlayManager();
    /**
     * One receiver only; setAdListener replaces any earlier one, and every event method drops its
     * event while this is null.
     */
    public Listener listener;
    /**
     * Only written by setOverlayShowing in this class; nothing here reads it.
     */
    public boolean overlayShowing;
    /**
     * Weak, so remembering the last created or resumed activity does not keep it alive after it is
     * destroyed.
     */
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
            // Code 0 gives SUCCESS with a null error; any other code gives FAIL with the request's
            // own error if it has one, else a new PageError. For example code 3 with message "x"
            // and no request error reports PageError("3", "x").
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
        // Reports whatever state AdManager.onTimeOut left after releasing the request; the request
        // must not be null here.
        onStateChanged(adRequest, adRequest.getState());
    }

    // ---- the game's calls, by position name ----

    public AdRequest findAd(String name) {
        AdRequest found = null;
        for (AdRequest request : AdManager.getManager().getAds().values()) {
            // The first request with the name is kept until a later one with the name is loaded,
            // and then that loaded one wins. With several loaded, the last one met wins; with none
            // loaded, the first one met is returned, so the choice follows the map's iteration
            // order. TextUtils.equals lets a null name match requests whose name is null.
            if (TextUtils.equals(name, request.getName()) && (found == null || request.getState() == AdRequest.STATE_LOADED)) {
                found = request;
            }
        }
        return found;
    }

    public boolean isAdReady(String name) {
        AdRequest request = findAd(name);
        return request != null && request.getState() == AdRequest.STATE_LOADED;
    }

    public boolean isAvailable(String name) {
        return isAdReady(name);
    }

    public AdRequest findWrapper(String name) {
        return findAd(name);
    }

    /** 0 when the ad is loaded; -1 none registered, -2 loading, -3 load failed, -4 showing, -5 closed. */
    public int fetch(String name) {
        AdRequest request = findAd(name);
        if (request == null) {
            return -1;
        }
        // Each request state maps to one code; for example a request in STATE_SHOWN gives -4, and
        // any state not listed here, such as closed or expired, falls to -5.
        switch (request.getState()) {
            case AdRequest.STATE_LOADED:
                return 0;
            case AdRequest.STATE_LOADING:
                return -2;
            case AdRequest.STATE_LOAD_FAILED:
                return -3;
            case AdRequest.STATE_SHOWING:
            case AdRequest.STATE_SHOWN:
                return -4;
            default:
                return -5;
        }
    }

    public int request(String name, int width, int height) {
        // width and height are not used, so this always gives the same code as fetch.
        return fetch(name);
    }

    /** Opens the loaded ad of a position; one still loading is kept to open when the screen has focus. */
    public boolean openAd(String name, int type, int offsetY, int userCode) {
        AdRequest request = findAd(name);
        if (request == null) {
            return false;
        }
        // Only a request still loading is parked for later; a failed, showing or closed one just
        // returns false. Parking a second loading ad replaces the first.
        if (request.getState() != AdRequest.STATE_LOADED) {
            if (request.getState() == AdRequest.STATE_LOADING) {
                AdCoreHelper.getInstance().pendingAd = request;
            }
            return false;
        }
        // type and userCode are not used; offsetY is stored under KEY_GRAVITY before AdManager
        // opens the request with no ad context.
        request.putParam(AdRequest.KEY_GRAVITY, String.valueOf(offsetY));
        return AdManager.getManager().openAdInternal(request, null);
    }

    public boolean openOverlay(String name) {
        return openAd(name, 0, 0, 0);
    }

    public boolean showYsAd(String name, int cid, int x, int y) {
        // cid is passed as type and y as the offset; x is not used.
        return openAd(name, cid, y, 0);
    }

    public void showAd(AdContent content, String params) {
        if (content != null && content.getAdController() != null) {
            // The controller's params are replaced from the JSON text before the show; the boolean
            // result of showAdResult is dropped.
            content.getAdController().updateParams(RandomJsonUtils.parseJsonToMap(params));
            AdManager.getManager().showAdResult(content, null);
        }
    }

    public void closeAd(String name) {
        AdRequest request = findAd(name);
        if (request != null) {
            AdManager.getManager().hideAd(request);
        }
    }

    public void releaseAd(AdRequest adRequest) {
        AdManager.getManager().removeAd(adRequest);
    }

    /** Loads again the ads that were shown and closed or that failed, so that each position has one ready. */
    public void refresh() {
        for (AdRequest request : AdManager.getManager().getAds().values()) {
            int state = request.getState();
            // reset comes before startLoading so the request leaves its closed or failed state
            // before the adapter loads it again; a request whose plugin name matches no adapter is
            // skipped and keeps its state.
            if (state == AdRequest.STATE_CLOSED || state == AdRequest.STATE_LOAD_FAILED) {
                BaseAdAdapter adapter = AdManager.getManager().findPlugin(request.getPluginName());
                if (adapter != null) {
                    request.reset();
                    request.startLoading();
                    adapter.loadAD(request);
                }
            }
        }
    }

    public void setOverlayShowing(boolean showing) {
        overlayShowing = showing;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    // ---- lifecycle, forwarded to the plug-in host ----

    public void init() {
        AdManager manager = AdManager.getManager();
        // Loads plugins only when none are loaded and an application is attached, so after
        // applicationAttachBaseContext has loaded any adapter this does nothing; if that load
        // found none, it tries again.
        if (manager.plugins.isEmpty() && manager.getApplication() != null) {
            manager.loadPluginConfig();
            manager.loadPlugins();
        }
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        AdManager.getManager().applicationAttachBaseContext(application, context);
    }

    public void applicationOnCreate(Application application) {
        AdManager.getManager().applicationOnCreate(application);
    }

    public void activityOnCreate(Activity activity) {
        // Recorded before the AdManager call so getCurrentActivity already sees this activity
        // while the plugins handle the event.
        topActivity = new WeakReference<>(activity);
        AdManager.getManager().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        topActivity = new WeakReference<>(activity);
        // The tracker is set too, so getCurrentActivity prefers this activity until it pauses.
        ActivityTracker.getInstance().onResume(activity);
        AdManager.getManager().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        // The tracker is cleared for this activity, but topActivity keeps it, so
        // getCurrentActivity still falls back to it while paused.
        ActivityTracker.getInstance().onPause(activity);
        AdManager.getManager().activityOnPause(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so destroying a background
        // activity leaves the top one in place.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
        AdManager.getManager().activityOnDestroy(activity);
    }
}
