/*
 * Collects thirteen view ids from the generated R class for looking views up in the layouts with
 * findViewById.
 */
package app.ui;

import com.cyvevia.R;

/** View ids of AgreementDialogActivity's layouts. */
public final class ResIdViews {
    /**
     * Each field keeps its R.id name, so renaming an id in a layout breaks compilation here until
     * this field is renamed too.
     */
    public static final int top = R.id.top;
    public static final int imgIndexTwo = R.id.imgIndexTwo;
    public static final int imgIndexThree = R.id.imgIndexThree;
    public static final int imgIndexFour = R.id.imgIndexFour;
    public static final int tvAgreement = R.id.tvAgreement;
    public static final int imgCustomerError = R.id.imgCustomerError;
    public static final int imgCustomerLogo = R.id.imgCustomerLogo;
    public static final int imgMustUpdate = R.id.imgMustUpdate;
    public static final int img_ageAppropriateTips = R.id.img_ageAppropriateTips;
    public static final int tv_updateContent = R.id.tv_updateContent;
    /**
     * The exit and confirm buttons and the dialog's close view end the list.
     */
    public static final int btn_exit = R.id.btn_exit;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int close_imgdialog = R.id.close_imgdialog;
}
