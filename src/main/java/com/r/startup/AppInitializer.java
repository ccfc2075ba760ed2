/*
 * Abstract startup step: subclasses supply an order value and two hooks, while initialized starts
 * false and is read through isInitialized.
 */
package com.r.startup;

import android.app.Application;
import android.content.Context;

public abstract class AppInitializer {

    /**
     * @return 初始化顺序
     */
    public abstract int getOrder();

    public abstract void initialize(Application app,Context context);
    public abstract void onAppCreate(Application app);

    public boolean initialized = false;

    public final boolean isInitialized() {
        return initialized;
    }
}
