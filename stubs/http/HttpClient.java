// Stand-in for the HTTP client package http.* (not served; the shape of OkHttp 3): a thin replacement with the
// members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: the client.
package http;

import okhttp3.OkHttpClient;

public class HttpClient {
    final OkHttpClient client = new OkHttpClient();

    public Call newCall(Request request) {
        return new Call(client, request);
    }
}
