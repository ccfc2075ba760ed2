/*
 * Turns text into digest strings in two formats. digestString hashes with one decoded algorithm
 * name and renders each byte as two entries of nibbleSymbols. digestHex hashes with another
 * decoded algorithm name and renders lowercase, zero-padded hex. Both hash String.getBytes(), so
 * the platform default charset applies.
 */
package app.asset.io;

import java.security.MessageDigest;

import app.text.StringDecoder;
import app.text.TextDecoder;

public final class DigestUtil {
    // Symbol for each 4-bit value, indexed 0..15.
    public static final String[] nibbleSymbols = {StringDecoder.decode(new byte[]{-17}, 223),
            StringDecoder.decode(new byte[]{-97}, 174),
            TextDecoder.decode(new byte[]{}, 57),
            TextDecoder.decode(new byte[]{}, 46),
            StringDecoder.decode(new byte[]{-26}, 210),
            TextDecoder.decode(new byte[]{}, 163),
            TextDecoder.decode(new byte[]{}, 65),
            StringDecoder.decode(new byte[]{-67}, 138),
            StringDecoder.decode(new byte[]{45}, 21),
            TextDecoder.decode(new byte[]{}, 159),
            TextDecoder.decode(new byte[]{}, 192),
            StringDecoder.decode(new byte[]{-63}, 163),
            StringDecoder.decode(new byte[]{-121}, 228),
            TextDecoder.decode(new byte[]{}, 117),
            TextDecoder.decode(new byte[]{}, 193),
            TextDecoder.decode(new byte[]{}, 243)};

    public static String encodeByte(byte b) {
        // Maps the signed byte to 0..255 before splitting it, e.g. -1 becomes 255, giving d1 = 15
        // and d2 = 15, so both symbols come from nibbleSymbols[15].
        int n = b;
        if (n < 0) {
            n += 256;
        }

        int d1 = n / 16;
        int d2 = n % 16;
        return nibbleSymbols[d1] + nibbleSymbols[d2];
    }

    public static String encodeBytes(byte[] byteArray) {
        StringBuffer resultSb = new StringBuffer();

        for(int i = 0; i < byteArray.length; ++i) {
            resultSb.append(encodeByte(byteArray[i]));
        }

        return resultSb.toString();
    }

    public static String digestString(String origin) {
        String resultString = null;

        // The copy is assigned before hashing, so if getInstance or digest throws, the input text
        // comes back unchanged. A null origin makes the copy itself throw, and null is returned.
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(TextDecoder.decode(new byte[]{}, 114));
            resultString = encodeBytes(md.digest(resultString.getBytes()));
        } catch (Exception ignore) {
        }

        return resultString;
    }

    public static String digestHex(String code) {
        try {
            byte[] strTemp = code.getBytes();
            MessageDigest mDigest = MessageDigest.getInstance(
                    TextDecoder.decode(new byte[]{82, 119, 77, 50, 10}, 10)
            );

            mDigest.update(strTemp);

            byte[] md = mDigest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                int val = b & 0xff;
                // Pads single-digit values so every byte yields two characters, e.g. 10 gives "0a"
                // rather than "a".
                if (val < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
