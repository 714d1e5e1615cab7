/*
 * Checks both routes of the launcher under Robolectric: with no session it opens
 * Activity_UserLogin with LoginFlag_Id 2, and with one it opens the dashboard.
 */
package com.seldafen.zprtnjaljeevanmission.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldafen.zprtnjaljeevanmission.Session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Activity_LoginTest {

    @Test
    public void startsTheUserLoginWithFlag2AndFinishes() {
        // setup() runs create through resume, so the next screen is already started and finish
        // already called.
        Activity_Login activity = Robolectric.buildActivity(Activity_Login.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_UserLogin.class.getName(), started.getComponent().getClassName());
        // The default 0 makes a missing extra fail instead of passing.
        assertEquals(2, started.getIntExtra("LoginFlag_Id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsTheDashboardWhenLoggedIn() {
        // This must come before the activity is built, since onCreate reads the session at once.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("7");
        Activity_Login activity = Robolectric.buildActivity(Activity_Login.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_UserDashBoard.class.getName(), started.getComponent().getClassName());
    }
}
