/*
 * Groups sixteen shared string key constants, keyA through keyP, in one final class. Each is
 * declared null here, and nothing in this class assigns them a value.
 */
package analytics.core;

/**
 * 注意 key 的命名
 */
 public final class PrefKeys {

     public static final String keyA = null;
     public static final String keyB = null;
     public static final String keyC = null;
     public static final String keyD = null;
     public static final String keyE = null;
     public static final String keyF = null;
     public static final String keyG = null;
     public static final String keyH = null;
     public static final String keyI = null;
     public static final String keyJ = null;
     public static final String keyK = null;
     public static final String keyL = null;
     public static final String keyM = null;
     public static final String keyN = null;
     public static final String keyO = null;
     public static final String keyP = null;

}
