/*
 * Hashes a string's default-charset bytes with a MessageDigest whose algorithm name is decoded at
 * run time, and returns the digest as lowercase hex, or an empty string when that algorithm is
 * unavailable.
 */
package app.bitmap.loader;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.text.codec.common.strings.StringDecoder;
import app.text.codec.common.strings.StringDecoder2;

public class HashUtils {

    /**
     * HexDigest传进来的字符串
     */
    public static String digestToHex(String urlStr) {
        // Null or empty input throws IllegalArgumentException instead of being hashed.
        if (TextUtils.isEmpty(urlStr)) {
            throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, 24));
        }
        String all = "";
        MessageDigest digest;
        StringBuffer buffer = new StringBuffer();
        try {
            digest = MessageDigest.getInstance(StringDecoder.resolveString(new byte[]{}, 247));
            // 哈希数据的长度是固定的 ，不同的加密算法有不同的加密长度这个是固定的，
            // 就是把任意长度的字节数组通过哈希算法转化成指定长度的一个字节数组
            digest.update(urlStr.getBytes());
            byte[] result = digest.digest();

            for (int i = 0; i < result.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255, so -1 gives "ff"; values
                // below 16, such as 0x0A giving "a", get a decoded prefix first.
                all = (result[i] & 0xFF) < 16 ? StringDecoder2.decode(new byte[]{}, 33) + Integer.toHexString(0xFF & result[i]) : Integer.toHexString(0xFF & result[i]);
                buffer.append(all);
            }
        } catch (NoSuchAlgorithmException e1) {
            return "";
        }
        return buffer.toString();
    }
}
