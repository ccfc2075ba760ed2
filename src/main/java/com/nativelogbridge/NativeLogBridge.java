package com.nativelogbridge;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeLogBridge {

    public interface LogCallback {
        void onLog(int level, String sdkFlag, String message);
    }
}
