/*
 * Wraps one OkHttpClient, built from a LogFormat's timeouts, to send GET and POST requests. Each
 * outcome comes back as an HttpResult holding the status code, message and body text. Every
 * request carries the headers from buildCommonBody: the config's extras plus one fixed header. The
 * synchronous methods syncGet and executeRequest block on the call. The async variants run the
 * matching synchronous method on TaskExecutor, then hand its result to the callback through
 * MainThreadRunner.runOnMainThread.
 */
package app.log.format;

import android.text.TextUtils;
import android.util.Log;

import app.asset.io.MainThreadRunner;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import app.task.TaskExecutor;

import app.text.decode.StringDecoder;
import app.text.decode.StringDecoder2;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpClient {

    /**
     * Built by configure and used for every request, so changed timeouts only take effect after
     * configure runs again.
     */
    public OkHttpClient client;
    /**
     * Supplies the timeouts to configure and the header extras to buildCommonBody. The extras are
     * read on every request, so header changes apply without rebuilding the client.
     */
    public LogFormat config;

    public HttpClient() {
        this.config = new LogFormat();
        configure();
    }

    /**
     * Timeouts are read in seconds, so a connectTimeout of 10 means ten seconds; the same holds
     * for read and write. Proxy.NO_PROXY makes every call connect directly, ignoring system proxy
     * settings.
     */
    public final void configure() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(this.config.connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(this.config.readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(this.config.writeTimeout, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        this.client = builder.build();
    }

    public LogFormat getConfig() {
        return config;
    }

    /**
     * Receives the HttpResult on the main-thread runner. A failed request still delivers a result
     * object, with only the fields set before the failure.
     */
    public interface ResponseCallback {
        void onResponse(HttpResult result);
    }

    /**
     * Keeps the given config object itself, so later changes to its extras show up in headers. Its
     * timeouts reach the client only through this configure call.
     */
    public HttpClient(LogFormat config) {
        super();
        this.config = config;
        configure();
    }

    /**
     * Appends each map entry as key, separator and value, with no encoding of keys or values. The
     * first entry is joined by a leading separator only when the URL does not already contain it.
     * Otherwise, and for every later entry, another joining string is used. A null map returns the
     * URL unchanged; an empty map returns a copy with nothing added. Entry order follows the map's
     * iteration order.
     */
    public static String buildUrl(String directUrl, Map<String, String> params) {
        if (params == null) {
            return directUrl;
        }

        StringBuilder urlBuilder = new StringBuilder(directUrl);
        boolean isFirstParam = true;

        for (Map.Entry<String, String> param : params.entrySet()) {
            if (isFirstParam) {
                String firstSeparator = StringDecoder2.resolveString(new byte[]{}, 209);
                // When the URL already holds this separator, the entry falls through to the
                // general join. isFirstParam then stays true, so the same check repeats for the
                // next entry.
                if (!directUrl.contains(firstSeparator)) {
                    urlBuilder.append(firstSeparator);
                    urlBuilder.append(param.getKey()).append(StringDecoder.resolveString(new byte[]{}, 62)).append(param.getValue());
                    isFirstParam = false;
                    continue;
                }
            }
            urlBuilder.append(StringDecoder2.resolveString(new byte[]{}, 182)).append(param.getKey()).append(StringDecoder.resolveString(new byte[]{}, 82)).append(param.getValue());
        }
        return urlBuilder.toString();
    }

    /**
     * Plain GET on the URL exactly as given; no query parameters are added.
     */
    public HttpResult get2(String remoteUrl) {
        return syncGet(remoteUrl, null);
    }

    /**
     * The request runs on a TaskExecutor thread, not the caller's. The callback is then posted
     * through MainThreadRunner and skipped when null.
     */
    public void runAsync(final String remoteUrl, final ResponseCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                HttpResult result = get2(remoteUrl);
                Runnable callbackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                };
                MainThreadRunner.runOnMainThread(callbackRunnable);
            }
        };
        TaskExecutor.getInstance().execute(r);
    }

    /**
     * Query parameters are merged into the URL first, then the call follows the runAsync path.
     */
    public void getAsync(String remoteUrl, Map<String, String> params, ResponseCallback callback) {
        runAsync(buildUrl(remoteUrl, params), callback);
    }

    /**
     * Uses the same thread handoff as runAsync, sending params as a form body through postForm.
     */
    public void postAsync(final String remoteUrl, final Map<String, String> params, final ResponseCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                HttpResult result = postForm(remoteUrl, params);
                Runnable callbackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                };
                MainThreadRunner.runOnMainThread(callbackRunnable);
            }
        };
        TaskExecutor.getInstance().execute(r);
    }

    /**
     * Blocks until the response body is fully read. If the call or the body read throws, the stack
     * trace is printed and the HttpResult is returned holding only the fields set before the
     * exception.
     */
    public HttpResult syncGet(String remoteUrl, Map<String, String> params) {
        Request.Builder reqBuilder = new Request.Builder();
        String url = buildUrl(remoteUrl, params);
        reqBuilder.headers(buildCommonBody());
        reqBuilder.get();
        HttpResult result = new HttpResult();
        try {
            reqBuilder.url(url);
            Request request = reqBuilder.build();
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            // string() reads the whole body into memory and closes it.
            result.setContent(response.body().string());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the request headers. Each config extra is added first, then the fixed header.
     * Headers.Builder.add keeps duplicates, so an extra sharing a name with another header is sent
     * alongside it rather than replacing it.
     */
    public Headers buildCommonBody() {
        Headers.Builder commonHeaders = new Headers.Builder();
        Set<String> keys = this.config.getExtras().keySet();
        for (String key : keys) {
            commonHeaders.add(key, this.config.getExtras().get(key));
        }
        commonHeaders.add(StringDecoder.resolveString(new byte[]{}, 92), StringDecoder2.resolveString(new byte[]{}, 219));
        return commonHeaders.build();
    }

    /**
     * A null map becomes an empty form. Entries with an empty or null key or value are dropped, so
     * {a=1, b=""} sends only a=1.
     */
    public HttpResult postForm(String remoteUrl, Map<String, String> params) {
        Map<String, String> formParams = params;
        if (formParams == null) {
            formParams = new HashMap<String, String>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        // 构建表单参数
        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }
        return executeRequest(remoteUrl, builder.build());
    }

    /**
     * Sends the string unchanged as the body under a fixed media type; its content is not checked
     * as JSON.
     */
    public HttpResult postJsonString(String remoteUrl, String jsonStr) {
        RequestBody requestBody =
                RequestBody.create(jsonStr, MediaType.parse(StringDecoder2.resolveString(new byte[]{}, 175)));
        return executeRequest(remoteUrl, requestBody);
    }

    /**
     * JSONObject serializes the map, so {k=v} becomes a one-member JSON object before
     * postJsonString sends it.
     */
    public HttpResult postJson(String remoteUrl, Map<String, String> params) {
        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();
        return postJsonString(remoteUrl, jsonString);
    }

    /**
     * Same as postJsonString but with a different fixed media type.
     */
    public HttpResult postRaw(String remoteUrl, String content) {
        RequestBody requestBody =
                RequestBody.create(content, MediaType.parse(StringDecoder.resolveString(new byte[]{}, 136)));
        return executeRequest(remoteUrl, requestBody);
    }

    /**
     * Encodes content with String.getBytes(), which uses the default charset, and sends the bytes
     * under their own media type.
     */
    public HttpResult postBytes(String remoteUrl, String content) {
        String mediaType = StringDecoder2.resolveString(new byte[]{}, 51);
        byte[] arrayBody = content.getBytes();
        RequestBody requestBody = RequestBody.create(arrayBody, MediaType.parse(mediaType));
        return executeRequest(remoteUrl, requestBody);
    }

    /**
     * Shared by all the POST variants. It logs the URL and the body's toString, then posts with
     * the common headers and blocks for the response. Failures are handled as in syncGet: the
     * stack trace is printed and a partly filled result is returned.
     */
    public final HttpResult executeRequest(String remoteUrl, RequestBody requestBody) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.resolveString(new byte[]{}, 236));
        logBuilder.append(remoteUrl);
        logBuilder.append(StringDecoder.resolveString(new byte[]{}, 208));
        logBuilder.append(requestBody.toString());

        Log.i(StringDecoder.resolveString(new byte[]{}, 138), logBuilder.toString());

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.url(remoteUrl);
        reqBuilder.headers(buildCommonBody());
        reqBuilder.post(requestBody);
        Request request = reqBuilder.build();
        HttpResult result = new HttpResult();

        try {
            Response response = this.client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setContent(response.body().string());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Runs postJson on a background thread and posts the result to the main thread.
     */
    public void postJsonAsync(final String remoteUrl, final Map<String, String> params, final ResponseCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                HttpResult result = postJson(remoteUrl, params);

                Runnable callbackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                };
                MainThreadRunner.runOnMainThread(callbackRunnable);
            }
        };
        TaskExecutor.getInstance().execute(r);
    }

    /**
     * Runs postJsonString on a background thread and posts the result to the main thread.
     */
    public void postJsonStringAsync(final String remoteUrl, final String jsonStr, final ResponseCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                HttpResult result = postJsonString(remoteUrl, jsonStr);

                Runnable callbackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                };
                MainThreadRunner.runOnMainThread(callbackRunnable);
            }
        };
        TaskExecutor.getInstance().execute(r);
    }

    /**
     * Runs postRaw on a background thread and posts the result to the main thread.
     */
    public void postRawAsync(final String remoteUrl, final String content, final ResponseCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                HttpResult result = postRaw(remoteUrl, content);

                Runnable callbackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                };
                MainThreadRunner.runOnMainThread(callbackRunnable);
            }
        };
        TaskExecutor.getInstance().execute(r);
    }

}
