/*
 * Maps ten string resource ids to short names that differ from the resource names, so match a
 * field by its R.string value, not by its name.
 */
package app.ui;

import com.cyvevia.R;

/** Texts of AgreementDialogActivity. */
public final class ResIdStrings {
    /**
     * The first six fields are pairs: an s_age_ text, then its _value text, for one to three.
     */
    public static final int textOk = R.string.s_age_one;
    public static final int textCancel = R.string.s_age_one_value;
    public static final int textSave = R.string.s_age_two;
    public static final int textError = R.string.s_age_two_value;
    public static final int textClose = R.string.s_age_three;
    public static final int textRetry = R.string.s_age_three_value;
    /**
     * The last four point at the agreement texts.
     */
    public static final int textEmpty = R.string.s_agreement_text;
    public static final int textLoading = R.string.s_agreement_again;
    public static final int textHint = R.string.s_agreement_agree;
    public static final int textTitle = R.string.s_agreement_exit;
}
