/*
 * Wraps a LocaleStrings backend built from the AdManager context and exposes string, flag and
 * value lookups through a shared instance. Each lookup returns an empty string, or false, when the
 * backend is null.
 */
package app.config;

import android.content.Context;

import app.core.base.ComponentFactory;
import app.asset.io.LocaleStrings;
import app.ads.runtime.AdManager;

public class ConfigManager extends ComponentFactory {

    public LocaleStrings impl = null;

    public static ConfigManager sharedInstance() {
        return (ConfigManager) getInstance(ConfigManager.class);
    }

    public ConfigManager() {
        // The AdManager context is read once here; later lookups reuse this impl.
        impl = LocaleStrings.create(AdManager.shared().getContext());
    }

    public String getString(String id, boolean bStr) {
        return impl == null ? "" : impl.lookup(id, bStr);
    }

    public boolean isEnabled(Context context, String id) {
        return impl == null ? false : impl.checkEnabled(context, id);
    }

    public String getValue(String key) {
        return impl == null ? "" : impl.get(key);
    }

    public String getValueOrDefault(String key, String defaultValue) {
        // With a null impl this returns an empty string, not defaultValue.
        return impl == null ? "" : impl.getOrDefault(key, defaultValue);
    }

    public String getValueWithFallback(String key, String defaultValue, String fallback) {
        return impl == null ? "" : impl.getWithFallback(key, defaultValue, fallback);
    }
}
