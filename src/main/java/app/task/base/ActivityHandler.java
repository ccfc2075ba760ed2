/*
 * Abstract BaseTask variant whose subclasses supply start, four-string configuration, resume and
 * stop callbacks, and which holds a public Dispatcher reference.
 */
package app.task.base;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;

public abstract class ActivityHandler extends BaseTask {
    public Dispatcher dispatcher;

    public abstract void onStart();

    public abstract void onConfigure(String key, String key1, String key2, String key3);

    public abstract void onResume(AdRequest request, AdContext context);

    public abstract void onStop(AdRequest request);
}
