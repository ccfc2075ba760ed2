package com.update;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeBridge {

    public static native String getLastResponse();

    public static native void hideUpdateWindow();
}
