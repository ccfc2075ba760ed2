package app.ad.core;

import ad.base.core.ActivityOverlayManager;

/** Shows a position's ad where the game asks (the box's top offset is the request's gravity). */
public class AdDisplay {
    private static final AdDisplay INSTANCE = new AdDisplay();

    public static AdDisplay getInstance() {
        return INSTANCE;
    }

    public boolean showLimitSize(String name, int x, int y, int width, int height) {
        return ActivityOverlayManager.getInstance().openAd(name, 0, y, 0);
    }
}
