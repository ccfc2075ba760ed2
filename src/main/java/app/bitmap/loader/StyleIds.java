package app.bitmap.loader;

/**
 * A class that provides the identifiers for the styles of this
 * package.
 */
public final class StyleIds {

    public final static int styleId1 = 0x7f0e013f;

}
