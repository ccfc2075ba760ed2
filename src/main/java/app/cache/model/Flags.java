/*
 * Holds one compile-time constant, ENABLED, which is fixed at true.
 */
package app.cache.model;

public class Flags {

    public static final boolean ENABLED = true;

}
