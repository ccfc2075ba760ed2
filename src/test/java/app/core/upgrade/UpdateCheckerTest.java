package app.core.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ad.download.Base642;
import app.log.printer.LoggerManager;

// J15: a CD key is sent as a signed, Base64-wrapped request through the HTTP client; the server's URL is hidden,
// so the request fails and the caller gets the failure result the code builds.
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private static final String S = "app.common.text.strings.codec.StringDecoder_";
    private static final String S2 = "app.common.text.strings.codec.StringDecoder2_";

    @Before
    public void setUp() {
        LoggerManager.getInstance().setEnabled(true);
    }

    @Test
    public void redeemSendsTheSignedKeyAndReportsTheFailure() throws Exception {
        final UpdateChecker.UpdateInfo[] result = new UpdateChecker.UpdateInfo[1];
        final CountDownLatch done = new CountDownLatch(1);
        assertTrue(UpdateChecker.isKeySupported());
        UpdateChecker.redeem("GIFT-2024", new UpdateChecker.UpdateCallback() {
            @Override
            public void onComplete(UpdateChecker.UpdateInfo info) {
                result[0] = info;
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("", result[0].message);
        assertNull(result[0].version);
        assertEquals(S + 147, result[0].url);

        // the URL handed to the HTTP client: hidden prefix + Base64 of the signed JSON
        String prefix = S + 103 + S + 117;
        String url = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(prefix)) {
                url = item.msg.substring(item.msg.indexOf(prefix) + prefix.length());
            }
        }
        JSONObject request = new JSONObject(new String(Base642.decode(url), "UTF-8"));
        assertEquals("GIFT-2024", request.getString(S + 159));
        assertTrue(request.has(S2 + 49));
        assertTrue(request.has(S + 173));
        assertTrue(request.has(S2 + 163));
    }
}
