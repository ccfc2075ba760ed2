package com.cashout;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeEventBridge {

    public static native void cashMoney(int money, String orderNum, String address, float age, int type);
}
