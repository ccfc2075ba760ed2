package com.torridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyvevia.UnitySdkActivity;
import com.demo.ui.DemoActivity;
import com.garralia.WebViewActivity;
import com.garralia.WebViewActivityTest;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.ads.runtime.AdManager;
import app.ads.runtime.AppInitializer;
import app.bridge.GameCyveVia;
import app.config.xml.SdkManager;
import app.text.codec.strings.IntentKeys.StringDecoder;

/** Pages the game opens from its screen: the in-app browser, outside links, the policy screen, the web game shell. */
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

    /**
     * The game's page calls: openInnerUrl opens the browser for the game screen's result (so the page's reward/jump
     * come back to it), openUrl opens the link outside, openPrivacyPolicy opens the policy screen.
     */
    @Test
    public void gameOpensBrowserLinksAndPolicy() {
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = screen.get();
        // the app start (and its activity callbacks) runs once per JVM: give the runtime this test's Application and
        // the screen in front
        AdManager.shared().applicationOnCreate(game.getApplication());
        AdManager.shared().setCurrentActivity(game);
        game.openInnerUrl("http://localhost/event.html");
        pump();
        ShadowActivity.IntentForResult page = shadowOf(game).getNextStartedActivityForResult();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page.intent).setup().get();
        assertEquals("http://localhost/event.html", shadowOf(web.webView).getLastLoadedUrl());

        game.openUrl("http://localhost/outside.html");
        pump();
        Intent link = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost/outside.html", link.getDataString());

        shadowOf(game.getApplication()).clearNextStartedActivities();
        game.openPrivacyPolicy();
        pump();
        assertEquals(DemoActivity.class.getName(),
                shadowOf(game.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** GameCyveVia.OpenWebGLGame opens the shell on the game's url; the page's startGame shows it, moreGame asks the game, a file link and exitGame ask the player. */
    @Test
    public void webGameShellLoadsAndRevealsThePage() throws Exception {
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = screen.get();
        GameCyveVia.getInstance().OpenWebGLGame("http://localhost/game/index.html");
        Intent intent = shadowOf(game).getNextStartedActivity();
        tbleel shell = Robolectric.buildActivity(tbleel.class, intent).setup().get();
        assertEquals("http://localhost/game/index.html", shadowOf(shell.webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, shell.webView.getVisibility());
        assertEquals(View.VISIBLE, shell.loadingImage.getVisibility());

        tbleel.JsBridge js = (tbleel.JsBridge) shadowOf(shell.webView).getJavascriptInterface(StringDecoder.resolveString(new byte[]{}, 95));
        js.startGame();
        pump();
        assertEquals(View.VISIBLE, shell.webView.getVisibility());
        assertEquals(View.GONE, shell.loadingImage.getVisibility());
        js.moreGame();

        // a file link asks before it downloads, and asks again after the player backed out with the back key
        shadowOf(shell.webView).getDownloadListener().onDownloadStart("http://localhost/game.apk", "agent", "", "application/octet-stream", 1);
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(shell.webView).getDownloadListener().onDownloadStart("http://localhost/game.apk", "agent", "", "application/octet-stream", 1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();

        // an image of the page that fails to load asks the player nothing
        shadowOf(shell.webView).getWebViewClient().onReceivedError(shell.webView,
                WebViewActivityTest.request("http://localhost/game/logo.png", false), null);
        assertNull(shell.dialog);

        // a channel without an exit of its own: the page's exit asks the player, on the screen's thread (the bridge
        // calls on a thread of its own)
        Runnable channelExit = SdkManager.getSdk().exitCallback;
        SdkManager.getSdk().exitCallback = null;
        Thread bridge = new Thread(js::exitGame);
        bridge.start();
        bridge.join();
        SdkManager.getSdk().exitCallback = channelExit;
        pump();
        assertTrue(shell.dialog.isShowing());
    }
}
