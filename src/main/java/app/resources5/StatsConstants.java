/*
 * Shared stats constants: both string values are null and debug is off.
 */
package app.resources5;

public final class StatsConstants {

    public static final String gameStart = null;

    public static final boolean debug = false;

    public static final String startTimes = null;
}
