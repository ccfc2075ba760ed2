/*
 * Points the native template at the a1_native_template layout resource.
 */
package ads.res.generated.ids;

import com.cyvevia.R;

public final class LayoutIds {
    public static final int nativeTemplate = R.layout.a1_native_template;
}
