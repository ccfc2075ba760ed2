// Stand-in for the Tencent ads user-action SDK (GDT Action): init keeps the action set id; each logged action is
// written to the log (there is no upload server behind the stand-in).
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    private static final String TAG = "GDTAction";
    private static String actionSetId;

    public static void init(Context context, String setId, String key) {
        actionSetId = setId;
    }

    public static void logAction(String type) {
        logAction(type, null);
    }

    public static void logAction(String type, JSONObject params) {
        String action = params == null ? type : type + " " + params;
        Log.i(TAG, "action " + action + " for set " + actionSetId);
    }
}
