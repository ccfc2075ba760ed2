package ad.res;

import com.cyvevia.R;

/** View ids of the Mintegral splash layout. */
public final class ViewIds {
    public static final int splashContainer = R.id.a2_mb_splash_container;
}
