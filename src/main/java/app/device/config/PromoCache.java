package app.device.config;

import android.os.SystemClock;

import app.asset.io.KvStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the analytics session learned: total foreground time, the last parameters of each event,
 * and the start time of each running level, so level records carry how long the level took.
 */
public class PromoCache {
    private static final String KEY_FOREGROUND_TIME = "promo_foreground_ms";

    private static PromoCache instance;

    public long foregroundTime = 0;
    public final HashMap<String, Map<String, Object>> lastEvents = new HashMap<>();
    private final HashMap<String, Long> levelStarts = new HashMap<>();

    public static synchronized PromoCache getInstance() {
        if (instance == null) {
            instance = new PromoCache();
        }
        return instance;
    }

    public void loadStored() {
        foregroundTime = KvStore.getLong(KEY_FOREGROUND_TIME, 0);
    }

    // A finished foreground session of the given length (ms).
    public void onConfigEvent(int sessionMillis) {
        foregroundTime += sessionMillis;
        KvStore.putLong(KEY_FOREGROUND_TIME, foregroundTime);
    }

    public void onConfigEvent(String eventName, Map<String, Object> params) {
        lastEvents.put(eventName, new HashMap<>(params));
    }

    // code 0 starts the level, 1 finishes it, -1 fails it; the end records get the level's duration in ms.
    public HashMap<String, Object> buildRecord(int code, String level, String value) {
        long now = SystemClock.elapsedRealtime();
        HashMap<String, Object> record = new HashMap<>();
        record.put("level", level);
        record.put("code", code);
        record.put("value", value);
        if (code == 0) {
            levelStarts.put(level, now);
        } else {
            Long start = levelStarts.remove(level);
            if (start != null) {
                record.put("duration", now - start);
            }
        }
        return record;
    }
}
