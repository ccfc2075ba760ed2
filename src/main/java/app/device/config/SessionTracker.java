/*
 * Tracks foreground sessions and turns app events into stored analytics records.
 * foregroundStartTime is the shared state: 0 means no foreground period is open. onResume and
 * markStartTime open a period, and onPause closes it and passes its length to PromoCache.
 * reportEvent filters an event, merges base parameters for two event names, adds ids, timestamps
 * and counters through fillEventParams, then hands the record to LogUploader. init should run
 * first, since it sets up the stores and monitors the other methods read.
 */
package app.device.config;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.asset.io.KvStore;
import app.asset.io.LogUtils;
import app.asset.io.AppForegroundMonitor;
import app.res.ids.DeviceInfo;
import app.device.db.LogUploader;
import app.device.net.ConfigStore;
import app.shared.text.IntentKeys;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class SessionTracker {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static SessionTracker instance;
    public Context context;
    /**
     * Set only while it is 0, so repeated resumes keep the earliest start until onPause resets it.
     */
    public long foregroundStartTime = 0;

    public long lastResumeTime = 0;

    public static SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public void onPause() {
        LogUtils.debugAlt(IntentKeys.StringDecoder2.decode(new byte[]{},89),IntentKeys.StringDecoder.resolveString(new byte[]{},13) + foregroundStartTime);
        if (foregroundStartTime > 0) {
            long now = AppForegroundMonitor.getInstance().currentDate().getTime();
            // Example: a start of 10,000 and a now of 70,000 give a 60,000 ms session.
            int sessionDuration = (int) (now - foregroundStartTime);
            foregroundStartTime = 0;
            // A zero or negative result, such as after the clock moves back, is not reported.
            if (sessionDuration > 0) {
                PromoCache.getInstance().onConfigEvent(sessionDuration);
            }
        }
        // Runs on every pause, even when no session was open.
        LogUploader.getInstance().flush();
    }


    public void markStartTime() {
        if (foregroundStartTime == 0) {
            foregroundStartTime = AppForegroundMonitor.getInstance().currentDate().getTime();
        }
    }

    public void setUserId(String userId) {
        ConfigStore.getInstance().loadParams(userId);
    }


    // Picks the report type depending on whether a full day has passed since the stored timestamp.
    public String getReportType() {
        long now = AppForegroundMonitor.getInstance().currentDate().getTime();
        long lastReport = KvStore.getLong(IntentKeys.StringDecoder2.decode(new byte[]{},108), 0);

        // A stored value of 0 (never written) makes the gap huge, so that case takes the first
        // branch. A gap of 86,399,999 ms takes the second branch.
        boolean isNewDay = (now - lastReport) >= DateUtils.DAY_IN_MILLIS;
        return isNewDay ? IntentKeys.StringDecoder.resolveString(new byte[]{},21) : IntentKeys.StringDecoder.resolveString(new byte[]{},60);
    }


    public void recordEventMap(String eventName, HashMap<String, String> parameters) {
        ConfigStore.getInstance().reportEvent(eventName, parameters);
    }


    /**
     * Writes into the caller's map. Each call adds 1 to both ConfigStore counters, so every event
     * reported through reportEvent advances them.
     */
    public void fillEventParams(String eventName, Map<String, Object> params) {
        params.put(IntentKeys.StringDecoder.resolveString(new byte[]{},56), eventName);
        params.put(IntentKeys.StringDecoder2.decode(new byte[]{},205), AppForegroundMonitor.getInstance().currentDate().getTime());

        String eventId = java.util.UUID.randomUUID().toString();
        params.put(IntentKeys.StringDecoder2.decode(new byte[]{},200), eventId);
        int currentTimes = ConfigStore.getInstance().addToInt(IntentKeys.StringDecoder.resolveString(new byte[]{},180), 1);
        params.put(IntentKeys.StringDecoder.resolveString(new byte[]{},135), currentTimes);

        int purchaseTimes = ConfigStore.getInstance().addToInt(IntentKeys.StringDecoder2.decode(new byte[]{},196), 1);
        params.put(IntentKeys.StringDecoder.resolveString(new byte[]{},75), purchaseTimes);

        params.put(IntentKeys.StringDecoder.resolveString(new byte[]{},171), AppForegroundMonitor.getInstance().synced ? 1 : 0);
        params.put(IntentKeys.StringDecoder.resolveString(new byte[]{},160), AppForegroundMonitor.getInstance().elapsedRealtime());
    }

    public void flushCache() {
        AdListener.getInstance().refresh();
    }


    public void reportEvent(String eventName, Map<String, Object> extra) {
        try {
            // While the ConfigStore version is 0, events are dropped, not queued.
            if (ConfigStore.getInstance().getVersion() == 0) {
                LogUtils.debugAlt(IntentKeys.StringDecoder2.decode(new byte[]{},55),IntentKeys.StringDecoder2.decode(new byte[]{},24));
                return;
            }
            // The blocklist check only runs when eventName is non-empty.
            if (!TextUtils.isEmpty(eventName) && RemoteConfigManager.getInstance().isBlocked(eventName)) {
                LogUtils.debugAlt(IntentKeys.StringDecoder2.decode(new byte[]{},44),IntentKeys.StringDecoder2.decode(new byte[]{},209));
                return;
            }

            // A map passed in by the caller is changed in place.
            Map<String, Object> params = (extra == null) ? new HashMap<>() : extra;

            if (IntentKeys.StringDecoder.resolveString(new byte[]{},7).equals(eventName) || IntentKeys.StringDecoder.resolveString(new byte[]{},70).equals(eventName)) {
                // The base parameters are merged after the caller's entries, so they replace
                // caller keys with the same name. fillEventParams then writes its own keys last.
                Map<String, Object> baseParams = ConfigStore.getInstance().buildParams(eventName, 0);

                params.putAll(baseParams);
            }

            fillEventParams(eventName, params);

            PromoCache.getInstance().onConfigEvent(eventName, params);
            LogUploader.getInstance().updateRecord(eventName, new JSONObject(params).toString());
            // Upload once enough records have piled up.
            if (LogUploader.getInstance().countRecords() >= 30) {
                LogUploader.getInstance().flush();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void markFirstLaunch() {
        long installTime = KvStore.getLong(IntentKeys.StringDecoder2.decode(new byte[]{},80), 0);
        // Written only when the key is missing, so later launches keep the first timestamp.
        if (installTime == 0) {
            KvStore.putLong(IntentKeys.StringDecoder2.decode(new byte[]{},80), AppForegroundMonitor.getInstance().currentDate().getTime());
        }
    }


    public void reportCodedEvent(int code, String currency, String value) {
        HashMap<String, Object> params = PromoCache.getInstance().buildRecord(code, currency, value);
        reportEvent(IntentKeys.StringDecoder2.decode(new byte[]{},47), params);
    }

    public void saveDeviceToken(String token) {
        KvStore.putString(IntentKeys.StringDecoder2.decode(new byte[]{},246), token);
    }

    public void init(Context ctx) {
        this.context = ctx;

        // Resets this counter to 0 on every init, before the rest of the setup.
        ConfigStore.getInstance().setInt(IntentKeys.StringDecoder.resolveString(new byte[]{},156), 0);

        AppForegroundMonitor.getInstance().syncTime();
        LogUploader.getInstance().initHelper(ctx);

        ConfigStore.getInstance().fetchConfig();

        DeviceInfo.getInstance().collectInfo();
        PromoCache.getInstance().loadStored();

        AdListener.getInstance().start();

        ConfigStore.getInstance().restoreParams();
    }

    public void onResume() {
        // Updated on every resume, unlike foregroundStartTime.
        lastResumeTime = AppForegroundMonitor.getInstance().currentDate().getTime();
        if (foregroundStartTime == 0) {
            foregroundStartTime = AppForegroundMonitor.getInstance().currentDate().getTime();
        }
        RemoteConfigManager.getInstance().refreshConfig();
    }

    public void flushEvents() {
        // Only forwards to ConfigStore.markStartTime. It does not touch LogUploader or this
        // class's foregroundStartTime.
        ConfigStore.getInstance().markStartTime();
    }

}
