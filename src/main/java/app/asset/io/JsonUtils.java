/*
 * Null-tolerant readers built on JSONObject's opt methods.
 */
package app.asset.io;

import org.json.JSONObject;

/** JSON fields with a default for absent ones. */
public final class JsonUtils {

    /**
     * A null object gives the default, and optString also gives it when the key is missing.
     */
    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        return json == null ? defaultValue : json.optString(key, defaultValue);
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }
}
