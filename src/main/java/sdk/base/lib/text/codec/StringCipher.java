package sdk.base.lib.text.codec;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringCipher {
    public static String resolveString(byte[] data, int key) {
        return StringCipher.class.getName() + "_" + key;
    }
}
