package ad.res.ids;

import com.cyvevia.R;

/** Layouts of the Mintegral native ad. */
public final class LayoutIds {
    public static final int nativeAdLayout = R.layout.a2_mb_native;
}
