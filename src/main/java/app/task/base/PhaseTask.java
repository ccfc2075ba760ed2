/*
 * BaseTask subclass requiring only start, pause and stop callbacks for an AdRequest.
 */
package app.task.base;

import ad.base.core.AdRequest;

public abstract class PhaseTask extends BaseTask {
    public abstract void onStart(AdRequest request);

    public abstract void onPause(AdRequest request);

    public abstract void onStop(AdRequest request);
}
