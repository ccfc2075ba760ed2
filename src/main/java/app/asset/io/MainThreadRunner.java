/*
 * Runs the task at once when called on the main looper's thread, and otherwise hands it to
 * MainThreadUtils.runOnMainThread.
 */
package app.asset.io;

import android.os.Looper;

public class MainThreadRunner {

    public static void runOnMainThread(Runnable task) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (mainThread) {
            task.run();
        } else {
            MainThreadUtils.runOnMainThread(task);
        }
    }
}
