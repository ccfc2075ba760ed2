/*
 * Holds SDK-wide state as a component obtained through ComponentFactory, and relays application
 * and activity lifecycle calls. The application hooks record the app and pass it on to
 * ServiceRouter. attachBaseContext initializes KvStore before the router call, so the store is set
 * up by the time routed services receive that call. The activity create and resume hooks record
 * the activity as current before dispatching to ServiceRouter and AgentManager. init starts
 * ServiceRouter with the stored application, which is still null if neither application hook has
 * run.
 */
package app.ads.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solbelix.agent.AgentManager;

import app.asset.io.KvStore;
import app.core.base.ComponentFactory;
import app.log.printer.LoggerManager;
import sdk.ad.base.common.router.ServiceRouter;

/**
 * Run-time state of the SDK: the application, the activity in front, the debug switch and whether
 * {@link AppInitializer#start} has run. Hands the lifecycle to the registered lifecycle services (ServiceRouter) and
 * the activity lifecycle to the social agents (AgentManager).
 */
public final class AdManager extends ComponentFactory {
    public Application application;
    public Activity currentActivity;
    public boolean initialized = false;

    public static AdManager shared() {
        return (AdManager) ComponentFactory.getInstance(AdManager.class);
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        KvStore.init(app);
        ServiceRouter.applicationAttachBaseContext(app, base);
    }

    public void applicationOnCreate(Application app) {
        application = app;
        ServiceRouter.applicationOnCreate(app);
    }

    public void activityOnCreate(Activity activity) {
        currentActivity = activity;
        ServiceRouter.activityOnCreate(activity);
        AgentManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        currentActivity = activity;
        ServiceRouter.activityOnResume(activity);
        AgentManager.getInstance().activityOnResume(activity);
    }

    /**
     * currentActivity is left unchanged on pause, so getCurrentActivity can still return a paused
     * screen.
     */
    public void activityOnPause(Activity activity) {
        ServiceRouter.activityOnPause(activity);
        AgentManager.getInstance().activityOnPause(activity);
    }

    /**
     * The flag is set before routing, so isInitialized reads true even if ServiceRouter.init
     * throws.
     */
    public void init() {
        initialized = true;
        ServiceRouter.init(application);
    }

    public boolean isInitialized() {
        return initialized;
    }

    // Switches the ad plug-in host on or off.
    public void setAdEnabled(boolean enabled) {
        // Fully qualified because this class shares the simple name AdManager.
        ad.base.core.AdManager.getManager().setEnabled(enabled);
    }

    public void setDebuggable(boolean debuggable) {
        LoggerManager.getInstance().setEnabled(debuggable);
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getActivity() {
        return currentActivity;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns the application rather than an activity, so an activity started from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public Context getContext() {
        return application;
    }

    public ReportConfig getConfig() {
        return AppInitializer.getRegistry();
    }

    /**
     * null until one of the application hooks has stored the application.
     */
    public SharedPreferences getPrefs() {
        return application == null ? null : PreferenceManager.getDefaultSharedPreferences(application);
    }
}
