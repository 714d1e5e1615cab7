/*
 * Runs Activity_UserDashBoard under Robolectric with a session written through SessionManager,
 * checking the shown labels, the logout and the redirect when no session exists.
 */
package com.seldafen.zprtnjaljeevanmission.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldafen.zprtnjaljeevanmission.Session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Activity_UserDashBoardTest {
    /**
     * Uses the same application the activity reaches through getApplicationContext, so what this
     * writes is what the activity reads.
     */
    SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());

    private Activity_UserDashBoard logInAndOpen() {
        sessionManager.createLoginSession("7");
        // The values are positional: the asserts show that the third is the department name, the
        // fourth the role, the fifth the level name and the sixth the name.
        sessionManager.createSessionforUser_Details("7", "5", "पंचायत समिती हवेली", "शाखा अभियंता", "पंचायत समिती", "रमेश पाटील", "2");
        return Robolectric.buildActivity(Activity_UserDashBoard.class).setup().get();
    }

    @Test
    public void showsTheSessionsUser() {
        Activity_UserDashBoard activity = logInAndOpen();
        assertEquals("नाव : रमेश पाटील", activity.txtview_name.getText().toString());
        assertEquals("विभाग : पंचायत समिती हवेली", activity.txtview_deptname.getText().toString());
        assertEquals("हुद्दा : शाखा अभियंता", activity.txtview_role.getText().toString());
        assertEquals("विभाग स्तर : पंचायत समिती", activity.txtview_deptlevelname.getText().toString());
        // With a session present, the dashboard starts nothing itself.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() {
        Activity_UserDashBoard activity = logInAndOpen();
        activity.btn_logout.performClick();
        assertFalse(sessionManager.isLoggedIn());
        // A null name shows that logoutUser removed the stored details, not just the logged-in
        // flag.
        assertEquals(null, sessionManager.getUserDetails().get(SessionManager.KEY_Name));
        assertEquals(Activity_Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redirectsToTheLoginWithoutASession() {
        // Nothing is written to the session, so checkLogin alone causes the redirect.
        Activity_UserDashBoard activity = Robolectric.buildActivity(Activity_UserDashBoard.class).setup().get();
        assertEquals(Activity_Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
