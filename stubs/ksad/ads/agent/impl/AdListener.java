// Stand-in for the Kuaishou ads SDK initialiser (not served): a source id turns the SDK on.
package ksad.ads.agent.impl;

import android.app.Application;
import android.text.TextUtils;

public class AdListener {
    public static boolean enabled;

    public static void initSource(Application application, String sourceId) {
        enabled = application != null && !TextUtils.isEmpty(sourceId);
    }
}
