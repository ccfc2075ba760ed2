package ad.common.text;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringCipher {
    public static String decode(byte[] data, int key) {
        return StringCipher.class.getName() + "_" + key;
    }
}
