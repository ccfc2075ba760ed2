package app.common.text.codec.strings;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class SecondaryStringDecoder {
    public static String decodeString(byte[] data, int key) {
        return SecondaryStringDecoder.class.getName() + "_" + key;
    }
}
