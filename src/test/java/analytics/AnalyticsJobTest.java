package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cf.plugin.PluginManager;
import com.cyvevia.UnitySdkActivity;
import com.velvolor.report.GdtReporter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import app.asset.io.KvStore;
import app.device.config.PromoCache;
import app.device.db.LogUploader;
import app.log.printer.LoggerManager;

// The app start creates the analytics plug-ins named in the shipped assets, the game screen's SDK start
// initialises them and sends the first-run events once; the game's TJ event then reaches every one of them and the
// local counters, and its level start/finish is timed.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    private static final String S = "app.util.text.codec.strings.StringDecoder_";
    private static final String S2 = "app.util.text.codec.strings.StringDecoder2_";

    private static boolean logged(String text) {
        return logCount(text) > 0;
    }

    private static int logCount(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    private static void pump() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameEventsAndLevelsReachThePlugins() {
        UnitySdkActivity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        pump();
        // first-run events (KvStore and the plug-in hosts outlive a test, so each start is played by fresh ones): the
        // first start sends PluginManager's first-run event to the plug-ins and GdtReporter's first-start action; the
        // next finds their markers set and sends neither (GdtReporter stops at its hidden date pattern either way)
        KvStore.remove("app.common.util.text.codec.StringDecoder_220");
        KvStore.remove("app.common.text.codec.strings.StringDecoder_74");
        String firstRun = "app.common.util.text.codec.StringDecoder2_61";
        String gdtFirstStart = "action app.common.text.codec.strings.StringDecoder_119 ";
        int gdtBefore = logCount(gdtFirstStart);
        for (int start = 0; start < 2; start++) {
            PromoCache.getInstance().lastEvents.remove(firstRun);
            new PluginManager().init(game);
            assertThrows(IllegalArgumentException.class, () -> new GdtReporter().reportStartup());
            assertEquals(start == 0, PromoCache.getInstance().lastEvents.containsKey(firstRun));
            assertEquals(gdtBefore + 1, logCount(gdtFirstStart));
        }
        LoggerManager.getInstance().setEnabled(true);
        int records = LogUploader.getInstance().countRecords();

        HashMap<String, String> params = new HashMap<>();
        params.put(S + 124, "video");
        params.put(S + 253, "video");
        params.put(S2 + 78, "shop");
        game.TJCustomEvent(S + 55, params);
        pump();

        // session plug-ins: AnalyticsAdapter (PluginManager) and EventAdapter (AppEventManager) keep a record each
        assertEquals(records + 2, LogUploader.getInstance().countRecords());
        // Umeng plug-ins: UmengAnalyticsAgent and EventReporter
        assertTrue(logged("app.base.core.text.strings.StringDecoder2_210" + S + 55));
        assertTrue(logged("app.util.text.codec.decode.StringDecoder_243" + S + 55));
        // GdtReporter, through TrackerManager
        assertTrue(logged("action " + S + 55));
        // local show and click counters, counting on with the next event
        assertEquals(1, KvStore.getInt(S2 + 2 + "video", 0));
        assertEquals(1, KvStore.getInt(S + 219 + "video", 0));
        game.TJCustomEvent(S + 55, params);
        pump();
        assertEquals(2, KvStore.getInt(S2 + 2 + "video", 0));
        assertEquals(2, KvStore.getInt(S + 219 + "video", 0));
        // the game's track artifacts add up: the next one goes to the plug-ins merged with the stored one
        game.setTrackArtifact("{\"a\":\"1\"}");
        game.setTrackArtifact("{\"b\":\"2\"}");
        assertTrue(logged("{\"a\":\"1\",\"b\":\"2\"}"));

        game.startLevel("3");
        pump();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        game.finishLevel("3", "");
        pump();
        Map<String, Object> level = PromoCache.getInstance().lastEvents.get("app.shared.text.IntentKeys$StringDecoder2_47");
        assertEquals(2000L, level.get("duration"));
        assertTrue(logged("startLevel(3)"));
        assertTrue(logged("finishLevel(3)"));
    }
}
