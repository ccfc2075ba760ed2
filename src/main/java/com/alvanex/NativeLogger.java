/*
 * Declares native entry points that take strings and ints, and routes Java-side log calls to a
 * single settable sink. log() forwards to whatever LogSink setSink() stored last and falls back to
 * an Android error log when none is set.
 */
package com.alvanex;

import android.util.Log;

import app.core.base.StringDecoder2;

public class NativeLogger {

    /**
     * The bodies of these native methods live in native code; calling one before a library that
     * provides it is loaded throws UnsatisfiedLinkError.
     */
    public static native void GvoQdcmWRJGdMXvYjB(String path);

    public static native void JFUxl(String tag);

    public static native void NrhQqSoRq(int level);

    public static native void WuAHQWztfnYNKFcbGuUW(int start, int end);

    public static native void YjItRzTOxZEGXh(int maxSize, int maxFiles);

    public static native void besZwPxgHcVFpH(String tag, String level, String message);

    public static native void rRezBmKqjrhueZVmcqrK(String tag, String level, String message);

    public static native void hrLk(String level);

    public static native void adReport(int userid);

    public static native void bindWX(String openId, String nick, String logo);

    public static native void gameStart(String arg);

    public static native void login(String nick, String logo, String mode);

    public static native void receiveAward(String awardId);

    public static native void ticketReport(int ticket, int ticketFree);

    public static native void withDraw(String money);

    public static native void withDrawList(int page, int count);

    /**
     * This static holds one sink for the whole process; each setSink call replaces the previous
     * one, and passing null restores the fallback path in log().
     */
    private static LogSink sink;

    public static void setSink(LogSink sink) {
        NativeLogger.sink = sink;
    }

    public static void log(int level, String tag, String msg) {
        if (sink != null) {
            sink.onLog(level, tag, msg);
        } else {
            // Without a sink, one error-level entry goes to android.util.Log instead, and the
            // level, tag and message passed in are dropped.
            Log.e(StringDecoder2.decode(new byte[]{}, 216), StringDecoder2.decode(new byte[]{}, 247));
        }
    }


    /**
     * Implement this and pass it to setSink to receive every later log() call.
     */
    public interface LogSink {

        void onLog(int level, String tag, String msg);
    }
}
