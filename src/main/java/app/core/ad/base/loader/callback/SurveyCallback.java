/*
 * Receives a string result, and is told separately when it closes.
 */
package app.core.ad.base.loader.callback;

public interface SurveyCallback {
    void onResult(String result);
    void onClose();
}
