package app.res;

import com.cyvevia.R;

/** Layouts of the ad views (Mintegral native advanced close image). */
public final class LayoutIds {
    public static final int native_ad_layout = R.layout.a2_mb_native_advanced;
}
