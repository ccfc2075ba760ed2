package app.ad.download;

import static app.ad.download.HouseAdFixture.downloadedApk;
import static app.ad.download.HouseAdFixture.resource;
import static app.ad.download.HouseAdFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;

import com.cyvevia.UnitySdkActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.bitmap.loader.StyleIds;
import app.bridge.GameCyveVia;

/**
 * The game's downloadApp(url) hands the URL to DownloadManager (GameCyveVia -> app.sdk.SdkManager), which
 * downloads the APK, installs it through the FileProvider, and launches the app once installed.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static final String PACKAGE = "com.example.houseapp";
    private Application context;
    private ActivityController<UnitySdkActivity> gameScreen;
    private UnitySdkActivity game;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HouseAdFixture.newProcess(context);
        GameCyveVia.gameManager = null; // the bridge lives as long as the process: a new one for this test's app
        gameScreen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        game = gameScreen.get();
        shadowOf(context).clearNextStartedActivities();
    }

    @After
    public void stop() {
        gameScreen.pause().stop().destroy();
    }

    /**
     * The download's HTTP method is a hidden string: HttpURLConnection refuses it before connecting, and the download
     * takes its failure path (no file, nothing to install); the user has seen only the "download started" toast.
     */
    @Test
    public void gameDownloadStopsAtTheHiddenRequestMethod() throws Exception {
        String apkUrl = "http://localhost/not-yet-downloaded.apk";
        String tag = app.strings.StringDecoder2.decode(new byte[]{}, 179);
        String method = app.strings.StringDecoder.resolveString(new byte[]{}, 119);
        game.downloadApp(apkUrl);
        waitFor(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.type == Log.ERROR && log.msg.endsWith(method)));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.endsWith(method)));
        assertTrue(ShadowToast.showedToast(context.getString(StyleIds.styleId1)));
        assertFalse(downloadedApk(context, apkUrl).exists());
        assertNull(shadowOf(context).getNextStartedActivity());

        // the download folder's watcher, told that the folder itself was deleted, gets no file name
        DownloadManager.getObserver(DownloadManager.getInstance()).onEvent(FileObserver.DELETE_SELF, null);
    }

    /**
     * Behind that wall: the APK a download leaves in the download folder is installed through the FileProvider (the
     * install intent's action is hidden too: it leaves the app with a placeholder action, which no installer answers).
     * Once the user has installed the app, the next call marks it installed and launches it.
     */
    @Test
    public void downloadedApkIsInstalledThroughTheFileProviderThenLaunched() throws Exception {
        String apkUrl = "http://localhost/house-app.apk";
        byte[] apk = resource("house-app.apk");
        Files.write(downloadedApk(context, apkUrl).toPath(), apk);
        game.downloadApp(apkUrl);
        waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);

        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(app.strings.StringDecoder2.decode(new byte[]{}, 16), install.getAction());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        try (Cursor file = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(downloadedApk(context, apkUrl).getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        PackageInfo installedApp = new PackageInfo();
        installedApp.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(installedApp);
        ComponentName main = new ComponentName(PACKAGE, PACKAGE + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);

        game.downloadApp(apkUrl);
        waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast(app.strings.StringDecoder.resolveString(new byte[]{}, 86)));
        assertEquals(main, shadowOf(context).getNextStartedActivity().getComponent());

        // a caller with a plain result listener, as the video download gives, launches the installed app too
        DownloadManager.getInstance().downLod(context, apkUrl, 1, recorder(new ArrayList<String>()));
        assertEquals(main, shadowOf(context).getNextStartedActivity().getComponent());
    }

    /** A file left in the download folder that is no APK is thrown away, and the caller hears of it on the main thread. */
    @Test
    public void leftoverFileThatIsNoApkFailsOnTheMainThread() throws Exception {
        String apkUrl = "http://localhost/broken.apk";
        Files.write(downloadedApk(context, apkUrl).toPath(), "partial".getBytes());
        List<String> answers = Collections.synchronizedList(new ArrayList<String>());
        DownloadManager.getInstance().downLod(context, apkUrl, 1, recorder(answers));
        waitFor(() -> !answers.isEmpty());
        assertFalse(downloadedApk(context, apkUrl).exists());
        assertEquals("[failed on the main thread: true]", answers.toString());
    }

    private static DownloadManager.DownloadResult recorder(final List<String> answers) {
        return new DownloadManager.DownloadResult() {
            public void onDownloadSuccess(String path, DownloadManager.DownloadResult result) {
                answers.add("downloaded");
            }

            public void onDownloadFail(String msg) {
                answers.add("failed on the main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onDownloading(int progress) {
            }
        };
    }
}
