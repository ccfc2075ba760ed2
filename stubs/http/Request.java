// Stand-in for the HTTP client package http.* (not served; the shape of OkHttp 3): a thin replacement with the
// members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a request; the URL is parsed when the call runs, so a URL that is none fails there as an IOException.
package http;

import java.io.IOException;

import okhttp3.HttpUrl;

public class Request {
    final String url;

    Request(Builder builder) {
        this.url = builder.url;
    }

    okhttp3.Request toOkHttp() throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("not an http(s) URL: " + url);
        }
        return new okhttp3.Request.Builder().url(parsed).get().build();
    }

    public static class Builder {
        String url;

        public Builder get() {
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
