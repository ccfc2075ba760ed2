/*
 * Forwards a host activity's lifecycle calls into a LifecycleRegistry and into AppInitializer, so
 * that a class that is not itself a lifecycle owner can still expose a Lifecycle. onCreate also
 * starts stats reporting, applies fullscreen and notifies the foreground monitor. Regaining window
 * focus may show a pending ad. The registry must be set, by the owner constructor or by
 * setRegistry, before any event method that uses it; otherwise those calls throw
 * NullPointerException.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ad.base.core.AdCoreHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.ads.runtime.AppInitializer;
import app.ads.runtime.StatsReporter;
import app.core.user.AppConfig;

public class LifecycleHelper {
    public LifecycleRegistry registry;
    public void prepare(){

    }
    public LifecycleHelper(LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
    }

    public LifecycleHelper() {
    }

    public void onPause(Activity activity) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        AppInitializer.onActivityRestart(activity);
    }

    public void onResume(Activity activity) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        AppInitializer.onActivityStart(activity);
    }


    public void setRegistry(LifecycleRegistry registry) {
        this.registry = registry;
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    /**
     * Intent and activity-result calls skip the registry and go only to AppInitializer.
     */
    public void onNewIntent(Activity activity, Intent intent) {
        AppInitializer.onNewIntent(activity, intent);
    }

    /**
     * Stop, start and destroy reach only the registry; no other component is told.
     */
    public void onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
    public void onActivityResult(Activity activity , int requestCode, int resultCode, Intent data){
        AppInitializer.onActivityResult(activity,requestCode,resultCode,data);
    }
    public void onWindowFocus(boolean hasFocus) {
        int hideAdFlag = GameCyveVia.getInstance().getHideAdFlag();
        // A flag of 1 suppresses showing the pending ad when focus returns
        if (hasFocus && hideAdFlag != 1) {
            AdCoreHelper.getInstance().showPendingAd();
        }
    }

    public void onCreate(Bundle bundle, Activity activity) {
        // The registry moves to CREATED before the other start-up calls run.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        AppInitializer.onActivityIdle(activity);
        StatsReporter.start(4);
        AppConfig.getInstance().applyFullscreen(activity);
        AppForegroundMonitor.getInstance().onActivityCreated(activity);
    }

    public void onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onStart() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

}
