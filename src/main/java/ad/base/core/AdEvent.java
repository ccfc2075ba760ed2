package ad.base.core;

/** The result of showing an ad, as ActivityOverlayManager's listener hears it. */
public class AdEvent {
    public enum AdEventKind {
        SUCCESS, FAIL;

        public static AdEventKind of(int code) {
            return code == 0 ? SUCCESS : FAIL;
        }
    }
}
