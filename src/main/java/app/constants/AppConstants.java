/*
 * Constant holder with two null string keys and debugging switched off.
 */
package app.constants;

public final class AppConstants {
    public static final String keyName = null;
    public static final boolean debugEnabled = false;
    public static final String defaultKey = null;
}
