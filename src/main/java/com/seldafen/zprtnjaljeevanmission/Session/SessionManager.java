package com.seldafen.zprtnjaljeevanmission.Session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seldafen.zprtnjaljeevanmission.Activity.User.Activity_Login;

import java.util.HashMap;

/**
 * One preferences file holds two independent logins: the ordinary user, flagged by IS_LOGIN, and
 * the KA user, flagged by IS_KALOGIN. Writing one session leaves the other's keys untouched; only
 * logoutUser removes both.
 */
public class SessionManager {

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;


    private static final String PREF_NAME = "ZPRTN_JalJeevanMission";

    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_KALOGIN = "IsKALoggedIn";


    public static final String KEY_User_Id = "User_Id";


    public static final String KEY_Name = "Name";

    public static final String KEY_Dept_Id = "Dept_Id";
    public static final String KEY_DeptName = "Dept_Name";


    public static final String KEY_Role = "Role";

    public static final String KEY_KAUser_Id = "KA_UserId";

    public static final String KEY_DeptLevelName = "DeptLevel_Name";


    public static final String KEY_KAName = "KA_Name";


    /**
     * LoginFlag is written by both CreateSessionforKA_Details and createSessionforUser_Details.
     * Whichever ran last wins, and both getDetails methods return that value.
     */
    public static final String KEY_LoginFlag = "LoginFlag";


    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // A single editor is reused for every write, and each write method ends with its own
        // commit().
        editor = pref.edit();
    }

    public void CreateKALoginSession(String KAUSER_ID) {
        // Storing login value as TRUE
        editor.putBoolean(IS_KALOGIN, true);

        // Storing user id in pref
        editor.putString(KEY_KAUser_Id, KAUSER_ID);


        // commit changes
        editor.commit();
    }

    /**
     * Stores only the flag and the id. The other user keys read as null until
     * createSessionforUser_Details runs, which also rewrites User_Id.
     */
    public void createLoginSession(String User_Id) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing user id in pref
        editor.putString(KEY_User_Id, User_Id);


        // commit changes
        editor.commit();
    }

    /**
     * Only IS_LOGIN is checked, so a KA-only session counts as logged out here. The calling
     * activity is not finished. NEW_TASK lets startActivity work when _context is not an Activity.
     */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, Activity_Login.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Staring Login Activity
            _context.startActivity(i);
        }

    }


    /**
     * All three keys are always present in the map; any value never stored comes back as null.
     */
    public HashMap<String, String> getKADetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_KAUser_Id, pref.getString(KEY_KAUser_Id, null));

        user.put(KEY_KAName, pref.getString(KEY_KAName, null));


        user.put(KEY_LoginFlag, pref.getString(KEY_LoginFlag, null));

        // return user
        return user;
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_User_Id, pref.getString(KEY_User_Id, null));

        user.put(KEY_Dept_Id, pref.getString(KEY_Dept_Id, null));

        user.put(KEY_DeptName, pref.getString(KEY_DeptName, null));


        user.put(KEY_Role, pref.getString(KEY_Role, null));


        user.put(KEY_DeptLevelName, pref.getString(KEY_DeptLevelName, null));

        user.put(KEY_Name, pref.getString(KEY_Name, null));


        user.put(KEY_LoginFlag, pref.getString(KEY_LoginFlag, null));

        // return user
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear() removes both login flags and all stored details, since everything lives in one
        // file. commit() writes synchronously, so the data is gone before the login screen starts.
        editor.commit();

        // After logout redirect user to Login Activity
        Intent i = new Intent(_context, Activity_Login.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        _context.startActivity(i);
    }

    // Check for login
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }


    public boolean isKALoggedIn() {
        return pref.getBoolean(IS_KALOGIN, false);
    }


    public void CreateSessionforKA_Details(String KA_Name, String LoginFlag) {

        // Storing name in pref
        editor.putString(KEY_KAName, KA_Name);

        editor.putString(KEY_LoginFlag, LoginFlag);


        // commit changes
        editor.commit();
    }


    public void createSessionforUser_Details(String User_Id, String Dept_Id,
                                             String Department_Name,
                                             String Role,
                                             String VibhagStar_Name,
                                             String Name,
                                             String LoginFlag) {// VibhagStar_Name means DeptLevel name

        // Storing user details in pref
        editor.putString(KEY_User_Id, User_Id);

        editor.putString(KEY_Dept_Id, Dept_Id);

        editor.putString(KEY_DeptName, Department_Name);

        editor.putString(KEY_Role, Role);

        editor.putString(KEY_DeptLevelName, VibhagStar_Name);

        editor.putString(KEY_Name, Name);


        editor.putString(KEY_LoginFlag, LoginFlag);


        // commit changes
        editor.commit();
    }
}
