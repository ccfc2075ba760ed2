/*
 * Base type for modules that AppEventManager creates reflectively with newInstance and initializes
 * once with the Application.
 */
package analytics.core;

import android.app.Application;

public abstract class AppModule {
    public abstract boolean initModule(Application application);
}
