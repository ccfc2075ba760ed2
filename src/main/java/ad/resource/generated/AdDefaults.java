package ad.resource.generated;

import com.cyvevia.R;

/** View ids of the GDT splash layout. */
public final class AdDefaults {
    public static final int contentId = R.id.a2_splash_content;
    public static final int countdownId = R.id.a2_splash_countdown;
}
