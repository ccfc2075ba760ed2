/*
 * Runs the Headline adapter through the same JSON calls: start the layer, activate the adapter
 * with an app id, send four requests, then open three of them. Request 1 has a decoded type and a
 * slot; 2 has an unknown type and 3 an empty slot, both checked for STATE_LOAD_FAILED; 4 uses a
 * second decoded type. The game results record each open as "id code", in open order.
 */
package com.quaneto;

import static org.junit.Assert.assertEquals;
import static ad.reward.AdLayer.jsonOf;


import ad.base.core.AdRequest;
import ad.reward.AdLayer;
import ad.common.util.text.codec.StringDecoder;
import ad.common.util.text.codec.StringDecoder2;
import com.jalravia.api.TrackerFacade;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Headline, driven by the ad engine's JSON calls (TrackerFacade): the adapter dispatches by ad key to the SDK's
 * agents; reward video, interstitial, unknown key and empty slot, with the results the game gets (UnitySendMessage).
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {

    @Test
    public void rewardVideoAndErrorPaths() throws Exception {
        AdLayer.start();
        String headline = new HeadlineAdapter().getName();
        String video = StringDecoder2.decodeString(new byte[]{}, 35);
        TrackerFacade.submitEventRequest(jsonOf(AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_APP_ID, "headline-app"));
        // Lets the activation finish before the loads are sent.
        AdLayer.idle();

        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "1", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE, video,
                AdRequest.KEY_PLACEMENT, "slot-1"));
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "2", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE, "unknown",
                AdRequest.KEY_PLACEMENT, "slot-2"));
        // HeadlineAgent.load calls notifyLoadFailed for an empty slot id, so 3 is
        // STATE_LOAD_FAILED below.
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "3", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE, video,
                AdRequest.KEY_PLACEMENT, ""));
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "4", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE,
                StringDecoder2.decodeString(new byte[]{}, 78), AdRequest.KEY_PLACEMENT, "slot-4"));
        AdLayer.idle();
        assertEquals(AdRequest.STATE_LOAD_FAILED, TrackerFacade.getCounterValue(2));
        assertEquals(AdRequest.STATE_LOAD_FAILED, TrackerFacade.getCounterValue(3));
        // This open succeeds only because load recorded id 1. HeadlineAgent.open removes the id,
        // so a second open of the same request would fail.
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "1", AdRequest.KEY_AD_TYPE, StringDecoder2.decodeString(new byte[]{}, 35)));
        AdLayer.idle();
        // the slot-less video never loaded: its show fails; the interstitial shows and closes
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "3", AdRequest.KEY_AD_TYPE, StringDecoder2.decodeString(new byte[]{}, 35)));
        AdLayer.idle();
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "4", AdRequest.KEY_AD_TYPE, StringDecoder2.decodeString(new byte[]{}, 78)));
        AdLayer.idle();

        // "3 1" is the failed show of a request whose id was never recorded by a load, while "1 0"
        // and "4 0" are shows that did not fail.
        assertEquals(Arrays.asList("1 0", "3 1", "4 0"), AdLayer.gameResults());
    }
}
