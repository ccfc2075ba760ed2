package com.lanlavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.runtime.AdManager;
import app.asset.web.WebPageManager;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogActivityTest {

    /**
     * The game's openUserAgreement opens the agreement screen; its start runs through the config, layout and views up to
     * the agreement text's spans, where Color.parseColor is handed a placeholder and stops (placeholder decoders).
     */
    @Test
    public void opensFromGameAndStopsAtTheTextSpans() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // the runtime gets this test's Application and front activity, as AppInitializer and its callbacks give them
        AdManager.shared().applicationOnCreate(game.getApplication());
        AdManager.shared().setCurrentActivity(game);
        WebPageManager.shared().openUserAgreement();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(AgreementDialogActivity.class.getName(), intent.getComponent().getClassName());
        try {
            Robolectric.buildActivity(AgreementDialogActivity.class, intent).create();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown color", e.getMessage());
            boolean atAgreementText = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                atAgreementText |= frame.getMethodName().equals("createSpannableString");
            }
            assertTrue(atAgreementText);
        }
    }
}
