/*
 * Holds three fixed int resource ids as compile-time constants.
 */
package app.resource.id;

public final class ResourceIds {
    public static final int firstId = 2131230957;
    public static final int secondId = 2131230955;
    public static final int thirdId = 2131230956;
}
