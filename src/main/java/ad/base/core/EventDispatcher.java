/*
 * Singleton that forwards named events to StatsReporter and AnalyticsUtil and watches their pace
 * to send its own alert events. trackRequest counts requests per one-minute window. recordPending
 * and onEvent share a 16-slot ring buffer of marks, and onEvent also keeps a total counter, a
 * phase counter and a burst window of timestamps. Names rejected by isAllowed are ignored by
 * trackRequest and recordPending and kept out of the ring buffer, though onEvent still counts
 * them. Every alert goes out through sendWithoutParams.
 */
package ad.base.core;

import android.text.TextUtils;

import app.ads.runtime.StatsReporter;
import app.asset.io.LogUtils;
import app.core.base.ComponentFactory;
import app.support.text.codec.strings.StringDecoder;
import app.support.text.codec.strings.StringDecoder2;
import com.app.analytics.AnalyticsUtil;
import com.device.info.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventDispatcher extends ComponentFactory {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance2() {
        return INSTANCE;
    }

    // Ring buffer of the last 16 marks: 1 = pending request, 2 = event
    public final int[] slots = new int[16];
    /**
     * Elapsed-realtime start of the current trackRequest window, paired with requestCount.
     */
    public long windowStartTime;
    public int requestCount;
    /**
     * Number of slots holding 2; recordPending and onEvent adjust it as they overwrite slots so it
     * matches that count.
     */
    public int eventSlotCount;
    /**
     * Next write position; it keeps growing and is reduced modulo 16 on use, so the 17th mark
     * overwrites the first.
     */
    public int slotIndex;
    /**
     * Raised by onEvent only for one specific event name and checked against 10, 20 and 30 in
     * sendPhaseMessage.
     */
    public int phase = 0;
    /**
     * Raised on every onEvent call, whether or not isAllowed passes.
     */
    public int eventCount = 0;
    /**
     * Up to nine elapsed-realtime stamps for onEvent's burst check, oldest first.
     */
    public ArrayList<Long> timestamps = new ArrayList<>();

    /**
     * Rejects empty names and any name whose lower-cased form contains one of three
     * StringDecoder-produced substrings; all other names pass.
     */
    public final boolean isAllowed(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        String lower = eventName.toLowerCase();
        if (lower.contains(StringDecoder2.decodeString(new byte[]{}, 4))) {
            return false;
        }
        if (lower.contains(StringDecoder.resolveString(new byte[]{}, 61))) {
            return false;
        }
        return !lower.contains(StringDecoder.resolveString(new byte[]{}, 132));
    }

    public final void reportBlocked() {
        sendWithoutParams(StringDecoder.resolveString(new byte[]{}, 99));
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 116), StringDecoder2.decodeString(new byte[]{}, 212));
    }

    public final void reportThrottled() {
        sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 81));
        LogUtils.debug(StringDecoder2.decodeString(new byte[]{}, 135), StringDecoder.resolveString(new byte[]{}, 56));
    }

    public void sendWithParams(String eventName, Map<String, String> params) {
        // A null map selects the parameterless StatsReporter call, and the analytics copy below
        // then receives an empty map instead of null.
        if (params != null) {
            StatsReporter.sendEvent(eventName, params);
        } else {
            StatsReporter.reportEvent(eventName);
        }
        // Analytics failures are swallowed, so they never reach the caller after the stats event
        // has been sent.
        try {
            Map<String, Object> finalParams = new HashMap<>();
            if (params != null) {
                finalParams.putAll(params);
            }
            AnalyticsUtil.trackEvent(eventName, finalParams);
        } catch (Exception ignored) {
        }
    }

    public void sendWithoutParams(String eventName) {
        sendWithParams(eventName, null);
    }

    public void reportEvent(Map<String, String> params) {
        sendWithParams(StringDecoder.resolveString(new byte[]{}, 75), params);
        LogUtils.debug(StringDecoder2.decodeString(new byte[]{}, 117), StringDecoder2.decodeString(new byte[]{}, 198));
    }

    public void trackRequest(String eventName) {
        if (!isAllowed(eventName)) {
            return;
        }

        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 72), StringDecoder2.decodeString(new byte[]{}, 29) + requestCount + StringDecoder2.decodeString(new byte[]{}, 103) + windowStartTime);
        long now = DeviceInfoUtil.getElapsedRealtime();
        long start = windowStartTime;
        // Restart the one-minute window when it has passed or the clock went back
        if (now - start > 60000 || now - start < 0) {
            windowStartTime = DeviceInfoUtil.getElapsedRealtime();
            requestCount = 0;
        }
        // Example: the 101st call inside one window makes the count 101, so the window restarts at
        // zero and a throttle event is sent.
        requestCount++;
        if (requestCount > 100) {
            windowStartTime = DeviceInfoUtil.getElapsedRealtime();
            requestCount = 0;
            reportThrottled();
        }
    }

    public void recordPending(String eventName) {
        if (!isAllowed(eventName)) {
            return;
        }
        // Only the ring buffer state is guarded by this lock; the other counters are updated
        // without it.
        synchronized (slots) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 125), StringDecoder.resolveString(new byte[]{90, 81, 112, 107, 68, 88, 107, 87, 90, 68, 100, 102, 77, 69, 100, 110, 82, 50, 99, 69, 97, 65, 70, 105, 67, 85, 103, 109, 81, 104, 70, 53, 70, 109, 69, 105, 84, 84, 104, 87, 73, 108, 70, 120, 84, 71, 119, 61, 10}, 8) + slotIndex + StringDecoder.resolveString(new byte[]{}, 98) + eventSlotCount);
            int i = slotIndex;
            if (slotIndex >= 16) {
                i = slotIndex % 16;
            }
            // For a nonnegative slotIndex, i equals slotIndex % 16, the slot about to be
            // overwritten; replacing an event mark there lowers eventSlotCount.
            if (slots[i] == 2) {
                eventSlotCount--;
            }
            slots[slotIndex % 16] = 1;
            slotIndex++;
        }
    }

    /**
     * Each milestone matches one exact counter value, and this runs on every onEvent call, so a
     * message repeats on each call while its counter holds that value.
     */
    public void sendPhaseMessage() {
        int i = eventCount;
        if (i == 20) {
            sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 229));
        } else if (i == 30) {
            sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 173));
        } else if (i == 40) {
            sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 253));
        } else if (i == 50) {
            sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 219));
        }
        int i2 = phase;
        if (i2 == 10) {
            sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 83));
        } else if (i2 == 20) {
            sendWithoutParams(StringDecoder.resolveString(new byte[]{}, 248));
        } else if (i2 == 30) {
            sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 253));
        }
    }

    public void onEvent(String eventName) {
        eventCount++;
        // eventName must be non-null here, because equals runs before isAllowed.
        boolean equals = eventName.equals(StringDecoder2.decodeString(new byte[]{}, 213));
        if (equals) {
            phase++;
        }
        // Once nine stamps are held, the next event compares now with the oldest; ten events
        // within 180 ms clear the list and send an alert, otherwise the window slides by one.
        if (timestamps.size() < 9) {
            timestamps.add(DeviceInfoUtil.getElapsedRealtime());
        } else if (timestamps.size() == 9) {
            long elapsed = DeviceInfoUtil.getElapsedRealtime() - timestamps.get(0);
            if (elapsed <= 180) {
                timestamps.clear();
                sendWithoutParams(StringDecoder2.decodeString(new byte[]{}, 76));
            } else {
                timestamps.remove(0);
                timestamps.add(DeviceInfoUtil.getElapsedRealtime());
            }
        }
        sendPhaseMessage();
        if (!isAllowed(eventName)) {
            return;
        }
        synchronized (slots) {
            LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 154), StringDecoder2.decodeString(new byte[]{}, 251) + slotIndex + StringDecoder.resolveString(new byte[]{}, 18) + eventSlotCount);
            int i = slotIndex;
            if (slotIndex >= 16) {
                i = slotIndex % 16;
            }
            // Overwriting a non-event slot with an event mark raises eventSlotCount, so it tracks
            // event marks among the last 16.
            if (slots[i] != 2) {
                eventSlotCount++;
            }
            slots[slotIndex % 16] = 2;
            slotIndex++;
            
            LogUtils.debugAlt(StringDecoder2.decodeString(new byte[]{}, 157), StringDecoder2.decodeString(new byte[]{}, 241) + slotIndex + StringDecoder.resolveString(new byte[]{}, 244) + eventSlotCount);
            
            // Example: from a cleared buffer, six onEvent calls with no recordPending between them
            // reach 6 here, so a blocked report is sent and the buffer, index and count reset.
            if (eventSlotCount >= 6) {
                reportBlocked();
                slotIndex = 0;
                eventSlotCount = 0;
                System.arraycopy(new int[16], 0, slots, 0, 16);
            }
        }
    }
}
