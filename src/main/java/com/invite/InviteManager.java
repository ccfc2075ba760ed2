package com.invite;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class InviteManager {

    public static native void getInviteInfo();

    public static native void getInviteDrawList(int type, int pageIndex);

    public static native void getInviteDevoteList(int type, int pageIndex);
}
