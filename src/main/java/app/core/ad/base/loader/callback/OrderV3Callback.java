/*
 * Has the same four string callbacks as OrderCallback: result, error data, error message and
 * detail.
 */
package app.core.ad.base.loader.callback;

public interface OrderV3Callback {
    void onResult(String resultData);
    void onError(String errorData);
    void onErrorMessage(String errorMsg);
    void onDetail(String resultData);
}
