package app.config;

import static org.junit.Assert.assertEquals;

import com.cyvevia.UnitySdkActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bridge.GameCyveVia;

// J14 from the game's calls: the app config values shipped with the app.
@RunWith(RobolectricTestRunner.class)
public class ConfigJobTest {

    @Before
    public void freshGame() {
        GameCyveVia.gameManager = null;
        UnityPlayer.messages.clear();
    }

    @Test
    public void appConfigValuesReachTheGame() {
        UnitySdkActivity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        assertEquals("30", game.getConfigVigameValue("level_count"));
        assertEquals("1", game.getConfigVigameValue("daily_reward"));
        assertEquals("", game.getConfigVigameValue("no_such_key"));
    }
}
