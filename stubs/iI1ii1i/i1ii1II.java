// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a request (Request). The URL is kept as given and parsed when the call runs, so a URL that is
// none fails there as an IOException, like a network failure.
package iI1ii1i;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class i1ii1II {
    final String url;
    final i1I1i1Ii headers;
    final String method;
    final i11i11 body;
    final Object tag;

    i1ii1II(ii11I1Ii_2 b) {
        url = b.url;
        headers = b.headers;
        method = b.body == null ? "GET" : "POST";
        body = b.body;
        tag = b.tag;
    }

    // url
    public String iIII11II() {
        return url;
    }

    // tag
    public Object i111i1ii() {
        return tag;
    }

    Request toOkHttp() throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("not an http(s) URL: " + url);
        }
        Request.Builder builder = new Request.Builder().url(parsed).tag(i1ii1II.class, this);
        if (headers != null) {
            builder.headers(headers.headers);
        }
        builder.method(method, body == null ? null : body.body);
        return builder.build();
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + "}";
    }

    public static class ii11I1Ii_2 {
        String url;
        i1I1i1Ii headers;
        okhttp3.Headers.Builder extra = new okhttp3.Headers.Builder();
        i11i11 body;
        Object tag;

        // url
        public ii11I1Ii_2 iIIIi1ii(String url) {
            this.url = url;
            return this;
        }

        // header
        public ii11I1Ii_2 iIIiIIi1(String name, String value) {
            extra.set(name, value);
            return this;
        }

        // headers
        public ii11I1Ii_2 ii1ii1i(i1I1i1Ii headers) {
            this.headers = headers;
            return this;
        }

        // get
        public ii11I1Ii_2 II1III1() {
            this.body = null;
            return this;
        }

        // post
        public ii11I1Ii_2 i111i1ii(i11i11 body) {
            this.body = body;
            return this;
        }

        // tag
        public ii11I1Ii_2 ii11Ii11(Object tag) {
            this.tag = tag;
            return this;
        }

        // build
        public i1ii1II I11II11() {
            okhttp3.Headers.Builder all = headers == null ? new okhttp3.Headers.Builder() : headers.headers.newBuilder();
            all.addAll(extra.build());
            headers = new i1I1i1Ii(all.build());
            return new i1ii1II(this);
        }
    }
}
