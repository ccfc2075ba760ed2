package app.common.text.codec.impl;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class RandomUtils {
    public static String decode(byte[] data, int key) {
        return RandomUtils.class.getName() + "_" + key;
    }
}
