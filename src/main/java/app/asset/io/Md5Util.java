package app.asset.io;

/** Hex digests of strings, handed on to {@link DigestUtil}. */
public final class Md5Util {

    public static String md5(String text) {
        return DigestUtil.digestHex(text);
    }

    // Digest written with DigestUtil's own symbol table.
    public static String md5WithSalt(String text) {
        return DigestUtil.digestString(text);
    }
}
