/*
 * Base class for plugins that a subclass describes through its id, type, version and support
 * check. init() parses a configuration named by the plugin id into session, which the lookup
 * methods then read. register() marks the plugin as started and notifies the SDK. handleEvent()
 * records usage and then passes the result on. Lifecycle hooks do nothing unless a subclass
 * overrides them.
 */
package com.plugin.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.asset.io.MainThreadRunner;
import app.ads.runtime.AdManager;
import app.config.xml.SdkManager;
import app.config.xml.SettingsConfig;
import app.config.xml.UsageLimiter;
import app.config.xml.XmlConfig;
import app.ui.feedback.ToastUtil;

public abstract class PluginBase {
    /**
     * Stays null until startSession succeeds. getDisplayName and hasEntry read it without a check,
     * so they need init to have run first.
     */
    public XmlConfig session = null;

    public boolean started = false;
    public boolean registered = false;
    /**
     * Optional. When set, handleEvent records each result here before the SDK sees it.
     */
    public UsageLimiter listener = null;

    public abstract boolean isSupported(Context context);

    public abstract int getPluginType();

    public boolean isExclusive() {
        return false;
    }

    public abstract int getMinVersion();

    public abstract String getPluginId();

    public abstract void startPlugin(Activity activity, SettingsConfig info);

    /**
     * Despite the name, this sends nothing anywhere. It posts a toast with the message on the main
     * thread, so callers on any thread can use it.
     */
    public void reportToServer(String message) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(AdManager.shared().getContext(), message);
            }
        });
    }

    public boolean init(Context context) {
        return startSession(context, getPluginId());
    }

    public void onActivityStop(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Sets both flags before notifying the SDK, so a listener that queries isStarted or
     * isRegistered during the notification already sees true.
     */
    public void register() {
        started = true;
        registered = true;
        SdkManager.getSdk().notifyChannelListener(this);
    }

    public void handleEvent(SettingsConfig res) {
        if (listener != null) {
            listener.recordUsage(res);
        }

        // Runs whether or not a listener is set.
        SdkManager.getSdk().handleOrderResult(res);
    }

    public String getDisplayName() {
        return session.getContent();
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isRegistered() {
        return registered;
    }

    public XmlConfig getSession() {
        return session;
    }

    public String getExtraInfo() {
        return "";
    }

    public boolean hasEntry(int id) {
        return session.findItemsByKey(id) != null;
    }

    /**
     * Unlike hasEntry, this checks for a null session first and returns false.
     */
    public boolean hasEntryAt(int category, int id) {
        if (session == null) return false;
        return session.findItem(category, id) != null;
    }

    /**
     * With a null context it returns false and leaves any earlier session in place. Otherwise it
     * replaces the session with a newly parsed one and returns true, whatever the parse result.
     */
    public boolean startSession(Context context, String name) {
        if (context == null) {
            return false;

        } else {
            session = new XmlConfig();

            session.parse(context, name);
            session.getItemCount();

        }
        return true;
    }

    public void onActivityStart(Activity activity) {
    }

    public void onActivityRestart(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onActivityFocus(Activity activity) {
    }

    public void onEvent(String category, String action, int id, String value, String eventLabel, String extra, int enabledCount, int totalCount, String listText) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityLeave(Activity activity) {
    }
}
