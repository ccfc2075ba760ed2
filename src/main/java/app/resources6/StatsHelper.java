/*
 * Reports analytics events through Umeng's MobclickAgent, after initAnalytics has configured the
 * SDK once per process. Each event method builds a map of device identifiers (newDeviceParams) and
 * adds elapsed-time and duration fields (buildEventParams). logEvent then copies that map into a
 * second device map (withDeviceParams) before sending it. Events are sent only once AdManager can
 * supply a context. The static fields hasInit, start and page are shared by every call and are not
 * synchronized.
 */
package app.resources6;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.device.info.DeviceInfoUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import app.common.util.text.codec.StringDecoder;
import app.common.util.text.codec.StringDecoder2;
import app.asset.io.AndroidUtils;
import app.asset.io.LogUtils;
import app.ads.runtime.AdManager;
import app.ads.runtime.StatsReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 基于友盟的统计上报辅助类
 */
public class StatsHelper {

    public static final String label = StringDecoder.decode(
            new byte[]{},
            96);
    /**
     * Set on the first initAnalytics call, so later calls skip SDK setup entirely.
     */
    private static boolean hasInit = false;
    /**
     * Stays 0 until initAnalytics runs; buildEventParams measures elapsed milliseconds from it.
     */
    private static long start = 0;
    /**
     * Written only by trackPage, which sets it to the Wi-Fi SSID for one specific page name.
     */
    private static String page = "";

