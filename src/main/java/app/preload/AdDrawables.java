package app.preload;

import com.cyvevia.R;

/** Drawables of the GDT native ad: the ad logo placeholder. */
public final class AdDrawables {
    public static final int placeholderId = R.drawable.a2_ad_logo;
}
