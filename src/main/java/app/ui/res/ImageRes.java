package app.ui.res;

import com.cyvevia.R;

/**
 * Drawable ids of the image views.
 */
public final class ImageRes {

    public static final int ERROR_PLACEHOLDER = R.drawable.h_image_error;
}
