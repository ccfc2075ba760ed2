/*
 * Constant log settings: null tag, null format, and logging disabled.
 */
package app.resources7;

public final class LogConfig {

    public static final String TAG = null;

    public static final boolean ENABLED = false;

    public static final String FORMAT = null;
}
