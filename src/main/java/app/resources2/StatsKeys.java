/*
 * Shared stats constants: both string values are null and debug is off.
 */
package app.resources2;

public final class StatsKeys {

    public static final String gameStart = null;

    public static final boolean debug = false;

    public static final String startTimes = null;
}
