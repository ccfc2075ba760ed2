/*
 * Holds an ad source as a string map filled by the copying constructor or by validate. The getters
 * read the plug-in name, source id, app id and app key under the AdRequest key constants, and give
 * an empty string when a key is absent.
 */
package ad.base.core;

import android.text.TextUtils;

import app.autotest.util.RandomJsonUtils;

import java.util.HashMap;

/** An ad source (network account) the engine activates: the plug-in it is for and its ids. */
public class AdSource {
    public final HashMap<String, String> data = new HashMap<>();

    public AdSource() {
    }

    public AdSource(HashMap<String, String> data) {
        if (data != null) {
            this.data.putAll(data);
        }
    }

    /**
     * Accepts the JSON only when it parses to a map with a non-empty plug-in value; then its
     * entries are merged over the existing data, so repeated keys take the new value. A rejected
     * input leaves data unchanged.
     */
    public boolean validate(String json) {
        HashMap<String, String> map = RandomJsonUtils.parseJsonToMap(json);
        if (map == null || TextUtils.isEmpty(map.get(AdRequest.KEY_PLUGIN))) {
            return false;
        }
        data.putAll(map);
        return true;
    }

    public String getPluginName() {
        return value(AdRequest.KEY_PLUGIN);
    }

    public String getSourceId() {
        return value(AdRequest.KEY_SOURCE);
    }

    public String getAppId() {
        return value(AdRequest.KEY_APP_ID);
    }

    public String getAppKey() {
        return value(AdRequest.KEY_APP_KEY);
    }

    /**
     * Returns the live map itself, so a caller's changes show up in every getter.
     */
    public HashMap<String, String> getData() {
        return data;
    }

    private String value(String key) {
        String value = data.get(key);
        return value != null ? value : "";
    }
}
