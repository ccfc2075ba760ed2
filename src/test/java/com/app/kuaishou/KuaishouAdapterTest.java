package com.app.kuaishou;

import static org.junit.Assert.assertEquals;
import static ad.reward.AdLayer.jsonOf;

import android.app.Activity;

import ad.base.core.AdRequest;
import ad.reward.AdLayer;
import com.cyvevia.UnitySdkActivity;
import com.jalravia.api.TrackerFacade;
import sdk.util.crypto.strings.decode.StringDecoder;
import sdk.util.crypto.strings.decode.StringDecoder2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Kuaishou, driven by the ad engine's JSON calls (TrackerFacade): loads wait for the SDK's source id; then the
 * adapter picks the agent by the ad type; reward video and interstitial results reach the game (UnitySendMessage),
 * the video opened by the game itself (openYsAd) as the engine opens the others.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    @Test
    public void rewardVideoWaitsForTheSourceThenLoadsAndShows() throws Exception {
        Activity game = AdLayer.start();
        String kuaishou = new KuaishouAdapter().getName();
        String video = jsonOf(AdRequest.KEY_ID, "1", AdRequest.KEY_AD_ID, "reward", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170), AdRequest.KEY_PLACEMENT, "slot-1");

        TrackerFacade.deleteEntry(video);
        AdLayer.idle();
        assertEquals(AdRequest.STATE_LOADING, TrackerFacade.getCounterValue(1));

        TrackerFacade.submitEventRequest(jsonOf(AdRequest.KEY_PLUGIN, kuaishou, AdRequest.KEY_SOURCE, "ks-source"));
        AdLayer.idle();
        TrackerFacade.deleteEntry(video);
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "2", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170), AdRequest.KEY_PLACEMENT, ""));
        TrackerFacade.deleteEntry(jsonOf(AdRequest.KEY_ID, "3", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 39), AdRequest.KEY_PLACEMENT, "slot-3"));
        AdLayer.idle();
        assertEquals(AdRequest.STATE_LOADED, TrackerFacade.getCounterValue(1));

        // the game's own open of the loaded video by its name (the registered request, the load word)
        ((UnitySdkActivity) game).openYsAd("reward", 1, 2, 3, 4);
        AdLayer.idle();
        // the slot-less video never loaded: its show fails; the interstitial shows and closes
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "2", AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170)));
        AdLayer.idle();
        TrackerFacade.logScreen(jsonOf(AdRequest.KEY_ID, "3", AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 39)));
        AdLayer.idle();
        assertEquals(Arrays.asList("1 0", "2 1", "3 0"), AdLayer.gameResults());
        assertEquals(AdRequest.STATE_CLOSED, TrackerFacade.getCounterValue(1));
    }
}
