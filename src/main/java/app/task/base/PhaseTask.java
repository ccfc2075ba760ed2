package app.task.base;

import app.ad.core.model.AdRequest;

public abstract class PhaseTask extends BaseTask {
    public abstract void onStart(AdRequest request);

    public abstract void onPause(AdRequest request);

    public abstract void onStop(AdRequest request);
}
