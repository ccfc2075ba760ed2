package app.bitmap.loader;

/**
 * A class that provides the identifiers for the attributes of this
 * package.
 */
public final class AttrIds {

    public final static int attrId1 = 5;
    public final static int attrId2 = 1;
    public final static int attrId3 = 4;
    public final static int attrId4 = 0;
    public final static int attrId5 = 2;
    public final static int attrId6 = 3;
    public final static int[] attrIdArray = new int[] {
        0x7f03004c, 0x7f030063, 0x7f030064, 0x7f0303a3, 0x7f0303cc,
        0x7f0303cd,
};

}
