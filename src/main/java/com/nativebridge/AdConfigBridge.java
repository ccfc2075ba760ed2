package com.nativebridge;

/** JNI bridge to the native ad engine's position configuration. */
public final class AdConfigBridge {

    private AdConfigBridge() {
    }

    public static native int getVideoLimitOpenNum();

    /** Read by the native engine: whether it may open ads by its configuration. */
    public static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static native boolean isAdBeOpenInLevel(String name, int level);

    public static native boolean isAdTypeExist(String name);
}
