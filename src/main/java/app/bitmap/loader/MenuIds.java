/*
 * Holds int constants for view ids, either as fixed hexadecimal literals or read from the app's
 * generated R.id class, so other code can refer to them through these names.
 */
package app.bitmap.loader;

import com.cyvevia.R;

/**
 * A class that provides the identifiers for the menus of this
 * package.
 */
public final class MenuIds {

    /**
     * The literal fields are fixed numbers, and several equal ViewIds fields: menuId11 and
     * viewId06 are both 0x7f080152.
     */
    public final static int menuId01 = 0x7f080489;
    public final static int menuId02 = 0x7f080492;
    public final static int menuId03 = 0x7f08049c;
    public final static int menuId04 = 0x7f0805e7;
    public final static int menuId05 = 0x7f080497;
    public final static int menuId06 = 0x7f0805ce;
    public final static int menuId07 = 0x7f080512;
    public final static int menuId08 = 0x7f08014a;
    public final static int menuId09 = 0x7f080496;
    public final static int menuId10 = 0x7f0800b7;
    public final static int menuId11 = 0x7f080152;
    public final static int menuId12 = 0x7f080498;
    public final static int menuId13 = 0x7f08049a;
    public final static int menuId14 = 0x7f080494;
    /**
     * Same value as ViewIds.viewId03, 0x7f080148.
     */
    public final static int menuId15 = 0x7f080148;
    public final static int menuId16 = 0x7f080499;
    public final static int menuId17 = 0x7f08049b;
    public final static int menuId18 = 0x7f080495;
    /**
     * Same value as ViewIds.viewId27, 0x7f08014c.
     */
    public final static int menuId19 = 0x7f08014c;
    public final static int menuId20 = 0x7f0804f4;
    public final static int menuId21 = 0x7f080150;
    public final static int menuId22 = 0x7f080603;
    public final static int menuId23 = 0x7f0805d2;
    public final static int menuId24 = 0x7f080493;
    /**
     * From here on, each value is whatever R.id assigns to the matching h_ entry, taken from the
     * generated R class when this class is built.
     */
    public final static int bannerIcon = R.id.h_banner_icon;
    public final static int bannerTitle = R.id.h_banner_title;
    public final static int bannerDesc = R.id.h_banner_desc;
    public final static int bannerSponsor = R.id.h_banner_sponsor;
    public final static int bannerLogo = R.id.h_banner_logo;
    public final static int bannerClose = R.id.h_banner_close;
    public final static int contentLayout = R.id.h_dialog_content;
    public final static int bottomLayout = R.id.h_dialog_bottom;
    public final static int coverImage = R.id.h_dialog_cover;
    public final static int closeButton = R.id.h_dialog_close;

}
