/*
 * Adds page, product, order and lost-order queries on top of the inherited order state update,
 * with results going to the registered OrderCallback.
 */
package app.asset.loader.listener;

import app.core.ad.base.loader.callback.OrderCallback;

// The optional order module (AdLoaderHolder.orderListener / orderDataListener).
public interface OrderDataListener extends OrderStateListener {
    void openPage(String page);
    void getProdouctData();
    void getOrderData(String orderNumber);
    void getLostOrderData();
    void setOrderCallback(OrderCallback callback);
}
