/*
 * Holds three named int constants with fixed literal values.
 */
package app.bitmap.loader;

public final class DrawableIds {
    public static final int resourceIdOne = 2131165939;
    public static final int resourceIdThree = 2131165937;
    public static final int resourceIdTwo = 2131165936;
}
