/*
 * Keeps persistent per-event counters and flags in KvStore and notifies one listener when a
 * tracked event happens. handleEvent acts on a single event name: it bumps two counters, then
 * calls the listener. markEvent sets a flag and stores the current time for any name in the
 * configured list. The name list and listener live in this singleton, so setEventNames and
 * setListener must run before events arrive, or no callbacks fire.
 */
package analytics.core;

import android.text.TextUtils;

import app.asset.io.KvStore;
import app.asset.io.LogUtils;
import app.util.text.codec.strings.StringDecoder;
import app.util.text.codec.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsManager {

    public static StatsManager instance;
    public static final String prefix = null;

    /**
     * Only one listener is kept; a later non-null setListener call replaces it.
     */
    public StatsApi.Listener listener;
    /**
     * Null until setEventNames receives a non-empty list, and while null no callback fires and
     * markEvent stores nothing. The caller's list is kept by reference, so later changes to it
     * take effect here.
     */
    public ArrayList<String> eventNames;

    public static StatsManager getInstance() {
        if (instance == null) {
            instance = new StatsManager();
        }
        return instance;
    }

    public void setListener(StatsApi.Listener listener) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 115), StringDecoder2.resolveString(new byte[]{}, 15) + listener);
        // Null is ignored, so the listener cannot be cleared through this method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Does a read-modify-write on the counter at prefix plus event name; for example, a stored 4
     * becomes 5. If the map lacks the name entry, event is null and the key ends in "null", so all
     * such calls share one counter.
     */
    public final void incrementCount(HashMap<String, String> data) {
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 205), StringDecoder.resolveString(new byte[]{}, 110) + data);
        String event = data.get(StringDecoder.resolveString(new byte[]{}, 124));
        int count = KvStore.getInt(StringDecoder2.resolveString(new byte[]{}, 2) + event, 0);
        count += 1;
        KvStore.putInt(StringDecoder2.resolveString(new byte[]{}, 2) + event, count);
    }

    public final void incrementClick(HashMap<String, String> data) {
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 69), StringDecoder2.resolveString(new byte[]{}, 176) + data);
        String event = data.get(StringDecoder.resolveString(new byte[]{}, 253));
        String path = data.get(StringDecoder2.resolveString(new byte[]{}, 78));
        int count;
        // The click counter changes only when path is non-empty and differs from one excluded
        // resolved value. A missing or empty path leaves it untouched.
        if (!TextUtils.isEmpty(path) && !StringDecoder.resolveString(new byte[]{}, 220).equals(path)) {
            count = KvStore.getInt(StringDecoder.resolveString(new byte[]{}, 219) + event, 0);
            count += 1;
            KvStore.putInt(StringDecoder.resolveString(new byte[]{}, 219) + event, count);
        }
    }

    public void setEventNames(ArrayList<String> eventNames) {
        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 132), StringDecoder2.resolveString(new byte[]{}, 48) + eventNames);
        // A null or empty list is ignored, so any earlier list stays in effect and the list cannot
        // be cleared.
        if (eventNames != null && eventNames.size() > 0) {
            this.eventNames = eventNames;
        }
    }

    public void handleEvent(String event, HashMap<String, String> data) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 200), StringDecoder.resolveString(new byte[]{}, 230) + event + StringDecoder.resolveString(new byte[]{}, 21) + data);

        // Only one event name is accepted. Comparing from the constant side means a null event
        // simply fails the check. Null data is skipped, so the increment methods never get a null
        // map.
        if (StringDecoder.resolveString(new byte[]{}, 55).equals(event) && data != null) {
            // 累加数,并记录到本地
            incrementCount(data);
            // 点击数统计
            incrementClick(data);
            //触发回调
            if (eventNames != null && eventNames.contains(event)) {
                // Fires only after both counters are updated, and only for names in the configured
                // list.
                if (listener != null) {
                    listener.onEvent(event, data);
                }
            }
        }
    }

    /**
     * 记录事件
     */
    public void markEvent(String event, HashMap<String, String> data) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 145), StringDecoder2.resolveString(new byte[]{}, 223) + event);
        // A null or empty event is skipped entirely, including the log for unlisted names.
        if (!TextUtils.isEmpty(event)) {
            if (eventNames != null && eventNames.contains(event)) {
                // One time reading is taken, so the flag and the stored timestamp describe the
                // same moment.
                long currentTimeMillis = System.currentTimeMillis();
                KvStore.putBoolean(StringDecoder.resolveString(new byte[]{}, 160) + event, true);
                KvStore.putLong(StringDecoder.resolveString(new byte[]{}, 3) + event, currentTimeMillis);
                if (listener != null) {
                    listener.onEvent(event, data);
                }
            } else {
                // Unlisted names are only logged: no flag, no timestamp, no callback.
                LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 186), StringDecoder2.resolveString(new byte[]{}, 104));
            }
        }
    }

}
