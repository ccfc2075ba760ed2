/*
 * Static entry points that forward to the AdManager singleton, ActivityOverlayManager or
 * DeviceInfo. Method names such as trackEvent, setUserId or flushEvents wrap calls such as
 * checkAd, onTimeOut and showBanner, so the delegated call, not the name, defines each effect.
 * handleCallback is the only method with its own logic: it cleans a JSON message, looks up a
 * matching AdRequest by id, and passes the result to the overlay manager. collectDeviceInfo
 * returns the two screen-size values as strings.
 */
package com.jalravia.api;

import app.common.text.codec.strings.SecondaryStringDecoder;
import app.common.text.codec.strings.StringDecoder;
import app.asset.io.DeviceInfo;
import app.asset.io.IntPair;
import app.asset.io.LogUtils;
import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdSource;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackerFacade {

    public static void trackEvent(String url) {
        AdManager.getManager().checkAd(url);
    }

    public static int getSessionCount() {
        return AdManager.getManager().getViewState();
    }

    public static void initSdk() {
        ActivityOverlayManager.getInstance().init();
    }

    public static void handleCallback(int code, String msgStr) {
        // Removes every match of two StringDecoder patterns before logging and parsing. replaceAll
        // treats these patterns as regular expressions, and a null msgStr throws
        // NullPointerException here.
        msgStr = msgStr.replaceAll(StringDecoder.resolveString(new byte[]{}, 26), "").replaceAll(StringDecoder.resolveString(new byte[]{}, 164), "");
        LogUtils.debugAlt(StringDecoder.resolveString(new byte[]{}, 200), SecondaryStringDecoder.decodeString(new byte[]{}, 130) + code + StringDecoder.resolveString(new byte[]{}, 185) + msgStr);
        AdRequest adRequest = null;
        // JSON errors are printed and swallowed, which leaves adRequest null, so the cleaned
        // message is forwarded unchanged. Integer.valueOf throws NumberFormatException on a
        // non-numeric id, and that exception is not caught here.
        try {
            JSONObject msg = new JSONObject(msgStr);
            if (msg.has(StringDecoder.resolveString(new byte[]{}, 245))) {
                adRequest = AdManager.getManager().findAdById(Integer.valueOf(msg.getString(SecondaryStringDecoder.decodeString(new byte[]{}, 36))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str2 = msgStr;
        // notifyResult receives either the found ad's content together with the ad, or the cleaned
        // message together with null.
        if (adRequest != null) {
            str2 = adRequest.getContent();
        }
        ActivityOverlayManager.getInstance().notifyResult(code, str2, adRequest);
    }

    public static void ignoreMessage(String message, String detail) {
    }

    public static void setConsentEnabled(String str, boolean enabled) {
        AdManager.getManager().pauseOrResumeAd(str, enabled);
    }

    public static void setUserProperty(String str) {
        AdManager.getManager().onPluginEvent(str);
    }

    public static void setUserId(String str) {
        AdManager.getManager().onTimeOut(str);
    }

    public static int getCounterValue(int id) {
        return AdManager.getManager().getAdStatus(id);
    }

    public static void flushEvents() {
        AdManager.getManager().showBanner();
    }

    public static void logScreen(String data) {
        AdManager.getManager().loadAdFromData(data);
    }

    /**
     * Returns 1 only when AdSource.validate accepts the data and loadAd reports success. Every
     * other case returns 0.
     */
    public static int submitEventRequest(String data) {
        AdSource request = new AdSource();
        if (request.validate(data)) {
            return AdManager.getManager().loadAd(request) ? 1 : 0;
        } else {
            return 0;
        }
    }

    public static void resetSession() {
        AdManager.getManager().hideBanner();
    }

    public static void ignoreCode(int code) {
    }

    public static void setIntProperty(String str, int value) {
        AdManager.getManager().onAdEvent(str, value);
    }

    public static HashMap<String, String> collectDeviceInfo() {
        // The context comes from app.ads.runtime.AdManager, a different class from the AdManager
        // used elsewhere here. The first and second screen-size values are stored as decimal
        // strings under two decoded keys.
        IntPair screenSize = DeviceInfo.getScreenSize(app.ads.runtime.AdManager.shared().getContext());
        HashMap<String, String> result = new HashMap<String, String>();
        result.put(SecondaryStringDecoder.decodeString(new byte[]{}, 75), String.valueOf(screenSize.getFirst()));
        result.put(StringDecoder.resolveString(new byte[]{}, 141), String.valueOf(screenSize.getSecond()));
        return result;
    }

    public static void deleteEntry(String str) {
        AdManager.getManager().registerAd(str);
    }

    public static void clearTag(String str) {
        AdManager.getManager().closeAdById(str);
    }
}
