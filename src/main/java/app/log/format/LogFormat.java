/*
 * Mutable holder for connect, read and write timeouts, each defaulting to 60, plus an
 * insertion-ordered map of string extras. The timeout setters return this so calls can be chained,
 * and the extras accessors work on the live map.
 */
package app.log.format;

import java.util.LinkedHashMap;
import java.util.Map;

import shared.text.codec.strings.IntentKeys.StringDecoder;
import shared.text.codec.strings.IntentKeys.StringDecoder2;

public class LogFormat {
    public int connectTimeout = 60;
    public int readTimeout = 60;
    public int writeTimeout = 60;

    public Map<String, String> extras = new LinkedHashMap<>();

    public LogFormat setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public LogFormat setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public LogFormat setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    /**
     * A null map is ignored and the current map is kept; a non-null map is stored by reference,
     * not copied.
     */
    public void setExtras(Map<String, String> extras) {
        if (extras != null) {
            this.extras = extras;
        }
    }

    @Override
    public String toString() {
        // Joins the fields with resolved label strings; the default LinkedHashMap prints its
        // extras in insertion order.
        return StringDecoder.resolveString(new byte[]{}, 102) + connectTimeout + StringDecoder.resolveString(new byte[]{}, 40) + extras + StringDecoder2.resolveString(new byte[]{}, 47) + readTimeout + StringDecoder.resolveString(new byte[]{}, 74) + writeTimeout + "}";
    }
}
