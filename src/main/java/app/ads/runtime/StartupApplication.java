/*
 * Application subclass that hands the base-context and onCreate lifecycle steps to AppInitializer,
 * each only after the superclass call, so the context is attached first.
 */
package app.ads.runtime;

import android.app.Application;
import android.content.Context;

public class StartupApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.onCreate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
