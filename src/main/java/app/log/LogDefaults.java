/*
 * Constant logging defaults: null tag, null format, and logging switched off.
 */
package app.log;

public final class LogDefaults {

    public static final String TAG = null;

    public static final boolean ENABLED = false;

    public static final String FORMAT = null;
}
