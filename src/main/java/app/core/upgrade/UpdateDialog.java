/*
 * Shows two update dialogs on an Activity. showPromptDialog offers an update, and its positive
 * button opens showMandatoryDialog, whose message embeds the title from UpdateManager and is
 * rendered as HTML. The mandatory dialog's positive button clears cached data, finishes the
 * activity and ends the process. Its negative button, like the prompt's, only dismisses.
 */
package app.core.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;

import app.asset.io.CacheCleaner;
import app.common.text.strings.codec.StringDecoder;
import app.common.text.strings.codec.StringDecoder2;
import app.resources8.ResourceIds;

public class UpdateDialog {

    public static void showMandatoryDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        int idResource = ResourceIds.GroupD.dialogTitle;
        String strTitle = activity.getResources().getString(idResource);
        builder.setTitle(strTitle);

        int idResProp = ResourceIds.GroupD.dialogMessage;
        String propMessage = activity.getResources().getString(idResProp);
        String content = UpdateManager.obtain().getTitle();
        // The resource string is a format template. The title, wrapped in fixed prefix and suffix
        // strings, fills its placeholder, and the result is parsed as HTML.
        String htmlText = String.format(propMessage, StringDecoder.resolveString(new byte[]{}, 78) + content + StringDecoder2.resolveString(new byte[]{}, 32));

        builder.setMessage(Html.fromHtml(htmlText));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 清理数据
                CacheCleaner.clearAll(activity.getApplicationContext());
                activity.finish();
                // Clearing and finish run first, so the data is gone before the process stops; the
                // exit call does not return.
                System.exit(0);
            }
        };
        String cancel = StringDecoder2.resolveString(new byte[]{}, 159);
        builder.setPositiveButton(cancel, cancelListener);

        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        String confirm = StringDecoder.resolveString(new byte[]{}, 234);
        builder.setNegativeButton(confirm, confirmListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Full width and a quarter of the screen height, taken in pixels but passed to dpToPx as
        // dp: with heightPixels 1920 and density 3, 480 becomes 1440 px. Applied after show() to
        // the shown window.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, dpToPx(activity, ((float) screenHeight / 4)));
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, so 3 dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, which truncates to 8.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static void showPromptDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        int idResource = ResourceIds.GroupD.updateTitle;
        String strTitle = activity.getResources().getString(idResource);
        builder.setTitle(strTitle);

        int idResProp = ResourceIds.GroupD.updateMessage;
        String propMessage = activity.getResources().getString(idResProp);
        builder.setMessage(propMessage);

        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accepting the prompt opens the mandatory dialog for the same activity.
                UpdateDialog.showMandatoryDialog(activity);
            }
        };
        String confirm = StringDecoder2.resolveString(new byte[]{}, 87);
        builder.setPositiveButton(confirm, confirmListener);

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        String cancel = StringDecoder2.resolveString(new byte[]{}, 235);
        builder.setNegativeButton(cancel, cancelListener);
        AlertDialog alert = builder.create();
        alert.show();

    }

}
