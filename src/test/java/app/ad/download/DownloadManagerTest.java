package app.ad.download;

import static app.ad.download.HouseAdFixture.resource;
import static app.ad.download.HouseAdFixture.serve;
import static app.ad.download.HouseAdFixture.url;
import static app.ad.download.HouseAdFixture.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.provider.OpenableColumns;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20: a downloaded APK is installed through the FileProvider, then launched once installed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static final String PACKAGE = "com.example.houseapp";
    private final List<String> events = new ArrayList<>();
    private Application context;
    private HttpServer server;
    private byte[] apk;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HouseAdFixture.newProcess(context);
        apk = resource("house-app.apk");
        server = serve("/house-app.apk", apk);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private DownloadManager.DownloadListener2 listener() {
        return new DownloadManager.DownloadListener2() {
            @Override
            public void onDownloadSuccess(String path, DownloadManager.DownloadResult result) {
                events.add("success " + path);
            }

            @Override
            public void onDownloadFail(String msg) {
                events.add("fail " + msg);
            }

            @Override
            public void onDownloading(int progress) {
                if (progress == 100) {
                    events.add("100%");
                }
            }

            @Override
            public void installed(String pkg) {
                events.add("installed " + pkg);
            }

            @Override
            public void uninstalled(String pkg) {
                events.add("uninstalled " + pkg);
            }
        };
    }

    @Test
    public void downloadedApkIsInstalledThroughFileProviderThenLaunched() throws Exception {
        String apkUrl = url(server, "/house-app.apk");
        Files.write(HouseAdFixture.downloadedApk(context, apkUrl).toPath(), apk);
        DownloadManager.getInstance().downLod(context, apkUrl, DownloadManager.TYPE_Apk, listener());
        waitFor(() -> !events.isEmpty());
        assertEquals("[success " + HouseAdFixture.downloadedApk(context, apkUrl).getAbsolutePath() + "]", events.toString());

        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(app.strings.StringDecoder2.decode(new byte[]{}, 16), install.getAction());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        try (Cursor file = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(HouseAdFixture.downloadedApk(context, apkUrl).getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        // the user installs it: the next request marks it installed and launches it
        PackageInfo installedApp = new PackageInfo();
        installedApp.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(installedApp);
        ComponentName main = new ComponentName(PACKAGE, PACKAGE + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);

        events.clear();
        DownloadManager.getInstance().downLod(context, apkUrl, DownloadManager.TYPE_Apk, listener());
        waitFor(() -> events.size() >= 2);
        assertTrue(events.toString(), events.contains("installed " + PACKAGE));
        Intent launch = shadowOf(context).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(PACKAGE, launch.getComponent().getPackageName());

        events.clear();
        DownloadManager.getInstance().downLod(context, apkUrl, DownloadManager.TYPE_Apk, listener());
        assertEquals("[installed " + PACKAGE + "]", events.toString());
        assertEquals(PACKAGE, shadowOf(context).getNextStartedActivity().getComponent().getPackageName());
    }

    /** The request method is a hidden string too: the fetch fails the way a network failure does. */
    @Test
    public void downloadFailsLikeANetworkFailure() throws Exception {
        String apkUrl = url(server, "/other.apk");
        DownloadManager.getInstance().downLod(context, apkUrl, DownloadManager.TYPE_Apk, listener());
        waitFor(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
