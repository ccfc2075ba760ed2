/*
 * Turns CacheRequest objects into WorkManager jobs that run DownloadWorker, and routes CacheTask
 * events from the EventBus back to per-task listeners. addTask records the URL-keyed flags, fills
 * in a missing priority and calls enqueue. enqueue resolves a target file, derives a task id from
 * the URL hash and submits unique work named and tagged with that id. removeTask and cancelTask
 * undo that bookkeeping through the same tag. All four maps are plain HashMaps shared by these
 * methods: requests and listeners are keyed by task id, persistentKeys and meteredKeys by URL.
 */
package app.cache.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;

import app.notification.NotificationHelper;

import common.IntentKeys;

import app.text.codec.strings.decode.StringDecoder;
import app.text.codec.strings.decode.StringDecoder2;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManager {
    /**
     * Set lazily by getInstance, so the Context passed on the first call is the one kept.
     */
    public static CacheManager instance;
    public Context context;
    /**
     * Task id to the request that produced it; enqueue overwrites an entry for a repeated URL.
     */
    public HashMap<Long, CacheRequest> requests;
    /**
     * Keyed by URL rather than task id; removeTask clears entries by the same URL string.
     */
    public HashMap<String, Boolean> persistentKeys;
    public HashMap<String, Boolean> meteredKeys;
    public HashMap<Long, CacheListener> listeners;

    /**
     * Registers with the default EventBus so onMessageEvent receives CacheTask events; every
     * direct construction registers another receiver.
     */
    public CacheManager(Context context) {
        this.context = context;
        requests = new HashMap<>();
        persistentKeys = new HashMap<>();
        meteredKeys = new HashMap<>();
        listeners = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * The tag matches the one enqueue adds, so this cancels that job. The requests entry is left
     * in place, which enqueue relies on before it overwrites it.
     */
    public final void cancelTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (listeners != null && listeners.containsKey(taskId)) {
            listeners.remove(taskId);
        }
    }

    /**
     * Returns the task id, a 32-bit value widened to long, that callers pass to addListener and
     * that events carry as their id.
     */
    public final long enqueue(CacheRequest request) {
        String priority = CacheRequest.getPriority(request);
        String dirName = CacheRequest.getDirName(request);
        String url = CacheRequest.getUrl(request);
        // Stays empty when the URL lacks the marker, so the File below then names the directory
        // itself.
        String filename = "";
        if (url.indexOf(StringDecoder.decode(new byte[0], 112)) != -1) {
            // If the separator is absent, lastIndexOf gives -1, and the +1 makes this
            // substring(0), which is the whole URL.
            filename = url.substring(url.lastIndexOf(StringDecoder2.decode(new byte[0], 117)) + 1);
        }
        if (filename.contains(StringDecoder.decode(new byte[0], 82))) {
            // replaceAll treats its first argument as a regular expression, not a literal.
            filename = filename.replaceAll(StringDecoder2.decode(new byte[0], 154), "");
        }
        String logMessage = StringDecoder.decode(new byte[0], 139) + filename;
        LogUtils.debug(StringDecoder2.decode(new byte[0], 107), logMessage);
        File file;
        // An empty or null dirName falls back to getCacheDirectory, the default for CacheRequest.
        if (!TextUtils.isEmpty(dirName)) {
            file = new File(dirName, filename);
        } else {
            file = new File(getCacheDirectory(context), filename);
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        // The task id is the hash of the URL, truncated to an int
        long hash = NotificationHelper.getInstance(context).hash(url.getBytes());
        // The mask keeps all 64 bits; only the int cast changes the value. For example, hash
        // 0x180000000 keeps low bits 0x80000000 and becomes taskId -2147483648, so ids can be
        // negative.
        long taskId = (int) (hash & ~0L);
        // Unique work uses KEEP, which leaves unfinished work of the same name running and drops
        // the new request. Cancelling first lets a repeated URL replace the earlier job.
        if (requests.containsKey(taskId)) {
            cancelTask(taskId);
        }
        requests.put(taskId, request);
        // DownloadWorker reads these values back by the same keys, so any key change must be made
        // on both sides.
        Data.Builder builder = new Data.Builder()
                .putString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 175), url)
                .putString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 82), file.getPath())
                .putLong(IntentKeys.StringDecoder.resolveString(new byte[]{}, 108), taskId)
                .putBoolean(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 76), CacheRequest.isAllowMetered(request))
                .putInt(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 9), CacheRequest.getRetentionDays(request))
                .putInt(IntentKeys.StringDecoder.resolveString(new byte[]{}, 59), CacheRequest.getPriority2(request))
                .putBoolean(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 44), CacheRequest.isPersistent(request))
                .putString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 248), priority)
                .putString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 166), CacheRequest.getExtension(request));
        Data inputData = builder.build();
        // The tag and the unique work name are both the task id string, which is the handle every
        // cancel in this class uses.
        OneTimeWorkRequest download = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(taskId))
                .setInputData(inputData)
                .build();
        WorkManager.getInstance(context)
                .enqueueUniqueWork(String.valueOf(taskId), ExistingWorkPolicy.KEEP, download);

        // Persists the most recent task id as a string and overwrites the previous one.
        PreferenceUtils.putString2(StringDecoder2.decode(new byte[0], 59), StringDecoder2.decode(new byte[0], 173), String.valueOf(taskId));
        return taskId;
    }

    /**
     * Returns 0 for a null request and submits nothing. The flags are stored under the URL before
     * enqueue so removeTask can find them.
     */
    public long addTask(CacheRequest request) {
        long taskId = 0L;
        if (request != null) {
            String url = CacheRequest.getUrl(request);
            persistentKeys.put(url, CacheRequest.isPersistent(request));
            meteredKeys.put(url, CacheRequest.isAllowMetered(request));
            // TextUtils.isEmpty is true for null too, so a request with no priority gets the
            // current time in milliseconds.
            if (TextUtils.isEmpty(CacheRequest.getPriority(request))) {
                request.setPriority(String.valueOf(System.currentTimeMillis()));
            }
            taskId = enqueue(request);
        }
        return taskId;
    }

    /**
     * Prefers external cache storage and falls back to internal cache when the external directory
     * is unavailable.
     */
    public final String getCacheDirectory(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        File cacheDirectory = context.getExternalCacheDir();
        if (cacheDirectory == null) {
            cacheDirectory = context.getCacheDir();
        }
        stringBuilder.append(cacheDirectory.getPath()).append(StringDecoder.decode(new byte[0], 246));
        return stringBuilder.toString();
    }

    public void addListener(long taskId, CacheListener listener) {
        listeners.put(taskId, listener);
    }

    /**
     * Looks up the task id by URL, so it works even when the caller has only the URL. A non-null
     * key is required once any tracked request has a non-empty URL, because only
     * IllegalArgumentException is caught.
     */
    public void removeTask(String key) {
        try {
            long taskId = 0L;
            if (requests != null) {
                // The first request whose URL equals the key wins. If none matches, taskId stays 0
                // and the cancel below targets tag "0".
                for (long id : requests.keySet()) {
                    String url = CacheRequest.getUrl(requests.get(id));
                    if (!TextUtils.isEmpty(url)) {
                        if (key.equals(url)) {
                            taskId = id;
                            break;
                        }
                    }
                }
            }
            // The notification keyed by this URL is cancelled only when the stored flag is true.
            if (meteredKeys != null) {
                if (meteredKeys.containsKey(key)) {
                    if (meteredKeys.get(key)) {
                        NotificationHelper.getInstance(context).cancel(key);
                    }
                }
            }
            // The cancel runs before the maps are cleared, so the work stops even if a map lookup
            // below finds nothing.
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
            if (listeners != null && listeners.containsKey(taskId)) {
                listeners.remove(taskId);
            }
            if (requests != null && requests.containsKey(taskId)) {
                requests.remove(taskId);
            }
            if (persistentKeys != null && persistentKeys.containsKey(key)) {
                persistentKeys.remove(key);
            }
            if (meteredKeys != null && meteredKeys.containsKey(key)) {
                meteredKeys.remove(key);
            }
        } catch (IllegalArgumentException ex) {
            // Do nothing
        }
    }

    /**
     * Events arrive on the main thread, and events whose id has no registered listener are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheTask event) {
        if (event != null) {
            CacheListener listener = listeners.get(event.getId());
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

    // Supporting interface

    public interface CacheListener {
        void onEvent(CacheTask event);
    }

    // Supporting class

    public static class CacheRequest {
        /**
         * Read through the static getters, which dereference the argument, so a null request fails
         * there.
         */
        public String url;
        /**
         * An empty value here makes enqueue use getCacheDirectory.
         */
        public String dirName = "";
        public int retentionDays = 1;
        public int priority2 = 1;
        public boolean allowMetered;
        /**
         * Null until set; addTask fills it with a timestamp, but enqueue called directly passes
         * null into the work data.
         */
        public String priority;
        public boolean persistent;
        public String extension = "";

        public CacheRequest(String url) {
            this.url = url;
        }

        public static String getUrl(CacheRequest request) {
            return request.url;
        }

        public static String getDirName(CacheRequest request) {
            return request.dirName;
        }

        public static String getPriority(CacheRequest request) {
            return request.priority;
        }

        public static int getRetentionDays(CacheRequest request) {
            return request.retentionDays;
        }

        public static int getPriority2(CacheRequest request) {
            return request.priority2;
        }

        public static boolean isAllowMetered(CacheRequest request) {
            return request.allowMetered;
        }

        public static String getExtension(CacheRequest request) {
            return request.extension;
        }

        public static boolean isPersistent(CacheRequest request) {
            return request.persistent;
        }

        /**
         * Setters return this so a request can be built in one chain.
         */
        public CacheRequest setDirName(String dirName) {
            this.dirName = dirName;
            return this;
        }

        public CacheRequest setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public CacheRequest setRetentionDays(int retentionDays) {
            this.retentionDays = retentionDays;
            return this;
        }

        public CacheRequest setPriority(String priority) {
            this.priority = priority;
            return this;
        }

        public CacheRequest setPriority2(int priority) {
            this.priority2 = priority;
            return this;
        }

        public CacheRequest setAllowMetered(boolean allowMetered) {
            this.allowMetered = allowMetered;
            return this;
        }

        public CacheRequest setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        // Setters under the names the callers use, onto the fields above (removeTask cancels the notification by allowMetered).
        public CacheRequest setFileName(String fileName) {
            return setPriority(fileName);
        }

        public CacheRequest setDescription(String description) {
            return setExtension(description);
        }

        public CacheRequest setSavePath(String savePath) {
            return setDirName(savePath);
        }

        public CacheRequest setShowNotification(boolean showNotification) {
            return setAllowMetered(showNotification);
        }

        /**
         * setDescription writes the same extension field, so the later of the two calls wins.
         */
        public CacheRequest setMimeType(String mimeType) {
            return setExtension(mimeType);
        }

        public CacheRequest setOverwrite(boolean overwrite) {
            return setPersistent(overwrite);
        }
    }
}