    /**
     * Puts the app key and channel id in a new map, and adds OAID and extra id only when they are
     * non-empty. Caller entries are copied in last, so a caller key that matches a device key
     * replaces the device value. A null baseParams yields the device fields alone.
     */
    public static HashMap<String, Object> newDeviceParams(Map<String, String> baseParams) {
        HashMap<String, Object> event = new HashMap<>();
        event.put(StringDecoder.decode(
                new byte[]{},
                64), DeviceInfoUtil.getAppKey());
        if (!TextUtils.isEmpty(DeviceInfoUtil.getStoredOaid())) {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    73), DeviceInfoUtil.getStoredOaid());
        }
        if (!TextUtils.isEmpty(DeviceInfoUtil.getExtraId())) {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    69), DeviceInfoUtil.getExtraId());
        }
        event.put(StringDecoder2.decode(
                new byte[]{},
                251), DeviceInfoUtil.getChannelId());
        if (baseParams != null) {
            Iterator<String> iterator = baseParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                event.put(key, baseParams.get(key));
            }
        }
        return event;
    }

    /**
     * Returns the device fields plus the milliseconds since start and a duration in seconds, which
     * is computed when the caller passes 0. The duration is stored as an int and as a string under
     * different keys depending on the cap branch.
     */
    private static HashMap<String, Object> buildEventParams(String eventName, int duration) {
        HashMap<String, Object> event = newDeviceParams((Map) null);
        long start2 = System.currentTimeMillis();
        long j = start;
        int time = (int) (start2 - j);
        // A negative difference, such as when the clock moves backwards, is reported as 0.
        if (time < 0) {
            time = 0;
        }
        int elapsed = time;
        event.put(StringDecoder.decode(
                new byte[]{},
                123), elapsed);
        // For 0, the duration becomes the whole seconds since StatsReporter's start time; for
        // example, 95,400 ms gives 95.
        if (duration == 0) {
            long currentTimeMillis = System.currentTimeMillis() - StatsReporter.getStartTime();
            duration = (int) (currentTimeMillis / 1000);
        }
        // The cap is strict: 95 is reported as 40 under the capped keys together with an extra
        // marker entry, while exactly 40 takes the else branch and its keys.
        if (duration > 40) {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    238), 40);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    154), "" + 40);
            event.put(StringDecoder2.decode(
                    new byte[]{},
                    232), StringDecoder.decode(
                    new byte[]{},
                    236));
        } else {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    186), duration);
            event.put(StringDecoder2.decode(
                    new byte[]{},
                    69), "" + duration);
        }
        return event;
    }

    /**
     * Starts the Umeng game agent before configuring UMConfigure with the manifest app key, the
     * push secret, the channel and a device-type argument of 1.
     */
    public static void initAnalytics(Context application) {
        if (!hasInit) {
            hasInit = true;
            // Recorded before any event can be built, so elapsed times count from the first
            // initialization.
            start = System.currentTimeMillis();
            UMGameAgent.init(application);
            String appKey = AndroidUtils.getMetaDataString(application,
                    StringDecoder.decode(
                            new byte[]{},
                            101));
            String pushSecret = AndroidUtils.getMetaDataString(application,
                    StringDecoder2.decode(
                            new byte[]{},
                            139));
            // The channel is built or fetched here and logged, then passed to UMConfigure.init.
            String chk = DeviceInfoUtil.getOrBuildChannel();
            LogUtils.debugAlt(StringDecoder2.decode(
                    new byte[]{},
                    155),
                    StringDecoder.decode(
                            new byte[]{},
                            123) + chk);
            UMConfigure.init(application, appKey, chk, 1, pushSecret);
            UMConfigure.setLogEnabled(true);
            UMConfigure.setProcessEvent(true);
            // Switches page collection to manual, so pages are not recorded automatically by the
            // SDK.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
    }

    /**
     * Caller params are applied after the built fields, so a matching key overrides the computed
     * elapsed or duration values.
     */
    public static void logEventWithParams(String name, Map<String, Object> params) {
        HashMap<String, Object> params2 = buildEventParams(name, 0);
        if (params != null) {
            params2.putAll(params);
        }
        logEvent(name, params2);
    }

    /**
     * The value is used as the duration in seconds; 0 makes buildEventParams compute it, and
     * values above 40 are capped.
     */
    public static void logEventWithValue(String eventId, int value) {
        Log.i(StringDecoder.decode(
                new byte[]{},
                82), StringDecoder2.decode(
                new byte[]{},
                13) + eventId);
        logEvent(eventId, buildEventParams(eventId, value));
    }

    /**
     * Without an AdManager context the event is only written to the log and dropped. A non-null
     * param is copied into a fresh map with device fields (withDeviceParams), while a null param
     * sends the bare event id.
     */
    public static void logEvent(String event, Map<String, Object> param) {
        Log.i(StringDecoder.decode(
                new byte[]{},
                85), StringDecoder.decode(
                new byte[]{},
                114) + event + StringDecoder.decode(
                new byte[]{},
                152) + param);
        Context context = AdManager.shared().getContext();
        if (context != null) {
            if (param != null) {
                HashMap<String, Object> event2 = withDeviceParams(param);
                MobclickAgent.onEventObject(context, event, event2);
                return;
            }
            MobclickAgent.onEvent(context, event);
        }
    }

    /**
     * Logs an event named after the page, with a computed duration.
     */
    public static void trackPage(String pageName) {
        // For this one page name, the current Wi-Fi SSID is stored in page before the event is
        // sent.
        if (StringDecoder2.decode(new byte[]{}, 6).equals(pageName)) {
            page = DeviceInfoUtil.getWifiSsid();
        }
        logEvent(pageName, buildEventParams(pageName, 0));
    }

    /**
     * Builds the same shape of map as newDeviceParams but uses a different key set; caller entries
     * still win when keys collide.
     */
    public static HashMap<String, Object> withDeviceParams(Map<String, Object> baseParams) {
        HashMap<String, Object> event = new HashMap<>();
        event.put(StringDecoder2.decode(
                new byte[]{},
                40), DeviceInfoUtil.getAppKey());
        if (!TextUtils.isEmpty(DeviceInfoUtil.getStoredOaid())) {
            event.put(StringDecoder2.decode(
                    new byte[]{},
                    153), DeviceInfoUtil.getStoredOaid());
        }
        if (!TextUtils.isEmpty(DeviceInfoUtil.getExtraId())) {
            event.put(StringDecoder2.decode(
                    new byte[]{},
                    59), DeviceInfoUtil.getExtraId());
        }
        event.put(StringDecoder2.decode(
                new byte[]{},
                56), DeviceInfoUtil.getChannelId());
        if (baseParams != null) {
            Iterator<String> iterator = baseParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                event.put(key, baseParams.get(key));
            }
        }
        return event;
    }
}
