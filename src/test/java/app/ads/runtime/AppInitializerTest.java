/*
 * Tests AppInitializer.isActivityAllowed against a keyword list swapped into the static field.
 */
package app.ads.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity keyword list that keeps the ad modules out of some activities. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void keywordMatchesEitherWayIgnoringCaseAndSkipsEmptyOnes() throws Exception {
        // keywords is static and shared, so it is restored in finally even when an assertion
        // fails.
        JSONArray saved = AppInitializer.keywords;
        // "Spla" is blocked because it lies inside "Splash". The empty entry must be skipped,
        // since it is contained in every name and would block UnitySdkActivity.
        AppInitializer.keywords = new JSONArray("[\"\", \"Splash\"]");
        try {
            assertFalse(AppInitializer.isActivityAllowed("com.splash.SplashActivity"));
            assertFalse(AppInitializer.isActivityAllowed("Spla"));
            assertTrue(AppInitializer.isActivityAllowed("com.cyvevia.UnitySdkActivity"));
        } finally {
            AppInitializer.keywords = saved;
        }
    }
}
