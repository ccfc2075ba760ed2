package app.core.ads.base.hub;

import app.core.ads.base.hub.api.ActivityResultListener;
import app.core.ads.base.hub.api.AppLifecycle;
import app.core.ads.base.hub.api.FeedModule;
import app.core.ads.base.hub.api.ResultHandler;

/**
 * Plug-in points for the optional ad modules; modules outside this code base fill them, each is null-guarded
 * where used (AppInitializer).
 */
public final class AdLoaderHolder {
    public static AppLifecycle mainModule;
    public static AppLifecycle bannerModule;
    public static AppLifecycle splashModule;
    public static ActivityResultListener interstitialModule;
    public static ResultHandler rewardModule;
    public static AppLifecycle videoModule;
    public static AppLifecycle nativeModule;
    public static FeedModule feedModule;
}
