package com.app.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ad.base.core.AdRequest;
import ad.reward.AdLayer;
import com.cyvevia.UnitySdkActivity;
import com.jalravia.api.TrackerFacade;
import sdk.util.crypto.strings.decode.StringDecoder;
import sdk.util.crypto.strings.decode.StringDecoder2;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J8 Kuaishou, driven by the ad engine's JSON calls (TrackerFacade): loads wait for the SDK's source id; then the
 * adapter picks the agent by the ad type; reward video and interstitial results reach the game (UnitySendMessage),
 * the video opened by the game itself (openYsAd) as the engine opens the others.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    private static String json(String... keyValues) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put(keyValues[i], keyValues[i + 1]);
        }
        return object.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoWaitsForTheSourceThenLoadsAndShows() throws Exception {
        Activity game = AdLayer.start();
        String kuaishou = new KuaishouAdapter().getName();
        String video = json(AdRequest.KEY_ID, "1", AdRequest.KEY_AD_ID, "reward", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170), AdRequest.KEY_PLACEMENT, "slot-1");

        TrackerFacade.deleteEntry(video);
        idle();
        assertEquals(AdRequest.STATE_LOADING, TrackerFacade.getCounterValue(1));

        TrackerFacade.submitEventRequest(json(AdRequest.KEY_PLUGIN, kuaishou, AdRequest.KEY_SOURCE, "ks-source"));
        idle();
        TrackerFacade.deleteEntry(video);
        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, "2", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170), AdRequest.KEY_PLACEMENT, ""));
        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, "3", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 39), AdRequest.KEY_PLACEMENT, "slot-3"));
        idle();
        assertEquals(AdRequest.STATE_LOADED, TrackerFacade.getCounterValue(1));

        // the game's own open of the loaded video by its name (the registered request, the load word)
        ((UnitySdkActivity) game).openYsAd("reward", 1, 2, 3, 4);
        idle();
        // the slot-less video never loaded: its show fails; the interstitial shows and closes
        TrackerFacade.logScreen(json(AdRequest.KEY_ID, "2", AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170)));
        idle();
        TrackerFacade.logScreen(json(AdRequest.KEY_ID, "3", AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 39)));
        idle();
        assertEquals(Arrays.asList("1 0", "2 1", "3 0"), AdLayer.gameResults());
        assertEquals(AdRequest.STATE_CLOSED, TrackerFacade.getCounterValue(1));
    }
}
