package com.cyvevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pay.channel.PayChannel;
import com.social.agent.SignInAgent;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import app.device.config.PromoCache;
import app.config.xml.PayManager;
import app.config.xml.SettingsConfig;
import app.sdk.login.LoginResult;

/** The game's pay and login calls on the game screen, and what comes back to the game. */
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
        PayChannel.paid = false;
        SignInAgent.account = null;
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

    /**
     * orderPay reads the billing point, the chooser hands it to the one channel; its unpaid answer and, once the
     * billing service pays, its paid answer (another) reach the game, and only the paid id is in GetPayList.
     */
    @Test
    public void orderPayAnswersTheGame() {
        UnitySdkActivity game = screen.get();
        assertTrue(game.isPayReady());
        game.orderPay(1);
        String tail = AltStringDecoder.decode(new byte[]{}, 111) + PayManager.getInstance().getOrderTempInfo().get(SettingsConfig.KEY_ORDER_ID);
        assertAll("1" + StringDecoder.decode(new byte[]{}, 77) + "unpaid" + tail, sent(StringDecoder.decode(new byte[]{}, 73)));
        assertEquals(0, game.GetPayList().length);

        UnityPlayer.messages.clear();
        PayChannel.paid = true;
        game.orderPay(2);
        tail = AltStringDecoder.decode(new byte[]{}, 111) + PayManager.getInstance().getOrderTempInfo().get(SettingsConfig.KEY_ORDER_ID);
        assertAll("2" + AltStringDecoder.decode(new byte[]{}, 192) + "paid" + tail, sent(StringDecoder.decode(new byte[]{}, 73)));
        assertArrayEquals(new int[]{2}, game.GetPayList());
    }

    /** The game's order map for billing point 1, with the values GameCyveVia.reportPayResult reads. */
    private static HashMap<String, String> gameOrder(String orderId) {
        HashMap<String, String> order = new HashMap<String, String>();
        order.put(SettingsConfig.KEY_PAY_ID, "1");
        order.put(SettingsConfig.KEY_ORDER_ID, orderId);
        for (String key : new String[]{"StringUnmasker_129", "StringUnmasker_235", "StringUnmasker_73", "StringDecoder_123", "StringUnmasker_65"}) {
            order.put("app.util.text." + key, orderId + "-" + key);
        }
        for (String key : new String[]{"StringDecoder_47", "StringDecoder_140", "StringUnmasker_168"}) {
            order.put("app.util.text." + key, "7");
        }
        return order;
    }

    /**
     * The game's map order is kept for its pay answer: the pay-result event carries the game's values and the
     * answer's state (1 paid, 2 failed); a paid order's charge event follows when the game asks with its id, an
     * unpaid one's does not.
     */
    @Test
    public void mapOrderReportsItsPayAndCharge() {
        UnitySdkActivity game = screen.get();
        Map<String, Map<String, Object>> events = PromoCache.getInstance().lastEvents;
        String payEvent = "app.common.util.text.decode.StringDecoder2_181";
        String chargeEvent = "app.common.util.text.decode.StringDecoder_166";
        events.remove(chargeEvent);
        PayChannel.paid = true;
        game.orderPay(gameOrder("order-1"));
        sent(StringDecoder.decode(new byte[]{}, 73));
        Map<String, Object> payResult = events.remove(payEvent);
        assertEquals("order-1-StringUnmasker_129", payResult.get("app.common.util.text.decode.StringDecoder_169"));
        assertEquals("order-1-StringUnmasker_73", payResult.get("app.common.util.text.decode.StringDecoder2_31"));
        assertEquals("1", payResult.get("app.common.util.text.decode.StringDecoder2_154"));
        game.TJChargeResult("order-1");
        assertTrue(events.remove(chargeEvent) != null);

        PayChannel.paid = false;
        game.orderPay(gameOrder("order-2"));
        sent(StringDecoder.decode(new byte[]{}, 73));
        payResult = events.remove(payEvent);
        assertEquals("order-2-StringUnmasker_129", payResult.get("app.common.util.text.decode.StringDecoder_169"));
        assertEquals("2", payResult.get("app.common.util.text.decode.StringDecoder2_154"));
        game.TJChargeResult("order-2");
        assertFalse(events.containsKey(chargeEvent));
    }

    private static void assertAll(String expected, List<String> results) {
        assertFalse(results.isEmpty());
        for (String result : results) {
            assertEquals(expected, result);
        }
    }

    /**
     * The screen's start loads the agents the assets name; login through the default agent answers not signed in;
     * once it is signed in, its account reaches the game through getUserInfo and openWxCustomer.
     */
    @Test
    public void loginAnswersTheGame() {
        UnitySdkActivity game = screen.get();
        // the app's activity callbacks are registered on the process's first Application (once, as on a phone);
        // Robolectric gives each test a new one, so this screen's creation is handed on as that callback does
        AppInitializer.handleActivityCreated(game);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isSupportSocialAgent(1));
        game.login(1);
        assertAll(AltStringDecoder.decode(new byte[]{}, 219), sent(AltStringDecoder.decode(new byte[]{}, 169)));

        SignInAgent.account = new LoginResult(LoginResult.STATUS_OK, null);
        SignInAgent.account.userId = "user-7";
        SignInAgent.account.nickname = "Ann";
        game.getUserInfo(1);
        List<String> infos = sent(AltStringDecoder.decode(new byte[]{}, 236));
        assertFalse(infos.isEmpty());
        for (String info : infos) {
            assertTrue(info, info.contains("user-7") && info.endsWith(StringDecoder.decode(new byte[]{}, 205)));
        }
        game.openWxCustomer("key", "link");
        assertAll("user-7" + StringDecoder.decode(new byte[]{}, 87) + "Ann", sent(AltStringDecoder.decode(new byte[]{}, 221)));
    }
}
