/*
 * Keeps one process-wide map of device facts read from android.os.Build; getInstance makes the
 * single holder lazily under the class lock, and the map stays empty until collectInfo runs.
 */
package app.res.ids;

import android.os.Build;

import java.util.HashMap;

/**
 * Device description gathered once for the analytics session.
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    public final HashMap<String, String> info = new HashMap<>();

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Repeated calls rewrite the same five keys with the same values.
     */
    public void collectInfo() {
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
    }
}
