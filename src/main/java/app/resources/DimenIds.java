package app.resources;

/**
 * A class that provides the identifiers for the dimensions of this
 * package.
 */
public final class DimenIds {

    public final static int dimenId1 = 0x7f070297;
    public final static int dimenId2 = 0x7f07025e;
    public final static int dimenId3 = 0x7f07006b;
    public final static int dimenId4 = 0x7f070286;
    public final static int dimenId5 = 0x7f070070;
    public final static int dimenId6 = 0x7f070264;
    public final static int dimenId7 = 0x7f070265;

}
