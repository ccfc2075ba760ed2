/*
 * Logging contract that writes an entry at a LogLevel and maps a message to an ErrorStrategy.
 */
package app.share.log;

public interface Logger {

    public ErrorStrategy discardOnError(String str);

    public ErrorStrategy recoverOnError(String str);

    public void log(LogLevel level, String str, int i, String str2, String str3);
}
