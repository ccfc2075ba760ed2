// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a request body (RequestBody).
package iI1ii1i;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class i11i11 {
    final RequestBody body;

    i11i11(RequestBody body) {
        this.body = body;
    }

    static MediaType of(iIIiiiII mediaType) {
        return mediaType == null ? null : mediaType.mediaType;
    }

    // create from text
    public static i11i11 i1iiiiiI(iIIiiiII mediaType, String content) {
        return new i11i11(RequestBody.create(content, of(mediaType)));
    }

    // create from bytes
    public static i11i11 iiII1i1i(iIIiiiII mediaType, byte[] content) {
        return new i11i11(RequestBody.create(content, of(mediaType)));
    }
}
