package app.core.ads.base.hub.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** An optional ad module driven by the app's lifecycle (plug-in point, filled from outside this code base). */
public interface AppLifecycle {
    void init(Context context);

    void attachBaseContext(Application application, Context base);

    void onApplicationCreate(Application application);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void prepare();
}
