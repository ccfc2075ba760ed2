package app.ui.res;

import com.cyvevia.R;

/** Layouts of SignUpActivity and ExitDialogWorker. */
public final class ResIdLayoutRows {
    public static final int signUp = R.layout.s_sign_up;
    public static final int rowId06 = R.layout.s_exit_dialog;
}
