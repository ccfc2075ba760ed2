package app.core.upgrade;

import android.text.TextUtils;

import app.ads.runtime.AdManager;
import app.asset.io.LogUtils;
import app.common.text.strings.codec.StringDecoder;
import app.common.text.strings.codec.StringDecoder2;
import app.core.base.ComponentFactory;
import app.log.format.HttpClient;

import iI1ii1i.i11i11;
import iI1ii1i.i1i11I11;
import iI1ii1i.i1ii1II;
import iI1ii1i.iIIiiiII;
import iI1ii1i.ii111ii1;

import java.net.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 上报服务
 */
public class ReportClient extends ComponentFactory {

    public CopyOnWriteArrayList<String> queue = new CopyOnWriteArrayList<String>();
    public ii111ii1 client = null;
    public boolean initialized = false;
    public String cachedChannel;

    public ReportClient() {
        new HttpClient();
        cachedChannel = "";
    }

    // 初始化
    public final void initClient() {
        if (initialized) return;
        initialized = true;
        client = new ii111ii1();
        ii111ii1.ii11I1Ii_2 builder = client.ii1ii11i();
        long timeout = 10;
        TimeUnit secondTime = TimeUnit.SECONDS;
        // 超时与代理设置
        builder.i1iiiiiI(timeout, secondTime);
        builder.ii1ii1i(timeout, secondTime);
        builder.i111i1ii(timeout, secondTime);
        builder.iIIiIIi1(Proxy.NO_PROXY);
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
            i11i11 body = i11i11.iiII1i1i(iIIiiiII.i1iiiiiI(StringDecoder2.resolveString(new byte[]{}, 131)), url.getBytes());
            String tag = StringDecoder.resolveString(new byte[]{}, 188);
            int tryCount = 3;
            while (tryCount > 0) {
                i1ii1II.ii11I1Ii_2 requestBuilder = new i1ii1II.ii11I1Ii_2();
                String channel = resolveChannel();
                requestBuilder.iIIIi1ii(channel);
                requestBuilder.i111i1ii(body);
                i1ii1II request = requestBuilder.I11II11();
                i1i11I11 response = client.IiiiIII(request).execute();
                int status = response.i111i1ii();
                response.i1Ii1iI1(); // 关闭stream
                String result = response.ii1ii1i().i1i11I11();
                String valueResult = StringDecoder2.resolveString(new byte[]{}, 63) + result;
                LogUtils.debugPlain(tag, valueResult);
                if (status == 200) break;
                --tryCount;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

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
                        String url = queue.remove(0);
                        send(url);
                    }
                } while (true);
            }
        }.start();
    }
}
