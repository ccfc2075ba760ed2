/*
 * A process-wide holder of settings and event helpers. Most values live in KvStore under keys
 * produced by StringDecoder or StringDecoder2, and getters fall back to fixed defaults when a key
 * was never written. The in-memory params map is filled by loadParams or restoreParams, and
 * saveParams writes it back as one JSON string under a single key. buildParams derives timing
 * values from AppForegroundMonitor, SessionTracker and StatsReporter. reportEvent turns an event
 * type into action-based names and sends them to SessionTracker. fetchConfig fills appId and
 * channel from an asynchronous HTTP response.
 */
package app.device.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.device.info.DeviceInfoUtil;
import com.umeng.commonsdk.UMConfigure;

import app.ads.runtime.StatsReporter;
import app.asset.io.KvStore;
import app.asset.io.LogUtils;
import app.asset.io.AppForegroundMonitor;
import app.device.config.SessionTracker;
import app.log.format.HttpClient;
import app.log.format.HttpClientManager;
import app.log.format.HttpResult;
import app.stats.StatsCounter;
import app.strings.StringTable;
import app.text.codec.strings.decode.StringDecoder;
import app.text.codec.strings.decode.StringDecoder2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * getInstance creates the shared object on its first call and hands back that same object on later
 * calls; the public instance field can also be read or replaced directly.
 */
public class ConfigStore {
    public static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Both this field and appId stay empty until fetchConfig's callback assigns them from a parsed
     * response.
     */
    public String channel = "";

    public String appId = "";

    /**
     * loadParams and restoreParams merge keys into this map, with a later value replacing an
     * earlier one for the same key; saveParams persists the whole map.
     */
    public HashMap<String, Object> params = new HashMap<>();



