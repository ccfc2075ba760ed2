package app.config.xml;

import java.util.HashMap;

/**
 * One pay order and its result, kept as string pairs so it travels as a map (to the native host, between plug-ins).
 */
public class SettingsConfig {
    public static final String KEY_PAY_ID = "payId";
    public static final String KEY_PRICE = "price";
    public static final String KEY_PRICE_TEXT = "priceText";
    public static final String KEY_NAME = "name";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_EXTRA = "extra";
    /** The key GameCyveVia.orderPay(HashMap) gives the game's order its pay type under. */
    public static final String KEY_PAY_TYPE = lib.strings.StringDecoder.decode(new byte[]{}, 123);
    public static final String KEY_VERSION = "version";
    public static final String KEY_CODE = "code";
    public static final String KEY_DESC = "desc";
    public static final String KEY_MESSAGE = "message";

    /** Result codes a plug-in sets: paid, failed, cancelled (status 0, 1, 2); anything else counts as failed. */
    public static final int CODE_PAID = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_CANCELLED = 2;

    public HashMap<String, String> values = new HashMap<String, String>();

    public SettingsConfig() {
    }

    public SettingsConfig(HashMap<String, String> map) {
        if (map != null) {
            values.putAll(map);
        }
    }

    public static HashMap<String, String> toMap(SettingsConfig config) {
        return new HashMap<String, String>(config.values);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    public Integer getInt(String key) {
        try {
            return Integer.valueOf(values.get(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Integer getIndex() {
        return getInt(KEY_PAY_ID);
    }

    public Integer getCount() {
        return getInt(KEY_PRICE);
    }

    public String getScale() {
        return values.get(KEY_PRICE_TEXT);
    }

    public String getLabel() {
        return values.get(KEY_NAME);
    }

    public String getHint() {
        return values.get(KEY_ORDER_ID);
    }

    public String getBody() {
        return values.get(KEY_ORDER_ID);
    }

    public String getExtra() {
        return values.get(KEY_EXTRA);
    }

    public Integer getLevel() {
        return getInt(KEY_PAY_TYPE);
    }

    public void setLevel(int payType) {
        put(KEY_PAY_TYPE, payType);
    }

    public void setVersion(int version) {
        put(KEY_VERSION, version);
    }

    /** The order's billing point (the pay id GameCyveVia hands the game with each result); 0 when none. */
    public int getCode() {
        Integer payId = getIndex();
        return payId == null ? 0 : payId;
    }

    /** Sets the result code (see {@link #getStatus}). */
    public void setCode(int code) {
        put(KEY_CODE, code);
    }

    /** The result code as paid, failed or cancelled; none or any other code counts as failed. */
    public int getStatus() {
        Integer code = getInt(KEY_CODE);
        return code != null && (code == CODE_PAID || code == CODE_CANCELLED) ? code : CODE_FAILED;
    }

    public String getDesc() {
        return values.get(KEY_DESC);
    }

    public String getMessage() {
        return values.get(KEY_MESSAGE);
    }
}
