/*
 * Random size helpers and a flat JSON-to-map parser. The scaling methods pick a bounded random int
 * around an input value through randomInRange. parseJsonToMap turns the top-level keys of a JSON
 * object into string pairs.
 */
package app.autotest.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomJsonUtils {


    /**
     * Description:随机减少的尺寸（85%~99%）
     */
    public static int randomScaledDown(int origValue) {
        // Bounds truncate toward zero, so 200 gives 170 to 198, and 99% itself is never returned
        // because the upper bound is exclusive. An input of 1 makes both bounds 0, so the result
        // is 0.
        int minValue = (int) (origValue * 0.85);
        int maxValue = (int) (origValue * 0.99);
        return randomInRange(minValue, maxValue);
    }

    /**
     * Description:随机增加的尺寸（120%~150%）
     */
    public static int randomScaledUp(int origValue) {
        int minValue = (int) (origValue * 1.2);
        int maxValue = (int) (origValue * 1.5);
        return randomInRange(minValue, maxValue);
    }


    /**
     * 生成范围内随机值
     **/
    public static int randomInRange(int min, int max) {

        // The result lies in [min, max). When max is not above min, equal bounds included, 0 is
        // returned instead of min.
        if (max > min) {
            Random rd = new Random();
            return rd.nextInt(max - min) + min;
        }
        return 0;
    }

    /**
     * Description:把json转成map
     **/
    public static HashMap<String, String> parseJsonToMap(String jsonRs) {
        HashMap<String, String> adAttributeMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(jsonRs)) {
                JSONObject object = new JSONObject(jsonRs);
                JSONArray names = object.names();
                //取出keys
                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        // Every value is read with getString, so numbers, booleans and nested
                        // objects or arrays are stored as their string form.
                        adAttributeMap.put(names.getString(i), object.getString(names.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error is printed and swallowed, so malformed input yields the entries read
            // so far, possibly none. Null or empty input yields an empty map.
            e.printStackTrace();
        }
        return adAttributeMap;
    }
}
