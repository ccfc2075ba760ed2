package app.asset.io;

import app.log.printer.LoggerManager;

/**
 * Общий класс для логирования
 */
public final class LogUtils {

    public static void verbose(String str, String str2) {
        LoggerManager.getInstance().log(2, str, str2, null);
    }

    public static void verboseWithError(String str, String str2, Throwable th) {
        LoggerManager.getInstance().log(2, str, str2, th);
    }

    public static void info(String str, String str2) {
        LoggerManager.getInstance().log(4, str, str2, null);
    }

    public static void debug(String str, String str2) {
        LoggerManager.getInstance().log(3, str, str2, null);
    }

    public static void debugPlain(String str, String str2) {
        LoggerManager.getInstance().log(3, str, str2, null);
    }

    public static void debugWithError(String str, String str2, Throwable th) {
        LoggerManager.getInstance().log(3, str, str2, th);
    }

    public static void warnWithError(String str, String str2, Throwable th) {
        LoggerManager.getInstance().log(5, str, str2, th);
    }

    public static void debugWithCause(String str, String str2, Throwable th) {
        LoggerManager.getInstance().log(3, str, str2, th);
    }

    public static void warnWithThrowable(String classTag, Throwable msg) {
        LoggerManager.getInstance().log(5, classTag, "", msg);
    }

    public static void debugWithThrowable(String classTag, String msg, Throwable params) {
        LoggerManager.getInstance().log(3, classTag, msg, params);
    }

    public static void debugAlt(String str, String str2) {
        LoggerManager.getInstance().log(3, str, str2, null);
    }

    public static void warn(String str, String str2) {
        LoggerManager.getInstance().log(5, str, str2, null);
    }

}
