/*
 * Layout resource ids; ConsentDialog inflates consentLayout through setContentView.
 */
package app.ui.dialog2;

/**
 * @Description R.layout*
 */
public final class LayoutIds {
    public static final int consentLayout = 2131427388;
    public static final int policyLayout = 2131427356;
}
