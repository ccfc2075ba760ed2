/*
 * Runs the MobvistaAdapter end to end under Robolectric. Each test starts the game screen through
 * AdLayer and takes the AdManager singleton. It registers requests built with AdLayer.json(id,
 * adapter name, type, unit) and idles the main looper before it loads, opens, shows or closes the
 * same id, so that the callbacks queued by the SDK run between steps. It then checks either the
 * game's results or the RecordingListener's events. In these tests a game result reads "id code",
 * with 0 for an ad that completed and 1 for one that failed.
 */
package ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import adkit.common.util.text.codec.StringDecoder;
import adkit.common.util.text.codec.TextDecoder;
import app.autotest.util.RandomJsonUtils;
import com.bellerex.sr.MobvistaAdapter;
import com.cyvevia.UnitySdkActivity;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBannerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ads through Mintegral: the app starts with the game screen; the host (AdManager) loads the game's request on the
 * MobvistaAdapter it created from the asset, the adapter hands it to the ad.reward agent of its type, the agent to the Mintegral SDK (stand-in), and the
 * results reach the game (UnitySendMessage). The game's load and open requests name the type as each branch of
 * the adapter reads it (hidden strings).
 */
@RunWith(RobolectricTestRunner.class)
public class MobvistaAdapterTest {
    /**
     * Filled per ad id, e.g. String.format(LOADED, 33) gives "state 33 " followed by the loaded
     * state constant, matching the listener's state events.
     */
    private static final String LOADED = "state %d " + AdRequest.STATE_LOADED;

    /**
     * The adapter's name as the plug-in registry gives it; every request JSON carries it so the
     * request names this adapter.
     */
    private static String mv() {
        return AdLayer.plugin(MobvistaAdapter.class).getName();
    }

    /**
     * Parses the same JSON that registerAd gets into an AdRequest, because openAdInternal takes a
     * request object rather than JSON.
     */
    private static AdRequest open(int id, String type, String unit) {
        return new AdRequest(RandomJsonUtils.parseJsonToMap(AdLayer.json(id, mv(), type, unit)));
    }

    @Test
    public void rewardVideoAndInterstitialResultsReachTheGame() {
        UnitySdkActivity game = (UnitySdkActivity) AdLayer.start();
        AdManager host = AdManager.getManager();
        View content = game.findViewById(android.R.id.content);
        // Counts the screen's children up front, so the interstitial's overlay shows as one more
        // child and its removal as a return to this count.
        int before = ((ViewGroup) content).getChildCount();
        host.registerAd(AdLayer.json(31, mv(), TextDecoder.decode(new byte[]{}, 158), "unit-31"));
        host.registerAd(AdLayer.json(32, mv(), StringDecoder.decode(new byte[]{}, 212), "unit-32"));
        AdLayer.idle();
        assertTrue(game.isAdReady("position-31"));
        try {
            game.openAd("position-31");
            fail("the game's openAd asks the native engine first");
        } catch (UnsatisfiedLinkError nativeEngine) {
            // NativeBridge.checkSupported is native (engine library not in this project): the game's call stops there
        }
        // The host loads the video directly, which skips the game's native check; after one idle
        // the video has run through to closed.
        host.loadAdFromData(AdLayer.json(31, mv(), TextDecoder.decode(new byte[]{}, 158), "unit-31"));
        AdLayer.idle();
        assertEquals(AdRequest.STATE_CLOSED, host.findAdById(31).getState());

        // the interstitial shows over the game, then closes
        host.loadAdFromData(AdLayer.json(32, mv(), StringDecoder.decode(new byte[]{}, 135), "unit-32"));
        // Runs one task at a time, because a full idle could run the show and the close together,
        // and the extra child would never be seen.
        while (((ViewGroup) content).getChildCount() == before) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        AdLayer.idle();
        assertEquals(before, ((ViewGroup) content).getChildCount());
        // Results arrive in load order, and both ads completed.
        assertEquals(Arrays.asList("31 0", "32 0"), AdLayer.gameResults());
    }

    @Test
    public void bannerShowsOnTheGameScreenAndHidesOnClose() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        View content = activity.findViewById(android.R.id.content);
        host.registerAd(AdLayer.json(33, mv(), StringDecoder.decode(new byte[]{}, 253), "unit-33"));
        AdLayer.idle();
        // AdLayer.screen(activity) makes the game screen the banner's host, so the banner view
        // lands under its content view.
        host.openAdInternal(open(33, StringDecoder.decode(new byte[]{}, 253), "unit-33"), AdLayer.screen(activity));
        AdLayer.idle();
        assertNotNull(AdLayer.find(content, MBBannerView.class));

        host.closeAdById(AdLayer.json(33, mv(), StringDecoder.decode(new byte[]{}, 253), "unit-33"));
        AdLayer.idle();
        assertNull(AdLayer.find(content, MBBannerView.class));
        // The loaded state is reported twice for 33 before the show, and the close ends with a
        // SUCCESS result.
        assertEquals(Arrays.asList(String.format(LOADED, 33), String.format(LOADED, 33), "shown 33",
                "result 33 SUCCESS"), listener.events);
    }

    @Test
    public void splashShowsOnTheGameScreenThenCloses() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        View content = activity.findViewById(android.R.id.content);
        host.registerAd(AdLayer.json(34, mv(), TextDecoder.decode(new byte[]{}, 221), "unit-34"));
        AdLayer.idle();
        host.openAdInternal(open(34, TextDecoder.decode(new byte[]{}, 221), "unit-34"), AdLayer.screen(activity));
        AdLayer.idle();

        // One idle is enough for the splash to show and close again, so its container is already
        // gone.
        assertNull(content.findViewById(ad.res.ViewIds.splashContainer));
        assertEquals(Arrays.asList(String.format(LOADED, 34), "shown 34", "result 34 SUCCESS"), listener.events);
    }

    @Test
    public void nativeAdRendersInTheTemplateView() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        View content = activity.findViewById(android.R.id.content);
        host.registerAd(AdLayer.json(35, mv(), TextDecoder.decode(new byte[]{}, 196), "unit-35"));
        AdLayer.idle();
        AdRequest request = host.findAdById(35);
        // showAdResult takes the registered request's content, not the game's JSON.
        host.showAdResult(request.content, AdLayer.screen(activity));
        AdLayer.idle();

        assertNotNull(AdLayer.find(content, ads.nativead.template.view.TemplateNativeAdView.class));
        assertNotNull(AdLayer.find(content, MBMediaView.class));
        assertTrue(listener.events.toString(), listener.events.contains("shown 35"));
    }

    @Test
    public void emptyUnitAndUnknownTypeEndInTheErrorPath() {
        AdLayer.start();
        AdManager host = AdManager.getManager();
        // A reward video with an empty unit: registration succeeds, but its load ends with result
        // 1.
        host.registerAd(AdLayer.json(36, mv(), TextDecoder.decode(new byte[]{}, 158), ""));
        host.registerAd(AdLayer.json(37, mv(), "unknown", "unit-37"));
        AdLayer.idle();
        host.loadAdFromData(AdLayer.json(36, mv(), TextDecoder.decode(new byte[]{}, 158), ""));
        AdLayer.idle();

        // The unknown type fails at registration, without any load; only 36's load sends a result
        // to the game.
        assertEquals(AdRequest.STATE_LOAD_FAILED, host.findAdById(37).getState());
        assertEquals(Arrays.asList("36 1"), AdLayer.gameResults());
    }
}
