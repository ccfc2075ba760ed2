/*
 * The version 3 form of the order state update, taking a JSON string.
 */
package app.asset.loader.listener;

public interface OrderStateListenerV3 {
    void updateOrderState(String jsonStr);
}
