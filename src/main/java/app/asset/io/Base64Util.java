/*
 * Encodes text to UTF-8 bytes before passing it to Base642, and reads the decoded bytes back as
 * UTF-8.
 */
package app.asset.io;

import java.nio.charset.StandardCharsets;

import app.ad.download.Base642;

/** Base64 of text, through {@link Base642}. */
public final class Base64Util {

    public static String encode(String text) {
        return Base642.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String base64) {
        return new String(Base642.decode(base64), StandardCharsets.UTF_8);
    }
}
