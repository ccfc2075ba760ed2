/*
 * Performs HTTP requests on a background executor and hands the body or an error to a
 * ResponseCallback. The single shared instance comes from getInstance, which also rebuilds the
 * static apiUrl by passing apiPath through DeviceInfoUtil.encryptData. requestData prefixes that
 * value to its argument, while fetchUrl uses its argument as the full address. Both methods first
 * check connectivity and fail synchronously on the caller's thread when none is found; otherwise
 * the outcome is posted through mainHandler, so those callbacks run on the thread whose looper the
 * handler is bound to.
 */
package app.ad.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.device.info.DeviceInfoUtil;

import app.bitmap.loader.TaskExecutor;
import app.asset.io.LogUtils;
import app.common.strings.IntentKeys;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiRequester {


    /**
     * Private so instances come only from getInstance, which also guarantees apiUrl has been set
     * before any instance method can read it.
     */
    private ApiRequester() {
    }

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static ApiRequester instance;

    private static String apiPath = "/apiNative/v3?value=";



    /**
     * Empty until getInstance runs, then overwritten on every call to it with the encrypted form
     * of apiPath.
     */
    private static String apiUrl = "";

    public static String getApiUrl() {
        return apiUrl;
    }

    public static String getLogTag(ApiRequester requester) {
        return requester.logTag;
    }

    /**
     * Returns true only when a context is given and the active network reports itself available; a
     * null context or no active network gives false, which makes both request methods fail at
     * once.
     */
    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(IntentKeys.StringDecoder.resolveString(new byte[]{}, 7));
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static Handler getMainHandler(ApiRequester requester) {
        return requester.mainHandler;
    }

    /**
     * One of the two methods is called per request: onFail for no network, a non-200 status or an
     * exception, onSuccess with the decoded body otherwise.
     */
    public interface ResponseCallback {
        void onSuccess(String response);

        void onFail(String error);
    }

    private String logTag = IntentKeys.StringDecoder.resolveString(new byte[]{}, 183);

    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the instance,
     * so posted results arrive on the thread that first called getInstance.
     */
    private Handler mainHandler = new Handler();

    /**
     * Each call recomputes apiUrl even when the instance already exists, and logs the resulting
     * address behind a fixed prefix.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        String content = apiPath;
        apiUrl = DeviceInfoUtil.encryptData(IntentKeys.StringDecoder.resolveString(new byte[]{}, 243), content);
        String realApiUrl = IntentKeys.StringDecoder.resolveString(new byte[]{}, 161) + apiUrl;
        LogUtils.debugPlain(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 185), realApiUrl);
        return instance;
    }


    /**
     * Requests url exactly as given, without the apiUrl prefix that requestData adds.
     */
    public void fetchUrl(final Context context, final String url, final ApiRequester.ResponseCallback callback) {
        // This failure is reported synchronously, before any background work starts.
        if (!isNetworkAvailable(context)) {
            callback.onFail(IntentKeys.StringDecoder.resolveString(new byte[]{}, 183));
            return;
        }

        Log.e(logTag, IntentKeys.StringDecoder.resolveString(new byte[]{}, 176) + url);

        // The network work runs on the executor obtained from TaskExecutor, so this method returns
        // immediately.
        TaskExecutor.initialize(IntentKeys.StringDecoder.resolveString(new byte[]{}, 231)).execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {

                    conn = (HttpURLConnection) new URL(url).openConnection();


                    conn.setRequestMethod(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 224));

                    // Waits up to 10 seconds to connect and 60 seconds between reads before
                    // throwing, which lands in the catch below and becomes onFail.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(60000);

                    conn.setDoInput(true);

                    conn.setUseCaches(false);

                    conn.connect();

                    int responseCode = conn.getResponseCode();

                    // Only status 200 counts as success; every other code, including other 2xx
                    // codes such as 204, goes to onFail without reading the body.
                    if (responseCode == 200) {

                        BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        // Copies the stream in chunks of up to 1024 bytes until read returns -1 at
                        // end of stream, so the whole body is held in memory.
                        byte[] buffer = new byte[1024];
                        int bytes;

                        while ((bytes = bis.read(buffer)) != -1) {

                            bos.write(buffer, 0, bytes);
                            bos.flush();
                        }
                        bos.close();

                        final String result = bos.toString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 73));

                        // 通过 Handler 回到其所在线程回调结果
                        getMainHandler(ApiRequester.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                                Log.w(getLogTag(ApiRequester.this), IntentKeys.StringDecoder.resolveString(new byte[]{}, 100) + result);
                            }
                        });
                    } else {
                        getMainHandler(ApiRequester.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(IntentKeys.StringDecoder.resolveString(new byte[]{}, 162));
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception from opening, connecting or reading, including a malformed
                    // url, becomes onFail with its message appended; that message may be null.
                    getMainHandler(ApiRequester.this).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 11) + e.getMessage());
                        }
                    });
                } finally {
                    // Runs on every path, so the connection is released whether the request
                    // succeeded, got another status or threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }


    /**
     * Appends url to apiUrl and requests the combined address; otherwise it follows the same
     * connectivity check, timeouts, status rule and callback delivery as fetchUrl.
     */
    public void requestData(final Context context, final String url, final ResponseCallback callback) {
        if (!isNetworkAvailable(context)) {
            callback.onFail(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 166));
            return;
        }
        TaskExecutor.initialize(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 216)).execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // A null url throws here and is reported through onFail.
                    int beforeEncrypt = url.length();

                    Log.i(getLogTag(ApiRequester.this), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 112) + url);

                    // The url is split at length / 2 only for logging: for a 9-character url, 9 /
                    // 2 = 4 gives a 4-character prefix and a 5-character suffix, while the request
                    // itself uses the unsplit url.
                    String groupPrefix = url.substring(0, beforeEncrypt / 2);

                    Log.i(getLogTag(ApiRequester.this), IntentKeys.StringDecoder.resolveString(new byte[]{}, 112) + groupPrefix);
                    String groupSuffix = url.substring(beforeEncrypt / 2, beforeEncrypt);
                    Log.i(getLogTag(ApiRequester.this), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 136) + groupSuffix);

                    String realApiUrl = getApiUrl() + url;
                    Log.i(getLogTag(ApiRequester.this), IntentKeys.StringDecoder.resolveString(new byte[]{}, 139) + realApiUrl);

                    conn = (HttpURLConnection) new URL(realApiUrl).openConnection();

                    conn.setRequestMethod(IntentKeys.StringDecoder.resolveString(new byte[]{}, 110));


                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(60000);

                    conn.setDoInput(true);

                    conn.setUseCaches(false);

                    conn.connect();

                    int responseCode = conn.getResponseCode();

                    if (responseCode == 200) {

                        BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        byte[] buffer = new byte[1024];
                        int bytes;

                        while ((bytes = bis.read(buffer)) != -1) {

                            bos.write(buffer, 0, bytes);
                            bos.flush();
                        }
                        bos.close();

                        final String result = bos.toString(IntentKeys.StringDecoder.resolveString(new byte[]{}, 54));

                        // 通过 Handler 回到其所在线程回调结果
                        getMainHandler(ApiRequester.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                                Log.w(getLogTag(ApiRequester.this), IntentKeys.StringDecoder2.resolveString(new byte[]{}, 97) + result);
                            }
                        });
                    } else {
                        getMainHandler(ApiRequester.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 250));
                            }
                        });
                    }
                } catch (Exception e) {
                    getMainHandler(ApiRequester.this).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(IntentKeys.StringDecoder.resolveString(new byte[]{}, 186) + e.getMessage());
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

}
