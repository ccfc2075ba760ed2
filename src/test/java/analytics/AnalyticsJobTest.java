package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belvavex.StatsHelper;
import com.qq.gdt.action.GDTAction;
import com.umeng.analytics.game.UMGameAgent;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import app.ads.runtime.AppInitializer;
import app.asset.io.KvStore;
import app.device.config.PromoCache;
import app.device.db.LogUploader;
import app.log.printer.LoggerManager;

// J13: the manifest's Application creates the analytics plug-ins named in the shipped assets; at SDK start they are
// initialised; an event then reaches every one of them and the local counters, and a level's time is measured.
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

    @Test
    public void eventsAndLevelsReachThePlugins() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.start(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        LoggerManager.getInstance().setEnabled(true);
        int records = LogUploader.getInstance().countRecords();

        HashMap<String, String> params = new HashMap<>();
        params.put(S + 124, "video");
        params.put(S + 253, "video");
        params.put(S2 + 78, "shop");
        StatsHelper.trackEvent(S + 55, params);

        // session plug-ins: AnalyticsAdapter (PluginManager) and EventAdapter (AppEventManager) keep a record each
        assertEquals(records + 2, LogUploader.getInstance().countRecords());
        // Umeng plug-ins: UmengAnalyticsAgent and EventReporter
        assertTrue(logged("app.base.core.text.strings.StringDecoder2_210" + S + 55));
        assertTrue(logged("app.util.text.codec.decode.StringDecoder_243" + S + 55));
        // GdtReporter, through TrackerManager
        boolean gdt = false;
        for (String action : GDTAction.ACTIONS) {
            gdt |= action.startsWith(S + 55);
        }
        assertTrue(gdt);
        // local show and click counters
        assertEquals(1, KvStore.getInt(S2 + 2 + "video", 0));
        assertEquals(1, KvStore.getInt(S + 219 + "video", 0));

        StatsHelper.trackLevelStart("3");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        StatsHelper.trackLevelFinish("3", "");
        Map<String, Object> level = PromoCache.getInstance().lastEvents.get("app.shared.text.IntentKeys$StringDecoder2_47");
        assertEquals(2000L, level.get("duration"));
        assertTrue(UMGameAgent.getCalls().contains("startLevel(3)"));
        assertTrue(UMGameAgent.getCalls().contains("finishLevel(3)"));
    }
}
