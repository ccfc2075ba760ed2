package app.core.util.text.codec;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringDecoder2 {
    public static String decode(byte[] data, int key) {
        return StringDecoder2.class.getName() + "_" + key;
    }
}
