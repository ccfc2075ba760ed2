package app.core.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The request signature: over the non-empty parameters in key order, leaving out the excluded key.
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private static final String SIGN = "app.common.text.strings.codec.StringDecoder2#49";
    private static final String EXCLUDED = "app.common.text.strings.codec.StringDecoder#216";

    private static String sign(String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        UpdateChecker.signParams(params);
        return params.get(SIGN);
    }

    @Test
    public void signatureCoversTheNonEmptyParametersInKeyOrder() {
        String base = sign("channel", "c1", "key", "K", "time", "100");
        assertEquals(32, base.length());
        assertEquals(base, sign("time", "100", "key", "K", "channel", "c1"));
        assertEquals(base, sign("channel", "c1", "key", "K", "time", "100", "empty", ""));
        assertEquals(base, sign("channel", "c1", "key", "K", "time", "100", EXCLUDED, "anything"));
        assertNotEquals(base, sign("channel", "c1", "key", "K2", "time", "100"));
        assertNotEquals(base, sign("channel", "c1", "key", "K", "time", "101"));
    }
}
