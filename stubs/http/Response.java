// Stand-in for the HTTP client package http.* (not served; the shape of OkHttp 3): a thin replacement with the
// members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a response and its body.
package http;

import java.io.IOException;

public class Response {
    final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public Body body() {
        return new Body(response.body());
    }

    public static class Body {
        final okhttp3.ResponseBody body;

        Body(okhttp3.ResponseBody body) {
            this.body = body;
        }

        public byte[] bytes() throws IOException {
            return body.bytes();
        }
    }
}
