/*
 * Connects the AdListener lifecycle to the ActivityOverlayManager singleton, forwarding each
 * application and activity callback one-to-one to the matching manager method. The class is marked
 * @ServiceImpl and keeps no state of its own, so call order is governed by the manager.
 */
package app.sdk.ad.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ad.base.core.ActivityOverlayManager;
import app.sdk.api.base.service.lifecycle.AdListener;

@ServiceImpl
public class StatsServiceImpl implements AdListener {


    @Override
    public void onActivityDestroy(Activity activity) {
        ActivityOverlayManager.getInstance().onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        ActivityOverlayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        ActivityOverlayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void warmUp() {
        // Only obtains the singleton, forcing it to be created ahead of the first real callback.
        ActivityOverlayManager.getInstance();
    }

    @Override
    public void onApplicationCreate(Application app) {
        ActivityOverlayManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityCreate(Activity act) {
        ActivityOverlayManager.getInstance().activityOnCreate(act);
    }
    @Override
    public void onApplicationAttachBaseContext(Application app,Context base) {
        ActivityOverlayManager.getInstance().applicationAttachBaseContext(app,base);
    }

    @Override
    public void init(Context context) {
        // The context argument is not passed on; the manager's init takes no arguments.
        ActivityOverlayManager.getInstance().init();
    }
}
