/*
 * Five names (dpToPx, dipToPx, dp2px, dip2px, toPixels) all give one result because each reaches
 * BitmapCache.dpToPx; toDp likewise equals pxToDp.
 */
package app.ui.feedback;

import android.content.Context;

import app.bitmap.loader.BitmapCache;

/** dp/px conversions; dp to px is {@link BitmapCache#dpToPx}. */
public final class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return BitmapCache.dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Divides by the density and adds 0.5 before truncating to round, so 3 px at density 2.0 gives
     * (int)(1.5 + 0.5) = 2.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int toDp(Context context, int px) {
        return pxToDp(context, px);
    }
}
