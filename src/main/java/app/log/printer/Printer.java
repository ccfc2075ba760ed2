/*
 * Sink for log entries; the level constants match android.util.Log priorities.
 */
package app.log.printer;

public interface Printer {

    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    int ASSERT = 7;

    void print(int level, String tag, String message, Throwable t);
}
