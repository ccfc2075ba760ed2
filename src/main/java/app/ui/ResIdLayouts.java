package app.ui;

import com.cyvevia.R;

/** Layouts of AgreementDialogActivity: the screen and its second-chance dialog. */
public final class ResIdLayouts {
    public static final int layout_main = R.layout.s_agreement_main;
    public static final int layout_dialog = R.layout.s_agreement_dialog;
}
