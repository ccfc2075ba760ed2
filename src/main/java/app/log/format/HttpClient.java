package app.log.format;

import android.text.TextUtils;
import android.util.Log;

import app.asset.io.MainThreadRunner;

import iI1ii1i.IiiiIII;
import iI1ii1i.i11i11;
import iI1ii1i.i1I1i1Ii;
import iI1ii1i.i1i11I11;
import iI1ii1i.i1ii1II;
import iI1ii1i.iIIiiiII;
import iI1ii1i.ii111ii1;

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

    public ii111ii1 client;
    public LogFormat config;

    public HttpClient() {
        this.config = new LogFormat();
        configure();
    }

    public final void configure() {
        ii111ii1.ii11I1Ii_2 builder = new ii111ii1.ii11I1Ii_2();
        builder.i1iiiiiI(this.config.lineWidth, TimeUnit.SECONDS);
        builder.ii1ii1i(this.config.lineHeight, TimeUnit.SECONDS);
        builder.i111i1ii(this.config.lineLength, TimeUnit.SECONDS);
        builder.iIIiIIi1(Proxy.NO_PROXY);
        this.client = builder.ii11I1Ii();
    }

    public LogFormat getConfig() {
        return config;
    }

    public interface ResponseCallback {
        void onResponse(HttpResult result);
    }

    public HttpClient(LogFormat config) {
        super();
        this.config = config;
        configure();
    }

    public static String buildUrl(String directUrl, Map<String, String> params) {
        if (params == null) {
            return directUrl;
        }

        StringBuilder urlBuilder = new StringBuilder(directUrl);
        boolean isFirstParam = true;

        for (Map.Entry<String, String> param : params.entrySet()) {
            if (isFirstParam) {
                String firstSeparator = StringDecoder2.resolveString(new byte[]{}, 209);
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

    public HttpResult get2(String remoteUrl) {
        return syncGet(remoteUrl, null);
    }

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

    public void getAsync(String remoteUrl, Map<String, String> params, ResponseCallback callback) {
        runAsync(buildUrl(remoteUrl, params), callback);
    }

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

    public HttpResult syncGet(String remoteUrl, Map<String, String> params) {
        i1ii1II.ii11I1Ii_2 reqBuilder = new i1ii1II.ii11I1Ii_2();
        String url = buildUrl(remoteUrl, params);
        reqBuilder.iIIIi1ii(url);
        reqBuilder.ii1ii1i(buildCommonBody());
        reqBuilder.II1III1();
        i1ii1II request = reqBuilder.I11II11();
        HttpResult result = new HttpResult();
        try {
            i1i11I11 response = client.IiiiIII(request).execute();
            result.setCode(response.i111i1ii());
            result.setMessage(response.i1Ii1iI1());
            result.setContent(response.ii1ii1i().i1i11I11());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public i1I1i1Ii buildCommonBody() {
        i1I1i1Ii.ii11I1Ii_2 commonHeaders = new i1I1i1Ii.ii11I1Ii_2();
        Set<String> keys = this.config.getExtras().keySet();
        for (String key : keys) {
            commonHeaders.ii11I1Ii(key, (String) this.config.getExtras().get(key));
        }
        commonHeaders.ii11I1Ii(StringDecoder.resolveString(new byte[]{}, 92), StringDecoder2.resolveString(new byte[]{}, 219));
        return commonHeaders.iiiII();
    }

    public HttpResult postForm(String remoteUrl, Map<String, String> params) {
        Map<String, String> formParams = params;
        if (formParams == null) {
            formParams = new HashMap<String, String>();
        }
        IiiiIII.ii11I1Ii_2 builder = new IiiiIII.ii11I1Ii_2();
        // 构建表单参数
        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.iI1IIII(key, value);
            }
        }
        return executeRequest(remoteUrl, builder.i1iiiiiI());
    }

    public HttpResult postJsonString(String remoteUrl, String jsonStr) {
        i11i11 requestBody =
                i11i11.i1iiiiiI(iIIiiiII.i1iiiiiI(StringDecoder2.resolveString(new byte[]{}, 175)), jsonStr);
        return executeRequest(remoteUrl, requestBody);
    }

    public HttpResult postJson(String remoteUrl, Map<String, String> params) {
        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();
        return postJsonString(remoteUrl, jsonString);
    }

    public HttpResult postRaw(String remoteUrl, String content) {
        i11i11 requestBody =
                i11i11.i1iiiiiI(iIIiiiII.i1iiiiiI(StringDecoder.resolveString(new byte[]{}, 136)), content);
        return executeRequest(remoteUrl, requestBody);
    }

    public HttpResult postBytes(String remoteUrl, String content) {
        String mediaType = StringDecoder2.resolveString(new byte[]{}, 51);
        byte[] arrayBody = content.getBytes();
        i11i11 requestBody = i11i11.iiII1i1i(iIIiiiII.i1iiiiiI(mediaType), arrayBody);
        return executeRequest(remoteUrl, requestBody);
    }

    public final HttpResult executeRequest(String remoteUrl, i11i11 requestBody) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.resolveString(new byte[]{}, 236));
        logBuilder.append(remoteUrl);
        logBuilder.append(StringDecoder.resolveString(new byte[]{}, 208));
        logBuilder.append(requestBody.toString());

        Log.i(StringDecoder.resolveString(new byte[]{}, 138), logBuilder.toString());

        i1ii1II.ii11I1Ii_2 reqBuilder = new i1ii1II.ii11I1Ii_2();
        reqBuilder.iIIIi1ii(remoteUrl);
        reqBuilder.ii1ii1i(buildCommonBody());
        reqBuilder.i111i1ii(requestBody);
        i1ii1II request = reqBuilder.I11II11();
        HttpResult result = new HttpResult();

        try {
            i1i11I11 response = this.client.IiiiIII(request).execute();
            result.setCode(response.i111i1ii());
            result.setMessage(response.i1Ii1iI1());
            result.setContent(response.ii1ii1i().i1i11I11());
        } catch (Exception exception) {
        }
        return result;
    }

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
