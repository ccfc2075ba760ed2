package app.core.sdk.internal.common.log;

import app.log.printer.LoggerManager;

public final class Logger {

    public static void error(String message, Throwable t) {
        LoggerManager.getInstance().log(6, Logger.class.getSimpleName(), message, t);
    }
}
