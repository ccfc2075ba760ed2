package app.util.text.codec.impl;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringCodec {
    public static String decode(byte[] data, int key) {
        return StringCodec.class.getName() + "_" + key;
    }
}
