package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.bitmap.loader.BitmapCache;

/**
 * A dialog centred on the screen showing a layout, width and height in dp (a negative size is a
 * ViewGroup.LayoutParams constant: -1 match parent, -2 wrap content).
 */
public class CenteredDialog extends Dialog {

    public CenteredDialog(Context context, float widthDp, float heightDp, int layoutId, int styleId) {
        super(context, styleId);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = toPixels(context, widthDp);
            params.height = toPixels(context, heightDp);
            window.setAttributes(params);
        }
    }

    public static int toPixels(Context context, float dp) {
        return dp < 0 ? (int) dp : BitmapCache.dpToPx(context, dp);
    }
}
