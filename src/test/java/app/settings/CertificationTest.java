package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.cyvevia.UnitySdkActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.runtime.AppInitializer;
import app.base.common.text.intentkeys.AltStringDecoder;
import app.bridge.GameCyveVia;

/** The game's real-name certification: ApiClient posts it to the account server, the answer goes back to the game. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private ActivityController<UnitySdkActivity> screen;
    private HttpServer server;
    private final List<String> forms = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        // the singletons live as long as the process: each test starts a new one
        GameCyveVia.gameManager = null;
        AppInitializer.initialized = false;
        ApiClient.instance = null;
        // a fresh default EventBus: an earlier test's main-thread poster may still wait on a message its looper reset dropped
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/certify", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            in.transferTo(form);
            forms.add(form.toString("UTF-8"));
            byte[] answer = "{\"result\":\"accepted\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // the game screen leaves the EventBus it registered on, as when the game closes
        screen.pause().stop().destroy();
        server.stop(0);
    }

    private static void setServer(String address) {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        if (address != null) {
            info.metaData.putString(ApiClient.class.getName(), address);
        }
    }

    private static String[] answer() throws InterruptedException {
        for (int i = 0; i < 250 && UnityPlayer.messages.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return UnityPlayer.messages.get(0);
    }

    @Test
    public void certificationReachesServerAndItsAnswerTheGame() throws Exception {
        // the account server setting points at this machine
        setServer("http://localhost:" + server.getAddress().getPort());
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = screen.get();
        UnityPlayer.messages.clear();
        game.certification("Zhang San", "110105199001011234");
        String[] message = answer();
        assertEquals(Collections.singletonList("name=Zhang+San&idNumber=110105199001011234"), forms);
        assertTrue(message[2], message[2].contains("{\"result\":\"accepted\"}"));
        assertTrue(ApiClient.isCertified());
    }

    /** No server set: the request fails as a network failure would, and the game gets the empty answer. */
    @Test
    public void withoutServerTheGameGetsTheEmptyAnswer() throws Exception {
        setServer(null);
        screen = Robolectric.buildActivity(UnitySdkActivity.class).setup();
        UnitySdkActivity game = screen.get();
        UnityPlayer.messages.clear();
        game.certification("Zhang San", "110105199001011234");
        String[] message = answer();
        assertEquals(AltStringDecoder.decode(new byte[]{}, 150) + AltStringDecoder.decode(new byte[]{}, 174), message[2]);
        assertTrue(forms.isEmpty());
        assertFalse(ApiClient.isCertified());
    }
}
