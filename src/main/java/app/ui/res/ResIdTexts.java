/*
 * Holds one string resource id copied from the generated R class.
 */
package app.ui.res;

import com.cyvevia.R;

/** ExitDialogWorker's message. */
public final class ResIdTexts {
    public static final int textId01 = R.string.s_exit_message;
}
