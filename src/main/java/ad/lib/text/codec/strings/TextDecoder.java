package ad.lib.text.codec.strings;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class TextDecoder {
    public static String resolveString(byte[] data, int key) {
        return TextDecoder.class.getName() + "_" + key;
    }
}
