/*
 * Loads analytics plugins named in XML asset files and forwards application, activity, event and
 * payment calls to them, alongside TrackerManager and StatsApi. applicationOnCreate reads the
 * config into two static lists and instantiates the name entries. init later instantiates the
 * class entries, which stay empty until readModuleConfig has run. Only SdkAdapter instances whose
 * init returns true are kept in plugins and receive later callbacks, in the order they were added;
 * AppModule instances are initialized once and not retained. The query methods read counters
 * straight from StatsApi.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telvirix.EventFacade;

import app.core.base.ComponentFactory;
import app.asset.io.KvStore;
import app.asset.io.LogUtils;
import app.config.ConfigManager;
import app.util.text.codec.decoder.StringDecoder;
import app.util.text.codec.decoder.StringDecoder2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AppEventManager extends ComponentFactory {

    /**
     * Returns the shared instance kept by ComponentFactory for this class.
     */
    public static AppEventManager getInstance() {
        return (AppEventManager) getInstance(AppEventManager.class);
    }

    /**
     * Filled by readModuleConfig from every matching XML file without duplicates; static, so it is
     * cleared and refilled on each reread.
     */
    private static final List<String> moduleClasses = new ArrayList<>();
    /**
     * Name entries gathered the same way as moduleClasses; applicationOnCreate instantiates these.
     */
    private static final List<String> moduleNames = new ArrayList<>();


    /**
     * Adapters whose init returned true, in load order; every lifecycle, event and pay forwarder
     * walks this list.
     */
    private final List<SdkAdapter> plugins = new ArrayList<>();
    /**
     * Set by applicationAttachBaseContext or applicationOnCreate; while it is null,
     * readModuleConfig leaves both lists empty.
     */
    private Application application = null;
    private boolean initialized = false;
    /**
     * Fallback that getActiveFlag returns when reading the configured value throws; 0 until
     * setActiveFlag is called.
     */
    private int activeFlag = 0;

    /**
     * 加载运行插件
     */
    private void loadModules() {
        // Each class entry is tried on its own, so one that fails to load doesn't stop the rest.
        for (String clzName : moduleClasses) {
            instantiateModule(clzName);
        }
    }

    /**
     * 插件类加载
     *
     * @param className 类名
     * @return 类为插件或模块时返回 true
     */
    private boolean instantiateModule(String className) {
        boolean result = false;
        if (className == null)
            return false;


        LogUtils.debug(StringDecoder2.decode(new byte[]{},223), className);
        // Any exception, such as an unknown class name or a class without an accessible
        // no-argument constructor, is printed and leaves the result false.
        try {
            Class<?> clz = Class.forName(className);
            Class<?> adaptClz = SdkAdapter.class;
            if (adaptClz.isAssignableFrom(clz)) {
                SdkAdapter adapter = (SdkAdapter) clz.newInstance();
                // An adapter whose init returns false is dropped and gets no later callbacks.
                if (adapter.init(application)) {
                    plugins.add(adapter);
                }
                // Still true when init returned false, because the class was recognized and
                // constructed.
                result = true;
            } else {
                Class<?> appModuleClz = AppModule.class;
                if (appModuleClz.isAssignableFrom(clz)) {
                    AppModule module = (AppModule) clz.newInstance();
                    // The boolean from initModule is ignored, and the module is not kept after
                    // this call.
                    module.initModule(application);
                    result = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取模块配置
     */
    private void readModuleConfig() {
        // Cleared first, so a rerun replaces earlier results, and a null application leaves both
        // lists empty.
        AppEventManager.moduleClasses.clear();
        AppEventManager.moduleNames.clear();
        if (application == null)
            return;
        try {
            // The asset directory comes from ConfigManager, which yields an empty string when it
            // has no backing impl.
            String dicPath = ConfigManager.sharedInstance().getValue(StringDecoder.resolveString(new byte[]{},186));
            String logKey = StringDecoder.resolveString(new byte[]{},110);
            LogUtils.debugAlt(logKey, StringDecoder.resolveString(new byte[]{},53) + dicPath);
            String[] items = application.getAssets().list(dicPath);
            if (items != null && items.length > 0) {
                for (String item : items) {
                    // Only file names ending with the decoded suffix are parsed; other files are
                    // skipped.
                    if (item.endsWith(StringDecoder.resolveString(new byte[]{},177))) {
                        InputStream is = application.getAssets().open(dicPath + StringDecoder.resolveString(new byte[]{},95) + item);
                        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder builder = factory.newDocumentBuilder();
                        Document doc;
                        // The stream is closed even when parsing throws.
                        try {
                            doc = builder.parse(is);
                        } finally {
                            is.close();
                        }
                        Element rootEle = doc.getDocumentElement();
                        if (rootEle != null) {
                            // Only the first element of each tag is used; item(0) returns null
                            // when the tag is absent, and the checks below handle that case.
                            Element clzs = (Element) rootEle.getElementsByTagName(StringDecoder2.decode(new byte[]{},238)).item(0);
                            Element names = (Element) rootEle.getElementsByTagName(StringDecoder2.decode(new byte[]{},51)).item(0);
                            // Duplicates are dropped by text content, so two files naming the same
                            // class add it once.
                            if (clzs != null && !moduleClasses.contains(clzs.getTextContent())) {
                                moduleClasses.add(clzs.getTextContent());
                            }

                            if (names != null && !moduleNames.contains(names.getTextContent())) {
                                moduleNames.add(names.getTextContent());
                            }
                        }
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only records the application; no config is read and no module is loaded here.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},248), StringDecoder2.decode(new byte[]{},214));
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        // Must run before the loop, because it is what fills moduleNames.
        readModuleConfig();
        // Name entries are instantiated here; class entries are left for init.
        for (String item : moduleNames) {
            instantiateModule(item);
        }
        String logInfo = StringDecoder2.decode(new byte[]{},237) + moduleNames.size() + StringDecoder2.decode(new byte[]{},188) + moduleClasses.size();
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},155), logInfo);
    }

    public void activityOnCreate(Activity activity) {
        // Plugins are notified before the tracker, in the order they were added.
        for (SdkAdapter plugin : plugins) {
            plugin.onCreate(activity);
        }
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},241), StringDecoder.resolveString(new byte[]{},225));
        TrackerManager tracker = TrackerManager.getTracker();
        // Creating an activity stops tracker sessions; the resume and pause forwarders call
        // onSessionResume and pauseSessions.
        tracker.stopSessions();
    }

    public void activityOnResume(Activity activity) {
        for (SdkAdapter plugin : plugins) {
            plugin.onResume(activity);
        }
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{},146), StringDecoder2.decode(new byte[]{},113));
        TrackerManager tracker = TrackerManager.getTracker();
        tracker.onSessionResume();
    }

    public void activityOnPause(Activity activity) {
        for (SdkAdapter plugin : plugins) {
            plugin.onPause(activity);
        }

        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},144), StringDecoder2.decode(new byte[]{},14));
        TrackerManager tracker = TrackerManager.getTracker();
        tracker.pauseSessions();
    }

    public void activityOnDestroy(Activity activity) {
        for (SdkAdapter plugin : plugins) {
            plugin.onDestroy(activity);
        }
        TrackerManager tracker = TrackerManager.getTracker();
        // The destroyed activity is reported to the tracker as a page exit.
        tracker.onPageExit(activity);
    }

    /**
     * Forwards results to plugins only; the tracker and StatsApi are not involved.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (SdkAdapter plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void init() {
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},167), StringDecoder2.decode(new byte[]{},145));
        // The flag makes init run once; later calls only log.
        if (initialized)
            return;
        initialized = true;
        EventFacade.initialize();
        // Loads only the classes already gathered by readModuleConfig in applicationOnCreate; if
        // that has not run, the list is empty and nothing loads.
        loadModules();
        TrackerManager tracker = TrackerManager.getTracker();
        tracker.init();
    }

    /**
     * eventParam must not be null, because it is read for logging outside the try.
     */
    public void event(String eventName, HashMap<String, String> eventParam) {
        String logInfo = StringDecoder.resolveString(new byte[]{},238) + eventName + StringDecoder.resolveString(new byte[]{},187) + eventParam.toString();
        LogUtils.debugAlt(StringDecoder2.decode(new byte[]{},46), logInfo);
        HashMap<String, String> record = new HashMap<>();
        try {
            if (eventParam.size() > 0) {
                record.putAll(eventParam);
            }

            for (SdkAdapter plugin : plugins) {
                // Each plugin gets its own copy, so a plugin that changes its map can't alter what
                // later plugins, the tracker or StatsApi see.
                HashMap<String, String> param = new HashMap<>(record);
                plugin.event(getApplication(), eventName, param);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        TrackerManager tracker = TrackerManager.getTracker();
        tracker.event(eventName, record);
        StatsApi api = StatsApi.getInstance();
        api.dispatchEvent(eventName, record);
    }

    /**
     * Unlike the map overload, this reaches plugins only, and an exception from a plugin
     * propagates to the caller.
     */
    public void event(String eventName, String eventParam) {
        for (SdkAdapter plugin : plugins) {
            plugin.event(getApplication(), eventName, eventParam);
        }
    }

    /**
     * Both pay overloads forward to plugins only, not to the tracker or StatsApi.
     */
    public void pay(double count, double price, int index) {
        for (SdkAdapter plugin : plugins) {
            plugin.pay(count, price, index);
        }
    }

    public void pay(double amount, String type, int payType, double count, int currency) {
        for (SdkAdapter plugin : plugins) {
            plugin.pay(amount, type, payType, count, currency);
        }

    }


    /**
     * The listener is held by StatsApi, not by this class.
     */
    public void setAppointEventListener(StatsApi.Listener listener) {
        StatsApi api = StatsApi.getInstance();
        api.setListener(listener);
    }

    /**
     * Replaces the set of event names StatsApi watches with the given paths.
     */
    public void registerMonitorEvent(ArrayList<String> paths) {
        StatsApi api = StatsApi.getInstance();
        api.updateEventNames(paths);
    }

    /**
     * Stores the value as the fallback for getActiveFlag and saves it to the tracker right away.
     */
    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
        TrackerManager tracker = TrackerManager.getTracker();
        tracker.saveMode(this.activeFlag);
    }


    public int getActiveFlag() {
        // Precedence is a non-empty AppConfig value, then the KvStore int (default 0), then
        // activeFlag if anything throws. For example, config "3" returns 3 and saves mode 3, while
        // config "abc" throws NumberFormatException and returns activeFlag.
        try {
            String configValue = app.core.user.AppConfig.getInstance().getConfigValue(StringDecoder2.decode(new byte[]{},117));
            if (!TextUtils.isEmpty(configValue)) {
                int value = Integer.parseInt(configValue);
                TrackerManager tracker = TrackerManager.getTracker();
                tracker.saveMode(value);
                return value;
            } else {
                // This branch neither saves to the tracker nor consults activeFlag.
                return KvStore.getInt(StringDecoder.resolveString(new byte[]{},138), 0);
            }

        } catch (final Throwable e) {
            e.printStackTrace();
            String msg = StringDecoder.resolveString(new byte[]{},16) + e;
            LogUtils.debug(StringDecoder.resolveString(new byte[]{},170), msg);
            return activeFlag;
        }


    }

    /**
     * StatsApi's total for this type name; the next method reads its separate count instead.
     */
    public int queryAdTypeDisPlayCount(String typeName) {
        StatsApi api = StatsApi.getInstance();
        return api.getTotal(typeName);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String typeName) {
        StatsApi api = StatsApi.getInstance();
        return api.getCount(typeName);
    }

    /**
     * True when StatsApi has marked this event name.
     */
    public boolean isQueryEventTrigger(String eventName) {
        StatsApi api = StatsApi.getInstance();
        return api.isMarked(eventName);
    }

    /**
     * Latest timestamp StatsApi holds for this event name.
     */
    public long queryEventTriggerNewTime(String eventName) {
        StatsApi api = StatsApi.getInstance();
        return api.getTimestamp(eventName);
    }

    public Application getApplication() {
        return application;
    }
}
