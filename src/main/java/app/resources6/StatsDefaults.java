/*
 * Stats defaults: the default level is -1, every string value is null, and debug is off.
 */
package app.resources6;

public final class StatsDefaults {

    public static final int defaultLevel = -1;

    public static final String progressComplete = null;

    public static final boolean debug = false;

    public static final String score = null;

    public static final String name = null;
}
