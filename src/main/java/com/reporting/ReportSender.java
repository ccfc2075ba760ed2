package com.reporting;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote switch values (online parameters) by key. They come with the server's answer; until one has come
 * every key reads "" and the callers use their defaults.
 */
public final class ReportSender {
    public static final Map<String, String> values = new HashMap<>();
    public static ReportCallback listener;

    public interface ReportCallback {
        void onReport();
    }

    public static void setListener(ReportCallback callback) {
        listener = callback;
    }

    public static synchronized String getValue(String key) {
        String value = values.get(key);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String sendReport(String key) {
        return getValue(key);
    }

    public static String getSwitchValue(String key) {
        return getValue(key);
    }
}
