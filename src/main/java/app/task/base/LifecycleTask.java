/*
 * BaseTask subclass requiring the full create, start, pause, resume, stop and destroy callback
 * set, each given the AdRequest it acts on.
 */
package app.task.base;

import ad.base.core.AdRequest;

public abstract class LifecycleTask extends BaseTask {
    public abstract void onCreate(AdRequest request);

    public abstract void onStart(AdRequest request);

    public abstract void onPause(AdRequest request);

    public abstract void onResume(AdRequest request);

    public abstract void onStop(AdRequest request);

    public abstract void onDestroy(AdRequest request);
}
