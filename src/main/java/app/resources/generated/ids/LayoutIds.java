/*
 * Re-exports the splash and container layout ids; both splash orientations name the same layout,
 * a1_splash_native.
 */
package app.resources.generated.ids;

import com.cyvevia.R;

public final class LayoutIds {
    public static final int splashAdLandscape = R.layout.a1_splash_native;
    public static final int splashAdPortrait = R.layout.a1_splash_native;
    public static final int lib_container = R.layout.a1_lib_container;
}
