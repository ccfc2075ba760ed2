/*
 * Two layout id fields that both point at R.layout.a1_native_substyle.
 */
package sdk.resources.values.ids;

import com.cyvevia.R;

public final class LayoutIds {
    public static final int dialogSubstyle16 = R.layout.a1_native_substyle;
    public static final int dialogSubstyle17 = R.layout.a1_native_substyle;
}
