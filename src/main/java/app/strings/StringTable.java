package app.strings;

/**
 * Text constants; the default channel is unset in this build.
 */
public final class StringTable {
    public static final String text2 = null;
}
