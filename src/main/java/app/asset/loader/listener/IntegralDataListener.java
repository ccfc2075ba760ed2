/*
 * Declares what callers may ask of the points module: open its screen, report or fetch data, and
 * register where results are sent.
 */
package app.asset.loader.listener;

import app.core.ad.base.loader.callback.IntegralCallback;

// The optional integral (points) module (AdLoaderHolder.integralListener / integralDataListener).
public interface IntegralDataListener {
    void openIntegralActivity();
    void reportIntegral(String integralData);
    void getIntegralData();
    void setIntegralCallback(IntegralCallback callback);
}
