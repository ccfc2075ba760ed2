/*
 * Drives the ad layer end to end through TrackerFacade's static JSON calls, whose bodies are built
 * by AdLayer.jsonOf from key/value pairs. Before each test, start() boots the layer and submits
 * the adapter's plugin name with an app id. Each request is keyed by its id string, and later
 * calls find it by that id: open, the status lookup getCounterValue, and the id-only setUserId.
 * AdLayer.idle() follows each batch of calls so queued work runs before the next step or
 * assertion.
 */
package com.jalravia.api;

import static org.junit.Assert.assertEquals;
import static ad.reward.AdLayer.jsonOf;


import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import ad.reward.AdLayer;
import com.ads.sigmob.SigmobAdapter;
import lib.util.text.codec.IntentKeys;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sigmob and the ad host: the ad engine drives AdManager through TrackerFacade by JSON (activate a source,
 * register = load, open, status, close, time-out); the Sigmob adapter dispatches by type to the SDK's agents, and the
 * reward video's and interstitial's results reach the game (UnitySendMessage).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerFacadeTest {
    /**
     * The adapter is built only to read its name, which requests pass as KEY_PLUGIN.
     */
    private final String sigmob = new SigmobAdapter().getName();

    @Before
    public void start() throws Exception {
        AdLayer.start();
        TrackerFacade.submitEventRequest(jsonOf(AdRequest.KEY_PLUGIN, sigmob, AdRequest.KEY_APP_ID, "sigmob-app"));
        // Lets the activation finish before a test sends its first request.
        AdLayer.idle();
    }

    @Test
    public void rewardVideoFromRegisterToTheGameResult() throws Exception {
        String videoLoad = IntentKeys.StringDecoder.resolveString(new byte[]{}, 149);
        String videoOpen = IntentKeys.StringDecoder.resolveString(new byte[]{}, 149);
        // Three requests share the plugin: 7 with a slot, 6 with an empty slot, and 5 with another
        // decoded type and a slot.
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "7", AdRequest.KEY_AD_ID, "video", AdRequest.KEY_PLUGIN, sigmob,
                AdRequest.KEY_TYPE, videoLoad, AdRequest.KEY_AD_TYPE, videoLoad, AdRequest.KEY_PLACEMENT, "slot-7"));
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "6", AdRequest.KEY_PLUGIN, sigmob, AdRequest.KEY_TYPE, videoLoad,
                AdRequest.KEY_AD_TYPE, videoLoad, AdRequest.KEY_PLACEMENT, ""));
        String plaqueLoad = IntentKeys.StringDecoder2.resolveString(new byte[]{}, 103);
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "5", AdRequest.KEY_PLUGIN, sigmob, AdRequest.KEY_TYPE, plaqueLoad,
                AdRequest.KEY_AD_TYPE, plaqueLoad, AdRequest.KEY_PLACEMENT, "slot-5"));
        AdLayer.idle();
        assertEquals(AdRequest.STATE_LOADED, TrackerFacade.getCounterValue(7));

        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "7", AdRequest.KEY_TYPE, videoOpen));
        AdLayer.idle();
        // the slot-less video never loaded: its show fails; the interstitial shows and closes
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "6", AdRequest.KEY_TYPE, videoOpen));
        AdLayer.idle();
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "5", AdRequest.KEY_TYPE, IntentKeys.StringDecoder.resolveString(new byte[]{}, 80)));
        AdLayer.idle();

        // Each game result is "id code", in the order of the open calls (7, then 6, then 5).
        // Requests 7 and 5 get 0, and 6, whose show failed, gets 1.
        assertEquals(Arrays.asList("7 0", "6 1", "5 0"), AdLayer.gameResults());
        // After its show, request 7 has moved from STATE_LOADED to STATE_CLOSED, so the status
        // lookup follows the whole load, show and close cycle.
        assertEquals(AdRequest.STATE_CLOSED, TrackerFacade.getCounterValue(7));
    }

    @Test
    public void unknownPluginUnknownTypeEmptySlotAndTimeOutEndInTheErrorPath() throws Exception {
        // Records each state change as "state <id> <state>" in events, as the assertion below
        // compares.
        RecordingListener listener = RecordingListener.install();
        String videoLoad = IntentKeys.StringDecoder.resolveString(new byte[]{}, 149);
        // An unknown plugin name; request 8 is expected to end in STATE_LOAD_FAILED.
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "8", AdRequest.KEY_PLUGIN, "no-such-network"));
        // A known plugin given a type it does not recognise, expected to fail the load as well.
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "10", AdRequest.KEY_PLUGIN, sigmob, AdRequest.KEY_TYPE, "unknown",
                AdRequest.KEY_PLACEMENT, "slot-10"));
        // An empty slot id fails the load, and the request then gets the id-only call below.
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "9", AdRequest.KEY_PLUGIN, sigmob, AdRequest.KEY_TYPE, videoLoad,
                AdRequest.KEY_PLACEMENT, ""));
        AdLayer.idle();
        // Given only the id, this call yields the STATE_EXPIRED event for 9 and leaves no ad with
        // that id in the manager, as the last assertion checks.
        TrackerFacade.setUserId(jsonOf(AdRequest.KEY_ID, "9"));
        AdLayer.idle();

        // Events arrive in request order (8, 10, 9), and 9 gets a second event after the id-only
        // call.
        assertEquals(Arrays.asList("state 8 " + AdRequest.STATE_LOAD_FAILED, "state 10 " + AdRequest.STATE_LOAD_FAILED,
                "state 9 " + AdRequest.STATE_LOAD_FAILED, "state 9 " + AdRequest.STATE_EXPIRED), listener.events);
        assertEquals(null, AdManager.getManager().findAdById(9));
    }
}
