/*
 * Offers the same queries as the first order interface, but answers through OrderV3Callback and
 * does not inherit the state update.
 */
package app.asset.loader.listener;

import app.core.ad.base.loader.callback.OrderV3Callback;

// The optional order module, version 3 (AdLoaderHolder.orderV3Listener / orderDataV3Listener).
public interface OrderDataV3Listener {
    void openPage(String page);
    void getProdouctData();
    void getOrderData(String orderNumber);
    void getLostOrderData();
    void setOrderCallback(OrderV3Callback callback);
}
