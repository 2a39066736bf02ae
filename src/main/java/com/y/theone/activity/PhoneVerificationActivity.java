/*
 * Lets the user type a phone number on an on-screen digit pad, choose a country dial code, and
 * then either log in or request a password reset, depending on the "from" extra. onCreate reads
 * the launch extras and picks an initial dial code: first from the given coordinates through
 * Geocoder, otherwise from the SIM country. init then sets up a text watcher and a connectivity
 * receiver, which onResume registers and onPause unregisters. onClick builds the number in
 * stringBuilder and mirrors it into etNumber. Continue sends the number and phone_code to
 * apiMobileLogin or apiResetPassword, whose Retrofit callbacks route to the next screen by the
 * server's Result field.
 */
package com.y.theone.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rilixtech.Country;
import com.rilixtech.CountryCodeDialog;
import com.rilixtech.CountryCodePicker;
import com.y.theone.R;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.helper.Iso2Phone;
import com.y.theone.interfaces.API;
import com.y.theone.models.User;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerificationActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * phone is filled from etNumber when Continue is pressed; the login call is given an empty
     * literal, not device_token.
     */
    private String device_token = "", phone = "";
    private String device_id = "", phone_code = "";
    /**
     * Filled from the "latitude" and "longitude" extras, which default to 0.0 when absent; 0.0 in
     * either one means no usable location in onCreate.
     */
    private Double latitude, longitude;

    /**
     * Set to each new instance in onCreate, so it holds the most recently created one; being
     * static, it is shared by all instances.
     */
    public static Activity activity;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.etNumber)
    TextView etNumber;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.spCountryCode)
    TextView spCountryCode;
    @BindView(R.id.tvNumber0)
    TextView tvNumber0;
    @BindView(R.id.tvNumber1)
    TextView tvNumber1;
    @BindView(R.id.tvNumber2)
    TextView tvNumber2;
    @BindView(R.id.tvNumber3)
    TextView tvNumber3;
    @BindView(R.id.tvNumber4)
    TextView tvNumber4;
    @BindView(R.id.tvNumber5)
    TextView tvNumber5;
    @BindView(R.id.tvNumber6)
    TextView tvNumber6;
    @BindView(R.id.tvNumber7)
    TextView tvNumber7;
    @BindView(R.id.tvNumber8)
    TextView tvNumber8;
    @BindView(R.id.tvNumber9)
    TextView tvNumber9;
    @BindView(R.id.clBack)
    ConstraintLayout clBack;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.clNumber0)
    ConstraintLayout clNumber0;
    @BindView(R.id.clNumber1)
    ConstraintLayout clNumber1;
    @BindView(R.id.clNumber2)
    ConstraintLayout clNumber2;
    @BindView(R.id.clNumber3)
    ConstraintLayout clNumber3;
    @BindView(R.id.clNumber4)
    ConstraintLayout clNumber4;
    @BindView(R.id.clNumber5)
    ConstraintLayout clNumber5;
    @BindView(R.id.clNumber6)
    ConstraintLayout clNumber6;
    @BindView(R.id.clNumber7)
    ConstraintLayout clNumber7;
    @BindView(R.id.clNumber8)
    ConstraintLayout clNumber8;
    @BindView(R.id.clNumber9)
    ConstraintLayout clNumber9;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;
    @BindView(R.id.ccp_)
    CountryCodePicker ccp;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.tvRegistrationInfo)
    TextView tvRegistrationInfo;
    @BindView(R.id.cvNumber)
    CardView cvNumber;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.textView2)
    TextView textView2;


    /**
     * Holds the digits typed on the pad and is the source for etNumber: every key press edits this
     * buffer and then copies it into the view.
     */
    private StringBuilder stringBuilder;
    private boolean isRegister;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNoInternet)
    ImageView ivNoInternet;
    private BroadcastReceiver broadcastReceiver;
    /**
     * The "from" extra; "LoginActivity" selects the login path and the number_info text, any other
     * value the reset path. The extra must be present, because equals is called on it directly.
     */
    private String from;
    /**
     * elapsedRealtime of the last accepted country-picker tap; a second tap within 600 ms of it is
     * ignored.
     */
    private long mLastClickTime = 0;
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_phone_verification);
        // Must follow setContentView, since ButterKnife looks the bound views up in the layout
        // that call inflated.
        ButterKnife.bind(this);
        activity = this;
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);
        from = getIntent().getStringExtra("from");
        mContext = this;

        if (from.equals("LoginActivity")) {
            tvRegistrationInfo.setText(getString(R.string.number_info));
        } else {
            tvRegistrationInfo.setText(getString(R.string.reset_pass));
        }


        // This first value, read from the layout text, is replaced at once by the SIM-based code
        // below. The ISO is upper-cased before the lookup, so a SIM country "in" is looked up as
        // "IN".
        phone_code = spCountryCode.getText().toString();
        TelephonyManager t = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String iso_code = t.getSimCountryIso();
        phone_code = Iso2Phone.getPhone(iso_code.toUpperCase());
        // Both coordinates must be non-zero. A fix lying exactly on the equator or the prime
        // meridian therefore takes the SIM path in the else branch.
        if (latitude.doubleValue() != 0.0 && longitude.doubleValue() != 0.0) {
            try {
                String countryCode = getCountryCodeByCoordinates(this, latitude, longitude);
                // A null or empty geocoder result keeps the SIM-derived phone_code and shows it in
                // the label.
                if (countryCode != null && !countryCode.equalsIgnoreCase("")) {
                    String code = Iso2Phone.getPhone(countryCode);
                    spCountryCode.setText(code);
                    phone_code = Iso2Phone.getPhone(countryCode);
                } else {
                    spCountryCode.setText(phone_code);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // With no coordinates, the label shows the code for the SIM country, the same value
            // already held in phone_code.
            spCountryCode.setText(Iso2Phone.getPhone(iso_code.toUpperCase()));
        }
        // init must run here: it creates broadcastReceiver, and onResume, which runs after
        // onCreate, registers it only when it is non-null.
        init();
        initTypeface();
    }

    private void initTypeface() {
        // Firebase is initialised here during onCreate, before the user can press Continue.
        FirebaseApp.initializeApp(this);
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvRegistrationInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        textView2.setTypeface(Functions.getFontStyleCalibri(mContext));
        spCountryCode.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        etNumber.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    /**
     * Resets the digit buffer and isRegister, attaches the Continue-button watcher and creates the
     * connectivity receiver without registering it.
     */
    private void init() {
        isRegister = false;
        stringBuilder = new StringBuilder();
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every etNumber.setText call made by onClick, after that case's own
                // background change. Example: typing the sixth digit sets continue_bg first, then
                // setText brings the length to 6, and since 6 ≥ 5 this switches to
                // continue_done_bg.
                if (s.length() >= 5) {
                    tvContinue.setBackgroundResource(R.drawable.continue_done_bg);
                } else {
                    tvContinue.setBackgroundResource(R.drawable.continue_bg);
                }
            }
        });
        // Receives the connectivity broadcasts registered in onResume. Only broadcasts that carry
        // extras are handled.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    // Waits 1000 ms before checking, passing the same value to
                    // internetConnectionAvailable, then shows or hides the no-internet icon. The
                    // no-argument Handler posts to the thread running onReceive.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Functions.internetConnectionAvailable(2*500)) {
                                ivNoInternet.setVisibility(View.GONE);
                            } else {
                                ivNoInternet.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 2*500);
                }
            }
        };

    }


    /**
     * Returns the country code of the first address. It returns null when
     * the geocoder finds nothing or throws, since every exception is caught and logged here.
     */
    private String getCountryCodeByCoordinates(Context mContext, double latitude, double longitude) throws IOException {
        try {
            Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
            // Asks for at most one address; only the first result's country code is used.
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);

            if (addresses.isEmpty()) {
                Log.d("checkLocality", "waiting for location");
            } else {
                if (addresses.size() > 0) {
                    Log.d("checkLocality", "getCountryCodeByCoordinates: " + addresses.get(0).getLocality());
                    String countryCode = addresses.get(0).getCountryCode();
                    return countryCode;
                }
            }
        } catch (Exception e) {
            Log.d("checkLocality", "error : " + e);
        }


        // Reached when the list is empty or when any exception was caught above.
        return null;
    }

    /**
     * Marks Continue as ready. Called after the tenth digit, in addition to the text watcher.
     */
    private void lengthExclude() {
        tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_done_bg));
    }


    @OnClick({R.id.clBack, R.id.clNumber0, R.id.clNumber1, R.id.clNumber2, R.id.clNumber3, R.id.clNumber4,
            R.id.clNumber5, R.id.clNumber6, R.id.clNumber7, R.id.clNumber8, R.id.clNumber9, R.id.tvContinue,
            R.id.clCountry})
    public void onClick(View view) {
        // The ten digit cases share one rule: a digit is appended only while etNumber holds at
        // most 9 characters, so the number is capped at 10. At exactly 9 the digit becomes the
        // tenth and lengthExclude runs. Example: with 10 digits shown, neither branch matches and
        // the press is ignored.
        switch (view.getId()) {
            case R.id.clBack:
                // Backspace on an empty buffer does nothing.
                if (stringBuilder.length() > 0) {
                    stringBuilder.setLength(stringBuilder.length() - 1);
                    etNumber.setText(stringBuilder.toString());
                    // Runs after setText has already fired the watcher, and any length up to 10
                    // passes, so this always wins. Example: going from 7 to 6 digits, the watcher
                    // sets continue_done_bg and this line resets it to continue_bg.
                    if (etNumber.getText().toString().length() <= 10) {
                        tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    }
                }
                break;
            case R.id.clNumber0:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("0");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("0");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber1:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("1");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("1");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber2:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("2");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("2");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber3:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("3");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("3");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber4:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("4");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("4");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber5:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("5");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("5");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber6:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("6");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("6");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber7:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("7");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("7");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber8:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("8");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("8");
                    etNumber.setText(stringBuilder.toString());
                }
                break;
            case R.id.clNumber9:
                if (etNumber.getText().toString().length() == 9) {
                    stringBuilder.append("9");
                    etNumber.setText(stringBuilder.toString());
                    lengthExclude();
                } else if (etNumber.getText().toString().length() <= 9) {
                    tvContinue.setBackground(ContextCompat.getDrawable(this, R.drawable.continue_bg));
                    stringBuilder.append("9");
                    etNumber.setText(stringBuilder.toString());
                }
                break;

            case R.id.clCountry:

                // The keyboard is hidden before the country dialog opens.
                Utility.hideKeyboard(mContext);

                // preventing double click, using threshold of 600 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();

                // The picker view stays hidden; only its dialog is shown, and the selection is
                // read back from ccp.
                ccp.setVisibility(View.GONE);
                CountryCodeDialog countryCodeDialog = new CountryCodeDialog(ccp);
                countryCodeDialog.show();

                // A new listener is set on every accepted tap, replacing the previous one. It
                // stores the picker's code in phone_code without a plus sign and shows it in the
                // label with "+" in front.
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected(Country selectedCountry) {
                        phone_code = ccp.getSelectedCountryCode();
                        if (phone_code != null) {
                            spCountryCode.setText("+" + phone_code);
                        }


                    }
                });

                break;
            case R.id.tvContinue:
                Functions.getBooleanPrefData("isRegistered", this);
                Functions.getBooleanPrefData("isLogin", this);
                // Uses the same 5-character minimum as the watcher's ready state; shorter numbers
                // only get a toast.
                if (etNumber.getText().length() >= 5) {
                    phone = etNumber.getText().toString();

                    // Passes 1000 as the connectivity check argument. With a connection, the login
                    // request is sent with an empty device token, and the reset request is sent
                    // when "from" is anything other than "LoginActivity".
                    if (Functions.internetConnectionAvailable(2*500)) {
                        if (from.equals("LoginActivity"))
                            apiMobileLogin(phone, phone_code,"");
                        else
                            apiResetPassword(phone, phone_code);
                    } else {
                        Toast.makeText(this, "please check your network connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "please enter phone number", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        // Closes this screen without sending any request.
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the number and dial code to the reset endpoint and shows the progress bar until one of
     * the callbacks hides it.
     */
    private void apiResetPassword(String mobileNumber, String code) {
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> callback = MyApp.retrofit.create(API.class).resetEmailViaPhone(mobileNumber, code);
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);

                // For HTTP 400 and 501 the toast shows the HTTP reason phrase. Other non-200 codes
                // only hide the progress bar and show nothing.
                if (response.code() == 400 || response.code() == 501) {
                    if (response.raw().message() != null) {
                        Toast.makeText(PhoneVerificationActivity.this, response.raw().message() + "", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    try {
                        // Converts the Gson body back to text and parses it with org.json, so that
                        // "Result" and "Message" can be read by name. If either is missing, a
                        // JSONException is thrown, logged, and nothing else happens.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        // Result 1 shows the message and restarts at LoginActivity in a cleared
                        // task. Result 9 does the same but first sets isLogin to false. Any other
                        // result only shows the message.
                        if (result == 1) {
                            Toast.makeText(mContext, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else if (result == 9) {
                            Toast.makeText(PhoneVerificationActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, PhoneVerificationActivity.this);
                            startActivity(new Intent(PhoneVerificationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            if (jsonObject.getString("Message") != null) {
                                Toast.makeText(PhoneVerificationActivity.this, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Transport or parsing failures show the throwable's localized message.
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver that onResume registered. It is non-null after onCreate, so
        // every pause undoes the registration made by the matching resume.
        if (broadcastReceiver != null)
            this.unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastReceiver != null) {
            // Listens for connectivity changes only while the activity is in the foreground; the
            // matching unregister is in onPause.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver((broadcastReceiver), intentFilter);
        }
    }

    /**
     * Shows the progress bar and the clTransparent overlay while the request runs. Both success
     * and failure callbacks hide them again.
     */
    private void apiMobileLogin(String number, String code,String device_token) {
        progressBar.setVisibility(View.VISIBLE);
        clTransparent.setVisibility(View.VISIBLE);
        Call<MobileCallBack> callback = MyApp.retrofit.create(API.class).apiMobileLogin(number, code, device_token);
        callback.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                // For HTTP 500 the toast shows the HTTP reason phrase; 200 is handled by Result
                // below, and every other code falls to the final branch.
                if (response.code() == 500){
                    if (response.raw().message() != null) {
                        Toast.makeText(PhoneVerificationActivity.this, response.raw().message() + "", Toast.LENGTH_SHORT).show();
                    }
                }else if (response.code() == 200) {
                    // Result 3 (a known number without a password) asks for the login code sent
                    // to the number. Result 1 stores the session, marks the user registered and
                    // opens the next screen with a cleared task. Result 2 sends the user to
                    // password entry. Result 9 clears isLogin and returns to login. Any other
                    // result shows the server message.
                    if (response.body().getResult() == 3) {
                        // Passes the number and dial code on, with type "login", and does not
                        // finish this screen.
                        startActivity(new Intent(mContext, PhoneConfirmationActivity.class).putExtra("mobile", number).putExtra("code", code).putExtra("type", "login"));
                    } else if (response.body().getResult() == 1) {
                        User user = response.body().getUser();
                        if (user != null) {
                            // Stores the session token, user id and gender, then sets isRegistered
                            // to true before the verification flags are derived.
                            Functions.setPrefData("session_token", user.getSessionToken(), mContext);
                            Functions.setPrefData("id", user.getId().toString(), mContext);
                            Functions.setPrefData("gender", user.getGender(), mContext);
                            Functions.setBooleanPrefData("isRegistered", true, PhoneVerificationActivity.this);
                            // An empty email marks a phone-only account, and its verification
                            // state comes from isMobileVerify. Otherwise an empty phone marks an
                            // email-only account, checked with isEmailVerify. When both are set,
                            // neither flag is written. Example: email "" and isMobileVerify 0
                            // store fromVerify "mobile" and isEmailPhoneVerify false.
                            if (user.getEmail().equalsIgnoreCase("")) {
                                if (user.getIsMobileVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "mobile", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, PhoneVerificationActivity.this);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, PhoneVerificationActivity.this);
                                }
                            } else if (user.getPhone().equalsIgnoreCase("")) {
                                if (user.getIsEmailVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "email", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, PhoneVerificationActivity.this);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, PhoneVerificationActivity.this);
                                }
                            }
                            // Opens HelloActivity in a cleared task. If the response had no user
                            // object, nothing at all happens for Result 1.
                            startActivity(new Intent(mContext, HelloActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, PhoneVerificationActivity.this);
                        startActivity(new Intent(PhoneVerificationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getResult() == 2) {
                        // Writes the same verification flags as Result 1 but stores no session,
                        // id, gender or isRegistered.
                        User user = response.body().getUser();
                        if (user != null) {
                            if (user.getEmail().equalsIgnoreCase("")) {
                                if (user.getIsMobileVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "mobile", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, PhoneVerificationActivity.this);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, PhoneVerificationActivity.this);
                                }
                            } else if (user.getPhone().equalsIgnoreCase("")) {
                                if (user.getIsEmailVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "email", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, PhoneVerificationActivity.this);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, PhoneVerificationActivity.this);
                                }
                            }
                        }
                        // Opens LoginPasswordActivity with the text currently in etNumber and the
                        // dial code. This happens even when the response had no user object.
                        startActivity(new Intent(PhoneVerificationActivity.this, LoginPasswordActivity.class).putExtra("mobileNumber", etNumber.getText().toString()).putExtra("code", code));
                    } else {
                        Toast.makeText(PhoneVerificationActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so for those codes this
                    // check usually prevents any toast.
                    if (response.body()!=null) {
                        Toast.makeText(mContext, response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // Both callbacks guard the progress bar against null before hiding it.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                // Network and conversion failures are shown prefixed with "Login:".
                Toast.makeText(mContext, "Login:" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
