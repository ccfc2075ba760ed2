/*
 * Holds the game activity weakly through attach. On showDebugDialog it builds a text of package,
 * version, ids, channel, Android id and network state from DeviceInfoUtil, and shows it on the UI
 * thread in an alert titled with the app name. Without attach, or once the activity is gone or
 * finishing, the call does nothing. The single instance is made lazily without locking.
 */
package app.sdk.bridge.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.device.info.DeviceInfoUtil;

import java.lang.ref.WeakReference;

// The SDK's debug panel for the game (UnitySdkActivity.showYXDebugDialog): attached to the game screen, it shows the
// values that identify this build and device in a dialog.
public class DebugHelper {
    private static DebugHelper instance;
    /**
     * Weak so this process-long singleton does not keep a destroyed activity from being collected.
     */
    private WeakReference<Activity> activity;

    public static DebugHelper getInstance() {
        if (instance == null) {
            instance = new DebugHelper();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void showDebugDialog() {
        final Activity act = activity == null ? null : activity.get();
        if (act == null || act.isFinishing()) {
            return;
        }
        final String info = "package: " + DeviceInfoUtil.getPackageName()
                + "\nversion: " + DeviceInfoUtil.getVersionName()
                + "\nappid: " + DeviceInfoUtil.getChannelId()
                + "\nappkey: " + DeviceInfoUtil.getAppKey()
                + "\nchannel: " + DeviceInfoUtil.getOrBuildChannel()
                + "\nandroid id: " + DeviceInfoUtil.getAndroidId()
                + "\nnet state: " + DeviceInfoUtil.getNetState();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(act)
                        .setTitle(DeviceInfoUtil.getAppName())
                        .setMessage(info)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
