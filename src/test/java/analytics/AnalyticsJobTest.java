package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvevia.UnitySdkActivity;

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

// J13: the app start creates the analytics plug-ins named in the shipped assets, the game screen's SDK start
// initialises them; the game's TJ event then reaches every one of them and the local counters, and its level
// start/finish is timed.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    private static final String S = "app.util.text.codec.strings.StringDecoder_";
    private static final String S2 = "app.util.text.codec.strings.StringDecoder2_";

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void pump() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameEventsAndLevelsReachThePlugins() {
        UnitySdkActivity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        pump();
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
        // local show and click counters
        assertEquals(1, KvStore.getInt(S2 + 2 + "video", 0));
        assertEquals(1, KvStore.getInt(S + 219 + "video", 0));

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
