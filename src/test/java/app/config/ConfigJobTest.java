package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvevia.UnitySdkActivity;
import com.unity3d.player.UnityPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.bridge.GameCyveVia;

// J14 and J15 from the game's calls: the app config values shipped with the app, and the CD key.
@RunWith(RobolectricTestRunner.class)
public class ConfigJobTest {
    private ActivityController<UnitySdkActivity> screen;

    @Before
    public void freshGame() throws Exception {
        // the singletons live as long as the process: each test starts a new game
        GameCyveVia.gameManager = null;
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UnityPlayer.messages.clear();
    }

    @After
    public void closeGame() {
        screen.pause().stop().destroy();
    }

    @Test
    public void appConfigValuesReachTheGame() {
        UnitySdkActivity game = screen.get();
        assertEquals("30", game.getConfigVigameValue("level_count"));
        assertEquals("", game.getConfigVigameValue("no_such_key"));
    }

    // J15 from the game's calls: UpdateChecker reads the request's signature under another hidden key than it puts
    // it under (kept as written), so the request stops there and no answer comes back to the game.
    @Test
    public void cdKeyRequestStopsAtTheSignature() throws Exception {
        UnitySdkActivity game = screen.get();
        assertTrue(game.CDKeyIsSupport());
        game.useCDKey("GIFT-2024");
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UnityPlayer.messages.isEmpty());
    }
}
