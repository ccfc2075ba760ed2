package com.nativebridge;

/** JNI bridge to the native ad engine (ad configuration and request parameters by position). */
public final class NativeBridge {

    private static NativeListener2 listener;

    private NativeBridge() {
    }

    public static native String buildRequestParams(String name, int type, int x, int y, int width, int height);

    public static native String getAdIds(String name, int type, int x, int y, int width, int height);

    public static native boolean checkSupported(String name);

    public static native boolean shouldCloseAd(String name);

    public static native String getAdType(String name);

    public static native void startAutoPos(String name);

    /** The native engine reports its events and the end of its configuration load through this listener. */
    public static void setListener(NativeListener2 nativeListener) {
        listener = nativeListener;
    }

    public interface NativeListener2 {
        void onEvent(int event);

        void onLoaded();
    }
}
