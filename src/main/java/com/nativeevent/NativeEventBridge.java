package com.nativeevent;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeEventBridge {

    public static native void qpzl(int type);

    public interface EventCallback {
        void onEvent(String sdkFlag, int errorCode, int naId);
    }
}
