package app.res;

import com.cyvevia.R;

/** View ids of the ad layouts (GDT banner frame, Mintegral native advanced close image). */
public final class ViewIds {
    public static final int BANNER_CONTAINER = R.id.a2_banner_container;
    public static final int ad_image = R.id.a2_mb_native_close;
}
