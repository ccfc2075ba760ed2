/*
 * Background work task that shows an exit dialog on the app's current activity. doWork posts the
 * dialog call to the main thread and returns success at once, without waiting for the dialog.
 * showExitDialog builds a dialog that cannot be cancelled, whose button ends the process, and
 * sizes it to 80% of the screen width.
 */
package app.exit.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ui.res.ResIdLayoutRows;
import app.ui.res.ResIdRaws;
import app.ui.res.ResIdTexts;
import app.ui.res.ResIdViews;
import app.asset.io.LogUtils;
import app.asset.io.MainThreadUtils;
import app.ads.runtime.AdManager;
import app.text.codec.StringDecoder;
import app.text.codec.StringDecoder2;

public class ExitDialogWorker extends Worker {

    public ExitDialogWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        StringDecoder2.decode(new byte[]{}, 92);
    }

    public static void showExitDialogFor(ExitDialogWorker worker, Context context) {
        worker.showExitDialog(context);
    }

    @Override
    public Result doWork() {
        LogUtils.debug(
                StringDecoder.resolveString(new byte[]{}, 190),
                StringDecoder2.decode(new byte[]{}, 107));

        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The context passed here comes from getActivity, while showExitDialog separately
                // takes the dialog's host from getCurrentActivity.
                showExitDialogFor(ExitDialogWorker.this, AdManager.shared().getActivity());
            }
        });

        return Result.success();
    }

    public final void showExitDialog(Context context) {
        // The dialog is shown only on an activity that is neither finishing nor destroyed;
        // otherwise nothing happens. The layout, however, is inflated from the context argument
        // rather than from this activity.
        Activity ctx = AdManager.shared().getCurrentActivity();
        if (ctx != null && !ctx.isFinishing() && !ctx.isDestroyed()) {
            Dialog exitDialog = new Dialog(ctx, ResIdRaws.rawId02);
            View dialogView = LayoutInflater.from(context).inflate(ResIdLayoutRows.rowId06, null);
            ((TextView) dialogView.findViewById(ResIdViews.viewId32)).setText(context.getString(ResIdTexts.textId01));
            dialogView.findViewById(ResIdViews.viewId13).setOnClickListener(new View.OnClickListener() {

                // The only button of the dialog terminates the process.
                @Override
                public void onClick(View view) {
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, 1.0F, 300.0F).start();
                    System.exit(0);
                }
            });
            exitDialog.setContentView(dialogView);
            // With cancelling and outside touches both disabled, the button is the only way to
            // dismiss the dialog.
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();
            // The window attributes are changed after show. For example, a screen 1080 pixels wide
            // gives a dialog width of 864 pixels, with the height wrapping the content.
            Window dialogWindow = exitDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
        }
    }

}
