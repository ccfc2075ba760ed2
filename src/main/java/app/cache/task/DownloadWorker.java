/*
 * Runs a file download as a WorkManager job whose result is a future completed from OkHttp
 * callbacks. startWork adapts runDownload, which reads the URL, target path, notification settings
 * and download id from the input data and passes performDownload a callback bound to the
 * completer. performDownload resumes from the length of any existing file and streams the response
 * into a RandomAccessFile. It reports each stage to the notification helper and as CacheTask
 * events on the default EventBus. The call, output file, offset and last reported progress sit in
 * fields shared by the request callback and onStopped, which cancels the call.
 */
package app.cache.task;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import common.IntentKeys.StringDecoder;
import common.IntentKeys.StringDecoder2;

import app.asset.io.FileOpener;
import app.asset.io.LogUtils;
import app.asset.io.PreferenceUtils;
import app.notification.NotificationHelper;

import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Call;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.greenrobot.eventbus.EventBus;

/**
 * 基于WorkManager的文件下载 Worker<br>
 * 支持断点续传 + 进度通知 + 下载完成后自动打开文件
 */
public class DownloadWorker extends ListenableWorker {
    /**
     * Byte position where writing starts: the existing file length before the request, set back to
     * 0 when the server answers 200 with the whole file.
     */
    public long offset;
    /**
     * Kept so onStopped can cancel the request; it stays null until performDownload creates the
     * call.
     */
    public Call call;
    public OkHttpClient client;
    /**
     * Opened either in the resume branch or in onResponse, and closed in the finally block after
     * streaming.
     */
    public RandomAccessFile outputFile;
    /**
     * Highest percentage reported so far; progress events and notification updates fire only when
     * a new value is greater, so each percentage is reported at most once per worker instance.
     */
    public int progress;

