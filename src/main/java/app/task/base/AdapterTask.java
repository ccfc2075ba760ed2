/*
 * BaseTask base class in which only onStart and onDestroy must be implemented; the other request
 * callbacks do nothing by default, so subclasses override just the ones they need.
 */
package app.task.base;

import ad.base.core.AdContext;
import ad.base.core.AdRequest;

public abstract class AdapterTask extends BaseTask {
    public void onCreate(AdRequest request) {

    }

    public abstract void onStart(AdRequest request);

    public void onEvent(AdRequest request, AdContext requestContext) {

    }

    public void onPause(AdRequest request) {

    }

    public void onResume(AdRequest request) {

    }

    public void onStop(AdRequest request) {

    }

    public abstract void onDestroy(AdRequest request);

    public void onRelease(AdRequest request) {

    }
}
