// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a form body (FormBody).
package iI1ii1i;

import okhttp3.FormBody;

public class IiiiIII extends i11i11 {

    IiiiIII(FormBody body) {
        super(body);
    }

    public static class ii11I1Ii_2 {
        final FormBody.Builder builder = new FormBody.Builder();

        // add
        public ii11I1Ii_2 iI1IIII(String name, String value) {
            builder.add(name, value);
            return this;
        }

        // build
        public IiiiIII i1iiiiiI() {
            return new IiiiIII(builder.build());
        }
    }
}
