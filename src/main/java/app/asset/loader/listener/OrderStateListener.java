/*
 * Receives an order state change as a JSON string.
 */
package app.asset.loader.listener;

public interface OrderStateListener {
    void updateOrderState(String jsonStr);
}
