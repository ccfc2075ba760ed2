package ad.support.text.codec.strings;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class TextDecoder {
    public static String decode(byte[] data, int key) {
        return TextDecoder.class.getName() + "_" + key;
    }
}
