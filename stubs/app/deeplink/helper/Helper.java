// Stand-in for the deep-link library's app.deeplink.helper.Helper (an outside library: NativeAd checks for it
// by class name before use): jump(Context, url) gives the Jumper that opens the link.
package app.deeplink.helper;

import android.content.Context;

public class Helper {

    public static Jumper jump(Context context, String url) {
        return new Jumper(context, url);
    }
}
