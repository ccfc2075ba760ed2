package com.autoad;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class AutoAdBridge {

    public static native void closeAutoPos(String autoPosId);

    public static native String getAdPositionParam(String adPosition, String key);
}
