package com.report;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class KafkaReporter {

    public static native void report(int type, String params);
}
