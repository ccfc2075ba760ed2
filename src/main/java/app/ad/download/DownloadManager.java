/*
 * Downloads videos and APK files over HTTP and tracks each download in a static map keyed by its
 * URL, where every DownloadInfo holds a type (0 video, anything else APK), a state (-1 idle or
 * failed, 1 downloading, 2 downloaded, 3 installed) and the list of DownloadResult callbacks
 * attached to it. downLod is the entry point: it reads the record's state and then either attaches
 * the caller, reports the existing file, launches or installs the app, or starts a new transfer.
 * Video transfers run in an anonymous Runnable, and APK transfers run in DownloadTask, which
 * streams to a file named by the salted MD5 of the URL, reports progress through postProgress and
 * then hands the file to installApk. Results, progress and toasts are posted through one Handler,
 * so they run on the Looper of the thread that first called getInstance, and that thread must have
 * a Looper. AppForegroundMonitor watches the APK folder and resets installed records when their
 * file is deleted and the app can no longer be launched.
 */
package app.ad.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.asset.io.LogUtils;
import app.asset.io.Md5Util;
import app.bitmap.loader.PackageUtils;
import app.bitmap.loader.StyleIds;
import app.bitmap.loader.TaskExecutor;
import app.notification.NotificationHelper;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Singleton whose instance and both maps are static; the maps are created only in the private
 * constructor, which getInstance runs once.
 */
