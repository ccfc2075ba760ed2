/*
 * Drives a download prompt's main button. A click tries open, which reads the action view's tag as
 * a finished file's path and passes it to FileOpener. With no tag, startDownload marks the item's
 * record as downloading, queues a CacheManager task for its URL and save path, keeps the task id
 * on the record, and updates bar, title and tag from task events.
 */
package app.sdk.core.plugin.download.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.asset.io.FileOpener;
import app.cache.task.CacheManager;
import app.cache.task.CacheTask;
import app.download.ui.DownloadInfo;
import app.download.ui.DownloadPanel;
import app.protect.text.codec.strings.StringDecoder;

import java.io.File;

/**
 * The download prompt's main action (status 1): opens the file once it is there (the action's tag holds its path),
 * otherwise starts its download and shows the progress on the bar and the title.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final DownloadItemView itemView;
    public final TextView actionView;
    public final ProgressBar progressBar;
    public final int status;
    public final TextView titleView;

    public DownloadClickListener(DownloadItemView itemView, TextView actionView, ProgressBar progressBar, int status, TextView titleView) {
        this.itemView = itemView;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.status = status;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        if (!open(itemView, actionView)) {
            startDownload(itemView, actionView, progressBar, titleView);
        }
    }

    public static boolean open(DownloadItemView itemView, TextView actionView) {
        // The tag stays null until the type 2 event below stores a path, so before that the click
        // goes on to startDownload.
        if (actionView.getTag() == null) {
            return false;
        }
        FileOpener.openFile(itemView.activity, new File((String) actionView.getTag()));
        return true;
    }

    public static void startDownload(DownloadItemView itemView, final TextView actionView, final ProgressBar progressBar, final TextView titleView) {
        final DownloadInfo record = itemView.record;
        // A click while the record is downloading returns here, so repeated clicks add no second
        // task.
        if (record.isDownloading()) {
            return;
        }
        DownloadPanel panel = itemView.downloadInfo;
        panel.cacheManager = CacheManager.getInstance(itemView.activity);
        record.setDownloading(true);
        long taskId = panel.cacheManager.addTask(new CacheManager.CacheRequest(record.getUrl())
                .setSavePath(record.getSavePath()).setShowNotification(false));
        record.setDownloadId(taskId);
        panel.cacheManager.addListener(taskId, new CacheManager.CacheListener() {
            @Override
            public void onEvent(CacheTask task) {
                switch (task.getType()) {
                    // Progress: getPriority is taken as the percentage; 42 sets the bar to 42 and
                    // the title to 42 plus the decoded text for key 209.
                    case 1:
                        progressBar.setProgress(task.getPriority());
                        if (titleView != null) {
                            titleView.setText(task.getPriority() + StringDecoder.decode(new byte[0], 209));
                        }
                        break;
                    // Done: clears downloading, sets finished, fills the bar and stores the task's
                    // URL as the tag, which the next click opens as a file path.
                    case 2:
                        record.setDownloading(false);
                        record.setFinished(true);
                        progressBar.setProgress(100);
                        actionView.setTag(task.getUrl());
                        actionView.setText(StringDecoder.decode(new byte[0], 160));
                        break;
                    // Clearing downloading lets a later click start a new task; the bar keeps its
                    // last value.
                    case 3:
                        record.setDownloading(false);
                        break;
                }
            }
        });
    }
}
