package app.log.format;

import app.asset.io.LogUtils;

import iI1ii1i.i11ii1;
import iI1ii1i.i1i11I11;
import iI1ii1i.i1ii1II;
import iI1ii1i.iIIiiiII;
import iI1ii1i.iiiIiI11;

import app.text.decode.StringDecoder;
import app.text.decode.StringDecoder2;

import java.io.IOException;

public class LogInterceptor implements iiiIiI11 {

    public static String TAG = "LogInterceptor";

    @Override
    public i1i11I11 intercept(iiiIiI11.iI1IIII_2 chain) throws IOException {
        i1ii1II request = chain.request();
        LogUtils.debugPlain(TAG, StringDecoder2.resolveString(new byte[]{}, 61) + request.iIII11II());
        long startTimestamp = System.currentTimeMillis();
        i1i11I11 response = chain.iI1IIII(chain.request());
        long endTimestamp = System.currentTimeMillis();

        iIIiiiII mediaType = response.ii1ii1i().iIi11Ii();
        String content = response.ii1ii1i().i1i11I11();

        LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 243));
        LogUtils.debugPlain(TAG, StringDecoder2.resolveString(new byte[]{}, 151));
        LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 69) + request.toString());
        LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 43) + content);

        // 响应体已被读取，用读取的内容重新构建响应体
        i1i11I11.ii11I1Ii_2 newBuilder = response.i1I1i1Ii();
        i11ii1 newBody = i11ii1.i1ii1II(mediaType, content);
        newBuilder.iI1I1I(newBody);

        // 返回新的响应对象
        return newBuilder.i111i1ii();
    }
}
