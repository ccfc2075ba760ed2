/*
 * Stats settings: the default game level is 1, every string value is null, and debug is off.
 */
package app.resources4;

public final class StatsConfig {

    public static final int defaultGameLevel = 1;

    public static final String gameStart = null;

    public static final boolean debug = false;

    public static final String gameEnd = null;

    public static final String name = null;
}
