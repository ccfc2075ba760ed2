/*
 * Sends analytics events through AnalyticsUtil.trackEvent. start records staged startup progress:
 * each new, higher level sends an event with the CPU ABI and a rounded time since the first start
 * call, plus a one-time event guarded by a KvStore counter. The other report methods all end in
 * sendReport. fetchConfig posts to a URL in the background and passes the body to a callback.
 */
package app.ads.runtime;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.app.analytics.AnalyticsUtil;

import app.log.format.HttpClient;
import app.log.format.HttpResult;
import app.task.TaskExecutor;
import app.asset.io.KvStore;
import app.asset.io.LaunchTimeTracker;
import app.asset.io.LogUtils;
import app.shared.text.codec.strings.StringCipher;
import app.shared.text.codec.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {

    /**
     * Set by the first start call that passes the level check and never reset here; 0 means not
     * started yet.
     */
    public static long startTime = 0;

    /**
     * Starts at -1 so even level 0 passes the check. Level 0 matches no case, so it only starts
     * the clock and blocks lower levels.
     */
    public static int reportLevel = -1;

    public static void start(int level) {
        // Each level is reported at most once, and only in increasing order
        if (level <= reportLevel) return;
        reportLevel = level;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        String eventName = "";
        // Levels other than 1, 2 and 3 leave eventName empty. Nothing is sent, but reportLevel and
        // startTime are still updated.
        switch (reportLevel) {
            case 1:
                eventName = StringDecoder.resolveString(new byte[]{}, 6);
                break;
            case 2:
                eventName = StringDecoder.resolveString(new byte[]{}, 145);
                break;
            case 3:
                eventName = StringCipher.resolveString(new byte[]{}, 138);
                break;
        }

        if (eventName.length() > 0) {
            ArrayMap<String, String> params = new ArrayMap<>(1);
            String abi = Build.CPU_ABI;
            params.put(StringCipher.resolveString(new byte[]{}, 213), abi);
            String durTime = "";
            long duration = System.currentTimeMillis() - startTime;
            /**
             * 秒上报的时间，每100毫秒一个点。
             * 最小统计时间为0秒,最大时间为10分钟。
             * 小于0秒显示小于0秒;大于10分钟显示大于10分钟。
             */
            if (duration > 10 * 60 * 1000L) {
                // Example: 754321 ms is clamped to 600000, 1249 ms floors to 1200, and a negative
                // gap becomes -1.
                duration = 10 * 60 * 1000L;
            } else if (duration < 0) {
                duration = -1;
            } else {
                duration = (duration / 100) * 100;
            }
            durTime = duration + "";
            params.put(StringDecoder.resolveString(new byte[]{}, 213), durTime);
            // For this one event name, a second event is sent first, using the same params map.
            if (eventName.equals(StringDecoder.resolveString(new byte[]{}, 127))) {
                sendEvent(StringDecoder.resolveString(new byte[]{}, 76), params);
            }
            sendEvent(eventName, params);
            // Extra event, sent only while the stored counter is still 0
            if (TextUtils.equals(eventName, StringDecoder.resolveString(new byte[]{}, 6))
                    && KvStore.getInt(StringDecoder.resolveString(new byte[]{}, 222), 0) == 0) {
                Map<String, String> parm = new HashMap<>();
                String hour = LaunchTimeTracker.shared().getMillisSinceInstall() + "";
                parm.put(StringCipher.resolveString(new byte[]{}, 95), hour);
                // The counter is written before the event is sent, so later calls skip this event
                // even if sending fails.
                KvStore.putInt(StringDecoder.resolveString(new byte[]{}, 222), 1);
                sendEvent(StringCipher.resolveString(new byte[]{}, 122), parm);
            }
        }
    }

    public static void reportEvent(String event) {
        reportPair(event, event);
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public static void fetchConfig(final String url, final ResultCallback callback) {
        String format = StringCipher.resolveString(new byte[]{}, 194);
        LogUtils.debugPlain(StringCipher.resolveString(new byte[]{}, 182), format + url);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpClient http = new HttpClient();
                HttpResult result;
                // The request body is an empty string, and the callback is invoked from inside the
                // queued task, not from fetchConfig itself.
                result = http.postRaw(url, "");
                // Only 200 counts as success. Any other code, including another 2xx, gives the
                // callback an empty string.
                if (result.getCode() == 200) {
                    LogUtils.debugPlain(StringCipher.resolveString(new byte[]{}, 185), StringCipher.resolveString(new byte[]{}, 79) + result.getContent());
                    if (callback != null)
                        callback.onResult(result.getContent());
                } else {
                    if (callback != null)
                        callback.onResult("");
                    LogUtils.debugPlain(StringCipher.resolveString(new byte[]{}, 23), StringCipher.resolveString(new byte[]{}, 166));
                }
            }
        });
    }

    public static void reportPair(String event, String value) {
        ArrayMap<String, String> params = new ArrayMap<>(1);

        // The event name is also the only key, so reportEvent sends a map like {event: event}.
        params.put(event, value);

        sendEvent(event, params);
    }

    public static void sendEvent(String event, Map<String, String> params) {
        sendReport(event, params, false);
    }

    public static void sendReport(String event, Map<String, String> m, boolean isBi) {
        // Copies into a new HashMap, so the caller's map is not passed on; a null map gives an
        // empty one.
        Map<String, String> map = new HashMap<>();
        if (m != null) {
            for (String key :
                    m.keySet()) {
                map.put(key, m.get(key));
            }
        }
        String log = StringCipher.resolveString(new byte[]{}, 255) + event;
        LogUtils.debugPlain(StringDecoder.resolveString(new byte[]{}, 124), log);
        AnalyticsUtil.trackEvent(event, map);
    }

    public static long getStartTime() {
        return startTime;
    }

}
