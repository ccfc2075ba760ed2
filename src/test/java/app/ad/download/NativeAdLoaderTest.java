package app.ad.download;

import static app.ad.download.HouseAdFixture.ad;
import static app.ad.download.HouseAdFixture.cache;
import static app.ad.download.HouseAdFixture.response;
import static app.ad.download.HouseAdFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The house-ad fetch: the server URL is hidden, so every fetch fails and the cached answer is used. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    private final List<String> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        HouseAdFixture.newProcess(RuntimeEnvironment.getApplication());
    }
    private final List<NativeAd> ads = new ArrayList<>();

    private NativeAdLoader.AdListLoadListener listener() {
        return new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                events.add("success");
                ads.addAll(list);
            }

            @Override
            public void loadFailed(String msg) {
                events.add("failed");
            }
        };
    }

    @Test
    public void failedFetchReadsTheCachedAdsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cache("cached-slot", response(ad("Tower Defense", "render-a", "", "http://localhost/td.apk")));
        new NativeAdLoader(app, "cached-slot").loadAd(1, listener());
        waitFor(() -> !events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("[success]", events.toString());
        NativeAd nativeAd = ads.get(0);
        assertEquals("Tower Defense", nativeAd.getTittle());
        assertEquals("render-a", nativeAd.getRenderType());
        assertEquals(NativeAdLoader.Ad_Click_Type_Download_APK, nativeAd.getType());
        assertEquals("http://localhost/td.apk", nativeAd.getApkUrl());
    }

    @Test
    public void offlineFetchReadsTheCachedAdsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        cache("offline-slot", response(ad("Solitaire", "render-a", "", "")));
        new NativeAdLoader(app, "offline-slot").loadAd(1, listener());
        waitFor(() -> !events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("[success]", events.toString());
    }

    @Test
    public void failedFetchWithoutCacheReportsTheFailure() throws Exception {
        new NativeAdLoader(RuntimeEnvironment.getApplication(), "empty-slot").loadAd(1, listener());
        waitFor(() -> !events.isEmpty());
        assertEquals("[failed]", events.toString());
    }

    @Test
    public void savedAnswerIsReadBackAndBadAnswersFail() throws Exception {
        NativeAdLoader loader = new NativeAdLoader(RuntimeEnvironment.getApplication(), "saved-slot");
        loader.reportTrackUrl(response(ad("Puzzle", "render-b", "", "")), "saved-slot");
        loader.loadCachedAd("saved-slot", listener(), "no cache");
        waitFor(() -> !events.isEmpty());
        assertEquals("Puzzle", ads.get(0).getTittle());

        events.clear();
        loader.reportTrackUrl("{\"status\":500}", "saved-slot");
        loader.loadCachedAd("saved-slot", listener(), "no cache");
        waitFor(() -> !events.isEmpty());
        assertTrue(events.toString(), events.equals(java.util.Collections.singletonList("failed")));
    }
}
