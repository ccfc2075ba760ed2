package com.talmetec;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.runtime.AdManager;
import app.asset.io.KvStore;

// The session plug-in: a foreground session adds its time to the stored total (a level's timing and the records kept
// for upload: analytics.AnalyticsJobTest, from the game).
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAdapterTest {

    @Before
    public void setUp() {
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
        KvStore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionTimeIsAddedToTheStoredTotal() throws Exception {
        AnalyticsAdapter adapter = new AnalyticsAdapter();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.applicationAttachBaseContext(activity.getApplication());
        adapter.init(activity);
        long storedBefore = KvStore.getLong("promo_foreground_ms", 0);

        adapter.onCreate(activity);
        // the session runs on the wall clock (AppForegroundMonitor)
        Thread.sleep(200);
        adapter.onPause(activity);
        long session = KvStore.getLong("promo_foreground_ms", 0) - storedBefore;
        assertTrue(session >= 200 && session < 60000);
    }
}
