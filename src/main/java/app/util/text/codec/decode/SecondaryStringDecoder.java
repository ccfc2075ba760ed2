package app.util.text.codec.decode;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class SecondaryStringDecoder {
    public static String resolveString(byte[] data, int key) {
        return SecondaryStringDecoder.class.getName() + "_" + key;
    }
}
