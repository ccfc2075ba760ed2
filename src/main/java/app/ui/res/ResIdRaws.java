/*
 * Holds one theme: a style id from R, not a raw resource.
 */
package app.ui.res;

import com.cyvevia.R;

/** ExitDialogWorker's dialog theme. */
public final class ResIdRaws {
    public static final int rawId02 = R.style.S_ExitDialog;
}
