/*
 * Runs a login screen where the user picks a Vibhag level, then an UpVibhag inside it, then a
 * Hudda, types a username and password, and moves on to Activity_UserDashBoard once the server
 * accepts them. Each picker opens a searchable list dialog. The first two pickers fill it from
 * Retrofit calls on UserServices, and the Hudda picker fills it from the static Data_Hudda list.
 * The chosen ids sit in fields that Login later sends, while Validation checks only the picker
 * labels and text boxes, so each label is set together with its id. At startup the installed
 * version code is sent to the server, and a reply with no body locks the screen behind an update
 * dialog.
 */
package com.seldafen.zprtnjaljeevanmission.Activity.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.seldafen.zprtnjaljeevanmission.Adapter.Adapter_Hudda;
import com.seldafen.zprtnjaljeevanmission.Adapter.Adapter_UpVibhag;
import com.seldafen.zprtnjaljeevanmission.Adapter.Adapter_VibhagStar;
import com.seldafen.zprtnjaljeevanmission.Data.Data_Hudda;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_AppDetails;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Hudda;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_UpVibhag;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_User;
import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_VibhagiyStar;
import com.seldafen.zprtnjaljeevanmission.R;
import com.seldafen.zprtnjaljeevanmission.Services.APIClient;
import com.seldafen.zprtnjaljeevanmission.Services.UserServices;
import com.seldafen.zprtnjaljeevanmission.Session.SessionManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_UserLogin extends AppCompatActivity {
    EditText edtxt_username,edtxt_password,edtxt_search;
    Button btn_login;
    TextView txtview_selectvibhag,txtview_selectsubdivision,txtview_selecthudda,txtview_searchtitle
                ,txtview_selecttaluka;

    /**
     * alert, txtview_searchtitle, edtxt_search and listview are reassigned each time a picker
     * opens, so they always point at the list dialog built most recently.
     */
    AlertDialog alert;

    SessionManager sessionManager;
    ProgressDialog progressDialog;

    Adapter_VibhagStar adapter_vibhagStar;
    Adapter_Hudda adapter_hudda;
    Adapter_UpVibhag adapter_upVibhag;
    ListView listview;

    /**
     * Hudda_Id stays a String until Login parses it. The int ids below start at 0 and keep that
     * value until a picker assigns them.
     */
    String UserName,Password,Hudda_Name,Hudda_Id,Vibhag_Name,UpVibhag_Name,Taluka_Name;
    /**
     * Login_Flag comes from the launching intent and is only passed on, as text, into the user
     * session after a successful login.
     */
    int Vibhag_Id,UpVibhag_Id,Taluka_Id,Login_Flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity__user_login);
        try {
            sessionManager = new SessionManager(getApplicationContext());

            // If the intent carries no extras, getExtras() returns null and this line throws. The
            // outer catch then shows the message, and none of the views or listeners below get
            // wired.
            Login_Flag = getIntent().getExtras().getInt("LoginFlag_Id");

            // The dialog is created before getAppDeatils starts because that call's callbacks
            // dismiss it and need the field to be set.
            progressDialog = new ProgressDialog(Activity_UserLogin.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("कृपया प्रतीक्षा करा..");

            // The version check is asynchronous. Its reply is delivered on the main thread, so it
            // is handled only after onCreate has returned.
            getAppDeatils();

            txtview_selectvibhag = findViewById(R.id.txtview_selectvibhag);
            txtview_selectvibhag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getVibhagStar();
                }
            });
            txtview_selectsubdivision = findViewById(R.id.txtview_selectsubdivision);
            txtview_selectsubdivision.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getUpVibhag();
                }
            });
            txtview_selecthudda = findViewById(R.id.txtview_selecthudda);
            txtview_selecthudda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getHudda();
                }
            });

            try {
                // The Hudda list is static, so it outlives this screen. It is filled only while
                // empty, and a later visit reuses the existing entries instead of calling
                // Hudda_titles again.
                if (Data_Hudda.Pojo_Huddas.isEmpty()){
                    Data_Hudda.Hudda_titles();
                }
            }catch (Exception e){
                Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            edtxt_username = findViewById(R.id.edtxt_username);
            edtxt_password = findViewById(R.id.edtxt_password);

            btn_login = findViewById(R.id.btn_login);
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress dialog is shown before validation runs. Validation, the catch
                    // blocks in Login and the login callbacks are what dismiss it.
                    progressDialog.show();
                    Login();
                }
            });

        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the Vibhag level picker. The dialog is shown empty at once and filled when the network
     * reply arrives.
     */
    public void getVibhagStar(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_UserLogin.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--विभाग स्तर निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // The raw Call type leaves body() as a plain Object, which is why the reply is cast to
            // a list below.
            Call call = userService.getVibhagiyStar();
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A non-2xx reply has no body: report it as onFailure does, the list stays empty.
                    if (response.body()==null){
                        Toast.makeText(Activity_UserLogin.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<Pojo_VibhagiyStar> spinnerModels = (List<Pojo_VibhagiyStar>)response.body();
                    adapter_vibhagStar = new Adapter_VibhagStar(spinnerModels,getApplicationContext());
                    // The reply reads the listview field when it arrives, not when the request was
                    // made. If another picker is opened first, the list lands in that newer
                    // dialog.
                    listview.setAdapter(adapter_vibhagStar);

                    // The watcher is attached only after data arrives. Typing into the search box
                    // before that filters nothing, because no adapter is set yet.
                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each keystroke hands the full current text to the adapter's filter,
                            // which decides how the list is narrowed.
                            adapter_vibhagStar.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The item is read through the adapter view at the clicked position
                            // rather than from spinnerModels, so the lookup goes through whatever
                            // the adapter currently shows.
                            Pojo_VibhagiyStar pojo_vibhagiyStar = (Pojo_VibhagiyStar)adapterView.getItemAtPosition(i);
                            txtview_selectvibhag.setText(pojo_vibhagiyStar.getDeptLevelName());
                            Vibhag_Id = pojo_vibhagiyStar.getDeptLevelId();
                            // A new level makes the earlier UpVibhag choice stale. Clearing its
                            // label makes Validation refuse login until a subdivision is picked
                            // again, although UpVibhag_Id itself keeps its old value.
                            txtview_selectsubdivision.setText("");
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_UserLogin.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the UpVibhag picker for the level in Vibhag_Id. If no level has been picked yet, the
     * request is made with 0.
     */
    public void getUpVibhag(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_UserLogin.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--उपविभाग निवडा--");
        alert.show();
        try {
            UserServices userService = APIClient.getClient().create(UserServices.class);
            // The subdivisions are fetched fresh on every open, so the list follows whatever level
            // is selected at that moment.
            Call call = userService.getUpVibhag(Vibhag_Id);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A non-2xx reply has no body: report it as onFailure does, the list stays empty.
                    if (response.body()==null){
                        Toast.makeText(Activity_UserLogin.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<Pojo_UpVibhag> spinnerModels = (List<Pojo_UpVibhag>)response.body();
                    adapter_upVibhag = new Adapter_UpVibhag(spinnerModels,getApplicationContext());
                    listview.setAdapter(adapter_upVibhag);

                    edtxt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            adapter_upVibhag.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Pojo_UpVibhag pojo_upVibhag = (Pojo_UpVibhag)adapterView.getItemAtPosition(i);
                            txtview_selectsubdivision.setText(pojo_upVibhag.getDeptName());
                            // Only the id and the label change here. Vibhag_Id and the level label
                            // stay as they were.
                            UpVibhag_Id  = pojo_upVibhag.getDept_Id();
                            alert.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Toast.makeText(Activity_UserLogin.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the Hudda picker. Unlike the other two pickers, it builds the list right away from the
     * static Data_Hudda data, so there is no network wait.
     */
    public void getHudda(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_UserLogin.this);
        View convertView = getLayoutInflater().inflate(R.layout.listview_layout, null);
        alertDialog.setView(convertView);
        txtview_searchtitle = convertView.findViewById(R.id.txtview_searchtitle);
        edtxt_search = convertView.findViewById(R.id.edtxt_search);
        listview = convertView.findViewById(R.id.listview);

        alert = alertDialog.create();
        txtview_searchtitle.setText("--हुद्दा निवडा-");
        alert.show();
        try {
            // The adapter is handed the shared static list. An exception from Hudda_titles in
            // onCreate would leave this list empty, and the dialog would then show no rows.
            adapter_hudda=new Adapter_Hudda(Data_Hudda.Pojo_Huddas,getApplicationContext());
            listview.setAdapter(adapter_hudda);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Pojo_Hudda pojo_hudda = (Pojo_Hudda)adapterView.getItemAtPosition(i);
                    txtview_selecthudda.setText(pojo_hudda.getHudda_Name());
                    // Hudda_Id is set only here and always together with the label. That is what
                    // makes a non-empty label a usable guard for the parse in Login.
                    Hudda_Id = pojo_hudda.getHudda_Id();
                    alert.cancel();
                }
            });

            edtxt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter_hudda.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the selected ids and the typed credentials to the login service. On success it stores
     * the user session and replaces this screen with the dashboard.
     */
    public void Login(){
        try{
            if (!Validation()){
                return;
            }
            try {
                // Trimming here matches the trimmed emptiness checks in Validation, so a field
                // holding only spaces never reaches this point.
                UserName = edtxt_username.getText().toString().trim();
                Password = edtxt_password.getText().toString().trim();

                UserServices service=APIClient.getClient().create(UserServices.class);
                // parseInt throws if Hudda_Id is not numeric. The inner catch then dismisses the
                // progress dialog and shows the message, and no request is sent.
                Call<Pojo_User> call = service.login(Taluka_Id,UpVibhag_Id,Integer.parseInt(Hudda_Id),UserName,Password);
                call.enqueue(new Callback<Pojo_User>() {
                    @Override
                    public void onResponse(Call<Pojo_User> call, Response<Pojo_User> response) {
                        progressDialog.dismiss();
                        // Any reply without a body, including a non-2xx status, is reported as
                        // "Unauthorized User". The server's message is not shown.
                        if (response.body()==null){
                            progressDialog.dismiss();
                            Toast.makeText(Activity_UserLogin.this, "Unauthorized User", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            progressDialog.dismiss();
                            int User_Id = response.body().getPSUserId();
                            int Dept_Id = response.body().getDeptId();
                            String Dept_Name = response.body().getDeptName();
                            String Role = response.body().getRole();
                            String DeptLevel_Name = response.body().getDeptLevelName();
                            String Name = response.body().getName();

                            // The user id is written twice: once as the login marker and once with
                            // the full profile, where the ids are turned into Strings.
                            sessionManager.createLoginSession(String.valueOf(User_Id));
                            sessionManager.createSessionforUser_Details(String.valueOf(User_Id),String.valueOf(Dept_Id),Dept_Name,Role,DeptLevel_Name,Name,String.valueOf(Login_Flag));
                            Intent intent = new Intent(Activity_UserLogin.this, Activity_UserDashBoard.class);
                            startActivity(intent);
                            // finish removes this screen from the back stack, so pressing back on
                            // the dashboard does not return to the login form.
                            finish();

                            // These fields are cleared after finish, on a screen that is already
                            // closing.
                            edtxt_username.setText("");
                            edtxt_password.setText("");
                        }
                    }

                    @Override
                    public void onFailure(Call<Pojo_User> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_UserLogin.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }catch (Exception e){
                progressDialog.dismiss();
                Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first empty one, showing that field's
     * prompt and dismissing the progress dialog. For example, with every field filled except the
     * password, only the password prompt appears.
     */
    public boolean Validation(){
        // The pickers are checked through their visible labels, not their ids. This works because
        // each picker sets the label and the id together.
        if (txtview_selectvibhag.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_UserLogin.this, "कृपया विभाग स्तर निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }if (txtview_selectsubdivision.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_UserLogin.this, "कृपया उपविभाग निवडा", Toast.LENGTH_SHORT).show();
            return false;
        }if (txtview_selecthudda.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_UserLogin.this, "कृपया हुद्दा निवडा", Toast.LENGTH_SHORT).show();
            return false;
        } if (edtxt_username.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_UserLogin.this, "कृपया युजरनेम भरा", Toast.LENGTH_SHORT).show();
            return false;
        } if (edtxt_password.getText().toString().trim().isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(Activity_UserLogin.this, "कृपया पासवर्ड भरा", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // this method is use for version control

    public void getAppDeatils(){
        // Reads this app's own version code from the package manager and hands it to the overload
        // that asks the server about it.
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            // Flags 0 asks for the basic package info only. A NameNotFoundException, or any other
            // exception, ends in the catch with a toast.
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);

            // Only versionCode is sent to the server.
            int versionCode= info.versionCode;

            // Only the integer version code is passed on. The version name is never read.
            getAppDeatils(versionCode);

        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the version code to the app-details service. The only outcome that matters is whether
     * the reply has a body.
     */
    public void getAppDeatils(int Version_Code){
        try{
            UserServices service=APIClient.getClient().create(UserServices.class);
            Call<Pojo_AppDetails> call = service.getAppDetails(Version_Code);
            call.enqueue(new Callback<Pojo_AppDetails>() {
                @Override
                public void onResponse(Call<Pojo_AppDetails> call, Response<Pojo_AppDetails> response) {
                    progressDialog.dismiss();
                    // A null body means the server returned nothing for this version, or answered
                    // with a non-2xx status. Both lead to the forced update dialog, while a body
                    // of any content is accepted and ignored.
                    if (response.body()==null){
                        progressDialog.dismiss();
                        showUpdateAppDialog();
                        return;
                    }else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_UserLogin.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a full-screen update prompt that the user cannot dismiss. Its only control opens the
     * download link and closes this screen.
     */
    private void showUpdateAppDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_UserLogin.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            // A transparent window background lets the custom shape in dialog_alert show without
            // the default dialog frame behind it.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // With cancelable off, neither the back button nor a tap outside closes the dialog,
            // which leaves btn_update as the only way out.
            dialog.setCancelable(false);
            TextView btn_update = dialog.findViewById(R.id.btn_update);
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW with a link hands the download to whichever installed app
                    // handles web addresses, usually a browser.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://updates.example/APKFile/Jal_Jeevan_Mission_App.apk"));
                    startActivity(i);
                    // Finishing right after starting the viewer means that returning to the app
                    // does not land on this login screen.
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }catch (Exception e){
            Toast.makeText(Activity_UserLogin.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
