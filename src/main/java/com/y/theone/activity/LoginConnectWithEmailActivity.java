/*
 * Runs an email sign-in and sign-up screen. ButterKnife binds the layout's views, and two text
 * watchers give live feedback on the sign-up password pair. One click handler either switches
 * between the sign-in and sign-up panels or validates the fields and starts a request. Both
 * requests go through a Retrofit API built from MyApp.retrofit and send the platform string and
 * the Firebase device token read once in init. Each request shows a transparent overlay with a
 * progress bar until its callback arrives. Successful responses are stored in preferences through
 * Functions, and the result decides which screen the app moves to, with the task cleared.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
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
import com.y.theone.utilities.CustomTextView;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both panels live in one layout, and switching between them only changes visibility, so fields in
 * the hidden panel keep their text.
 */
public class LoginConnectWithEmailActivity extends AppCompatActivity {
    private Context mContext;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.viewSignIn)
    View viewSignIn;
    @BindView(R.id.viewSignUp)
    View viewSignUp;
    @BindView(R.id.tvEmail)
    CustomTextView tvEmail;
    @BindView(R.id.tvEmailIn)
    CustomTextView tvEmailIn;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etEmailIn)
    EditText etEmailIn;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view1In)
    View view1In;
    @BindView(R.id.ivOk_verifypass)
    ImageView ivOkVerifypass;
    @BindView(R.id.ivOk_verifypass1)
    ImageView ivOkVerifypass1;
    @BindView(R.id.tvPassword)
    CustomTextView tvPassword;
    @BindView(R.id.tvPasswordIn)
    CustomTextView tvPasswordIn;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordIn)
    EditText etPasswordIn;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view2In)
    View view2In;
    @BindView(R.id.tvForgotPasswordUp)
    TextView tvForgotPasswordUp;
    @BindView(R.id.tvConfirmPassword)
    CustomTextView tvConfirmPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvLogin)
    CustomTextView tvLogin;
    @BindView(R.id.ivBack1)
    ImageView ivBack1;
    @BindView(R.id.tvRegister)
    CustomTextView tvRegister;
    @BindView(R.id.clSignUp)
    ConstraintLayout clSignUp;
    @BindView(R.id.clSignIn)
    ConstraintLayout clSignIn;

    /**
     * Overwritten in init with the Firebase instance ID token and passed unchanged to both the
     * login and the sign-up request.
     */
    private String device_token = "";
    /**
     * Intent extra naming the screen that opened this one; apiEmailSignUp compares it with
     * "LoginActivity" to decide whether to move on after sign-up.
     */
    private String from = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_connect_with_email);
        // Binding has to run before init, because init and initTypeFace touch the bound views;
        // mContext is also assigned before init because initTypeFace passes it to Functions.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    private void init() {
        // getStringExtra gives null when the launching intent has no "from" extra.
        from = getIntent().getStringExtra("from");
        // Get updated InstanceID token.
        device_token = FirebaseInstanceId.getInstance().getToken();
        Log.d("device_token", "Refreshed token: " + device_token);

        initTypeFace();

        // Keeps the two ticks and the Register background in step with the first password field.
        // The confirm watcher below does the same for the second field, so a change to either
        // field re-evaluates the pair.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A password is accepted when it has seven or more characters (length > 6) and
                // matches the confirm field exactly, case included. For example, "abcdefg" in both
                // fields turns both ticks on and gives Register the done background, while
                // "abcdef" (six characters) falls to the else branch.
                if (editable.length() > 6 && etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    ivOkVerifypass1.setVisibility(View.VISIBLE);
                    ivOkVerifypass.setVisibility(View.VISIBLE);
                    tvRegister.setBackgroundResource(R.drawable.continue_done_bg);
                } else {
                    ivOkVerifypass.setVisibility(View.GONE);
                    tvRegister.setBackgroundResource(R.drawable.continue_bg);
                }

                // Runs after the first block, so the first tick ends up following length alone.
                // With "abcdefg" typed and the confirm field empty, the match check fails but this
                // block still shows ivOkVerifypass1.
                if (editable.length() > 6) {
                    ivOkVerifypass1.setVisibility(View.VISIBLE);
                } else {
                    ivOkVerifypass1.setVisibility(View.GONE);
                }
            }
        });

        // Unlike the password watcher, this one gives Register the done background only when the
        // email field is not empty. It never hides ivOkVerifypass1, which is left to the password
        // watcher.
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() > 6 && etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    ivOkVerifypass1.setVisibility(View.VISIBLE);
                    ivOkVerifypass.setVisibility(View.VISIBLE);

                    if (!etEmail.getText().toString().equalsIgnoreCase("")) {
                        tvRegister.setBackgroundResource(R.drawable.continue_done_bg);
                    }

                } else {
                    ivOkVerifypass.setVisibility(View.GONE);
                    tvRegister.setBackgroundResource(R.drawable.continue_bg);
                }
            }
        });
    }

    private void initTypeFace() {
        tvSignIn.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvSignUp.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        etEmail.setTypeface(Functions.getFontStyleCalibri(mContext));
        etEmailIn.setTypeface(Functions.getFontStyleCalibri(mContext));
        etPassword.setTypeface(Functions.getFontStyleCalibri(mContext));
        etPasswordIn.setTypeface(Functions.getFontStyleCalibri(mContext));
        etConfirmPassword.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvForgotPassword.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvForgotPasswordUp.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    /**
     * One handler serves every clickable view listed in the annotation and dispatches on the view
     * id; ids outside the switch do nothing.
     */
    @OnClick({R.id.tvForgotPasswordUp, R.id.tvSignUp, R.id.tvRegister, R.id.ivBack, R.id.tvSignIn, R.id.tvLogin})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                // Checks run in a fixed order: email present, email matching
                // Patterns.EMAIL_ADDRESS after trimming, both passwords present, both longer than
                // six characters and equal, then connectivity. The first failed check shows its
                // toast, and no request is sent.
                if (!etEmail.getText().toString().equalsIgnoreCase("")) {
                    if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
                        if (!etPassword.getText().toString().equalsIgnoreCase("") && !etConfirmPassword.getText().toString().equalsIgnoreCase("")) {
                            if (etPassword.getText().toString().length() > 6 && etConfirmPassword.getText().toString().length() > 6 && etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                                // Only sign-up checks connectivity before sending; login goes
                                // straight to the request.
                                if (Functions.internetConnectionAvailable(1000)) {
                                    apiEmailSignUp(etEmail.getText().toString(), etPassword.getText().toString(), "android", device_token);
                                } else {
                                    Toast.makeText(mContext, "please check your network connection", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "password and verify password more than 7 character", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Please enter password or verify password", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "Invalid email address", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Please enter email address", Toast.LENGTH_SHORT).show();
                }
                break;
            // tvSignIn and tvSignUp are mirror images: each shows its own panel and underline view
            // and hides the other pair, so exactly one panel is visible after either tap.
            case R.id.tvSignIn:
                viewSignIn.setVisibility(View.VISIBLE);
                viewSignUp.setVisibility(View.GONE);
                clSignIn.setVisibility(View.VISIBLE);
                clSignUp.setVisibility(View.GONE);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSignUp:
                viewSignIn.setVisibility(View.GONE);
                viewSignUp.setVisibility(View.VISIBLE);
                clSignIn.setVisibility(View.GONE);
                clSignUp.setVisibility(View.VISIBLE);
                break;
            case R.id.tvLogin:
                // Sign-in only needs an email that matches the pattern and a non-empty password.
                // It has no length rule and no match check, since there is no confirm field in
                // this panel.
                if (!etEmailIn.getText().toString().equalsIgnoreCase("")) {
                    if (Patterns.EMAIL_ADDRESS.matcher(etEmailIn.getText().toString().trim()).matches()) {
                        if (!etPasswordIn.getText().toString().equalsIgnoreCase("")) {
                            apiEmailLogin(etEmailIn.getText().toString(), etPasswordIn.getText().toString(), "android", device_token);
                        } else {
                            Toast.makeText(mContext, "Please enter password ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "Invalid email address", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Please enter email address", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvForgotPasswordUp:
                // Opens TroubleConnectActivity on top of this screen without finishing it, so
                // going back returns here.
                startActivity(new Intent(mContext, TroubleConnectActivity.class));
                break;
        }
    }

    // api login email
    private void apiEmailLogin(final String email, final String password, String platform, String device_token) {
        // The overlay and spinner stay up until onResponse or onFailure hides them, and both
        // callbacks hide them first.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        // enqueue sends the request asynchronously. On Android, Retrofit delivers the callbacks on
        // the main thread, which is why they can touch views directly.
        api.apiEmailLogin(email, password, platform, device_token).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // For status 500, the text comes from the raw HTTP status message, not the parsed
                // body, and nothing is shown when that message is null.
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:2 " );

                    if (response.raw().message() != null) {
                        Toast.makeText(LoginConnectWithEmailActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // The server's result field picks the branch: 0 shows the message and keeps
                    // any session token sent, 1 is a full login, 9 sends the user back to
                    // LoginActivity, and any other value just shows the message.
                    if (response.body().getResult() == 0) {
                        if (response.body().getUser() != null) {
                            if (response.body().getUser().getSessionToken() != null) {
                                Functions.setPrefData("session_token", response.body().getUser().getSessionToken(), mContext);
                            }
                        }
                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    } else if (response.body().getResult() == 1) {

                        User user = response.body().getUser();

                        // Unlike the result-0 branch, this one stores the session token, id and
                        // gender without null checks on the user or its fields.
                        Functions.setPrefData("session_token", response.body().getUser().getSessionToken(), mContext);
                        Functions.setPrefData("id", String.valueOf(response.body().getUser().getId()), LoginConnectWithEmailActivity.this);
                        Functions.setPrefData("gender", user.getGender(), mContext);

                        // The verification flags depend on which contact field is blank. A blank
                        // email makes the mobile-verify flag decide, and a blank phone makes the
                        // email-verify flag decide. "fromVerify" is written only when the chosen
                        // flag is 0. When both email and phone are filled, neither "fromVerify"
                        // nor "isEmailPhoneVerify" is written, so earlier values stay.
                        if (user.getEmail().equalsIgnoreCase("")) {
                            if (user.getIsMobileVerify() == 0) {
                                Functions.setPrefData("fromVerify", "mobile", mContext);
                                Functions.setBooleanPrefData("isEmailPhoneVerify", false, LoginConnectWithEmailActivity.this);
                            } else {
                                Functions.setBooleanPrefData("isEmailPhoneVerify", true, LoginConnectWithEmailActivity.this);
                            }
                        } else if (user.getPhone().equalsIgnoreCase("")) {
                            if (user.getIsEmailVerify() == 0) {
                                Functions.setPrefData("fromVerify", "email", mContext);
                                Functions.setBooleanPrefData("isEmailPhoneVerify", false, LoginConnectWithEmailActivity.this);
                            } else {
                                Functions.setBooleanPrefData("isEmailPhoneVerify", true, LoginConnectWithEmailActivity.this);
                            }
                        }

                        Functions.setPrefData("email", user.getEmail(), mContext);
                        // isSignup 0 leads to HelloActivity with only isEmailLogin set. isSignup 1
                        // also sets isLogin and opens DemoActivity. Any other value stores the
                        // preferences but stays on this screen.
                        if (user.getIsSignup() == 0) {
                            Functions.setBooleanPrefData("isEmailLogin", true, mContext);
                            // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK removes every
                            // activity in the task, this one included, so back cannot return to
                            // the login screen.
                            startActivity(new Intent(mContext, HelloActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else if (user.getIsSignup() == 1) {
                            Functions.setBooleanPrefData("isLogin", true, mContext);
                            Functions.setBooleanPrefData("isEmailLogin", true, mContext);
                            startActivity(new Intent(mContext, DemoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears the isLogin preference before restarting at
                        // LoginActivity in a fresh task.
                        Functions.setBooleanPrefData("isLogin", false, mContext);
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // error responses carry no parsed body
                    Toast.makeText(mContext, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // A transport failure, such as no network or a timeout, ends up here instead of
                // onResponse. The overlay is removed so the user can retry.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // api email sign up
    private void apiEmailSignUp(final String email, String password, String platform, String device_token) {
        // Mirrors apiEmailLogin: the overlay is shown before the call, and both callbacks remove
        // it first.
        progressBar.setVisibility(View.VISIBLE);
        clTransparent.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        api.apiEmailSignup(email, password, platform, device_token).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(LoginConnectWithEmailActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }

                } else if (response.code() == 200) {
                    // Sign-up treats only result 1 as success. The user object, if present,
                    // supplies the session token, id and server message, which are stored under
                    // their own keys, and the email is stored as "email_login".
                    if (response.body().getResult() == 1) {
                        User user = response.body().getUser();
                        if (user != null) {
                            Functions.setPrefData("session_token", user.getSessionToken(), mContext);
                            Functions.setPrefData("id", user.getId().toString(), mContext);
                            Functions.setPrefData("email_login", user.getEmail(), mContext);
                            Functions.setPrefData("message", response.body().getMessage(), mContext);

                            // Same contact-field rule as in login: a blank email checks mobile
                            // verification, a blank phone checks email verification, and when both
                            // are filled nothing is written.
                            if (user.getEmail().equalsIgnoreCase("")) {
                                if (user.getIsMobileVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "mobile", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, LoginConnectWithEmailActivity.this);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, LoginConnectWithEmailActivity.this);
                                }
                            } else if (user.getPhone().equalsIgnoreCase("")) {
                                if (user.getIsEmailVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "email", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, LoginConnectWithEmailActivity.this);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, LoginConnectWithEmailActivity.this);
                                }
                            }

                            // Moves to HelloActivity only when this screen was opened with "from"
                            // equal to "LoginActivity", ignoring case. Only then are "email" and
                            // isEmailLogin stored. From any other caller, the stored session stays
                            // and the screen remains open.
                            if (from.equalsIgnoreCase("LoginActivity")) {
                                Functions.setPrefData("email", user.getEmail(), mContext);
                                Functions.setBooleanPrefData("isEmailLogin", true, mContext);
                                startActivity(new Intent(mContext, HelloActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }
                    } else if (response.body().getResult() == 9) {
                        // Result 9 is handled as in login: isLogin is cleared and LoginActivity
                        // restarts in a fresh task.
                        Functions.setBooleanPrefData("isLogin", false, mContext);
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // error responses carry no parsed body
                    Toast.makeText(mContext, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);

                // The "Email Login:" prefix is shown even though this failure comes from the
                // sign-up request.
                Toast.makeText(mContext, "Email Login:" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
