/*
 * Collects the user's nationality and family background on one page of the profile-creation pager,
 * then submits both with the session token in a single update request. Each country comes from a
 * picker dialog whose change listener shows the name and flag and saves the name, name code and
 * flag resource id to preferences; setUserVisibleHint reads these back when the page is shown
 * again. Building the view also reads the session and messaging tokens, connects a location client
 * and reads a last known position into static coordinates, which the signup branches of the
 * request send. The reply finishes signup, moves the pager forward, or returns to login.
 */
package com.y.theone.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rilixtech.Country;
import com.rilixtech.CountryCodeDialog;
import com.rilixtech.CountryCodePicker;
import com.rilixtech.CountryUtils;
import com.y.theone.R;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.adapter.FamilyBackgroundAdapter;
import com.y.theone.adapter.NationalityCountryCodeAdapter;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.FamilyBackground;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own list-click listener, fused location listener and client connection
 * callback, so the client built in setUpGoogleApiClient reports to the methods below.
 */
public class MoreDetailFragment extends Fragment implements RecyclerViewClickListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Last coordinates found by getLocation, public and static so they outlive the view; both stay
     * 0.0 until a provider returns a location, and the signup branches of allUpdateApi send them
     * as text, such as "0.0".
     */
    public static double lattitude , longitude;
    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreateView, so they are null
     * before that call and must not be touched earlier.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.cvNationality)
    ConstraintLayout cvNationality;
    @BindView(R.id.cvFamilyBackground)
    ConstraintLayout cvFamilyBackground;
    @BindView(R.id.tvNationality)
    TextView tvNationality;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;

    @BindView(R.id.tvFamilyBackground)
    TextView tvFamilyBackground;
    @BindView(R.id.ivFamilyFlag)
    ImageView ivFamilyFlag;
    @BindView(R.id.tvNationalityNM)
    TextView tvNationalityNM;
    @BindView(R.id.rvNationality)
    RecyclerView rvNationality;
    @BindView(R.id.rvFamilyBackground)
    RecyclerView rvFamilyBackground;
    @BindView(R.id.clmoredetail)
    ConstraintLayout clmoredetail;
    @BindView(R.id.cvSelectNationality)
    ConstraintLayout cvSelectNationality;
    @BindView(R.id.cvSelectFamily)
    ConstraintLayout cvSelectFamily;
    @BindView(R.id.country_code_picker_family)
    CountryCodePicker countryCodePickerFamily;
    @BindView(R.id.country_code_picker_nationality)
    CountryCodePicker countryCodePickerNationality;



    private NationalityCountryCodeAdapter nationalityCountryCodeAdapter;
    private FamilyBackgroundAdapter familyBackgroundAdapter;
    private Dialog dialog;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView_child)
    TextView textViewChild;
    @BindView(R.id.textView_child1)
    TextView textViewChild1;
    @BindView(R.id.textView_child2)
    TextView textViewChild2;
    @BindView(R.id.textView_child3)
    TextView textViewChild3;
    @BindView(R.id.textView_child4)
    TextView textViewChild4;
    @BindView(R.id.tvShia)
    TextView tvShia;
    @BindView(R.id.tvSunni)
    TextView tvSunni;
    @BindView(R.id.tvMuslim)
    TextView tvMuslim;
    @BindView(R.id.tvHalalFoodValue)
    TextView tvHalalFoodValue;
    @BindView(R.id.tvPrayerValue)
    TextView tvPrayerValue;
    @BindView(R.id.moredetail)
    ScrollView moredetail;
    @BindView(R.id.moreDetailChild)
    ScrollView moreDetailChild;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvContinue_child)
    TextView tvContinueChild;
    @BindView(R.id.seekBar2)
    SeekBar seekBar2;
    @BindView(R.id.seekBar3)
    SeekBar seekBar3;

    private ArrayList<Nationality> nationalityArrayList = new ArrayList<>();
    private ArrayList<FamilyBackground> familyBackgroundArrayList = new ArrayList<>();
    private String session_token = "";
    /**
     * Time of the last accepted picker tap on the elapsed-realtime clock; the nationality and
     * family pickers share it, so a tap on either within 600 ms of an accepted tap on the other is
     * ignored too.
     */
    private long mLastClickTime = 0;
    /**
     * The name and Id fields start null and are filled by a picker listener or by
     * setUserVisibleHint; the Id fields hold the country name code, and allUpdateApi puts all four
     * into the request as they stand.
     */
    private String selectedNationalityName;
    private String selectedFamilyName;
    private String selectedFamilyId;
    private String selectedNationalityNameCode;
    private String selectedNationalityId;
    private String selectedFamilyNameCode;
    private String seletcedFamilyImage;
    private String selectedNationalityImage;
    /**
     * Sixty-two characters, upper-case letters, lower-case letters, then digits, that
     * generateString draws from.
     */
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    LocationManager locationManager;
    /**
     * Request code sent with the permission request and checked in onRequestPermissionsResult to
     * recognise its reply.
     */
    private static final int REQUEST_LOCATION = 1;
    private GoogleApiClient googleApiClient;
    private Location location;
    /**
     * Both intervals are in milliseconds, so fused updates are asked for every 5 seconds and no
     * faster.
     */
    private static final long UPDATE_INTERVAL = 5000, FASTEST_INTERVAL = 5000;
    private LocationRequest locationRequest;
    private String device_token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration()); // added for setting font size independent of system

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more_details, container, false);
        // Binding must come before initTypeface, which sets fonts on the bound text views.
        ButterKnife.bind(this,view);
        init();
        initTypeface();
        return view;
    }

    /**
     * Gives the two page headings, textView and textViewChild, the bold font and every other label
     * and button text the regular font.
     */
    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView4.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textViewChild.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textViewChild1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textViewChild2.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSunni.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvShia.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvMuslim.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textViewChild3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvPrayerValue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textViewChild4.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvHalalFoodValue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinueChild.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    private void init() {

        // Read once per view; allUpdateApi sends this value, so a token saved later is not picked
        // up until the view is built again.
        session_token = Functions.getPrefData("session_token", getContext());
        // This token goes out as device_token only in the non-signup branch of allUpdateApi; a
        // second call stores a token in the shared static Constants.FIREBASE_TOKEN.
        device_token = FirebaseInstanceId.getInstance().getToken();
        Log.d("device_token", "Refreshed token: " + device_token);
        Constants.FIREBASE_TOKEN = FirebaseInstanceId.getInstance().getToken();

        // The client connects asynchronously and reports to onConnected, while getCurrentLocation
        // reads cached provider fixes right away, so the static coordinates can be set before the
        // client is ready.
        setUpGoogleApiClient();
        getCurrentLocation();

    }

    /**
     * Only the GPS provider decides the path: when it is off the settings prompt is shown and no
     * lookup runs, even if network location is available.
     */
    private void getCurrentLocation() {
        locationManager = (LocationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Build the alert dialog
            buildAlertMessageNoGps();
        }
        else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            getLocation();
        }

    }

    private void getLocation() {
        // Permission is requested only when neither fine nor coarse location is held; holding
        // either one lets the lookup run. The request asks for fine location alone, and its reply
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request location permission
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
        else{
            // All three cached fixes are read up front and the first non-null in the order GPS,
            // network, passive is used; for example, with no GPS fix but a network fix, the
            // network coordinates are stored. These reads do not start a new fix.
            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationPass = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (locationGPS != null) {
                double lat = locationGPS.getLatitude();
                double lng = locationGPS.getLongitude();

                lattitude=lat;
                longitude=lng;
                Log.d("checkLatLng", "getLocation:lat "+ lattitude);
                Log.d("checkLatLng", "getLocation:lng "+ longitude);

            } else if (locationNet != null) {
                double lat = locationNet.getLatitude();
                double lng = locationNet.getLongitude();

                lattitude=lat;
                longitude=lng;
                Log.d("checkLatLng", "getLocation:lat "+ lattitude);
                Log.d("checkLatLng", "getLocation:lng "+ longitude);

            } else if (locationPass != null) {
                double lat = locationPass.getLatitude();
                double lng = locationPass.getLongitude();

                lattitude=lat;
                longitude=lng;
                Log.d("checkLatLng", "getLocation:lat "+ lattitude);
                Log.d("checkLatLng", "getLocation:lng "+ longitude);

            } else {
                // No known location yet; retry shortly while the page is still shown
                Handler handler = new Handler();
                // After 3000 ms the whole check runs again, GPS state included, and repeats every
                // 3 s until a cached fix appears or the view is gone; GPS being switched off in
                // between ends the chain with the settings prompt.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getView returns null once onDestroyView has run, so the chain stops with
                        // the view instead of reaching into a torn-down fragment.
                        if (getView() != null) getCurrentLocation();
                    }
                }, 3000);
            }
        }

    }

    /**
     * The prompt cannot be cancelled by back press or an outside touch, and its only button opens
     * the system location settings; nothing here reads the location again when the user comes back
     * from settings.
     */
    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * The client uses this fragment for both connection and failure callbacks; onDestroyView
     * disconnects it, and the next view builds a fresh one through init.
     */
    private void setUpGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(Objects.requireNonNull(getActivity()))
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        googleApiClient.connect();
    }

    @OnClick(R.id.tvSkipQuestion)
    public void skipQuestion()
    {
        // Moves the pager one page back from the current one, for example from page 3 to page 2;
        // the pager is a static field of CreateProfileActivity, so that activity must have set it
        // first.
        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() - 1);
    }

    /**
     * The picker ids share a branch with their cards, so both routes run the same code.
     */
    @OnClick({R.id.cvNationality,R.id.cvFamilyBackground,R.id.tvContinue})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cvNationality:
            case R.id.country_code_picker_nationality:
                Utility.hideKeyboard(getActivity());
                // Taps closer than 600 ms apart are dropped: with a last accepted tap at 10,000
                // ms, a tap at 10,400 ms returns early and one at 10,700 ms opens the dialog and
                // becomes the new reference. The keyboard is hidden even for a dropped tap.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The dialog does not block, so the listener is attached right after it opens;
                // each tap replaces the previous listener, and the picker holds only the latest
                // one when a country is chosen.
                new CountryCodeDialog(countryCodePickerNationality).show();
                countryCodePickerNationality.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected(Country selectedCountry) {
                        // The picker's name code is stored in the Id field and later sent as
                        // nationality_flag; the null check leaves the label and preferences
                        // unchanged when the picker reports no code.
                        selectedNationalityId = countryCodePickerNationality.getSelectedCountryNameCode();   //flag code as code
                        selectedNationalityName = countryCodePickerNationality.getSelectedCountryName();
                        if (selectedNationalityId != null) {
                            tvNationality.setVisibility(View.VISIBLE);
                            tvNationality.setText(selectedNationalityName);
                            ivFlag.setVisibility(View.VISIBLE);
                            ivFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));
                            // These keys must match those read in setUserVisibleHint: the name,
                            // the name code under the Image key, and the flag drawable resource id
                            // written as decimal text, which is later parsed back with
                            // Integer.parseInt.
                            Functions.setPrefData("selectedNationality",selectedNationalityName,getActivity());    //flag name
                            Functions.setPrefData("selectedNationalityImage",selectedNationalityId,getActivity());  //flag id
                            Functions.setPrefData("selectedNationalityFlag",String.valueOf(CountryUtils.getFlagDrawableResId(selectedCountry)),getActivity());  //flag
                        }
                    }
                });
                break;
            case R.id.cvFamilyBackground:
            case R.id.country_code_picker_family:
                Utility.hideKeyboard(getActivity());
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Same flow as the nationality branch, shared debounce clock included, writing the
                // family fields and the selectedFamily, selectedFamilyImage and selectedFamilyFlag
                // keys that setUserVisibleHint restores.
                new CountryCodeDialog(countryCodePickerFamily).show();
                countryCodePickerFamily.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected(Country selectedCountry) {
                        selectedFamilyId = countryCodePickerFamily.getSelectedCountryNameCode();
                        selectedFamilyName = countryCodePickerFamily.getSelectedCountryName();
                        if (selectedFamilyId != null) {
                            tvFamilyBackground.setVisibility(View.VISIBLE);
                            tvFamilyBackground.setText(selectedFamilyName);
                            ivFamilyFlag.setVisibility(View.VISIBLE);
                            ivFamilyFlag.setImageResource(CountryUtils.getFlagDrawableResId(selectedCountry));

                            Functions.setPrefData("selectedFamily",selectedFamilyName,getActivity());
                            Functions.setPrefData("selectedFamilyImage",selectedFamilyId,getActivity());
                            Functions.setPrefData("selectedFamilyFlag",String.valueOf(CountryUtils.getFlagDrawableResId(selectedCountry)),getActivity());
                        }
                    }
                });
                break;
            case R.id.tvContinue:
                // Connectivity is checked first, so without a connection neither selection is
                // validated and only the network toast appears.
                if (Functions.internetConnectionAvailable(1000)) {
                    // A label that still reads Select Country, in any letter case, counts as no
                    // choice; nationality is checked before family, so with both unset only the
                    // nationality message shows.
                    if (tvNationality.getText().toString().equalsIgnoreCase("Select Country"))
                    {
                        Toast.makeText(getActivity(), "Please select nationality", Toast.LENGTH_SHORT).show();
                    }
                    else if (tvFamilyBackground.getText().toString().equalsIgnoreCase("Select Country"))
                    {
                        Toast.makeText(getActivity(), "Please select Family", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Reached only when both labels show a country; the request takes the name
                        // and code fields set by a picker listener or setUserVisibleHint, not the
                        // label text.
                        allUpdateApi();
                    }
                }
                else {
                    Toast.makeText(getActivity(), "please check your network connection", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * The overlay and spinner stay visible until either callback hides them, covering the page
     * while the request runs.
     */
    private void allUpdateApi() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);

        // Every value is a string; the four selection entries carry the chosen names and name
        // codes, and the session token is sent in every branch.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("nationality",selectedNationalityName);
        stringMap.put("family_background",selectedFamilyName);
        stringMap.put("nationality_flag",selectedNationalityId);
        stringMap.put("family_flag",selectedFamilyId);
        stringMap.put("session_token",session_token);
        // The login-type flags are checked in order, Facebook first: a Facebook signup also gets a
        // fresh nine-character random password, both signup kinds send is_signup 1,
        // setting_location 0 and the static coordinates, and any other account sends device_type
        // and the messaging token instead.
        if (Functions.getBooleanPrefData("isFacebookLogin",getActivity()))
        {
            stringMap.put("setting_location", "0");
            stringMap.put("is_signup", "1");
            stringMap.put("password", generateString(9));
            stringMap.put("latitude", String.valueOf(lattitude));
            stringMap.put("longitude", String.valueOf(longitude));
        }
        else if (Functions.getBooleanPrefData("isEmailLogin",getActivity()))
        {
            stringMap.put("setting_location", "0");
            stringMap.put("is_signup", "1");
            stringMap.put("latitude", String.valueOf(lattitude));
            stringMap.put("longitude", String.valueOf(longitude));
        }
        else
        {
            stringMap.put("device_type","android");
            stringMap.put("device_token",device_token);
        }

        Call<MobileCallBack> repos = api.updateUserData(stringMap);

        // Retrofit on Android delivers both callbacks on the main thread, so they can touch the
        // views directly.
        repos.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The overlay is hidden first, then the callback stops if the fragment has lost
                // its activity, since the toasts and activity starts below need one.
                if (getActivity() == null) return;
                // Codes other than 500 and 200 end here with the overlay hidden and no message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // Result 1 completes the step: signup accounts are marked registered and
                    // logged in and open DemoActivity as the only task, and any other account
                    // advances the pager by one page.
                    if (response.body().getResult() == 1) {

                        if (Functions.getBooleanPrefData("isFacebookLogin",Objects.requireNonNull(getActivity())))
                        {
                            Functions.setBooleanPrefData("isRegistered",true,getActivity());
                            Functions.setBooleanPrefData("isLogin",true,getActivity());
                            startActivity(new Intent(getActivity(), DemoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                        else if (Functions.getBooleanPrefData("isEmailLogin",getActivity()))
                        {
                            Functions.setBooleanPrefData("isRegistered",true,getActivity());
                            Functions.setBooleanPrefData("isLogin",true,getActivity());
                            startActivity(new Intent(getActivity(), DemoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                        else {
                            CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() + 1);
                        }
                    }
                    else if (Objects.requireNonNull(response.body()).getResult() == 9) {
                        // Result 9 clears the login flag and restarts at LoginActivity with the
                        // task cleared, so back does not return to this page.
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    else {
                        // Any other result shows the server's message; the empty-string prefix
                        // turns a null message into the text null instead of failing.
                        Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Same activity guard as in onResponse; a failed call shows the throwable's
                // localized message.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a string of the given length by drawing each character independently from ALPHABET
     * with SecureRandom; length 9 gives 62 to the power 9, about 1.35 × 10^16, possible strings,
     * and length 0 gives an empty string.
     */
    private String generateString(int length) {
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            // nextInt(62) returns 0 to 61, always a valid index into ALPHABET.
            sb.append(ALPHABET.charAt(rnd.nextInt(ALPHABET.length())));
        }

        return sb.toString();
    }

    /**
     * languageClick, meritalClick, sportClick and professionListClick come with the listener
     * interface and do nothing on this page.
     */
    @Override
    public void languageClick(String languageID, int position, String isIcselected) {

    }
    @Override
    public void meritalClick(String selectedStatus, boolean isSelected) {

    }

    @Override
    public void sportClick(String position, String code) {

    }

    @Override
    public void professionListClick(String position, String code) {

    }

    /**
     * A type of Nationality sets the nationality label and hides its chooser, and any other type
     * is treated as family. Only the labels change, so the Continue check sees the new text while
     * the name and code fields sent by allUpdateApi keep their earlier values.
     */
    @Override
    public void recyclerViewListClicked(View v, int position, String type, String clickedButton) {

        if (type.equals("Nationality")) {

            tvNationality.setText(clickedButton);
            cvSelectNationality.setVisibility(View.GONE);
        } else {
            tvFamilyBackground.setText(clickedButton);
            cvSelectFamily.setVisibility(View.GONE);
        }
    }
    /**
     * Called by the pager as the page is shown or hidden; requiring isResumed skips calls that can
     * come before the views are bound, when they would still be null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restores each selection only when both its name and name code were saved. The name and
        // code are put back into their fields so a later submit sends them.
        if (isVisibleToUser && isResumed()) {
            String s = Functions.getPrefData("selectedNationality",getActivity());
            String id = Functions.getPrefData("selectedNationalityImage",getActivity());
            String flagName = Functions.getPrefData("selectedNationalityFlag",getActivity());
            if ((!s.equals("")) && !id.equals("")) {

                selectedNationalityId = id;
                selectedNationalityName = s;
                // The picker listener is removed here; the next tap on the card attaches a fresh
                // one.
                countryCodePickerNationality.setOnCountryChangeListener(null);
                tvNationality.setVisibility(View.VISIBLE);
                tvNationality.setText(s);
                ivFlag.setVisibility(View.VISIBLE);
                // The flag is set from the saved resource id text, so that value must be a decimal
                // integer, as the picker listener writes it.
                ivFlag.setImageResource(Integer.parseInt(flagName));
            }

            String selectedFamily = Functions.getPrefData("selectedFamily",getActivity());
            String selectedFamilyId = Functions.getPrefData("selectedFamilyImage",getActivity());
            // This local holds the saved flag resource id and shadows the field of the same name.
            String selectedFamilyName = Functions.getPrefData("selectedFamilyFlag",getActivity());
            if ((!selectedFamily.equals("")) && !selectedFamilyId.equals("")) {

                // The this prefix is needed because locals of the same names shadow both fields in
                // this block.
                this.selectedFamilyId = selectedFamilyId;
                this.selectedFamilyName = selectedFamily;
                countryCodePickerFamily.setOnCountryChangeListener(null);
                tvFamilyBackground.setVisibility(View.VISIBLE);
                tvFamilyBackground.setText(selectedFamily);
                ivFamilyFlag.setVisibility(View.VISIBLE);
                ivFamilyFlag.setImageResource(Integer.parseInt(selectedFamilyName));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, matching the single fine-location permission
        // requested; a grant reruns the whole lookup, GPS check included, and a denial does
        // nothing more.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) getCurrentLocation();
    }

    /** The client and its 5 s updates end with the view; a new view sets up a new client. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Updates can only be removed through a connected client, so removal is skipped when the
        // client never connected or has dropped; disconnect is called either way.
        if (googleApiClient.isConnected()) LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        googleApiClient.disconnect();
    }

    /**
     * Fused updates from startLocationUpdates arrive here every 5 s but leave the static
     * coordinates unchanged; only getLocation writes those.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without either location permission the connection stays idle and no fused updates start;
        // onRequestPermissionsResult reruns only the provider lookup, not this method.
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fused last location, null when none is cached, goes into the location field only and
        // does not feed the static coordinates.
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        startLocationUpdates();

    }
    private void startLocationUpdates(){

        // High accuracy with equal normal and fastest intervals means updates come at most once
        // every 5000 ms.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);

        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Updates go to onLocationChanged on this fragment until onDestroyView removes them.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,locationRequest,this);
    }


    /**
     * Suspension and connection failure have no handling, so a client that fails to connect simply
     * delivers no updates.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    private void refreshCustomMasterList() {
    }

    private void refreshPreferredCountries() {
    }
}
