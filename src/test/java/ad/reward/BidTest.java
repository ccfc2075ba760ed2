/*
 * Drives the bid rules end to end: AdLayer.start boots the game activity so the host creates its
 * network adapters, and each test registers requests as the game's JSON. The Mintegral and GDT
 * prices are preset per unit or slot through StandIn before registering. Win and loss notices are
 * read from each network's log tag, and game-side events from RecordingListener. The tests reach
 * private loader state through reflection to make a loaded video unready and to count the reward
 * handlers released on timeout. The last test checks that reporting a win or loss with no loaded
 * ad returns without throwing.
 */
package ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseArray;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import adkit.common.util.text.codec.TextDecoder;
import app.autotest.util.RandomJsonUtils;
import com.bellerex.sr.MobvistaAdapter;
import com.galronix.adapter.GdtAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bidding rules: a network's bid at or above the request's floor wins (the ad loads and a win notice goes to the
 * network when shown or loaded from the bid), one below or a zero bid loses (loss notice, load failed), no bid fails the load;
 * a timed-out request gives up its loaded ad.
 */
@RunWith(RobolectricTestRunner.class)
public class BidTest {
    /**
     * Templates take the request id through %d, e.g. String.format(LOADED, 51) gives "state 51 "
     * followed by STATE_LOADED.
     */
    private static final String LOADED = "state %d " + AdRequest.STATE_LOADED;
    private static final String FAILED = "state %d " + AdRequest.STATE_LOAD_FAILED;

    @Test
    public void mintegralBidsWinAtTheFloorLoseBelowItAndNoBidFails() {
        AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        String mv = AdLayer.plugin(MobvistaAdapter.class).getName();
        String video = TextDecoder.decode(new byte[]{}, 158);
        // Both units bid the same 0.5 USD, so the floors alone decide: it wins at floor 325 and
        // loses at 326, and getBidPrice is expected to read back 325.
        com.mbridge.msdk.StandIn.setBid("unit-51", "0.5", "USD");
        com.mbridge.msdk.StandIn.setBid("unit-52", "0.5", "USD");
        host.registerAd(AdLayer.json(51, mv, video, "unit-51", AdRequest.KEY_BID, "1", AdRequest.KEY_BID_FLOOR, "325"));
        AdLayer.idle();
        host.registerAd(AdLayer.json(52, mv, video, "unit-52", AdRequest.KEY_BID, "1", AdRequest.KEY_BID_FLOOR, "326"));
        AdLayer.idle();
        // Unit 53 has no preset bid and no floor, so it is expected only to fail the load, with no
        // notice logged.
        host.registerAd(AdLayer.json(53, mv, video, "unit-53", AdRequest.KEY_BID, "1"));
        AdLayer.idle();

        assertEquals(Arrays.asList("win unit-51 0.5 USD", "loss unit-52 0.5 USD price-not-highest"),
                AdLayer.logs("Mintegral"));
        // Request 51 is expected to report STATE_LOADED twice before it is shown.
        assertEquals(Arrays.asList(String.format(LOADED, 51), String.format(LOADED, 51),
                String.format(FAILED, 52), String.format(FAILED, 53)), listener.events);
        assertEquals(325, host.findAdById(51).getBidPrice());

        // loadAdFromData with the same id shows the loaded ad, which must end in a SUCCESS result.
        host.loadAdFromData(AdLayer.json(51, mv, TextDecoder.decode(new byte[]{}, 158), "unit-51",
                AdRequest.KEY_BID, "1"));
        AdLayer.idle();
        assertTrue(listener.events.toString(), listener.events.contains("result 51 SUCCESS"));
    }

    private static RewardVideoLoader videoLoader(MobvistaAdapter adapter) throws Exception {
        // mMVVideo is private, so reflection reads the adapter's RewardVideoLoader for its handler
        // maps.
        java.lang.reflect.Field field = MobvistaAdapter.class.getDeclaredField("mMVVideo");
        field.setAccessible(true);
        return (RewardVideoLoader) field.get(adapter);
    }

