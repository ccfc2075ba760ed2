/*
 * Wraps one OkHttpClient, built with timeouts from a LogFormat and with proxies turned off, behind
 * a lazily created shared instance, and offers blocking and queued GET and POST calls on it. Each
 * request path builds a Request, runs it on client, and copies the status code, the reason message
 * and either the body text or the body bytes into a fresh HttpResult. Blocking calls return that
 * result, and any field not reached before an exception keeps HttpResult's default. Queued calls
 * hand the result to a HttpClient.ResponseCallback on an OkHttp dispatcher thread and use
 * FAILURE_CODE when the call fails. Queued requests carry a string tag, so cancel can later stop
 * them.
 */
package app.log.format;

import android.text.TextUtils;

import app.asset.io.LogUtils;

import app.lib.support.text.IntentKeys.StringDecoder;
import app.lib.support.text.IntentKeys.StringDecoder2;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.FormBody;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class HttpClientManager {
    /**
     * Code the queued methods store when OkHttp reports a failure, so callbacks can tell it apart
     * from any HTTP status, which is never negative.
     */
    public static int FAILURE_CODE = -1;
	/**
	 * Built once in the constructor and used by every request method, so all calls share its
	 * dispatcher, connection pool and timeouts.
	 */
	public OkHttpClient client;
    
    /**
     * Set on the first getInstance call; it is read without the lock and written only while the
     * lock is held.
     */
    public static HttpClientManager instance;
    
	/**
	 * Guards creation of instance so that concurrent first calls build only one manager.
	 */
	public static ReentrantLock lock = new ReentrantLock();
    
    public static String TAG = "HttpClientManager";
    
    /**
     * Holds the connect, read and write timeouts, which are applied in seconds when the client is
     * built.
     */
    public LogFormat config;

    public HttpClientManager() {
        try {
        	// Timeouts are read from the config before build(), so changing config afterwards has
        	// no effect on the client.
        	config = new LogFormat();
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

            okHttpBuilder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(config.readTimeout, TimeUnit.SECONDS);
            okHttpBuilder.writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
            // 禁用代理
            okHttpBuilder.proxy(Proxy.NO_PROXY);
            // Proxy.NO_PROXY makes requests go direct even when the system has a proxy configured.
            client = okHttpBuilder.build();
        } catch (Exception e) {}
    }

    /** 获得单例对象 */
    public static HttpClientManager getInstance() {
        // Fast path: once instance is set, it is returned without taking the lock.
        if (instance == null) {
			lock.lock();
            // Checked again under the lock, because another thread may have created the instance
            // between the first check and acquiring the lock.
            if (instance == null) {
                instance = new HttpClientManager();
            }
			lock.unlock();
        }
        return instance;
    }

    /**
     * GET请求，同步，如果在主线程要另起线程，否则报错，不传递任何参数，需要参数的话调用另一个方法
     * @param url url
     */
    public HttpResult get(String url) {
    	 // Null params make buildUrl return url unchanged; the response is read as bytes into
    	 // body, not as text into content.
    	 return getWithParams(url, null);
    }
    
    /**
     * GET请求，同步，如果在主线程要另起线程，否则报错
     * @param url url
     * @param params 请求参数列表
     * @return HttpResult
     */
    public HttpResult getWithParams(String url, Map<String, String> params) {
        Request.Builder requestBuilder = new Request.Builder();
        url = buildUrl(url, params);
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();
        HttpResult result = new HttpResult();
        try {
            // execute() blocks the calling thread until the response arrives.
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            // bytes() reads the whole body into memory; content keeps its empty default.
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            // A failure leaves the fields set so far, so a caller sees code 500 and a null body if
            // execute itself threw.
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * POST JSON请求，同步，如果在主线程要另起线程，否则报错
     * @param url   url
     * @param json  请求数据JSON字符串
     * @return  HttpResult
     */
    public HttpResult postJson(String url, String json) {
        // RequestBody.create with a String encodes it using the charset named by the media type,
        // or UTF-8 if the type names none.
        return postBody(url, RequestBody.create(json, MediaType.parse(StringDecoder2.decode(new byte[] {}, 207))));
    }

    /**
     * POST JSON请求，异步调用，回调方法处于异步线程，需要自行更新UI
     *
     * @param url      url
     * @param json     请求数据JSON
     * @param callback 请求回调
     */
    public void postJsonAsync(String url, String json, final HttpClient.ResponseCallback callback, String tag) {
        // Same body as postJson, but queued; the result reaches callback on an OkHttp thread.
        postBodyAsync(url, RequestBody.create(json, MediaType.parse(StringDecoder2.decode(new byte[] {}, 165))), callback, tag);
    }

    /**
     * POST Text请求，同步，不能在主线程调用，否则报错
     *
     * @param url  Post请求地址
     * @param text 请求数据字符串
     */
    public HttpResult postText(String url, String text) {
        return postBody(url, RequestBody.create(text, MediaType.parse(StringDecoder2.decode(new byte[] {}, 49))));
    }

    /**
     * POST Text请求，异步调用，回调方法处于异步线程，需要自行更新UI
     *
     * @param url      Post请求地址
     * @param text     请求字符串
     * @param callback 请求回调
     */
    public void postTextAsync(String url, String text, final HttpClient.ResponseCallback callback, String tag) {
        postBodyAsync(url, RequestBody.create(text, MediaType.parse(StringDecoder2.decode(new byte[] {}, 127))), callback, tag);
    }

    /**
     * POST byte[]请求，同步访问，不能在主线程调用，否则报错
     *
     * @param url    Post请求地址
     * @param byteAr 请求数据
     */
    public HttpResult postBytes(String url, byte[] byteAr) {
        // The bytes are sent as given, with no charset conversion.
        return postBody(url, RequestBody.create(byteAr, MediaType.parse(StringDecoder2.decode(new byte[] {}, 13))));
    }

    /**
     * GET获取请求，同步方式访问，不能在主线程调用，否则报错
     * @param url 请求地址
     * @return  HttpResult
     */
    public HttpResult getText(String url) {
        // Same as executeGet with no query parameters; unlike get, the body is read as text into
        // content.
        return executeGet(url, null);
    }

    /**
     * Form表单POST请求，同步方式访问，不能在主线程调用，否则报错
     * @param url Post请求地址
     * @param map 请求数据
     */
    public HttpResult postForm(String url, Map<String, String> map) {
        // A null map becomes empty, which gives a form body with no fields.
        if (null == map) {
            map = new HashMap<>();
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are dropped, e.g. {a=1, b=""} posts only
            // a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBodyBuilder.add(key, value);
            }
        }
        return postBody(url, formBodyBuilder.build());
    }

    /**
     * 构造url请求路径，在原有url到基础上，拼接上参数列表
     *
     * @param url    url
     * @param params 参数
     * @return url
     */
    public final String buildUrl(String url, Map<String, String> params) {
        // Null params return url unchanged; an empty map returns an equal string, because the loop
        // never runs.
        if (params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only the first entry can get the separator resolved with 20, and only when url lacks
            // the string resolved with 190; every later entry gets the one resolved with 173, in
            // the map's iteration order.
            if (isFirst && !url.contains(StringDecoder.resolveString(new byte[] {}, 190))) {
                isFirst = false;
                sb.append(StringDecoder.resolveString(new byte[] {}, 20)).append(entry.getKey()).append(StringDecoder2.decode(new byte[] {}, 61)).append(entry.getValue());
                continue;
            }
            sb.append(StringDecoder.resolveString(new byte[] {}, 173)).append(entry.getKey()).append(StringDecoder.resolveString(new byte[] {}, 77)).append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * POST请求，同步访问，不能在主线程调用，否则报错
     *
     * @param url  Post请求地址
     * @param body 请求数据
     */
    public final HttpResult postBody(String url, RequestBody body) {
        // Logs the url and body.toString() before sending.
        LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[] {}, 94) + url + StringDecoder.resolveString(new byte[] {}, 180) + body.toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        HttpResult result = new HttpResult();
        try {
            // Blocks until the response arrives; string() reads the whole body as text.
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setContent(response.body().string());
        } catch (Exception e) {
            // Only the exception message is logged; on a connection failure the caller gets code
            // 500 and empty content.
            LogUtils.debugPlain(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 异步POST请求
     *
     * @param url  Post请求url
     * @param body 请求实体
     * @param tag  请求标签，和请求run绑定，如果在请求未结束关闭，可以使用同一个tag来取消请求
     */
    public final void postBodyAsync(String url, RequestBody body, final HttpClient.ResponseCallback callback, String tag) {
        LogUtils.debugAlt(TAG, StringDecoder2.decode(new byte[] {}, 67) + url + StringDecoder.resolveString(new byte[] {}, 221) + body.toString());
        // Exceptions while building or enqueuing, such as an invalid url rejected by
        // Request.Builder, are ignored, and the callback is then never called.
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(body);
            // The tag lets cancel find this call among the dispatcher's queued and running calls.
            requestBuilder.tag(tag);
            Request request = requestBuilder.build();
            // One result per request, captured by the callback and filled on the dispatcher
            // thread.
            final HttpResult result = new HttpResult();
            //noinspection NullableProblems
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.debugAlt(HttpClientManager.getTag(), StringDecoder2.decode(new byte[] {}, 200) + response.toString());
                    // With no callback, the response is only logged.
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        // If string() throws, the IOException leaves onResponse before callback is
                        // invoked.
                        result.setContent(response.body().string());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onFailure(Call call, IOException exception) {
                    LogUtils.debugAlt(HttpClientManager.getTag(), StringDecoder2.decode(new byte[] {}, 156) + exception.toString());
                    if (callback != null) {
                        // Network errors and calls stopped by cancel both arrive here; content
                        // stays empty.
                        result.setCode(FAILURE_CODE);
                        result.setMessage(exception.getMessage());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * 根据tag取消请求。
     */
    public void cancel(String tag) {
        // A null or empty tag does nothing.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Both lists are scanned because an enqueued call may not have started yet; equals matches
        // by string value, so every call sharing the tag is cancelled.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[] {}, 249) + tag);
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                LogUtils.debugAlt(TAG, StringDecoder.resolveString(new byte[] {}, 215) + tag);
            }
        }
    }

    /**
     * GET请求，异步调用，回调方法处于异步线程，需要自行更新UI
     *
     * @param url      url
     * @param params   请求参数列表
     * @param callback 请求回调
     */
    public void getAsync(String url, Map<String, String> params, final HttpClient.ResponseCallback callback, String tag) {
        try {
            // buildUrl runs inside the try block, so its exceptions are printed as well and the
            // callback is skipped.
            url = buildUrl(url, params);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.tag(tag);
            requestBuilder.get();
            Request request = requestBuilder.build();
            final HttpResult result = new HttpResult();
            //noinspection NullableProblems
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.debugAlt(HttpClientManager.getTag(), StringDecoder.resolveString(new byte[] {}, 49) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setContent(response.body().string());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onFailure(Call call, IOException exception) {
                    LogUtils.debugAlt(HttpClientManager.getTag(), StringDecoder.resolveString(new byte[] {}, 154) + exception.toString());
                    if (callback != null) {
                        result.setCode(FAILURE_CODE);
                        result.setMessage(exception.getMessage());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET获取文本信息，同步方式访问，不能在主线程调用，否则报错
     * @param url 请求地址
     * @param map 请求参数列表
     * @return  HttpResult
     */
    public HttpResult executeGet(String url, Map<String, String> map) {
        Request.Builder requestBuilder = new Request.Builder();
        // Query parameters are added by buildUrl; a null map leaves url as given.
        requestBuilder.url(buildUrl(url, map));
        requestBuilder.get();
        Request request = requestBuilder.build();
        HttpResult result = new HttpResult();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            // The body is read as text into content, unlike getWithParams, which fills body.
            result.setContent(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * GET请求，异步访问，响应内容以byte[]返回
     * @param url       请求地址
     * @param params    请求参数
     * @param callback  请求回调
     * @param tag       请求tag
     */
    public void getAsyncMapped(String url, Map<String, String> params, final HttpClient.ResponseCallback callback, String tag) {
        try {
            url = buildUrl(url, params);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.tag(tag);
            requestBuilder.get();
            Request request = requestBuilder.build();
            final HttpResult result = new HttpResult();
            //noinspection NullableProblems
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.debugAlt(HttpClientManager.getTag(), StringDecoder.resolveString(new byte[] {}, 154) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        // The response is delivered as bytes in body, so content stays empty,
                        // unlike getAsync.
                        result.setBody(response.body().bytes());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onFailure(Call call, IOException exception) {
                    // Failures carry FAILURE_CODE and a null body.
                    LogUtils.debugAlt(HttpClientManager.getTag(), StringDecoder2.decode(new byte[] {}, 127) + exception.toString());
                    if (callback != null) {
                        result.setCode(FAILURE_CODE);
                        result.setMessage(exception.getMessage());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Gives the anonymous callbacks the static log tag.
	 */
	public static String getTag() {
		return TAG;
	}
}
