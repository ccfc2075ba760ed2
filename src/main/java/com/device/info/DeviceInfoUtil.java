/*
 * Collects device, app, network and battery values for the SDK and the game, and keeps a few
 * values of its own in a private preferences file. Every method reaches Android through context(),
 * so AdManager must already hold a context before any call. The three manifest ids are cached in
 * static fields and loaded lazily by init(). Most device readers turn a missing service, a null
 * value or a thrown exception into "" (or 0/-1), so callers get a value rather than an exception.
 */
package com.device.info;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

import app.ads.runtime.AdManager;
import app.asset.io.AesCipher;
import app.asset.io.AppInfo;
import app.asset.io.Md5Util;
import app.loader.DeviceIdentity;
import app.telephony.storage.TelephonyUtils;

/**
 * Device, app and channel values for the SDK and the game. Ids come from the manifest meta-data
 * ({@link AppInfo}), device values from the Android services, stored values from this class's
 * SharedPreferences file ("" until something stores them).
 */
public final class DeviceInfoUtil {
    /**
     * Name of the preferences file behind stored(), getConfigState and getUuid; renaming it loses
     * every value already saved, including the generated uuid.
     */
    public static final String PREFS = "device_info";

    /**
     * Null until init() runs; each getter below calls init() while its own field is still null.
     */
    public static String channelId;
    public static String appKey;
    public static String channel;

    /**
     * Every other method depends on this; a null context from AdManager fails at the first call
     * made on it.
     */
    public static Context context() {
        return AdManager.shared().getContext();
    }

    public static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" both for a key never written and for one stored as "", so callers cannot tell the
     * two apart.
     */
    public static String stored(String key) {
        return prefs().getString(key, "");
    }

    // Reads the app's ids from the manifest once.
    public static void init() {
        Context ctx = context();
        channelId = AppInfo.getMetaValue(ctx);
        appKey = AppInfo.getMetaValueOrDefault(ctx);
        channel = AppInfo.getMetaValueOrFallback(ctx);
    }

    public static String getChannelId() {
        if (channelId == null) {
            init();
        }
        return channelId;
    }

    public static String getAppKey() {
        if (appKey == null) {
            init();
        }
        return appKey;
    }

    public static String getOrBuildChannel() {
        if (channel == null) {
            init();
        }
        return channel;
    }

    // The signing secret handed out by the library (stored, not shipped).
    public static String getLibraryVersion() {
        return stored("library_version");
    }

    public static String getLibraryToken() {
        return stored("library_token");
    }

    public static String getLsn() {
        return stored("lsn");
    }

    public static String getBuyUserId() {
        return stored("buy_user_id");
    }

    public static String getStoredOaid() {
        return stored("oaid");
    }

    public static String getStoredImei() {
        return stored("imei");
    }

    public static String getExtraId() {
        return stored("extra_id");
    }

    public static String getExtraParam() {
        return stored("extra_param");
    }

    public static String getBaseParam() {
        return stored("base_param");
    }

    /**
     * 0 until setConfigState has stored a value.
     */
    public static int getConfigState() {
        return prefs().getInt("config_state", 0);
    }

    public static void setConfigState(int state) {
        // apply() updates the in-memory prefs at once and writes to disk in the background.
        prefs().edit().putInt("config_state", state).apply();
    }

    // A random id made on first use and kept.
    public static String getUuid() {
        // The first call generates and stores the id, and later calls read it back; two first
        // calls racing on separate threads can each store a different id, and the last write wins.
        String uuid = stored("uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = TelephonyUtils.generateUuid();
            prefs().edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    // The device id the loader derives and keeps (IMEI, else hardware/SIM/serial fallbacks).
    public static String getDeviceUniqueId() {
        return DeviceIdentity.getInstance().getDeviceId();
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can read as null, which is mapped to "".
        return id == null ? "" : id;
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = context().getApplicationInfo();
        // String.valueOf turns the CharSequence label into a String.
        return String.valueOf(context().getPackageManager().getApplicationLabel(info));
    }

    public static String getVersionName() {
        try {
            // Flags 0 ask for no extra package data; an exception such as NameNotFoundException
            // gives "".
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static String getBootTime() {
        // Wall-clock time of boot: for example, now 1,000,000 ms minus 400,000 ms since boot gives
        // "600000". Changing the system clock moves this value.
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            // Both getDeviceId and getSubscriberId below can throw SecurityException; the catch
            // turns that into "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // no READ_PHONE_STATE, or not allowed on this Android version
            return "";
        }
    }

    public static String getDeviceId() {
        return getImei();
    }

    public static String getHashedImeiCode() {
        String imei = getImei();
        // An empty IMEI gives "" rather than the MD5 of an empty string.
        return TextUtils.isEmpty(imei) ? "" : Md5Util.md5(imei);
    }

    public static String getCarrierSimId() {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC+MNC digits; a null service or a null result becomes
        // "".
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    // The SIM's subscriber id (IMSI), "" when not allowed.
    public static String getSubscriberId() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            // no READ_PHONE_STATE, or not allowed on this Android version
            return "";
        }
    }

    public static String getWifiSsid() {
        try {
            // Fetches WifiManager through the application context; getSSID can return the name in
            // quotes or a placeholder when the SSID is unknown.
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            return ssid == null ? "" : ssid;
        } catch (Exception e) {
            return "";
        }
    }

    // 0 no network, 1 Wi-Fi, 2 mobile, 3 other.
    public static int getNetState() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing or disconnected network is checked first, so a type test never runs on a null
        // info.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // Any connected type other than Wi-Fi or mobile, such as Ethernet, gives 3.
        return 3;
    }

    public static Intent batteryIntent() {
        // A null receiver only returns the last sticky battery broadcast and registers nothing, so
        // there is nothing to unregister.
        return context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    // Charge in percent, -1 when unknown.
    public static int getBatteryLevel() {
        Intent battery = batteryIntent();
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer percent: level 45 of scale 50 gives 4500 / 50 = 90. A missing level or a scale
        // of 0 or less gives -1, which also keeps the division from dividing by zero.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    // BatteryManager.BATTERY_STATUS_* (2 charging, 5 full, ...), 1 (unknown) when not reported.
    public static int getBatteryStatus() {
        Intent battery = batteryIntent();
        return battery == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    public static int getVolume() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        // Returns the device's raw music-stream index, not a percent; its range depends on the
        // device.
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // 1 on HarmonyOS (the OS brand that Huawei's BuildEx reports), else 0.
    public static int getIsHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // Reflection with a null target calls a static method; any Throwable, including a
            // missing class or method, falls through to 0.
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand)) ? 1 : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    public static String getSystemInfo() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceInfo() {
        // Brand, model and release joined by spaces.
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static String getSystemProperty(String key) {
        // An empty or null key returns "" without calling SystemProperties.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return SystemProperties.get(key, "");
    }

    public static String getStoragePath() {
        // External app storage can be unavailable (null); the app's internal files dir is then
        // used.
        File dir = context().getExternalFilesDir(null);
        return (dir != null ? dir : context().getFilesDir()).getPath();
    }

    public static String getMapValue(Map<String, String> map, String key) {
        // A null map, a missing key and a null value all give "".
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    // AES (key as IV) of the content, Base64.
    public static String encryptData(String key, String content) {
        // AesCipher takes the content first and the key second, the opposite of this method's
        // order.
        return AesCipher.encryptToBase64(content, key);
    }

    public static void tryOpenMarket(Activity activity, String packageName) {
        // NEW_TASK lets the store open in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app for the market: scheme, the exception is only logged and nothing opens.
            e.printStackTrace();
        }
    }
}
