package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.ads.runtime.AdManager;
import app.asset.io.KvStore;
import app.device.config.PromoCache;
import app.device.db.LogUploader;

// The session plug-in: a level's finish record carries how long the level ran, a foreground session adds its
// time to the stored total, and each record is kept for upload.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until StartupApplication compiles
public class AnalyticsAdapterTest {
    private static final String LEVEL_EVENT = "app.shared.text.IntentKeys$StringDecoder2_47";

    @Before
    public void setUp() {
        // until StartupApplication compiles
        AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
        KvStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void levelAndSessionTimesAreMeasured() throws Exception {
        AnalyticsAdapter adapter = new AnalyticsAdapter();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.applicationAttachBaseContext(activity.getApplication());
        adapter.init(activity);
        long storedBefore = KvStore.getLong("promo_foreground_ms", 0);
        LogUploader.getInstance().flush(); // records left by earlier tests in this JVM would reach the 30-record upload
        int recordsBefore = LogUploader.getInstance().countRecords();

        adapter.onCreate(activity);
        adapter.startLevel("7");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        adapter.finishLevel("7", "win");
        Map<String, Object> record = PromoCache.getInstance().lastEvents.get(LEVEL_EVENT);
        assertEquals(4000L, record.get("duration"));
        assertEquals(1, record.get("code"));
        assertEquals(recordsBefore + 2, LogUploader.getInstance().countRecords());

        // the session runs on the wall clock (AppForegroundMonitor)
        Thread.sleep(200);
        adapter.onPause(activity);
        long session = KvStore.getLong("promo_foreground_ms", 0) - storedBefore;
        assertTrue(session >= 200 && session < 60000);
    }
}
