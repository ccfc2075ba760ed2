// Stand-in for the Headline (Pangle) ads SDK splash manager (not served): opens a splash and closes it.
package ad.headline.impl;

import android.text.TextUtils;
import android.util.Log;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public boolean handled;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void openSplashAd(String adKey, String adId, String className) {
        Log.i("headline", TextUtils.isEmpty(adId) ? "splash: empty slot id" : "splash shown and closed: " + adId);
        handled = false;
    }
}
