package app.protect.text.codec.strings;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringDecoder {
    public static String decode(byte[] data, int key) {
        return StringDecoder.class.getName() + "_" + key;
    }
}
