package i1iiiiiI.ii11I1Ii.ii11I1Ii.iI1IIII.iI1IIII;

/** Hidden-string decoder stand-in: decodes nothing, answers its own name and the key. */
public final class iI1IIII_2 {
    public static String iI1IIII(byte[] data, int key) {
        return iI1IIII_2.class.getName() + "_" + key;
    }
}
