package app.sdk.core.plugin.download.ui;

import android.view.View;

/** The download prompt's second action when the download is required (status 1): leaves the game. */
public class ExitClickListener implements View.OnClickListener {
    public final DownloadItemView itemView;
    public final int status;

    public ExitClickListener(DownloadItemView itemView, int status) {
        this.itemView = itemView;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        itemView.activity.finish();
        System.exit(0);
    }
}
