package app.ads.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.asset.io.KvStore;
import app.shared.text.codec.strings.StringDecoder;

/**
 * The Application from the manifest starts the SDK runtime and the ad plug-in host; the SDK start replays the
 * waiting activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupApplicationTest {

    @Test
    public void manifestApplicationStartsThroughAppInitializer() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StartupApplication);
        assertTrue(AppInitializer.attachCalled && AppInitializer.createCalled);
        assertSame(app, AdManager.shared().getApplication());
        // StatsReporter sent the level-1 startup event and marked the first run in KvStore
        assertEquals(1, StatsReporter.reportLevel);
        assertEquals(1, KvStore.getInt(StringDecoder.resolveString(new byte[]{}, 222), 0));
        // the activity keyword list was read from its asset
        assertNotNull(AppInitializer.keywords);
        // the ad plug-in host created the adapters its asset lists
        List<String> created = new ArrayList<>();
        for (ad.base.core.BaseAdAdapter adapter : ad.base.core.AdManager.getManager().plugins) {
            created.add(adapter.getClass().getName());
        }
        assertEquals(6, ad.base.core.AdManager.pluginClassNames.size());
        assertTrue(created.toString(), created.containsAll(ad.base.core.AdManager.pluginClassNames));

        // the registered lifecycle callbacks hold the resumed activity until the SDK start
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, AppInitializer.currentActivity);

        AppInitializer.start(activity, new ReportConfig.ConfigBuilder().initDefaults().build());
        assertTrue(AdManager.shared().isInitialized());
        assertNull(AppInitializer.currentActivity);
        assertSame(activity, AdManager.shared().getCurrentActivity());
    }
}
