package app.asset.io;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's configuration strings (plug-in folders, config file names, ...): a properties table shipped as the
 * asset {@link #ASSET}; keys are the callers' key strings. Unknown keys read as "".
 */
public final class LocaleStrings {
    public static final String ASSET = "locale_strings.properties";

    public final Properties table = new Properties();

    public static LocaleStrings create(Context context) {
        LocaleStrings strings = new LocaleStrings();
        if (context != null) {
            try (InputStream in = context.getAssets().open(ASSET)) {
                strings.table.load(in);
            } catch (Exception e) {
                LogUtils.warnWithThrowable(ASSET, e);
            }
        }
        return strings;
    }

    public String get(String key) {
        return key == null ? "" : table.getProperty(key, "");
    }

    public String getOrDefault(String key, String defaultValue) {
        String value = get(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public String getWithFallback(String key, String defaultValue, String fallback) {
        String value = getOrDefault(key, defaultValue);
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    // The second argument is passed by callers, its use is not shown by them: the value is the table's.
    public String lookup(String key, boolean bStr) {
        return get(key);
    }

    // "true" or "1" turns a switch on.
    public boolean checkEnabled(Context context, String key) {
        String value = get(key).trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
