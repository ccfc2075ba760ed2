package com.quaneto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import ad.common.util.text.codec.StringDecoder2;
import com.jalravia.api.TrackerFacade;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J8 Headline, driven by the ad engine's JSON calls (TrackerFacade): the adapter dispatches by ad key to the SDK's
 * agents; reward video, unknown key and empty slot.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {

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
    public void rewardVideoAndErrorPaths() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.runtime.AdManager.shared().applicationAttachBaseContext(application, application);
        ActivityOverlayManager.getInstance().applicationAttachBaseContext(application, application);
        RecordingListener listener = RecordingListener.install();
        String headline = new HeadlineAdapter().getName();
        String video = StringDecoder2.decodeString(new byte[]{}, 35);
        TrackerFacade.submitEventRequest(json(AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_APP_ID, "headline-app"));
        idle();

        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, "1", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE, video,
                AdRequest.KEY_PLACEMENT, "slot-1"));
        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, "2", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE, "unknown",
                AdRequest.KEY_PLACEMENT, "slot-2"));
        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, "3", AdRequest.KEY_PLUGIN, headline, AdRequest.KEY_AD_TYPE, video,
                AdRequest.KEY_PLACEMENT, ""));
        idle();
        TrackerFacade.logScreen(json(AdRequest.KEY_ID, "1", AdRequest.KEY_AD_TYPE, StringDecoder2.decodeString(new byte[]{}, 243)));
        idle();

        assertEquals(Arrays.asList(
                "state 2 " + AdRequest.STATE_LOAD_FAILED,
                "state 1 " + AdRequest.STATE_LOADED,
                "state 3 " + AdRequest.STATE_LOAD_FAILED,
                "shown 1",
                "result 1 SUCCESS"), listener.events);
    }
}
