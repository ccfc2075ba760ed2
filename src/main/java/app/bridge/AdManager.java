/*
 * A lazily created singleton that starts ad loads through the shared loader held in
 * AdLoaderHolder, records the ad id each finished load reports, and passes the outcome to one
 * registered LoadCallback. Set the callback before calling load, because a result that arrives
 * with no callback is only logged as an error and then dropped. The class also keeps a set of
 * native-bridge callbacks in public fields, each filled by its own setter. It passes config reads,
 * the plug-in list, the feedback page, login and event records and the log sink on to other
 * managers. Its native methods are answered outside Java.
 */
package app.bridge;

import android.content.Context;
import android.util.Log;

import java.util.List;

import com.alvanex.NativeLogger;
import com.culevo.NativeBridge;
import com.nativeevent.NativeEventBridge;
import com.nativelogbridge.NativeLogBridge;
import com.nativereport.NativeReporter;

import sdk.ad.base.common.router.ServiceRouter;

import app.asset.io.LogUtils;
import app.asset.web.WebPageManager;
import app.config.ConfigManager;
import app.sdk.SdkManager;
import app.asset.loader.AdLoaderHolder;
import app.asset.loader.callback.AdLoadListener;
import app.asset.loader.api.AdLoader;
import app.text.codec.StringDecoder;
import app.text.codec.StringDecoder2;

