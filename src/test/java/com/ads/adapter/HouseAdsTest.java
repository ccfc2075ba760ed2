package com.ads.adapter;

import static app.ad.download.HouseAdFixture.ad;
import static app.ad.download.HouseAdFixture.cache;
import static app.ad.download.HouseAdFixture.response;
import static app.ad.download.HouseAdFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.cyvevia.UnitySdkActivity;
import com.jalravia.api.TrackerFacade;

import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ad.base.core.ActivityOverlayManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import ad.common.text.codec.strings.StringDecoder;
import ad.common.text.codec.strings.StringDecoder2;
import app.ad.download.HouseAdFixture;
import app.bridge.GameCyveVia;
import app.bitmap.loader.BitmapCache;
import app.bitmap.loader.MenuIds;
import app.resource.id.ResourceIds;

/**
 * J9: house ads in the game screen. The ad engine registers them with the ad host (TrackerFacade -> AdManager ->
 * AdAdapter -> AdController); the game opens the banner by name (UnitySdkActivity.openYsAd; its openAd stops at a
 * native call), the engine opens the others. Each is built from the ad JSON the cache holds (the server URL is hidden,
 * so the fetch fails), shown, clicked and closed, and its result reaches the ad layer's listener; a "guess you like"
 * ad's click opens the like dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private final String house = new AdAdapter().getName();
    private Application context;
    private ActivityController<UnitySdkActivity> gameScreen;
    private Activity game;
    private RecordingListener gameListener;

    private static String json(Object... keyValues) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put((String) keyValues[i], keyValues[i + 1]);
        }
        return object.toString();
    }

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HouseAdFixture.newProcess(context);
        GameCyveVia.gameManager = null; // the bridge lives as long as the process: a new one for this test's app
        gameScreen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        game = gameScreen.get();
        // the app's activity callbacks report the screen to the ad layer only for the first app of a JVM
        ActivityOverlayManager.getInstance().activityOnResume(game);
        // the game bridge's listener (GameCyveVia) stops at EntryDescriptor(Map) on a result: record at its place
        gameListener = RecordingListener.install();
    }

    @After
    public void endProcess() {
        gameScreen.pause().stop().destroy();
        ad.base.core.AdManager.getManager().getAds().clear();
    }

    /** The engine registers (= loads) an ad position with the house network; its type as AdAdapter.loadAD reads it. */
    private AdRequest register(int id, String loadType, String slot) throws Exception {
        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, String.valueOf(id), AdRequest.KEY_AD_ID, slot,
                AdRequest.KEY_PLUGIN, house, AdRequest.KEY_AD_TYPE, loadType, AdRequest.KEY_PLACEMENT, slot));
        waitFor(() -> ad.base.core.AdManager.getManager().findAdById(id) != null
                && ad.base.core.AdManager.getManager().findAdById(id).getState() != AdRequest.STATE_LOADING);
        return ad.base.core.AdManager.getManager().findAdById(id);
    }

    /** The engine opens it; the type goes with the call, as AdAdapter.openAD reads it. */
    private void open(int id, String openType) throws Exception {
        TrackerFacade.logScreen(json(AdRequest.KEY_ID, String.valueOf(id), AdRequest.KEY_AD_TYPE, openType));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void houseBannerOpenedByTheGameIsShownClickedToItsDownloadAndClosed() throws Exception {
        String apkUrl = "http://localhost/tower-defense.apk";
        Files.write(HouseAdFixture.downloadedApk(context, apkUrl).toPath(), HouseAdFixture.resource("house-app.apk"));
        String bannerRender = app.common.util.text.IntentKeys.TextDecoder.decode(new byte[]{}, 97);
        cache("banner-slot", response(ad("Tower Defense", bannerRender, "", apkUrl)));

        AdRequest banner = register(11, StringDecoder2.decode(new byte[]{}, 35), "banner-slot");
        assertEquals(AdRequest.STATE_LOADED, banner.getState());
        // the engine's check hands the ad its current parameters: the type as AdAdapter.openAD reads it
        TrackerFacade.trackEvent(json(AdRequest.KEY_ID, "11", AdRequest.KEY_AD_ID, "banner-slot", AdRequest.KEY_PLUGIN, house,
                AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 224), AdRequest.KEY_PLACEMENT, "banner-slot",
                AdRequest.KEY_GRAVITY, "0"));
        ((UnitySdkActivity) game).openYsAd("banner-slot", 0, 0, 0, 0);
        waitFor(() -> game.findViewById(ResourceIds.thirdId) != null);
        View bannerView = game.findViewById(ResourceIds.thirdId);
        assertTrue(bannerView.isShown());
        assertEquals("Tower Defense", ((android.widget.TextView) bannerView.findViewById(MenuIds.bannerTitle)).getText().toString());

        bannerView.performClick();
        waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(app.strings.StringDecoder2.decode(new byte[]{}, 16), install.getAction());

        bannerView.findViewById(MenuIds.bannerClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(game.findViewById(ResourceIds.thirdId));
        assertEquals(AdRequest.STATE_CLOSED, banner.getState());
        assertEquals(Arrays.asList("shown 11", "result 11 SUCCESS", "clicked 11"), gameListener.events);
    }

    @Test
    public void rewardDialogIsShownClickedAndClosed() throws Exception {
        String cover = "http://localhost/cover.png";
        BitmapCache.saveBitmap(context, cover, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        String dialogRender = app.common.text.codec.impl.StringDecoder.resolveString(new byte[]{}, 87);
        cache("reward-slot", response(ad("Puzzle Quest", dialogRender, cover, "http://localhost/puzzle.apk")));

        AdRequest reward = register(12, StringDecoder.resolveString(new byte[]{}, 17), "reward-slot");
        assertEquals(AdRequest.STATE_LOADED, reward.getState());
        open(12, StringDecoder2.decode(new byte[]{}, 59));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        ((View) root.findViewById(MenuIds.contentLayout).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(MenuIds.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("state 12 " + AdRequest.STATE_LOADED, "shown 12", "clicked 12", "result 12 SUCCESS"),
                gameListener.events);
        assertEquals(AdRequest.STATE_CLOSED, reward.getState());
    }

    @Test
    public void guessYouLikeAdOpensTheLikeDialogWhenClicked() throws Exception {
        String icon = "http://localhost/icon.png";
        BitmapCache.saveBitmap(context, icon, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        String likeRender = app.core.util.text.codec.StringDecoder.resolveString(new byte[]{}, 24);
        cache("like-slot", response(ad("Merge Garden", likeRender, "", "http://localhost/garden.apk")
                .put(HouseAdFixture.sd2(62), HouseAdFixture.sd2(94) + "/icon").put(HouseAdFixture.sd(142), icon)));

        AdRequest like = register(14, StringDecoder2.decode(new byte[]{}, 210), "like-slot");
        assertEquals(AdRequest.STATE_LOADED, like.getState());
        open(14, StringDecoder.resolveString(new byte[]{}, 209));
        android.widget.ImageView iconView = findImage(game.getWindow().getDecorView());
        assertNotNull(iconView);
        assertTrue(iconView.isShown());
        ((View) iconView.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.appcenter.adapter.UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("state 14 " + AdRequest.STATE_LOADED, "result 14 SUCCESS", "clicked 14"), gameListener.events);
    }

    private static android.widget.ImageView findImage(View view) {
        if (view instanceof android.widget.ImageView) {
            return (android.widget.ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The video's type check compares with a hidden string in lower case: no placeholder passes, the video never preloads. */
    @Test
    public void videoInterstitialWaitsForAVideoThatNeverPreloads() throws Exception {
        String videoRender = app.protect.strings.codec.impl.SecondaryStringDecoder.resolveString(new byte[]{}, 143);
        cache("video-slot", response(ad("Racing", videoRender, "", "")));
        TrackerFacade.deleteEntry(json(AdRequest.KEY_ID, "13", AdRequest.KEY_AD_ID, "video-slot", AdRequest.KEY_PLUGIN, house,
                AdRequest.KEY_AD_TYPE, StringDecoder.resolveString(new byte[]{}, 107), AdRequest.KEY_PLACEMENT, "video-slot"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(AdRequest.STATE_LOADING, ad.base.core.AdManager.getManager().findAdById(13).getState());
        assertEquals(Arrays.asList(), gameListener.events);
    }
}
