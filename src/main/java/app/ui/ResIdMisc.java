/*
 * Exposes one dialog style resource id taken from the generated R class.
 */
package app.ui;

import com.cyvevia.R;

/** AgreementDialogActivity's dialog style. */
public final class ResIdMisc {
    public static final int MyDialog = R.style.S_MyDialog;
}
