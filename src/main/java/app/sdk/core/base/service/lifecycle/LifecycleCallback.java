/*
 * Declares the callbacks a registered service gets from the host: application attach and create,
 * activity create, resume, pause and destroy, init with a context, and onSdkInit.
 */
package app.sdk.core.base.service.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Application and activity lifecycle handed to a registered service.
 */
public interface LifecycleCallback {
    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);

    void onSdkInit();

    void onApplicationCreate(Application application);

    void onActivityCreate(Activity activity);

    void onApplicationAttachBaseContext(Application application, Context base);

    void init(Context context);
}
