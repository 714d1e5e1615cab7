package com.seldafen.zprtnjaljeevanmission.Activity.User;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldafen.zprtnjaljeevanmission.Session.SessionManager;

/**
 * The launcher. A logged-in user goes straight to the dashboard; anyone else to the user login,
 * with LoginFlag_Id 2 (flag 1 is the executive engineer's login).
 */
public class Activity_Login extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        Intent intent;
        if (sessionManager.isLoggedIn()) {
            intent = new Intent(Activity_Login.this, Activity_UserDashBoard.class);
        } else {
            intent = new Intent(Activity_Login.this, Activity_UserLogin.class);
            intent.putExtra("LoginFlag_Id", 2);
        }
        startActivity(intent);
        // Finishing keeps this launcher off the back stack, so Back from the dashboard or the
        // login leaves the app instead of landing here again.
        finish();
    }
}
