/*
 * Looks up string values through AndroidUtils.getMetaDataString, each method trying one decoded
 * key first and then a second decoded key that withPrefix prefixes with AppConstants.keyName.
 * TextUtils.isEmpty treats null and "" alike, so either one triggers the fallback lookup.
 */
package app.asset.io;

import android.content.Context;
import android.text.TextUtils;

import app.constants.AppConstants;
import app.text.StringDecoder;
import app.text.TextDecoder;

public class AppInfo {
    public static String getMetaValue(Context context) {
        String value = AndroidUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 133));
        if (TextUtils.isEmpty(value)) {
            value = AndroidUtils.getMetaDataString(context, withPrefix(StringDecoder.decode(new byte[]{}, 229)));
        }
        return value;
    }

    public static String withPrefix(String s) {
        return AppConstants.keyName + s;
    }

    public static String getMetaValueOrDefault(Context context) {
        String value = AndroidUtils.getMetaDataString(context, TextDecoder.decode(new byte[]{}, 109));
        if (TextUtils.isEmpty(value)) {
            value = AndroidUtils.getMetaDataString(context, withPrefix(TextDecoder.decode(new byte[]{}, 1)));
        }
        // If both lookups come up empty, a decoded default is returned, so this method and
        // getMetaValueOrFallback never return null or "", while getMetaValue can.
        return TextUtils.isEmpty(value) ? StringDecoder.decode(new byte[]{}, 167) : value;
    }

    public static String getMetaValueOrFallback(Context context) {
        String value = AndroidUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 158));
        if (TextUtils.isEmpty(value)) {
            value = AndroidUtils.getMetaDataString(context, withPrefix(TextDecoder.decode(new byte[]{}, 203)));
        }

        return TextUtils.isEmpty(value) ? StringDecoder.decode(new byte[]{}, 68) : value;
    }
}
