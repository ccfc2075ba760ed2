package ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ad.base.core.AdContext;
import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import app.ui.feedback.DensityUtil;
import com.galronix.adapter.GdtAdapter;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3-J7 through GDT: the game's request is registered in the host for the GdtAdapter it created, and the host
 * prepares its show; the request then goes to the ad.reward agent GdtAdapter picks for the type (the adapter's own
 * pick switches on the plain type's hash, which no hidden-string type can meet: see notes), on to the GDT SDK
 * (stand-in), and the answers reach ActivityOverlayManager's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAgentsTest {
    private static final String LOADED = "state %d " + AdRequest.STATE_LOADED;

    private static AdRequest registered(int id) {
        String json = AdLayer.json(id, AdLayer.plugin(GdtAdapter.class).getName(), "gdt-type", "slot-" + id);
        AdManager.getManager().registerAd(json);
        AdLayer.idle();
        return AdManager.getManager().findAdById(id);
    }

    /** The host's open: the show is prepared and handed to the adapter. */
    private static void open(AdRequest request, AdContext screen) {
        AdManager.getManager().openAdInternal(new AdRequest(request.getParams()), screen);
        AdLayer.idle();
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdRequest request = registered(41);
        RewardVideoManager agent = new RewardVideoManager();
        agent.loadAd(request);
        AdLayer.idle();
        AdContext screen = AdLayer.screen(activity);
        open(request, screen);
        agent.showAd(request, screen);
        AdLayer.idle();

        assertEquals(Arrays.asList(String.format(LOADED, 41), String.format(LOADED, 41), "shown 41",
                "result 41 SUCCESS"), listener.events);
        assertEquals(AdRequest.STATE_CLOSED, request.getState());
    }

    @Test
    public void popUpAndFullScreenVideoInterstitials() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        AdContext screen = AdLayer.screen(activity);
        AdRequest popUp = registered(42);
        AdRequest video = registered(43);
        InterstitialAdManager2 popUpAgent = new InterstitialAdManager2();
        InterstitialAdManager videoAgent = new InterstitialAdManager();
        popUpAgent.createAd(popUp);
        videoAgent.loadAd(video);
        AdLayer.idle();
        open(popUp, screen);
        popUpAgent.showAd(popUp, screen);
        AdLayer.idle();
        open(video, screen);
        videoAgent.showAd(video, screen);
        AdLayer.idle();

        assertEquals(Arrays.asList(String.format(LOADED, 42), String.format(LOADED, 42),
                String.format(LOADED, 43), String.format(LOADED, 43),
                "shown 42", "result 42 SUCCESS", "shown 43", "result 43 SUCCESS"), listener.events);
    }

    @Test
    public void bannerShowsAtTheBottomOfTheGameScreenAndHides() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        View content = activity.findViewById(android.R.id.content);
        AdRequest request = registered(44);
        BannerAdManager agent = new BannerAdManager();
        agent.refreshBanner(request);
        open(request, AdLayer.screen(activity));
        agent.showBanner(request, AdLayer.screen(activity));
        AdLayer.idle();

        View frame = content.findViewById(app.res.ViewIds.BANNER_CONTAINER);
        assertNotNull(frame);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        assertEquals(DensityUtil.dpToPx(activity, 50.0f), params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        agent.closeBanner(request);
        assertNull(content.findViewById(app.res.ViewIds.BANNER_CONTAINER));
        assertEquals(Arrays.asList(String.format(LOADED, 44), "shown 44"), listener.events);
    }

    @Test
    public void expressAdRendersInTheTemplateViewWithoutBidNoticesAndSelfRenderAdLoads() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        View content = activity.findViewById(android.R.id.content);
        AdRequest express = registered(45);
        AdRequest selfRender = registered(46);
        new ExpressAdLoader().loadAd(express);
        new NativeAdBinder().loadNativeAd(selfRender);
        AdLayer.idle();
        AdManager.getManager().showAdResult(express.content, AdLayer.screen(activity));
        AdLayer.idle();

        NativeExpressADView shown = AdLayer.find(content, NativeExpressADView.class);
        assertNotNull(shown);
        assertNotNull(AdLayer.find(content, ads.nativead.template.view.TemplateNativeAdView.class));
        assertTrue(listener.events.toString(), listener.events.contains("shown 45"));
        assertTrue(listener.events.toString(), listener.events.contains(String.format(LOADED, 46)));
        assertEquals("slot-46", selfRender.content.getTitle());
        assertEquals(Collections.emptyList(), com.qq.e.comm.StandIn.NOTICES);
    }

    @Test
    public void splashFetchedThenShownOnTheGameScreenAndClosed() {
        Activity activity = AdLayer.start();
        RecordingListener listener = RecordingListener.install();
        View content = activity.findViewById(android.R.id.content);
        AdRequest request = registered(47);
        SplashManager.getInstance().fetchSplashAd(request);
        AdLayer.idle();
        open(request, AdLayer.screen(activity));
        SplashManager.getInstance().showCachedAd(request, AdLayer.screen(activity));
        assertNotNull(content.findViewById(ad.resource.generated.AdDefaults.contentId));
        AdLayer.idle();

        assertNull(content.findViewById(ad.resource.generated.AdDefaults.contentId));
        assertEquals(Arrays.asList(String.format(LOADED, 47), "shown 47", "result 47 SUCCESS"), listener.events);
    }
}
