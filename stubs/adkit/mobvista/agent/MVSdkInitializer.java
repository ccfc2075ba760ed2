// Stand-in for the Mintegral agent library's SDK start (the first commit calls it and holds no such class): the
// Mintegral stand-in needs no start, so init does nothing.
package adkit.mobvista.agent;

public class MVSdkInitializer {
    public static void init(String id, String key) {
    }
}
