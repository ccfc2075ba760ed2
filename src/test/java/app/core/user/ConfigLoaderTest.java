/*
 * Tests ConfigLoader's weighted pick by building one JSON config string, loading it with fromJson
 * and calling pickItem("v") many times. Each test changes only the three weights passed to config.
 * A weight of 0 removes one outcome completely, so the result is the same on every draw and can be
 * asserted across repeated calls.
 */
package app.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The weighted A/B pick: a variant applies with its weight in percent, then a rule value is drawn by weight.
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    private static final String S = "app.common.text.codec.strings.StringDecoder_";
    private static final String S2 = "app.common.text.codec.strings.StringDecoder2_";
    // the variant type that turns the weighted draw on
    private static final String WEIGHTED = S + 121;

    /**
     * Builds two items tagged "a" and "b", one group holding them, one variant and one rule whose
     * values "a" and "b" take firstValueWeight and secondValueWeight in that order. Each array is
     * put under two keys.
     */
    private static String config(int variantWeight, int firstValueWeight, int secondValueWeight) throws Exception {
        JSONArray items = new JSONArray()
                .put(new JSONObject().put(S2 + 17, "first").put(S2 + 123, "a"))
                .put(new JSONObject().put(S2 + 17, "second").put(S2 + 123, "b"));
        JSONObject group = new JSONObject().put(S2 + 232, "g").put(S2 + 74, items).put(S2 + 184, items);
        JSONObject variant = new JSONObject().put(S2 + 139, "v").put(S + 25, WEIGHTED).put(S2 + 49, variantWeight);
        JSONArray weights = new JSONArray().put(firstValueWeight).put(secondValueWeight);
        JSONObject rule = new JSONObject().put(S + 115, WEIGHTED).put(S2 + 100, new JSONArray().put("a").put("b"))
                .put(S2 + 190, weights).put(S2 + 221, weights);
        JSONArray groups = new JSONArray().put(group);
        JSONArray variants = new JSONArray().put(variant);
        JSONArray rules = new JSONArray().put(rule);
        return new JSONObject().put(S2 + 236, groups).put(S2 + 75, groups).put(S + 98, variants).put(S + 84, variants)
                .put(S2 + 204, rules).put(S2 + 84, rules).toString();
    }

    @Test
    public void weightedPickFollowsTheWeights() throws Exception {
        // With a variant weight of 100 the variant is expected to apply every time, and the value
        // "a" has weight 0. So all 50 draws must land on the item named "second".
        ConfigLoader onlySecond = ConfigLoader.fromJson(config(100, 0, 7));
        assertNotNull(onlySecond);
        for (int i = 0; i < 50; i++) {
            assertEquals("second", onlySecond.pickItem("v").getName());
        }
        // The mirror case: "b" has weight 0, so every draw must return the item named "first".
        ConfigLoader onlyFirst = ConfigLoader.fromJson(config(100, 7, 0));
        for (int i = 0; i < 50; i++) {
            assertEquals("first", onlyFirst.pickItem("v").getName());
        }
    }

    @Test
    public void variantOffOrUnknownPicksNothing() throws Exception {
        // A variant weight of 0 must make pickItem return null, even though both values carry
        // weight 1. The 20 draws keep a random pass from hiding a wrong result.
        ConfigLoader off = ConfigLoader.fromJson(config(0, 1, 1));
        for (int i = 0; i < 20; i++) {
            assertNull(off.pickItem("v"));
        }
        // An id that no variant in the config carries also yields null.
        assertNull(off.pickItem("unknown"));
    }
}
