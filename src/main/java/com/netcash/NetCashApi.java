/*
 * Declares the Java entry points into a native library for login, coins and awards, withdrawal,
 * account binding and wallet calls. Every method is static, native and returns void, so any answer
 * has to come back by some route other than a return value. A call made before the library is
 * loaded fails with UnsatisfiedLinkError.
 */
package com.netcash;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NetCashApi {

    public static native void login();

    public static native void wxLogin(String rawData, String signature, String encryptedData, String iv);

    public static native void getCoins();

    public static native void awardCoins(int note);

    public static native void quickAward(int coinsAwarded, String clientTime, int times);

    public static native void getWithDrawConfig();

    public static native void getRecordRequire(String page);

    /**
     * Amounts are passed as given; the int and float parameters here take no rounding or
     * conversion on the Java side.
     */
    public static native void withDrawCoins(String recordId, int bindWX, float coins);

    public static native void withdraw(String withdrawPrice, int coinPrice, float translatePrice);

    public static native void customWithDraw(String withdrawPrice, float cash);

    public static native void getRequireWithDraw(String withdrawPrice, String str2, float cash);

    public static native void getNewWithDraw(String str, String str1, float cash);

    /**
     * Both String arguments go straight to native code with no check on the Java side.
     */
    public static native void getUserInfo(String info, String emptyStr);

    public static native void bindWX(String id, String ids, String num, String count);

    public static native void bindAL(String id);

    public static native void getPigglyInfo();

    public static native void enterWallet();

    public static native void getPiggly();

    /**
     * Like every method here, the arguments get no null or range check before the native call.
     */
    public static native void limitWithdraw(String channelCode, int entranceType, float cost);
}
