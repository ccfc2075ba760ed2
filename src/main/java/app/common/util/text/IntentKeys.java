package app.common.util.text;

public final class IntentKeys {
    /** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
    public static final class StringDecoder {
        public static String resolveString(byte[] data, int key) {
            return StringDecoder.class.getName() + "_" + key;
        }
    }

    /** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
    public static final class StringDecoder2 {
        public static String resolveString(byte[] data, int key) {
            return StringDecoder2.class.getName() + "_" + key;
        }

        public static String decode(byte[] data, int key) {
            return StringDecoder2.class.getName() + "_" + key;
        }
    }

    /** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
    public static final class TextDecoder {
        public static String decode(byte[] data, int key) {
            return TextDecoder.class.getName() + "_" + key;
        }
    }
}
