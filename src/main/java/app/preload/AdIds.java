package app.preload;

import com.cyvevia.R;

/** View ids looked up in a bound GDT native ad: its close button and the layout that takes its images. */
public final class AdIds {
    public static final int closeId = R.id.a2_native_close;
    public static final int containerId = R.id.a2_native_container;
}
