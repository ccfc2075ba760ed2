// Stand-in for the Mintegral SDK banner size (a size type, width and height; the stand-in's banner fills its view).
package com.mbridge.msdk.out;

public class BannerSize {
    public BannerSize(int type, int width, int height) {
    }
}
