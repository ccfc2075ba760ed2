package app.common.text.codec.decode;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class AltStringDecoder {
    public static String resolveString(byte[] data, int key) {
        return AltStringDecoder.class.getName() + "_" + key;
    }
}
