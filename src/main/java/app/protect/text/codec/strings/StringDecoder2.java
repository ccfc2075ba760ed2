package app.protect.text.codec.strings;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringDecoder2 {
    public static String resolveString(byte[] data, int key) {
        return StringDecoder2.class.getName() + "_" + key;
    }
}
