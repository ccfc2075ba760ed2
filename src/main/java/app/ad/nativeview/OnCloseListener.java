/*
 * Callback that closeAd invokes after detaching the view, before notifying the request.
 */
package app.ad.nativeview;

public interface OnCloseListener {
    void onClose();
}
