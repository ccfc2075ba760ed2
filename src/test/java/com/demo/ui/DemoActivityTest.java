/*
 * Walks through the consent flow: the ad runtime is started on the test's Application, and the
 * policy screen is launched through ActivityLauncher. Clicking the screen's text view raises the
 * consent dialog, and the stored state is read back through DeviceInfoUtil. The test opens the
 * dialog twice, so the second opening shows what the first confirm stored and checks that cancel
 * leaves it alone.
 */
package com.demo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.device.info.DeviceInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.runtime.AdManager;
import app.ui.dialog2.ActivityLauncher;
import app.ui.dialog2.ConsentDialog;
import app.ui.dialog2.DialogIds;
import app.util.strings.codec.decoder.StringDecoder;
import app.util.strings.codec.decoder.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    /**
     * Each call builds a new policy screen and returns the latest dialog; the cast assumes the
     * click shows a ConsentDialog, and any other dialog fails with a ClassCastException.
     */
    private static ConsentDialog openConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        AdManager.shared().applicationOnCreate(app);
        // Robolectric records the start instead of running it, so the intent is read back, checked
        // to target DemoActivity and used to build the screen, which keeps any extras.
        ActivityLauncher.launchPolicy(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DemoActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the text view exists before it is clicked.
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class, started).setup().get();
        activity.findViewById(DialogIds.textView).performClick();
        return (ConsentDialog) ShadowDialog.getLatestDialog();
    }

    /** Policy screen -> consent dialog: the ticked box is stored on confirm and shown ticked next time; cancel keeps it. */
    @Test
    public void consentIsStoredAndShownAgain() {
        ConsentDialog dialog = openConsent();
        CheckBox box = dialog.findViewById(DialogIds.checkBox);
        // Nothing has been stored yet in this test, so the box starts unticked.
        assertFalse(box.isChecked());
        box.setChecked(true);
        // The label is read after ticking but before confirm; the second opening compares it with
        // StringDecoder entry 107 instead.
        assertEquals(StringDecoder2.resolveString(new byte[]{}, 1), box.getText().toString());
        dialog.findViewById(DialogIds.confirmButton).performClick();
        assertFalse(dialog.isShowing());
        // Confirm with the box ticked stores 1 as the config state.
        assertEquals(1, DeviceInfoUtil.getConfigState());

        dialog = openConsent();
        box = dialog.findViewById(DialogIds.checkBox);
        // The ticked state now comes from the stored value, not from the previous dialog object.
        assertTrue(box.isChecked());
        assertEquals(StringDecoder.resolveString(new byte[]{}, 107), box.getText().toString());
        box.setChecked(false);
        // Cancel with the box unticked still leaves 1 stored, so cancel does not write the box's
        // state.
        dialog.findViewById(DialogIds.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, DeviceInfoUtil.getConfigState());
    }
}
