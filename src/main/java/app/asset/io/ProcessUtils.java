/*
 * Finds the name of the current process and compares it with the package name.
 */
package app.asset.io;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** Whether the code runs in the app's main process (the one named after the package). */
public final class ProcessUtils {

    public static String getProcessName(Context context) {
        // Android P and later expose the process name directly; earlier versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // An unknown name counts as the main process, so main-process work still runs when the
        // lookup fails.
        return name == null || name.equals(context.getPackageName());
    }
}
