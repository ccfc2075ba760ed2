package com.cash;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class CashManager {

    public static native void getCashConfig();
}
