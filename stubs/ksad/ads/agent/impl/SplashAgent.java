// Stand-in for the Kuaishou ads SDK splash agent (not served); showSplash shows a splash for the slot and closes it.
package ksad.ads.agent.impl;

import android.text.TextUtils;
import android.util.Log;

public class SplashAgent extends KsAgent {
    private static final SplashAgent INSTANCE = new SplashAgent();

    public SplashAgent() {
        super(false);
    }

    public static SplashAgent getInstance() {
        return INSTANCE;
    }

    public void showSplash(String name, String slotId, String applet) {
        Log.i("kuaishou", TextUtils.isEmpty(slotId) ? "splash: empty slot id" : "splash shown and closed: " + slotId);
    }
}
