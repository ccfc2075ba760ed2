/*
 * Wraps one MMKV instance, opened by mmkvId through getMMKV, behind static typed get and put
 * methods. init must run first. It initializes MMKV when no root directory is set and migrates
 * older stored data, guarded by stored markers. It then initializes LaunchTimeTracker, which
 * itself reads and writes through this store.
 */
package app.asset.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.text.StringDecoder;
import app.text.TextDecoder;

/**
 * Key-value store backed by an MMKV instance; call {@link #init(Context)} before use.
 */
public final class KvStore {
    private static boolean initialized = false;

    private KvStore() {
    }

    /**
     * Runs only when a stored int is 0 and a stored boolean is false. If the default MMKV instance
     * holds 0 under its first key, only a version code is copied from it. Otherwise the whole
     * named SharedPreferences file is imported. A boolean marker is written after either branch.
     */
    private static void migrateLegacyPrefs(final Context context) {
        if (0 == getInt(StringDecoder.decode(new byte[]{}, 164), 0) &&
                !getBoolean(TextDecoder.decode(new byte[]{}, 244), false)) {
            if (0 == MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 45), 0)) {
                final int versionCode = MMKV.defaultMMKV().getInt(TextDecoder.decode(new byte[]{}, 114), 0);
                putInt(StringDecoder.decode(new byte[]{}, 131), versionCode);
            } else {
                SharedPreferences pref = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 105), Context.MODE_PRIVATE);
                getMMKV().importFromSharedPreferences(pref);
            }
            putBoolean(StringDecoder.decode(new byte[]{}, 135), true);
        }
    }

    // Undoes the chained XOR: each byte is XORed with its predecessor, the first with the key.
    private static byte[] xorDecode(byte[] b, Integer integer) {
        // Walks from the end toward the start so each b[i - 1] still holds its encoded value when
        // used. The given array is changed in place and returned.
        for(int i = b.length - 1; i > 0; i--){
            b[i] = (byte) (b[i] ^ b[i - 1]);
        }

        if (b.length > 0) {
            b[0] = (byte) (b[0] ^ integer);
        }
        return b;
    }
    private static final String mmkvId = new String(xorDecode(new byte[]{}, 29));

    public static void clear() {
        getMMKV().clearAll();
    }

    public static boolean contains(String key) {
        return getMMKV().contains(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getMMKV().getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return getMMKV().getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getMMKV().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getMMKV().getLong(key, defValue);
    }

    public static MMKV getMMKV() {
        // Mode 2 is MMKV's multi-process mode, which lets several processes of the app share this
        // file.
        return MMKV.mmkvWithID(mmkvId, 2);
    }

    public static String getString(String key, String defValue) {
        return getMMKV().getString(key, defValue);
    }

    public static void init(Context context) {
        // The flag skips MMKV setup and migration on repeat calls, but the launch tracker is still
        // re-initialized on every call.
        if (!initialized) {
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        LaunchTimeTracker.shared().init();
        initialized = true;
    }

    public static void putBoolean(String key, boolean val) {
        getMMKV().putBoolean(key, val);
    }

    public static void putFloat(String key, float val) {
        getMMKV().putFloat(key, val);
    }

    public static void putInt(String key, int val) {
        getMMKV().putInt(key, val);
    }

    public static void putLong(String key, long val) {
        getMMKV().putLong(key, val);
    }

    public static void putString(String key, String val) {
        getMMKV().putString(key, val);
    }

    public static void remove(String key) {
        getMMKV().remove(key);
    }
}
