package app.asset.io;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen facts. */
public final class DeviceInfo {

    // Width (first) and height (second) of the screen in pixels.
    public static IntPair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }
}
