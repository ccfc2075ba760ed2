package ad.resource.generated;

import com.cyvevia.R;

/** Layouts of the GDT splash. */
public final class ResLayout {
    public static final int splash = R.layout.a2_gdt_splash;
}
