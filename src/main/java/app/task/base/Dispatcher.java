/*
 * Abstract starter that takes an AdSource and reports back through the two-method Callback; ready
 * starts false.
 */
package app.task.base;

import ad.base.core.AdSource;

public abstract class Dispatcher {
    public boolean ready = false;
    public abstract void start(AdSource request, Callback callback);

    public interface Callback {
        void onInitSuccess();
        void onFinish();
    }
}
