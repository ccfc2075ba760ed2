package app.constants;

/**
 * Final class with no members.
 */
public final class Utils {
}
