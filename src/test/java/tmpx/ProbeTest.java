package tmpx;

import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ad.base.core.AdManager;
import com.cyvevia.UnitySdkActivity;
import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        app.ad.download.HouseAdFixture.newProcess(RuntimeEnvironment.getApplication());
        app.bridge.GameCyveVia.gameManager = null;
        UnitySdkActivity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("PROBE current " + AdManager.getManager().getCurrentActivity() + " listener " + ad.base.core.ActivityOverlayManager.getInstance().listener);
        for (String[] m : UnityPlayer.messages) System.out.println("PROBE msg " + java.util.Arrays.toString(m));
    }
}
