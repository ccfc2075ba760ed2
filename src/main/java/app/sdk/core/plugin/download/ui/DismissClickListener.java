package app.sdk.core.plugin.download.ui;

import android.app.Dialog;
import android.view.View;

/** The download prompt's second action when the download is optional (status 2): closes the prompt. */
public class DismissClickListener implements View.OnClickListener {
    public final DownloadItemView itemView;
    public final int status;
    public final Dialog dialog;

    public DismissClickListener(DownloadItemView itemView, int status, Dialog dialog) {
        this.itemView = itemView;
        this.status = status;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
