/*
 * Re-exports the ratio frame layout's styleable array and its attribute indexes for reading a
 * TypedArray.
 */
package app.resources3;

import com.cyvevia.R;

/**
 * Styleable ids of the custom views.
 */
public final class ResourceIds {

    public static final class Styleable {
        public static final int[] RatioFrameLayout = R.styleable.H_RatioFrameLayout;
        /**
         * These two are positions in that array, not attribute ids.
         */
        public static final int RatioFrameLayout_ratio = R.styleable.H_RatioFrameLayout_rflRatio;
        public static final int RatioFrameLayout_screenOrientation = R.styleable.H_RatioFrameLayout_rflScreenOrientation;
    }
}
