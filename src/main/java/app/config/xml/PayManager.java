package app.config.xml;

import android.app.AlertDialog;
import android.content.Context;

import com.cyvevia.R;
import com.plugin.base.PluginBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.asset.io.LogUtils;
import core.util.text.codec.strings.StringDecoder;
import core.util.text.codec.strings.TextDecoder;

/**
 * The game's pay calls: an order for a billing point of the fee list, handed to the pay plug-ins by SdkManager;
 * the current order and the reported orders kept for the game.
 */
public class PayManager {
    private static final String TAG = "PayManager";

    private static PayManager instance = null;

    /** The order being paid. */
    public HashMap<String, String> orderTempInfo = new HashMap<String, String>();
    /** Reported orders' parameters, by order id. */
    public HashMap<String, HashMap<String, String>> payMap = new HashMap<String, HashMap<String, String>>();

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /** The fee list: the billing points of the default pay plug-in's config. */
    public XmlConfig getDefaultFeeInfo() {
        PluginBase plugin = SdkManager.getSdk().getDefaultChannel();
        return plugin == null ? null : plugin.getSession();
    }

    public void orderPay(int payId) {
        orderPay(payId, getDefaultPayType(), 0, null);
    }

    public void orderPay(int payId, int payType) {
        orderPay(payId, payType, 0, null);
    }

    public void orderPay(int payId, String extra) {
        orderPay(payId, getDefaultPayType(), 0, extra);
    }

    public void orderPay(int payId, int payType, String extra) {
        orderPay(payId, payType, 0, extra);
    }

    /** A price above 0 replaces the billing point's. */
    public void orderPay(int payId, int payType, int price, String extra) {
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_PAY_ID, payId);
        order.setLevel(payType);
        if (price > 0) {
            order.put(SettingsConfig.KEY_PRICE, price);
        }
        order.put(SettingsConfig.KEY_EXTRA, extra);
        startOrder(order);
    }

    public void orderPay(int payId, int costType, int payType, String orderUid, String outTradeNo, int tradeAmount,
                         String timestamp, String paymentMode, String productId) {
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_PAY_ID, payId);
        order.put("costType", costType);
        order.setLevel(payType);
        order.put("orderUid", orderUid);
        if (outTradeNo != null && outTradeNo.length() > 0) {
            order.put(SettingsConfig.KEY_ORDER_ID, outTradeNo);
        }
        if (tradeAmount > 0) {
            order.put(SettingsConfig.KEY_PRICE, tradeAmount);
        }
        order.put("timestamp", timestamp);
        order.put("paymentMode", paymentMode);
        order.put(SettingsConfig.KEY_EXTRA, productId);
        startOrder(order);
    }

    /** The order for the channel picked in PayChooserPlugin's dialog, read under the keys the chooser writes. */
    public void orderPay(Map<String, Object> orderInfo) {
        SettingsConfig order = new SettingsConfig();
        order.put(SettingsConfig.KEY_PAY_ID, orderInfo.get(StringDecoder.resolveString(new byte[] {}, 171)));
        order.put(SettingsConfig.KEY_PRICE, orderInfo.get(StringDecoder.resolveString(new byte[] {}, 231)));
        order.put(SettingsConfig.KEY_NAME, orderInfo.get(TextDecoder.decodeText(new byte[] {}, 76)));
        order.put(SettingsConfig.KEY_PAY_TYPE, orderInfo.get(TextDecoder.decodeText(new byte[] {}, 210)));
        order.put(SettingsConfig.KEY_ORDER_ID, orderInfo.get(StringDecoder.resolveString(new byte[] {}, 17)));
        startOrder(order);
    }

    /** The game's own order map is kept in the pay map under the order's id, where the pay-result reports read it. */
    public void orderPayTJ(HashMap<String, String> params) {
        SettingsConfig order = new SettingsConfig(params);
        putPayMap(giveOrderId(order), params);
        startOrder(order);
    }

    /** Gives an order without an id a new one; answers the order's id. */
    private String giveOrderId(SettingsConfig order) {
        if (order.getHint() == null) {
            order.put(SettingsConfig.KEY_ORDER_ID, UUID.randomUUID().toString().replace("-", ""));
        }
        return order.getHint();
    }

    /**
     * Fills the order from its billing point and hands it to SdkManager; an unknown billing point fails the order.
     */
    public void startOrder(SettingsConfig order) {
        Integer payId = order.getIndex();
        XmlConfig feeInfo = getDefaultFeeInfo();
        XmlConfig.Item item = payId == null || feeInfo == null ? null : feeInfo.findItemByKey(payId);
        giveOrderId(order);
        if (item == null) {
            LogUtils.warn(TAG, "no billing point " + payId);
            order.setCode(SettingsConfig.CODE_FAILED);
            SdkManager.getSdk().handleOrderResult(order);
            return;
        }
        if (order.getCount() == null) {
            order.put(SettingsConfig.KEY_PRICE, item.getValue());
        }
        order.put(SettingsConfig.KEY_PRICE_TEXT, String.format("%.2f", order.getCount() / 100.0));
        order.put(SettingsConfig.KEY_NAME, item.getLabel());
        orderTempInfo = SettingsConfig.toMap(order);
        SdkManager.getSdk().payOrder(order);
    }

    public HashMap<String, String> getOrderTempInfo() {
        return orderTempInfo;
    }

    public void clearOrderTempInfo() {
        orderTempInfo.clear();
    }

    public HashMap<String, String> getPayGiftParam(String orderId, boolean remove) {
        return remove ? payMap.remove(orderId) : payMap.get(orderId);
    }

    public void putPayMap(String orderId, HashMap<String, String> params) {
        payMap.put(orderId, params);
    }

    /** Answers the order's last result through the order listener; an order never reported counts as failed. */
    public void checkOrderId(String orderId) {
        SettingsConfig result = SdkManager.getSdk().orderResults.get(orderId);
        if (result == null) {
            result = new SettingsConfig();
            result.put(SettingsConfig.KEY_ORDER_ID, orderId);
            result.setCode(SettingsConfig.CODE_FAILED);
        }
        SdkManager.getSdk().notifyOrderResult(result);
    }

    public void showPayFailDialog(Context context, SettingsConfig result) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.p_pay_failed)
                .setMessage(result.getDesc())
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        SdkManager.getSdk().dialog = dialog;
    }

    public void setPayResultCallback(SdkManager.ChannelListener listener) {
        SdkManager.getSdk().setChannelListener(listener);
    }

    public void setGameExitCallback(Runnable callback) {
        SdkManager.getSdk().exitCallback = callback;
    }

    public int getDefaultPayType() {
        return SdkManager.getSdk().getDefaultPayType();
    }

    public int getMarketType() {
        return SdkManager.getSdk().getMarketType();
    }

    public boolean isMoreGame() {
        return SdkManager.getSdk().isMoreGame();
    }

    public void openMoreGame() {
        SdkManager.getSdk().openMoreGame();
    }

    public boolean isExitGame() {
        return SdkManager.getSdk().isExitGame();
    }

    public void openExitGame() {
        SdkManager.getSdk().openExitGame();
    }

    public boolean openAppraise() {
        return SdkManager.getSdk().openAppraise();
    }

    public boolean openMarket(String packageName) {
        return SdkManager.getSdk().openMarket(packageName);
    }
}
