/*
 * Detaches views from their parents and reports large screens; the four remove variants all go to
 * removeFromParent, and isLargeScreen goes to AndroidUtils.
 */
package app.ui.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.asset.io.AndroidUtils;

/** Takes ad views out of the screen. */
public final class ViewUtils {

    public static void removeFromParent(View view) {
        // Does nothing for a null view, or for one whose parent is not a ViewGroup, such as a
        // window's root view.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static void detach(View view) {
        removeFromParent(view);
    }

    public static void dismissView(View view) {
        removeFromParent(view);
    }

    public static void releaseView(View view) {
        removeFromParent(view);
    }

    public static boolean isLargeScreen(Context context) {
        return AndroidUtils.isLargeScreen(context);
    }
}
