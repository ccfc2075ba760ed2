// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a response (Response).
package iI1ii1i;

import okhttp3.Response;

public class i1i11I11 {
    final Response response;

    i1i11I11(Response response) {
        this.response = response;
    }

    // code
    public int i111i1ii() {
        return response.code();
    }

    // message
    public String i1Ii1iI1() {
        return response.message();
    }

    // body
    public i11ii1 ii1ii1i() {
        return response.body() == null ? null : new i11ii1(response.body());
    }

    // newBuilder
    public ii11I1Ii_2 i1I1i1Ii() {
        return new ii11I1Ii_2(response.newBuilder());
    }

    public static class ii11I1Ii_2 {
        final Response.Builder builder;

        ii11I1Ii_2(Response.Builder builder) {
            this.builder = builder;
        }

        // body
        public ii11I1Ii_2 iI1I1I(i11ii1 body) {
            builder.body(body.body);
            return this;
        }

        // build
        public i1i11I11 i111i1ii() {
            return new i1i11I11(builder.build());
        }
    }
}
