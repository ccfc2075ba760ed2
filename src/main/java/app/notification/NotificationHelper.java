package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixranix.FileActionReceiver;

import app.base.core.text.strings.StringDecoder;
import app.base.core.text.strings.StringDecoder2;

import java.io.File;
import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * Download notifications (under the id the caller gives, keyed by url): a progress notification while the file loads, then a
 * finished one whose tap opens the file and whose dismissal clears it, both through {@link FileActionReceiver}
 * (the intent carries the url, the open flag and the notification id under the keys the receiver reads).
 */
public class NotificationHelper {
    public static NotificationHelper instance;
    public Context context;
    public NotificationManager manager;
    public final HashMap<String, NotificationCompat.Builder> builders = new HashMap<>();
    public final HashMap<String, Integer> ids = new HashMap<>();
    public final HashMap<String, File> files = new HashMap<>();

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(this.context.getPackageName(),
                    this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /** Id of a download (and of its notification): CRC32 of the url bytes. */
    public long hash(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** The notification id of a download: the one it was shown under, else its url's hash. */
    public final synchronized int idOf(String url) {
        Integer id = ids.get(url);
        return id != null ? id : (int) hash(url.getBytes());
    }

    /** Shows the progress notification of the download of url under the notification id given. */
    public synchronized void show(String title, String desc, String url, int id, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(desc)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, progress, false);
        builders.put(url, builder);
        ids.put(url, id);
        manager.notify(id, builder.build());
    }

    public synchronized void updateProgress(int progress, String url) {
        NotificationCompat.Builder builder = builders.get(url);
        if (builder != null) {
            manager.notify(idOf(url), builder.setProgress(100, progress, false).build());
        }
    }

    public synchronized void updateTitle(String title, String url) {
        NotificationCompat.Builder builder = builders.get(url);
        if (builder != null) {
            manager.notify(idOf(url), builder.setContentTitle(title).build());
        }
    }

    public synchronized void updateIcon(Bitmap icon, String url) {
        NotificationCompat.Builder builder = builders.get(url);
        if (builder != null) {
            manager.notify(idOf(url), builder.setLargeIcon(icon).build());
        }
    }

    /** The download of url ended in file: the notification turns into "done", tap opens, swipe clears. */
    public synchronized void onFileDownloaded(File file, String url) {
        files.put(url, file);
        NotificationCompat.Builder builder = builders.get(url);
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, context.getPackageName()).setContentTitle(file.getName());
            builders.put(url, builder);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText(file.getName())
                .setOngoing(false)
                .setAutoCancel(true)
                .setProgress(0, 0, false)
                .setContentIntent(actionIntent(url, 1))
                .setDeleteIntent(actionIntent(url, 0));
        manager.notify(idOf(url), builder.build());
    }

    public final PendingIntent actionIntent(String url, int openFlag) {
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(StringDecoder2.decode(new byte[]{}, 222));
        intent.putExtra(StringDecoder2.decode(new byte[]{}, 13), url);
        intent.putExtra(StringDecoder2.decode(new byte[]{}, 82), openFlag);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 69), idOf(url));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, (int) hash(url.getBytes()) * 2 + openFlag, intent, flags);
    }

    public synchronized File getFile(String url) {
        return url == null ? null : files.get(url);
    }

    public synchronized void cancel(String url) {
        manager.cancel(idOf(url));
        builders.remove(url);
        ids.remove(url);
    }

    public void cancelById(int id) {
        manager.cancel(id);
    }
}
