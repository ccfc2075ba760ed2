/*
 * Copies three drawable resource ids from the generated R class under short names; each constant
 * equals its R.drawable value.
 */
package app.ui;

import com.cyvevia.R;

/** Age-rating badges of AgreementDialogActivity (drawables). */
public final class ResIdDimens {
    public static final int rounded_btn = R.drawable.s_rounded_btn;
    public static final int selector_button_promptlogin = R.drawable.s_selector_button_promptlogin;
    public static final int event_tab = R.drawable.s_event_tab;
}
