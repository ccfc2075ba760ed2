/*
 * Relays each FileNameUtils callback to the PluginManager singleton: application and activity
 * lifecycle calls, initialization and custom events, each mapped to one manager method. The class
 * keeps no state of its own, so call order and any buffering are governed by PluginManager.
 */
package app.sdk.stats;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cf.plugin.PluginManager;
import com.razerdp.annotations.modules.ServiceImpl;

import app.sdk.api.base.service.lifecycle.FileNameUtils;

import java.util.HashMap;

/**
 * 将生命周期与事件回调转发给 PluginManager。
 */
@ServiceImpl
public class BelvaVexImpl implements FileNameUtils {


    @Override
    public void onActivityDestroy(Activity act) {
        PluginManager.getInstance().activityOnDestroy(act);
    }

    @Override
    public void onActivityPause(Activity act) {
        PluginManager.getInstance().activityOnPause(act);
    }

    @Override
    public void onActivityResume(Activity act) {
        PluginManager.getInstance().activityOnResume(act);
    }

    @Override
    public void warmUp() {
        // Only obtains the singleton, so it is created before the other callbacks arrive.
        PluginManager.getInstance();
    }

    @Override
    public void onApplicationCreate(Application app) {
        PluginManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityCreate(Activity act) {
        PluginManager.getInstance().activityOnCreate(act);
    }
    @Override
    public void onApplicationAttachBaseContext(Application app,Context base) {
        PluginManager.getInstance().applicationAttachBaseContext(app,base);
    }

    @Override
    public void init(Context context) {
        // Unlike the ad-side overlay service, the context is passed through to the manager here.
        PluginManager.getInstance().init(context);
    }

    @Override
    public void onEvent(Context ctx, String evt, HashMap<String, String> data) {
        // The event id and data map are handed over exactly as received, with no device fields
        // added.
        PluginManager.getInstance().event(ctx, evt, data);
    }
}
