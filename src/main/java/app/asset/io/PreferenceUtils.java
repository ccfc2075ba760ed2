/*
 * Reads and writes single values in private SharedPreferences files named by the caller. Each file
 * is reached through the application context held by AdManager, so the application must already be
 * stored there.
 */
package app.asset.io;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.runtime.AdManager;

/** Values kept in the app's named SharedPreferences files: (file, key, value). */
public final class PreferenceUtils {

    /**
     * Looks the file up on each call; Android caches the instance for each name.
     */
    public static SharedPreferences getPreferences(String file) {
        return AdManager.shared().getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key, String defaultValue) {
        return getPreferences(file).getString(key, defaultValue);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return getPreferences(file).getInt(key, defaultValue);
    }

    /**
     * apply writes asynchronously: later reads in this process see the value at once, but it may
     * not be on disk yet.
     */
    public static void putString2(String file, String key, String value) {
        getPreferences(file).edit().putString(key, value).apply();
    }

    public static void putInt2(String file, String key, int value) {
        getPreferences(file).edit().putInt(key, value).apply();
    }

    public static void putBoolean2(String file, String key, boolean value) {
        getPreferences(file).edit().putBoolean(key, value).apply();
    }
}
