/*
 * Loads application settings once from a properties file under the device storage path and exposes
 * them through getters and a raw key lookup. getInstance creates the shared instance on first use
 * and calls load, which reads each property, copies recognised keys into typed fields and stores
 * every entry in values. Fields keep their defaults (false, null, mode -1) when the file is
 * missing or a key is absent. A mode of 1 also passes the debug setting of a freshly built
 * ReportConfig to the logger and the ad manager.
 */
package app.settings2;

import com.device.info.DeviceInfoUtil;

import app.ads.runtime.AdManager;
import app.ads.runtime.ReportConfig;
import app.asset.io.LogUtils;
import app.log.printer.LoggerManager;
import app.guard.text.codec.strings.StringDecoder;
import app.guard.text.codec.strings.StringDecoder2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppConfig {
    /**
     * Filled by getInstance on its first call and returned unchanged by later calls.
     */
    public static AppConfig instance;

    public boolean debug;

    public String name;

    public String version;

    public boolean enabled;

    /**
     * Becomes true only when the enabled key is read, so a false read from the file can be told
     * apart from the default false.
     */
    public boolean enabledSet;

    public String extra;

    /**
     * -1 means the mode key was never read; any parsed integer replaces it.
     */
    public int mode = -1;

    public HashMap<String, Object> values;

    /**
     * Only the first call builds and loads the config; later calls return the same object, so
     * edits to the file are not seen again.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            instance.load();
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEnabledSet() {
        return enabledSet;
    }

    public int getMode() {
        return mode;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Returns null both when values was never created (missing file or failure before the map was
     * built) and when the key is absent.
     */
    public Object getValue(String key) {
        if (values != null) {
            if (values.containsKey(key)) {
                return values.get(key);
            }
        }
        return null;
    }

    // Reads the settings from the properties file in the storage directory
    public final void load() {
        // The settings are read from this path under DeviceInfoUtil.getStoragePath(); despite the
        // variable name it is opened as a file.
        File dir = new File(DeviceInfoUtil.getStoragePath(), StringDecoder.resolveString(new byte[]{}, 58));
        if (dir.exists()) {
            String pathMessage = StringDecoder2.decodeString(new byte[]{}, 125) + (dir.getPath());
            LogUtils.debug(StringDecoder2.decodeString(new byte[]{},
                            246), pathMessage);
            Properties prop = new Properties();
            FileInputStream fis = null;
            try {
                try {
                    fis = new FileInputStream(dir);
                    prop.load(new InputStreamReader(fis, StringDecoder2.decodeString(new byte[]{}, 190)));
                    // A fresh map is created on each successful open, so a repeated load drops
                    // entries from an earlier one.
                    values = new HashMap<String, Object>();
                    for (Map.Entry<Object, Object> entry : prop.entrySet()) {
                        LogUtils.debug(StringDecoder.resolveString(new byte[]{},
                                        8), entry.getKey() + StringDecoder2.decodeString(new byte[]{}, 211) + entry.getValue());
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Each entry is tested against every recognised key, and matched entries
                        // are still stored in values at the end of the loop.
                        if (key.equals(StringDecoder.resolveString(new byte[]{}, 168))) {
                            debug = Boolean.parseBoolean((String) value);
                        }

                        if (key.equals(StringDecoder2.decodeString(new byte[]{}, 254))) {
                            enabled = Boolean.parseBoolean((String) value);
                            enabledSet = true;
                        }

                        if (key.equals(StringDecoder2.decodeString(new byte[]{},
                                176))) {
                            extra = (String) value;
                        }

                        if (key.equals(StringDecoder2.decodeString(new byte[]{}, 133))) {
                            // A non-numeric value throws NumberFormatException, caught below,
                            // which stops the loop and leaves later entries unread; Properties
                            // iteration order is unspecified, so which entries were already
                            // applied can vary.
                            mode = Integer.parseInt((String) value);
                            if (mode == 1) {
                                // Mode 1 builds a report config with network and ANR reporting
                                // disabled and debug mode on, then hands that debug mode to the
                                // logger and the ad manager.
                                ReportConfig.ConfigBuilder mBuilder = new ReportConfig.ConfigBuilder();
                                mBuilder.disableNetwork();
                                mBuilder.setDebugMode(true);
                                mBuilder.disableAnrReport();
                                ReportConfig mConfig = mBuilder.build();
                                if (mConfig != null) {
                                    LoggerManager.getInstance().setEnabled(
                                            mConfig.isDebugMode());
                                }
                                AdManager.shared().setDebuggable(mConfig.isDebugMode());
                            }
                        }

                        if (key.equals(StringDecoder.resolveString(new byte[]{},
                                209))) {
                            name = (String) value;
                        }

                        if (key.equals(StringDecoder2.decodeString(new byte[]{},
                                7))) {
                            version = (String) value;
                        }
                        values.put(key, value);
                    }
                } catch (Exception e) {
                    // Any Exception from opening, reading or parsing is only logged; load then
                    // returns normally with whatever state was set so far.
                    LogUtils.debug(StringDecoder.resolveString(new byte[]{},
                                    218), StringDecoder2.decodeString(new byte[]{}, 62) + e.toString());
                }
            } catch (Throwable t) {
                // Close the stream before passing the error on
                if (fis != null) {
                    // Only non-Exception throwables such as Errors reach this block; the stream is
                    // closed first, then the throwable is rethrown.
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LogUtils.debug(StringDecoder2.decodeString(new byte[]{},
                                        186),
                                StringDecoder2.decodeString(new byte[]{}, 107));
                    }
                }
                throw t;
            }
            // Normal path, also taken after a logged exception: the stream opened above is closed
            // here.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.debug(StringDecoder2.decodeString(new byte[]{},
                                    248),
                            StringDecoder.resolveString(new byte[]{}, 63));
                }
            }
        } else {
            // A missing file is only logged, and every field keeps its default.
            LogUtils.debug(StringDecoder.resolveString(new byte[]{},
                            36),
                    StringDecoder2.decodeString(new byte[]{}, 83));
        }
    }
}
