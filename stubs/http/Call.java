// Stand-in for the HTTP client package http.* (not served; the shape of OkHttp 3): a thin replacement with the
// members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a call; the call-back runs on OkHttp's thread.
package http;

import java.io.IOException;

import okhttp3.OkHttpClient;

public class Call {
    final OkHttpClient client;
    final Request request;

    Call(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public void enqueue(final ResponseCallback callback) {
        final okhttp3.Request okRequest;
        try {
            okRequest = request.toOkHttp();
        } catch (IOException e) {
            new Thread(() -> callback.onFailure(Call.this, e)).start();
            return;
        }
        client.newCall(okRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }
}
