/*
 * Re-exports R ids, mostly of the n_ set, under nested holders so callers write holder and short
 * name. Each field only copies an R constant, and several holder names don't match what they hold,
 * so the R type on the right side is the reliable guide.
 */
package app.resources8;

import com.cyvevia.R;

/**
 * Resource ids of the splash banner, the text dialog, the update dialogs, the popup notice and the
 * auto-resizing text view.
 */
public final class ResourceIds {

    public static final class Layout {
        public static final int bannerView = R.layout.n_banner_view;
        public static final int textDialog = R.layout.n_text_dialog;
    }

    public static final class Id {
        public static final int bannerImage = R.id.n_banner_image;
        public static final int infoContainer = R.id.n_info_container;
        public static final int deviceInfoText = R.id.n_device_info_text;
        public static final int dialogTitle = R.id.n_dialog_title;
        public static final int dialogContent = R.id.n_dialog_content;
        public static final int dialogConfirm = R.id.n_dialog_confirm;
    }

    public static final class Strings {
        public static final int bannerHeader = R.string.n_banner_header;
        public static final int bannerPrimary = R.string.n_banner_primary;
        public static final int bannerSecondary = R.string.n_banner_secondary;
        public static final int dialogTitle = R.string.n_dialog_title;
        public static final int defaultDialogMessage = R.string.n_default_dialog_message;
    }

    /**
     * Holds drawable ids despite its name: banner images for standard and long screens and three
     * action icons.
     */
    public static final class ResourceValues {
        public static final int bannerStandardScreen = R.drawable.n_banner_standard;
        public static final int bannerLongScreen = R.drawable.n_banner_long;
        public static final int actionIconPrimary = R.drawable.n_action_primary;
        public static final int actionIconSecondary = R.drawable.n_action_secondary;
        public static final int actionIconTertiary = R.drawable.n_action_tertiary;
    }

    /**
     * Holds a style id, the text dialog's theme.
     */
    public static final class ResourceIdConstants {
        public static final int dialogTheme = R.style.NTextDialog;
    }

    /**
     * String ids of the update dialogs, kept apart from Strings.
     */
    public static final class GroupD {
        public static final int dialogTitle = R.string.n_update_dialog_title;
        public static final int dialogMessage = R.string.n_update_dialog_message;
        public static final int updateTitle = R.string.n_update_title;
        public static final int updateMessage = R.string.n_update_message;
    }

    /**
     * RatingAttrs is the AutoResizeTextView styleable array, and the INDEX fields are positions in
     * a TypedArray read with it; their names give no order: INDEX_ONE reads max text size,
     * INDEX_TWO min text size and INDEX_FIRST the text margin.
     */
    public static final class Codes {
        public static final int[] RatingAttrs = R.styleable.AutoResizeTextView;
        public static final int INDEX_ONE = R.styleable.AutoResizeTextView_maxTextSize;
        public static final int INDEX_TWO = R.styleable.AutoResizeTextView_minTextSize;
        public static final int INDEX_FIRST = R.styleable.AutoResizeTextView_textMargin;
    }

    /**
     * Lower-case holders repeat R's own nested names for the popup notice layout and its close
     * button and message text.
     */
    public static final class layout {
        public static final int activity_popup = R.layout.activity_popup;
    }

    public static final class id {
        public static final int close_button = R.id.close_button;
        public static final int message_text = R.id.message_text;
    }
}