    /**
     * Prefers the cached value; only when it is empty does it ask UMConfigure, and it caches only
     * a non-empty answer so the SDK is asked again next time. If anything throws, it returns
     * whatever zid held at that moment.
     */
    public String getUmengZid(Context app) {
        String zid = KvStore.getString(
                StringDecoder.resolveString(new byte[]{}, 109), "");
        try {
            if (TextUtils.isEmpty(zid)) {
                zid = UMConfigure.getUmengZID(app);
                if (!TextUtils.isEmpty(zid)) {
                    KvStore.putString(
                            StringDecoder.resolveString(new byte[]{},
                                    109), zid);
                } else {
                    return "";
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return zid;
    }

    /**
     * Reads false when the flag was never stored.
     */
    public boolean isEnabled() {
        return KvStore.getBoolean(StringDecoder.resolveString(
                new byte[]{},
                229), false);
    }
    public HashMap<String, Object> buildParams(String lastType, int duration) {
        HashMap<String, Object> params = new HashMap<>();

        // Milliseconds since the last resume, cut to int; for example now 10,500 and last resume
        // 10,000 gives 500, and a resume time later than now is clamped to 0.
        int appSwitchInterval = (int) (AppForegroundMonitor.getInstance().currentDate().getTime() - SessionTracker.getInstance().lastResumeTime);
        if (appSwitchInterval < 0) {
            appSwitchInterval = 0;
        }
        params.put(StringDecoder.resolveString(new byte[]{},
                54), appSwitchInterval);

        // A duration of 0 means the caller has none, so it becomes whole seconds since the stats
        // start time; for example 95,000 ms elapsed gives 95.
        if (duration == 0) {
            duration = (int) ((AppForegroundMonitor.getInstance().currentDate().getTime() - StatsReporter.getStartTime()) / 1000);
        }
        // Values above 40 are capped: 95 puts 40 under two keys plus a fixed decoded value under a
        // third. Exactly 40 takes the else branch and goes under two different keys.
        if (duration > 40) {
            params.put(StringDecoder.resolveString(new byte[]{},
                    148), 40);
            params.put(StringDecoder2.decode(new byte[]{},135), 40);
            params.put(
                    StringDecoder2.decode(new byte[]{},137), StringDecoder.resolveString(new byte[]{},
                            230));
        } else {

            params.put(StringDecoder.resolveString(new byte[]{}, 75), duration);
            params.put(StringDecoder.resolveString(new byte[]{}, 251), duration);

        }

        return params;
    }


    /**
     * Gzips the string's bytes in the platform default charset, with the buffer presized to the
     * input length. It returns null if an IOException occurs, and a null argument throws
     * NullPointerException before the try is entered.
     */
    public byte[] compressGzip(String unzipBuf) {
        ByteArrayOutputStream o = new ByteArrayOutputStream(
                unzipBuf.getBytes().length);
        byte[] buf = null;
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(o);
            gzip.write(unzipBuf.getBytes());
            // Closing first is required, because close writes the remaining deflate data and the
            // GZIP trailer; reading the buffer before that would yield a truncated stream.
            gzip.close();
            buf = o.toByteArray();
            o.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf;
    }

    /**
     * Defaults to 60 when unset; getStoredId defaults to an empty string and getTimeoutSeconds to
     * 30.
     */
    public int getIntervalSeconds() {
        return KvStore.getInt(StringDecoder2.decode(new byte[]{},169),
                60);

    }

    public String getStoredId() {
        return KvStore.getString(
                StringDecoder2.decode(new byte[]{},103), "");
    }

    public int getTimeoutSeconds() {
        return KvStore.getInt(StringDecoder.resolveString(
                new byte[]{},
                60), 30);
    }

    // Builds the Wi-Fi IPv4 address from its four bytes, lowest byte first.
    public String getIpAddress2(Context context) {
        try {
            WifiManager wifiMgr = (WifiManager) context
                    .getSystemService(StringDecoder2.decode(new byte[]{},164));
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // The int from getIpAddress holds the first octet in its lowest byte; for example
            // 0x0101A8C0 yields 192, 168, 1, 1 joined by three decoded separators. The mask after
            // the 24-bit shift is needed because >> sign-extends.
            String ip = (ipAddress & 0xFF)
                    + StringDecoder.resolveString(new byte[]{},
                    34) + ((ipAddress >> 8) & 0xFF)
                    + StringDecoder2.decode(new byte[]{},10)
                    + ((ipAddress >> 16) & 0xFF)
                    + StringDecoder.resolveString(new byte[]{},
                    150)
                    + (ipAddress >> 24 & 0xFF);
            return ip;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug(StringDecoder2.decode(new byte[]{},7),
                    StringDecoder.resolveString(new byte[]{},
                    144) + e.getMessage());
        }

        return "";
    }

    /**
     * Writes under the caller's key exactly as given, without decoding it.
     */
    public void setInt(String key,
                       int val) {
        KvStore.putInt(key, val);
    }

    /**
     * Defaults to 1 when unset.
     */
    public int getVersion() {
        return KvStore.getInt(StringDecoder.resolveString(
                new byte[]{},
                193), 1);

    }

    public String getAppKey() {
        String appkey = KvStore.getString(
                StringDecoder.resolveString(new byte[]{},
                        232), "");
        // The fallback is computed by DeviceInfoUtil.encryptData from two decoded strings and is
        // not stored, so it is recomputed on every call while the stored key stays empty.
        if (TextUtils.isEmpty(appkey)) {
             appkey = DeviceInfoUtil.encryptData(
                     StringDecoder2.decode(new byte[]{},211),  StringDecoder2.decode(new byte[]{},80));
         }
        return appkey;
    }

    public String getChannel() {
        String channelVal = KvStore.getString(
                StringDecoder.resolveString(
                        new byte[]{},
                        197), "");
        // StringTable.text2 is returned without being saved, so a later stored value takes
        // precedence.
        if (TextUtils.isEmpty(channelVal)) {
            channelVal = StringTable.text2;
        }
        return channelVal;
    }

    /**
     * Merges each top-level JSON key into params, where values may be nested objects, arrays or
     * JSONObject.NULL, and then persists the map. saveParams also runs when the input is empty. A
     * parse failure throws before anything is merged, and saveParams is then skipped.
     */
    public void loadParams(String paramsJSON) {
        LogUtils.debugAlt(
                StringDecoder.resolveString(new byte[]{},19),
                StringDecoder2.decode(new byte[]{},59) + paramsJSON);
        try {
            if (!TextUtils.isEmpty(paramsJSON)) {
                JSONObject jsonFields = new JSONObject(paramsJSON);
                Iterator<String> it = jsonFields.keys();

                while (it.hasNext()) {
                    String key = it.next();
                    Object val = jsonFields.get(key);
                    this.params.put(key, val);
                    LogUtils.debugAlt(
                            StringDecoder2.decode(new byte[]{},178),
                            StringDecoder.resolveString(new byte[]{},164) + key +
                                    StringDecoder2.decode(new byte[]{},196)+ val);
                }
            }

            saveParams();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugAlt(
                    StringDecoder2.decode(
                            new byte[]{},6),
                    StringDecoder2.decode(new byte[]{},64) + e.getMessage());
        }
    }
    public void reportEvent(String eventType, HashMap<String, String> params) {
        HashMap<String, Object> extras = new HashMap<>();

        // Maps the known event types to their action names; others get none.
        String action = "";
        if (eventType.equals(StringDecoder.resolveString(new byte[]{},
                168))) {
            action = StringDecoder.resolveString(new byte[]{},
                    198);
        } else if (eventType.equals(StringDecoder2.decode(new byte[]{},238))) {
            action = StringDecoder.resolveString(new byte[]{},
                    94);
        } else if (eventType.equals(StringDecoder.resolveString(new byte[]{},
                74))) {
            action = StringDecoder.resolveString(new byte[]{},
                    78);
        } else if (eventType.equals(StringDecoder.resolveString(new byte[]{},
                73))) {
            action = StringDecoder.resolveString(new byte[]{},
                    88);
        } else if (eventType.equals(StringDecoder.resolveString(new byte[]{},
                51))) {
            action = StringDecoder.resolveString(new byte[]{},
                    69);
        } else if (eventType.equals(StringDecoder2.decode(new byte[]{},174))) {
            action = StringDecoder.resolveString(new byte[]{},
                    194);
        }

        // Copies the caller's params into extras, skipping one decoded key. A key containing a
        // decoded substring with a non-empty value is parsed as an int, so "12" becomes 12 while
        // "12a" stays a string. A null params or eventType throws NullPointerException.
        for (String key : params.keySet()) {
            if (StringDecoder.resolveString(new byte[]{},
                    134).equals(key)) {
                continue;
            }
            String valStr = params.get(key);

            if (key.contains(StringDecoder.resolveString(new byte[]{},
                    20)) && !TextUtils.isEmpty(valStr)) {
                try {
                    int intVal = Integer.valueOf(valStr);
                    extras.put(key, intVal);
                } catch (Exception e) {
                    extras.put(key, valStr);
                }
            } else {
                extras.put(key, valStr);
            }
        }

        // When an action was found, three event types first produce an extra event built from a
        // prefix, the source value and the action; a missing source is concatenated as the text
        // "null". Both reports share the same extras map.
        if (action.length() > 0) {
            if (eventType.equals(
                    StringDecoder2.decode(new byte[]{},255)) || eventType.equals(StringDecoder.resolveString(new byte[]{},
                        69)) || eventType.equals(StringDecoder.resolveString(new byte[]{},
                    20))) {
                String source = params.get(StringDecoder.resolveString(new byte[]{},
                        221));
                SessionTracker.getInstance().reportEvent(StringDecoder.resolveString(new byte[]{},
                        177)
                        + source +  StringDecoder.resolveString(new byte[]{},
                        190) + action, extras);
            }
            // The target is a fixed decoded string when the action contains a decoded substring,
            // and otherwise comes from params.
            String target = action.contains(StringDecoder.resolveString(new byte[]{},
                    110))
                    ? StringDecoder.resolveString(new byte[]{},
                    203)
                    : params.get(StringDecoder.resolveString(new byte[]{},
                    7));

            String eventName =  StringDecoder.resolveString(new byte[]{},
                    118) +  params.get(StringDecoder2.decode(new byte[]{},112))
                    +  StringDecoder.resolveString(new byte[]{},
                    200)
                    + target + StringDecoder2.decode(new byte[]{},198) + action;
            SessionTracker.getInstance().reportEvent(eventName, extras);
        } else {
            // Event types with no mapped action are forwarded under their raw name.
            SessionTracker.getInstance().reportEvent(eventType, extras);
        }

    }
    
    /**
     * A missing key counts as 0, so stored 5 with delta 3 gives 8; int overflow wraps around
     * silently.
     */
    public int addToInt(String key, int delta) {
        int before = KvStore.getInt(key, 0);
        int after = before + delta;
        KvStore.putInt(key, after);
        return after;
    }

    public void saveParams() {
        // An empty map leaves the previously stored JSON untouched, so clearing params in memory
        // does not erase the earlier save.
        if (params != null && params.size() > 0) {
            JSONObject json = new JSONObject(params);
            KvStore.putString(
                    StringDecoder.resolveString(new byte[]{}, 78), json.toString());
        }
    }

    /**
     * Reads back the JSON that saveParams wrote and merges it into the current map without
     * clearing it first. Stored values replace in-memory ones for the same key, and other keys are
     * kept.
     */
    public void restoreParams() {
        try {
            String raw = KvStore.getString(
                    StringDecoder.resolveString(new byte[]{},
                            78), "");
            if (!TextUtils.isEmpty(raw)) {
                LogUtils.debugAlt(
                        StringDecoder.resolveString(new byte[]{},
                                118),
                         StringDecoder.resolveString(new byte[]{},
                                 62) + raw);
                JSONObject jsonFields = new JSONObject(raw);
                Iterator<String> it = jsonFields.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object val = jsonFields.get(key);
                    this.params.put(key, val);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugAlt(
                    StringDecoder2.decode(
                            new byte[]{},60),
                    StringDecoder2.decode(new byte[]{},240) + e.getMessage());
        }
    }

    public void fetchConfig() {
        String url = StringDecoder.resolveString(new byte[]{},
                24);
        // Starts an asynchronous request with a decoded first argument, a null second argument,
        // the callback and a decoded trailing argument; fetchConfig returns before the response
        // arrives.
        HttpClientManager.getInstance().getAsyncMapped(
                StringDecoder2.decode(new byte[]{},102), null, new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.getBody() != null) {
                            try {
                                // The body bytes are decoded with the platform default charset.
                                // getJSONObject throws when the nested object is missing, which
                                // leaves both fields unchanged; optString yields an empty string
                                // for an absent key.
                                JSONObject obj = new JSONObject(
                                        new String(result.getBody()));
                                JSONObject app = obj
                                        .getJSONObject(
                                                StringDecoder.resolveString(
                                                        new byte[]{},
                                                        90));
                                appId = app.optString(
                                        StringDecoder2.decode(new byte[]{},228));
                                channel = obj.optString(
                                        StringDecoder2.decode(new byte[]{},165));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.debug(
                                        StringDecoder2.decode(new byte[]{},14),
                                        StringDecoder2.decode(new byte[]{},0)
                                                + e.getMessage());
                            }
                        } else {
                            LogUtils.debugAlt(
                                    StringDecoder2.decode(
                                            new byte[]{},85),
                                    StringDecoder2.decode(new byte[]{},163));
                        }
                    }
                }, StringDecoder.resolveString(new byte[]{},
                        209));
    }

    public void markStartTime() {
        // Stores the current wall-clock milliseconds in the shared StatsCounter.
        StatsCounter.getInstance().count = System.currentTimeMillis();
    }

    /**
     * Reports false when there is no manager or no active available network, but returns true
     * whenever an exception is thrown, so a failed check counts as connected.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getApplicationContext()
                    .getSystemService(StringDecoder2.decode(new byte[]{},147));
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return (info != null && info.isAvailable());
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debug(
                    StringDecoder.resolveString(new byte[]{}
                            , 236), e.getMessage());
        }
        return true;
    }

}
