package com.culevo;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeBridge {

    public static native String getConfigString();

    public static native void PjTgkz(String name);

    public static native void hQhZlcJKbVKgVmBq(int logFlag);

    public interface ErrorCallback {
        void onError(String sdkFlag, int errorCode);
    }

    public interface EventCallback {
        void onEvent(int naId, String eventCode, String extraInfo);
    }

    public interface ResponseCallback {
        void onResponse(String msgContent);
    }

    public interface LogCallback {
        void onLog(String str, int level, String extraInfo);
    }
}
