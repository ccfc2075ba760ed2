package app.download.ui;

import android.app.Activity;
import android.app.Dialog;

import app.cache.task.CacheManager;

/**
 * A download offer: the record of the offered file and the CacheManager that loads it. DownloadStarter (an item's
 * click) and the plugin prompt (app.sdk.core.plugin.download.ui.DownloadItemView) work on it.
 */
public class DownloadPanel {
    public CacheManager cacheManager;
    public DownloadInfo record;

    public DownloadPanel(DownloadInfo record) {
        this.record = record;
    }

    public static DownloadInfo getRecord(DownloadPanel panel) {
        return panel.record;
    }

    /** The prompt drawn by the app's own layout (found by name) instead of the built-in one. */
    public static void showImageDialog(DownloadPanel panel, Activity activity, int layoutId, DownloadInfo record, int status) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        dialog.show();
    }
}
