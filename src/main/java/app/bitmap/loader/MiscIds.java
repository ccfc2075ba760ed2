/*
 * Holds a single named int constant with a fixed literal value.
 */
package app.bitmap.loader;

public final class MiscIds {
    public static final int resourceId = 2131689472;
}
