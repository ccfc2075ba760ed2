package ad.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1: the ad plug-in host reads its adapter list from the shipped assets when the app attaches, and creates them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdManagerTest {

    @Test
    public void adaptersAreCreatedFromTheAssetAtAppStart() {
        Application application = RuntimeEnvironment.getApplication();
        app.ads.runtime.AdManager.shared().applicationAttachBaseContext(application, application);
        ActivityOverlayManager.getInstance().applicationAttachBaseContext(application, application);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> created = new ArrayList<>();
        for (BaseAdAdapter adapter : AdManager.getManager().plugins) {
            created.add(adapter.getClass().getName());
        }
        assertTrue(created.toString(), created.contains("com.ads.sigmob.SigmobAdapter"));
        assertTrue(created.toString(), created.contains("com.quaneto.HeadlineAdapter"));
        assertTrue(created.toString(), created.contains("com.app.kuaishou.KuaishouAdapter"));
        assertEquals(6, AdManager.pluginClassNames.size());
    }
}
