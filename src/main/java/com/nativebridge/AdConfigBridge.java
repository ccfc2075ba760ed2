package com.nativebridge;

/** JNI bridge to the native ad engine's position configuration. */
public final class AdConfigBridge {

    private AdConfigBridge() {
    }

    public static native int getVideoLimitOpenNum();

    public static native void setEnabled(boolean enabled);

    public static native boolean isAdBeOpenInLevel(String name, int level);

    public static native boolean isAdTypeExist(String name);
}
