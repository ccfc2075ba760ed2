/*
 * Tests the download prompt shown by DownloadItemView and the tap handling of DownloadStarter,
 * both built around a DownloadInfo item and a DownloadPanel. Before each test there is a fresh
 * activity, an AdManager runtime holding that activity's Application, a WorkManager created
 * through its initializer, and no CacheManager instance. Each test then reads the outcome from the
 * item (isDownloading, getDownloadId), from the shown dialog, or from CacheManager's requests and
 * the progress bar.
 */
package app.sdk.core.plugin.download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.runtime.AdManager;
import app.cache.task.CacheManager;
import app.cache.task.CacheTask;
import app.download.ui.DownloadInfo;
import app.download.ui.DownloadPanel;
import app.download.ui.DownloadStarter;
import app.protect.text.codec.strings.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class DownloadItemViewTest {

    /**
     * Sets the status string as the offer's title and runs DownloadItemView synchronously. It
     * returns the dialog Robolectric recorded last, so if run shows nothing, an earlier dialog
     * would come back instead.
     */
    private static Dialog prompt(Activity activity, String status, DownloadInfo item) {
        DownloadInfo offer = new DownloadInfo();
        offer.setTitle(status);
        offer.setSavePath("/sdcard/game.apk");
        new DownloadItemView(new DownloadPanel(offer), true, activity, item).run();
        return ShadowDialog.getLatestDialog();
    }

    private Activity activity;

    @Before
    public void startDownloads() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        AdManager.shared().applicationOnCreate(activity.getApplication());
        // Android starts the manifest's content providers, WorkManager's initializer among them; Robolectric does not
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        // Clearing the singleton makes getInstance build a new CacheManager for this test's
        // activity. Its requests map therefore starts empty, and reading the first key later can
        // only find this test's download.
        CacheManager.instance = null;
    }

    /** The download prompt: a required download (1) starts from its action; an optional one (2) can be dismissed. */
    @Test
    public void promptStartsOrDismisses() {
        DownloadInfo item = new DownloadInfo();
        item.setUrl("http://localhost/game.apk");
        Dialog required = prompt(activity, "1", item);
        assertTrue(required.isShowing());
        TextView action = required.findViewById(app.sdk.core.plugin.R.id.tv_cache_dialog_action_0);
        // The first action's label must match the string that StringDecoder2 resolves for index
        // 15.
        assertEquals(StringDecoder2.resolveString(new byte[0], 15), action.getText().toString());
        action.performClick();
        assertTrue(item.isDownloading());
        // Clicking that action must mark the item as downloading and file one request in
        // CacheManager under the item's download id.
        assertEquals(item.getDownloadId(), (long) CacheManager.getInstance(activity).requests.keySet().iterator().next());

        // Status "2" with an empty item; its second action must close the prompt.
        Dialog optional = prompt(activity, "2", new DownloadInfo());
        optional.findViewById(app.sdk.core.plugin.R.id.tv_cache_dialog_action_1).performClick();
        assertFalse(optional.isShowing());
    }

    /** An item's tap starts its download; a tap while that download runs keeps the running task and its progress. */
    @Test
    public void itemTapWhileDownloadingKeepsTheTask() {
        DownloadInfo item = new DownloadInfo();
        item.setUrl("http://localhost/game.apk");
        // Uses the horizontal style so the bar keeps a determinate progress value that can be read
        // back.
        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        ImageView icon = new ImageView(activity);
        DownloadStarter starter = new DownloadStarter(new DownloadPanel(item), new TextView(activity), item, progress, activity, icon, 0);
        starter.onClick(icon);
        long task = item.getDownloadId();
        // Delivers a CacheTask for this download id carrying 40, the value the progress bar is
        // expected to show afterwards.
        CacheManager.getInstance(activity).onMessageEvent(new CacheTask(task, 1, 40, 0L));
        assertTrue(item.isDownloading());

        // A second tap while the download runs must leave the task alone, so the bar still shows
        // 40 and is not reset.
        starter.onClick(icon);
        assertEquals(40, progress.getProgress());
    }
}
