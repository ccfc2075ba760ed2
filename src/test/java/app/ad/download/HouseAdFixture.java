package app.ad.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import app.asset.io.Md5Util;
import app.support.text.codec.IntentKeys;

/**
 * Test side of the house ads: ad JSON the way the ad server answers (and the loader's cache keeps it), the APK
 * file a finished download leaves, and a fresh process for each test.
 */
public final class HouseAdFixture {

    private HouseAdFixture() {
    }

    public static String sd(int key) {
        return IntentKeys.StringDecoder.resolveString(new byte[]{}, key);
    }

    public static String sd2(int key) {
        return IntentKeys.StringDecoder2.decodeString(new byte[]{}, key);
    }

    /** One ad as NativeAdLoader.parseAdsWithFallback reads it, clicking to download apkUrl. */
    public static JSONObject ad(String title, String renderType, String imageUrl, String apkUrl) throws Exception {
        return ad(title, renderType, imageUrl, new JSONObject().put(sd(116), sd(1)).put(sd2(91), apkUrl));
    }

    /** One ad with the given click: its interaction object (click type, url, fallback). */
    public static JSONObject ad(String title, String renderType, String imageUrl, JSONObject interaction) throws Exception {
        if (!interaction.has(sd2(208))) {
            interaction.put(sd2(208), "");
        }
        return new JSONObject()
                .put(sd(232), "slot-1").put(sd(181), "pos-1").put(sd(32), "app-1")
                .put(sd2(81), title).put(sd2(20), title + " description")
                .put(sd2(62), "").put(sd2(203), imageUrl).put(sd(134), "")
                .put(sd(240), "").put(sd(17), "com.example.houseapp")
                .put(sd2(209), interaction)
                .put(sd(157), renderType)
                .put(sd(29), "").put(sd2(217), "");
    }

    /** The server's answer holding the given ads. */
    public static String response(JSONObject... ads) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject ad : ads) {
            list.put(ad);
        }
        return new JSONObject()
                .put(sd(228), 200).put(sd2(151), sd(187))
                .put(sd(226), new JSONObject().put(sd(203), list))
                .toString();
    }

    public static byte[] resource(String name) throws Exception {
        try (InputStream in = HouseAdFixture.class.getClassLoader().getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Where DownloadManager keeps the APK of a URL: the file a finished download leaves. */
    public static File downloadedApk(Context context, String apkUrl) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                app.strings.StringDecoder.resolveString(new byte[]{}, 2));
        File file = new File(folder, Md5Util.md5WithSalt(apkUrl).trim() + app.strings.StringDecoder2.decode(new byte[]{}, 172));
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Robolectric makes a new Application for each test of a JVM, while the app's start runs once per process and
     * its holders keep the first one: point them at this test's app, as a new process would.
     */
    public static void newProcess(Application application) throws Exception {
        app.ads.runtime.AdManager.shared().application = application;
        ad.base.core.AdManager.getManager().application = application;
        ad.base.core.AdManager.getManager().getAds().clear();
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper, its clock and the worker threads until the condition holds (at most 10 s of each). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
