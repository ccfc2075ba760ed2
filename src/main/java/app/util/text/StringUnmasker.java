package app.util.text;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringUnmasker {
    public static String decode(byte[] data, int key) {
        return StringUnmasker.class.getName() + "_" + key;
    }
}
