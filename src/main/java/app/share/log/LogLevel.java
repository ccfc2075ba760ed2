/*
 * Severity levels whose ordinals rise from LevelDebug through LevelError to LevelNone.
 */
package app.share.log;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
