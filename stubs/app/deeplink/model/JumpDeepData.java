// Stand-in for the deep-link library's app.deeplink.model.JumpDeepData (an outside library: NativeAd checks
// for it by class name before use): the fields NativeAd sets.
package app.deeplink.model;

public class JumpDeepData {
    public String packageName;
    public int jumpType;
}
