package com.invite;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeLogBridge {

    public static native void inviteAdReport(int flag);

    public static native void inviteBindWx(String openId, String openIdSign, String nickName, String avatar);

    public static native void inviteGetRankInfo();

    public static native void inviteLogin();

    public static native void invitePassReport(int pass);

    public static native void inviteShare();

    public static native void inviteVisit();

    public static native void inviteWithDraw(int amount, float bonuspoolRate);
}
