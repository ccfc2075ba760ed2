/*
 * Exercises AdRequest's bid, show and load-failure rules, plus EventDispatcher's report, without
 * any ad network. Each test installs a fresh RecordingListener, so the game-side events it lists
 * come only from that test's requests. The tests compare those events, and callback outcomes, with
 * exact expected strings, so the order of the calls is part of what is checked.
 */
package ad.base.core;

import static org.junit.Assert.assertEquals;

import app.support.text.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every network's callbacks rest on: bid win/loss, one result per show, load vs show failures. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    /**
     * KEY_BID "1" marks the request as bidding; the floor is passed as a string, as the game's
     * JSON would carry it.
     */
    private static AdRequest request(int id, String floor) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AdRequest.KEY_ID, String.valueOf(id));
        map.put(AdRequest.KEY_BID, "1");
        map.put(AdRequest.KEY_BID_FLOOR, floor);
        return new AdRequest(map);
    }

    @Test
    public void bidWinsAtTheFloorLosesBelowItAndNoPriceFailsTheLoad() {
        RecordingListener listener = RecordingListener.install();
        final List<String> outcomes = new ArrayList<>();
        // One callback is shared by two requests, so the order of "win" and "loss" in outcomes
        // shows which request reported which result.
        AdRequest.AdRequestCallback onWinCallback = new AdRequest.AdRequestCallback() {
            @Override
            public void onWin() {
                outcomes.add("win");
            }

            @Override
            public void onFail() {
                outcomes.add("loss");
            }
        };
        AdRequest atFloor = request(1, "650");
        atFloor.setWinCallback(onWinCallback);
        // A price equal to the floor, 650 = 650, is expected to win.
        atFloor.setBidPrice(650);
        AdRequest below = request(2, "650");
        below.setBidCallback(onWinCallback);
        // 649 is one below the 650 floor, so this is the loss case: the callback gets onFail and
        // the request moves to STATE_LOAD_FAILED.
        below.reportEcpm(649);
        AdRequest noBid = request(3, "650");
        // A zero price has no callback set, so it adds nothing to outcomes and shows up only as a
        // state event.
        noBid.setBidPrice(0);

        assertEquals(Arrays.asList("win", "loss"), outcomes);
        assertEquals(AdRequest.STATE_LOAD_FAILED, below.getState());
        // The request that won at the floor produces no listener event here; only the two failures
        // reach the game.
        assertEquals(Arrays.asList("state 2 " + AdRequest.STATE_LOAD_FAILED, "state 3 " + AdRequest.STATE_LOAD_FAILED), listener.events);
    }

    @Test
    public void aShowHasOneResultAndAFailureWhileShowingIsTheResult() {
        RecordingListener listener = RecordingListener.install();
        AdRequest rewarded = request(4, "0");
        rewarded.prepareShow();
        rewarded.markShowing();
        rewarded.onExposure();
        // A full show yields only "shown" and one SUCCESS result: the rewarded and closed notices
        // add no further lines.
        rewarded.notifyShown();
        rewarded.notifyRewarded();
        rewarded.notifyClosed();
        AdRequest failed = request(5, "0");
        failed.prepareShow();
        failed.markShowing();
        // A failure after markShowing becomes the show's single result, FAIL with its message; the
        // later close changes the state to STATE_CLOSED but adds no second result.
        failed.notifyFailed("", "not rewarded");
        failed.notifyClosed();
        AdRequest notLoaded = request(6, "0");
        // Without prepareShow and markShowing, the same failure counts as a failed load and
        // surfaces as a state change, not a result.
        notLoaded.notifyFailed("", "no fill");

        assertEquals(Arrays.asList("shown 4", "result 4 SUCCESS", "result 5 FAIL not rewarded",
                "state 6 " + AdRequest.STATE_LOAD_FAILED), listener.events);
        assertEquals(AdRequest.STATE_CLOSED, failed.getState());
    }

    @Test
    public void sixAdEventsInTheLastSixteenMarksReportBlocked() {
        final List<String> sent = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher() {
            @Override
            public void sendWithoutParams(String eventName) {
                sent.add(eventName);
            }
        };
        // Six events in a row are expected to send exactly one event, named by the resolveString
        // call below.
        for (int i = 0; i < 6; i++) {
            dispatcher.onEvent("click");
        }

        assertEquals(Arrays.asList(StringDecoder.resolveString(new byte[]{}, 99)), sent);
    }
}
