/*
 * Routes application and activity lifecycle events to the optional ad modules held in static
 * fields of AdLoaderHolder, and to the shared AdManager. attachBaseContext and onCreate each run
 * once, and some modules get those hooks only in the main process. start later stores the config,
 * marks the class initialized and initializes the modules; when a feed module exists, part of that
 * setup waits for the feed module's finish callback. Activity events are forwarded only after
 * start, and only for activities whose local class name passes the keyword filter that onCreate
 * loads from an asset. A resume that arrives before start is parked in currentActivity and
 * replayed once start runs.
 */
package app.ads.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.app.analytics.AnalyticsUtil;

import app.codec.text.string.decode.StringDecoder;
import app.codec.text.string.decode.StringDecoder2;
import app.core.ads.base.hub.AdLoaderHolder;
import app.core.ads.base.hub.StartupTracker;
import app.core.ads.base.hub.api.ActivityResultListener;
import app.core.ads.base.hub.api.AppLifecycle;
import app.core.ads.base.hub.api.FeedModule;
import app.core.ads.base.hub.api.ResultHandler;
import app.core.ads.base.hub.finish.FinishCallback;
import app.log.printer.LoggerManager;
import app.asset.io.FileUtils;
import app.asset.io.LogUtils;
import app.asset.io.ProcessUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppInitializer {
    /**
     * Holds the activity most recently resumed before start; start hands it to AdManager, replays
     * create and resume for it, then sets it back to null.
     */
    public static Activity currentActivity = null;

    /**
     * Set only by start; every activity forwarder checks it, and it makes any later start call
     * return at once.
     */
    public static boolean initialized = false;

    /**
     * Guard that makes attachBaseContext run its body once per process.
     */
    public static boolean attachCalled = false;

    /**
     * Guard that makes onCreate run its body once per process.
     */
    public static boolean createCalled = false;

    /**
     * Config passed to start, which may be null; initSdk reads its device-info flag.
     */
    public static ReportConfig registry = null;

    /**
     * Filled by loadKeywords; stays null when the asset lacks the key or fails to parse, and then
     * isActivityAllowed lets every activity through.
     */
    public static JSONArray keywords;

    /**
     * Enables ads and logs startup. The banner module is initialized only when a config exists and
     * reports device info enabled, while the splash module is initialized whenever present. start
     * runs this directly, or through launch from the feed module's finish callback.
     */
    public static void initSdk(Context context) {
        AdManager.shared().setAdEnabled(true);
        logStartup(context);
        if (registry != null && registry.isDeviceInfoEnabled()) {
            AppLifecycle module = AdLoaderHolder.bannerModule;
            if (module != null) {
                module.init(context);
            }
        }

        AppLifecycle module = AdLoaderHolder.splashModule;
        if (module != null) {
            module.init(context);
        }
    }

    public static void attachBaseContext(Application app, Context base) {
        // A second call returns here, so MultiDex and every module hook run once even if the host
        // calls this twice.
        if (attachCalled) {
            return;
        }
        attachCalled = true;

        // Installed before any module code runs, so classes that live in secondary dex files can
        // be loaded by the calls below.
        MultiDex.install(base);

        AdManager.shared().applicationAttachBaseContext(app, base);

        StartupTracker.Recorder.record(app);

        // Despite its name, this only calls prepare on every present module, so each is prepared
        // before any of them receives attachBaseContext.
        notifyAppExit();

        AppLifecycle module = AdLoaderHolder.mainModule;
        if (module != null) {
            module.attachBaseContext(app, base);
        }

        // Banner, splash and interstitial get attachBaseContext and StatsReporter is started with
        // 0 only in the main process; the reward and native modules below get the hook in every
        // process.
        if (ProcessUtils.isMainProcess(app)) {
            module = AdLoaderHolder.bannerModule;
            if (module != null) {
                module.attachBaseContext(app, base);
            }

            module = AdLoaderHolder.splashModule;
            if (module != null) {
                module.attachBaseContext(app, base);
            }

            module = AdLoaderHolder.interstitialModule;
            if (module != null) {
                module.attachBaseContext(app, base);
            }

            StatsReporter.start(0);
        }

        module = AdLoaderHolder.rewardModule;
        if (module != null) {
            module.attachBaseContext(app, base);
        }

        module = AdLoaderHolder.nativeModule;
        if (module != null) {
            module.attachBaseContext(app, base);
        }
    }

    public static void onCreate(Application application) {
        // A second call returns here, so the lifecycle callbacks below are registered only once.
        if (createCalled) {
            return;
        }
        createCalled = true;

        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 241),
                StringDecoder2.decode(new byte[] {
                }, 67) + application);

        AdManager.shared().applicationOnCreate(application);

        AppLifecycle module = AdLoaderHolder.mainModule;
        if (module != null) {
            module.onApplicationCreate(application);
        }

        // Only banner, splash and StatsReporter.start(1) are limited to the main process here; the
        // interstitial module, which was main-process-only in attachBaseContext, receives
        // onApplicationCreate in every process.
        if (ProcessUtils.isMainProcess(application)) {
            module = AdLoaderHolder.bannerModule;
            if (module != null) {
                module.onApplicationCreate(application);
            }

            module = AdLoaderHolder.splashModule;
            if (module != null) {
                module.onApplicationCreate(application);
            }

            StatsReporter.start(1);
        }

        module = AdLoaderHolder.interstitialModule;
        if (module != null) {
            module.onApplicationCreate(application);
        }

        module = AdLoaderHolder.rewardModule;
        if (module != null) {
            module.onApplicationCreate(application);
        }

        module = AdLoaderHolder.nativeModule;
        if (module != null) {
            module.onApplicationCreate(application);
        }

        FeedModule feedModule = AdLoaderHolder.feedModule;
        if (feedModule != null) {
            feedModule.onApplicationCreate(application);
        }

        // The keywords have to be loaded before the callbacks registered next begin calling
        // isActivityAllowed.
        loadKeywords(application);

        // Only the created, resumed, paused and destroyed events are forwarded; the started,
        // stopped and save-state events do nothing.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handleActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumeActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                handleActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handleActivityDestroyed(activity);
            }
        });
    }

    /**
     * Only the reward module receives new intents, and only when it is present.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        ResultHandler rewardModule = AdLoaderHolder.rewardModule;
        if (rewardModule != null) {
            rewardModule.onNewIntent(intent);
        }
    }

    public static ReportConfig getRegistry() {
        return registry;
    }

    /**
     * Unlike pause, create and resume, a destroy reaches only the main and banner modules, and
     * AdManager is not told.
     */
    public static void handleActivityDestroyed(Activity activity) {
        if (initialized && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AppLifecycle module = AdLoaderHolder.mainModule;
            if (module != null) {
                module.onActivityDestroyed(activity);
            }

            module = AdLoaderHolder.bannerModule;
            if (module != null) {
                module.onActivityDestroyed(activity);
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads a text asset, parses it as a JSON object and keeps the array stored under a fixed key.
     * A JSONException is printed and leaves keywords as it was.
     */
    public static void loadKeywords(Context context) {
        String json = FileUtils.readAssetText(StringDecoder2.decode(new byte[] {
        }, 186), context);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(StringDecoder.resolveString(new byte[]{}, 53))) {
                keywords = jsonObject.getJSONArray(StringDecoder.resolveString(new byte[]{}, 53));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // An activity whose name contains a configured keyword (or is contained in one) is excluded.
    public static boolean isActivityAllowed(String fullName) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 187),
                StringDecoder2.decode(new byte[] {
                }, 196) + fullName);
        // An empty name or a null keyword list skips the loop, and the method returns true.
        if (!TextUtils.isEmpty(fullName) && keywords != null) {
            for (int i = 0; i < keywords.length(); i++) {
                try {
                    // Both sides are lowercased, so the match ignores case in both directions. For
                    // example, the name "ui.SplashActivity" and the keyword "splash" become
                    // "ui.splashactivity" and "splash"; the first contains the second, so the
                    // activity is excluded.
                    fullName = fullName.toLowerCase();
                    String keyword = keywords.getString(i).toLowerCase();
                    // Empty keywords are skipped because every string contains the empty string,
                    // so one empty entry would exclude every activity.
                    if (TextUtils.isEmpty(keyword)) {
                        continue;
                    }
                    if (fullName.contains(keyword) || keyword.contains(fullName)) {
                        LogUtils.debugAlt(StringDecoder2.decode(new byte[] {
                        }, 46),
                                StringDecoder2.decode(new byte[] {
                                }, 41) + fullName);
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 49),
                StringDecoder.resolveString(new byte[]{}, 149) + fullName);
        return true;
    }

    /**
     * AdManager is told first, then each present module in the fixed order main, banner, splash,
     * interstitial, reward, video, native. The video module receives pause, create and resume
     * events but no application-level hooks.
     */
    public static void handleActivityPaused(Activity activity) {
        if (initialized && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AdManager.shared().activityOnPause(activity);

            AppLifecycle module = AdLoaderHolder.mainModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
            module = AdLoaderHolder.bannerModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
            module = AdLoaderHolder.splashModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
            module = AdLoaderHolder.interstitialModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
            module = AdLoaderHolder.rewardModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
            module = AdLoaderHolder.videoModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
            module = AdLoaderHolder.nativeModule;
            if (module != null) {
                module.onActivityPaused(activity);
            }
        }
    }

    /**
     * Any of the three guards returns early. When all pass, AdManager and then the modules are
     * notified in the same order as pause and resume.
     */
    public static void handleActivityCreated(Activity activity) {
        if (!initialized || activity == null || !isActivityAllowed(activity.getLocalClassName())) {
            return;
        }
        AdManager.shared().activityOnCreate(activity);

        AppLifecycle module = AdLoaderHolder.mainModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
        module = AdLoaderHolder.bannerModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
        module = AdLoaderHolder.splashModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
        module = AdLoaderHolder.interstitialModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
        module = AdLoaderHolder.rewardModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
        module = AdLoaderHolder.videoModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
        module = AdLoaderHolder.nativeModule;
        if (module != null) {
            module.onActivityCreated(activity);
        }
    }

    /**
     * Calls prepare on each of the seven ad modules that is present. The feed module is not
     * included.
     */
    public static void notifyAppExit() {
        AppLifecycle module = AdLoaderHolder.mainModule;
        if (module != null) {
            module.prepare();
        }

        module = AdLoaderHolder.bannerModule;
        if (module != null) {
            module.prepare();
        }

        module = AdLoaderHolder.splashModule;
        if (module != null) {
            module.prepare();
        }

        module = AdLoaderHolder.interstitialModule;
        if (module != null) {
            module.prepare();
        }

        module = AdLoaderHolder.rewardModule;
        if (module != null) {
            module.prepare();
        }

        module = AdLoaderHolder.videoModule;
        if (module != null) {
            module.prepare();
        }

        module = AdLoaderHolder.nativeModule;
        if (module != null) {
            module.prepare();
        }
    }

    /**
     * Only the first call takes effect; a later call with a different config is ignored. A null
     * config leaves the logger and AdManager's debug flag unchanged.
     */
    public static void start(Context context, ReportConfig reportConfig) {
        if (initialized) {
            return;
        }
        registry = reportConfig;
        initialized = true;
        if (reportConfig != null) {
            LoggerManager.getInstance().setEnabled(reportConfig.isDebugMode());
        }
        if (reportConfig != null) {
            AdManager.shared().setDebuggable(reportConfig.isDebugMode());
        }
        // A parked activity is handed to AdManager before AdManager.init runs.
        if (currentActivity != null) {
            AdManager.shared().setCurrentActivity(currentActivity);
        }
        AdManager.shared().init();
        AppLifecycle module = AdLoaderHolder.mainModule;
        if (module != null) {
            module.init(context);
        }
        // With a feed module present, the remaining SDK setup waits for its finish callback.
        FeedModule feedModule = AdLoaderHolder.feedModule;
        if (feedModule != null) {
            // The callback runs launch, which runs initSdk, so banner and splash setup wait for
            // the feed module. Whether that happens before or after the interstitial, video and
            // native inits below depends on when the feed module fires the callback.
            feedModule.setFinishCallback(new FinishCallback() {
                @Override
                public final void onFinish() {
                    launch(context);
                }
            });
            AdLoaderHolder.feedModule.init(context);
        } else {
            initSdk(context);
        }
        module = AdLoaderHolder.interstitialModule;
        if (module != null) {
            module.init(context);
        }
        module = AdLoaderHolder.videoModule;
        if (module != null) {
            module.init(context);
        }
        module = AdLoaderHolder.nativeModule;
        if (module != null) {
            module.init(context);
        }
        // Replay the activity that resumed before initialization.
        if (currentActivity != null) {
            // Create is replayed before resume to keep the normal lifecycle order. Both calls now
            // pass the initialized check, and clearing the field afterwards drops the stored
            // reference.
            handleActivityCreated(currentActivity);
            resumeActivity(currentActivity);
            currentActivity = null;
        }
    }

    /**
     * Writes a startup log entry and then asks AnalyticsUtil to check its own initialization.
     */
    public static void logStartup(Context context) {
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 4),
                StringDecoder.resolveString(new byte[]{}, 5));
        AnalyticsUtil.checkInit();
    }

    /**
     * Entry point used by the feed module's finish callback; it just runs initSdk.
     */
    public static void launch(Context context) {
        initSdk(context);
    }

    public static void resumeActivity(Activity activity) {
        // Before start, the activity is stored instead of forwarded, and only the latest one is
        // kept. For example, if A resumes and then B resumes, currentActivity holds B and A is
        // never replayed.
        if (!initialized) {
            currentActivity = activity;
            return;
        }
        if (initialized && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            // AdManager is told first, then each present module in the same order used for pause
            // and create.
            AdManager.shared().activityOnResume(activity);

            AppLifecycle module = AdLoaderHolder.mainModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
            module = AdLoaderHolder.bannerModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
            module = AdLoaderHolder.splashModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
            module = AdLoaderHolder.interstitialModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
            module = AdLoaderHolder.rewardModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
            module = AdLoaderHolder.videoModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
            module = AdLoaderHolder.nativeModule;
            if (module != null) {
                module.onActivityResumed(activity);
            }
        }
    }

    /**
     * Start, idle and restart notifications are accepted without being forwarded to any module.
     */
    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityIdle(Activity activity) {
    }

    public static void onActivityRestart(Activity activity) {
    }

    /**
     * The result goes first to the reward module and then to the interstitial module, each only
     * when present. Neither call checks initialized or the keyword filter.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        ResultHandler rewardModule = AdLoaderHolder.rewardModule;
        if (rewardModule != null) {
            rewardModule.onActivityResult(activity, requestCode, resultCode, intent);
        }

        ActivityResultListener interstitialModule = AdLoaderHolder.interstitialModule;
        if (interstitialModule != null) {
            interstitialModule.onActivityResult(activity, requestCode, resultCode, intent);
        }
    }
}