public class AdManager {
    /**
     * Holds the object getInstance creates on its first call; because the field is public, other
     * code can also read or replace it directly.
     */
    public static AdManager instance;
    /**
     * Key under which load registers its listener with the loader; every load call uses this same
     * key, 100.
     */
    public  int listenerId = 100 ;
    /**
     * Id of the last ad whose load finished, whether it succeeded or failed; it stays null until
     * the first result arrives.
     */
    public String loadedAdId=null;
    /**
     * Sole receiver of load results; notifyCallback falls back to an error log when this is null.
     */
    public LoadCallback callback = null;
    public AdManager(){
        byte[] o=new byte[]{
        };
        StringDecoder.resolveString(o,70);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts a load for adId on the shared loader, then attaches a listener that stores the
     * finished ad id and reports the outcome through notifyCallback. When no loader is held, the
     * method only writes a debug log and the callback hears nothing.
     */
    public void load(Context context, String adId) {

        AdLoader adLoader = AdLoaderHolder.loader;
        if (adLoader != null) {
            adLoader.load(context, adId);
            AdLoaderHolder.loader.addListener(listenerId, new AdLoadListener() {
                @Override
                public void loadSuccess(String adId) {
                    LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 231), StringDecoder2.resolveString(new byte[]{}, 226) + adId);
                    setLoadedAdId(adId);
                    notifyCallback(true);
                }

                @Override
                public void loadFailed(String adId) {
                    // A failed load also overwrites loadedAdId, so the field shows the last
                    // finished attempt rather than the last success.
                    setLoadedAdId(adId);
                    notifyCallback(false);
                }
            });
        } else {
            LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 140), StringDecoder2.resolveString(new byte[]{}, 80));
        }
    }

    /**
     * Passes an outcome for adId back to the shared loader; when no loader is held, the call does
     * nothing.
     */
    public void notifyResult(boolean isSucc, String adId) {
    AdLoader  adLoader = AdLoaderHolder.loader;
    if(adLoader!=null){
        adLoader.reportResult(isSucc, adId);
    }
    }

    public String getLoadedAdId() {
        return loadedAdId;
    }

    public void setLoadedAdId(String adId) {
        this.loadedAdId = adId;
    }

    public interface LoadCallback {
         void onResult(boolean isSuccess);
    }

    /**
     * Delivers the result to the single callback; when none is set, the result is lost after an
     * error log.
     */
    public void notifyCallback(boolean isSuccess) {
        if (callback != null) {
            callback.onResult(isSuccess);
        } else {
            Log.e(StringDecoder2.resolveString(new byte[]{}, 242), StringDecoder.resolveString(new byte[]{}, 212));
        }
    }

    // GameCyveVia's calls under the other AdManager names (config, native game-SDK callbacks, system login) meet here.
    public NativeBridge.ErrorCallback errorCallback;
    public NativeEventBridge.EventCallback nativeEventCallback;
    public NativeReporter.ReportCallback reportCallback;
    public NativeLogBridge.LogCallback logBridgeCallback;
    public NativeBridge.EventCallback eventCallback;
    public NativeBridge.ResponseCallback responseCallback;
    public NativeBridge.LogCallback logCallback;

    /**
     * Alias of getInstance, so both names return the same object.
     */
    public static AdManager shared() {
        return getInstance();
    }

    /**
     * The context is taken from the runtime AdManager in another package; this class holds no
     * context of its own.
     */
    public Context getContext() {
        return app.ads.runtime.AdManager.shared().getContext();
    }

    /**
     * Each setter only stores its callback in the matching public field and does nothing else.
     */
    public void setErrorCallback(NativeBridge.ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setNativeEventCallback(NativeEventBridge.EventCallback callback) {
        this.nativeEventCallback = callback;
    }

    public void setReportCallback(NativeReporter.ReportCallback callback) {
        this.reportCallback = callback;
    }

    public void setLogBridgeCallback(NativeLogBridge.LogCallback callback) {
        this.logBridgeCallback = callback;
    }

    public void setEventCallback(NativeBridge.EventCallback callback) {
        this.eventCallback = callback;
    }

    public void setResponseCallback(NativeBridge.ResponseCallback callback) {
        this.responseCallback = callback;
    }

    public void setLogCallback(NativeBridge.LogCallback callback) {
        this.logCallback = callback;
    }

    /**
     * Reads the value straight from ConfigManager's shared instance on every call; nothing is
     * cached here.
     */
    public String getConfigValue(String key) {
        return ConfigManager.sharedInstance().getValue(key);
    }

    // the SDK start has finished: the registered lifecycle services hear it
    public void onSdkInit() {
        ServiceRouter.onSdkInit();
    }

    // the ad configuration: the plug-in list the ad host has read (null until it has read one)
    public List<String> getConfig() {
        // The host's own list is returned as is, not copied, so a change made by the caller
        // reaches it. The field must be non-null, or isEmpty throws.
        List<String> plugins = ad.base.core.AdManager.pluginClassNames;
        return plugins.isEmpty() ? null : plugins;
    }

    public void showFeedback(String url) {
        WebPageManager.shared().openFeedback(url);
    }

    // the game system's login and event records are the SDK manager's
    public void recordSystemLogin(int systemType, String userId, String userName, String avatarUrl, String userAccount, int accountType, int gender, int timeBegalHigh, int timeBegalLow, String userAccMd5, String ext, String ext1, String ext2) {
        // All thirteen arguments go unchanged, in the same order, to SdkManager.login.
        SdkManager.shared().login(systemType, userId, userName, avatarUrl, userAccount, accountType, gender, timeBegalHigh, timeBegalLow, userAccMd5, ext, ext1, ext2);
    }

    public void recordEvent(int systemType, String userId, int gameRole, int gameGroup, int vipLevel, String characterName, String serverId, String extra) {
        // Forwarded unchanged to SdkManager.recordEvent.
        SdkManager.shared().recordEvent(systemType, userId, gameRole, gameGroup, vipLevel, characterName, serverId, extra);
    }

    // the native log relay is NativeLogger's sink
    public void setLogSink(NativeLogger.LogSink sink) {
        NativeLogger.setSink(sink);
    }

    // Requests the native game-SDK library answers (through the callbacks above); not part of this project.
    public native void getBlackConfig(String data);

    /**
     * Declared native, so its body lives in a loaded library; a call made before that library is
     * loaded throws UnsatisfiedLinkError.
     */
    public native void getMailConfig(String data);

    public native void getReportUserData();

    public native void initGameConfig(int configNum);

    public native void showActivityNotice();

    public native void setGameSystemUrl(String url);

    public native void updateConfig();

    /**
     * The only native method here that returns a value, and it returns that value synchronously to
     * the caller.
     */
    public native String filterWord(String str);

    public native void reloadFilter();

}
