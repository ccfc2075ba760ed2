/*
 * Receives an order's result, error data, error message or detail, all as strings.
 */
package app.core.ad.base.loader.callback;

public interface OrderCallback {
    void onResult(String resultData);
    void onError(String errorData);
    void onErrorMessage(String errorMsg);
    void onDetail(String resultData);
}
