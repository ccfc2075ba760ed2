package app.cache.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.garralia.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.IntentKeys;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static final byte[] FILE = "0123456789abcdefghijklmnopqrstuvwxyz".getBytes();
    private HttpServer server;
    private final List<String> headerValues = Collections.synchronizedList(new ArrayList<String>());
    private final List<CacheTask> events = Collections.synchronizedList(new ArrayList<CacheTask>());
    private int status = 206;

    @Before
    public void setUp() throws Exception {
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        app.ads.runtime.AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
        // Android starts the manifest's content providers, WorkManager's initializer among them; Robolectric does not
        // (and keeps WorkManager's static instance from the previous test)
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        CacheManager.instance = null;
        // a fresh default EventBus: the last test's main-thread poster may still wait on a message the looper reset dropped
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/file.bin", exchange -> {
            // the header the worker sends under a hidden name
            headerValues.add(exchange.getRequestHeaders().getFirst(IntentKeys.StringDecoder.resolveString(new byte[]{}, 50)));
            exchange.sendResponseHeaders(status, FILE.length);
            OutputStream out = exchange.getResponseBody();
            out.write(FILE);
            out.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/file.bin";
    }

    private void waitFor(int eventCount) throws InterruptedException {
        for (int i = 0; i < 250 && events.size() < eventCount; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Receives what DownloadWorker posts on the EventBus. */
    public class BusRecorder {
        @Subscribe
        public void onEvent(CacheTask task) {
            events.add(task);
        }
    }

    /**
     * A file link in the browser: confirm (asked again after the player backed out of it), then CacheManager queues
     * DownloadWorker on WorkManager. The worker gets its url and asks the server from offset 0; on the partial answer it
     * posts the start event (0) and stops where it opens the file with its hidden RandomAccessFile mode (README, "Where
     * the program stops").
     */
    @Test
    public void browserDownloadRunsWorkerAgainstServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 17), "http://localhost/page.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        EventBus.getDefault().register(new BusRecorder());
        // the player backs out of the first confirm with the back key; the link asks again
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(url(), "agent", "", "application/octet-stream", FILE.length);
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(url(), "agent", "", "application/octet-stream", FILE.length);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CacheManager manager = CacheManager.getInstance(activity);
        assertEquals(url(), CacheManager.CacheRequest.getUrl(manager.requests.values().iterator().next()));
        waitFor(1);
        assertEquals(Collections.singletonList(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 211) + 0
                + IntentKeys.StringDecoder.resolveString(new byte[]{}, 158)), headerValues);
        assertEquals(0, events.get(0).getType());
    }

    /** A server that does not answer ranges sends the whole file with 200: the worker takes it all the same. */
    @Test
    public void serverWithoutRangesSendsTheWholeFile() throws Exception {
        status = 200;
        browserDownloadRunsWorkerAgainstServer();
    }
}
