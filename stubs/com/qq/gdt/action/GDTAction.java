// Stand-in for the Tencent ads user-action SDK (GDT Action): init keeps the action set id and key; each logged
// action is kept in order (there is no upload server behind the stand-in).
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GDTAction {
    private static final String TAG = "GDTAction";
    private static String actionSetId;
    private static String secretKey;
    /** Actions logged since start: the action type, then its parameters when given. */
    public static final List<String> ACTIONS = new ArrayList<>();

    public static void init(Context context, String setId, String key) {
        actionSetId = setId;
        secretKey = key;
    }

    public static void logAction(String type) {
        logAction(type, null);
    }

    public static void logAction(String type, JSONObject params) {
        String action = params == null ? type : type + " " + params;
        ACTIONS.add(action);
        Log.i(TAG, "action " + action + " for set " + actionSetId);
    }
}
