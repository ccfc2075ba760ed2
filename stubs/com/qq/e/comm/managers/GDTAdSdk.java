// Stand-in for the Tencent ads SDK (GDT) entry point: remembers the app id the SDK was started with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
