/*
 * Starts DemoActivity from whatever Context the caller passes.
 */
package app.ui.dialog2;

import android.content.Context;
import android.content.Intent;

import com.demo.ui.DemoActivity;

/**
 * @Description Launch The Specified Activity
 */
public class ActivityLauncher {

    public static void launchPolicy(Context context) {
        Intent intent = new Intent(context, DemoActivity.class);
        // This flag lets the start work from a context that is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
