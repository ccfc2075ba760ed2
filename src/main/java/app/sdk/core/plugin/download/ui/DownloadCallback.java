/*
 * Reacts to cache download events by updating the item view held in the given DownloadStarter. The
 * event type picks the action: 1 shows progress, 2 logs analytics, swaps the image and tags it
 * with the task URL, 3 swaps the image and drops the task from the cache manager, and 0 clears the
 * tag and logs analytics. Other types leave the view unchanged.
 */
package app.sdk.core.plugin.download.ui;

import android.content.res.Resources;
import android.view.View;

import com.app.analytics.AnalyticsUtil;

import app.cache.task.CacheManager.CacheListener;
import app.cache.task.CacheTask;
import app.download.ui.DownloadStarter;

import app.protect.text.codec.strings.StringDecoder;
import app.protect.text.codec.strings.StringDecoder2;

import java.util.HashMap;
import java.util.Map;

public class DownloadCallback implements CacheListener {
    public final DownloadStarter starter;

    public DownloadCallback(DownloadStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onEvent(CacheTask task) {
        // Types outside 0 to 3 have no case and are ignored.
        switch (task.getType()) {
            case 1:
                // Progress is only shown for a positive priority, which serves as the percent
                // value. For example, 42 shows "42" plus a decoded suffix, sets the bar to 42 and
                // marks the record as downloading.
                if (task.getPriority() > 0) {
                    this.starter.textView.setVisibility(View.VISIBLE);
                    this.starter.textView.setText(task.getPriority() + StringDecoder.decode(new byte[0], 209));
                    this.starter.progressBar.setProgress(task.getPriority());
                    this.starter.info.setDownloading(true);
                }
                break;
            case 2:
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder2.resolveString(new byte[0], 89), this.starter.index);
                AnalyticsUtil.trackEvent(StringDecoder2.resolveString(new byte[0], 10), map);
                Resources res = this.starter.activity.getResources();
                String pkgName = this.starter.activity.getPackageName();
                // The drawable is found by name at runtime. getIdentifier returns 0 when no
                // resource of that name exists in the host package.
                int resId = res.getIdentifier(StringDecoder.decode(new byte[0], 76), StringDecoder2.resolveString(new byte[0], 80), pkgName);
                this.starter.imageView.setImageResource(resId);
                this.starter.imageView.setClickable(true);
                // The task URL is kept on the image so a later click can reach the finished
                // download. Case 0 clears it again.
                this.starter.imageView.setTag(task.getUrl());
                break;
            case 3:
                this.starter.textView.setVisibility(View.VISIBLE);
                Resources res2 = this.starter.activity.getResources();
                String pkgName2 = this.starter.activity.getPackageName();
                int resId2 = res2.getIdentifier(StringDecoder2.resolveString(new byte[0], 173), StringDecoder2.resolveString(new byte[0], 13), pkgName2);
                this.starter.imageView.setImageResource(resId2);
                this.starter.imageView.setClickable(true);
                // The task is removed by the record's URL, not by this task's URL.
                this.starter.outer.cacheManager.removeTask(this.starter.info.getUrl());
                break;
            case 0:
                this.starter.imageView.setTag(null);
                Map<String, Object> map2 = new HashMap<>();
                map2.put(StringDecoder.decode(new byte[0], 164), this.starter.index);
                AnalyticsUtil.trackEvent(StringDecoder2.resolveString(new byte[0], 215), map2);
                break;
        }
    }
}
