// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: an interceptor (Interceptor) and its chain.
package iI1ii1i;

import java.io.IOException;

public interface iiiIiI11 {
    i1i11I11 intercept(iI1IIII_2 chain) throws IOException;

    interface iI1IIII_2 {
        i1ii1II request();

        // proceed
        i1i11I11 iI1IIII(i1ii1II request) throws IOException;
    }
}
