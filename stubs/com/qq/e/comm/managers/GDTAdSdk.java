// Stand-in for the Tencent ads SDK (GDT) entry point: the stand-in's ads need no start, so init does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String id) {
    }
}
