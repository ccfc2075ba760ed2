/*
 * Opens the notice screen with Robolectric and checks its message, its shown flag and both ways to
 * close it. setUp() gives the runtime the test Application before any activity starts. open() puts
 * the message under a decoded extra key and runs the activity through setup(). Each test ends by
 * asserting that the activity is finishing.
 */
package com.ralvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.runtime.AdManager;
import app.asset.io.PreferenceUtils;
import app.resources8.ResourceIds;
import sdk.shared.lib.text.codec.StringDecoder;
import sdk.shared.lib.text.codec.StringDecoder2;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {

    @Before
    public void setUp() {
        // the runtime gets this test's Application, as AppInitializer gives it the app's
        AdManager.shared().applicationOnCreate(RuntimeEnvironment.getApplication());
    }

    private static PopupActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class);
        // The decoded key must be the one the activity reads its message from, or the message view
        // will not show this text.
        intent.putExtra(StringDecoder.resolveString(new byte[]{}, 65), "Server maintenance at 2:00");
        return Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
    }

    /** The notice shows the message it was given, records that it was shown, and its close button closes it. */
    @Test
    public void showsMessageAndCloses() {
        PopupActivity activity = open();
        assertEquals("Server maintenance at 2:00", ((TextView) activity.findViewById(ResourceIds.id.message_text)).getText().toString());
        // The flag is read from a named preference file with a default of false, so the assertion
        // passes only if the activity stored true.
        assertTrue(PreferenceUtils.getPreferences(StringDecoder2.resolveString(new byte[]{}, 217))
                .getBoolean(StringDecoder.resolveString(new byte[]{}, 75), false));
        activity.findViewById(ResourceIds.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A touch outside the notice closes it. */
    @Test
    public void outsideTouchCloses() {
        PopupActivity activity = open();
        long now = SystemClock.uptimeMillis();
        // A synthetic ACTION_OUTSIDE event at (0, 0) goes straight to onTouchEvent, with no
        // dispatch through the window.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(activity.isFinishing());
    }
}
