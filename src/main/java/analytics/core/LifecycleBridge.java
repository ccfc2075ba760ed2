/*
 * Forwards host lifecycle callbacks to the shared AppEventManager. Each callback resolves the
 * singleton and calls its matching method with the same arguments. Activity create, resume, pause
 * and destroy reach the plugins and tracker through it, application create reads the module
 * config, and init loads the module classes.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.sdk.core.base.service.lifecycle.LifecycleCallback;

@ServiceImpl
public class LifecycleBridge implements LifecycleCallback {
    @Override
    public void onActivityDestroy(Activity activity) {
        AppEventManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        AppEventManager.getInstance().activityOnPause(activity);

    }

    @Override
    public void onActivityResume(Activity activity) {

        AppEventManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onSdkInit() {
        // Only obtains the instance, which makes sure it exists; nothing is initialized here.
        AppEventManager.getInstance();
    }

    @Override
    public void onApplicationCreate(Application application) {
        AppEventManager.getInstance().applicationOnCreate(application);

    }

    @Override
    public void onActivityCreate(Activity activity) {

        AppEventManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context base) {
        AppEventManager.getInstance().applicationAttachBaseContext(application, base);

    }

    @Override
    public void init(Context context) {

        // The context is not passed on; init relies on the application stored earlier by
        // applicationOnCreate.
        AppEventManager.getInstance().init();
    }
}
