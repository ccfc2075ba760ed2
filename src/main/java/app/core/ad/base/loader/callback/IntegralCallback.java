/*
 * Receives a string result or error, and is asked for integral data.
 */
package app.core.ad.base.loader.callback;

public interface IntegralCallback {
    void onResult(String result);
    void onError(String error);
    void getIntegralData();
}
