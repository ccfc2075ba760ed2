package app.asset.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.demo.ui.DemoActivity;
import com.garralia.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.ads.runtime.AdManager;
import app.util.text.codec.impl.StringCodec;
import app.util.text.codec.impl.StringDecoder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app start runs once per JVM (StartupApplicationTest)
public class WebPageManagerTest {

    /**
     * The game's page calls: in-app pages open the browser screen for a result of the game's activity (so the page's
     * reward/jump come back to it), links open outside, the privacy policy opens its screen.
     */
    @Test
    public void gamePageCallsOpenTheirScreens() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // the runtime gets this test's Application and front activity, as AppInitializer and its callbacks give them
        AdManager.shared().applicationOnCreate(game.getApplication());
        AdManager.shared().setCurrentActivity(game);

        WebPageManager.shared().openAdPage("http://localhost/event.html", "Event");
        ShadowActivity.IntentForResult page = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals("http://localhost/event.html", page.intent.getStringExtra(StringDecoder.decode(new byte[]{}, 17)));
        assertEquals("Event", page.intent.getStringExtra(StringCodec.decode(new byte[]{}, 215)));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page.intent).setup().get();
        assertEquals("http://localhost/event.html", shadowOf(web.webView).getLastLoadedUrl());

        WebPageManager.shared().openUrl("http://localhost/outside.html");
        Intent link = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost/outside.html", link.getDataString());

        WebPageManager.shared().openPrivacyPolicy();
        assertEquals(DemoActivity.class.getName(), shadowOf(game.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
