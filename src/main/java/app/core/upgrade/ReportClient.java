/*
 * Queues strings and posts each one from a background worker to an address picked by
 * resolveChannel. obtain() fetches the instance from ComponentFactory and runs initClient, which
 * creates the OkHttp client and starts the worker thread once per object. enqueue only appends to
 * the shared queue, and the worker removes the head and hands it to send.
 */
package app.core.upgrade;

import android.text.TextUtils;

import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.common.text.strings.codec.StringDecoder;
import app.common.text.strings.codec.StringDecoder2;
import app.core.base.ComponentFactory;
import app.log.format.HttpClient;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 上报服务
 */
public class ReportClient extends ComponentFactory {

    /**
     * Copy-on-write list so callers can append while the worker removes from index 0; entries
     * leave in insertion order.
     */
    public CopyOnWriteArrayList<String> queue = new CopyOnWriteArrayList<String>();
    public OkHttpClient client = null;
    public boolean initialized = false;
    public String cachedChannel;

    public ReportClient() {
        new HttpClient();
        cachedChannel = "";
    }

    // 初始化
    public final void initClient() {
        if (initialized) return;
        // The flag is set first, so every later call through obtain() returns early and no second
        // worker thread starts.
        initialized = true;
        client = new OkHttpClient();
        OkHttpClient.Builder builder = client.newBuilder();
        long timeout = 10;
        TimeUnit secondTime = TimeUnit.SECONDS;
        // 超时与代理设置
        builder.connectTimeout(timeout, secondTime);
        builder.readTimeout(timeout, secondTime);
        builder.writeTimeout(timeout, secondTime);
        builder.proxy(Proxy.NO_PROXY);
        startWorker();
    }

    /**
     * 获取实例对象
     *
     * @return 实例
     */
    public static ReportClient obtain() {
        ReportClient obj = (ReportClient) ReportClient.getInstance(ReportClient.class);
        obj.initClient();
        return obj;
    }

    /**
     * 加入队列
     */
    public void enqueue(String url) {
        queue.add(url);
    }

    // 上报
    public final void send(String url) {
        try {
            // The queued string is sent as the request body, not as the target address; one body
            // is built and reused for every attempt.
            RequestBody body = RequestBody.create(url.getBytes(), MediaType.parse(StringDecoder2.resolveString(new byte[]{}, 131)));
            String tag = StringDecoder.resolveString(new byte[]{}, 188);
            // Up to three attempts: statuses 500, 500, 200 make three calls and stop; three 404s
            // make three calls and give up. Any exception jumps to the catch below and ends all
            // remaining attempts.
            int tryCount = 3;
            while (tryCount > 0) {
                Request.Builder requestBuilder = new Request.Builder();
                String channel = resolveChannel();
                requestBuilder.url(channel);
                requestBuilder.post(body);
                Request request = requestBuilder.build();
                Response response = client.newCall(request).execute();
                int status = response.code();
                response.message(); // 关闭stream
                String result = response.body().string();
                String valueResult = StringDecoder2.resolveString(new byte[]{}, 63) + result;
                LogUtils.debugPlain(tag, valueResult);
                if (status == 200) break;
                --tryCount;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns the cached address if set. Otherwise it reads one from AdManager prefs, but only
     * when another pref entry is non-empty, and falls back to a fixed string. The fallback is not
     * cached, so prefs are read again next time.
     */
    public final String resolveChannel() {
        // 优先使用缓存值, 为空时从配置读取
        if (TextUtils.isEmpty(cachedChannel)) {
            String pushClickInfo = StringDecoder.resolveString(new byte[]{}, 121);
            if (null != AdManager.shared().getPrefs() && !TextUtils.isEmpty(AdManager.shared().getPrefs().getString(pushClickInfo, ""))) {
                String pushClickInfo2 = StringDecoder2.resolveString(new byte[]{}, 26);
                cachedChannel = AdManager.shared().getPrefs().getString(pushClickInfo2, "");
            }
        }
        String elapsedTime = StringDecoder.resolveString(new byte[]{}, 50);
        if (TextUtils.isEmpty(cachedChannel)) {
            return elapsedTime;
        } else {
            return cachedChannel;
        }
    }

    /**
     * 启动线程
     */
    public void startWorker() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                do {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (queue.size() > 0) {
                        // Each pass sends at most one item and send blocks, so items are posted
                        // one at a time in queue order.
                        String url = queue.remove(0);
                        send(url);
                    }
                } while (true);
            }
        }.start();
    }
}
