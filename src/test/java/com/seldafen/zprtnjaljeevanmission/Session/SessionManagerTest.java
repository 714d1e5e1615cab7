/*
 * Checks that the executive engineer's session is kept apart from the user one: after the two KA
 * calls, isKALoggedIn holds, isLoggedIn does not, and getKADetails returns what was written.
 */
package com.seldafen.zprtnjaljeevanmission.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void keepsTheExecutiveEngineersSession() {
        SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        assertFalse(sessionManager.isKALoggedIn());
        // The id passed here comes back under KEY_KAUser_Id, and the name from the next call under
        // KEY_KAName.
        sessionManager.CreateKALoginSession("9");
        sessionManager.CreateSessionforKA_Details("सुनील जोशी", "1");
        HashMap<String, String> details = sessionManager.getKADetails();
        assertTrue(sessionManager.isKALoggedIn());
        assertFalse(sessionManager.isLoggedIn());
        assertEquals("9", details.get(SessionManager.KEY_KAUser_Id));
        assertEquals("सुनील जोशी", details.get(SessionManager.KEY_KAName));
        // Flag "1" marks the executive engineer's login, where the user login stores "2".
        assertEquals("1", details.get(SessionManager.KEY_LoginFlag));
    }
}
