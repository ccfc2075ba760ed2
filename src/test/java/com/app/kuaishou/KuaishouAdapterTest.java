package com.app.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.RecordingListener;
import sdk.util.crypto.strings.decode.StringDecoder;
import sdk.util.crypto.strings.decode.StringDecoder2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J8 Kuaishou: loads wait for the SDK's source id; then the adapter picks the agent by the ad type and the video
 * agent loads the ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KuaishouAdapterTest {

    @Test
    public void rewardVideoWaitsForTheSourceThenLoadsAndShows() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityOverlayManager.getInstance().applicationAttachBaseContext(application, application);
        RecordingListener listener = RecordingListener.install();
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(null);
        HashMap<String, String> map = new HashMap<>();
        map.put(AdRequest.KEY_ID, "1");
        map.put(AdRequest.KEY_AD_TYPE, StringDecoder2.resolveString(new byte[]{}, 170));
        map.put(AdRequest.KEY_PLACEMENT, "slot-1");
        AdRequest video = new AdRequest(map);

        adapter.loadAD(video);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), listener.events);

        HashMap<String, String> source = new HashMap<>();
        source.put(AdRequest.KEY_SOURCE, "ks-source");
        adapter.loadAdSource(new AdSource(source));
        adapter.loadAD(video);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("state 1 " + AdRequest.STATE_LOADED), listener.events);

        video.putParam(AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 198));
        video.prepareShow();
        video.markShowing();
        adapter.openAD(video, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("state 1 " + AdRequest.STATE_LOADED, "shown 1", "result 1 SUCCESS"), listener.events);
        assertEquals(AdRequest.STATE_CLOSED, video.getState());
    }
}
