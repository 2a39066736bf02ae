/*
 * Takes the password for a phone login, sends it to the login API and, on success, stores the
 * session in preferences and opens the next screen. onCreate reads the number and country code
 * from the intent, shows them and builds a connectivity receiver. onResume and onPause register
 * and unregister that receiver, which toggles the no-internet icon. click checks the password and
 * connectivity before calling apiLogin. apiLogin's Retrofit callback hides the loading overlay,
 * then uses the HTTP status and the body's result code to decide whether to save the user, return
 * to LoginActivity or show a message.
 */
package com.y.theone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.y.theone.R;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.models.User;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password step of a phone login, for a number that already has a password. Extras "mobileNumber"
 * and "code" are the number and country code the phone screen sent.
 */
public class LoginPasswordActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivNoInternet)
    ImageView ivNoInternet;

    private Context mContext;
    /**
     * onCreate replaces these defaults with the intent extras, which are null if the caller left
     * them out.
     */
    private String mobileNumber = "", code = "";
    /**
     * Created once in onCreate and registered only between onResume and onPause.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_login_password);
        // Must run after setContentView, because binding looks the ids up in the inflated layout.
        // The bound fields are null until it runs.
        ButterKnife.bind(this);
        mContext = this;
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        code = getIntent().getStringExtra("code");
        // Adds a plus sign only when the code lacks one. Code "44" with number "12345" shows "+44
        // 12345", code "+44" shows the same, and a null code shows just the number.
        tvSubTitle.setText((code == null ? "" : code.startsWith("+") ? code + " " : "+" + code + " ") + mobileNumber);

        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvSubTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvPassword.setTypeface(Functions.getFontStyleCalibri(mContext));
        etPassword.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvLogin.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvForgotPassword.setTypeface(Functions.getFontStyleCalibri(mContext));

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts that carry extras trigger a check. The check runs 1000 ms (2 *
                // 500) later on a Handler tied to the thread that received the broadcast.
                if (intent.getExtras() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Functions.internetConnectionAvailable(2 * 500)) {
                                ivNoInternet.setVisibility(View.GONE);
                            } else {
                                ivNoInternet.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 2 * 500);
                }
            }
        };
    }

    @OnClick({R.id.tvLogin, R.id.tvForgotPassword, R.id.ivBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // Only an exactly empty field is rejected; a password made of spaces is sent as
                // typed.
                if (etPassword.getText().toString().equals("")) {
                    Toast.makeText(mContext, "Please enter password", Toast.LENGTH_SHORT).show();
                } else if (Functions.internetConnectionAvailable(2 * 500)) {
                    apiLogin(mobileNumber, etPassword.getText().toString());
                } else {
                    Toast.makeText(mContext, "please check your network connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvForgotPassword:
                // The "from" extra labels the launch with this screen's name. This screen stays on
                // the back stack beneath the new one.
                startActivity(new Intent(mContext, PhoneVerificationActivity.class).putExtra("from", "LoginPasswordActivity"));
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void apiLogin(String phone, String password) {
        // The overlay and spinner stay visible until one of the callbacks hides them, covering the
        // form while the request is in flight.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        // The country code comes from the field set in onCreate, not from a parameter. The push
        // token is read at call time and can be null if Firebase has not issued one yet.
        api.login(phone, password, "android", FirebaseInstanceId.getInstance().getToken(), code).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Any status other than 200 shows the HTTP reason phrase, for example "Not Found"
                // for 404, and the body is ignored.
                if (response.code() != 200) {
                    if (response.raw().message() != null) {
                        Toast.makeText(mContext, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // Result 1 is a successful login, 9 clears isLogin and returns to
                    // LoginActivity, and any other value shows the server's message.
                    if (response.body().getResult() == 1) {
                        User user = response.body().getUser();
                        // If result is 1 but no user object is returned, nothing is stored and the
                        // screen stays open.
                        if (user != null) {
                            Functions.setPrefData("session_token", user.getSessionToken(), mContext);
                            Functions.setPrefData("id", user.getId().toString(), mContext);
                            Functions.setPrefData("gender", user.getGender(), mContext);
                            Functions.setBooleanPrefData("isRegistered", true, mContext);
                            // Verification state is recorded from whichever contact is filled in.
                            // A user with an empty email and isMobileVerify 0 gets fromVerify
                            // "mobile" and isEmailPhoneVerify false. A user with both email and
                            // phone set leaves both keys unchanged.
                            if (user.getEmail().equalsIgnoreCase("")) {
                                if (user.getIsMobileVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "mobile", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, mContext);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, mContext);
                                }
                            } else if (user.getPhone().equalsIgnoreCase("")) {
                                if (user.getIsEmailVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "email", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, mContext);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, mContext);
                                }
                            }
                            // isLogin is set only when isSignup is 1. Otherwise HelloActivity
                            // opens with isRegistered true and isLogin unchanged. NEW_TASK with
                            // CLEAR_TASK empties the back stack, so Back does not return to the
                            // login screens.
                            if (user.getIsSignup() == 1) {
                                Functions.setBooleanPrefData("isLogin", true, mContext);
                                startActivity(new Intent(mContext, DemoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else {
                                startActivity(new Intent(mContext, HelloActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, mContext);
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // This callback covers transport and conversion errors. HTTP error codes arrive in
                // onResponse instead.
                Toast.makeText(mContext, "Login:" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        if (broadcastReceiver != null)
            this.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastReceiver != null) {
            this.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