    public DownloadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        // The future completes only when runDownload's callback calls set or setException, so
        // WorkManager keeps the job running while OkHttp works asynchronously.
        return CallbackToFutureAdapter.getFuture(this::runDownload);
    }

    private Object runDownload(CallbackToFutureAdapter.Completer<Result> completer) {
        // Links the download outcome to WorkManager: a successful response marks the work
        // successful, and any IOException fails the future.
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                completer.set(Result.success());
            }

            @Override
            public void onFailure(Call call, IOException e) {
                completer.setException(e);
            }
        };
        Data inputData = getInputData();
        String url = inputData.getString(StringDecoder.resolveString(new byte[]{}, 175));
        String fileDir = inputData.getString(StringDecoder.resolveString(new byte[]{}, 82));
        // Missing input values take defaults: notifications off, notification id and progress 1,
        // download id -1, and auto-open on.
        boolean show_notification = inputData.getBoolean(StringDecoder2.resolveString(new byte[]{}, 76), false);
        int notification_id = inputData.getInt(StringDecoder2.resolveString(new byte[]{}, 9), 1);
        int notification_progress = inputData.getInt(StringDecoder.resolveString(new byte[]{}, 59), 1);

        long download_id = inputData.getLong(StringDecoder.resolveString(new byte[]{}, 108), -1);

        boolean is_open_file = inputData.getBoolean(StringDecoder2.resolveString(new byte[]{}, 44), true);

        String url_notify_title = inputData.getString(StringDecoder.resolveString(new byte[]{}, 248));
        String url_notify_desc = inputData.getString(StringDecoder.resolveString(new byte[]{}, 166));
        performDownload(url, fileDir, download_id, url_notify_title, url_notify_desc, show_notification, is_open_file, notification_id, notification_progress, callback);
        // CallbackToFutureAdapter uses the returned object only as a debug label; the real result
        // arrives through the completer.
        return callback;
    }

    /**
     * 执行文件下载 + 断点续传 + 进度回调
     *
     * @param url         下载链接
     * @param fileDir     文件路径
     * @param downloadId  下载链接ID
     * @param callback    下载回调
     */
    public void performDownload(String url, String fileDir, long downloadId, String url_notify_title,
                                String url_notify_desc, boolean show_notification, boolean is_open_file,
                                int notification_id, int notification_progress, Callback callback) {
        // The target path is built by appending a constant string to fileDir, so fileDir is joined
        // as text rather than used as a parent directory.
        File file = new File(fileDir + StringDecoder.resolveString(new byte[]{}, 149));
        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 125), StringDecoder2.resolveString(new byte[]{}, 16) + file.getPath());

        // 支持断点续传
        if (file.exists() && !file.isDirectory()) {
            try {
                outputFile = new RandomAccessFile(file, StringDecoder.resolveString(new byte[]{}, 131));
                // When resuming, the file's current length becomes the offset, so a 1000-byte
                // partial file makes the next write start at byte 1000.
                offset = outputFile.length();
            } catch (final FileNotFoundException e) {
                callback.onFailure(null, e);
            } catch (final IOException e) {
                callback.onFailure(null, e);
            }
        } else {
            // With no file, or a directory at that path, the download starts from byte 0.
            offset = 0;
        }

        LogUtils.debugAlt(StringDecoder2.resolveString(new byte[]{}, 94), StringDecoder2.resolveString(new byte[]{}, 177) + offset);
        client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The header value includes the offset so the server can send only the remaining bytes,
        // which it answers with 206.
        builder.header(StringDecoder.resolveString(new byte[]{}, 50), StringDecoder2.resolveString(new byte[]{}, 211) + offset + StringDecoder.resolveString(new byte[]{}, 158));
        Request request = builder.build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                // 控制台打印服务器返回状态码
                LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 162), StringDecoder.resolveString(new byte[]{}, 110) + response.code());

                // Both partial (206) and full (200) responses are streamed; any other code is
                // reported as a failure with the response message.
                if (response.code() == 206 || response.code() == 200) {
                    InputStream inputStream = null;
                    long total = 0;
                    long loadLength = 0;

                    // 一次读取大小
                    byte[] bytes = new byte[2048];
                    int length;
                    try {
                        // contentLength counts only the bytes in this response, so for a resumed
                        // download it is the remainder rather than the full file size.
                        loadLength = response.body().contentLength();
                        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 59), StringDecoder2.resolveString(new byte[]{}, 63) + loadLength);
                        // The first notification and a code-0 event go out before any bytes are
                        // read.
                        DownloadWorker.this.showNotification(show_notification, url_notify_title, url_notify_desc, notification_id, notification_progress, url);
                        DownloadWorker.this.postProgressEvent(new CacheTask(downloadId, 0, 0,
                                (int) (1.0f * loadLength / loadLength * 100)));
                        inputStream = response.body().byteStream();
                        // Opened here only when the resume branch did not already open the file.
                        if (outputFile == null) {
                            outputFile = new RandomAccessFile(file, StringDecoder2.resolveString(new byte[]{}, 188));
                        }
                        if (response.code() == 200) {
                            // 服务器不支持断点续传，返回的是整个文件：从头写
                            offset = 0;
                        }
                        // Example: offset 1000 and contentLength 3000 give total 4000; after 1000
                        // more bytes currentPosition is 2000 and progress is 50.
                        total = loadLength + offset;
                        long currentPosition = offset;
                        // Seeking to the offset writes new bytes after the existing partial data;
                        // after a 200 it rewrites from byte 0.
                        outputFile.seek(currentPosition);
                        while ((length = inputStream.read(bytes)) != -1) {
                            currentPosition = currentPosition + length;
                            outputFile.write(bytes, 0, length);
                            int progress = (int) (1.0f * currentPosition / total * 100);
                            if (progress > DownloadWorker.this.progress) {
                                DownloadWorker.this.progress = progress;
                                // The file pointer after the latest write is sent with the code-1
                                // event next to the percentage.
                                long position = outputFile.getFilePointer();
                                LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 199), StringDecoder.resolveString(new byte[]{}, 168) + progress);
                                LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 77), StringDecoder2.resolveString(new byte[]{}, 118) + position);

                                // 更新通知栏进度
                                DownloadWorker.this.showProgressNotification(progress, url, show_notification);
                                // 通知更新进度
                                DownloadWorker.this.postProgressEvent(new CacheTask(downloadId, 1,
                                        progress, position));
                            }
                        }
                        // Once the stream ends, these steps run in order: completion handling,
                        // then a code-2 event with the path, then the worker callback that marks
                        // success.
                        DownloadWorker.this.saveDownloadedFile(file.getPath(), url, show_notification, is_open_file);
                        DownloadWorker.this.postProgressEvent(new CacheTask(downloadId, 2,
                                file.getPath()));
                        callback.onResponse(call, response);
                    } catch (IOException e) {
                        // Read or write errors post a code-3 event with the id and message, then
                        // fail the future.
                        DownloadWorker.this.postProgressEvent(new CacheTask(downloadId, 3, (int) downloadId,
                                e.getMessage()));
                        callback.onFailure(call, e);
                    } finally {
                        // Both streams are closed whether the copy succeeded or failed; close
                        // errors are ignored so they cannot replace the result already sent.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputFile != null) {
                                outputFile.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                } else {
                    ResponseBody body = response.body();
                    if (body != null) {
                        LogUtils.debug(StringDecoder.resolveString(new byte[]{}, 2), StringDecoder2.resolveString(new byte[]{}, 6) + body.toString());
                    }
                    // Other status codes become an IOException with the HTTP reason phrase, so
                    // they take the same failure path as network errors.
                    IOException e = new IOException(response.message());
                    DownloadWorker.this.postProgressEvent(new CacheTask(downloadId, 3, (int) downloadId,
                            e.getMessage()));
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, including the IOException OkHttp reports after onStopped
                // cancels the call, post a code-3 event and fail the future.
                DownloadWorker.this.postProgressEvent(new CacheTask(downloadId, 3, (int) downloadId, e.getMessage()));
                callback.onFailure(call, e);
            }
        });
    }

    /**
     * 下载完成：保存路径 + 更新通知 + 自动打开文件
     *
     * @param filePath      文件本地路径
     * @param url           下载链接
     * @param showNotification 是否显示通知栏
     * @param autoOpen      是否自动打开文件
     */
    public final void saveDownloadedFile(String filePath, String url, boolean showNotification, boolean autoOpen) {
        File file = new File(filePath);
        // The completion notification appears only when notifications were requested, but the path
        // is always saved to preferences under the url.
        if (showNotification) {
            // 显示下载完成通知
            NotificationHelper.getInstance(getApplicationContext()).onFileDownloaded(file, url);
        }
        // 保存下载路径
        PreferenceUtils.putString2(StringDecoder.resolveString(new byte[]{}, 38), url, filePath);
        // 自动打开文件
        if (autoOpen) {
            // Opening is skipped unless autoOpen is set; runDownload defaults it to true.
            FileOpener.openFile(getApplicationContext(), file);
        }
    }

    /**
     * 刷新下载进度（通知栏）
     *
     * @param progress 当前进度
     * @param url      下载链接
     * @param show     是否显示
     */
    public final void showProgressNotification(int progress, String url, boolean show) {
        // Updates the progress notification for this url; does nothing when notifications are off.
        if (show) {
            NotificationHelper.getInstance(getApplicationContext()).updateProgress(progress, url);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        LogUtils.debug(StringDecoder2.resolveString(new byte[]{}, 127), StringDecoder2.resolveString(new byte[]{}, 169));
        // Cancelling the stored call makes OkHttp call onFailure, so a stopped job also ends
        // through the normal failure path.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 显示下载通知
     *
     * @param show                 是否显示
     * @param title                标题
     * @param desc                 描述
     * @param notificationId       通知ID
     * @param notificationProgress 通知进度
     * @param url                  下载链接
     */
    public final void showNotification(boolean show, String title, String desc, int notificationId,
                                       int notificationProgress, String url) {
        // Passes the title, description, url, id and progress value to the helper only when show
        // is true.
        if (show) {
            NotificationHelper.getInstance(getApplicationContext()).show(title, desc, url, notificationId, notificationProgress);
        }
    }

    /**
     * 发送进度事件
     *
     * @param downloadInfo 进度信息
     */
    public void postProgressEvent(CacheTask downloadInfo) {
        // Events go to the default EventBus, so any subscriber for CacheTask receives every stage
        // of every download and must filter by id.
        EventBus.getDefault().post(downloadInfo);
    }
}
