/*
 * Adapts the app's StatsProvider interface to the Umeng analytics and game SDKs.
 * applicationOnCreate pre-initialises the SDK with a key from manifest metadata and a channel.
 * init runs the full setup once and sets a flag, which the activity lifecycle hooks check before
 * forwarding. Page, event, profile and game calls forward without that check. Events first pass
 * through StatsHelper to gain device parameters, and for one event a string value is moved to
 * another key as an integer.
 */
package com.x.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.info.DeviceInfoUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.base.core.text.strings.StringDecoder;
import app.base.core.text.strings.StringDecoder2;
import app.sdk.stats.StatsProvider;
import app.resources6.StatsHelper;
import app.asset.io.AndroidUtils;
import app.asset.io.LogUtils;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class UmengAnalyticsAgent extends StatsProvider {

    private static final String TAG = null;

    /**
     * Set by init. Until then, onResume, onPause and onDestroy do nothing.
     */
    private boolean inited;

    @Override
    public void applicationOnCreate(Application application) {
        UMConfigure.preInit(application, AndroidUtils.getMetaDataString(application, StringDecoder2.decode(new byte[]{}, 254)), DeviceInfoUtil.getOrBuildChannel());
    }

    @Override
    public void applicationAttachBaseContext(Application application) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onPageStart(String name) {
        MobclickAgent.onPageStart(name);
    }

    @Override
    public void onPageEnd(String name) {
        MobclickAgent.onPageEnd(name);
    }

    @Override
    public boolean init(Context context) {
        // A second init skips the setup but still returns true.
        if (!inited) {
            StatsHelper.initAnalytics(context);
        }
        inited = true;
        return true;
    }

    @Override
    public void event(Context context, String event) {
        // Casting null selects the map overload rather than the String one.
        event(context, event, (HashMap<String, String>) null);
    }

    @Override
    public void eventValue(Context context, String event,HashMap<String, String> map, int duration) {
        MobclickAgent.onEventValue(context, event, map, duration);
    }

    @Override
    public void event(Context context, String event, String value) {
        // A single-value event uses the event name itself as the map key.
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put(event, value);
        event(context, event, maps);
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> maps) {
        // The map is raw-typed so that an Integer can be stored in it later.
        HashMap eventMaps = StatsHelper.newDeviceParams(maps);
        LogUtils.debugAlt(StringDecoder.decode(new byte[]{}, 92), StringDecoder2.decode(new byte[]{}, 210) + event + StringDecoder.decode(new byte[]{}, 116) + eventMaps);
        // For one event name, the string under one key is removed and stored as an int under
        // another key. If parsing throws after the remove, the exception is printed and the event
        // is sent without either key.
        if (TextUtils.equals(event, StringDecoder2.decode(new byte[]{}, 74)) && eventMaps.containsKey(StringDecoder2.decode(new byte[]{}, 101))) {
            try {
                String rawValue = (String) eventMaps.get(StringDecoder2.decode(new byte[]{}, 101));
                eventMaps.remove(StringDecoder2.decode(new byte[]{}, 101));
                eventMaps.put(StringDecoder.decode(new byte[]{}, 143), Integer.parseInt(rawValue));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // An empty map is sent to the SDK as null instead of an empty object.
        if (eventMaps.size() == 0) {
            MobclickAgent.onEventObject(context, event, null);
        } else {
            MobclickAgent.onEventObject(context, event, eventMaps);
        }
    }

    @Override
    public void profileSignIn(String puid) {
        MobclickAgent.onProfileSignIn(puid);
    }

    @Override
    public void profileSignIn(String provider, String puid) {
        MobclickAgent.onProfileSignIn(provider, puid);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> names) {
        MobclickAgent.setFirstLaunchEvent(context, names);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

    @Override
    public void use(String item, int num, double price) {
        UMGameAgent.use(item, num, price);
    }

    @Override
    public void pay(double value, double coins, int source) {
        // The app's source code is remapped before being passed to the SDK.
        UMGameAgent.pay(value, coins, convertPayType(source));
    }

    @Override
    public void pay(double value, String item, int num, double price, int source) {
        UMGameAgent.pay(value, item, num, price, convertPayType(source));
    }

    @Override
    public void buy(String name, int num, double price) {
        UMGameAgent.buy(name, num, price);
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void failLevel(String level, String reason) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void finishLevel(String level, String next) {
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void bonus(double coins, int source) {
        UMGameAgent.bonus(coins, source);
    }

    @Override
    public void bonus(String item, int number, double price, int source) {
        UMGameAgent.bonus(item, number, price, source);
    }

    /**
     * Maps sources 1 to 29 onto 21 to 49, and 100 to 149 onto 50 to 99; any other value becomes 1.
     * For example, 5 gives 25, 120 gives 70, and 0 or 30 give 1.
     */
    private static int convertPayType(int sourceType) {
        int type = 1;
        if (sourceType >= 1 && sourceType <= 29) {
            type = sourceType + 20;
        } else if (sourceType >= 100 && sourceType < 150) {
            type = 50 + sourceType - 100;
        }
        return type > 0 && type < 100 ? type : 1;
    }

    /**
     * Returns a two-slot array holding the device id and MAC address. A slot stays null when the
     * context is null or the lookup throws, because the exception is swallowed.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    @Override
    public void setDebugMode(boolean debug) {
    }
}
