/*
 * Runs Activity_UserLogin against a local MockWebServer whose answers are set per request path,
 * then drives its pickers and login button and checks toasts, dialogs, fields and the session.
 * Every opening first asks /api/SelectAppDetails/1. Answers arrive on callbacks posted to the main
 * looper, so the tests poll with waitFor before asserting.
 */
package com.seldafen.zprtnjaljeevanmission.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldafen.zprtnjaljeevanmission.R;
import com.seldafen.zprtnjaljeevanmission.Services.APIClient;
import com.seldafen.zprtnjaljeevanmission.Session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class Activity_UserLoginTest {
    MockWebServer server = new MockWebServer();
    // What the server answers, by request path; any other path gets a 404.
    Map<String, String> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // The body {} counts as a known app version, so no update dialog covers the screen in the
        // other tests.
        answers.put("/api/SelectAppDetails/1", "{}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(request.getPath());
                // The screen handles a 404 as a failed answer, and the vibhag test expects that to
                // end in a toast.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // This must run before any activity is built, because getClient reads the static BASE_URL
        // on each call and the value outlives the test.
        APIClient.BASE_URL = server.url("/api/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, each idling the main looper so posted
        // callbacks run. A timeout returns quietly, leaving the next assert to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity_UserLogin open() {
        // This is the flag the launcher sends for the user login, and the session later stores it
        // as the login flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_UserLogin.class).putExtra("LoginFlag_Id", 2);
        return Robolectric.buildActivity(Activity_UserLogin.class, intent).setup().get();
    }

    /** Waits for the open list dialog to fill, searches it down to one row and picks that row. */
    private Dialog pick(String search) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView listview = dialog.findViewById(R.id.listview);
        waitFor(() -> listview.getAdapter() != null);
        ((EditText) dialog.findViewById(R.id.edtxt_search)).setText(search);
        // The adapter's filter runs off the main thread and publishes back through the looper,
        // hence the second wait. The search must leave exactly one row: "पंचायत" keeps पंचायत
        // समिती and drops जिल्हा परिषद.
        waitFor(() -> listview.getAdapter().getCount() == 1);
        // Row 0 of the filtered list is the server's second row in the level test, so the id 2
        // asserted there shows the screen takes the item from the filtered adapter.
        listview.performItemClick(null, 0, 0);
        return dialog;
    }

    @Test
    public void anUnknownVersionBlocksTheScreenWithTheUpdateDialog() throws Exception {
        open();
        assertEquals("/api/SelectAppDetails/1", server.takeRequest().getPath());
        // waitFor(() -> false) always spends its full five seconds, giving a late dialog time to
        // appear.
        waitFor(() -> false); // time for the answer to arrive: a known version shows nothing
        assertNull(ShadowDialog.getLatestDialog());

        // A literal JSON null, not a 404, marks the version as unknown.
        answers.put("/api/SelectAppDetails/1", "null");
        Activity_UserLogin activity = open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back or a tap outside can't dismiss it, so the update button is the way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_update).performClick();
        // The update button opens an ACTION_VIEW intent and finishes the login screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAVibhagLevelSetsItAndClearsTheSubDivision() throws Exception {
        Activity_UserLogin activity = open();
        // SelectDeptLevel has no answer yet, so the 404 must end in a toast, with the dialog's
        // list left without an adapter.
        activity.txtview_selectvibhag.performClick(); // the server has no list: a toast, no crash
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter());

        answers.put("/api/SelectDeptLevel", "[{\"DeptLevelId\":1,\"DeptLevelName\":\"जिल्हा परिषद\"},{\"DeptLevelId\":2,\"DeptLevelName\":\"पंचायत समिती\"}]");
        activity.txtview_selectsubdivision.setText("पंचायत समिती हवेली");
        activity.txtview_selectvibhag.performClick();
        Dialog dialog = pick("पंचायत");
        assertEquals("पंचायत समिती", activity.txtview_selectvibhag.getText().toString());
        // Vibhag_Id comes from the picked row's DeptLevelId, not from its position.
        assertEquals(2, activity.Vibhag_Id);
        assertEquals("", activity.txtview_selectsubdivision.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickingASubDivisionAsksForThePickedLevelsDepartments() throws Exception {
        answers.put("/api/SelectDeptByDeptLevelId/2", "[{\"Dept_Id\":5,\"DeptName\":\"पंचायत समिती हवेली\"},{\"Dept_Id\":6,\"DeptName\":\"पंचायत समिती मुळशी\"}]");
        Activity_UserLogin activity = open();
        // Set directly instead of picked; the request path ends in it, as in
        // /SelectDeptByDeptLevelId/2.
        activity.Vibhag_Id = 2;
        activity.txtview_selectsubdivision.performClick();
        pick("पंचायत समिती मुळशी");
        assertEquals("पंचायत समिती मुळशी", activity.txtview_selectsubdivision.getText().toString());
        assertEquals(6, activity.UpVibhag_Id);
    }

    @Test
    public void pickingAHuddaSetsTheRole() throws Exception {
        Activity_UserLogin activity = open();
        activity.txtview_selecthudda.performClick();
        // No answer is registered for this list; the row and the id "3" match Data_Hudda's third
        // entry.
        pick("कनिष्ठ");
        assertEquals("कनिष्ठ अभियंता", activity.txtview_selecthudda.getText().toString());
        assertEquals("3", activity.Hudda_Id);
    }

    @Test
    public void theFirstEmptyFieldStopsTheLogin() throws Exception {
        Activity_UserLogin activity = open();
        TextView[] fields = {activity.txtview_selectvibhag, activity.txtview_selectsubdivision,
                activity.txtview_selecthudda, activity.edtxt_username, activity.edtxt_password};
        String[] toasts = {"कृपया विभाग स्तर निवडा", "कृपया उपविभाग निवडा", "कृपया हुद्दा निवडा",
                "कृपया युजरनेम भरा", "कृपया पासवर्ड भरा"};
        // Each round fills only the field the toast named, so the next click must name the next
        // empty one. The toast order is the order in which the screen checks the fields.
        for (int i = 0; i < fields.length; i++) {
            activity.btn_login.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // " x " stays non-empty after trimming, so it passes whether or not the screen trims.
            fields[i].setText(" x ");
        }
        // The one request is the version check, so no blocked login reached the server.
        assertEquals(1, server.getRequestCount());
    }

    private Activity_UserLogin fillAndLogIn(String userName) {
        Activity_UserLogin activity = open();
        activity.txtview_selectvibhag.setText("पंचायत समिती");
        activity.txtview_selectsubdivision.setText("पंचायत समिती हवेली");
        // Typing the texts does not set the ids, so they are set directly.
        activity.UpVibhag_Id = 5;
        activity.txtview_selecthudda.setText("शाखा अभियंता");
        activity.Hudda_Id = "2";
        activity.edtxt_username.setText(userName);
        activity.edtxt_password.setText(" pass1 ");
        activity.btn_login.performClick();
        return activity;
    }

    @Test
    public void aUserIsKeptInTheSessionAndSentToTheDashboard() throws Exception {
        // The path holds sub-division 5, role 2 and the trimmed name and password: " ramesh " and
        // " pass1 " arrive as ramesh and pass1.
        answers.put("/api/SelectPSUserLogin/0/5/2/ramesh/pass1", "{\"PSUserId\":7,\"DeptId\":5,\"DeptName\":\"पंचायत समिती हवेली\","
                + "\"Role\":\"शाखा अभियंता\",\"DeptLevelName\":\"पंचायत समिती\",\"Name\":\"रमेश पाटील\"}");
        Activity_UserLogin activity = fillAndLogIn(" ramesh ");
        waitFor(activity::isFinishing);
        assertEquals(Activity_UserDashBoard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SessionManager sessionManager = new SessionManager(activity);
        assertTrue(sessionManager.isLoggedIn());
        Map<String, String> user = sessionManager.getUserDetails();
        assertEquals("7", user.get(SessionManager.KEY_User_Id));
        assertEquals("5", user.get(SessionManager.KEY_Dept_Id));
        assertEquals("रमेश पाटील", user.get(SessionManager.KEY_Name));
        assertEquals("2", user.get(SessionManager.KEY_LoginFlag));
    }

    @Test
    public void aRejectedOrFailedLoginStaysOnTheScreenWithAToast() throws Exception {
        // A 200 whose body is JSON null is a rejected login and must toast "Unauthorized User".
        answers.put("/api/SelectPSUserLogin/0/5/2/ramesh/pass1", "null");
        Activity_UserLogin activity = fillAndLogIn("ramesh");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unauthorized User", ShadowToast.getTextOfLatestToast());

        // With the server down, the next request fails at connect time, so the failure toast
        // carries the connection error text.
        server.shutdown();
        activity.btn_login.performClick();
        waitFor(() -> !"Unauthorized User".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        // Neither failure leaves the screen or writes a session.
        assertFalse(activity.isFinishing());
        assertFalse(new SessionManager(activity).isLoggedIn());
    }
}
