package com.alvanex;

import android.util.Log;

import app.core.base.StringDecoder2;

public class NativeLogger {

    public static native void GvoQdcmWRJGdMXvYjB(String path);

    public static native void JFUxl(String tag);

    public static native void NrhQqSoRq(int level);

    public static native void WuAHQWztfnYNKFcbGuUW(int start, int end);

    public static native void YjItRzTOxZEGXh(int maxSize, int maxFiles);

    public static native void besZwPxgHcVFpH(String tag, String level, String message);

    public static native void rRezBmKqjrhueZVmcqrK(String tag, String level, String message);

    public static native void hrLk(String level);

    private static LogSink sink;

    public static void setSink(LogSink sink) {
        NativeLogger.sink = sink;
    }

    public static void log(int level, String tag, String msg) {
        if (sink != null) {
            sink.onLog(level, tag, msg);
        } else {
            Log.e(StringDecoder2.decode(new byte[]{}, 216), StringDecoder2.decode(new byte[]{}, 247));
        }
    }


    public interface LogSink {

        void onLog(int level, String tag, String msg);
    }
}
