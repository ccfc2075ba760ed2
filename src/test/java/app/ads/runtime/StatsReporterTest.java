package app.ads.runtime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.asset.io.KvStore;
import app.log.printer.LoggerManager;
import app.shared.text.codec.strings.StringCipher;
import app.shared.text.codec.strings.StringDecoder;

/** Startup levels: each is reported once, only upwards; level 1 of the first run also sends the first-run event, once. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    private static int sent(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ((StringCipher.resolveString(new byte[]{}, 255) + event).equals(item.msg)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void levelsAreReportedOnceAndOnlyUpwards() {
        int savedLevel = StatsReporter.reportLevel;
        String firstRunMarker = StringDecoder.resolveString(new byte[]{}, 222);
        String firstRunEvent = StringCipher.resolveString(new byte[]{}, 122);
        try {
            // a first run (KvStore outlives a test)
            LoggerManager.getInstance().setEnabled(true);
            KvStore.remove(firstRunMarker);
            int before = sent(firstRunEvent);
            StatsReporter.reportLevel = -1;
            StatsReporter.start(1);
            assertEquals(1, KvStore.getInt(firstRunMarker, 0));
            assertEquals(before + 1, sent(firstRunEvent));

            // the next run: the marker holds, so no second first-run event
            StatsReporter.reportLevel = -1;
            StatsReporter.start(1);
            StatsReporter.start(0);
            assertEquals(before + 1, sent(firstRunEvent));
            assertEquals(1, StatsReporter.reportLevel);
        } finally {
            StatsReporter.reportLevel = savedLevel;
        }
    }
}
