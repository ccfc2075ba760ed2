package app.bitmap.loader;

import com.cyvevia.R;

/**
 * A class that provides the identifiers for the layouts of this
 * package.
 */
public final class LayoutIds {

    public final static int layoutId1 = 0x7f0b0190;
    public final static int layoutId2 = 0x7f0b0113;
    public final static int layoutId3 = 0x7f0b0193;
    public final static int layoutId4 = 0x7f0b0114;
    public final static int layoutId5 = 0x7f0b0191;
    public final static int layoutId6 = 0x7f0b0192;
    public final static int nativeBanner = R.layout.h_native_banner;
    public final static int nativeAdDialog = R.layout.h_native_ad_dialog;

}
