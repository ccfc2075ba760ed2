package app.resources.ui.ids;

import com.cyvevia.R;

/**
 * Drawable ids of the native ad views.
 */
public final class DrawableIds {

    public static final int adLogo = R.drawable.h_ad_logo;
}
