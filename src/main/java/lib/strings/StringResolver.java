package lib.strings;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class StringResolver {
    public static String resolveString(byte[] data, int key) {
        return StringResolver.class.getName() + "_" + key;
    }
}
