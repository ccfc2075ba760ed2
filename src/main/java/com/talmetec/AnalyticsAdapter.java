/*
 * Implements StatsProvider by routing a subset of calls to the SessionTracker singleton; the other
 * callbacks have empty bodies. String events pass through the two-argument, string-extra and map
 * overloads in turn and end in trackEvents. Level outcomes become coded events: 0 for start, 1 for
 * finish and -1 for fail.
 */
package com.talmetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.sdk.stats.StatsProvider;
import app.device.config.SessionTracker;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsAdapter extends StatsProvider {
    /**
     * Every event overload in this class ends here, with the attributes widened to Object values.
     */
    public static void trackEvents(String event, Map<String, Object> extra) {
        SessionTracker.getInstance().reportEvent(event, extra);
    }

    @Override
    public void bonus(double coinAmount, int bonusCoin) {
    }

    @Override
    public void bonus(String props, int quantity, double unit_price, int coinAmount) {
    }

    @Override
    public void buy(String props, int quantity, double usePrice) {
    }

    @Override
    public void event(Context context, String event) {
        // Calling with an empty extra gives an event with no attributes.
        event(context, event, "");
    }

    @Override
    public void event(Context context, String event, String extra) {
        HashMap<String, String> localHashMap = new HashMap<>();
        // Null and empty extras both add no entry. Otherwise the event name becomes the key and
        // extra the value.
        if (!TextUtils.isEmpty(extra)) {
            localHashMap.put(event, extra);
        }
        event(context, event, localHashMap);
    }

    @Override
    public void event(Context context, String eventManager, HashMap<String, String> attributes) {
        // Copies into an Object-valued map for trackEvents. A null attributes map makes putAll
        // throw.
        HashMap<String, Object> localHashMap = new HashMap<>();
        localHashMap.putAll(attributes);
        trackEvents(eventManager, localHashMap);
    }

    @Override
    public void eventValue(Context context, String event, HashMap<String, String> map, int du) {
    }

    @Override
    public void failLevel(String level, String reason) {
        // A failed level is reported with code -1, and the reason is passed along.
        SessionTracker.getInstance().reportCodedEvent(-1, level, reason);
    }

    @Override
    public void finishLevel(String level, String reason) {
        SessionTracker.getInstance().reportCodedEvent(1, level, reason);
    }

    @Override
    public boolean init(Context context) {
        SessionTracker.getInstance().flushEvents();
        return true;
    }

    @Override
    public void pay(double coinAmount, double money, int payType) {
    }

    @Override
    public void pay(double money, String type, int num, double price, int payType) {
    }

    @Override
    public void profileSignIn(String accountId) {
    }

    @Override
    public void profileSignIn(String provider, String accountId) {
    }

    @Override
    public void profileSignOff() {
    }

    /**
     * The account id is saved as a device token.
     */
    @Override
    public void setAccountId(String accountId) {
        SessionTracker.getInstance().saveDeviceToken(accountId);
    }

    @Override
    public void setDebugMode(boolean debug) {
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {
    }

    @Override
    public void setPlayerLevel(int level) {
    }

    @Override
    public void startLevel(String level) {
        SessionTracker.getInstance().reportCodedEvent(0, level, "");
    }

    @Override
    public void trackCustomParameter(String name) {
        // The name is stored as the tracker's user id.
        SessionTracker.getInstance().setUserId(name);
    }

    @Override
    public void use(String props, int quantity, double price) {
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
        SessionTracker.getInstance().init(application);
    }

    @Override
    public void applicationOnCreate(Application application) {
        SessionTracker.getInstance().markFirstLaunch();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Activity creation calls the tracker's onResume.
     */
    @Override
    public void onCreate(Activity activity) {
        SessionTracker.getInstance().onResume();
    }

    @Override
    public void onDestroy(Activity activity) {
        SessionTracker.getInstance().flushCache();
    }

    @Override
    public void onPause(Activity activity) {
        SessionTracker.getInstance().onPause();
    }

    /**
     * Activity resume calls markStartTime, not onResume.
     */
    @Override
    public void onResume(Activity activity) {
        SessionTracker.getInstance().markStartTime();
    }
}
