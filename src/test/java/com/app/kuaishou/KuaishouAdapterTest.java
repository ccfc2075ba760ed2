package com.app.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import com.jalravia.api.TrackerFacade;
import sdk.util.crypto.strings.decode.StringDecoder;
import sdk.util.crypto.strings.decode.StringDecoder2;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J8 Kuaishou, driven by the ad engine's JSON calls (TrackerFacade): loads wait for the SDK's source id; then the
 * adapter picks the agent by the ad type and the video agent loads and shows the ad.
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
        Application application = RuntimeEnvironment.getApplication();
        app.ads.runtime.AdManager.shared().applicationAttachBaseContext(application, application);
        ActivityOverlayManager.getInstance().applicationAttachBaseContext(application, application);
        RecordingListener listener = RecordingListener.install();
        String kuaishou = new KuaishouAdapter().getName();
        String video = json(AdRequest.KEY_ID, "1", AdRequest.KEY_PLUGIN, kuaishou,
                AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170), AdRequest.KEY_PLACEMENT, "slot-1");

        TrackerFacade.deleteEntry(video);
        idle();
        assertEquals(Collections.emptyList(), listener.events);

        TrackerFacade.submitEventRequest(json(AdRequest.KEY_PLUGIN, kuaishou, AdRequest.KEY_SOURCE, "ks-source"));
        idle();
        TrackerFacade.deleteEntry(video);
        idle();
        assertEquals(Arrays.asList("state 1 " + AdRequest.STATE_LOADED), listener.events);

        TrackerFacade.logScreen(json(AdRequest.KEY_ID, "1", AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 198)));
        idle();
        assertEquals(Arrays.asList("state 1 " + AdRequest.STATE_LOADED, "shown 1", "result 1 SUCCESS"), listener.events);
        assertEquals(AdRequest.STATE_CLOSED, TrackerFacade.getCounterValue(1));
    }
}
