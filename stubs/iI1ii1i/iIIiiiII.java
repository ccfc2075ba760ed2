// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a media type (MediaType); a string that is none gives null, as OkHttp's parse does.
package iI1ii1i;

import okhttp3.MediaType;

public class iIIiiiII {
    final MediaType mediaType;

    iIIiiiII(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    // parse
    public static iIIiiiII i1iiiiiI(String value) {
        MediaType parsed = value == null ? null : MediaType.parse(value);
        return parsed == null ? null : new iIIiiiII(parsed);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
