/*
 * Integer codes for a download's idle, running, failed and paused states.
 */
package app.download.ui;

public final class DownloadState {
    public static final int STATE_FAILED = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_RUNNING = 1;
}
