// Stand-in for the Headline (Pangle) ads SDK splash launcher (not served): launches a splash and closes it.
package ad.headline.impl;

public class SplashLauncher {
    private static final SplashLauncher INSTANCE = new SplashLauncher();

    public static SplashLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(String adKey, String adId, String className) {
        AdManager.getInstance().openSplashAd(adKey, adId, className);
    }
}
