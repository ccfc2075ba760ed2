/*
 * Keeps one shared set of blocked event names; isBlocked checks it by exact match, and
 * refreshConfig asks ConfigStore to fetch the config again.
 */
package app.device.config;

import app.device.net.ConfigStore;

import java.util.HashSet;

/**
 * Event names the remote configuration turns off; refreshed from the config server.
 */
public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    /**
     * Nothing in this class adds names, so the set is filled from outside.
     */
    public final HashSet<String> blockedEvents = new HashSet<>();

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public boolean isBlocked(String eventName) {
        return blockedEvents.contains(eventName);
    }

    public void refreshConfig() {
        ConfigStore.getInstance().fetchConfig();
    }
}
