/*
 * Constant table of drawable resource ids: twenty-seven fixed hexadecimal literals and six fields
 * read from the app's generated R.drawable class.
 */
package app.resources;

/**
 * A class that provides the identifiers for the drawables of this
 * package.
 */
public final class DrawableIds {

    /**
     * The literal values are not in numeric order: drawableId01 is 0x7f0b013f while drawableId09
     * is 0x7f0b013b, so the suffix number says nothing about the value.
     */
    public final static int drawableId01 = 0x7f0b013f;
    public final static int drawableId02 = 0x7f0b0140;
    public final static int drawableId03 = 0x7f0b014b;
    public final static int drawableId04 = 0x7f0b0150;
    public final static int drawableId05 = 0x7f0b0146;
    public final static int drawableId06 = 0x7f0b014e;
    public final static int drawableId07 = 0x7f0b014d;
    public final static int drawableId08 = 0x7f0b0152;
    public final static int drawableId09 = 0x7f0b013b;
    public final static int drawableId10 = 0x7f0b0145;
    /**
     * drawableId11, at 0x7f0b0115, is the lowest literal here; all the others fall between
     * 0x7f0b0139 and 0x7f0b0154.
     */
    public final static int drawableId11 = 0x7f0b0115;
    public final static int drawableId12 = 0x7f0b013e;
    public final static int drawableId13 = 0x7f0b0147;
    public final static int drawableId14 = 0x7f0b0149;
    public final static int drawableId15 = 0x7f0b0143;
    public final static int drawableId16 = 0x7f0b0153;
    public final static int drawableId17 = 0x7f0b0154;
    public final static int drawableId18 = 0x7f0b0139;
    public final static int drawableId19 = 0x7f0b0148;
    public final static int drawableId20 = 0x7f0b014a;
    public final static int drawableId21 = 0x7f0b0144;
    public final static int drawableId22 = 0x7f0b013c;
    public final static int drawableId23 = 0x7f0b014c;
    public final static int drawableId24 = 0x7f0b013d;
    public final static int drawableId25 = 0x7f0b0151;
    public final static int drawableId26 = 0x7f0b014f;
    public final static int drawableId27 = 0x7f0b0141;

    // named drawables of the native template views (res/drawable/a1_*.xml)
    public final static int close = com.cyvevia.R.drawable.a1_close;
    /**
     * These fields read R.drawable, so DrawableIds.close and ViewIds.close, which reads R.id, are
     * separate resources despite sharing a name.
     */
    public final static int mediaMask = com.cyvevia.R.drawable.a1_media_mask;
    public final static int bgCover = com.cyvevia.R.drawable.a1_bg_cover;
    public final static int blurMask = com.cyvevia.R.drawable.a1_blur_mask;
    public final static int imageBackground = com.cyvevia.R.drawable.a1_image_background;
    /**
     * lib_dialog_bg keeps the snake_case form, unlike the camelCase fields above it.
     */
    public final static int lib_dialog_bg = com.cyvevia.R.drawable.a1_lib_dialog_bg;
}
