package com.torridor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyvevia.UnitySdkActivity;
import com.garralia.WebViewActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.ads.runtime.AdManager;
import app.ads.runtime.AppInitializer;
import app.bridge.GameCyveVia;
import app.text.codec.strings.IntentKeys.StringDecoder;
import app.util.text.codec.impl.StringCodec;

/** Web pages the game opens from its screen: the in-app browser (J16) and the web game shell (tbleel). */
@RunWith(RobolectricTestRunner.class)
public class WebGameTest {
    private ActivityController<UnitySdkActivity> screen;

    @Before
    public void freshProcess() {
        // the singletons live as long as the process: each test starts a new one
        GameCyveVia.gameManager = null;
        AppInitializer.initialized = false;
        UnityPlayer.messages.clear();
    }

    @After
    public void closeGame() {
        // the game screen leaves the EventBus it registered on, as when the game closes
        screen.pause().stop().destroy();
    }

    private static void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The game's openInnerUrl opens the browser for the game screen's result; the page's reward comes back as it. */
    @Test
    public void gameOpensBrowserAndPageRewardComesBack() {
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = screen.get();
        // the app start (and its activity callbacks) runs once per JVM: tell the runtime which screen is in front
        AdManager.shared().setCurrentActivity(game);
        game.openInnerUrl("http://localhost/event.html");
        pump();
        ShadowActivity.IntentForResult page = shadowOf(game).getNextStartedActivityForResult();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page.intent).setup().get();
        assertEquals("http://localhost/event.html", shadowOf(web.webView).getLastLoadedUrl());

        WebViewActivity.JsBridge js = (WebViewActivity.JsBridge)
                shadowOf(web.webView).getJavascriptInterface(StringCodec.decode(new byte[]{}, 176));
        js.giveReward("10 gold");
        js.goback();
        assertEquals(WebViewActivity.RESULT_REWARD, shadowOf(web).getResultCode());
        shadowOf(game).receiveResult(page.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }

    /**
     * GameCyveVia.OpenWebGLGame opens the shell; the shell reads the url under another hidden key than OpenWebGLGame
     * writes it under (kept as written), so it loads no address; the page's startGame shows it, moreGame asks the game.
     */
    @Test
    public void webGameShellLoadsAndRevealsThePage() {
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = screen.get();
        GameCyveVia.getInstance().OpenWebGLGame("http://localhost/game/index.html");
        Intent intent = shadowOf(game).getNextStartedActivity();
        tbleel shell = Robolectric.buildActivity(tbleel.class, intent).setup().get();
        assertEquals(null, shadowOf(shell.webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, shell.webView.getVisibility());
        assertEquals(View.VISIBLE, shell.loadingImage.getVisibility());

        tbleel.JsBridge js = (tbleel.JsBridge) shadowOf(shell.webView).getJavascriptInterface(StringDecoder.resolveString(new byte[]{}, 95));
        js.startGame();
        pump();
        assertEquals(View.VISIBLE, shell.webView.getVisibility());
        assertEquals(View.GONE, shell.loadingImage.getVisibility());
        js.moreGame();
    }
}
