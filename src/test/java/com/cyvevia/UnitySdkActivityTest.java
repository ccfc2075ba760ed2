package com.cyvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.device.info.DeviceInfoUtil;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.ads.runtime.AppInitializer;
import app.bridge.GameCyveVia;

/** The game screen, the SDK start it makes and the config/device values the game reads. */
@RunWith(RobolectricTestRunner.class)
public class UnitySdkActivityTest {

    @Before
    public void freshProcess() {
        // GameCyveVia lives as long as the process: each test starts the game screen in a new one
        GameCyveVia.gameManager = null;
        UnityPlayer.messages.clear();
    }

    private static void pump(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void gameScreenHostsThePlayerForwardsLifecycleAndGatesKeys() {
        ActivityController<UnitySdkActivity> controller = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = controller.get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(Lifecycle.State.RESUMED, game.getLifecycle().getCurrentState());

        // keys stay blocked until GameCyveVia's 6-second count-down (started by its ON_CREATE/ON_RESUME observer) ends
        pump(1000);
        assertFalse(game.getKeyEnable());
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        pump(6000);
        assertTrue(game.getKeyEnable());

        controller.pause();
        assertEquals(Lifecycle.State.STARTED, game.getLifecycle().getCurrentState());
        pump(100);
        assertFalse(game.getKeyEnable());
        controller.resume();
        pump(1000);
        assertTrue(game.getKeyEnable());
        // one debug tap strip beside the player, however often the screen resumes
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(1) instanceof FrameLayout);

        // GameCyveVia observes the screen's lifecycle until its ON_DESTROY handler removes it
        LifecycleRegistry registry = (LifecycleRegistry) game.getLifecycle();
        assertEquals(1, registry.getObserverCount());
        controller.pause().stop().destroy();
        assertEquals(Lifecycle.State.DESTROYED, registry.getCurrentState());
        assertEquals(0, registry.getObserverCount());
    }

    @Test
    public void answerPostedByGameCyveViaReachesTheGame() {
        UnitySdkActivity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        UnityPlayer.messages.clear();
        game.openYsAd("reward", 1, 2, 3, 4);
        pump(100);
        // every game screen still open in this process hears the answer, so look for it among all messages
        boolean answered = false;
        for (String[] message : UnityPlayer.messages) {
            answered |= message[2].startsWith("false") && message[2].endsWith("reward");
        }
        assertTrue(answered);
    }

    @Test
    public void firstResumeStartsTheSdk() {
        AppInitializer.initialized = false; // as in a new process: the SDK has not started yet
        ActivityController<UnitySdkActivity> controller = Robolectric.buildActivity(UnitySdkActivity.class).create().start();
        assertFalse(AppInitializer.isInitialized());
        controller.resume();
        assertTrue(AppInitializer.isInitialized());
        assertNotNull(AppInitializer.getRegistry());
    }

    @Test
    public void configAndDeviceValuesComeFromTheApp() throws Exception {
        UnitySdkActivity game = Robolectric.buildActivity(UnitySdkActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString(), game.getAppName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(info.versionName, game.getVerName());
        assertEquals(app.getPackageName(), game.getPkgName());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int offline = game.getNetState();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(game.getNetState() != offline);

        // the device's ids: the stored advertising id, the SIM's subscriber id, and no HarmonyOS here
        DeviceInfoUtil.prefs().edit().putString("oaid", "oaid-1").putString("imei", "imei-1").apply();
        assertEquals("oaid-1", game.getOaid());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) DeviceInfoUtil.context().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSubscriberId("460001234567890");
        assertEquals("460001234567890", game.getImsi());
        assertEquals(0, game.getIsHarmonyOs());

        // the game's config values are the app's configuration (locale_strings.properties through ConfigManager)
        assertEquals("ads", game.getConfigValue(ad.util.text.codec.strings.StringDecoder.resolveString(new byte[]{}, 190)));

        game.showToast("hello");
        pump(100);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
