package ad.base.core;

/** Holds an ad the game asked for before it had loaded; it is opened when the game screen has focus again. */
public class AdCoreHelper {
    private static final AdCoreHelper INSTANCE = new AdCoreHelper();
    public AdRequest pendingAd;

    public static AdCoreHelper getInstance() {
        return INSTANCE;
    }

    public void showPendingAd() {
        AdRequest request = pendingAd;
        if (request != null && request.getState() == AdRequest.STATE_LOADED) {
            pendingAd = null;
            AdManager.getManager().openAdInternal(request, null);
        }
    }
}
