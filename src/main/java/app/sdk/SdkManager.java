/*
 * Turns account and game calls into queued reports: login, recordEvent, systemBind and
 * closeAccount each flatten their arguments into an alternating name/value array, and report packs
 * it with a kind tag into one JSON object that goes to the ReportClient queue as a string.
 * downloadApp instead hands the URL to DownloadManager with the context AdManager holds. One
 * instance is made lazily through shared(); it keeps no state of its own.
 */
package app.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.download.DownloadManager;
import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.core.upgrade.ReportClient;

/**
 * The game's account system: login, binding, account closing and game events go to the account server through
 * the report queue; an app download goes to the APK downloader.
 */
public class SdkManager {
    private static final String TAG = "SdkManager";

    private static SdkManager instance = null;

    public static synchronized SdkManager shared() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public Context getContext() {
        return AdManager.shared().getContext();
    }

    public void login(int loginType, String uaid, String userName, String channel, String state, int subLevel,
                      int money, int message, int regLevel, String registeredStatus, String regDate,
                      String couponsNumber, String gamerInfo) {
        report("login", new Object[]{"loginType", loginType, "uaid", uaid, "userName", userName, "channel", channel,
                "state", state, "subLevel", subLevel, "money", money, "message", message, "regLevel", regLevel,
                "registeredStatus", registeredStatus, "regDate", regDate, "couponsNumber", couponsNumber,
                "gamerInfo", gamerInfo});
    }

    public void recordEvent(int playEventId, String loggerMsg, int userName, int date, int levelId,
                            String grandAward, String channel, String couponNum) {
        report("event", new Object[]{"playEventId", playEventId, "loggerMsg", loggerMsg, "userName", userName,
                "date", date, "levelId", levelId, "grandAward", grandAward, "channel", channel,
                "couponNum", couponNum});
    }

    public void systemBind(String bindType, String account, String nickname, String avatar, String extra,
                           int platform) {
        report("bind", new Object[]{"bindType", bindType, "account", account, "nickname", nickname,
                "avatar", avatar, "extra", extra, "platform", platform});
    }

    public void closeAccount() {
        report("closeAccount", new Object[]{});
    }

    public void downloadApp(String url) {
        DownloadManager.getInstance().downLod(getContext(), url, 1, null);
    }

    /** Queues one report: its kind and its name/value pairs, as JSON. */
    public void report(String kind, Object[] pairs) {
        JSONObject json = new JSONObject();
        try {
            json.put("kind", kind);
            // Reads two slots per step; the i + 1 bound drops a trailing name without a value, so
            // {"a", 1, "b"} yields kind and a only, and an empty array yields just the kind.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // A non-String name slot throws ClassCastException, which this catch does not
                // take; a null value makes JSONObject.put remove the name, so null arguments are
                // left out.
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // Any JSON failure drops the whole report after logging, and nothing is queued.
            LogUtils.warnWithThrowable(TAG, e);
            return;
        }
        ReportClient.obtain().enqueue(json.toString());
    }
}
