package com.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.cyvevia.UnitySdkActivity;
import com.device.info.DeviceInfoUtil;
import com.jalravia.api.TrackerFacade;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ad.base.core.AdManager;
import ad.base.core.AdRequest;
import ad.base.core.RecordingListener;
import ad.common.text.codec.strings.StringDecoder;
import ad.common.text.codec.strings.StringDecoder2;
import app.ad.download.HouseAdFixture;
import app.bridge.GameCyveVia;

/**
 * House ads with the game screen up. The ad engine registers them with the ad host (TrackerFacade -> AdManager ->
 * AdAdapter -> AdController), which fetches them from the ad server before anything is shown. The rules behind that
 * fetch are in NativeAdLoaderTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private final String house = new AdAdapter().getName();
    private ActivityController<UnitySdkActivity> gameScreen;
    private RecordingListener gameListener;

    @Before
    public void start() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        HouseAdFixture.newProcess(context);
        GameCyveVia.gameManager = null; // the bridge lives as long as the process: a new one for this test's app
        gameScreen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        // record what reaches the game bridge's listener (GameCyveVia's place)
        gameListener = RecordingListener.install();
    }

    @After
    public void endProcess() {
        gameScreen.pause().stop().destroy();
        AdManager.getManager().getAds().clear();
    }

    /** The engine registers (= loads) an ad position with the house network; its type as AdAdapter.loadAD reads it. */
    private void register(int id, String loadType) throws Exception {
        String slot = "slot-" + id;
        TrackerFacade.deleteEntry(new JSONObject().put(AdRequest.KEY_ID, String.valueOf(id)).put(AdRequest.KEY_AD_ID, slot)
                .put(AdRequest.KEY_PLUGIN, house).put(AdRequest.KEY_AD_TYPE, loadType).put(AdRequest.KEY_PLACEMENT, slot).toString());
    }

    /**
     * Each house ad is fetched first (AdController.loadSplash through LikeController, loadReward through NativeAdDialog,
     * loadLikeAd through NativeAdManager, loadVideoAd through the video overlay, loadInterstitial through InterstitialAd).
     * The fetch first encrypts its path with AesCipher, whose charset name is hidden and names no charset: the class
     * does not load, the engine's call ends there and nothing reaches the game.
     */
    @Test
    public void houseAdLoadsStopWhereTheFetchNamesItsCharsetByAHiddenName() throws Exception {
        String[] types = {StringDecoder2.decode(new byte[]{}, 35), StringDecoder.resolveString(new byte[]{}, 17),
                StringDecoder2.decode(new byte[]{}, 210), StringDecoder.resolveString(new byte[]{}, 254),
                StringDecoder.resolveString(new byte[]{}, 107)};
        for (int i = 0; i < types.length; i++) {
            final int id = 20 + i;
            final String type = types[i];
            LinkageError stop = assertThrows(LinkageError.class, () -> register(id, type));
            StackTraceElement where = stop.getStackTrace()[0];
            assertEquals(DeviceInfoUtil.class.getName() + ".encryptData", where.getClassName() + "." + where.getMethodName());
            assertEquals(AdRequest.STATE_LOADING, AdManager.getManager().findAdById(id).getState());
        }
        assertEquals(Collections.emptyList(), gameListener.events);
    }
}
