/*
 * Tests NativeAdLoader under Robolectric by building ad answers with HouseAdFixture helpers and
 * feeding them to the loader. reportTrackUrl saves an answer under a slot and loadCachedAd reads
 * it back, while handleAdResponse and handleLikeResponse take a raw answer directly. Listener
 * callbacks are recorded into shared lists, and the main looper is idled before asserting so
 * posted hand-overs have run. JUnit makes a new instance per test, so the lists start empty each
 * time.
 */
package app.ad.download;

import static app.ad.download.HouseAdFixture.ad;
import static app.ad.download.HouseAdFixture.response;
import static app.ad.download.HouseAdFixture.sd;
import static app.ad.download.HouseAdFixture.sd2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.nativebanner.view.BannerLoadCallback;
import ads.nativebanner.view.NativeBannerView;
import app.bitmap.loader.MenuIds;

/**
 * House-ad rules behind the fetch's wall: every house-ad fetch stops in ApiRequester.isNetworkAvailable (the connectivity
 * service is asked for by a hidden name, HouseAdsTest). These start where the loader's failure path goes on,
 * loadCachedAd, on the answer the loader itself saved after an earlier fetch (reportTrackUrl).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    /**
     * Callback outcomes in arrival order; comparing its toString, e.g. "[success]", checks both
     * which callbacks fired and how many times.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Collects every list handed to loadSuccess; a test clears it to count a later hand-over on
     * its own.
     */
    private final List<NativeAd> ads = new ArrayList<>();
    private Application context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before every test, with the same application context the loaders are built on.
        HouseAdFixture.newProcess(context);
    }

    /**
     * Each call returns a new listener, but all of them write into this instance's events and ads.
     */
    private NativeAdLoader.AdListLoadListener listener() {
        return new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                events.add("success");
                ads.addAll(list);
            }

            @Override
            public void loadFailed(String msg) {
                events.add("failed " + msg);
            }
        };
    }

    /** The answer is handed over once, after all its ads (here without a logo to wait for) parse, clicks read from the interaction. */
    @Test
    public void savedAnswerIsReadBackParsedAndHandedOverOnce() throws Exception {
        NativeAdLoader loader = new NativeAdLoader(context, "saved-slot");
        // The slot given here matches the one loadCachedAd reads below. The first ad's click data
        // is an interaction object, while the second's is a plain url string.
        loader.reportTrackUrl(response(ad("Farm Story", "render-a", "",
                new JSONObject().put(sd(116), sd2(112)).put(sd2(119), "http://localhost/farm.html")),
                ad("Tower Defense", "render-a", "", "http://localhost/td.apk")), "saved-slot");
        loader.loadCachedAd("saved-slot", listener(), "fetch failed");
        // idleFor advances the looper clock three seconds so delayed main-thread tasks run too; a
        // plain idle() runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        assertEquals("[success]", events.toString());
        assertEquals(2, ads.size());
        // Ads come back in the order they were passed to response.
        assertEquals("Tower Defense", ads.get(1).getTittle());
        NativeAd nativeAd = ads.get(0);
        assertEquals("Farm Story", nativeAd.getTittle());
        assertEquals("render-a", nativeAd.getRenderType());
        // The click type and open url are read from the first ad's interaction object.
        assertEquals(NativeAdLoader.Ad_Click_Type_Web, nativeAd.getType());
        assertEquals("http://localhost/farm.html", nativeAd.getOpenUrl());

        // A second read of the same slot yields both ads again, so reading the saved answer does
        // not consume it.
        ads.clear();
        loader.loadCachedAd("saved-slot", listener(), "fetch failed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ads.size());
    }

    /**
     * A "market plus" click opens the app its fallback names, with the link after the fallback's substitution. The
     * first tap's click report stops at the fetch's wall (HouseAdsTest); the next tap opens the ad.
     */
    @Test
    public void marketPlusClickOpensTheSubstitutedLink() throws Exception {
        String from = app.core.codec.StringDecoder.decode(new byte[]{}, 85);
        // The link is saved ending in "farm" + from, and the opened intent's data must end in
        // "farm" + to.
        String to = app.core.codec.StringDecoder.decode(new byte[]{}, 52);
        NativeAdLoader loader = new NativeAdLoader(context, "plus-slot");
        loader.reportTrackUrl(response(ad("Farm Story", "render-a", "", new JSONObject().put(sd(116), sd2(162))
                .put(sd(77), "http://localhost/farm.html")
                .put(sd2(208), new JSONObject().put("com.example.houseapp", "farm" + from).toString()))), "plus-slot");
        loader.loadCachedAd("plus-slot", listener(), "fetch failed");
        shadowOf(Looper.getMainLooper()).idle();

        NativeAd nativeAd = ads.get(0);
        // Only the first tap must throw; the second call is expected to start an activity.
        assertThrows(LinkageError.class, nativeAd::customClickAd);
        nativeAd.customClickAd();
        // getNextStartedActivity returns the intent the click started, or null if none was
        // started.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals("com.example.houseapp", opened.getPackage());
        assertTrue(opened.getDataString().endsWith("farm" + to));
    }

    /** An ad as NativeAdLoader.parseAds reads it (the answer to loadADResonseData), clicking to a web page. */
    private static JSONObject listedAd(String title) throws Exception {
        // Fields the tests never check are empty strings, and the nested object under sd(97)
        // carries the web click type and url.
        return new JSONObject().put(sd(200), "slot-1").put(sd(234), "pos-1").put(sd(176), "app-1")
                .put(sd2(90), title).put(sd(139), "").put(sd2(62), "").put(sd(115), "").put(sd2(46), "")
                .put(sd2(202), "").put(sd(232), "com.example.houseapp").put(sd2(165), "render-a")
                .put(sd(97), new JSONObject().put(sd2(171), sd2(32)).put(sd2(55), "http://localhost/ad.html").put(sd(255), ""));
    }

    /** The whole answer is handed over once, after every ad in it is parsed; an ad that does not parse fails it alone. */
    @Test
    public void answerIsHandedOverOnceAfterAllItsAdsParse() throws Exception {
        final List<String> answers = new ArrayList<>();
        NativeAdLoader.AdLoadListener listener = new NativeAdLoader.AdLoadListener() {
            @Override
            public void loadSuccess(String json) {
                answers.add("success");
            }

            @Override
            public void loadFailed(String msg) {
                answers.add("failed");
            }
        };
        NativeAdLoader loader = new NativeAdLoader(context, "list-slot");
        // Two passes: the first answer has two valid ads, while the second replaces the nested
        // object with an empty string so that ad cannot parse. One listener entry per pass shows
        // each answer is reported once, and one bad ad fails its whole answer.
        for (JSONObject second : new JSONObject[]{listedAd("Tower Defense"), listedAd("Broken").put(sd(97), "")}) {
            // Each answer wraps the ad array with the 200 code the success path expects.
            String answer = new JSONObject().put(sd2(158), 200).put(sd2(79), sd2(244))
                    .put(sd(8), new JSONObject().put(sd2(192), new JSONArray().put(listedAd("Farm Story")).put(second))).toString();
            NativeAdLoader.handleAdResponse(loader, answer, listener);
            // Idling lets any hand-over posted to the main thread arrive before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[success, failed]", answers.toString());
    }

    /** A listed answer loaded again leaves the loader holding its ads alone, the ones a click report looks up by slot. */
    @Test
    public void listedAnswerLoadedAgainIsHeldAlone() throws Exception {
        NativeAdLoader.AdLoadListener listener = new NativeAdLoader.AdLoadListener() {
            @Override
            public void loadSuccess(String json) {
            }

            @Override
            public void loadFailed(String msg) {
            }
        };
        String answer = new JSONObject().put(sd2(158), 200).put(sd2(79), sd2(244))
                .put(sd(8), new JSONObject().put(sd2(192), new JSONArray().put(listedAd("Farm Story")))).toString();
        NativeAdLoader loader = new NativeAdLoader(context, "list-slot");
        NativeAdLoader.handleAdResponse(loader, answer, listener);
        // Handling the same answer twice must leave one cached ad, not two, so a new answer
        // replaces the held ads instead of appending.
        NativeAdLoader.handleAdResponse(loader, answer, listener);
        assertEquals(1, NativeAdLoader.getCachedAds(loader).size());
    }

    /** Each "you may like" answer (loadLikeAd's) is handed over with its own ads alone, however often the loader loads. */
    @Test
    public void likeAnswerIsHandedOverWithItsOwnAdsEachTime() throws Exception {
        final List<Integer> sizes = new ArrayList<>();
        NativeAdLoader.ListLoadListener listener = new NativeAdLoader.ListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                sizes.add(list.size());
            }

            @Override
            public void loadFailed(String msg) {
                events.add("failed " + msg);
            }
        };
        // The like answer uses its own key set, distinct from listedAd's.
        JSONObject likeAd = new JSONObject().put(sd(82), "slot-1").put(sd(72), "pos-1").put(sd(117), "app-1")
                .put(sd2(98), "Farm Story").put(sd(170), "").put(sd2(23), "").put(sd2(4), "").put(sd2(108), "")
                .put(sd2(171), "").put(sd(79), "com.example.houseapp").put(sd(193), "render-a")
                .put(sd2(195), new JSONObject().put(sd2(153), sd(34)).put(sd(253), "http://localhost/ad.html").put(sd2(82), ""));
        String answer = new JSONObject().put(sd2(140), 200).put(sd(86), sd(171))
                .put(sd(51), new JSONObject().put(sd(161), new JSONArray().put(likeAd))).toString();
        NativeAdLoader loader = new NativeAdLoader(context, "like-slot");
        NativeAdLoader.handleLikeResponse(loader, answer, listener);
        NativeAdLoader.handleLikeResponse(loader, answer, listener);
        assertEquals("[]", events.toString());
        // One entry of size 1 per call shows ads are not carried over between hand-overs.
        assertEquals("[1, 1]", sizes.toString());
    }

    @Test
    public void missingOrFailedAnswerReportsTheFetchFailure() throws Exception {
        NativeAdLoader loader = new NativeAdLoader(context, "bad-slot");
        // Before any answer is saved, the load fails with the message the caller passed in.
        loader.loadCachedAd("bad-slot", listener(), "fetch failed");
        // A saved answer with code 500 fails with a fixed prefix followed by the server's message,
        // as the second expected entry shows.
        loader.reportTrackUrl(new JSONObject().put(sd(228), 500).put(sd2(221), "busy").toString(), "bad-slot");
        loader.loadCachedAd("bad-slot", listener(), "fetch failed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed fetch failed, failed " + sd(49) + "busy]", events.toString());
    }

    /** The house banner's own callback (NativeBannerView.loadAd hands it to the loader) binds the cached ad into the banner. */
    @Test
    public void cachedBannerAdIsBoundIntoTheBannerView() throws Exception {
        // Used as the ad's render type so the banner callback binds this ad.
        String bannerRender = app.common.util.text.IntentKeys.TextDecoder.decode(new byte[]{}, 97);
        NativeAdLoader loader = new NativeAdLoader(context, "banner-slot");
        loader.reportTrackUrl(response(ad("Tower Defense", bannerRender, "", "http://localhost/td.apk")), "banner-slot");
        final List<View> loaded = new ArrayList<>();
        // BannerLoadCallback adapts the loader's callback to the banner listener, which adds the
        // bound root view to loaded.
        loader.loadCachedAd("banner-slot", new BannerLoadCallback(new NativeBannerView(context, "banner-slot"),
                new NativeBannerView.BannerListener() {
                    public void onBannerLoaded(View rootView) {
                        loaded.add(rootView);
                    }

                    public void onBannerLoadFail(String error) {
                        events.add("failed " + error);
                    }

                    public void onBannerShow() {
                        events.add("shown");
                    }

                    public void onBannerClicked() {
                        events.add("clicked");
                    }

                    public void onBannerClose() {
                        events.add("closed");
                    }
                }), "fetch failed");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        // Binding must not fire any failure, show, click or close callback.
        assertEquals("[]", events.toString());
        View banner = loaded.get(0);
        assertEquals("Tower Defense", ((TextView) banner.findViewById(MenuIds.bannerTitle)).getText().toString());
        assertEquals("Tower Defense description", ((TextView) banner.findViewById(MenuIds.bannerDesc)).getText().toString());
        // The sponsor view is hidden, and the logo gets a drawable even though the ad gives no
        // logo url.
        assertEquals(View.GONE, banner.findViewById(MenuIds.bannerSponsor).getVisibility());
        assertNotNull(((ImageView) banner.findViewById(MenuIds.bannerLogo)).getDrawable());
    }
}
