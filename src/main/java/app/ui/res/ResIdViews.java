/*
 * Holds eight view ids from R: the sign-up screen's back button, four inputs and submit button,
 * then two for the exit dialog.
 */
package app.ui.res;

import com.cyvevia.R;

/** View ids of SignUpActivity and ExitDialogWorker. */
public final class ResIdViews {
    public static final int backButton = R.id.s_sign_up_back;
    public static final int accountInput = R.id.s_sign_up_account;
    public static final int passwordInput = R.id.s_sign_up_password;
    public static final int confirmPasswordInput = R.id.s_sign_up_confirm_password;
    public static final int inviteCodeInput = R.id.s_sign_up_invite_code;
    public static final int submitButton = R.id.s_sign_up_submit;
    /**
     * viewId32 and viewId13 are the exit dialog's message view and its button, by their R.id
     * names.
     */
    public static final int viewId32 = R.id.s_exit_message;
    public static final int viewId13 = R.id.s_exit_button;
}
