package ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import adsdk.common.util.text.codec.StringDecoder;
import adsdk.common.util.text.codec.StringDecoder2;
import ads.nativead.template.view.TemplateNativeAdView;
import app.autotest.util.RandomJsonUtils;
import app.settings2.AppConfig;
import app.shared.text.codec.decode.StringDecoder3;
import com.galronix.adapter.GdtAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ads through GDT: the app starts with the game screen; the host (AdManager) registers, loads and opens the game's
 * request on the GdtAdapter it created from the asset, the adapter hands it to the ad.reward agent of its type, the
 * agent to the GDT SDK (stand-in), and the results reach the game (UnitySendMessage). The game's requests name
 * the type as each branch of the adapter reads it (hidden strings). Banner, splash and native views are handed the
 * game screen as their host: the host's own overlay containers stop at a hidden service name (README, "Where the
 * program stops").
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    private static final String LOADED = "state %d " + AdRequest.STATE_LOADED;

    private static String gdt() {
        return AdLayer.plugin(GdtAdapter.class).getName();
    }

    private static String json(int id, String type) {
        return AdLayer.json(id, gdt(), type, "slot-" + id);
    }

    private static AdRequest open(int id, String type) {
        return new AdRequest(RandomJsonUtils.parseJsonToMap(json(id, type)));
    }

    @Test
    public void rewardVideoAndInterstitialResultsReachTheGame() {
        AdLayer.start();
        AdManager host = AdManager.getManager();
        host.registerAd(json(41, StringDecoder2.resolveString(new byte[]{}, 154)));
        host.registerAd(AdLayer.json(42, gdt(), StringDecoder2.resolveString(new byte[]{}, 154), ""));
        host.registerAd(json(43, StringDecoder.resolveString(new byte[]{}, 45)));
        host.registerAd(json(44, StringDecoder2.resolveString(new byte[]{}, 242)));
        AdLayer.idle();
        host.loadAdFromData(json(41, StringDecoder2.resolveString(new byte[]{}, 2)));
        AdLayer.idle();
        // the slot-less video never loaded: its show fails
        host.loadAdFromData(json(42, StringDecoder2.resolveString(new byte[]{}, 2)));
        AdLayer.idle();
        // pop-up and full-screen video interstitials show and close
        host.loadAdFromData(json(43, StringDecoder.resolveString(new byte[]{}, 45)));
        host.loadAdFromData(json(44, StringDecoder2.resolveString(new byte[]{}, 203)));
        AdLayer.idle();

        assertEquals(Arrays.asList("41 0", "42 1", "43 0", "44 0"), AdLayer.gameResults());
        assertEquals(AdRequest.STATE_CLOSED, host.findAdById(41).getState());
    }

    @Test
    public void aShownPopUpInterstitialClosesWhenTheHostClosesItInADebugBuild() {
        Activity activity = AdLayer.start();
        AdManager host = AdManager.getManager();
        ViewGroup content = activity.findViewById(android.R.id.content);
        host.registerAd(json(40, StringDecoder.resolveString(new byte[]{}, 45)));
        AdLayer.idle();
        int before = content.getChildCount();
        host.loadAdFromData(json(40, StringDecoder.resolveString(new byte[]{}, 45)));
        while (content.getChildCount() == before) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // a debug build's host closes the interstitial while it is on the screen, before the user does (the flag is
        // set after the show: a debug show also writes a time-stamped report, whose hidden date pattern the build lacks)
        boolean debug = AppConfig.getInstance().debug;
        AppConfig.getInstance().debug = true;
        try {
            host.closeAdById(json(40, StringDecoder.resolveString(new byte[]{}, 45)));
            assertEquals(before, content.getChildCount());
            AdLayer.idle();
            // closed already: nothing is left to close
            host.closeAdById(json(40, StringDecoder.resolveString(new byte[]{}, 45)));
            AdLayer.idle();
        } finally {
            AppConfig.getInstance().debug = debug;
        }
        assertEquals(Arrays.asList("40 0"), AdLayer.gameResults());
        assertEquals(AdRequest.STATE_CLOSED, host.findAdById(40).getState());
    }

    @Test
    public void bannerShowsOnTheGameScreenAndHidesOnClose() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        View content = activity.findViewById(android.R.id.content);
        host.registerAd(json(45, StringDecoder.resolveString(new byte[]{}, 139)));
        AdLayer.idle();
        host.openAdInternal(open(45, StringDecoder.resolveString(new byte[]{}, 139)), AdLayer.screen(activity));
        AdLayer.idle();
        assertNotNull(content.findViewById(app.res.ViewIds.BANNER_CONTAINER));
        UnifiedBannerView banner = AdLayer.find(content, UnifiedBannerView.class);

        host.closeAdById(json(45, StringDecoder.resolveString(new byte[]{}, 139)));
        AdLayer.idle();
        assertNull(content.findViewById(app.res.ViewIds.BANNER_CONTAINER));
        // closing destroys the banner, which empties it
        assertEquals(0, banner.getChildCount());
        assertEquals(Arrays.asList(String.format(LOADED, 45), "shown 45"), listener.events);
    }

    @Test
    public void expressAndSelfRenderAdsRenderInTheTemplateView() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        View content = activity.findViewById(android.R.id.content);
        host.registerAd(json(46, StringDecoder.resolveString(new byte[]{}, 96)));
        host.registerAd(json(47, StringDecoder.resolveString(new byte[]{}, 178)));
        AdLayer.idle();
        host.showAdResult(host.findAdById(46).content, AdLayer.screen(activity));
        host.showAdResult(host.findAdById(47).content, AdLayer.screen(activity));
        AdLayer.idle();

        assertNotNull(AdLayer.find(AdLayer.find(content, TemplateNativeAdView.class), NativeExpressADView.class));
        assertTrue(listener.events.toString(), listener.events.containsAll(Arrays.asList(String.format(LOADED, 46),
                String.format(LOADED, 47), "shown 46")));
        assertEquals(Collections.emptyList(), AdLayer.logs("GDT"));
        // the self-render ad's template view fetches the ad's image; the fetch fails (no network), its error path runs
        assertEquals(AdRequest.STATE_LOAD_FAILED, host.findAdById(47).getState());
        assertTrue(host.findAdById(47).error.code, host.findAdById(47).error.code.startsWith(StringDecoder3.resolveString(new byte[]{}, 61)));
    }

    @Test
    public void splashShowsOnTheGameScreenThenCloses() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        View content = activity.findViewById(android.R.id.content);
        host.registerAd(json(48, StringDecoder.resolveString(new byte[]{}, 10)));
        AdLayer.idle();
        host.openAdInternal(open(48, StringDecoder.resolveString(new byte[]{}, 10)), AdLayer.screen(activity));
        while (!listener.events.contains("shown 48")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(content.findViewById(ad.resource.generated.AdDefaults.contentId));
        AdLayer.idle();

        assertNull(content.findViewById(ad.resource.generated.AdDefaults.contentId));
        assertEquals(Arrays.asList(String.format(LOADED, 48), "shown 48", "result 48 SUCCESS"), listener.events);
    }

    @Test
    public void aTypeNoBranchNamesReachesNoAgent() {
        AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        host.registerAd(json(49, "unknown"));
        AdLayer.idle();
        host.loadAdFromData(json(49, "unknown"));
        AdLayer.idle();

        assertEquals(Collections.emptyList(), listener.events);
    }
}
