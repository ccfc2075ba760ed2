/*
 * Logging front end: each method forwards one call to the single LoggerManager instance with a
 * Printer level, a tag, a message and an optional Throwable, passing null when no error is given.
 * Some methods make identical calls: debug, debugPlain and debugAlt are the same, and so are
 * debugWithError, debugWithCause and debugWithThrowable. No state is kept here, so filtering and
 * output depend only on LoggerManager.
 */
package app.asset.io;

import app.log.printer.LoggerManager;
import app.log.printer.Printer;

/**
 * Общий класс для логирования
 */
public final class LogUtils {

    public static void verbose(String tag, String message) {
        LoggerManager.getInstance().log(Printer.VERBOSE, tag, message, null);
    }

    public static void verboseWithError(String tag, String message, Throwable error) {
        LoggerManager.getInstance().log(Printer.VERBOSE, tag, message, error);
    }

    public static void info(String tag, String message) {
        LoggerManager.getInstance().log(Printer.INFO, tag, message, null);
    }

    public static void debug(String tag, String message) {
        LoggerManager.getInstance().log(Printer.DEBUG, tag, message, null);
    }

    public static void debugPlain(String tag, String message) {
        LoggerManager.getInstance().log(Printer.DEBUG, tag, message, null);
    }

    public static void debugWithError(String tag, String message, Throwable error) {
        LoggerManager.getInstance().log(Printer.DEBUG, tag, message, error);
    }

    public static void warnWithError(String tag, String message, Throwable error) {
        LoggerManager.getInstance().log(Printer.WARN, tag, message, error);
    }

    public static void debugWithCause(String tag, String message, Throwable error) {
        LoggerManager.getInstance().log(Printer.DEBUG, tag, message, error);
    }

    public static void warnWithThrowable(String classTag, Throwable error) {
        // The message is an empty string, not null, so only the throwable carries content.
        LoggerManager.getInstance().log(Printer.WARN, classTag, "", error);
    }

    public static void debugWithThrowable(String classTag, String msg, Throwable error) {
        LoggerManager.getInstance().log(Printer.DEBUG, classTag, msg, error);
    }

    public static void debugAlt(String tag, String message) {
        LoggerManager.getInstance().log(Printer.DEBUG, tag, message, null);
    }

    public static void warn(String tag, String message) {
        LoggerManager.getInstance().log(Printer.WARN, tag, message, null);
    }

}
