/*
 * Constant table of view ids: thirty-one fixed hexadecimal literals, viewId01 to viewId31, and
 * forty-seven fields read from the app's generated R.id class. Callers refer to ids through these
 * names rather than through R directly, and a few literals repeat values that MenuIds also holds
 * under other names.
 */
package app.resources;

/**
 * A class that provides the identifiers for the views of this
 * package.
 */
public final class ViewIds {

    /**
     * The suffixes carry no order: viewId01 and viewId02 are the adjacent values 0x7f0800a7 and
     * 0x7f0800a8, but viewId03 jumps to 0x7f080148.
     */
    public final static int viewId01 = 0x7f0800a7;
    public final static int viewId02 = 0x7f0800a8;
    /**
     * Same value as MenuIds.menuId15, so either name yields the same id.
     */
    public final static int viewId03 = 0x7f080148;
    public final static int viewId04 = 0x7f08049e;
    public final static int viewId05 = 0x7f0800da;
    /**
     * Same value as MenuIds.menuId11.
     */
    public final static int viewId06 = 0x7f080152;
    public final static int viewId07 = 0x7f08014f;
    public final static int viewId08 = 0x7f0804a1;
    public final static int viewId09 = 0x7f0805e5;
    public final static int viewId10 = 0x7f080054;
    public final static int viewId11 = 0x7f0800cf;
    public final static int viewId12 = 0x7f0804e3;
    public final static int viewId13 = 0x7f080052;
    public final static int viewId14 = 0x7f080078;
    public final static int viewId15 = 0x7f0800db;
    public final static int viewId16 = 0x7f08011c;
    public final static int viewId17 = 0x7f0800b0;
    public final static int viewId18 = 0x7f0804a2;
    public final static int viewId19 = 0x7f0805a6;
    public final static int viewId20 = 0x7f0804a3;
    public final static int viewId21 = 0x7f080053;
    public final static int viewId22 = 0x7f0800dc;
    public final static int viewId23 = 0x7f0805aa;
    public final static int viewId24 = 0x7f08012d;
    public final static int viewId25 = 0x7f0800c6;
    public final static int viewId26 = 0x7f080061;
    /**
     * Same value as MenuIds.menuId19.
     */
    public final static int viewId27 = 0x7f08014c;
    public final static int viewId28 = 0x7f08006c;
    public final static int viewId29 = 0x7f0804a0;
    public final static int viewId30 = 0x7f0803c4;
    /**
     * viewId31, at 0x7f0800a9, directly follows viewId02 in value.
     */
    public final static int viewId31 = 0x7f0800a9;

    // named ids of the native template views (res/layout/a1_*.xml, res/values/a1_ids.xml)
    public final static int title = com.cyvevia.R.id.title;
    /**
     * Each field from here down has exactly the name of the R.id entry it reads, so renaming that
     * id in the resources breaks the build until the field is renamed too.
     */
    public final static int desc = com.cyvevia.R.id.desc;
    /**
     * This close is an R.id value and is unrelated to DrawableIds.close, which reads R.drawable.
     */
    public final static int close = com.cyvevia.R.id.close;
    public final static int logo = com.cyvevia.R.id.logo;
    public final static int media = com.cyvevia.R.id.media;
    public final static int mediaImage = com.cyvevia.R.id.mediaImage;
    public final static int actionContainer = com.cyvevia.R.id.actionContainer;
    public final static int actionButton = com.cyvevia.R.id.actionButton;
    /**
     * actionButton and actionButtonWide are two distinct ids, so looking up one never finds a view
     * that carries the other.
     */
    public final static int actionButtonWide = com.cyvevia.R.id.actionButtonWide;
    public final static int bottomLayout = com.cyvevia.R.id.bottomLayout;
    public final static int buttonView = com.cyvevia.R.id.buttonView;
    public final static int closeLayout = com.cyvevia.R.id.closeLayout;
    public final static int closeView = com.cyvevia.R.id.closeView;
    public final static int descView = com.cyvevia.R.id.descView;
    public final static int dialogContent = com.cyvevia.R.id.dialogContent;
    public final static int dialogLayout = com.cyvevia.R.id.dialogLayout;
    public final static int iconView = com.cyvevia.R.id.iconView;
    public final static int imageView = com.cyvevia.R.id.imageView;
    public final static int immerseSpace = com.cyvevia.R.id.immerseSpace;
    public final static int logoView = com.cyvevia.R.id.logoView;
    public final static int mediaLayout = com.cyvevia.R.id.mediaLayout;
    public final static int rippleButton = com.cyvevia.R.id.rippleButton;
    public final static int titleView = com.cyvevia.R.id.titleView;
    public final static int topLayout = com.cyvevia.R.id.topLayout;
    public final static int callActionButton = com.cyvevia.R.id.callActionButton;
    /**
     * dialogView, dialogLayout and dialogContent are three separate ids, and MenuIds.contentLayout
     * reads yet another R.id entry.
     */
    public final static int dialogView = com.cyvevia.R.id.dialogView;
    public final static int horizontalLine = com.cyvevia.R.id.horizontalLine;
    public final static int zoomView = com.cyvevia.R.id.zoomView;
    public final static int appIcon = com.cyvevia.R.id.appIcon;
    public final static int appName = com.cyvevia.R.id.appName;
    public final static int appVersion = com.cyvevia.R.id.appVersion;
    public final static int button = com.cyvevia.R.id.button;
    public final static int clickArea = com.cyvevia.R.id.clickArea;
    public final static int image = com.cyvevia.R.id.image;
    public final static int skip = com.cyvevia.R.id.skip;
    public final static int clickTextId = com.cyvevia.R.id.clickTextId;
    public final static int clickViewId = com.cyvevia.R.id.clickViewId;
    /**
     * The fields ending in Id, such as imageViewId, are separate R.id entries from imageView and
     * image.
     */
    public final static int imageViewId = com.cyvevia.R.id.imageViewId;
    public final static int logoViewId = com.cyvevia.R.id.logoViewId;
    public final static int mediaViewId = com.cyvevia.R.id.mediaViewId;
    /**
     * ad_close1 and ad_close2 keep snake_case names because each field mirrors its R.id name.
     */
    public final static int ad_close1 = com.cyvevia.R.id.ad_close1;
    public final static int ad_close2 = com.cyvevia.R.id.ad_close2;
    public final static int ad_image = com.cyvevia.R.id.ad_image;
    public final static int ad_layout = com.cyvevia.R.id.ad_layout;
    public final static int btn_click = com.cyvevia.R.id.btn_click;
    public final static int adLogoImage = com.cyvevia.R.id.adLogoImage;
    public final static int clickUrlText = com.cyvevia.R.id.clickUrlText;
}
