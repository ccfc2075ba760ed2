package com.cyvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.runtime.AppInitializer;
import app.base.common.text.intentkeys.AltStringDecoder;
import app.base.common.text.intentkeys.StringDecoder;
import app.bridge.GameCyveVia;
import app.config.xml.PayManager;
import app.config.xml.SettingsConfig;

/** The game's pay (J11) and login (J12) calls on the game screen, and what comes back to the game. */
@RunWith(RobolectricTestRunner.class)
public class PayLoginGameTest {
    private ActivityController<UnitySdkActivity> screen;

    @Before
    public void freshProcess() {
        // the singletons live as long as the process: each test starts a new one
        GameCyveVia.gameManager = null;
        AppInitializer.initialized = false;
        UnityPlayer.messages.clear();
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    /** What reached the game by that method (screens other tests left open on the event bus send it too). */
    private static List<String> sent(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<String>();
        for (String[] message : UnityPlayer.messages) {
            if (message[1].equals(method)) {
                texts.add(message[2]);
            }
        }
        return texts;
    }

    /** J11: orderPay reads the billing point, the chooser hands it to the one channel, its unpaid answer reaches the game. */
    @Test
    public void orderPayAnswersTheGame() {
        UnitySdkActivity game = screen.get();
        assertTrue(game.isPayReady());
        game.orderPay(1);
        String orderId = PayManager.getInstance().getOrderTempInfo().get(SettingsConfig.KEY_ORDER_ID);
        List<String> results = sent(StringDecoder.decode(new byte[]{}, 73));
        assertFalse(results.isEmpty());
        for (String result : results) {
            assertTrue(result, result.endsWith(orderId));
        }
        assertEquals(0, game.GetPayList().length);
    }

    /** J12: the screen's start loads the agents the assets name; login through the default agent answers not signed in. */
    @Test
    public void loginAnswersTheGame() {
        UnitySdkActivity game = screen.get();
        // the app's activity callbacks are registered on the process's first Application (once, as on a phone);
        // Robolectric gives each test a new one, so this screen's creation is handed on as that callback does
        AppInitializer.handleActivityCreated(game);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isSupportSocialAgent(1));
        game.login(1);
        List<String> results = sent(AltStringDecoder.decode(new byte[]{}, 169));
        assertFalse(results.isEmpty());
        for (String result : results) {
            assertEquals(AltStringDecoder.decode(new byte[]{}, 219), result);
        }
    }
}
