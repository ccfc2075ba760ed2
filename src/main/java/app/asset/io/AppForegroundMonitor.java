/*
 * Keeps a network-corrected clock in a shared singleton. syncTime queries the hosts with NtpClient
 * on a TaskExecutor task. On the first success it records a corrected wall-clock base and the
 * elapsed-realtime moment that base was taken. currentDate adds the time elapsed since that moment
 * to the base, or uses the device clock while syncElapsedMillis is still 0.
 */
package app.asset.io;

import android.os.SystemClock;

import app.task.TaskExecutor;
import app.util.text.StringDecoder;

import java.util.Date;

public class AppForegroundMonitor {
    public static String tag = "DNTimeUtils";

    public long ntpBaseMillis;
    /**
     * Zero means no sync has finished yet, which is what currentDate tests.
     */
    public long syncElapsedMillis;

    public static AppForegroundMonitor mSynTime;
    public boolean synced = false;


    /**
     * Tried in array order; while it is empty, syncTime has nothing to query.
     */
    public String[] hosts = {};


    public static AppForegroundMonitor getInstance() {
        if (mSynTime == null) {
            mSynTime = new AppForegroundMonitor();
        }
        return mSynTime;
    }


    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    // Queries the hosts in turn and keeps the offset of the first one that answers
    public void syncTime() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NtpClient ntpClient = new NtpClient();
                String[] strArr = AppForegroundMonitor.this.hosts;
                int length = strArr.length;
                for (int i = 0; i < length; i++) {
                    if (ntpClient.requestTime(strArr[i], 30000)) {
                        long correctedTime = (SystemClock.elapsedRealtime() + ntpClient.getCorrectedTime()) - ntpClient.getElapsedRealtime();
                        long j = correctedTime / 1000;
                        String str = AppForegroundMonitor.tag;
                        LogUtils.debugAlt(str, StringDecoder.resolveString(new byte[]{}, 228) + j);
                        AppForegroundMonitor.this.syncElapsedMillis = SystemClock.elapsedRealtime();
                        // Taken right after syncElapsedMillis so that both values describe the
                        // same instant.
                        AppForegroundMonitor.this.ntpBaseMillis = System.currentTimeMillis() + ntpClient.getOffset();
                        AppForegroundMonitor.this.synced = true;
                        return;
                    }
                }
            }
        });
    }

    public Date currentDate() {
        long elapsed = SystemClock.elapsedRealtime();
        // Example: a base of 1,000,000 set at elapsed 5,000 and read at elapsed 8,000 gives
        // 1,003,000.
        return this.syncElapsedMillis == 0 ? new Date((System.currentTimeMillis() - SystemClock.elapsedRealtime()) + elapsed) : new Date(this.ntpBaseMillis + (elapsed - this.syncElapsedMillis));
    }
}
