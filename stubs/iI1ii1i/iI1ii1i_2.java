// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: the call-back of an enqueued call (Callback).
package iI1ii1i;

import java.io.IOException;

public interface iI1ii1i_2 {
    // response
    void iI1IIII(iiiII_2 call, i1i11I11 response) throws IOException;

    // failure
    void ii11I1Ii(iiiII_2 call, IOException e);
}
