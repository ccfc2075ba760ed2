package app.sdk.core.plugin.download.ui;

import app.download.ui.DownloadPanel;

/** Shows the prompt again once the offer's record is there (DownloadItemView retries every 2 s until then). */
public class RetryRunnable implements Runnable {
    public final DownloadItemView itemView;

    public RetryRunnable(DownloadItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        new DownloadItemView(itemView.downloadInfo, DownloadPanel.getRecord(itemView.downloadInfo) != null,
                itemView.activity, itemView.record).run();
    }
}
