/*
 * Sends an error message and its throwable to the shared LoggerManager at ERROR level, tagged
 * "Logger".
 */
package app.core.sdk.internal.common.log;

import app.log.printer.LoggerManager;
import app.log.printer.Printer;

public final class Logger {

    public static void error(String message, Throwable t) {
        LoggerManager.getInstance().log(Printer.ERROR, Logger.class.getSimpleName(), message, t);
    }
}
