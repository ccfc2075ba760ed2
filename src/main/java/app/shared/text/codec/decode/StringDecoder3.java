package app.shared.text.codec.decode;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringDecoder3 {
    public static String resolveString(byte[] data, int key) {
        return StringDecoder3.class.getName() + "_" + key;
    }
}
