/*
 * Process-wide logging entry point, created lazily with double-checked locking on a static lock.
 * log sends each entry first to an optional custom Printer and then to the built-in LogcatLogger;
 * setEnabled only affects the logcat side.
 */
package app.log.printer;

import java.util.concurrent.locks.ReentrantLock;

public class LoggerManager {
    /**
     * Declared volatile so a thread that skips the lock sees a fully built instance.
     */
    public static volatile LoggerManager instance;

    public static LoggerManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LoggerManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public Printer printer;
    public LogcatLogger logcatLogger = new LogcatLogger();

    public static ReentrantLock lock = new ReentrantLock();

    public void log(int priority, String tag, String message, Throwable t) {
        if (printer != null) {
            printer.print(priority, tag, message, t);
        }

        if ( logcatLogger != null) {
            logcatLogger.print(priority, tag, message, t);
        }
    }

    public void setEnabled(boolean enabled) {
        if (logcatLogger != null) {
            logcatLogger.setEnabled(enabled);
        }
    }

    public void setPrinter(Printer printer) {
        this.printer = printer;
    }
}
