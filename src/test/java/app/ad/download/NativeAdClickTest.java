package app.ad.download;

import static app.ad.download.HouseAdFixture.ad;
import static app.ad.download.HouseAdFixture.cache;
import static app.ad.download.HouseAdFixture.response;
import static app.ad.download.HouseAdFixture.sd;
import static app.ad.download.HouseAdFixture.sd2;
import static app.ad.download.HouseAdFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A house ad's impression, click report and click actions, from ad JSON as the cache keeps it. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdClickTest {

    private final List<String> events = new ArrayList<>();
    private Application context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HouseAdFixture.newProcess(context);
    }

    private NativeAd load(String slot, JSONObject interaction) throws Exception {
        cache(slot, response(ad("Farm Story", "plain", "", interaction)));
        final List<NativeAd> ads = new ArrayList<>();
        new NativeAdLoader(context, slot).loadAd(1, new NativeAdLoader.AdListLoadListener() {
            @Override
            public void loadSuccess(List<NativeAd> list) {
                ads.addAll(list);
            }

            @Override
            public void loadFailed(String msg) {
                ads.add(null);
            }
        });
        waitFor(() -> !ads.isEmpty());
        return ads.get(0);
    }

    /** Shows the ad in an activity and clicks it; answers the container. */
    private FrameLayout showAndClick(NativeAd nativeAd) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        nativeAd.registerView(container, new NativeAdLoader.ClickListener() {
            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onShow() {
                events.add("show");
            }
        });
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        container.performClick();
        activity.setContentView(new FrameLayout(activity));
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void webClickShowsThePageInTheAdHostUntilItsCloseButton() throws Exception {
        NativeAd nativeAd = load("web-slot", new JSONObject().put(sd(116), sd2(112)).put(sd2(119), "http://localhost/landing.html"));
        assertEquals(NativeAdLoader.Ad_Click_Type_Web, nativeAd.getType());
        showAndClick(nativeAd);
        assertEquals("[show, click]", events.toString());

        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SplashActivity> host = Robolectric.buildActivity(SplashActivity.class, started).setup();
        ViewGroup page = (ViewGroup) ((ViewGroup) host.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(page.getChildAt(0) instanceof WebView);
        page.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void intentAndMarketClicksStartTheirLinks() throws Exception {
        NativeAd link = load("link-slot", new JSONObject().put(sd(116), sd2(47)).put(sd(25), "game://level/7"));
        assertEquals(NativeAdLoader.Ad_Click_Type_Deep_Link, link.getType());
        showAndClick(link);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(app.core.codec.StringDecoder2.decode(new byte[]{}, 204), started.getAction());
        assertEquals("game://level/7", started.getDataString());

        NativeAd market = load("market-slot", new JSONObject().put(sd(116), sd2(199))
                .put(sd2(233), "details?id=com.example.houseapp").put(sd2(208), "com.android.vending"));
        assertEquals(NativeAdLoader.Ad_Click_Type_Market, market.getType());
        showAndClick(market);
        started = shadowOf(context).getNextStartedActivity();
        assertEquals("com.android.vending", started.getPackage());
        assertTrue(started.getDataString(), started.getDataString().endsWith("details?id=com.example.houseapp"));
    }
}