public class DownloadManager {
    /**
     * downLod and the download paths compare against the literals 0 and 1 rather than these
     * constants, so the numeric values must stay as they are.
     */
    public static final int TYPE_Video = 0;
    public static final int TYPE_Apk = 1;
    /**
     * Counts video transfers that have started (see nextInitId); startVideoDownload tries mkdirs
     * on the video folder only while this is still 0.
     */
    private static int initCount = 0;
    /**
     * Counts APK transfers that have started; this class only increments it, and DownloadTask
     * starts the folder observer only while it is 0.
     */
    private static int activeCount = 0;
    /**
     * Log tag passed to LogUtils and Log by every method and by DownloadTask through getTag.
     */
    private String tag = StringDecoder2.decode(new byte[]{}
            , 179);
    private static DownloadManager instance;
    /**
     * One record per download URL, so repeated downLod calls for the same URL share a single state
     * and callback list.
     */
    private static HashMap<String, DownloadInfo> downloadInfos;
    /**
     * At most one progress listener per key; setDownloadProgressListener replaces any earlier one
     * and postProgress looks it up by download URL.
     */
    private static HashMap<String, DownloadProgressListener> progressListeners;
    /**
     * Created lazily by the first DownloadTask that runs while activeCount is 0, and then reused.
     */
    private AppForegroundMonitor observer;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton;
     * only post is used on it, so handleMessage just defers to the superclass.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Runs once from getInstance; it replaces the static maps, so no records exist before the
     * first getInstance call.
     */
    private DownloadManager() {
        downloadInfos = new HashMap<>();
        progressListeners = new HashMap<>();
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls still build one instance;
     * the hostname verifier line after it runs on every call, not just the first.
     */
    public static DownloadManager getInstance() {
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager();
            }
        }
        SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory(); // 获取 HTTPS socket 工厂
        socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER); // 设置 域名验证
        return instance;
    }

    /**
     * Returns true as soon as downLod has registered the URL, whatever its state, including -1
     * after a failure or 3 after installation.
     */
    public boolean isDownloading(String url) {
        boolean res = false;
        final DownloadInfo info = findActiveInfo(url);
        if (info != null) {
            res = true;
        }
        return res;
    }

    /**
     * A null listener removes nothing; a non-null one is taken out of the record's callback list,
     * and the URL's progress listener is dropped as well, even if it was registered by someone
     * else.
     */
    public void removeListener(String url, DownloadResult listener) {
        if (listener != null) {
            DownloadInfo info = downloadInfos.get(url);
            if (info != null) {
                List<DownloadResult> resultList = info.getList();
                if (resultList != null) {
                    resultList.remove(listener);
                }
            }
            if (progressListeners.containsKey(url)) {
                progressListeners.remove(url);
            }
        }
    }

    /**
     * @param type 0:video 1:apk
     */
    public void downLod(Context context, String downloadUrl, int type, DownloadResult result) {

        // Dispatches on the existing record's state; for example, a second call while state is 1
        // only joins the running transfer, whereas state -1 starts it again.
        DownloadInfo info = downloadInfos.get(downloadUrl);
        if (info != null) {

            int state = info.getDownloadState();
            switch (state) {
                // Idle or failed record: the callback is appended without a duplicate check, so
                // retrying with the same object registers it twice; videos restart here and APKs
                // fall through to startDownload below.
                case -1:
                    if (result != null) {
                        info.getList().add(result);
                    }
                    if (info.getType() == 0) {
                        startVideoDownload(context, info);
                        return;
                    }
                    break;
                // Already downloading: no second transfer; the new callback joins the list and
                // immediately gets the last stored progress on the caller's thread.
                case 1:
                    if (result != null) {
                        info.getList().add(result);
                        result.onDownloading(info.getProgress());
                    }
                    return;
                // Downloaded: if the recorded file still exists, only the new callback is told of
                // success, synchronously; if the path is empty or the file is gone, the download
                // is repeated.
                case 2:
                    if (result != null) {
                        info.getList().add(result);
                    }
                    String path = info.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            if (result != null) {
                                result.onDownloadSuccess(path, result);
                            }

                            // For APKs the finished file is shown in the notification and then
                            // either the installed app is opened or the installer is started
                            // again.
                            if (info.getType() == 1) {
                                NotificationHelper.getInstance(context).onFileDownloaded(file, info.getDownloadUrl());
                                // An app that is already installed moves the record to state 3
                                // before launching, so later calls take the installed branch.
                                if (PackageUtils.isPackageInstalled(context, info.getPkgName())) {
                                    setAPKInstalled(context, info);
                                    launchApp(context, info);
                                } else {
                                    installApk(context, info, file);
                                }
                            }
                            return;
                        }
                    }
                    // The file is missing, so videos download again, while APKs leave the switch
                    // and reach startDownload.
                    if (info.getType() == 0) {// Video
                        startVideoDownload(context, info);
                        return;
                    }
                    break;
                // Installed: only the new callback is told through installed, if it is a
                // DownloadListener2, and launchApp moves the record back to 2 when the package has
                // no launch intent.
                case 3:
                    if (result != null) {
                        info.getList().add(result);
                    }
                    if (result instanceof DownloadListener2) {
                        DownloadListener2 result2 = (DownloadListener2) result;
                        result2.installed(info.getPkgName());
                    }
                    launchApp(context, info);
                    return;
                // Any other state value is ignored and the callback is not registered.
                default:
                    return;
            }
        } else {
            // New record starts in state -1 and is stored before any transfer begins, so a call
            // made during the transfer finds it; type 0 goes to the video path and every other
            // type value to the APK path.
            info = new DownloadInfo();
            info.setType(type);
            info.setDownloadState(-1);
            if (result != null) {
                info.getList().add(result);
            }
            info.setDownloadUrl(downloadUrl);
            downloadInfos.put(downloadUrl, info);
            if (type == 0) {// Video
                startVideoDownload(context, info);
                return;
            }
        }
        // Reached for new non-video records, for APK records in state -1, and for APK records in
        // state 2 whose file is missing.
        startDownload(context, info);

    }

    /**
     * Runs DownloadTask on the executor returned by TaskExecutor.initialize; with an empty URL
     * nothing is queued, the record is set to -1 and every callback is failed synchronously on the
     * caller's thread.
     */
    private void startDownload(Context context, DownloadInfo info) {
        if (!TextUtils.isEmpty(info.getDownloadUrl())) {
            final DownloadInfo downloadInfo = info;

            TaskExecutor.initialize(StringDecoder.resolveString(new byte[]{}
                    , 208)).
                    execute(new DownloadTask(this, context, downloadInfo));

        } else {
            info.setDownloadState(-1);
            List<DownloadResult> resultList = info.getList();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    DownloadResult result = resultList.get(i);
                    if (result != null) {
                        result.onDownloadFail(StringDecoder.resolveString(new byte[]{}
                                , 117));
                    }
                }
            }
        }
    }

    /**
     * Resets a video record to -1 so the next downLod retries it; the URL must already be
     * registered, because a missing record makes info null here.
     */
    public void setVideoDownloadFailed(String downloadUrl) {
        DownloadInfo info = downloadInfos.get(downloadUrl);
        info.setDownloadState(-1);
    }

    /**
     * Linear scan comparing each record's own URL field rather than the map key; it returns the
     * first match, or null when nothing matches, including on an empty map.
     */
    private DownloadInfo findActiveInfo(String downloadUrl) {
        DownloadInfo info = null;
        Set<String> keySet = downloadInfos.keySet();
        for (String url : keySet) {
            info = downloadInfos.get(url);
            if (info != null && !TextUtils.isEmpty(info.getDownloadUrl())
                    && info.getDownloadUrl().equals(downloadUrl)) {
                break;
            } else {
                info = null;
            }
        }
        return info;
    }

    /**
     * Video files go into a subfolder of the app's external Movies directory, or into the system
     * download cache when that directory is unavailable.
     */
    private void startVideoDownload(Context context, DownloadInfo info) {
        File f = null;
        if (context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) != null) {
            f = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath(),
                    StringDecoder2.decode(new byte[]{}, 55));
        } else {
            f = new File(Environment.getDownloadCacheDirectory().getAbsolutePath(),
                    StringDecoder2.decode(new byte[]{}, 40));
        }
        // Folder creation is tried only before the first video transfer has started, because
        // nextInitId raises initCount when a transfer begins.
        if (initCount == 0 && !f.exists()) {
            f.mkdirs();
        }
        // Hashing the URL gives the same file name on every call for one URL, which lets an
        // existing file count as a finished download.
        String fileName = Md5Util.md5WithSalt(info.getDownloadUrl());
        LogUtils.debugAlt(tag, StringDecoder2.decode(new byte[]{}
                , 173) + info.getDownloadUrl());
        LogUtils.debugAlt(tag, StringDecoder2.decode(new byte[]{}
                , 220) + fileName);
        final File target = new File(f.getAbsoluteFile(), fileName.trim() + StringDecoder2.decode(new byte[]{}
                , 139));
        // Only a missing file triggers network work; an existing one goes straight to the success
        // branch at the end.
        if (!target.exists()) {
            TaskExecutor.initialize(StringDecoder.resolveString(new byte[]{}, 193)).execute(new Runnable() {
                @Override
                public void run() {

                    InputStream is = null;
                    BufferedInputStream bis = null;
                    FileOutputStream fos = null;
                    int max = 8192;
                    // Counts this transfer; the returned value is discarded and only the side
                    // effect on initCount matters.
                    nextInitId();
                    // State 1 is set on the worker thread before connecting, so downLod calls made
                    // during the transfer take the downloading branch.
                    info.setDownloadState(1);
                    // The path is recorded before the body arrives; downLod's state-2 branch later
                    // checks that this file exists.
                    info.setPath(target.getAbsolutePath());

                    try {
                        URL url = new URL(info.getDownloadUrl());
                        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                        urlConn.setConnectTimeout(30000);// 30 SECONDS
                        // The read timeout limits each blocking read, not the whole transfer, so a
                        // slow but steady stream can run longer than this.
                        urlConn.setReadTimeout(900000);// 15 MINS
                        urlConn.setDoInput(true);
                        urlConn.setRequestMethod(StringDecoder.resolveString(new byte[]{}
                                , 207));
                        urlConn.setRequestProperty(StringDecoder2.decode(new byte[]{}
                                , 184), StringDecoder.resolveString(new byte[]{}
                                , 216));
                        urlConn.setAllowUserInteraction(true);

                        final int contentLength;
                        final int responseCode = urlConn.getResponseCode();
                        // Only HTTP 200 writes a file; any other code leaves no file behind and
                        // fails the callbacks with that code appended, for example 404.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            is = urlConn.getInputStream();
                            contentLength = urlConn.getContentLength();// in bytes
                            bis = new BufferedInputStream(is);

                            fos = new FileOutputStream(target);
                            int tmp = 0;
                            byte[] buffer = new byte[max];
                            // Copies the body in 8 KB chunks until read returns -1 at end of
                            // stream.
                            while ((tmp = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, tmp);
                            }

                            // Streams are closed here on success, and the finally block below
                            // closes them again.
                            fos.flush();
                            fos.close();
                            bis.close();
                            is.close();
                            // State 2 and the success callbacks are posted to the handler, so
                            // callers receive them on the handler thread rather than the worker.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    info.setDownloadState(2);
                                    List<DownloadResult> list = info.getList();
                                    if (list != null) {
                                        for (int i = 0; i < list.size(); i++) {
                                            DownloadResult result = list.get(i);
                                            if (result != null) {
                                                result.onDownloadSuccess(target.getAbsolutePath(), result);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // State -1 lets the next downLod retry; each callback gets the failure
                            // text followed by the response code.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    info.setDownloadState(-1);
                                    List<DownloadResult> list = info.getList();
                                    if (list != null) {
                                        for (int i = 0; i < list.size(); i++) {
                                            DownloadResult result = list.get(i);
                                            if (result != null) {
                                                result.onDownloadFail(StringDecoder.resolveString(new byte[]{}
                                                        , 131) + responseCode);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                        // Deleting the partial file keeps the next call from treating a truncated
                        // file as a finished download.
                        target.delete();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                info.setDownloadState(-1);
                                List<DownloadResult> list = info.getList();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        DownloadResult result = list.get(i);
                                        if (result != null && e != null) {
                                            result.onDownloadFail(StringDecoder.resolveString(new byte[]{}
                                                    , 200) + e.getMessage());
                                        }
                                    }
                                }
                            }
                        });

                    } finally {
                        // Closes whatever was opened, whether the copy succeeded, the response was
                        // not 200, or an exception ended the transfer.
                        try {
                            if (fos != null) {
                                fos.flush();
                                fos.close();
                            }
                            if (bis != null) {
                                bis.close();
                            }
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            // Existing file: no network, but the result is still posted so callbacks arrive
            // asynchronously on the handler thread, exactly as after a real transfer.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debugAlt(tag, StringDecoder.resolveString(new byte[]{}
                            , 59));
                    info.setDownloadState(2);
                    List<DownloadResult> list = info.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            DownloadResult result = list.get(i);
                            if (result != null) {
                                result.onDownloadSuccess(target.getAbsolutePath(), result);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the value before incrementing; the first call returns 0 and leaves initCount at 1.
     */
    public static int nextInitId() {
        return initCount++;
    }

    /**
     * Returns the value before incrementing; after the first APK transfer begins activeCount is 1,
     * so the observer setup in DownloadTask is skipped from then on.
     */
    public static int incrementActiveCount() {
        return activeCount++;
    }


    /**
     * These static accessors take the manager explicitly; DownloadTask and AppForegroundMonitor
     * reach the manager's private members through them.
     */
    public static Handler getHandler(DownloadManager manager) {
        return manager.handler;
    }
    /**
     * Looks up a record by its full download URL through findInfoByUrl.
     */
    public static DownloadInfo findInfo(DownloadManager manager, String url) {
        return manager.findInfoByUrl(url);
    }
    /**
     * Stores the observer on the manager and returns that same observer.
     */
    public static DownloadManager.AppForegroundMonitor setObserver(DownloadManager manager, DownloadManager.AppForegroundMonitor observer) {
        return manager.observer = observer;
    }
    public static void installApkFor(DownloadManager manager, Context context, DownloadInfo downloadInfo, File file) {
        manager.installApk(context, downloadInfo, file);
    }
    public static void showToastFor(DownloadManager manager, Context context, String string) {
        manager.showToast(context, string);
    }
    public static int getActiveCount() {
        return activeCount;
    }
    public static void postProgressFor(DownloadManager manager, String string, int n) {
        manager.postProgress(string, n);
    }
    public static void launchAppFor(DownloadManager manager, Context context, DownloadInfo downloadInfo) {
        manager.launchApp(context, downloadInfo);
    }
    public static String getTag(DownloadManager manager) {
        return manager.tag;
    }
    public static DownloadInfo findDownloadInfo(DownloadManager manager, String url) {
        return manager.findActiveInfo(url);
    }
    /**
     * Returns the live static map itself, so changes made through it affect postProgress directly.
     */
    public static HashMap getProgressListeners() {
        return progressListeners;
    }
    public static DownloadManager.AppForegroundMonitor getObserver(DownloadManager manager) {
        return manager.observer;
    }
    /**
     * Unlike findActiveInfo it does not check the record or its URL for null, so every stored
     * record must have a non-null URL before this is called.
     */
    private DownloadInfo findInfoByUrl(String url1) {
        for (String url : downloadInfos.keySet()) {
            DownloadInfo info = downloadInfos.get(url);
            if (info.getDownloadUrl().equals(url1)) {
                return info;
            }
        }
        return null;
    }


    /**
     * Inner class, so each task also holds a hidden reference to its enclosing manager besides the
     * explicit manager field; startDownload passes the singleton for both.
     */
    public class DownloadTask implements Runnable {
        //创建线程需要用到的对象保存起来
        public final DownloadManager manager;
        public final Context context;
        public final DownloadInfo info;

        public DownloadTask(DownloadManager manager, Context context, DownloadInfo info) {
            this.manager = manager;
            this.context = context;
            this.info = info;
        }

        @Override
        public void run() {
            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory(); // 获取 HTTPS socket 工厂
            socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER); // 设置 域名验证
            // APK files go into a subfolder of the external Downloads directory, or of the system
            // download cache when the external Movies directory is unavailable.
            File downloaFold;
            if (context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) != null) {
                downloaFold = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                        StringDecoder.resolveString(new byte[]{}
                                , 2));
            } else {
                downloaFold = new File(Environment.getDownloadCacheDirectory().getAbsolutePath(),
                        StringDecoder2.decode(new byte[]{}
                                , 249));
            }
            // Unlike the video path, the folder is recreated whenever it is missing.
            if (!downloaFold.exists()) {
                downloaFold.mkdirs();
            }
            // The observer is set up and started only while no APK transfer has begun, and it
            // keeps the context of the task that last started it.
            if (manager.getActiveCount() == 0) {
                if (manager.getObserver(manager) == null) {
                    manager.setObserver(manager, manager.new AppForegroundMonitor(downloaFold.getAbsolutePath()));
                }
                manager.getObserver(manager).setContext(context);
                manager.getObserver(manager).startWatching();
            }
            // Same naming scheme as videos but a different folder and suffix, so an existing file
            // for this URL short-circuits the network.
            String fileName = Md5Util.md5WithSalt(info.getDownloadUrl());
            LogUtils.debugAlt(manager.getTag(manager), StringDecoder.resolveString(new byte[]{}
                    , 140) + info.getDownloadUrl());
            LogUtils.debugAlt(manager.getTag(manager), StringDecoder.resolveString(new byte[]{}
                    , 196) + fileName);
            final File file = new File(downloaFold.getPath(), fileName.trim() + StringDecoder2.decode(new byte[]{}
                    , 172));
            boolean exists = file.exists();
            LogUtils.debugAlt(manager.getTag(manager), StringDecoder.resolveString(new byte[]{}
                    , 123) + exists + StringDecoder2.decode(new byte[]{}
                    , 10) + file.getPath());

            // Three outcomes: a missing file is downloaded, an existing readable package is
            // treated as finished, and any other existing file is deleted and reported as failed.
            if (!exists) {

                // State 1 and the target path are set before the toast, so downLod sees the
                // transfer as running from this point on.
                info.setDownloadState(1);
                info.setPath(file.getAbsolutePath());
                // 开始下载
                manager.showToastFor(manager, context, context.getResources().getString(StyleIds.styleId1));

                // Counted before connecting, so even a transfer that fails keeps later tasks from
                // restarting the observer.
                incrementActiveCount();
                try {
                    URL url = new URL(info.getDownloadUrl());
                    HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                    urlConn.setConnectTimeout(30000);// 30 SECONDS
                    urlConn.setReadTimeout(900000);// 15 MINS
                    urlConn.setDoInput(true);
                    urlConn.setRequestMethod(StringDecoder.resolveString(new byte[]{}
                            , 119));
                    urlConn.setRequestProperty(StringDecoder2.decode(new byte[]{}
                            , 95), StringDecoder.resolveString(new byte[]{}
                            , 200));
                    urlConn.setAllowUserInteraction(true);
                    int contentLength = 0;
                    int responseCode = urlConn.getResponseCode();

                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        FileOutputStream fos = new FileOutputStream(file);
                        InputStream is = urlConn.getInputStream();
                        contentLength = urlConn.getContentLength();// in bytes

                        // The notification is created on the handler thread before the body is
                        // read; later progress updates refer to it by download URL.
                        manager.getHandler(manager).post(new Runnable() {
                            @Override
                            public void run() {
                                NotificationHelper.getInstance(context).show(file.getName(),
                                        StringDecoder.resolveString(new byte[]{}
                                                , 253), info.getDownloadUrl(), 1, 1);
                            }
                        });

                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte[] buffer = new byte[8192];

                        int tmp = 0;
                        long downloadFileSize = 0;
                        // Next byte threshold; for example, with 1,000,000 bytes the step is
                        // 10,000, and after two 8,192-byte reads (16,384 bytes) progress becomes 1
                        // and the threshold moves to 20,000.
                        long totalProgressSize = contentLength / 100L;
                        int progress = 0;
                        // Progress 0 is sent before the first read so listeners see the transfer
                        // start.
                        manager.postProgressFor(manager, info.getDownloadUrl(), progress);

                        while ((tmp = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, tmp);
                            downloadFileSize += Math.abs(tmp);
                            // At most one update per chunk; when a large chunk crosses several
                            // thresholds, the threshold advances one step only, so the following
                            // chunks keep triggering updates until it catches up.
                            if (downloadFileSize >= totalProgressSize) {
                                totalProgressSize += contentLength / 100L;
                                progress = (int) (downloadFileSize * 100L / contentLength);
                                // Stored on the record so downLod's downloading branch can give
                                // late callers the current value.
                                info.setProgress(progress);
                                // A final copy is needed for the posted Runnable.
                                final int i = progress;
                                manager.getHandler(manager).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        NotificationHelper.getInstance(context).updateProgress(i, info.getDownloadUrl());
                                    }
                                });
                                manager.postProgressFor(manager, info.getDownloadUrl(), progress);
                            }
                        }

                        fos.flush();
                        bis.close();
                        is.close();
                        fos.close();

                        // Progress is only computed at threshold crossings, so the last chunk may
                        // not reach 100; the record is forced to 100 once the stream ends.
                        if (info.getProgress() != 100) {
                            info.setProgress(100);
                        }
                        // On the handler thread, the record becomes state 2, then the installer is
                        // started, which also fills in the app name and package name used later by
                        // launchApp and setAPKInstalled, and then the callbacks receive the path.
                        manager.getHandler(manager).post(new Runnable() {
                            @Override
                            public void run() {
                                info.setDownloadState(2);
                                NotificationHelper.getInstance(context).onFileDownloaded(file, info.getDownloadUrl());
                                manager.installApkFor(manager, context, info, file);
                                List<DownloadResult> list = info.getList();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        DownloadResult result = list.get(i);
                                        if (result != null) {
                                            result.onDownloadSuccess(file.getAbsolutePath(), result);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // For a non-200 response the state is reset inside the posted Runnable,
                        // and each callback gets the failure text followed by the code.
                        manager.getHandler(manager).post(new Runnable() {
                            @Override
                            public void run() {
                                info.setDownloadState(-1);
                                NotificationHelper.getInstance(context).updateTitle(StringDecoder2.decode(new byte[]{}
                                        , 101), info.getDownloadUrl());

                                List<DownloadResult> list = info.getList();
                                if (list != null) {
                                    for (DownloadResult result : list) {
                                        result.onDownloadFail(StringDecoder2.decode(new byte[]{}
                                                , 162) + responseCode);
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception sets state -1 immediately on the worker thread and reports a
                    // fixed failure text; a partial file may remain and is checked by the archive
                    // test on the next attempt.
                    Log.e(manager.getTag(manager), StringDecoder.resolveString(new byte[]{}
                            , 226) + e.getMessage());
                    info.setDownloadState(-1);
                    manager.getHandler(manager).post(new Runnable() {
                        @Override
                        public void run() {
                            NotificationHelper.getInstance(context).updateTitle(StringDecoder2.decode(new byte[]{}
                                    , 46), info.getDownloadUrl());
                            List<DownloadResult> list = info.getList();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    DownloadResult result = list.get(i);
                                    if (result != null) {
                                        result.onDownloadFail(StringDecoder2.decode(new byte[]{}
                                                , 228));
                                    }
                                }
                            }
                        }
                    });
                }

            } else if (PackageUtils.isPackageArchive(context, file.getPath())) {
                // An existing readable package counts as a finished download without network:
                // progress 100 and state 2, then either the installed app is opened or the
                // installer starts, then the callbacks receive the path.
                manager.getHandler(manager).post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debugAlt(manager.getTag(manager), StringDecoder2.decode(new byte[]{}
                                , 92));
                        info.setProgress(100);
                        info.setDownloadState(2);
                        NotificationHelper.getInstance(context).onFileDownloaded(file, info.getDownloadUrl());
                        if (PackageUtils.isPackageInstalled(context, info.getPkgName())) {
                            manager.setAPKInstalled(context, info);
                            manager.launchAppFor(manager, context, info);
                        } else {
                            manager.installApkFor(manager, context, info, file);
                        }
                        List<DownloadResult> list = info.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                DownloadResult result = list.get(i);
                                if (result != null) {
                                    result.onDownloadSuccess(file.getAbsolutePath(), result);
                                }
                            }
                        }
                    }
                });
            } else {
                // A leftover file that is not a readable package, for example a truncated one, is
                // removed and reported as a failure, so the next call downloads it again.
                file.delete();
                info.setDownloadState(-1);
                manager.getHandler(manager).post(new Runnable() {
                    @Override
                    public void run() {
                        List<DownloadResult> list = info.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                DownloadResult result = list.get(i);
                                if (result != null) {
                                    result.onDownloadFail(StringDecoder.resolveString(new byte[]{}
                                            , 64));
                                }
                            }
                        }
                    }
                });
            }
        }
    }



    /**
     * Called from worker threads; the actual delivery is posted to the handler, which looks the
     * record up again and notifies the URL's progress listener first and then every callback.
     */
    private void postProgress(String downloadUrl, int progress) {
        final String url = downloadUrl;
        final int i = progress;
        handler.post(new Runnable() {

            @Override
            public void run() {
                DownloadInfo info = findDownloadInfo(DownloadManager.this, url);
                if (info != null) {
                    LogUtils.debug(getTag(DownloadManager.this), StringDecoder2.decode(new byte[]{}
                            , 46) + i);
                    DownloadProgressListener progressListener = progressListeners.get(url);
                    if (progressListener != null) {
                        progressListener.onProgress(i);
                    }
                    List<DownloadResult> list = findDownloadInfo(DownloadManager.this, url).getList();
                    if (list != null) {
                        LogUtils.debug(getTag(DownloadManager.this), StringDecoder.resolveString(new byte[]{}
                                , 38) + list.size());
                        for (int index = 0; index < list.size(); index++) {
                            DownloadResult result = list.get(index);
                            if (result != null) {
                                result.onDownloading(i);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The toast is shown from the handler thread even when this is called from a worker thread.
     */
    private void showToast(Context context, String msg) {
        final String msgString = msg;
        handler.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(context, msgString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A missing file sets state -1, shows a toast and stops; otherwise the archive metadata names
     * the notification and records the package name before the installer intent is sent.
     */
    private void installApk(Context context, DownloadInfo info, File file) {
        if (!file.exists()) {
            info.setDownloadState(-1);
            showToast(context, StringDecoder.resolveString(new byte[]{}
                    , 81));
            return;
        }
        //获取PackageManager实例
        PackageManager pm = context.getPackageManager();
        //得到PackageInfo对象，封装了一些从apk安装包xml获取的一些信息，标记为1（PackageManager.GET_ACTIVITIES)
        PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        // An archive that cannot be parsed still goes to the installer, only without an app name,
        // package name or icon.
        if (null != packageInfo) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // 初始化：applicationInfo.sourceDir和applicationInfo.publicSourceDir为压缩包
            appInfo.sourceDir = file.getAbsolutePath();// 设置压缩包完整路径
            appInfo.publicSourceDir = file.getAbsolutePath();
            //获取apk应用名称
            String appName = pm.getApplicationLabel(appInfo).toString();
            //获取apk应用包名
            String pkg = appInfo.packageName;
            info.setAppName(appName);
            info.setPkgName(pkg);
            Drawable icon = appInfo.loadIcon(pm);
            BitmapDrawable iconBitmap = icon instanceof BitmapDrawable ? (BitmapDrawable) icon : null;
            NotificationHelper.getInstance(context).updateTitle(appName, info.getDownloadUrl());
            // The icon is applied only on API 23 and later, and only when it is a BitmapDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (iconBitmap != null) {
                    NotificationHelper.getInstance(context).updateIcon(iconBitmap.getBitmap(), info.getDownloadUrl());
                }
            }
        }
        // 通过Intent安装APK文件
        Intent i = null;
        Uri uri = null;
        String type = null;
        // From API 24 on, file URIs may not be passed to other apps, so a FileProvider content URI
        // with a read grant is used; its authority must match a provider declared with that name.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i = new Intent(StringDecoder2.decode(new byte[]{}
                    , 16));
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() +
                    StringDecoder.resolveString(new byte[]{}
                            , 16), file);
            type = StringDecoder.resolveString(new byte[]{}
                    , 78);
        } else {
            i = new Intent(StringDecoder2.decode(new byte[]{}
                    , 244));
            uri = Uri.fromFile(file);
            type = StringDecoder2.decode(new byte[]{}
                    , 66);
        }
        i.setDataAndType(uri, type);
        // addFlags keeps the read grant set earlier and adds NEW_TASK, which starting an activity
        // from a non-Activity context requires.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    /**
     * Does nothing when the package name is unknown or is the host app itself; a package without a
     * launch intent is treated as uninstalled.
     */
    private void launchApp(Context context, DownloadInfo info) {
        PackageManager packageManager = context.getPackageManager();
        if (TextUtils.isEmpty(info.getPkgName()) || info.getPkgName().equals(context.getPackageName())) {
            return;
        }
        Intent intent = packageManager.getLaunchIntentForPackage(info.getPkgName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            setAPKUninstalled(context, info);
        }
    }

    /**
     * Marks the record installed and tells only DownloadListener2 callbacks; the callback list
     * must not be null here, because there is no null check.
     */
    public void setAPKInstalled(Context context, DownloadInfo info) {
        info.setDownloadState(3);
        List<DownloadResult> list = info.getList();
        for (int i = 0; i < list.size(); i++) {
            DownloadResult result = list.get(i);
            if (result instanceof DownloadListener2) {
                DownloadListener2 result2 = (DownloadListener2) result;
                result2.installed(info.getPkgName());
            }
        }
        showToast(context, StringDecoder.resolveString(new byte[]{}
                , 86));
    }

    /**
     * Moves the record back to state 2, so the next downLod reuses the downloaded file when it
     * still exists, and tells DownloadListener2 callbacks.
     */
    public void setAPKUninstalled(Context context, DownloadInfo info) {
        info.setDownloadState(2);
        List<DownloadResult> list = info.getList();
        for (int i = 0; i < list.size(); i++) {
            DownloadResult result = list.get(i);
            if (result instanceof DownloadListener2) {
                DownloadListener2 result2 = (DownloadListener2) result;
                result2.uninstalled(info.getPkgName());
            }
        }
        showToast(context, StringDecoder2.decode(new byte[]{}
                , 228));
    }

    /**
     * The map exists from the constructor on, so the null check only matters before getInstance
     * has run; put replaces an earlier listener for the same key.
     */
    public void setDownloadProgressListener(String key, DownloadProgressListener listener) {
        if (progressListeners != null) {
            progressListeners.put(key, listener);
        }
    }

    public interface DownloadProgressListener {
        void onProgress(int progress);
    }

    /**
     * Callbacks usually arrive on the handler thread, but downLod's state-1 and state-2 replies
     * and the empty-URL failure in startDownload arrive on the caller's thread; onDownloadSuccess
     * passes the callback itself as its second argument.
     */
    public interface DownloadResult {
        void onDownloadSuccess(String path, DownloadResult result);

        void onDownloadFail(String msg);

        void onDownloading(int progress);

    }

    /**
     * Extends the result callbacks with install status; only this subtype receives installed and
     * uninstalled.
     */
    public interface DownloadListener2 extends DownloadResult {
        void installed(String pkg);

        void uninstalled(String pkg);
    }

    /**
     * Watches the APK download folder; it is an inner class, so it can reach the manager's records
     * and handler through the static accessors.
     */
    public class AppForegroundMonitor extends FileObserver {
        private Context context;

        /**
         * Used from the posted Runnable to get the context stored by setContext.
         */
        public static Context getContext(AppForegroundMonitor monitor) {
            return monitor.context;
        }

        /**
         * The path is the folder to watch; no events arrive until DownloadTask calls
         * startWatching.
         */
        public AppForegroundMonitor(String path) {
            super(path);
        }

        /**
         * Events arrive on the FileObserver's own thread, so the state reset happens there and
         * only the notification update is posted to the handler.
         */
        @Override
        public void onEvent(int event, final String path) {
            // The event is compared with ==, so it reacts only to plain delete events for names
            // ending in the APK suffix.
            if ((event == FileObserver.DELETE || event == FileObserver.DELETE_SELF)
                    && path != null && path.endsWith(StringDecoder2.decode(new byte[]{}
                    , 172))
            ) {
                final DownloadInfo info = findInfo(DownloadManager.this, path);
                // Resets only records in state 3 whose package has no launch intent, which
                // requires a context set earlier by DownloadTask.
                if (info != null && info.getDownloadState() == 3
                        && context != null && context.getPackageManager()
                        .getLaunchIntentForPackage(info.getPkgName()) == null) {
                    info.setDownloadState(-1);
                    getHandler(DownloadManager.this).post(new Runnable() {
                        @Override
                        public void run() {
                            NotificationHelper.getInstance(getContext(AppForegroundMonitor.this))
                                    .updateTitle(StringDecoder2.decode(new byte[]{}
                                    , 48), info.getDownloadUrl());
                        }
                    });
                }
            }
        }

        /**
         * DownloadTask calls this before every startWatching, so the most recent task's context
         * replaces any earlier one.
         */
        public void setContext(Context context) {
            this.context = context;
        }
    }
}
