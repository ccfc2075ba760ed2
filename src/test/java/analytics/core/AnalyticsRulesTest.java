/*
 * Sends events straight to StatsApi and checks the counters that StatsApi keeps in KvStore,
 * together with the listener it calls. A counter's key is a fixed prefix followed by the value of
 * the ad-type parameter. The event-name list passed to updateEventNames decides which events are
 * counted and heard at all.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.runtime.AdManager;
import app.asset.io.KvStore;

// Local counters of the analytics path.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRulesTest {
    private static final String S = "app.util.text.codec.strings.StringDecoder_";
    private static final String S2 = "app.util.text.codec.strings.StringDecoder2_";
    // the event name StatsManager counts
    private static final String COUNTED = S + 55;

    /**
     * Both the runtime's application and KvStore must be set before any dispatch, because the
     * counters are read and written through KvStore.
     */
    @Before
    public void setUp() {
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
        KvStore.init(RuntimeEnvironment.getApplication());
    }

    // a counted event with its place counts a show and a click: analytics.AnalyticsJobTest, from the game
    @Test
    public void noClickWithoutAPlaceAndNoCountForOtherEvents() {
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

        HashMap<String, String> noPlace = new HashMap<>();
        noPlace.put(S + 124, "banner");
        noPlace.put(S + 253, "banner");
        StatsApi.getInstance().dispatchEvent(COUNTED, noPlace);
        // The show counter reaches 1, but no click is counted, since the params carry no place
        // entry.
        assertEquals(1, KvStore.getInt(S2 + 2 + "banner", 0));
        assertFalse(KvStore.contains(S + 219 + "banner"));
        assertEquals(1, heard.size());

        noPlace.put(S2 + 78, "level3");
        // "other" is missing from the name list, so even with a place now set, neither counter
        // moves and the listener is not called.
        StatsApi.getInstance().dispatchEvent("other", noPlace);
        assertEquals(1, KvStore.getInt(S2 + 2 + "banner", 0));
        assertFalse(KvStore.contains(S + 219 + "banner"));
        assertEquals(1, heard.size());
    }
}
