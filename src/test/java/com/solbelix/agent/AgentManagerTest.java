/*
 * Checks AgentManager's answers for a social type that has no agent. setUp() creates an activity,
 * hands it to the manager and drains the main looper so any work posted during setup has run. The
 * listener collects each callback in results, in arrival order.
 */
package com.solbelix.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sdk.login.LoginListener;
import app.sdk.login.LoginResult;

@RunWith(RobolectricTestRunner.class)
public class AgentManagerTest {
    private final List<LoginResult> results = new ArrayList<LoginResult>();
    private final LoginListener listener = new LoginListener() {
        @Override
        public void onResult(LoginResult result) {
            results.add(result);
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgentManager.getInstance().activityOnCreate(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A type no agent has: not supported, and login / user info answer null. */
    @Test
    public void typeWithoutAgent() {
        // Type 1 is supported and 2 is not. Calls for 2 still call back, once each, with a null
        // result, and the looper is drained before counting because those answers may be posted.
        assertTrue(AgentManager.getInstance().isSupportSocialAgent(1));
        assertFalse(AgentManager.getInstance().isSupportSocialAgent(2));
        AgentManager.getInstance().login(2, listener);
        AgentManager.getInstance().updateUserInfo(2, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertNull(results.get(1));
    }
}
