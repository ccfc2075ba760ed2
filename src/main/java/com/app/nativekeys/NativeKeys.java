/*
 * Exposes one static native method returning a String, implemented in native code.
 */
package com.app.nativekeys;

public final class NativeKeys {

    private NativeKeys() {
        // Prevent instantiation
    }

    public static native String HfhQEJkFomIwjY();
}
