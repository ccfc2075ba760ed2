/*
 * Has one argument-free callback; FeedModule is handed one to report when it finishes.
 */
package app.core.ads.base.hub.finish;

public interface FinishCallback {
    void onFinish();
}
