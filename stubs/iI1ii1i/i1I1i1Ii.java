// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: request headers (Headers).
package iI1ii1i;

import okhttp3.Headers;

public class i1I1i1Ii {
    final Headers headers;

    i1I1i1Ii(Headers headers) {
        this.headers = headers;
    }

    public static class ii11I1Ii_2 {
        final Headers.Builder builder = new Headers.Builder();

        // add
        public ii11I1Ii_2 ii11I1Ii(String name, String value) {
            builder.add(name, value);
            return this;
        }

        // build
        public i1I1i1Ii iiiII() {
            return new i1I1i1Ii(builder.build());
        }
    }
}
