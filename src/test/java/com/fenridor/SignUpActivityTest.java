/*
 * Checks the sign-up form's validation through its views: fields are filled by view id, the submit
 * button is clicked, and the latest toast is taken as the form's answer. That answer is compared
 * with strings resolved from the same decoder classes. formRules fills one field at a time, so
 * each submit exposes the next rule in the form's order. idNumberRules calls IdCardValidator
 * directly to pin the length check before the pattern check.
 */
package com.fenridor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.common.keys.IntentKeys;
import app.settings.IdCardValidator;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.ui.res.ResIdViews;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * setText fires the field's text watchers, so typing into the ID field also starts its delayed
     * check.
     */
    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The latest toast persists across clicks, so a click that shows no toast would return the
     * previous message.
     */
    private static String submit(SignUpActivity activity) {
        activity.findViewById(ResIdViews.submitButton).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the manifest's screen: an empty field and a bad ID number are refused with the code's messages. */
    @Test
    public void refusesEmptyFieldAndBadIdNumber() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // With every field empty, the first rule's message comes back.
        assertEquals(StringDecoder.resolveString(new byte[]{}, 212), submit(activity));

        // The suffix is what lets the account pass the format check; formRules shows plain
        // "player" failing it.
        type(activity, ResIdViews.accountInput, "player" + StringDecoder.resolveString(new byte[]{}, 149));
        type(activity, ResIdViews.passwordInput, "secret");
        type(activity, ResIdViews.confirmPasswordInput, "secret");
        // Ten digits fail the length check, so the answer is the length message.
        type(activity, ResIdViews.inviteCodeInput, "1101051990");
        String lengthMessage = IntentKeys.StringDecoder2.resolveString(new byte[]{}, 250);
        assertEquals(lengthMessage, submit(activity));

        // the ID field's watcher also shows the check's message by itself after 3 s
        ShadowToast.reset();
        // Runs the main-looper tasks due within 3 s of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(lengthMessage, ShadowToast.getTextOfLatestToast());
    }

    /** The form's checks, in their order: each empty field, the account format, the repeated password. */
    @Test
    public void formRules() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, ResIdViews.accountInput, "player");
        // Only the account is filled, so the next empty field's message shows.
        assertEquals(StringDecoder.resolveString(new byte[]{}, 118), submit(activity));
        type(activity, ResIdViews.passwordInput, "secret");
        assertEquals(StringDecoder2.decode(new byte[]{}, 53), submit(activity));
        type(activity, ResIdViews.confirmPasswordInput, "other");
        assertEquals(StringDecoder2.decode(new byte[]{}, 174), submit(activity));
        // With all four fields filled, the bare account now fails the format rule (entry 189).
        type(activity, ResIdViews.inviteCodeInput, "110105199001011234");
        assertEquals(StringDecoder2.decode(new byte[]{}, 189), submit(activity));
        // Once the account format passes, the mismatched passwords, "secret" and "other", give
        // entry 233.
        type(activity, ResIdViews.accountInput, "player" + StringDecoder.resolveString(new byte[]{}, 149));
        assertEquals(StringDecoder2.decode(new byte[]{}, 233), submit(activity));
    }

    /** ID-number rules as far as plain code decides them: the length, then the body's (hidden) pattern. */
    @Test
    public void idNumberRules() {
        // Seventeen digits give the length message.
        assertEquals(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 250), IdCardValidator.validateIdNumber("11010519900101123"));
        assertEquals(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 48), IdCardValidator.validateIdNumber("110105199001011234"));
        // Both eighteen and fifteen digits pass the length check and reach the pattern check,
        // entry 48.
        assertEquals(IntentKeys.StringDecoder2.resolveString(new byte[]{}, 48), IdCardValidator.validateIdNumber("110105900101123"));
    }
}
