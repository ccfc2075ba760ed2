/*
 * Declares the callbacks a service gets from the host: application attach and create, activity
 * create, resume, pause and destroy, init with a context, and warmUp.
 */
package app.sdk.api.base.service.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Application and activity lifecycle handed to a registered service.
 */
public interface AdListener {
    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);

    void warmUp();

    void onApplicationCreate(Application app);

    void onActivityCreate(Activity activity);

    void onApplicationAttachBaseContext(Application app, Context base);

    void init(Context context);
}
