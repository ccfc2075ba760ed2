/*
 * Re-exports R ids of the web game screen and the CD-key input dialog under nested holders for
 * layouts, views, a dialog icon drawable and the dialog theme.
 */
package app.resources9;

import com.cyvevia.R;

/**
 * Resource ids of the web game shell (com.torridor.tbleel) and the CD-key input dialog (app.bridge.InputDialog).
 */
public final class ResourceIds {

    public static final class LayoutIds {
        public static final int activityWeb = R.layout.s_web_game;
        public static final int DIALOG_INPUT = R.layout.s_input_dialog;
    }

    /**
     * One holder serves both layouts: webView and loadingImage belong to the web game screen, and
     * the three upper-case ids belong to the input dialog.
     */
    public static final class ViewIds {
        public static final int webView = R.id.s_game_webview;
        public static final int loadingImage = R.id.s_game_loading;
        public static final int CANCEL_BUTTON = R.id.s_input_cancel;
        public static final int CONFIRM_BUTTON = R.id.s_input_confirm;
        public static final int INPUT_FIELD = R.id.s_input_field;
    }

    public static final class ResourceValues {
        public static final int dialogIcon = R.drawable.s_dialog_icon;
    }

    public static final class Ids {
        /** Theme of the CD-key dialog. */
        public static final int cdKeyLayout = R.style.S_InputDialog;
    }
}
