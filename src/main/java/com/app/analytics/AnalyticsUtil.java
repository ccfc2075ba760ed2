/*
 * Forwards analytics events to the PluginManager singleton, passing the application from
 * AdManager.shared() as context each time. Each public method wraps its work in a catch of
 * Throwable that only prints the stack trace, so a failure in the plugin or while building
 * attributes never reaches the caller. trackEvent converts attribute values to strings first.
 * trackEventWithDefaults adds four ReportSender values for one particular event id. sendEvent
 * passes a ready string map straight through.
 */
package com.app.analytics;

import android.text.TextUtils;

import com.cf.plugin.PluginManager;
import com.reporting.ReportSender;

import app.ads.runtime.AdManager;

import sdk.util.crypto.strings.decode.StringDecoder;
import sdk.util.crypto.strings.decode.StringDecoder2;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsUtil {

    /**
     * Starts false and nothing in this class assigns it; checkInit only reads it into a local.
     */
    private static boolean enabled = false;

    private AnalyticsUtil() {
    }

    public static void checkInit() {
        boolean inited = AnalyticsUtil.enabled;
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        try {
            HashMap<String, String> attrsMap = new HashMap<>();
            if (attrs != null) {
                for (String key : attrs.keySet()) {
                    // Concatenating with an empty string turns each value into its String form, so
                    // a null value is sent as the text "null" rather than dropped; a null attrs
                    // map sends an empty map.
                    attrsMap.put(key, attrs.get(key) + "");
                }
            }
            PluginManager.getInstance()
                    .event(AdManager.shared().getApplication(),
                            eventId, attrsMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithDefaults(String eventId) {
        try {
            HashMap<String, String> attrs = new HashMap<>();
            // TextUtils.equals is null-safe, so a null eventId does not throw here; only an exact
            // match with the resolved id gets the four extra attributes, and every other id is
            // sent with no attribute map.
            if (TextUtils.equals(eventId,
                    StringDecoder2.resolveString(new byte[]{},
                            8))) {
                attrs.put(
                        StringDecoder.resolveString(new byte[]{}, 218),
                        ReportSender.getValue(StringDecoder2.resolveString(new byte[]{},
                                61)));
                attrs.put(
                        StringDecoder.resolveString(new byte[]{}, 0),
                        ReportSender.getValue(StringDecoder.resolveString(new byte[]{},
                                107)));
                attrs.put(
                        StringDecoder.resolveString(new byte[]{}, 3),
                        ReportSender.getValue(StringDecoder.resolveString(new byte[]{},
                                77)));
                attrs.put(StringDecoder2.resolveString(new byte[]{}, 238),
                        ReportSender.getValue(StringDecoder.resolveString(new byte[]{},
                                59)));
                PluginManager.getInstance()
                        .event(AdManager.shared().getApplication(), eventId,
                                attrs);
            } else {
                PluginManager.getInstance()
                        .event(AdManager.shared().getApplication(), eventId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void sendEvent(String eventId, HashMap<String, String> attrs) {
        try {
            PluginManager.getInstance()
                    .event(AdManager.shared().getApplication(), eventId, attrs);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
