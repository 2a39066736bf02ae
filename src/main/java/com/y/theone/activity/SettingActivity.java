/*
 * Runs the settings screen: on open it fetches the current user's profile, then uses the reply to
 * set the location radio buttons and the four notification switches. Each later change is sent to
 * the server: switches go through updateDataToApi, and location choices go through updateProfile,
 * with the map-picked point coming back through onActivityResult. Choosing worldwide also reloads
 * the saved filter and resubmits it with a fixed range. The other actions are logout, a two-step
 * close-account dialog flow and links to the purchase screens, plus a chart filled with random
 * sample values. Shared state is userData, the field map and session data read from preferences; a
 * server Result of 9 anywhere clears isLogin and restarts at LoginActivity in a cleared task.
 */
package com.y.theone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.apiCallBack.GetProfileCallBack;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.models.User;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MapViewActivity;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single listener for the four notification switches; the three location radio
 * buttons get their own anonymous listeners in apiGetProfile.
 */
public class SettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.swMessage)
    Switch swMessage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;
    @BindView(R.id.clBackProfile)
    ConstraintLayout clBackProfile;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rvCurrentPosition)
    RadioButton rvCurrentPosition;
    @BindView(R.id.rvChooseSwipe)
    RadioButton rvChooseSwipe;
    @BindView(R.id.rvWorldWideSwipe)
    RadioButton rvWorldWideSwipe;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvLogOut)
    TextView tvLogOut;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Read once in init and used only for the profile request; every other request reads the
     * session token from preferences again at call time.
     */
    private String session_token;
    private String id;
    @BindView(R.id.tvCloseAccount)
    TextView tvCloseAccount;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    /**
     * Null until a profile reply with Result 1 arrives, and replaced by the user returned from a
     * successful updateProfile; onActivityResult reads it to restore the checked location option.
     */
    private User userData;

    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.swNewLikes)
    Switch swNewLikes;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.swMatches)
    Switch swMatches;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.swTimeOut)
    Switch swTimeOut;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.clDiamondMain)
    ConstraintLayout clDiamondMain;

    /**
     * Collects filter values in apiGetFilterData, and addFilterToServer sends them; it is never
     * cleared, so keys from an earlier round stay. The local maps with the same name in the update
     * methods are separate objects.
     */
    Map<String, String> map = new HashMap<>();
    @BindView(R.id.chartMatchRate)
    LineChart chartMatchRate;
    protected Typeface tfCalibri;
    /**
     * Elapsed-realtime milliseconds of the last accepted close-account tap; starting at 0 means
     * the first tap is compared against time since boot.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_setting);
        // Must follow setContentView so the @BindView fields resolve before init touches them.
        ButterKnife.bind(this);
        init();
    }

    //initialization of variables and objects
    private void init() {
        // Starts the asynchronous profile request; the rest of init, including the chart setup,
        // runs before its reply arrives.
        session_token = Functions.getPrefData("session_token", this);
        Log.d("session_token", "init");
        id = Functions.getPrefData("id", this);
        apiGetProfile(session_token, id);
        tvTitle.setText(getResources().getString(R.string.setting));
        ivMyProfile.setImageResource(R.drawable.settings);
        textView.setTypeface(Functions.getFontStyleCalibriBold(this));
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView1.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView2.setTypeface(Functions.getFontStyleCalibri(this));
        textView3.setTypeface(Functions.getFontStyleCalibri(this));
        textView8.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView6.setTypeface(Functions.getFontStyleCalibri(this));
        textView7.setTypeface(Functions.getFontStyleCalibri(this));
        textView9.setTypeface(Functions.getFontStyleCalibri(this));
        textView10.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView11.setTypeface(Functions.getFontStyleCalibri(this));
        textView13.setTypeface(Functions.getFontStyleCalibriBold(this));
        rvCurrentPosition.setTypeface(Functions.getFontStyleCalibri(this));
        rvChooseSwipe.setTypeface(Functions.getFontStyleCalibri(this));
        textView18.setTypeface(Functions.getFontStyleCalibri(this));
        textView19.setTypeface(Functions.getFontStyleCalibri(this));
        rvWorldWideSwipe.setTypeface(Functions.getFontStyleCalibri(this));
        textView14.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView15.setTypeface(Functions.getFontStyleCalibriBold(this));
        tvLogOut.setTypeface(Functions.getFontStyleCalibriBold(this));
        tvCloseAccount.setTypeface(Functions.getFontStyleCalibriBold(this));

        Functions.getPrefData("locationPreference", this);
        // These listeners are attached before the profile reply, so when apiGetProfile later calls
        // setChecked and the state actually changes, onCheckedChanged runs and sends that value
        // back through updateDataToApi.
        swMessage.setOnCheckedChangeListener(this);
        swTimeOut.setOnCheckedChangeListener(this);
        swNewLikes.setOnCheckedChangeListener(this);
        swMatches.setOnCheckedChangeListener(this);

        //chart

        tfCalibri = Functions.getFontStyleCalibri(this);

        // Zero offsets let the plot fill the whole view; this is why both axes draw their labels
        // inside the chart area below.
        chartMatchRate.setViewPortOffsets(0f, 0f, 0f, 0f);
        chartMatchRate.setBackgroundColor(Color.WHITE);
        // no description text
        chartMatchRate.getDescription().setEnabled(false);
        // enable touch gestures
        chartMatchRate.setTouchEnabled(true);
        // enable scaling and dragging
        chartMatchRate.setDragEnabled(true);
        chartMatchRate.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        chartMatchRate.setPinchZoom(false);
        chartMatchRate.setDrawGridBackground(false);
        // A touch farther than this distance from every entry highlights nothing.
        chartMatchRate.setMaxHighlightDistance(300);
        XAxis x = chartMatchRate.getXAxis();
        x.setTypeface(tfCalibri);
        // Passing true forces exactly six labels, spaced evenly from the axis minimum to its
        // maximum rather than at rounded steps.
        x.setLabelCount(6, true);
        x.setTextColor(Color.BLACK);
        x.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        x.setDrawGridLines(false);
        x.setAxisLineColor(Color.TRANSPARENT);
        YAxis y = chartMatchRate.getAxisLeft();
        y.setTypeface(tfCalibri);
        y.setLabelCount(6, true);
        y.setTextColor(Color.BLACK);
        y.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.TRANSPARENT);
        LineDataSet set1 = null;

        // Each pass builds eleven entries with x values 0 to 10.
        for (int i = 0; i < 2; i++) {

            ArrayList<Entry> values = new ArrayList<Entry>();

            for (int j = 0; j < 11; j++) {
                // Math.random() is in [0, 1), so val falls in [20, 41); for example 0.5 gives 0.5
                // * 21 + 20 = 30.5.
                float val = (float) (Math.random() * 21) + 20;
                values.add(new Entry(j, val));
            }

            // setData is called only after this loop, so getData() is still null on these passes
            // and the else branch builds a new set each time; set1 holds the one from the last
            // pass.
            if (chartMatchRate.getData() != null &&
                    chartMatchRate.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) chartMatchRate.getData().getDataSetByIndex(0);
                set1.setValues(values);
                chartMatchRate.getData().notifyDataChanged();
                chartMatchRate.notifyDataSetChanged();
            } else {
                set1 = new LineDataSet(values, "DataSet 1");
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setCubicIntensity(0.2f);
                // With circles off and fill on, the series shows as a light-grey shaded area under
                // a smoothed curve.
                set1.setDrawFilled(true);
                set1.setDrawCircles(false);
                set1.setLineWidth(0f);
                set1.setCircleRadius(4f);
                set1.setCircleColor(Color.WHITE);
                set1.setHighLightColor(Color.rgb(0, 0, 0));
                set1.setColor(Color.LTGRAY);
                set1.setFillColor(Color.LTGRAY);
                set1.setFillAlpha(100);
                set1.setDrawHorizontalHighlightIndicator(false);
                // Returning the left axis minimum makes the fill reach down to the bottom of the
                // visible axis instead of to y = 0, which lies below the value range.
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return chartMatchRate.getAxisLeft().getAxisMinimum();
                    }
                });
            }
        }
        // Only set1 goes into the chart, and values are hidden, so the chart shows the shape
        // without numbers.
        LineData data = new LineData(set1);
        data.setValueTypeface(tfCalibri);
        data.setValueTextSize(15f);
        data.setDrawValues(false);
        chartMatchRate.setData(data);
        chartMatchRate.getAxisRight().setEnabled(false);
        chartMatchRate.getLegend().setEnabled(false);
        // Both axes animate over 2000 ms.
        chartMatchRate.animateXY(2000, 2000);
        // dont forget to refresh the drawing
        chartMatchRate.invalidate();
    }

    //call update api by location
    private void updateProfile(int i, String latitude, String longitude) {
        // Sends the location mode in setting_location: callers pass 0 for current position, 2 for
        // worldwide (both with empty coordinates) and 1 with the coordinates chosen on the map.
        API service = MyApp.retrofit.create(API.class);
        Map<String, String> map = new HashMap<>();
        map.put("setting_location", String.valueOf(i));
        map.put("session_token", Functions.getPrefData("session_token", this));
        map.put("swipe_latitude", latitude);
        map.put("swipe_longitude", longitude);
        Call<MobileCallBack> call = service.updateUserData(map);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                // The overlay and progress bar are hidden on any reply; status codes other than
                // 500 and 200 show nothing.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500) {
                    Toast.makeText(SettingActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {

                    // requireNonNull throws if a 200 reply has no body. On Result 1, isRefresh is
                    // set and the returned user replaces userData, so a later restore in
                    // onActivityResult reflects the saved setting.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Functions.setBooleanPrefData("isRefresh", true, SettingActivity.this);
                        userData = response.body().getUser();
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(SettingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // On failure the toast shows the exception's localized message.
                Toast.makeText(SettingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //call update api by other data
    private void updateDataToApi(String key, String value) {
        // Maps the caller's key to the server field name; an unknown key adds no setting, so only
        // session_token is sent.
        progressBar.setVisibility(View.VISIBLE);
        API service = MyApp.retrofit.create(API.class);
        Map<String, String> map = new HashMap<>();
        if (key.equals("brb")) {
            map.put("brb", value);
        } else if (key.equals("newLikes")) {
            map.put("new_like", value);
        } else if (key.equals("newMatch")) {
            map.put("new_match", value);
        } else if (key.equals("newMessage")) {
            map.put("new_message", value);
        }
        map.put("session_token", Functions.getPrefData("session_token", this));

        Call<MobileCallBack> call = service.updateUserData(map);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                // A 401 gets the same server-error toast as a 500; other non-200 codes only hide
                // the progress bar.
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(SettingActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // Result 1 needs no UI change because the switch already shows the new value.
                    if (response.body().getResult() == 1) {
                        Log.d("checkCall", "onResponse:success");
                    } else if (response.body().getResult() == 9) {
                        Toast.makeText(SettingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        // For other results the server message is shown only when present.
                        if (response.body().getMessage() != null) {
                            Toast.makeText(SettingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SettingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //onclick of views
    @OnClick({R.id.rvChooseSwipe, R.id.tvLogOut, R.id.iv_choose_swipe, R.id.tvCloseAccount, R.id.clDiamondMain, R.id.clBarakhMain, R.id.clBackProfile})
    public void click(View view) {
        // R.id.iv_choose_swipe and rvChooseSwipe share one case, so both open the map picker.
        switch (view.getId()) {
            case R.id.iv_choose_swipe:
            case R.id.rvChooseSwipe:
                // Request code 124 is what onActivityResult checks for before reading the picked
                // coordinates.
                startActivityForResult(new Intent(this, MapViewActivity.class), 124);
                break;
            case R.id.tvLogOut:
                // Logout runs only after the server confirms, inside apiLogOut's callback.
                apiLogOut(Functions.getPrefData("session_token", this));
                break;
            case R.id.clBackProfile:
                finish();
                break;

            case R.id.tvCloseAccount:
                Utility.hideKeyboard(this);
                // ignore repeated taps
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showCloseAccountDialogue();
                break;

            case R.id.clDiamondMain:
                startActivity(new Intent(this, PurchaseDiamondActivity.class));
                break;
            case R.id.clBarakhMain:

                startActivity(new Intent(this, PurchaseBarakhActivity.class));
                break;
        }
    }

    //call logout api
    private void apiLogOut(String sessionToken) {
        // Local login state is cleared only after the server replies with Result 1; any other
        // outcome leaves the preferences as they were.
        progressBar.setVisibility(View.VISIBLE);
        API service = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = service.apiLogout(sessionToken);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(@NonNull Call<MobileCallBack> call, @NonNull Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(SettingActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        // Both branches clear the session token and the login flags; the Facebook
                        // branch also logs out of the Facebook SDK through LoginManager.
                        Functions.isMaritalStatus = false;
                        if (Functions.getBooleanPrefData("isFacebookLogin", SettingActivity.this)) {
                            Functions.setPrefData("fb_name", "", SettingActivity.this);
                            Functions.setPrefData("fb_user_image", "", SettingActivity.this);
                            Functions.setBooleanPrefData("login_with_fb", false, SettingActivity.this);
                            LoginManager.getInstance().logOut();
                            Functions.setPrefData("session_token", "", SettingActivity.this);
                            Functions.setBooleanPrefData("isEmailLogin", false, SettingActivity.this);
                            Functions.setPrefData("fb_name", "", SettingActivity.this);
                            Functions.setPrefData("fb_user_image", "", SettingActivity.this);
                            Functions.setBooleanPrefData("login_with_fb", false, SettingActivity.this);
                            Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                            Functions.setBooleanPrefData("isRegistered", false, SettingActivity.this);
                        } else {
                            Functions.setPrefData("session_token", "", SettingActivity.this);
                            Functions.setBooleanPrefData("isEmailLogin", false, SettingActivity.this);
                            Functions.setPrefData("fb_name", "", SettingActivity.this);
                            Functions.setPrefData("fb_user_image", "", SettingActivity.this);
                            Functions.setBooleanPrefData("login_with_fb", false, SettingActivity.this);
                            Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                            Functions.setBooleanPrefData("isRegistered", false, SettingActivity.this);
                        }
                        // finishAffinity closes every activity in this task below this one, so
                        // Back from the login screen cannot return to settings.
                        SettingActivity.this.startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else if (response.body().getResult() == 9) {
                        Toast.makeText(SettingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        if (response.body().getMessage() != null) {
                            Toast.makeText(SettingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MobileCallBack> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SettingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //show close account dialogue
    private void showCloseAccountDialogue() {
        // Builds the first close-account dialog: a full-width, centred, untitled window with a
        // transparent background so the layout's own shape shows.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_dialogue);
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDelete = dialog.findViewById(R.id.tvDelete);
        TextView tvGoOffline = dialog.findViewById(R.id.tvGoOffline);
        Spinner spValues = dialog.findViewById(R.id.spValues);
        EditText etTellMore = dialog.findViewById(R.id.etTellMore);
        // Compares the displayed item text, so the extra feedback field appears only for these two
        // exact strings. Renaming the spinner entries would keep the field hidden.
        spValues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedValue = parent.getItemAtPosition(position).toString();
                if (selectedValue.equals("Do not feel safe") || selectedValue.equals("Do not like the app")) {
                    etTellMore.setVisibility(View.VISIBLE);
                } else {
                    etTellMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTitle.setTypeface(Functions.getFontStyleCalibri(this));
        tvDelete.setTypeface(Functions.getFontStyleCalibriBold(this));
        tvGoOffline.setTypeface(Functions.getFontStyleCalibriBold(this));
        // The delete button sends type 1 and the go-offline button sends type 2; both dismiss the
        // dialog first.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteUser(1);
            }
        });
        tvGoOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteUser(2);
            }
        });
        dialog.show();
        // Taps outside do not close the dialog; the close icon or one of the two buttons is
        // needed.
        dialog.setCanceledOnTouchOutside(false);
    }

    //call close account api
    private void deleteUser(Integer deleteType) {
        // The transparent overlay is shown with the progress bar so the screen takes no input
        // while the request runs; both are hidden again on reply or failure.
        progressBar.setVisibility(View.VISIBLE);
        clTransparent.setVisibility(View.VISIBLE);
        API service = MyApp.retrofit.create(API.class);
        // The reply is read as a raw Gson JsonObject instead of MobileCallBack, so its fields are
        // read by the exact keys Result and Message below.
        Call<JsonObject> call = service.userDelete(Functions.getPrefData("session_token", this), deleteType);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                try {
                    // The Gson tree is turned back into text and parsed again so it can be read
                    // with org.json. A null body becomes "null", which JSONObject rejects, and a
                    // reply without Result or Message throws as well. In either case the exception
                    // is logged and a short error message is shown, and the progress views are
                    // already hidden.
                    JSONObject mainObject = new JSONObject(new Gson().toJson(response.body()));
                    // Result 1 opens the confirmation dialog, and logging out happens from that
                    // dialog's button rather than here.
                    if (mainObject.getInt("Result") == 1) {
                        showSecondCancelDialogue();
                    } else {
                        if (mainObject.getInt("Result") == 9) {
                            Toast.makeText(SettingActivity.this, mainObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // Other results show the server's Message text.
                            if (mainObject.getString("Message") != null) {
                                Toast.makeText(SettingActivity.this, mainObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                clTransparent.setVisibility(View.GONE);
                Toast.makeText(SettingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //show account closed dialogue
    private void showSecondCancelDialogue() {
        // Shows the confirmation after a successful close or go-offline request, reusing the
        // tvDelete id as an OK button.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_dialogue_done);
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDelete = dialog.findViewById(R.id.tvDelete);
        tvDelete.setText(getString(R.string.ok));
        tvTitle.setTypeface(Functions.getFontStyleCalibri(this));
        tvDelete.setTypeface(Functions.getFontStyleCalibriBold(this));
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clears isLogin and opens LoginActivity in a fresh task with the old stack
                // cleared, the same exit used for a Result of 9.
                Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    //called when a notification switch is toggled
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sends "1" when a switch turns on and "0" when it turns off; the keys here must match the
        // ones updateDataToApi recognises.
        switch (buttonView.getId()) {
            case R.id.swNewLikes:
                if (isChecked) {
                    updateDataToApi("newLikes", String.valueOf(1));
                } else {
                    updateDataToApi("newLikes", String.valueOf(0));
                }
                break;
            case R.id.swMatches:
                if (isChecked) {
                    updateDataToApi("newMatch", String.valueOf(1));
                } else {
                    updateDataToApi("newMatch", String.valueOf(0));
                }
                break;
            case R.id.swMessage:
                if (isChecked) {
                    updateDataToApi("newMessage", String.valueOf(1));
                } else {
                    updateDataToApi("newMessage", String.valueOf(0));
                }
                break;
            case R.id.swTimeOut:

                // Only the time-out switch marks isRefresh; the three notification switches do
                // not.
                Functions.setBooleanPrefData("isRefresh", true, this);
                if (isChecked) {
                    updateDataToApi("brb", String.valueOf(1));
                } else {
                    updateDataToApi("brb", String.valueOf(0));
                }
                break;
        }
    }

    //call get profile api to get details of current user
    private void apiGetProfile(String session_token, String id) {
        // Fills the screen from the server's copy of the user; until it arrives, the radio buttons
        // have no listeners and the switches show their layout defaults.
        progressBar.setVisibility(View.VISIBLE);
        API service = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = service.apiGetProfile(session_token, id);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(@NonNull Call<MobileCallBack> call, @NonNull Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:2 ");
                    if (response.raw().message() != null) {
                        Toast.makeText(SettingActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        userData = response.body().getUser();
                        if (userData != null) {
                            // setting_location "0", "1" and "2" check current position, chosen
                            // point and worldwide; any other value falls back to current position.
                            if (userData.getSetting_location().equals("0")) {
                                rvCurrentPosition.setChecked(true);
                            } else if (userData.getSetting_location().equals("1")) {
                                rvChooseSwipe.setChecked(true);
                            } else if (userData.getSetting_location().equals("2")) {
                                rvWorldWideSwipe.setChecked(true);
                            } else {
                                rvCurrentPosition.setChecked(true);
                            }
                        }
                        // The radio listeners are attached only after the initial check above, so
                        // loading the saved option does not send it back. Each listener unchecks
                        // the other two by hand, because these buttons do not share one group. The
                        // unchecked buttons' listeners get false and do nothing.
                        rvCurrentPosition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    Functions.setBooleanPrefData("isRefresh", true, SettingActivity.this);
                                    rvChooseSwipe.setChecked(false);
                                    rvWorldWideSwipe.setChecked(false);
                                    // Current position sends setting 0 with empty coordinates and
                                    // records the choice in locationPreference.
                                    updateProfile(0, "", "");
                                    Functions.setPrefData("locationPreference", "currentPosition", SettingActivity.this);
                                }
                            }
                        });
                        // Choosing a swipe point sends nothing here; the update with setting 1
                        // happens in onActivityResult once the map returns a latitude.
                        rvChooseSwipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    Functions.setBooleanPrefData("isRefresh", true, SettingActivity.this);
                                    rvCurrentPosition.setChecked(false);
                                    rvWorldWideSwipe.setChecked(false);
                                }
                            }
                        });
                        rvWorldWideSwipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    Functions.setBooleanPrefData("isRefresh", true, SettingActivity.this);
                                    rvCurrentPosition.setChecked(false);
                                    rvChooseSwipe.setChecked(false);
                                    // Worldwide sends setting 2, records the choice in
                                    // locationPreference, and then resubmits the saved filter with
                                    // the wider range through apiGetFilterData.
                                    updateProfile(2, "", "");
                                    Functions.setPrefData("locationPreference", "worldSwipe", SettingActivity.this);
                                    apiGetFilterData();
                                }
                            }
                        });
                        if (userData != null) {
                            // Each flag is on only for the string "1"; any other value turns the
                            // switch off. A setChecked that changes state also fires
                            // onCheckedChanged, which sends the same value to the server.
                            if (userData.getBrb().equals("1")) {
                                swTimeOut.setChecked(true);
                            } else {
                                swTimeOut.setChecked(false);
                            }
                            if (userData.getNewLike().equals("1")) {
                                swNewLikes.setChecked(true);
                            } else {
                                swNewLikes.setChecked(false);
                            }
                            if (userData.getNewMatch().equals("1")) {
                                swMatches.setChecked(true);
                            } else {
                                swMatches.setChecked(false);
                            }
                            if (userData.getNewMessage().equals("1")) {
                                swMessage.setChecked(true);
                            } else {
                                swMessage.setChecked(false);
                            }
                        }
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        // The concatenation turns a null message into the text "null" instead of
                        // passing null to makeText.
                        Toast.makeText(SettingActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MobileCallBack> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SettingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //get the saved filter and submit it again with the worldwide range

    private void apiGetFilterData() {
        // Fetches the saved search filter so it can be sent again with a wider range after
        // worldwide is chosen.
        progressBar.setVisibility(View.VISIBLE);
        API service = MyApp.retrofit.create(API.class);
        String sessionToken = Functions.getPrefData("session_token", this);
        Call<GetProfileCallBack> call = service.getFilterData(sessionToken);
        call.enqueue(new Callback<GetProfileCallBack>() {
            @Override
            public void onResponse(@NonNull Call<GetProfileCallBack> call, @NonNull Response<GetProfileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    if (response.raw().message() != null) {
                        Toast.makeText(SettingActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        // Resubmits only when data is present and the saved user range is
                        // non-empty; otherwise nothing is sent and the old filter stays as it is.
                        if (response.body().getData() != null && response.body().getData().getUserRange() != null && !response.body().getData().getUserRange().equalsIgnoreCase("")) {
                            // The range is always set to "500" whatever was saved; every other
                            // field is copied unchanged from the reply.
                            map.put("user_range", "500");
                            map.put("religion", response.body().getData().getReligion());
                            map.put("prayer", response.body().getData().getPrayer());
                            map.put("halal_food", response.body().getData().getHalalFood());
                            map.put("convert_to_islam", response.body().getData().getConvertToIslam());
                            map.put("beard", response.body().getData().getBeard());
                            map.put("hijab", response.body().getData().getHijab());
                            map.put("start_age", response.body().getData().getStartAge());
                            map.put("end_age", response.body().getData().getEndAge());
                            map.put("start_height", response.body().getData().getStartHeight());
                            map.put("end_height", response.body().getData().getEndHeight());
                            map.put("education_level", response.body().getData().getEducationLevel());
                            map.put("profession", response.body().getData().getProfession());
                            map.put("marital_status", response.body().getData().getMaritalStatus());
                            map.put("have_childen", response.body().getData().getHaveChilden());
                            map.put("family_background", response.body().getData().getFamilyBackground());
                            map.put("language_spoken", response.body().getData().getLanguageSpoken());
                            map.put("do_you_smoke", response.body().getData().getDoYouSmoke());
                            map.put("do_you_drink", response.body().getData().getDoYouDrink());
                            map.put("play_sport", response.body().getData().getPlaySport());
                            map.put("hidden_picture", response.body().getData().getHiddenPicture());
                            map.put("profession_name", response.body().getData().getProfessionName());
                            map.put("languge_spoken_name", response.body().getData().getLangugeSpokenName());
                            // Sending starts only after the field map is filled, because
                            // addFilterToServer reads the map and adds the session token to it.
                            addFilterToServer();
                        }
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetProfileCallBack> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SettingActivity.this, "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //call add filter data api
    private void addFilterToServer() {
        API service = MyApp.retrofit.create(API.class);
        // The session token is added last and sent together with every entry already in the shared
        // map.
        map.put("session_token", Functions.getPrefData("session_token", this));
        Call<MobileCallBack> call = service.submitFilterData(map);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                if (response.code() == 500 || response.code() == 401) {
                    if (response.raw().message() != null) {
                        Toast.makeText(SettingActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200 && response.body().getResult() != 1) {
                    if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        if (response.body().getMessage() != null) {
                            Toast.makeText(SettingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                Toast.makeText(SettingActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                // A network failure here closes the settings screen after the toast.
                finish();
            }
        });
    }

    //save the chosen swipe position, or restore the checked location option if none was chosen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 124 with returned data can carry picked coordinates; every other case falls
        // through to restoring the saved option.
        if (requestCode == 124 && data != null) {
            // Only the latitude is checked, and the longitude is sent as it comes. An empty or
            // missing latitude means no point was chosen.
            if (data.getStringExtra("swipe_latitude") != null && !data.getStringExtra("swipe_latitude").isEmpty()) {
                // Checking here fires rvChooseSwipe's listener, which unchecks the other two
                // options before the update is sent.
                rvChooseSwipe.setChecked(true);
                updateProfile(1, data.getStringExtra("swipe_latitude"), data.getStringExtra("swipe_longitude"));
            } else if (userData != null) {
                if (userData.getSetting_location().equals("0")) {
                    rvCurrentPosition.setChecked(true);
                } else if (userData.getSetting_location().equals("1")) {
                    rvChooseSwipe.setChecked(true);
                } else if (userData.getSetting_location().equals("2")) {
                    rvWorldWideSwipe.setChecked(true);
                } else {
                    rvCurrentPosition.setChecked(true);
                }
            }
        } else if (userData != null) {
            if (userData.getSetting_location().equals("0")) {
                rvCurrentPosition.setChecked(true);
            } else if (userData.getSetting_location().equals("1")) {
                rvChooseSwipe.setChecked(true);
            } else if (userData.getSetting_location().equals("2")) {
                rvWorldWideSwipe.setChecked(true);
            } else {
                rvCurrentPosition.setChecked(true);
            }
        }
    }


}
