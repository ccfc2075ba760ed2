package app.sdk.ads.core;

import com.cyvevia.R;

/**
 * Style ids of the house-ad dialogs.
 */
public final class AppForegroundMonitor {

    public static final int dialogTheme = R.style.H_LikeDialog;
}
