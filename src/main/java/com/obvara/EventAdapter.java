/*
 * Adapts the analytics adapter interface onto a session tracker. Every event overload funnels into
 * the one map-based call that records the event. The lifecycle and payment hooks do nothing, and
 * init only reports success.
 */
package com.obvara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import analytics.core.SdkAdapter;
import app.device.config.SessionTracker;

import java.util.HashMap;

public class EventAdapter extends SdkAdapter {
    @Override
    public void event(Context paramContext, String paramString) {
        // Passes an empty value, which the next overload treats as having no value, so the event
        // is recorded with an empty map.
        event(paramContext, paramString, "");
    }

    @Override
    public void event(Context paramContext, String paramString1, String paramString2) {
        HashMap<String, String> map = new HashMap<>();
        // The value is stored under the event name itself, and only when it is non-empty. Event
        // "x" with value "5" records {x=5}, while a null or empty value records an empty map.
        if (!TextUtils.isEmpty(paramString2)) {
            map.put(paramString1, paramString2);
        }
        event(paramContext, paramString1, map);
    }

    @Override
    public void event(Context paramContext, String paramString, HashMap<String, String> paramHashMap) {
        SessionTracker.getInstance().recordEventMap(paramString, paramHashMap);
    }

    @Override
    public boolean init(Context paramContext) {
        // Always reports success, because no setup is needed before events are recorded.
        return true;
    }

    @Override
    public void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent) {
    }

    @Override
    public void onCreate(Activity paramActivity) {
    }

    @Override
    public void onDestroy(Activity paramActivity) {
    }

    @Override
    public void onPause(Activity paramActivity) {
    }

    @Override
    public void onResume(Activity paramActivity) {
    }

    @Override
    public void pay(double paramDouble1, double paramDouble2, int paramInt) {
    }

    @Override
    public void pay(double paramDouble1, String paramString, int paramInt1, double paramDouble2, int paramInt2) {
    }
}
