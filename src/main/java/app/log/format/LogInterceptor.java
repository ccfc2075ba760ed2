/*
 * An OkHttp interceptor that logs the request URL before passing the request on. It then logs the
 * request and the full response body text. Finally it returns a copy of the response whose body is
 * rebuilt from that text.
 */
package app.log.format;

import app.asset.io.LogUtils;

import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.Interceptor;

import app.text.decode.StringDecoder;
import app.text.decode.StringDecoder2;

import java.io.IOException;

public class LogInterceptor implements Interceptor {

    /**
     * Log tag used for every line written by intercept.
     */
    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.debugPlain(TAG, StringDecoder2.resolveString(new byte[]{}, 61) + request.url());
        long startTimestamp = System.currentTimeMillis();
        // proceed is given chain.request() again, the same request logged above.
        Response response = chain.proceed(chain.request());
        long endTimestamp = System.currentTimeMillis();

        MediaType mediaType = response.body().contentType();
        // string() consumes and closes the original body. That is why the response must get a new
        // body before it is returned.
        String content = response.body().string();

        LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 243));
        LogUtils.debugPlain(TAG, StringDecoder2.resolveString(new byte[]{}, 151));
        LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 69) + request.toString());
        LogUtils.debugPlain(TAG, StringDecoder.resolveString(new byte[]{}, 43) + content);

        // 响应体已被读取，用读取的内容重新构建响应体
        Response.Builder newBuilder = response.newBuilder();
        // Reusing the original media type keeps the body's content type unchanged for callers.
        ResponseBody newBody = ResponseBody.create(content, mediaType);
        newBuilder.body(newBody);

        // 返回新的响应对象
        return newBuilder.build();
    }
}
