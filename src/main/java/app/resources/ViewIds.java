package app.resources;

/**
 * A class that provides the identifiers for the views of this
 * package.
 */
public final class ViewIds {

    public final static int viewId01 = 0x7f0800a7;
    public final static int viewId02 = 0x7f0800a8;
    public final static int viewId03 = 0x7f080148;
    public final static int viewId04 = 0x7f08049e;
    public final static int viewId05 = 0x7f0800da;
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
    public final static int viewId27 = 0x7f08014c;
    public final static int viewId28 = 0x7f08006c;
    public final static int viewId29 = 0x7f0804a0;
    public final static int viewId30 = 0x7f0803c4;
    public final static int viewId31 = 0x7f0800a9;

}
