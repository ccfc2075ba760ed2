/*
 * Runs ExitDialogWorker through a real WorkManager under Robolectric and checks the dialog it puts
 * over the activity that AdManager was given. The order of setup matters: WorkManager must exist
 * before getInstance is called, and the AdManager runtime must hold the Application and the front
 * activity before the request is enqueued. Work does not finish synchronously here, so the test
 * polls for the dialog before it inspects the dialog and the work's final state.
 */
package app.exit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.cyvevia.R;

import app.ads.runtime.AdManager;
import app.ui.res.ResIdViews;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogWorkerTest {

    /** The worker, run by WorkManager, shows the one-button exit dialog over the activity in front. */
    @Test
    public void workerShowsExitDialogOverCurrentActivity() throws Exception {
        // Android starts the manifest's content providers, WorkManager's initializer among them; Robolectric does not
        WorkManagerImpl.setDelegate(null);
        // Clearing the delegate first lets the initializer install a new WorkManager for this
        // test's Application instead of keeping one from an earlier test.
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the runtime gets this test's Application and front activity, as AppInitializer and its callbacks give them
        AdManager.shared().applicationOnCreate(activity.getApplication());
        AdManager.shared().setCurrentActivity(activity);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ExitDialogWorker.class).build();
        WorkManager.getInstance(activity).enqueue(request);
        Dialog dialog = null;
        // Polls for at most 200 rounds, each idling the main looper and then sleeping 20 ms, which
        // is about 4 seconds. It stops as soon as Robolectric records a dialog.
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }
        assertTrue(dialog.isShowing());
        // The message view and the button are found by their ResIdViews ids. The button must have
        // a click listener, and the dialog must not be cancelable.
        assertEquals(activity.getString(R.string.s_exit_message),
                ((TextView) dialog.findViewById(ResIdViews.viewId32)).getText().toString());
        assertTrue(dialog.findViewById(ResIdViews.viewId13).hasOnClickListeners());
        assertFalse(shadowOf(dialog).isCancelable());
        // By the time the dialog is visible, the worker's request is expected to have ended in
        // SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(activity).getWorkInfoById(request.getId()).get().getState());
    }
}
