package com.quaneto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.RecordingListener;
import ad.common.util.text.codec.StringDecoder2;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J8 Headline: the adapter dispatches by ad key to the SDK's agents; reward video, unknown key and empty slot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeadlineAdapterTest {

    private static AdRequest request(int id, String adType, String slot) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AdRequest.KEY_ID, String.valueOf(id));
        map.put(AdRequest.KEY_AD_TYPE, adType);
        map.put(AdRequest.KEY_PLACEMENT, slot);
        return new AdRequest(map);
    }

    @Test
    public void rewardVideoAndErrorPaths() {
        RecordingListener listener = RecordingListener.install();
        app.ads.runtime.AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
        HeadlineAdapter adapter = new HeadlineAdapter();
        adapter.init(null);
        HashMap<String, String> source = new HashMap<>();
        source.put(AdRequest.KEY_APP_ID, "headline-app");
        adapter.loadAdSource(new AdSource(source));

        AdRequest video = request(1, StringDecoder2.decodeString(new byte[]{}, 35), "slot-1");
        adapter.loadAD(video);
        AdRequest unknownKey = request(2, "unknown", "slot-2");
        adapter.loadAD(unknownKey);
        AdRequest emptySlot = request(3, StringDecoder2.decodeString(new byte[]{}, 35), "");
        adapter.loadAD(emptySlot);
        shadowOf(Looper.getMainLooper()).idle();

        video.putParam(AdRequest.KEY_AD_TYPE, StringDecoder2.decodeString(new byte[]{}, 243));
        video.prepareShow();
        video.markShowing();
        adapter.openAD(video, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(
                "state 2 " + AdRequest.STATE_LOAD_FAILED,
                "state 1 " + AdRequest.STATE_LOADED,
                "state 3 " + AdRequest.STATE_LOAD_FAILED,
                "shown 1",
                "result 1 SUCCESS"), listener.events);
    }
}
