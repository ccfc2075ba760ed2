/*
 * Maps each numbered native dialog style to a layout resource id, and every constant resolves to
 * R.layout.a1_native_dialog. Choosing among these constants never changes which layout is
 * inflated. Styles 10, 12 and 14 have no constant.
 */
package ads.res.ids.values;

import com.cyvevia.R;

/** The native dialog styles share one layout holding every view the dialog looks up. */
public final class LayoutIds {
    public static final int dialogStyle1 = R.layout.a1_native_dialog;
    public static final int dialogStyle2 = R.layout.a1_native_dialog;
    public static final int dialogStyle3 = R.layout.a1_native_dialog;
    public static final int dialogStyle4 = R.layout.a1_native_dialog;
    public static final int dialogStyle5 = R.layout.a1_native_dialog;
    public static final int dialogStyle6 = R.layout.a1_native_dialog;
    public static final int dialogStyle7 = R.layout.a1_native_dialog;
    public static final int dialogStyle8 = R.layout.a1_native_dialog;
    public static final int dialogStyle9 = R.layout.a1_native_dialog;
    /**
     * After 9 the numbering goes 11, 13, 15.
     */
    public static final int dialogStyle11 = R.layout.a1_native_dialog;
    public static final int dialogStyle13 = R.layout.a1_native_dialog;
    public static final int dialogStyle15 = R.layout.a1_native_dialog;
}
