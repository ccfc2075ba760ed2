/*
 * Tests the notification for a finished download. setUp starts the ad runtime, sets up WorkManager
 * by hand and resets NotificationHelper's singleton, then writes a three-byte file into the cache.
 * It then takes the helper through show, a 40% progress update and onFileDownloaded for one URL.
 * Each test fires one of that notification's pending intents and idles the main looper so the
 * receiver runs. It then checks what was started and that the notification under the URL's id is
 * gone.
 */
package com.ixranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.runtime.AdManager;
import app.notification.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class FileActionReceiverTest {
    /**
     * The URL keys the notification; idOf maps it to the notification id that every lookup here
     * uses.
     */
    private static final String URL = "http://localhost/game.apk";
    private Application app;
    private NotificationManager notifications;
    private NotificationHelper helper;
    private File file;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        AdManager.shared().applicationOnCreate(app);
        // Android starts the manifest's content providers, WorkManager's initializer among them; Robolectric does not
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        // Resetting the singleton makes getInstance bind to this test's Application and
        // NotificationManager.
        NotificationHelper.instance = null;
        notifications = app.getSystemService(NotificationManager.class);
        helper = NotificationHelper.getInstance(app);
        // The file only needs to exist in the cache directory so that a content URI can be built
        // for it.
        file = new File(app.getCacheDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        helper.show("game.apk", "downloading", URL, 1, 0);
        helper.updateProgress(40, URL);
        // The progress extra confirms that the update replaced the shown notification under the
        // same id.
        assertEquals(40, shadowOf(notifications).getNotification(helper.idOf(URL)).extras.getInt(Notification.EXTRA_PROGRESS));
        // After this call, the notification under the URL's id carries the content and delete
        // intents the tests fire.
        helper.onFileDownloaded(file, URL);
    }

    /** Tapping the finished download's notification: FileActionReceiver opens the file and clears the notification. */
    @Test
    public void tapOpensFileAndClears() throws Exception {
        // send only queues the broadcast; idling the main looper lets the receiver handle it.
        shadowOf(notifications).getNotification(helper.idOf(URL)).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The file is handed on as a content URI under the app's file provider authority, with its
        // cache path.
        assertEquals("content://com.cyvevia.fileprovider/cache/game.apk", opened.getData().toString());
        assertNull(shadowOf(notifications).getNotification(helper.idOf(URL)));
    }

    /** Dismissing it: the receiver clears it and opens nothing. */
    @Test
    public void dismissClearsWithoutOpening() throws Exception {
        shadowOf(notifications).getNotification(helper.idOf(URL)).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // A null next activity means the dismiss path started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(notifications).getNotification(helper.idOf(URL)));
    }
}
