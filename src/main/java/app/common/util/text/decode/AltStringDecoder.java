package app.common.util.text.decode;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class AltStringDecoder {
    public static String decode(byte[] data, int key) {
        return AltStringDecoder.class.getName() + "_" + key;
    }
}
