/*
 * Runs a native ad from setup to display: the host is attached to the application, an activity is
 * resumed, the Sigmob network is configured through TrackerFacade and ad 11 is requested. The test
 * then has AdManager build the ad's content and show it in a host that adds views straight to the
 * activity's content frame. It checks that a TemplateNativeAdView carrying the placement text is
 * on screen, that the request's state is STATE_SHOWN, and that the game heard exactly "loaded" and
 * then "shown". A second test checks that an event for an id with no view returns without
 * throwing.
 */
package ad.nativead.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import ad.reward.AdLayer;
import ad.util.text.codec.strings.StringDecoder;
import ads.nativead.template.view.TemplateNativeAdView;
import app.ad.view.AdContent;
import com.ads.sigmob.SigmobAdapter;
import com.jalravia.api.TrackerFacade;
import lib.util.text.codec.IntentKeys;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A native ad a network loaded is shown by the game in the project's template view, on the activity's overlay. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    @Test
    public void loadedNativeAdRendersInTheTemplateView() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Both attach calls come before the activity exists, as they would in application startup.
        app.ads.runtime.AdManager.shared().applicationAttachBaseContext(application, application);
        ActivityOverlayManager.getInstance().applicationAttachBaseContext(application, application);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the activity gives the overlay manager a current activity to show on.
        ActivityOverlayManager.getInstance().activityOnResume(activity);
        // Installed after setup, so only events from the request below are recorded.
        RecordingListener game = RecordingListener.install();
        String sigmob = new SigmobAdapter().getName();
        // Passes the network's plugin name and app id as JSON; the idle afterwards lets the posted
        // work finish before the ad is requested.
        TrackerFacade.submitEventRequest(new JSONObject().put(AdRequest.KEY_PLUGIN, sigmob)
                .put(AdRequest.KEY_APP_ID, "sigmob-app").toString());
        AdLayer.idle();
        // Requests ad 11 on that network; its placement "native-11" is the text expected in the
        // rendered view.
        TrackerFacade.deleteEntry(new JSONObject().put(AdRequest.KEY_ID, "11").put(AdRequest.KEY_PLUGIN, sigmob)
                .put(AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 217))
                .put(AdRequest.KEY_TYPE, IntentKeys.StringDecoder2.resolveString(new byte[]{}, 195))
                .put(AdRequest.KEY_PLACEMENT, "native-11").toString());
        AdLayer.idle();

        // the game's screen hosts the ad (the host's own overlay containers stop at a service asked for by a hidden name)
        FrameLayout screen = activity.findViewById(android.R.id.content);
        // This host adds any view it is handed to the content frame, so the template view can be
        // found under screen.
        AdContext host = AdLayer.screen(activity);
        AdContent content = AdManager.getManager().createAdResult(AdManager.getManager().findAdById(11));
        AdManager.getManager().showAdResult(content, host);
        AdLayer.idle();

        // find searches depth-first and returns the first match, or null if none is found.
        TemplateNativeAdView shown = AdLayer.find(screen, TemplateNativeAdView.class);
        assertNotNull(shown);
        // The first TextView in the template is expected to show the placement string.
        assertEquals("native-11", AdLayer.find(shown, TextView.class).getText().toString());
        assertEquals(AdRequest.STATE_SHOWN, AdManager.getManager().findAdById(11).getState());
        assertEquals(Arrays.asList("state 11 " + AdRequest.STATE_LOADED, "shown 11"), game.events);
    }

    @Test
    public void aClickForAnAdWithNoViewIsDropped() {
        // Id 12 was never loaded, so the call has no view to act on and must return without
        // throwing.
        new NativeAdManager().eventCallBack(12, 1, null);
    }
}