    @Test
    public void aMintegralBidVideoThatFailsToShowReportsTheFailure() throws Exception {
        AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        MobvistaAdapter adapter = AdLayer.plugin(MobvistaAdapter.class);
        String video = TextDecoder.decode(new byte[]{}, 158);
        com.mbridge.msdk.StandIn.setBid("unit-50", "0.5", "USD");
        host.registerAd(AdLayer.json(50, adapter.getName(), video, "unit-50", AdRequest.KEY_BID, "1"));
        AdLayer.idle();
        RewardVideoLoader videos = videoLoader(adapter);
        // the loaded video is no longer ready when the game shows it: the SDK answers that the show failed
        java.lang.reflect.Field ready = Class.forName("com.mbridge.msdk.out.RewardVideoPlayer").getDeclaredField("ready");
        ready.setAccessible(true);
        ready.setBoolean(videos.bidHandlers.get(50), false);

        host.loadAdFromData(AdLayer.json(50, adapter.getName(), video, "unit-50", AdRequest.KEY_BID, "1"));
        AdLayer.idle();
        // The show failure arrives as a FAIL result carrying the unit name, after the two load
        // events.
        assertEquals(Arrays.asList(String.format(LOADED, 50), String.format(LOADED, 50),
                "result 50 FAIL no loaded ad for unit 'unit-50'"), listener.events);
    }

    @Test
    public void gdtExpressBidsWinAtTheFloorWithANoticeOnShowAndLoseBelowIt() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        String gdt = AdLayer.plugin(GdtAdapter.class).getName();
        String express = adsdk.common.util.text.codec.StringDecoder.resolveString(new byte[]{}, 96);
        // Against a floor of 400, slot 54 at 500 wins, slot 55 at 300 loses, and slot 56 has no
        // price and fails with no notice.
        com.qq.e.comm.StandIn.setPrice("slot-54", 500);
        com.qq.e.comm.StandIn.setPrice("slot-55", 300);
        for (int id = 54; id <= 56; id++) {
            host.registerAd(AdLayer.json(id, gdt, express, "slot-" + id, AdRequest.KEY_BID, "1",
                    AdRequest.KEY_BID_FLOOR, "400"));
        }
        AdLayer.idle();

        List<String> notices = AdLayer.logs("GDT");
        // Before any show only the loss notice exists, because GDT's win notice is sent on show.
        assertEquals(1, notices.size());
        assertTrue(notices.get(0), notices.get(0).startsWith("loss slot-55 "));
        assertEquals(Arrays.asList(String.format(LOADED, 54), String.format(FAILED, 55), String.format(FAILED, 56)),
                listener.events);

        host.showAdResult(host.findAdById(54).content, AdLayer.screen(activity));
        AdLayer.idle();
        // Showing ad 54 adds the win notice with its price 500 as the second GDT log line.
        assertEquals("win slot-54 500", AdLayer.logs("GDT").get(1));

        // A zero price is treated as a loss: it logs a third loss notice and the load fails.
        com.qq.e.comm.StandIn.setPrice("slot-58", 0);
        host.registerAd(AdLayer.json(58, gdt, express, "slot-58", AdRequest.KEY_BID, "1", AdRequest.KEY_BID_FLOOR, "400"));
        AdLayer.idle();
        notices = AdLayer.logs("GDT");
        assertTrue(notices.toString(), notices.size() == 3 && notices.get(2).startsWith("loss slot-58 "));
        assertEquals(String.format(FAILED, 58), listener.events.get(listener.events.size() - 1));
    }

    @Test
    public void aTimedOutRequestGivesUpItsLoadedAd() throws Exception {
        AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdManager host = AdManager.getManager();
        MobvistaAdapter adapter = AdLayer.plugin(MobvistaAdapter.class);
        // Without KEY_BID this load takes the non-bid path and is kept in rewardHandlers, not
        // bidHandlers.
        host.registerAd(AdLayer.json(57, adapter.getName(), TextDecoder.decode(new byte[]{}, 158), "unit-57"));
        AdLayer.idle();
        RewardVideoLoader videos = videoLoader(adapter);
        assertEquals(1, videos.rewardHandlers.size());

        // The timeout must remove the one loaded handler and report STATE_RELEASED after the two
        // load events.
        host.onTimeOut(AdLayer.json(57, adapter.getName(), TextDecoder.decode(new byte[]{}, 4), "unit-57"));
        AdLayer.idle();
        assertEquals(0, videos.rewardHandlers.size());
        assertEquals(Arrays.asList(String.format(LOADED, 57), String.format(LOADED, 57),
                "state 57 " + AdRequest.STATE_RELEASED), listener.events);
    }

    @Test
    public void aLossOrWinForARequestWithNoLoadedAdIsDropped() {
        AdRequest request = new AdRequest(RandomJsonUtils.parseJsonToMap(AdLayer.json(59, "gdt", "banner", "slot-59",
                AdRequest.KEY_BID, "1")));
        // The map is empty, so request 59 has no loaded ad and both reports must return without
        // throwing.
        SparseArray<Object> loaded = new SparseArray<>();
        new AdWinLossReporter().reportLoss(loaded, request);
        new AdWinLossReporter().reportWin(loaded, request);
    }
}
