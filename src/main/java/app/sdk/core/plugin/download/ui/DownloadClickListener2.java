/*
 * Main action of the optional download prompt: it reuses DownloadClickListener's open and
 * startDownload, but closes the dialog after opening a finished file and passes no title view, so
 * progress shows only on the bar.
 */
package app.sdk.core.plugin.download.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The download prompt's main action (status 2): opens the finished file and closes the prompt, or starts the download. */
public class DownloadClickListener2 implements View.OnClickListener {
    public final DownloadItemView itemView;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView actionView;
    public final int status;

    public DownloadClickListener2(DownloadItemView itemView, Dialog dialog, ProgressBar progressBar, TextView actionView, int status) {
        this.itemView = itemView;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.actionView = actionView;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        if (DownloadClickListener.open(itemView, actionView)) {
            dialog.dismiss();
        } else {
            // The dialog stays up while downloading so its bar keeps showing progress.
            DownloadClickListener.startDownload(itemView, actionView, progressBar, null);
        }
    }
}
