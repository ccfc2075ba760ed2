// Stand-in for the Tencent ads user-action SDK (GDT Action) helpers: a registration is logged as an action.
package com.qq.gdt.action;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionUtils {
    public static void onRegister(String method, boolean success) {
        JSONObject params = new JSONObject();
        try {
            params.put("method", method);
            params.put("success", success);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        GDTAction.logAction("REGISTER", params);
    }
}
