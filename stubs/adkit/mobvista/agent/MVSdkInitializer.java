// Stand-in for the Mintegral agent library's SDK start (the first commit calls it and holds no such class; the
// Mintegral stand-in needs no start): keeps the app id and key of the first start.
package adkit.mobvista.agent;

public class MVSdkInitializer {
    private static String appId;
    private static String appKey;

    public static void init(String id, String key) {
        if (appId != null) {
            return;
        }
        appId = id;
        appKey = key;
    }

    public static String getAppId() {
        return appId;
    }
}
