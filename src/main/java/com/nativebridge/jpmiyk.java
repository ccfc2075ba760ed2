package com.nativebridge;

/** JNI bridge to the native alias table used by PushAliasManager. */
public final class jpmiyk {

    private jpmiyk() {
    }

    public static native boolean RZoelbQVTmxRsTkO(String alias);

    public static native String WrtspN(String alias);

    public static native String uPJvkwmudsWeHOp(String alias);

    public static native void VajVzE(String alias);
}
