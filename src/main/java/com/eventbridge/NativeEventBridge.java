package com.eventbridge;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeEventBridge {

    public static native void reportBalance(int balance, int extra);
}
