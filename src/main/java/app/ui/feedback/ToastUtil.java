/*
 * Static helpers for short toasts: a plain system toast, or a centered one whose view is inflated
 * from toast_layout.
 */
package app.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.R;

public class ToastUtil {

    /**
     * 普通Toast
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 自定义Toast
     */
    public static Toast showCustomToast(Activity activity, String text) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = activity.getLayoutInflater().inflate(
                R.layout.toast_layout, null);
        // The layout's root must itself be a TextView; any other root throws ClassCastException
        // here.
        TextView textView = (TextView) view;
        textView.setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
        // Returned so the caller can cancel it early.
        return toast;
    }

}
