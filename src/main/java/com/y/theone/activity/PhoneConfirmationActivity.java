/*
 * Runs a screen where the user types a four-digit code into four single-character boxes and
 * submits it to a verify endpoint along with the device token. The activity is the text watcher
 * for every box: it keeps one character per box, moves focus forward, and sets selectedTextView to
 * 4 when all boxes are filled, which is the gate Continue checks. Delete-key listeners move focus
 * back a box after a short delay. A 60-second countdown keeps Resend disabled; a successful resend
 * starts a new one. A connectivity receiver is registered in onResume and unregistered in onPause,
 * and it toggles the no-internet icon.
 */
package com.y.theone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.y.theone.R;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.models.User;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneConfirmationActivity extends AppCompatActivity implements TextWatcher {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRegistrationInfo)
    TextView tvRegistrationInfo;
    /**
     * The four single-character code boxes; click joins their text in order 1 to 4 to form the
     * code it sends.
     */
    @BindView(R.id.tvNumber1)
    EditText tvNumber1;
    @BindView(R.id.tvNumber2)
    EditText tvNumber2;
    @BindView(R.id.tvNumber3)
    EditText tvNumber3;
    @BindView(R.id.tvNumber4)
    EditText tvNumber4;
    /**
     * Shows the remaining countdown as 00:SS while a timer runs, and is blanked when it finishes.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDonotReceive)
    TextView tvDontReceive;
    /**
     * Starts disabled; only a countdown's onFinish enables it, and a successful resend disables it
     * again.
     */
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.clMainLayout)
    ConstraintLayout clMainLayout;
    /**
     * Made visible together with progressBar when a request starts and hidden again in both
     * callbacks of that request.
     */
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.ivNoInternet)
    ImageView ivNoInternet;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Runs from 0 to 4. Only 4 lets Continue submit the code. afterTextChanged sets it to 4 once
     * all boxes hold text and back to 0 when a box is emptied, and setData advances it one step
     * per call.
     */
    private int selectedTextView;
    private StringBuilder stringBuilder;
    private boolean isFirst, isSecond, isThird, isFourth;
    private Context mContext;
    /**
     * True from a countdown's first tick until its onFinish; the verify callbacks cancel the timer
     * only while it is true.
     */
    private boolean isTimer = false;

    private String verifyOtp = "";
    private String type;
    private Dialog dialog;
    /**
     * Filled in init from FirebaseInstanceId and passed unchanged to the verify request.
     */
    private String device_token = "";
    /**
     * Taken from the launching Intent's extras and reused as they are by every resend request.
     */
    private String mobile = "", code = "";
    private BroadcastReceiver broadcastReceiver;
    /**
     * Always points to the most recently started countdown; onDestroy and the verify callbacks
     * cancel only that one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_phone_confirmation);
        // Binding has to come before init, which reads and changes every bound view.
        ButterKnife.bind(this);
        // Set before init because initTypeFace and the toasts use mContext.
        mContext = this;
        init();
    }

    private void init() {
        tvNumber1.requestFocus();
        // Focus starts on the first box and the keyboard is forced open, so typing can begin
        // without a tap.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Resend cannot be used until the first 60-second countdown started at the end of init has
        // finished.
        tvResend.setEnabled(false);
        tvResend.setClickable(false);

        stringBuilder = new StringBuilder();
        // The same token is kept locally for the verify call and also written to the shared
        // Constants field.
        device_token = FirebaseInstanceId.getInstance().getToken();
        Constants.FIREBASE_TOKEN = FirebaseInstanceId.getInstance().getToken();

        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");

        initTypeFace();

        // Every flag starts cleared; selectedTextView has to reach 4 before Continue will submit.
        selectedTextView = 0;
        isFirst = false;
        isSecond = false;
        isThird = false;
        isFourth = false;

        // One watcher serves all four boxes, so afterTextChanged has to work out which box changed
        // from the current focus.
        tvNumber1.addTextChangedListener(this);
        tvNumber2.addTextChangedListener(this);
        tvNumber3.addTextChangedListener(this);
        tvNumber4.addTextChangedListener(this);

        // On each connectivity broadcast that has extras, it waits one second and then shows or
        // hides ivNoInternet depending on the reachability check.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    // The Handler is created inside onReceive, which runs on the main thread here,
                    // so the delayed runnable can change the view safely.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            boolean connected = Functions.internetConnectionAvailable(1000);
                            if (connected) {
                                ivNoInternet.setVisibility(View.GONE);
                            } else {
                                ivNoInternet.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 1000);
                }
            }
        };


        // Box 1 has no earlier box, so a delete here just brings focus back to box 1 with the
        // cursor at the end. Returning false lets the EditText still handle the key and remove the
        // character.
        tvNumber1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    // The delay is needed because the deletion fires afterTextChanged, which moves
                    // focus from box 1 to box 2. The 100 ms runnable runs after that and puts
                    // focus back on box 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvNumber2.clearFocus();
                            tvNumber1.requestFocus();
                            tvNumber1.setSelection(tvNumber1.getText().toString().length());
                        }
                    }, 100);
                }
                Log.d("checkCode", "onKey: " + keyCode);
                return false;
            }
        });

        // A delete in box 2 sends focus to box 1 after the delay, with the cursor after its digit,
        // so the next delete clears that digit.
        tvNumber2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("checkCode", "onKey: " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvNumber2.clearFocus();
                            tvNumber1.requestFocus();
                            tvNumber1.setSelection(tvNumber1.getText().toString().length());
                        }
                    }, 100);
                }
                return false;
            }
        });

        tvNumber3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("checkCode", "onKey: " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvNumber3.clearFocus();
                            tvNumber2.requestFocus();
                            tvNumber2.setSelection(tvNumber2.getText().toString().length());
                        }
                    }, 100);
                }
                return false;
            }
        });

        // afterTextChanged never moves focus away from box 4, so this listener is the only thing
        // that steps back to box 3 on delete.
        tvNumber4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("checkCode", "onKey: " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvNumber4.clearFocus();
                            tvNumber3.requestFocus();
                            tvNumber3.setSelection(tvNumber3.getText().toString().length());
                        }
                    }, 100);
                }
                return false;
            }
        });

        // Counts down 60 000 ms and ticks every 1 000 ms. Each tick sets isTimer and shows the
        // remaining whole seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isTimer = true;
                // Integer division rounds down. For example, 45 300 ms left gives 45, shown as
                // 00:45, and 9 800 ms gives 9, which is padded to 00:09.
                long strSec = millisUntilFinished / 1000;
                if (strSec < 10) {
                    tvTime.setText("00:" + "0" + strSec + "");
                } else {
                    tvTime.setText("00:" + strSec + "");
                }
            }

            // Recolors Resend and enables it. These onFinish methods are the only place in the
            // class that make Resend clickable.
            public void onFinish() {
                isTimer = false;
                tvTime.setText("");
                tvResend.setTextColor(getResources().getColor(R.color.blue_1));
                tvResend.setEnabled(true);
                tvResend.setClickable(true);
            }
        }.start();
    }

    private void initTypeFace() {
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvRegistrationInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvNumber1.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvNumber2.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvNumber3.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvNumber4.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvDontReceive.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvResend.setTypeface(Functions.getFontStyleCalibriBold(mContext));
    }


    /**
     * Writes keyValue into the box chosen by selectedTextView and moves the index on 200 ms later.
     * Any index of 3 or more writes to box 4, hides the keyboard after the delay and highlights
     * Continue at once. Because the step is delayed, two calls within 200 ms both write to the
     * same box.
     */
    private void setData(String keyValue) {
        if (selectedTextView == 0) {
            tvNumber1.setText(keyValue);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedTextView = 1;
                }
            }, 200);
        } else if (selectedTextView == 1) {
            tvNumber2.setText(keyValue);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedTextView = 2;
                }
            }, 200);
        } else if (selectedTextView == 2) {
            tvNumber3.setText(keyValue);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedTextView = 3;
                }
            }, 200);
        } else {
            tvNumber4.setText(keyValue);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedTextView = 4;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the root layout, which is valid
                    // whichever box has focus.
                    imm.hideSoftInputFromWindow(clMainLayout.getWindowToken(), 0);
                }
            }, 200);
            // The highlight is set right away, before the delayed runnable sets the index to 4.
            tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_done_bg));
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to tvTime and tvResend after the activity is
        // gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is registered only between
        // resume and pause and each register call has a matching unregister.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastReceiver != null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @OnClick({R.id.tvContinue})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvContinue:
                // Submits only when all four boxes are filled. For example, boxes holding 5, 0, 7,
                // 1 give verifyOtp "5071"; with any box empty, the user gets a prompt instead.
                if (selectedTextView == 4) {
                    boolean isConnected = Functions.internetConnectionAvailable(1000);
                    if (isConnected) {
                        verifyOtp = tvNumber1.getText().toString() + tvNumber2.getText().toString() + tvNumber3.getText().toString() + tvNumber4.getText().toString();
                        apiVerifyMobileOtp(verifyOtp, "android", device_token);
                    } else {
                        Toast.makeText(mContext, "" + "please check your network connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "please enter 4 digit code", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Shows the overlay and sends the code, the device type "android" and the token
     * asynchronously. Retrofit delivers the callbacks on the main thread. Status 500 shows the raw
     * HTTP message, status 200 branches on the body's result field, and any other status shows the
     * body's message or the HTTP message.
     */
    private void apiVerifyMobileOtp(String verifyOtp, String device_type, String device_token) {
        progressBar.setVisibility(View.VISIBLE);
        clTransparent.setVisibility(View.VISIBLE);
        final API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = api.apiVerifyLoginOtp(verifyOtp, device_type, device_token);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(PhoneConfirmationActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // Result 1 stores the session token, id and gender, marks the user as
                    // registered, and opens HelloActivity.
                    if (response.body().getResult() == 1) {
                        User user = response.body().getUser();
                        Functions.setPrefData("session_token", user.getSessionToken(), mContext);
                        Functions.setPrefData("id", user.getId().toString(), mContext);
                        Functions.setPrefData("gender", user.getGender(), mContext);
                        Functions.setBooleanPrefData("isRegistered", true, mContext);
                        // isEmailPhoneVerify is written only when the email is empty; otherwise
                        // its stored value is left as it was.
                        if (user.getEmail().equalsIgnoreCase(""))
                            Functions.setBooleanPrefData("isEmailPhoneVerify", true, mContext);
                        // Stops a countdown that is still running, so it cannot tick against views
                        // after finish.
                        if (isTimer)
                            countDownTimer.cancel();

                        // NEW_TASK combined with CLEAR_TASK removes this screen and every earlier
                        // one from the back stack, so Back from HelloActivity cannot return here.
                        startActivity(new Intent(mContext, HelloActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else if (response.body().getResult() == 9) {
                        if (isTimer)
                            countDownTimer.cancel();
                        Functions.setBooleanPrefData("isLogin", false, PhoneConfirmationActivity.this);
                        Intent intent = new Intent(PhoneConfirmationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Any other result shows the server message and leaves the boxes as they
                        // are, so the user can correct the code and retry.
                        Toast.makeText(PhoneConfirmationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // error responses carry no parsed body
                    String message = response.body() != null ? response.body().getMessage() : response.message();
                    Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                Toast.makeText(mContext, "Password:" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.tvDonotReceive, R.id.tvResend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDonotReceive:
                break;
            case R.id.tvResend:
                // Connectivity is checked before the request; the number and code are the ones
                // this screen was started with.
                boolean isconnected = Functions.internetConnectionAvailable(1000);
                if (isconnected)
                    apiResendOtp(mobile, code);
                else
                    Toast.makeText(mContext, "" + "please check your network connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Repeats the mobile login request with the stored number and code and an empty third
     * argument, showing the overlay while it runs. Result 1 or 3 restarts the countdown, result 9
     * returns to LoginActivity, and any other result shows the server message.
     */
    private void apiResendOtp(String mobile, String code) {
        progressBar.setVisibility(View.VISIBLE);
        clTransparent.setVisibility(View.VISIBLE);
        final API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = api.apiMobileLogin(mobile, code, "");
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(PhoneConfirmationActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // Resend is only enabled after the previous timer finished, so replacing
                    // countDownTimer here never leaves an older one running. The number is known
                    // by now, so the server answers 3.
                    if (response.body().getResult() == 1 || response.body().getResult() == 3) {
                        // Resend is dimmed and disabled again until the new countdown's onFinish
                        // enables it.
                        tvResend.setTextColor(getResources().getColor(R.color.light_blue));
                        tvResend.setClickable(false);
                        tvResend.setEnabled(false);
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                isTimer = true;
                                long strSec = millisUntilFinished / 1000;
                                if (strSec < 10) {
                                    tvTime.setText("00:" + "0" + strSec + "");
                                } else {
                                    tvTime.setText("00:" + strSec + "");
                                }
                            }

                            public void onFinish() {
                                isTimer = false;
                                tvTime.setText("");
                                tvResend.setTextColor(getResources().getColor(R.color.blue_1));
                                tvResend.setEnabled(true);
                                tvResend.setClickable(true);
                            }
                        }.start();
                    } else if (response.body().getResult() == 9) {
                        // Clears isLogin and opens LoginActivity in a cleared task, the same as
                        // the result-9 path of verify.
                        Functions.setBooleanPrefData("isLogin", false, PhoneConfirmationActivity.this);
                        Intent intent = new Intent(PhoneConfirmationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(PhoneConfirmationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // error responses carry no parsed body
                    String message = response.body() != null ? response.body().getMessage() : response.message();
                    Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                Toast.makeText(PhoneConfirmationActivity.this, "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a title-less dialog from dialogue_otp that is full width, centered, and has a
     * transparent window background, so only the layout's own background shows. Tapping ivRight
     * dismisses it, and so do Back and a touch outside.
     */
    private void ShowResendDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_otp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        final ImageView ivRight = dialog.findViewById(R.id.ivRight);
        tvMessage.setTypeface(Functions.getFontStyleCalibri(mContext));

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The cancel flags are set after show, which still works because they act on the dialog
        // that is already showing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Looks up the framework boolean config_showNavigationBar by name. getIdentifier returns 0
     * when it is missing, and then the result is false rather than a lookup exception.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Keeps only the last typed digit in each box and moves focus to the next one.
    @Override
    public void afterTextChanged(Editable editable) {
        // Example: clearing box 3 when the boxes hold 5, 0, 7, 1 drops the index to 0, and the
        // completeness check below fails because box 3 is empty, so Continue refuses until box 3
        // is filled again.
        if (editable.length() == 0) selectedTextView = 0;
        // The shared Editable does not say which view it belongs to, so focus decides. Focus moves
        // forward even after a deletion, which is why the delete-key listeners bring it back after
        // a delay.
        if (getCurrentFocus() == tvNumber1) {
            if (editable.length() >= 2) {
                // Typing "7" into a box that holds "3" gives "37", which is trimmed to "7". That
                // setText re-enters this method with one character; the nested call moves focus
                // on, and the outer call then repeats that move with no further effect.
                tvNumber1.setText(editable.toString().substring(editable.length() - 1, editable.length()));
                tvNumber1.setSelection(tvNumber1.getText().toString().length());
            }
            tvNumber1.clearFocus();
            tvNumber2.requestFocus();
        } else if (getCurrentFocus() == tvNumber2) {
            if (editable.length() >= 2) {
                tvNumber2.setText(editable.toString().substring(editable.length() - 1, editable.length()));
                tvNumber2.setSelection(tvNumber2.getText().toString().length());
            }
            tvNumber2.clearFocus();
            tvNumber3.requestFocus();
        } else if (getCurrentFocus() == tvNumber3) {
            if (editable.length() >= 2) {
                tvNumber3.setText(editable.toString().substring(editable.length() - 1, editable.length()));
                tvNumber3.setSelection(tvNumber3.getText().toString().length());
            }
            tvNumber3.clearFocus();
            tvNumber4.requestFocus();
        } else {
            if (editable.length() >= 2) {
                tvNumber4.setText(editable.toString().substring(editable.length() - 1, editable.length()));
                tvNumber4.setSelection(tvNumber4.getText().toString().length());
            }
        }
        // All four boxes are checked on every change, whichever box changed, so refilling a
        // cleared box brings the index back to 4.
        if (tvNumber1.length() > 0 && tvNumber2.length() > 0 && tvNumber3.length() > 0 && tvNumber4.length() > 0) {
            selectedTextView = 4;
            tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_done_bg));
        }
    }
}
