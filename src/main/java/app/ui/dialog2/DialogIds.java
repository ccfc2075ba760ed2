/*
 * View id constants that ConsentDialog passes to findViewById for its checkbox and its two
 * buttons.
 */
package app.ui.dialog2;

/**
 * @Description R.id*
 */
public final class DialogIds {
    public static final int cancelButton = 2131230932;
    public static final int checkBox = 2131230933;
    public static final int confirmButton = 2131230934;
    public static final int textView = 2131232243;
}
