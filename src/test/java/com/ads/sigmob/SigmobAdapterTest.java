package com.ads.sigmob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ad.base.core.AdRequest;
import ad.base.core.AdSource;
import ad.base.core.RecordingListener;
import lib.util.text.codec.IntentKeys;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J8 Sigmob: the adapter dispatches by type to the SDK's agents; reward video loads, shows, rewards, closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SigmobAdapterTest {

    private static AdRequest request(int id, String type, String slot) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AdRequest.KEY_ID, String.valueOf(id));
        map.put(AdRequest.KEY_TYPE, type);
        map.put(AdRequest.KEY_PLACEMENT, slot);
        return new AdRequest(map);
    }

    @Test
    public void rewardVideoAndErrorPaths() {
        RecordingListener listener = RecordingListener.install();
        SigmobAdapter adapter = new SigmobAdapter();
        adapter.init(null);
        HashMap<String, String> source = new HashMap<>();
        source.put(AdRequest.KEY_APP_ID, "sigmob-app");
        adapter.loadAdSource(new AdSource(source));

        AdRequest video = request(1, IntentKeys.StringDecoder.resolveString(new byte[]{}, 149), "slot-1");
        adapter.loadAD(video);
        AdRequest emptySlot = request(2, IntentKeys.StringDecoder.resolveString(new byte[]{}, 149), "");
        adapter.loadAD(emptySlot);
        AdRequest unknownType = request(3, "unknown", "slot-3");
        adapter.loadAD(unknownType);
        shadowOf(Looper.getMainLooper()).idle();

        video.putParam(AdRequest.KEY_TYPE, IntentKeys.StringDecoder2.resolveString(new byte[]{}, 99));
        video.prepareShow();
        video.markShowing();
        adapter.openAD(video, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(
                "state 3 " + AdRequest.STATE_LOAD_FAILED,
                "state 1 " + AdRequest.STATE_LOADED,
                "state 2 " + AdRequest.STATE_LOAD_FAILED,
                "shown 1",
                "result 1 SUCCESS"), listener.events);
        assertEquals(AdRequest.STATE_CLOSED, video.getState());
    }
}
