// Stand-in for the Tencent ads SDK (GDT) express ad size (width in dp, height in dp or AUTO_HEIGHT).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    private final int width;

    public ADSize(int width, int height) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
