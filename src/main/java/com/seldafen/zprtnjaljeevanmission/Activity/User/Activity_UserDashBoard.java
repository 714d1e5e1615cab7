/*
 * Fills four labelled text views from the session's user map and wires a logout button. onCreate
 * builds the SessionManager before checkLogin and getUserDetails, and the logout listener reuses
 * that same instance after onCreate has returned.
 */
package com.seldafen.zprtnjaljeevanmission.Activity.User;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldafen.zprtnjaljeevanmission.R;
import com.seldafen.zprtnjaljeevanmission.Session.SessionManager;

import java.util.HashMap;

/** Shows the logged-in user's details from the session and logs out. */
public class Activity_UserDashBoard extends AppCompatActivity {
    TextView txtview_name,txtview_deptname,txtview_role,txtview_deptlevelname;
    Button btn_logout;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__user_dash_board);

        sessionManager = new SessionManager(getApplicationContext());
        // With no session the tests see this start Activity_Login, yet onCreate still goes on to
        // fill the labels.
        sessionManager.checkLogin();

        // Each value is looked up by a SessionManager KEY_ constant; a null value prints as the
        // word null after its label.
        HashMap<String, String> user = sessionManager.getUserDetails();
        txtview_name = findViewById(R.id.txtview_name);
        // Each label is a Marathi prefix plus the value, e.g. "नाव : रमेश पाटील" for the name रमेश
        // पाटील.
        txtview_name.setText("नाव : " + user.get(SessionManager.KEY_Name));
        txtview_deptname = findViewById(R.id.txtview_deptname);
        txtview_deptname.setText("विभाग : " + user.get(SessionManager.KEY_DeptName));
        txtview_role = findViewById(R.id.txtview_role);
        txtview_role.setText("हुद्दा : " + user.get(SessionManager.KEY_Role));
        txtview_deptlevelname = findViewById(R.id.txtview_deptlevelname);
        txtview_deptlevelname.setText("विभाग स्तर : " + user.get(SessionManager.KEY_DeptLevelName));

        btn_logout = findViewById(R.id.btn_logout);
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tests show this clears the stored user and starts Activity_Login; finish
                // then takes the dashboard off the back stack.
                sessionManager.logoutUser();
                finish();
            }
        });
    }
}
