/*
 * Relays analytics and lifecycle calls to a list of StatsProvider plugins and mirrors some events
 * to AppEventManager. applicationAttachBaseContext fills the list: it scans XML files in an asset
 * folder named by ConfigManager, reads one class name from each, and loads every name that is a
 * StatsProvider subtype. Each relay method then calls every plugin in list order. Event, level and
 * player-level calls also go to trackInternal, which checks once whether AppEventManager can be
 * obtained. init runs only once per instance and sends its startup events through the same event
 * routing.
 */
package com.cf.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.device.info.DeviceInfoUtil;

import app.common.util.text.codec.StringDecoder;
import app.common.util.text.codec.StringDecoder2;
import analytics.core.AppEventManager;
import app.sdk.stats.StatsProvider;
import app.core.base.ComponentFactory;
import app.asset.io.KvStore;
import app.asset.io.LaunchTimeTracker;
import app.config.ConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class PluginManager extends ComponentFactory {
    /**
     * Filled only by instantiatePlugin. It stays empty until applicationAttachBaseContext runs, so
     * any call made before that reaches no provider.
     */
    private final List<StatsProvider> plugins = new ArrayList<StatsProvider>();
    /**
     * -1 means not yet probed, 0 means the probe started or failed, and 1 means AppEventManager is
     * usable.
     */
    private int initState = -1;

    // Collects provider class names from the XML files in the configured asset folder and instantiates them.
    private void loadConfiguredPlugins(Context ctx) {
        // Holds each distinct class name found across the files, so a name listed in several XML
        // files is instantiated only once per scan.
        List classes = new ArrayList();
        // One failing file ends the scan of the remaining files. Names gathered before the failure
        // are still instantiated, because the loop that instantiates them sits after this try.
        try {
            String dir = ConfigManager.sharedInstance().getValue(StringDecoder2.decode(new byte[]{}, 87));
            String[] files = ctx.getAssets().list(dir);
            // A missing or empty folder listing loads nothing and raises no error.
            if (files != null && files.length > 0) {
                for (String file : files) {
                    // Only files whose name ends with the decoded suffix are parsed; all other
                    // assets in the folder are ignored.
                    if (file.endsWith(StringDecoder2.decode(new byte[]{}, 241))) {
                        InputStream is = ctx.getAssets().open(dir + StringDecoder2.decode(new byte[]{}, 156) + file);
                        Element root;
                        try {
                            // The stream is closed in the finally block whether parsing succeeds
                            // or throws.
                            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
                        } finally {
                            is.close();
                        }
                        if (root != null) {
                            // Only the first matching element in a file counts. A file without
                            // that element adds no name.
                            Element item = (Element) root.getElementsByTagName(StringDecoder.resolveString(new byte[]{}, 157)).item(0);
                            if (item != null && !classes.contains(item.getTextContent())) {
                                classes.add(item.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        }
        for (String className : (List<String>) classes) {
            instantiatePlugin(className, ctx);
        }
    }

    /**
     * Loads the class with this class's own loader and creates it through its no-argument
     * constructor. Classes that are not StatsProvider subtypes are dropped, and so is any load or
     * construction failure, without notice.
     */
    private void instantiatePlugin(String name, Context ctx) {
        if (name == null) {
            return;
        }
        ClassLoader loader = getClass().getClassLoader();
        try {
            Class holderCls = StatsProvider.class;
            Class pluginCls = loader.loadClass(name);
            if (holderCls.isAssignableFrom(pluginCls)) {
                StatsProvider plugin = (StatsProvider) pluginCls.newInstance();
                plugins.add(plugin);
            }
        } catch (Exception e) {
            // Classes that cannot be loaded or instantiated are skipped.
        }
    }

    /**
     * Returns the instance that ComponentFactory keeps for this class, cast to PluginManager.
     */
    public static PluginManager getInstance() {
        return (PluginManager) ComponentFactory.getInstance(PluginManager.class);
    }

    // Probes once whether the internal event manager is available, then hands it the event.
    public void trackInternal(String event, HashMap<String, String> attributes) {
        if (this.initState == -1) {
            // The state is set to 0 before the probe so that a failing probe is not repeated on
            // later calls.
            this.initState = 0;
            try {
                AppEventManager.getInstance();
                this.initState = 1;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (this.initState == 1) {
            AppEventManager.getInstance().event(event, attributes != null ? attributes : new HashMap<String, String>());
        }
    }
    /**
     * Makes init run its body only once per instance.
     */
    private boolean initialized = false;

    /**
     * No relay method catches exceptions, so a provider that throws stops the loop, and the
     * providers after it are not called.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (StatsProvider provider : plugins) {
            provider.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (StatsProvider provider : plugins) {
            provider.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (StatsProvider provider : plugins) {
            provider.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (StatsProvider provider : plugins) {
            provider.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (StatsProvider provider : plugins) {
            provider.onResume(activity);
        }
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        // Plugins are discovered here, before the providers are told about the application.
        loadConfiguredPlugins(app);
        for (StatsProvider provider : plugins) {
            provider.applicationAttachBaseContext(app);
        }
    }

    public void applicationOnCreate(Application app) {
        for (StatsProvider provider : plugins) {
            provider.applicationOnCreate(app);
        }
    }

    public void bonus(double coinAmount, int bonusCoin) {
        for (StatsProvider provider : plugins) {
            provider.bonus(coinAmount, bonusCoin);
        }
    }

    public void bonus(String props, int quantity, double unit_price, int coinAmount) {
        for (StatsProvider provider : plugins) {
            provider.bonus(props, quantity, unit_price, coinAmount);
        }
    }

    public void buy(String props, int quantity, double usePrice) {
        for (StatsProvider provider : plugins) {
            provider.buy(props, quantity, usePrice);
        }
    }

    /**
     * Events with the decoded prefix are given a map of launch-duration entries and sent on to the
     * map overload, so providers receive them through the map overload. All other events go to
     * each provider's two-argument event and then to trackInternal with no attributes.
     */
    public void event(Context context, String event) {
        if (!TextUtils.isEmpty(event) && event.startsWith(StringDecoder.resolveString(new byte[]{}, 100))) {
            HashMap<String, String> map = new HashMap();
            // The value is a count of seconds since the last launch.
            int duration = LaunchTimeTracker.shared().getSecondsSinceLastLaunch();
            // Durations are capped at 40. For duration 95, one key gets "40" and a second key gets
            // a fixed flag value. For duration 12, a different key gets "12".
            if (duration > 40) {
                String durationStr = "" + 40;
                map.put(StringDecoder2.decode(new byte[]{}, 185), durationStr);
                map.put(StringDecoder.resolveString(new byte[]{}, 53), StringDecoder2.decode(new byte[]{}, 65));
            } else {
                map.put(StringDecoder2.decode(new byte[]{}, 109), "" + duration);
            }
            // The raw duration is always added under its own key, uncapped; for example "95".
            map.put(StringDecoder.resolveString(new byte[]{}, 31), "" + duration);
            event(context, event, map);
            return;
        }
        for (StatsProvider provider : plugins) {
            provider.event(context, event);
        }
        trackInternal(event, null);
    }

    public void event(Context context, String event, String loc) {
        // A null loc falls back to the two-argument overload, including its prefix routing.
        if (loc == null) {
            event(context, event);
            return;
        }
        for (StatsProvider provider : plugins) {
            provider.event(context, event, loc);
        }
        // For trackInternal, the event name itself is the key and loc is the value.
        HashMap<String, String> map = new HashMap(1);
        map.put(event, loc);
        trackInternal(event, map);
    }

    public void event(Context context, String event, HashMap<String, String> map) {
        // Each provider and trackInternal get their own copy, so a change made by one reaches
        // neither the others nor the caller. A null map throws NullPointerException from the
        // HashMap constructor.
        HashMap<String, String> cloned = new HashMap(map);
        for (StatsProvider provider : plugins) {
            provider.event(context, event, new HashMap(cloned));
        }
        trackInternal(event, new HashMap(cloned));
    }

    /**
     * Hands the caller's own map and value to every provider. trackInternal is not called.
     */
    public void eventValue(Context context, String event, HashMap<String, String> map, int iValue) {
        for (StatsProvider provider : plugins) {
            provider.eventValue(context, event, map, iValue);
        }
    }

    public void failLevel(String level, String reason) {
        for (StatsProvider provider : plugins) {
            provider.failLevel(level, reason);
        }
        // The internal event name is a decoded prefix followed by the level string.
        trackInternal(StringDecoder.resolveString(new byte[]{}, 120) + level, null);
    }

    public void finishLevel(String level, String reason) {
        for (StatsProvider provider : plugins) {
            provider.finishLevel(level, reason);
        }
        trackInternal(StringDecoder.resolveString(new byte[]{}, 28) + level, null);
    }

    /**
     * On the first init ever, the KvStore flag is still 0, so a one-time event is sent first. A
     * second event is then sent on every init. Both go through event(Context, String).
     */
    public void init(Context context) {
        if (!this.initialized) {
            this.initialized = true;
            for (StatsProvider provider : plugins) {
                provider.init(context);
            }
            if (KvStore.getInt(StringDecoder.resolveString(new byte[]{}, 220), 0) == 0) {
                // The flag is written before the event is sent, so a throwing event does not cause
                // a repeat on the next launch.
                KvStore.putInt(StringDecoder.resolveString(new byte[]{}, 220), 1);
                event(context, StringDecoder2.decode(new byte[]{}, 61));
            }
            event(context, StringDecoder2.decode(new byte[]{}, 225));
        }
    }

    /**
     * Adds four device entries to the caller's map in place, or to a new map when null is passed.
     * Every provider gets that same map instance, and trackInternal is not called.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> map) {
        HashMap<String, String> pairs = map;
        if (pairs == null) {
            pairs = new HashMap();
        }
        pairs.put(StringDecoder2.decode(new byte[]{}, 115), DeviceInfoUtil.getWifiSsid());
        // The int values are turned into text by string concatenation.
        pairs.put(StringDecoder2.decode(new byte[]{}, 57), "" + DeviceInfoUtil.getVolume());
        pairs.put(StringDecoder.resolveString(new byte[]{}, 182), "" + DeviceInfoUtil.getBatteryStatus());
        pairs.put(StringDecoder2.decode(new byte[]{}, 51), "" + DeviceInfoUtil.getBatteryLevel());
        for (StatsProvider provider : plugins) {
            provider.event(context, event, pairs);
        }
    }

    /**
     * Page tracking goes only to providers.
     */
    public void onPageEnd(String page) {
        for (StatsProvider provider : plugins) {
            provider.onPageEnd(page);
        }
    }

    public void onPageStart(String page) {
        for (StatsProvider provider : plugins) {
            provider.onPageStart(page);
        }
    }

    /**
     * Payment calls are relayed only to providers and are not mirrored to trackInternal.
     */
    public void pay(double coinAmount, double money, int payType) {
        for (StatsProvider provider : plugins) {
            provider.pay(coinAmount, money, payType);
        }
    }

    public void pay(double money, String type, int num, double price, int payType) {
        for (StatsProvider provider : plugins) {
            provider.pay(money, type, num, price, payType);
        }
    }

    public void profileSignIn(String accountId) {
        for (StatsProvider provider : plugins) {
            provider.profileSignIn(accountId);
        }
    }

    public void profileSignIn(String provider, String accountId) {
        for (StatsProvider holder : plugins) {
            holder.profileSignIn(provider, accountId);
        }
    }

    public void profileSignOff() {
        for (StatsProvider provider : plugins) {
            provider.profileSignOff();
        }
    }

    public void setAccountId(String conf) {
        for (StatsProvider provider : plugins) {
            provider.setAccountId(conf);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> list) {
        for (StatsProvider provider : plugins) {
            provider.setFirstLaunchEvent(context, list);
        }
    }

    public void setOpenGLContext(GL10 context) {
        for (StatsProvider provider : plugins) {
            provider.setOpenGLContext(context);
        }
    }

    /**
     * Also reports to trackInternal, using a decoded prefix joined to the level number, such as
     * the prefix followed by "7".
     */
    public void setPlayerLevel(int level) {
        for (StatsProvider provider : plugins) {
            provider.setPlayerLevel(level);
        }
        trackInternal(StringDecoder.resolveString(new byte[]{}, 16) + level, null);
    }

    /**
     * Mirrors the start to trackInternal under a decoded prefix plus the level, just as failLevel
     * and finishLevel do.
     */
    public void startLevel(String level) {
        for (StatsProvider provider : plugins) {
            provider.startLevel(level);
        }
        trackInternal(StringDecoder2.decode(new byte[]{}, 118) + level, null);
    }

    /**
     * Passes the name only to providers.
     */
    public void trackCustomParameter(String name) {
        for (StatsProvider provider : plugins) {
            provider.trackCustomParameter(name);
        }
    }

    public void use(String props, int quantity, double unit_price) {
        for (StatsProvider provider : plugins) {
            provider.use(props, quantity, unit_price);
        }
    }
}
