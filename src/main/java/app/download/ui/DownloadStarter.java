/*
 * Handles a click on one download item of a DownloadPanel. It first looks up a local path saved in
 * preferences under the item's URL, and shows an icon for a stored file, a running download or an
 * idle item. Then it either opens the stored file with FileOpener, or starts a CacheManager task
 * whose progress goes to a DownloadCallback built from this handler. The image view's tag carries
 * the local path between those two steps, and the panel's cacheManager field is shared with other
 * handlers.
 */
package app.download.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.analytics.AnalyticsUtil;

import app.common.base.util.text.StringDecoder;
import app.common.base.util.text.StringDecoder2;
import app.cache.task.CacheManager;
import app.sdk.core.plugin.download.ui.DownloadCallback;
import app.asset.io.FileOpener;
import app.asset.io.PreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadStarter implements View.OnClickListener {
    public final Activity activity;
    /**
     * Position of the item, used only as the parameter of both analytics events.
     */
    public final int index;
    public final DownloadInfo info;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final ImageView imageView;
    public final DownloadPanel outer;
    public DownloadStarter(DownloadPanel outer, TextView textView, DownloadInfo downloadInfo, ProgressBar progressBar, Activity activity, ImageView imageView, int index) {
        this.outer = outer;
        this.textView = textView;
        this.info = downloadInfo;
        this.progressBar = progressBar;
        this.activity = activity;
        this.imageView = imageView;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).setDuration(300L).start();
        // 8 is View.GONE, so the label stops taking layout space.
        this.textView.setVisibility(8);
        String localPath = PreferenceUtils.getString(common.IntentKeys.StringDecoder.resolveString(new byte[]{}, 38), this.info.getUrl(), "");
        // A saved path whose file has been deleted counts as not downloaded and falls through to
        // the icon branch below.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            this.info.setFinished(true);
            this.progressBar.setProgress(100);
            Resources resources = this.activity.getResources();
            String packageName = this.activity.getPackageName();
            int anInt = resources.getIdentifier(StringDecoder2.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 63), packageName);
            this.imageView.setImageResource(anInt);
            // The tag holds the path that the open branch later reads back.
            this.imageView.setTag(localPath);
        } else {
            int anInt2;
            if (this.info.isDownloading()) {
                this.info.setFinished(false);
                Resources resources2 = this.activity.getResources();
                String packageName2 = this.activity.getPackageName();
                anInt2 = resources2.getIdentifier(StringDecoder2.decode(new byte[]{}, 109), StringDecoder2.decode(new byte[]{}, 33), packageName2);
            } else {
                // Only a click on an idle item records this event; clicks during a download do
                // not.
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder2.decode(new byte[]{}, 201), Integer.valueOf(this.index));
                AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, 28), params);
                this.info.setFinished(false);
                Resources resources3 = this.activity.getResources();
                String packageName3 = this.activity.getPackageName();
                anInt2 = resources3.getIdentifier(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 210), packageName3);
            }
            this.imageView.setImageResource(anInt2);
        }
        // Not yet downloaded: start a cache task (none while this item's task is still queued or running); otherwise
        // open the local file below.
        if (!(this.progressBar.getProgress() == 100 && this.outer.cacheManager != null && this.imageView.getTag() != null) && !this.info.isFinished()) {
            // This point is reached only while finished is false and at least one of these holds:
            // progress is not 100, the panel has no cacheManager, or no tag is set. downloadId
            // stays 0 until a task id is assigned below.
            if (CacheManager.getInstance(this.activity).requests.containsKey(this.info.getDownloadId())) {
                return;
            }
            this.imageView.setClickable(false);
            Resources resources4 = this.activity.getResources();
            String packageName4 = this.activity.getPackageName();
            int anInt3 = resources4.getIdentifier(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 138), packageName4);
            this.imageView.setImageResource(anInt3);
            // Progress is reset to 0 and shown before the task starts, so a previous run's value
            // is not displayed.
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(View.VISIBLE);
            if (this.info != null) {
                // Storing the singleton on the panel makes later clicks see a non-null
                // cacheManager.
                this.outer.cacheManager = CacheManager.getInstance(this.activity);
                CacheManager.CacheRequest cacheReq = new CacheManager.CacheRequest(this.info.getUrl());
                // The file overwrites any existing one at savePath, and no system notification is
                // shown.
                cacheReq.setMimeType(this.info.getMimeType()).setSavePath(this.info.getSavePath()).setOverwrite(true).setShowNotification(false);
                long taskId = this.outer.cacheManager.addTask(cacheReq);
                // Saving the task id lets the requests check above find this task on later clicks.
                this.info.setDownloadId(taskId);
                this.outer.cacheManager.addListener(taskId, new DownloadCallback(this));
                return;
            }
            return;
        }
        Map<String, Object> params2 = new HashMap<>();
        params2.put(StringDecoder2.decode(new byte[]{}, 22), Integer.valueOf(this.index));
        AnalyticsUtil.trackEvent(StringDecoder.decode(new byte[]{}, 6), params2);
        // The tag is cast to String; a missing tag gives new File(null), which throws
        // NullPointerException.
        FileOpener.openFile(this.activity, new File((String) this.imageView.getTag()));
    }
}
