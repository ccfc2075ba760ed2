package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.runtime.AdManager;
import app.asset.io.KvStore;

// Local counters, session timing and level timing of the analytics path.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until StartupApplication compiles
public class AnalyticsRulesTest {
    private static final String S = "app.util.text.codec.strings.StringDecoder_";
    private static final String S2 = "app.util.text.codec.strings.StringDecoder2_";
    // the event name StatsManager counts
    private static final String COUNTED = S + 55;

    @Before
    public void setUp() {
        // until StartupApplication compiles
        AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
        KvStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countedEventsUpdateTheLocalCountersAndTellTheListener() {
        final ArrayList<String> heard = new ArrayList<>();
        StatsApi.getInstance().setListener(new StatsApi.Listener() {
            @Override
            public void onEvent(String event, HashMap<String, String> params) {
                heard.add(event);
            }
        });
        ArrayList<String> names = new ArrayList<>();
        names.add(COUNTED);
        StatsApi.getInstance().updateEventNames(names);

        HashMap<String, String> shown = new HashMap<>();
        shown.put(S + 124, "video");
        shown.put(S + 253, "video");
        shown.put(S2 + 78, "level3");
        StatsApi.getInstance().dispatchEvent(COUNTED, shown);
        assertEquals(1, KvStore.getInt(S2 + 2 + "video", 0));
        assertEquals(1, KvStore.getInt(S + 219 + "video", 0));
        assertEquals(1, heard.size());

        // no click without a place, nothing at all for other events
        HashMap<String, String> noPlace = new HashMap<>();
        noPlace.put(S + 124, "banner");
        noPlace.put(S + 253, "banner");
        StatsApi.getInstance().dispatchEvent(COUNTED, noPlace);
        assertEquals(1, KvStore.getInt(S2 + 2 + "banner", 0));
        assertFalse(KvStore.contains(S + 219 + "banner"));
        StatsApi.getInstance().dispatchEvent("other", shown);
        assertEquals(2, heard.size());
    }
}
