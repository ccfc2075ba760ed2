package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvevia.UnitySdkActivity;
import com.unity3d.player.UnityPlayer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.base.common.text.intentkeys.AltStringDecoder;
import app.base.common.text.intentkeys.StringDecoder;
import app.ad.download.Base642;
import app.bridge.GameCyveVia;
import app.log.printer.LoggerManager;

// From the game's calls: the app config values shipped with the app, and the CD key.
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
        // the hide-ad flag the game sets is read back
        game.setHideAdFlag(1);
        assertEquals(1, game.getHideAdFlag());
    }

    // From the game's calls: the CD key goes out to the update server as a signed, Base64-wrapped request (the
    // server's address is hidden, so the request fails like a network failure) and the failure result comes back.
    @Test
    public void cdKeyFailureComesBackToTheGame() throws Exception {
        LoggerManager.getInstance().setEnabled(true);
        UnitySdkActivity game = screen.get();
        assertTrue(game.CDKeyIsSupport());
        game.useCDKey("GIFT-2024");
        for (int i = 0; i < 200 && UnityPlayer.messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, UnityPlayer.messages.size());
        assertEquals("null" + AltStringDecoder.decode(new byte[]{}, 0)
                + app.common.text.strings.codec.StringDecoder.resolveString(new byte[]{}, 147)
                + StringDecoder.decode(new byte[]{}, 73), UnityPlayer.messages.get(0)[2]);

        // the URL handed to the HTTP client: hidden prefix + Base64 of the signed JSON
        String s = "app.common.text.strings.codec.StringDecoder_";
        String prefix = s + 103 + s + 117;
        String url = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(prefix)) {
                url = item.msg.substring(item.msg.indexOf(prefix) + prefix.length());
            }
        }
        JSONObject request = new JSONObject(new String(Base642.decode(url), "UTF-8"));
        assertEquals("GIFT-2024", request.getString(s + 159));
        assertTrue(request.has("app.common.text.strings.codec.StringDecoder2_49"));
        assertTrue(request.has(s + 173));
    }
}
