/*
 * Checks that BaseAdAdapter holds a load back for the configured delay and then hands it to the
 * agent chosen by the request's ad type, exactly once. The agent's onPause is recorded as the sign
 * of a dispatched load. A request with an unrecognised type is expected to fail at once, reported
 * as a state change through RecordingListener. Robolectric's main looper clock controls when the
 * delayed work runs.
 */
package ad.base.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.intent.IntentKeys;
import app.task.base.PhaseTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adapter base: a load is dispatched to the agent of its source type once, after the configured delay. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdAdapterTest {

    @Test
    public void delayedLoadIsDispatchedOnceAndAnUnknownTypeFails() {
        RecordingListener listener = RecordingListener.install();
        final List<String> calls = new ArrayList<>();
        // checkAD is left empty so that only the load path is tested.
        BaseAdAdapter adapter = new BaseAdAdapter() {
            @Override
            public void checkAD(AdRequest adRequest) {
            }

            @Override
            public String getName() {
                return "base";
            }
        };
        adapter.baseRewardVideoAgent = new PhaseTask() {
            @Override
            public void onStart(AdRequest request) {
            }

            @Override
            public void onPause(AdRequest request) {
                // Only onPause records a call, so any call in the list means the agent received
                // the load.
                calls.add("load " + request.getId());
            }

            @Override
            public void onStop(AdRequest request) {
            }
        };
        // With a delay of 2, nothing may run at 1900 ms, and the load must have run after a
        // further 10 s.
        adapter.setDelayLoadAdTime(2);
        HashMap<String, String> map = new HashMap<>();
        map.put(AdRequest.KEY_ID, "1");
        map.put(AdRequest.KEY_AD_TYPE, IntentKeys.StringDecoder.decode(new byte[]{}, 163));
        adapter.loadAD(new AdRequest(map));
        map.put(AdRequest.KEY_ID, "2");
        map.put(AdRequest.KEY_AD_TYPE, "unknown");
        // The same map is reused after the first request was built, so the second request is
        // expected to carry id 2 and the type "unknown".
        adapter.loadAD(new AdRequest(map));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // One entry after 11.9 s of idle time shows that the delayed load is not repeated.
        assertEquals(Arrays.asList("load 1"), calls);
        assertEquals(Arrays.asList("state 2 " + AdRequest.STATE_LOAD_FAILED), listener.events);
    }
}
