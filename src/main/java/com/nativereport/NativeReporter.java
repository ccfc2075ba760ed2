package com.nativereport;

// JNI bridge to the game SDK's native library (not part of this project): declared methods only, as called.
public class NativeReporter {

    public interface ReportCallback {
        void onReport(int level, String sdkFlag, String message);
    }
}
