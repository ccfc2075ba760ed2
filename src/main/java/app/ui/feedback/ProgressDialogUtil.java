/*
 * Keeps at most one progress dialog in a static field: showDialog creates and shows it only when
 * none exists, later calls just update its message, and dismissDialog or a user cancel clears the
 * field.
 */
package app.ui.feedback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.codec.IntentKeys;

/**
 * 进度条工具类
 */
public class ProgressDialogUtil {
    public static ProgressDialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 创建一个新的进度对话框
     */
    public static ProgressDialog createDialog(Activity context) {
        ProgressDialog dialog = new ProgressDialog(context);
        // The back key can cancel it but outside taps cannot; the cancel is handled by the
        // listener set in showDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setMessage(IntentKeys.StringDecoder2.decode(new byte[]{}, 241));
        return dialog;
    }

    public static void updateMessage(ProgressDialog dialog, CharSequence msg) {
        // A null message keeps the current text, so showDialog(context) leaves the default
        // message.
        if (msg != null) {
            dialog.setMessage(msg);
        }
    }

    public static void showDialog(Activity context) {
        showDialog(context, null);
    }

    public static void showDialog(Activity context, CharSequence msg) {
        if(dialog == null){
            dialog = createDialog(context);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface cancelled) {
                    // The identity check stops a cancel from an older dialog clearing a newer one.
                    if (dialog == cancelled) {
                        dialog = null;
                    }
                }
            });
            dialog.show();
        }
        updateMessage(dialog, msg);
    }
}
