// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a response body (ResponseBody).
package iI1ii1i;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class i11ii1 {
    final ResponseBody body;

    i11ii1(ResponseBody body) {
        this.body = body;
    }

    // create
    public static i11ii1 i1ii1II(iIIiiiII mediaType, String content) {
        return new i11ii1(ResponseBody.create(content, mediaType == null ? null : mediaType.mediaType));
    }

    // contentLength
    public long iI1I1i() {
        return body.contentLength();
    }

    // byteStream
    public InputStream iiii1ii() {
        return body.byteStream();
    }

    // string
    public String i1i11I11() throws IOException {
        return body.string();
    }

    // bytes
    public byte[] iIIiiiII() throws IOException {
        return body.bytes();
    }

    // contentType
    public iIIiiiII iIi11Ii() {
        return body.contentType() == null ? null : new iIIiiiII(body.contentType());
    }
}
