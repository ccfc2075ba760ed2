package ad.res;

import com.cyvevia.R;

/** Layouts of the Mintegral splash. */
public final class LayoutIds {
    public static final int splashLayout = R.layout.a2_mb_splash;
}
