package app.ads.runtime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.asset.io.KvStore;
import app.shared.text.codec.strings.StringDecoder;

/** Startup levels: each is reported once, only upwards; level 1 also marks the first run in KvStore. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void levelsAreReportedOnceAndOnlyUpwards() {
        int savedLevel = StatsReporter.reportLevel;
        String firstRunMarker = StringDecoder.resolveString(new byte[]{}, 222);
        try {
            StatsReporter.reportLevel = -1;
            KvStore.remove(firstRunMarker);
            StatsReporter.start(1);
            assertEquals(1, KvStore.getInt(firstRunMarker, 0));

            KvStore.remove(firstRunMarker);
            StatsReporter.start(1);
            StatsReporter.start(0);
            assertEquals(0, KvStore.getInt(firstRunMarker, 0));
            assertEquals(1, StatsReporter.reportLevel);
        } finally {
            StatsReporter.reportLevel = savedLevel;
        }
    }
}
