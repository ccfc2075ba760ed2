/*
 * Single-method callback that receives one log line as a string.
 */
package app.share.log;

public interface LogCallback {
    public void onLog(String str);
}
