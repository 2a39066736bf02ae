/*
 * Shows a profile-search filter screen. It loads the saved filter from the server into its
 * widgets, collects every change in one string map keyed by server field names, and either sends
 * that map or asks the server to reset the filter. init registers listeners and only then calls
 * apiGetFilterData, whose callback runs setFilterData. Because setChecked and setProgress fire the
 * same listeners a user would, server values and user edits both reach the map through
 * addDataToHashMap. Multi-choice fields are kept as comma-separated StringBuilders that grow on
 * check and shrink through delete, deleteFood or deletePrayer. The option lists live in static
 * ArrayLists, and flags on Functions record whether each one is already filled.
 */
package com.y.theone.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.rilixtech.Country;
import com.rilixtech.CountryCodeDialog;
import com.rilixtech.CountryCodePicker;
import com.y.theone.R;
import com.y.theone.adapter.FilterProfessionAdapter;
import com.y.theone.apiCallBack.GetProfileCallBack;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.Data;
import com.y.theone.models.LanguageSpoken;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for the list adapter callbacks, for every registered switch and
 * checkbox, and for the three plain SeekBars. Because of that, onCheckedChanged and
 * onProgressChanged each switch on the view id to tell the sources apart.
 */
public class FilterActivity extends AppCompatActivity implements RecyclerViewClickListener,
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {


    /**
     * Set to this in init. Toasts and adapters use it, and so do the Retrofit callbacks, which run
     * after init has set it.
     */
    private Context mContext;
    /**
     * Holds whichever list adapter was created most recently: marital, profession, language or
     * sport. Each opener reassigns it, so Reset calls notifyDataSetChanged only on that one, even
     * though it unchecks items in all four static lists.
     */
    private FilterProfessionAdapter filterProfessionAdapter;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvApplyFilters)
    TextView tvApplyFilters;
    @BindView(R.id.tvResetFilters)
    TextView tvResetFilters;

    //PersonalDetailsExpand
    @BindView(R.id.clPersonalDetailsHeader)
    ConstraintLayout clPersonalDetailsHeader;

    @BindView(R.id.tvPersonalDetails)
    TextView tvPersonalDetails;

    @BindView(R.id.tvMaritalStatus)
    TextView tvMaritalStatus;

    @BindView(R.id.tvMaritalStatusInfo)
    TextView tvMaritalStatusInfo;

    @BindView(R.id.tvMaritalStatusValue)
    TextView tvMaritalStatusValue;

    @BindView(R.id.swMaritalStatus)
    Switch swMaritalStatus;

    @BindView(R.id.ivArrowPersonalDetails)
    ImageView ivArrowPersonalDetails;

    @BindView(R.id.ivPremiumPersonalDetails)
    ImageView ivPremiumPersonalDetails;

    /**
     * Toggled by a tap on clPersonalDetailsHeader. ivArrowPersonalDetails turns 180 degrees on
     * each toggle, so the arrow matches the panel only while every toggle also rotates the arrow.
     */
    @BindView(R.id.expand_peronal_details)
    ExpandableLayout expandPeronalDetails;

    @BindView(R.id.clProfession)
    ConstraintLayout clProfession;

    @BindView(R.id.tvProfession)
    TextView tvProfession;

    @BindView(R.id.tvProfessionValue)
    TextView tvProfessionValue;

    @BindView(R.id.tvProfessionInfo)
    TextView tvProfessionInfo;

    @BindView(R.id.swProfession)
    Switch swProfession;

    @BindView(R.id.ivPremiumProfession)
    ImageView ivPremiumProfession;

    /**
     * clProfessionSpinner is the collapsed row that shows the chosen label, and cvSelectProfession
     * is the open card with rvProfession. The clProfession handler shows one of them and hides the
     * other.
     */
    @BindView(R.id.clProfessionSpinner)
    ConstraintLayout clProfessionSpinner;

    @BindView(R.id.cvSelectProfession)
    ConstraintLayout cvSelectProfession;

    @BindView(R.id.rvProfession)
    RecyclerView rvProfession;

    @BindView(R.id.tvFamilyOriginallyFrom)
    TextView tvFamilyOriginallyFrom;

    @BindView(R.id.tvFamilyStatusValue)
    TextView tvFamilyStatusValue;

    @BindView(R.id.ivFlag)
    ImageView ivFlag;

    @BindView(R.id.clFamilyOriginallyFrom)
    ConstraintLayout clFamilyOriginallyFrom;

    @BindView(R.id.cvSelectFamilyStatus)
    ConstraintLayout cvSelectFamilyStatus;

    @BindView(R.id.clSmoking)
    ConstraintLayout clSmoking;

    @BindView(R.id.tvSmoking)
    TextView tvSmoking;

    @BindView(R.id.tvSmokingInfo)
    TextView tvSmokingInfo;

    @BindView(R.id.swSmoking)
    Switch swSmoking;

    @BindView(R.id.clDrinking)
    ConstraintLayout clDrinking;

    @BindView(R.id.tvDrinking)
    TextView tvDrinking;

    @BindView(R.id.tvDrinkingInfo)
    TextView tvDrinkingInfo;

    @BindView(R.id.swDrinking)
    Switch swDrinking;

    @BindView(R.id.clChildren)
    ConstraintLayout clChildren;

    @BindView(R.id.tvChildren)
    TextView tvChildren;

    @BindView(R.id.tvChildrenInfo)
    TextView tvChildrenInfo;

    @BindView(R.id.swChildren)
    Switch swChildren;

    @BindView(R.id.clLanguageSpoken)
    ConstraintLayout clLanguageSpoken;

    @BindView(R.id.tvLanguageSpoken)
    TextView tvLanguageSpoken;

    @BindView(R.id.tvLanguageSpokenValue)
    TextView tvLanguageSpokenValue;

    @BindView(R.id.ivPremiumLanguageSpoken)
    ImageView ivPremiumLanguageSpoken;

    @BindView(R.id.ivDownArrowLanguageSpoken)
    ImageView ivDownArrowLanguageSpoken;

    @BindView(R.id.cvSelectLanguageStatus)
    ConstraintLayout cvSelectLanguageStatus;

    @BindView(R.id.rvLanguage)
    RecyclerView rvLanguage;

    @BindView(R.id.clLanguageSpokenSpinner)
    ConstraintLayout clLanguageSpokenSpinner;

    @BindView(R.id.clHabitsHeader)
    ConstraintLayout clHabitsHeader;

    @BindView(R.id.tvHabits)
    TextView tvHabits;

    @BindView(R.id.ivArrowHabits)
    ImageView ivArrowHabits;

    @BindView(R.id.expand_habits)
    ExpandableLayout expandHabits;

    @BindView(R.id.clReligioustyHeader)
    ConstraintLayout clReligioustyHeader;

    @BindView(R.id.tvReligiousty)
    TextView tvReligiousty;

    @BindView(R.id.ivArrowReligiousty)
    ImageView ivArrowReligiousty;

    @BindView(R.id.expand_religiousty)
    ExpandableLayout expandReligiousty;

    @BindView(R.id.tvReligioustySunni)
    TextView tvReligioustySunni;

    @BindView(R.id.tvReligioustyShia)
    TextView tvReligioustyShia;

    @BindView(R.id.tvReligioustyJustMuslim)
    TextView tvReligioustyJustMuslim;

    @BindView(R.id.swConvert)
    Switch swConvert;

    @BindView(R.id.tvConvert)
    TextView tvConvert;

    @BindView(R.id.tvConvertInfo)
    TextView tvConvertInfo;

    @BindView(R.id.swHijab)
    Switch swHijab;

    @BindView(R.id.tvHijab)
    TextView tvHijab;

    @BindView(R.id.tvHijabInfo)
    TextView tvHijabInfo;

    @BindView(R.id.swBeard)
    Switch swBeard;

    @BindView(R.id.tvBeard)
    TextView tvBeard;

    @BindView(R.id.tvBeardInfo)
    TextView tvBeardInfo;

    @BindView(R.id.clPrayer)
    ConstraintLayout clPrayer;

    @BindView(R.id.tvPrayer)
    TextView tvPrayer;

    @BindView(R.id.cbPrayerAlways)
    CheckBox cbPrayerAlways;

    @BindView(R.id.cbPrayerNever)
    CheckBox cbPrayerNever;

    @BindView(R.id.cbPrayerSometimes)
    CheckBox cbPrayerSometimes;

    @BindView(R.id.tvPrayerValue)
    TextView tvPrayerValue;

    /**
     * The prayer bar has no stored value of its own. onProgressChanged turns its position into
     * "Never", "SomeTimes" or "Always" in the map, and only for certain bands.
     */
    @BindView(R.id.sbPrayer)
    SeekBar sbPrayer;

    @BindView(R.id.clHalalFood)
    ConstraintLayout clHalalFood;

    @BindView(R.id.tvHalalFoodValue)
    TextView tvHalalFoodValue;

    @BindView(R.id.tvHalalFood)
    TextView tvHalalFood;

    @BindView(R.id.cbFoodAlways)
    CheckBox cbFoodAlways;

    @BindView(R.id.cbFoodNever)
    CheckBox cbFoodNever;

    @BindView(R.id.cbFoodSometimes)
    CheckBox cbFoodSometimes;

    @BindView(R.id.sbHalalFood)
    SeekBar sbHalalFood;


    @BindView(R.id.clDiamond)
    ConstraintLayout clDiamond;

    @BindView(R.id.clDiamondMain)
    ConstraintLayout clDiamondMain;

    @BindView(R.id.tvTryDiamond)
    TextView tvTryDiamond;

    @BindView(R.id.tvChangeMembership)
    TextView tvChangeMembership;

    @BindView(R.id.tvUnlock)
    TextView tvUnlock;

    @BindView(R.id.clDistanceFromMeHeader)
    ConstraintLayout clDistanceFromMeHeader;

    @BindView(R.id.tvDistanceFromMe)
    TextView tvDistanceFromMe;

    @BindView(R.id.ivArrowDistanceFromMe)
    ImageView ivArrowDistanceFromMe;

    @BindView(R.id.expand_distance_from_me)
    ExpandableLayout expandDistanceFromMe;

    @BindView(R.id.tvDistanceFromMeValue)
    TextView tvDistanceFromMeValue;

    /**
     * Its progress is sent as user_range and shown as miles. setFilterData sets it from the server
     * only when the distance row is visible.
     */
    @BindView(R.id.sbDistanceFromMe)
    SeekBar sbDistanceFromMe;

    @BindView(R.id.clBackProfile)
    ConstraintLayout clBackProfile;

    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;

    @BindView(R.id.swHiddenPicture)
    Switch swHiddenPicture;

    @BindView(R.id.tvHiddenPictureInfo)
    TextView tvHiddenPictureInfo;

    @BindView(R.id.clHiddenPicture)
    ConstraintLayout clHiddenPicture;

    @BindView(R.id.tvHiddenPicture)
    TextView tvHiddenPicture;

    @BindView(R.id.ivHiddenPicture)
    ImageView ivHiddenPicture;

    @BindView(R.id.ivPremiumHijab)
    ImageView ivPremiumHijab;

    @BindView(R.id.ivPremiumBackGround)
    ImageView ivPremiumBackGround;

    @BindView(R.id.ivPremiumSmoking)
    ImageView ivPremiumSmoking;

    @BindView(R.id.ivPremiumMaritalStatus)
    ImageView ivPremiumMaritalStatus;

    @BindView(R.id.ivPremiumAge)
    ImageView ivPremiumAge;

    @BindView(R.id.ivPremiumChildren)
    ImageView ivPremiumChildren;

    @BindView(R.id.ivPremiumBeard)
    ImageView ivPremiumBeard;

    @BindView(R.id.ivPremiumPrayer)
    ImageView ivPremiumPrayer;

    @BindView(R.id.ivPremiumHalalFood)
    ImageView ivPremiumHalalFood;

    @BindView(R.id.ivPremiumDrinking)
    ImageView ivPremiumDrinking;

    @BindView(R.id.ivPremiumConvert)
    ImageView ivPremiumConvert;

    @BindView(R.id.ivPremiumFamilyOriginallyFrom)
    ImageView ivPremiumFamilyOriginallyFrom;

    @BindView(R.id.ivPremiumHeight)
    ImageView ivPremiumHeight;

    @BindView(R.id.ivPremiumSport)
    ImageView ivPremiumSport;

    @BindView(R.id.ivPremiumEducation)
    ImageView ivPremiumEducation;

    @BindView(R.id.ivPremiumHabits)
    ImageView ivPremiumHabits;

    @BindView(R.id.clEducation)
    ConstraintLayout clEducation;

    @BindView(R.id.tvEducation)
    TextView tvEducation;

    @BindView(R.id.swIAmPostgrad)
    Switch swIAmPostgrad;

    @BindView(R.id.tvIAmPostgrad)
    TextView tvIAmPostgrad;

    @BindView(R.id.swSixthForm)
    Switch swSixthForm;

    @BindView(R.id.tvSixthForm)
    TextView tvSixthForm;

    @BindView(R.id.swTechnicalCollege)
    Switch swTechnicalCollege;

    @BindView(R.id.tvTechnicalCollege)
    TextView tvTechnicalCollege;

    @BindView(R.id.swUndergraduateDegree)
    Switch swUndergraduateDegree;

    @BindView(R.id.tvUndergraduateDegree)
    TextView tvUndergraduateDegree;

    @BindView(R.id.swPostGraduateDegree)
    Switch swPostGraduateDegree;

    @BindView(R.id.tvPostGraduateDegree)
    TextView tvPostGraduateDegree;

    @BindView(R.id.ivPremiumReligiousty)
    ImageView ivPremiumReligiousty;

    @BindView(R.id.ivSmoking)
    ImageView ivSmoking;

    @BindView(R.id.clMaritalStatusSpinner)
    ConstraintLayout clMaritalStatusSpinner;

    @BindView(R.id.cvSelectMeritalStatus)
    ConstraintLayout cvSelectMeritalStatus;

    @BindView(R.id.rvMerital)
    RecyclerView rvMerital;

    @BindView(R.id.clAge)
    ConstraintLayout clAge;

    @BindView(R.id.tvAge)
    TextView tvAge;

    /**
     * Starts at 24–30 from init until setFilterData replaces it with the saved range. Its listener
     * writes start_age and end_age as whole numbers.
     */
    @BindView(R.id.rsbAge)
    RangeSeekBar rsbAge;

    @BindView(R.id.clHeight)
    ConstraintLayout clHeight;

    @BindView(R.id.tvHeight)
    TextView tvHeight;

    @BindView(R.id.rsbHeight)
    RangeSeekBar rsbHeight;

    @BindView(R.id.clDistanceFromMe)
    ConstraintLayout clDistanceFromMe;


    /**
     * Read from the "gender" preference in init. The marital, beard and hijab handlers read it
     * again because those choices depend on it.
     */
    private String gender;

    @BindView(R.id.clBackGroundHeader)
    ConstraintLayout clBackGroundHeader;

    @BindView(R.id.clHabits)
    ConstraintLayout clHabits;

    @BindView(R.id.tvBackGround)
    TextView tvBackGround;

    @BindView(R.id.ivArrowBackGround)
    ImageView ivArrowBackGround;

    @BindView(R.id.expand_background)
    ExpandableLayout expandBackground;

    /**
     * The picker stays hidden, and the family-origin click hides it again before opening a dialog.
     * It serves only as the source of the selected country name.
     */
    @BindView(R.id.country_code_picker_family_from)
    CountryCodePicker countryCodePickerFamilyFrom;

    @BindView(R.id.clHiddenPictureHeader)
    ConstraintLayout clHiddenPictureHeader;

    @BindView(R.id.expand_hidden_picture)
    ExpandableLayout expandHiddenPicture;

    @BindView(R.id.ivArrowHiddenPicture)
    ImageView ivArrowHiddenPicture;


    @BindView(R.id.clMaritalStatus)
    ConstraintLayout clMaritalStatus;

    @BindView(R.id.clSport)
    ConstraintLayout clSport;

    @BindView(R.id.swSport)
    Switch swSport;

    @BindView(R.id.tvSport)
    TextView tvSport;

    @BindView(R.id.tvSportValue)
    TextView tvSportValue;

    @BindView(R.id.tvSportInfo)
    TextView tvSportInfo;

    @BindView(R.id.clSportSpinner)
    ConstraintLayout clSportSpinner;

    @BindView(R.id.cvSelectSport)
    ConstraintLayout cvSelectSport;

    @BindView(R.id.rvSport)
    RecyclerView rvSport;

    @BindView(R.id.clBarakahMain)
    ConstraintLayout clBarakahMain;

    @BindView(R.id.clBeard)
    ConstraintLayout clBeard;

    @BindView(R.id.clHijab)
    ConstraintLayout clHijab;

    @BindView(R.id.clBarakah)
    ConstraintLayout clBarakah;

    @BindView(R.id.tvBarakahInfo)
    TextView tvBarakahInfo;

    @BindView(R.id.clConvert)
    ConstraintLayout clConvert;

    /**
     * Each builder keeps a comma-separated selection in the exact form it is sent.
     * professionIdBuilder goes under "profession" and languageIdBuilder under "language_spoken".
     */
    StringBuilder educationBuilder, professionIdBuilder, sportsBuilder, languageIdBuilder, meritalBuilder, prayerBuilder, foodBuilder;
    /**
     * Each label string collects names for display only. It is not what the map sends; the
     * builders hold the values that go to the server.
     */
    private String selectedTexts = "", selectedProfessionText = "", selectedProfessionPosition = "";
    private String selectedLanguageText = "", selectedLanguagePosition = "", selectedSportText = "", education = "";
    /**
     * Copies of the last "1" or "0" written for children, smoking, drinking and hidden picture.
     * The map entries, not these fields, are what gets sent.
     */
    private String hasChildren = "", isSmoking = "", isDrinking = "", isHiddenPicture = "";
    /**
     * Each prefix is the separator written before the next entry of its builder. It is reset to ""
     * when the builder is empty and set to "," after every append, so the first entry has no
     * leading comma.
     */
    String prefix = "", prayerPrefix = "", foodPrefix = "", professionPrefix = "", meritalPrefix = "", languagePrefix = "", sportsPrefix = "";
    String selectedReligion = "", selectedPrayer = "";
    /**
     * The four open flags track whether each dropdown card is open, and a tap flips them.
     * isFirstTime and isLanguageFirstTime make only the first open of the profession or language
     * list fetch data or attach an adapter; later opens only change visibility.
     */
    private Boolean isProfessionOpen, isMeritalStatus, isLanguageOpen, isSportOpen, isFirstTime, isLanguageFirstTime;
    /**
     * Highlight state of the three religion buttons. setReligionData reads these flags to decide
     * whether a tap turns a button on or off.
     */
    private boolean isSunniSelected, isShiaSelected, isMuslimSelected;
    private Dialog dialog;

    /**
     * Static, so these lists outlive a single activity and keep their checked states between
     * visits. Only sportArrayList gets an empty list here; professionArrayList starts null until
     * apiGetProfession assigns the server list.
     */
    public static ArrayList<Nationality> professionArrayList, sportArrayList = new ArrayList<>();
    List<String> professionList, languageSpokenList, meritalStatusList, sportList;
    public static ArrayList<Nationality> meritalStatusArrayList = new ArrayList<>();
    /**
     * Every parameter for submitFilterData, keyed by the server field name. Most writes go through
     * addDataToHashMap, and addFilterToServer adds session_token just before sending.
     */
    Map<String, String> map;
    private ArrayList<LanguageSpoken> languageSpokenArrayList;
    public static ArrayList<Nationality> languageArrayList = new ArrayList<>();
    private String professionText = "", languageText = "";
    /**
     * Time of the last accepted family-origin tap on the elapsed-realtime clock. Taps within 600
     * ms of it are dropped, so two dialogs cannot open from a double tap.
     */
    private long mLastClickTime = 0;

    /**
     * The order is required: the layout must exist before ButterKnife.bind can find the views, and
     * bind must run before init touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Resets all selection state, sets up the widgets and listeners, and starts the server load
     * last. Calling it a second time would empty the builders and map while the widgets still show
     * older state.
     */
    private void init() {
        isSunniSelected = false;
        isShiaSelected = false;
        isMuslimSelected = false;
        map = new HashMap<>();
        educationBuilder = new StringBuilder();
        professionIdBuilder = new StringBuilder();
        sportsBuilder = new StringBuilder();
        languageIdBuilder = new StringBuilder();
        meritalBuilder = new StringBuilder();
        prayerBuilder = new StringBuilder();
        foodBuilder = new StringBuilder();
        isProfessionOpen = isMeritalStatus = isLanguageOpen = isSportOpen = false;
        isFirstTime = true;
        isLanguageFirstTime = true;
        mContext = this;
        gender = Functions.getPrefData("gender", this);

        // A male user sees the hijab row and a female user sees the beard row. Any other stored
        // value leaves both rows as the layout defines them.
        if (gender.equals("male")) {
            clBeard.setVisibility(View.GONE);
            clHijab.setVisibility(View.VISIBLE);
        } else if (gender.equals("female")) {
            clBeard.setVisibility(View.VISIBLE);
            clHijab.setVisibility(View.GONE);
        }

        // When setting_location is "2", the distance section is hidden. setFilterData then sends a
        // fixed "500" as user_range instead of reading the seek bar.
        if (Functions.getPrefData("setting_location", this).equalsIgnoreCase("2")) {
            clDistanceFromMe.setVisibility(View.GONE);
        } else {
            clDistanceFromMe.setVisibility(View.VISIBLE);
        }
        //Age Range Bar
        rsbAge.setIndicatorTextDecimalFormat("0");
        // This default range shows until the server's saved ages arrive. If the server returns
        // none, the map gets no age keys unless the user drags the bar.
        rsbAge.setProgress(24, 30);
        rsbAge.setTypeface(Functions.getFontStyleCalibri(mContext));

        rsbAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The pair is rewritten on every range change. The int cast truncates, so a left
                // value of 24.9 is stored as "24" and a right value of 30.2 as "30".
                if (map.get("start_age") != null) {
                    map.remove("start_age");
                    map.put("start_age", String.valueOf((int) leftValue));
                } else {
                    map.put("start_age", String.valueOf((int) leftValue));
                }
                if (map.get("end_age") != null) {
                    map.remove("end_age");
                    map.put("end_age", String.valueOf((int) rightValue));
                } else {
                    map.put("end_age", String.valueOf((int) rightValue));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        //Height Range Bar
        rsbHeight.setIndicatorTextDecimalFormat("0");
        // This default height range shows until setFilterData replaces it with the saved heights.
        rsbHeight.setProgress(140, 170);
        rsbHeight.setTypeface(Functions.getFontStyleCalibri(mContext));

        rsbHeight.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                if (map.get("start_height") != null) {
                    map.remove("start_height");
                    map.put("start_height", String.valueOf((int) leftValue));
                } else {
                    map.put("start_height", String.valueOf((int) leftValue));
                }
                if (map.get("end_height") != null) {
                    map.remove("end_height");
                    map.put("end_height", String.valueOf((int) rightValue));
                } else {
                    map.put("end_height", String.valueOf((int) rightValue));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        //setOnSeekListener
        sbDistanceFromMe.setOnSeekBarChangeListener(this);
        sbHalalFood.setOnSeekBarChangeListener(this);
        sbPrayer.setOnSeekBarChangeListener(this);

        //Setup Listener
        swConvert.setOnCheckedChangeListener(this);
        cbPrayerAlways.setOnCheckedChangeListener(this);
        cbPrayerNever.setOnCheckedChangeListener(this);
        cbPrayerSometimes.setOnCheckedChangeListener(this);
        cbFoodAlways.setOnCheckedChangeListener(this);
        cbFoodNever.setOnCheckedChangeListener(this);
        cbFoodSometimes.setOnCheckedChangeListener(this);
        swBeard.setOnCheckedChangeListener(this);
        swHijab.setOnCheckedChangeListener(this);
        swSixthForm.setOnCheckedChangeListener(this);
        swTechnicalCollege.setOnCheckedChangeListener(this);
        swUndergraduateDegree.setOnCheckedChangeListener(this);
        swPostGraduateDegree.setOnCheckedChangeListener(this);
        swChildren.setOnCheckedChangeListener(this);
        swSmoking.setOnCheckedChangeListener(this);
        swDrinking.setOnCheckedChangeListener(this);
        swHiddenPicture.setOnCheckedChangeListener(this);

        // Runs last, so every listener is already in place when the response is applied.
        apiGetFilterData();
    }

    /**
     * Loads the saved filter using the stored session token. On HTTP 200 with result 1,
     * setFilterData applies the data. Result 9 clears isLogin and starts LoginActivity in a new,
     * cleared task. A 500 or 401 shows the raw status message, and any other code or a network
     * failure only hides the progress bar.
     */
    private void apiGetFilterData() {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<GetProfileCallBack> call = api.getFilterData(Functions.getPrefData("session_token", this));
        call.enqueue(new Callback<GetProfileCallBack>() {
            @Override
            public void onResponse(Call<GetProfileCallBack> call, Response<GetProfileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    if (response.raw().message() != null)
                        Toast.makeText(FilterActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        setFilterData(response.body().getData());
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, FilterActivity.this);
                        startActivity(new Intent(FilterActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProfileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies each non-null field of the saved filter into the map under the server's field name
     * and into its widget. A field the server returns as null gets no map key here; it appears
     * only if a listener adds it later.
     */
    private void setFilterData(Data data) {
        if (data.getReligion() != null) {
            // Each known token is appended to selectedReligion and passed to setReligionData,
            // which highlights its button on the first call. For example, "sunni,shia" leaves
            // selectedReligion as "sunni,shia" with both buttons on. Unknown tokens are skipped.
            if (data.getReligion().contains(",")) {
                String[] arrData = data.getReligion().split(",");
                for (int i = 0; i < arrData.length; i++) {
                    if (arrData[i].equals("sunni")) {
                        if (selectedReligion.equals(""))
                            selectedReligion = "sunni";
                        else
                            selectedReligion = selectedReligion + "," + "sunni";

                        setReligionData(0);
                    }
                    if (arrData[i].equals("shia")) {
                        if (selectedReligion.equals(""))
                            selectedReligion = "shia";
                        else
                            selectedReligion = selectedReligion + "," + "shia";

                        setReligionData(1);
                    }
                    if (arrData[i].equals("just_muslim")) {
                        if (selectedReligion.equals(""))
                            selectedReligion = "just_muslim";
                        else
                            selectedReligion = selectedReligion + "," + "just_muslim";

                        setReligionData(2);
                    }

                }
            } else {
                if (data.getReligion().equals("sunni")) {
                    if (selectedReligion.equals(""))
                        selectedReligion = "sunni";
                    else
                        selectedReligion = selectedReligion + "," + "sunni";

                    setReligionData(0);
                }
                if (data.getReligion().equals("shia")) {
                    if (selectedReligion.equals(""))
                        selectedReligion = "shia";
                    else
                        selectedReligion = selectedReligion + "," + "shia";

                    setReligionData(1);
                }
                if (data.getReligion().equals("just_muslim")) {
                    if (selectedReligion.equals(""))
                        selectedReligion = "just_muslim";
                    else
                        selectedReligion = selectedReligion + "," + "just_muslim";

                    setReligionData(2);
                }
            }
            // The map holds the raw server string, not selectedReligion, until the user taps a
            // religion button.
            addDataToHashMap("religion", data.getReligion());
        }

        // An empty background shows the "Choose Option" placeholder, but the empty string is still
        // stored in the map.
        if (data.getFamilyBackground() != null) {
            addDataToHashMap("family_background", data.getFamilyBackground());
            if (!data.getFamilyBackground().equalsIgnoreCase("")) {
                tvFamilyStatusValue.setText(data.getFamilyBackground());
            } else {
                tvFamilyStatusValue.setText("Choose Option");
            }
            Functions.getPrefData("imageId", this);
        }

        // Only "1" counts as on, and any other value turns the switch off. Switching it on fires
        // onCheckedChanged, which writes "1" to convert_to_islam again.
        if (data.getConvertToIslam() != null) {
            addDataToHashMap("convert_to_islam", data.getConvertToIslam());
            if (data.getConvertToIslam().equals("1")) {
                swConvert.setChecked(true);
            } else {
                swConvert.setChecked(false);
            }
        }

        // If setChecked changes the switch, onCheckedChanged overwrites beard according to gender.
        // For a male user that write is "", whatever the server sent.
        if (data.getBeard() != null) {
            addDataToHashMap("beard", data.getBeard());
            if (data.getBeard().equals("1")) {
                swBeard.setChecked(true);
            } else {
                swBeard.setChecked(false);
            }
        }

        // As with beard, a state change rewrites hijab through onCheckedChanged. A male user gets
        // "1" or "0", and anyone else gets "".
        if (data.getHijab() != null) {
            addDataToHashMap("hijab", data.getHijab());
            if (data.getHijab().equals("1")) {
                swHijab.setChecked(true);
            } else {
                swHijab.setChecked(false);
            }
        }

        // The block runs only when both ends are non-null. The bar moves only when neither is
        // empty; for example "25" and "35" become 25.0f and 35.0f. Empty strings are still written
        // to the map.
        if (data.getStartAge() != null && data.getEndAge() != null) {
            addDataToHashMap("start_age", data.getStartAge());
            if (!data.getStartAge().equalsIgnoreCase("") && !data.getEndAge().equalsIgnoreCase("")) {
                rsbAge.setProgress(Float.parseFloat(data.getStartAge()), Float.parseFloat(data.getEndAge()));
            }

            addDataToHashMap("end_age", data.getEndAge());
        }

        // Height follows the same rules as age: both ends must be present, empty strings go to the
        // map, and the bar moves only for non-empty values.
        if (data.getStartHeight() != null && data.getEndHeight() != null) {
            addDataToHashMap("start_height", data.getStartHeight());
            if (!data.getStartHeight().equalsIgnoreCase("") && !data.getEndHeight().equalsIgnoreCase("")) {
                rsbHeight.setProgress(Float.parseFloat(data.getStartHeight()), Float.parseFloat(data.getEndHeight()));
            }

            addDataToHashMap("end_height", data.getEndHeight());
        }
        // The comma list is split, and each known token switches its control on. Every switch that
        // changes state appends to educationBuilder through onCheckedChanged, so the builder is
        // rebuilt in token order and the map entry is then replaced with it.
        if (data.getEducationLevel() != null) {
            addDataToHashMap("education_level", data.getEducationLevel());
            List<String> arrList = Arrays.asList(data.getEducationLevel().split(","));
            for (int j = 0; j < arrList.size(); j++) {
                setEducationData(arrList.get(j));
            }
        }

        // The checkboxes that change state append their label text to foodBuilder, and the
        // listener replaces halal_food with the lowercased builder.
        if (data.getHalalFood() != null) {
            addDataToHashMap("halal_food", data.getHalalFood());
            List<String> arrList = Arrays.asList(data.getHalalFood().split(","));
            for (int j = 0; j < arrList.size(); j++) {
                setHalalFoodData(arrList.get(j));
            }
        }

        if (data.getPrayer() != null) {
            addDataToHashMap("prayer", data.getPrayer());
            List<String> arrList = Arrays.asList(data.getPrayer().split(","));
            for (int j = 0; j < arrList.size(); j++) {
                setPrayerData(arrList.get(j));
            }
        }

        // professionList holds the split server string, and professionText holds the display name.
        // The builder is seeded with the server string so that apiGetProfession can later mark the
        // matching items. The card starts collapsed.
        if (data.getProfession() != null) {
            addDataToHashMap("profession", data.getProfession());
            professionList = Arrays.asList(data.getProfession().split(","));
            professionText = data.getProfessionName();
            professionIdBuilder.append(data.getProfession());
            clProfessionSpinner.setVisibility(View.VISIBLE);
            cvSelectProfession.setVisibility(View.GONE);
            isProfessionOpen = false;
            if (!data.getProfession().equalsIgnoreCase("")) {
                tvProfessionValue.setText(data.getProfessionName());
            } else {
                tvProfessionValue.setText("Choose Option");
            }
        }

        // Seeds meritalBuilder so the marital list, when first opened, marks the names it
        // contains. The label shows the raw string.
        if (data.getMaritalStatus() != null) {
            addDataToHashMap("marital_status", data.getMaritalStatus());
            meritalBuilder.append(data.getMaritalStatus());
            if (!data.getMaritalStatus().equalsIgnoreCase("")) {
                tvMaritalStatusValue.setText(data.getMaritalStatus());
            } else {
                tvMaritalStatusValue.setText("Choose Marital Status");
            }
        }

        if (data.getHaveChilden() != null) {
            addDataToHashMap("have_childen", data.getHaveChilden());
            if (data.getHaveChilden().equals("1")) {
                swChildren.setChecked(true);
            } else {
                swChildren.setChecked(false);
            }
        }

        // Seeds languageIdBuilder with the saved ids. apigetLanguage can then check those items,
        // and the languageClick handlers append to or delete from this same list.
        if (data.getLanguageSpoken() != null) {
            addDataToHashMap("language_spoken", data.getLanguageSpoken());
            languageText = data.getLangugeSpokenName();
            languageIdBuilder.append(data.getLanguageSpoken());
            clLanguageSpokenSpinner.setVisibility(View.VISIBLE);
            cvSelectLanguageStatus.setVisibility(View.GONE);
            isLanguageOpen = false;
            if (!data.getLangugeSpokenName().equalsIgnoreCase("")) {
                tvLanguageSpokenValue.setText(data.getLangugeSpokenName());
            } else {
                tvLanguageSpokenValue.setText("Choose Language");
            }
        }

        if (data.getDoYouSmoke() != null) {
            addDataToHashMap("do_you_smoke", data.getDoYouSmoke());
            if (data.getDoYouSmoke().equals("1")) {
                swSmoking.setChecked(true);
            } else {
                swSmoking.setChecked(false);
            }
        }

        if (data.getDoYouDrink() != null) {
            addDataToHashMap("do_you_drink", data.getDoYouDrink());
            if (data.getDoYouDrink().equals("1")) {
                swDrinking.setChecked(true);
            } else {
                swDrinking.setChecked(false);
            }
        }

        // Seeds sportsBuilder with the raw string. The clSport handler later matches list names
        // against it without regard to case.
        if (data.getPlaySport() != null) {
            addDataToHashMap("play_sport", data.getPlaySport());
            sportsBuilder.append(data.getPlaySport());
            if (!data.getPlaySport().equalsIgnoreCase("")) {
                tvSportValue.setText(data.getPlaySport());
            } else {
                tvSportValue.setText("Choose Option");
            }
        }

        if (data.getHiddenPicture() != null) {
            addDataToHashMap("hidden_picture", data.getHiddenPicture());
            if (data.getHiddenPicture().equals("1")) {
                swHiddenPicture.setChecked(true);
            } else {
                swHiddenPicture.setChecked(false);
            }
        }

        // The saved range is read only when the distance row is visible, and an empty value
        // becomes 500. SeekBar.setProgress calls onProgressChanged only when the progress actually
        // changes, and that call rewrites user_range and the miles label.
        if (data.getUserRange() != null) {
            if (clDistanceFromMe.getVisibility() == View.VISIBLE) {
                addDataToHashMap("user_range", data.getUserRange());
                if (!data.getUserRange().equalsIgnoreCase("")) {
                    sbDistanceFromMe.setProgress(Integer.parseInt(data.getUserRange()));
                } else {
                    sbDistanceFromMe.setProgress(Integer.parseInt("500"));
                }
            } else {
                addDataToHashMap("user_range", "500");
            }
        }
    }

    /**
     * Only checks boxes and never unchecks them, so repeated calls add up. Matching is exact: only
     * the lowercase tokens "always", "never" and "sometimes" check a box.
     */
    private void setHalalFoodData(String value) {
        if (value.equals("always"))
            cbFoodAlways.setChecked(true);
        if (value.equals("never"))
            cbFoodNever.setChecked(true);
        if (value.equals("sometimes"))
            cbFoodSometimes.setChecked(true);
    }

    /**
     * Same additive, exact-match rule as setHalalFoodData, applied to the prayer checkboxes.
     */
    private void setPrayerData(String value) {
        if (value.equals("always"))
            cbPrayerAlways.setChecked(true);
        if (value.equals("never"))
            cbPrayerNever.setChecked(true);
        if (value.equals("sometimes"))
            cbPrayerSometimes.setChecked(true);
    }

    /**
     * Four tokens map to four switches, and anything else is ignored. swIAmPostgrad is not set
     * from the saved data here.
     */
    private void setEducationData(String value) {
        if (value.equals("sixth_form"))
            swSixthForm.setChecked(true);
        if (value.equals("technical_college"))
            swTechnicalCollege.setChecked(true);
        if (value.equals("undergraduate"))
            swUndergraduateDegree.setChecked(true);
        if (value.equals("postgraduate_degree"))
            swPostGraduateDegree.setChecked(true);
    }

    /**
     * Builds a fresh two-entry list with ids 0 and 1 and attaches a "sport" adapter to rvSport.
     * Unlike the clSport handler, it leaves the static sportArrayList alone.
     */
    private void setSportData() {
        ArrayList<Nationality> nationalityArrayList = new ArrayList<>();
        Nationality nationality = new Nationality();
        nationality.setName("Regular");
        nationality.setId(0);
        nationalityArrayList.add(nationality);

        Nationality nationality1 = new Nationality();
        nationality1.setName("SomeTimes");
        nationality1.setId(1);
        nationalityArrayList.add(nationality1);

        rvSport.setLayoutManager(new LinearLayoutManager(this));
        rvSport.setHasFixedSize(true);
        rvSport.setAdapter(new FilterProfessionAdapter(this, this, nationalityArrayList, "sport"));
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The handler that disables a header calls this to make it clickable again after 400 ms. Until
     * then, taps on that header are ignored, so the panel and arrow finish one toggle before the
     * next. The Handler is created on the UI thread, so the Runnable runs there too.
     */
    public void pauseOfClick(final ConstraintLayout clView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clView.setClickable(true);
            }
        }, 400);
    }


    /**
     * Each tap appends its token, writes the result to the map, and then calls setReligionData. If
     * the button was already on, setReligionData rebuilds the string from the other flags. For
     * example, with only Sunni on, a tap gives "sunni,sunni" and then "" after the rebuild. If the
     * button was off, the token stays: "shia" becomes "shia,sunni".
     */
    @OnClick({R.id.tvReligioustyJustMuslim, R.id.tvReligioustyShia, R.id.tvReligioustySunni})
    public void onViewClickedBy(View view) {
        switch (view.getId()) {
            case R.id.tvReligioustyJustMuslim:
                if (selectedReligion.equals(""))
                    selectedReligion = "just_muslim";
                else
                    selectedReligion = selectedReligion + "," + "just_muslim";

                Log.d("checkReligion", "onViewClickedBy: " + selectedReligion);
                addDataToHashMap("religion", selectedReligion);
                setReligionData(2);
                break;

            case R.id.tvReligioustyShia:
                if (selectedReligion.equals(""))
                    selectedReligion = "shia";
                else
                    selectedReligion = selectedReligion + "," + "shia";

                Log.d("checkReligion", "onViewClickedBy: " + selectedReligion);
                addDataToHashMap("religion", selectedReligion);
                setReligionData(1);
                break;

            case R.id.tvReligioustySunni:
                if (selectedReligion.equals(""))
                    selectedReligion = "sunni";
                else
                    selectedReligion = selectedReligion + "," + "sunni";

                Log.d("checkReligion", "onViewClickedBy: " + selectedReligion);
                addDataToHashMap("religion", selectedReligion);
                setReligionData(0);
                break;
        }
    }

    /**
     * Toggles one button. Turning it on only changes colours and sets the flag, since the caller
     * has already added the token. Turning it off rebuilds selectedReligion from the two remaining
     * flags in the fixed order sunni, shia, just_muslim, and writes that string to the map.
     */
    private void setReligionData(int religionIndex) {
        switch (religionIndex) {
            case 0:
                if (!isSunniSelected) {
                    tvReligioustySunni.setBackgroundColor(getResources().getColor(R.color.blue_1));
                    tvReligioustySunni.setTextColor(getResources().getColor(R.color.white));
                    isSunniSelected = true;
                } else {
                    selectedReligion = "";
                    if (isShiaSelected) {
                        selectedReligion = "shia";
                    }
                    if (isMuslimSelected) {
                        if (selectedReligion.equals(""))
                            selectedReligion = "just_muslim";
                        else
                            selectedReligion = selectedReligion + "," + "just_muslim";
                    }
                    Log.d("checkReligion", "onViewClickedBy: " + selectedReligion);
                    addDataToHashMap("religion", selectedReligion);
                    tvReligioustySunni.setBackgroundColor(getResources().getColor(R.color.white));
                    tvReligioustySunni.setTextColor(getResources().getColor(R.color.second_text));
                    isSunniSelected = false;
                }
                break;
            case 1:
                if (!isShiaSelected) {
                    tvReligioustyShia.setBackgroundColor(getResources().getColor(R.color.blue_1));
                    tvReligioustyShia.setTextColor(getResources().getColor(R.color.white));
                    isShiaSelected = true;
                } else {
                    selectedReligion = "";
                    if (isSunniSelected) {
                        selectedReligion = "sunni";
                    }
                    if (isMuslimSelected) {
                        if (selectedReligion.equals(""))
                            selectedReligion = "just_muslim";
                        else
                            selectedReligion = selectedReligion + "," + "just_muslim";
                    }
                    Log.d("checkReligion", "onViewClickedBy: " + selectedReligion);
                    addDataToHashMap("religion", selectedReligion);
                    tvReligioustyShia.setBackgroundColor(getResources().getColor(R.color.white));
                    tvReligioustyShia.setTextColor(getResources().getColor(R.color.second_text));
                    isShiaSelected = false;
                }
                break;
            case 2:
                if (!isMuslimSelected) {
                    tvReligioustyJustMuslim.setBackgroundColor(getResources().getColor(R.color.blue_1));
                    tvReligioustyJustMuslim.setTextColor(getResources().getColor(R.color.white));
                    isMuslimSelected = true;
                } else {
                    selectedReligion = "";
                    if (isSunniSelected) {
                        selectedReligion = "sunni";
                    }
                    if (isShiaSelected) {
                        if (selectedReligion.equals(""))
                            selectedReligion = "shia";
                        else
                            selectedReligion = selectedReligion + "," + "shia";
                    }
                    Log.d("checkReligion", "onViewClickedBy: " + selectedReligion);
                    addDataToHashMap("religion", selectedReligion);
                    tvReligioustyJustMuslim.setBackgroundColor(getResources().getColor(R.color.white));
                    tvReligioustyJustMuslim.setTextColor(getResources().getColor(R.color.second_text));
                    isMuslimSelected = false;
                }
                break;
        }
    }

    /**
     * A single ButterKnife click handler serves the section headers, Apply and Reset, the
     * family-origin picker, and the four dropdowns, switching on the view id.
     */
    @OnClick({R.id.clPersonalDetailsHeader, R.id.clReligioustyHeader, R.id.clHabitsHeader,
            R.id.clDistanceFromMeHeader, R.id.clBackGroundHeader, R.id.clFamilyOriginallyFrom,
            R.id.clHiddenPictureHeader, R.id.tvResetFilters, R.id.tvApplyFilters, R.id.clMaritalStatus,
            R.id.clProfession, R.id.clLanguageSpoken, R.id.clSport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each header case follows the same steps: block further taps, toggle the panel, turn
            // the arrow half a circle, and unblock after 400 ms through pauseOfClick.
            case R.id.clPersonalDetailsHeader:
                clPersonalDetailsHeader.setClickable(false);
                expandPeronalDetails.toggle();
                ivArrowPersonalDetails.animate().rotationBy(180).start();
                pauseOfClick(clPersonalDetailsHeader);
                break;

            case R.id.clHabitsHeader:
                clHabitsHeader.setClickable(false);
                expandHabits.toggle();
                ivArrowHabits.animate().rotationBy(180).start();
                pauseOfClick(clHabitsHeader);
                break;

            case R.id.clReligioustyHeader:
                clReligioustyHeader.setClickable(false);
                expandReligiousty.toggle();
                ivArrowReligiousty.animate().rotationBy(180).start();
                pauseOfClick(clReligioustyHeader);
                break;

            case R.id.clDistanceFromMeHeader:
                clDistanceFromMeHeader.setClickable(false);
                expandDistanceFromMe.toggle();
                ivArrowDistanceFromMe.animate().rotationBy(180).start();
                pauseOfClick(clDistanceFromMeHeader);
                break;

            case R.id.clBackGroundHeader:
                clBackGroundHeader.setClickable(false);
                expandBackground.toggle();
                ivArrowBackGround.animate().rotationBy(180).start();
                pauseOfClick(clBackGroundHeader);
                break;

            case R.id.clHiddenPictureHeader:
                clHiddenPictureHeader.setClickable(false);
                expandHiddenPicture.toggle();
                ivArrowHiddenPicture.animate().rotationBy(180).start();
                pauseOfClick(clHiddenPictureHeader);
                break;

            // isRefresh is set before the request starts, so it stays true even if the submit
            // fails.
            case R.id.tvApplyFilters:
                Functions.setBooleanPrefData("isRefresh", true, this);
                addFilterToServer();
                break;

            // Unchecks every item in the four static lists so the next visit starts clean,
            // refreshes only the most recent adapter, and then asks the server to reset. The
            // builders and map are left alone, because the activity finishes when the reset
            // returns result 1 or 0.
            case R.id.tvResetFilters:
                Functions.setBooleanPrefData("isRefresh", true, this);
                if (meritalStatusArrayList != null && meritalStatusArrayList.size() > 0) {
                    for (int i = 0; i < meritalStatusArrayList.size(); i++) {
                        if (meritalStatusArrayList.get(i).getChecked()) {
                            meritalStatusArrayList.get(i).setChecked(false);
                        }
                    }
                }

                if (professionArrayList != null && professionArrayList.size() > 0) {
                    for (int i = 0; i < professionArrayList.size(); i++) {
                        if (professionArrayList.get(i).getChecked()) {
                            professionArrayList.get(i).setChecked(false);
                        }
                    }
                }

                if (languageArrayList != null && languageArrayList.size() > 0) {
                    for (int i = 0; i < languageArrayList.size(); i++) {
                        if (languageArrayList.get(i).getChecked()) {
                            languageArrayList.get(i).setChecked(false);
                        }
                    }
                }

                if (sportArrayList != null && sportArrayList.size() > 0) {
                    for (int i = 0; i < sportArrayList.size(); i++) {
                        if (sportArrayList.get(i).getChecked()) {
                            sportArrayList.get(i).setChecked(false);
                        }
                    }
                }
                if (filterProfessionAdapter != null) {
                    filterProfessionAdapter.notifyDataSetChanged();
                }
                callResetFilterApi();
                break;

            // Hides the keyboard and drops any tap within 600 ms of the last accepted one. It then
            // opens a CountryCodeDialog bound to the hidden picker. The listener, replaced on each
            // open, copies the chosen country name, not a code, into the label and
            // family_background.
            case R.id.clFamilyOriginallyFrom:
                Utility.hideKeyboard(mContext);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                countryCodePickerFamilyFrom.setVisibility(View.GONE);
                CountryCodeDialog countryCodeDialog = new CountryCodeDialog(countryCodePickerFamilyFrom);
                countryCodeDialog.show();
                countryCodePickerFamilyFrom.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected(Country country) {
                        tvFamilyStatusValue.setText(countryCodePickerFamilyFrom.getSelectedCountryName());
                        addDataToHashMap("family_background", countryCodePickerFamilyFrom.getSelectedCountryName());
                    }
                });
                break;

            // Gender is read again here. Only male and female users get a list: three options for
            // male and four, including "married", for female. Any other value makes the tap do
            // nothing.
            case R.id.clMaritalStatus:
                gender = Functions.getPrefData("gender", this);
                if (gender.equals("male")) {
                    // The first tap opens the card. Functions.isMaritalStatus is a static flag, so
                    // the static list is built once, and later visits reuse it with the checks
                    // left by Reset or by earlier choices.
                    if (!isMeritalStatus) {
                        selectedTexts = "";
                        isMeritalStatus = true;
                        if (!Functions.isMaritalStatus) {
                            Functions.isMaritalStatus = true;
                            meritalStatusArrayList.clear();
                            Nationality nationality1 = new Nationality();
                            nationality1.setName("single");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality1);

                            Nationality nationality2 = new Nationality();
                            nationality2.setName("divorced");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality2);

                            Nationality nationality3 = new Nationality();
                            nationality3.setName("widowed");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality3);
                        }

                        // The pattern also trims spaces around commas, so "single, divorced"
                        // splits into "single" and "divorced". Names must then match exactly,
                        // including case.
                        List<String> meritalStatusList = Arrays.asList(meritalBuilder.toString().split("\\s*,\\s*"));

                        if (meritalStatusArrayList != null && meritalStatusArrayList.size() > 0) {
                            for (int i = 0; i < meritalStatusArrayList.size(); i++) {
                                for (int j = 0; j < meritalStatusList.size(); j++) {
                                    if (meritalStatusArrayList.get(i).getName().equals(meritalStatusList.get(j))) {
                                        meritalStatusArrayList.get(i).setChecked(true);
                                    }
                                }
                            }
                        }

                        clMaritalStatusSpinner.setVisibility(View.GONE);
                        cvSelectMeritalStatus.setVisibility(View.VISIBLE);
                        rvMerital.setLayoutManager(new LinearLayoutManager(mContext));
                        rvMerital.setHasFixedSize(true);
                        // A new adapter is attached on every open and also becomes
                        // filterProfessionAdapter, which Reset refreshes.
                        filterProfessionAdapter = new FilterProfessionAdapter(mContext, this, meritalStatusArrayList, "marital");
                        rvMerital.setAdapter(filterProfessionAdapter);

                    } else {
                        // The second tap closes the card. With nothing chosen, the card only
                        // toggles visibility and isMeritalStatus stays true. With a choice made,
                        // the card collapses, the flag clears, and the label shows the builder
                        // text.
                        if (meritalBuilder.length() == 0) {
                            tvMaritalStatusValue.setText("Select Marital Status");
                            if (cvSelectMeritalStatus.getVisibility() == View.VISIBLE) {
                                clMaritalStatusSpinner.setVisibility(View.VISIBLE);
                                cvSelectMeritalStatus.setVisibility(View.GONE);
                                rvMerital.setVisibility(View.GONE);
                            } else {
                                clMaritalStatusSpinner.setVisibility(View.GONE);
                                cvSelectMeritalStatus.setVisibility(View.VISIBLE);
                                rvMerital.setVisibility(View.VISIBLE);
                            }
                        } else {
                            clMaritalStatusSpinner.setVisibility(View.VISIBLE);
                            cvSelectMeritalStatus.setVisibility(View.GONE);
                            isMeritalStatus = false;
                            tvMaritalStatusValue.setText(meritalBuilder.toString());
                        }
                    }
                } else if (gender.equals("female")) {
                    // The female branch mirrors the male one but builds a four-option list, adding
                    // "married" between "divorced" and "widowed".
                    if (!isMeritalStatus) {
                        selectedTexts = "";
                        isMeritalStatus = true;
                        if (!Functions.isMaritalStatus) {
                            Functions.isMaritalStatus = true;
                            meritalStatusArrayList.clear();
                            Nationality nationality1 = new Nationality();
                            nationality1.setName("single");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality1);

                            Nationality nationality2 = new Nationality();
                            nationality2.setName("divorced");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality2);

                            Nationality nationality3 = new Nationality();
                            nationality3.setName("married");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality3);

                            Nationality nationality4 = new Nationality();
                            nationality4.setName("widowed");
                            nationality1.setChecked(false);
                            meritalStatusArrayList.add(nationality4);
                        }

                        List<String> meritalStatusList = Arrays.asList(meritalBuilder.toString().split("\\s*,\\s*"));

                        if (meritalStatusArrayList != null && meritalStatusArrayList.size() > 0) {
                            for (int i = 0; i < meritalStatusArrayList.size(); i++) {
                                for (int j = 0; j < meritalStatusList.size(); j++) {
                                    if (meritalStatusArrayList.get(i).getName().equals(meritalStatusList.get(j))) {
                                        meritalStatusArrayList.get(i).setChecked(true);
                                    }
                                }
                            }
                        }

                        clMaritalStatusSpinner.setVisibility(View.GONE);
                        cvSelectMeritalStatus.setVisibility(View.VISIBLE);
                        rvMerital.setLayoutManager(new LinearLayoutManager(mContext));
                        rvMerital.setHasFixedSize(true);
                        filterProfessionAdapter = new FilterProfessionAdapter(mContext, this, meritalStatusArrayList, "marital");
                        rvMerital.setAdapter(filterProfessionAdapter);

                    } else {
                        if (meritalBuilder.length() == 0) {
                            tvMaritalStatusValue.setText("Select Marital Status");
                            if (cvSelectMeritalStatus.getVisibility() == View.VISIBLE) {
                                clMaritalStatusSpinner.setVisibility(View.VISIBLE);
                                cvSelectMeritalStatus.setVisibility(View.GONE);
                                rvMerital.setVisibility(View.GONE);
                            } else {
                                clMaritalStatusSpinner.setVisibility(View.GONE);
                                cvSelectMeritalStatus.setVisibility(View.VISIBLE);
                                rvMerital.setVisibility(View.VISIBLE);
                            }
                        } else {
                            clMaritalStatusSpinner.setVisibility(View.VISIBLE);
                            cvSelectMeritalStatus.setVisibility(View.GONE);
                            isMeritalStatus = false;
                            tvMaritalStatusValue.setText(meritalBuilder.toString());
                        }
                    }
                }
                break;

            // The first open starts apiGetProfession unless Functions.isProfession says the list
            // is already loaded; the fetch's callback attaches the adapter itself. If a cached
            // list is already present, it is attached here at once.
            case R.id.clProfession:
                if (!isProfessionOpen) {
                    clProfessionSpinner.setVisibility(View.GONE);
                    cvSelectProfession.setVisibility(View.VISIBLE);
                    rvProfession.setVisibility(View.VISIBLE);
                    if (isFirstTime) {
                        if (!Functions.isProfession) {
                            Functions.isProfession = true;
                            apiGetProfession("");
                        }
                        isProfessionOpen = true;
                        isFirstTime = false;
                        if (professionArrayList != null && professionArrayList.size() > 0) {

                            rvProfession.setLayoutManager(new LinearLayoutManager(mContext));
                            rvProfession.setHasFixedSize(true);
                            filterProfessionAdapter = new FilterProfessionAdapter(mContext, this, professionArrayList, "profession");
                            rvProfession.setAdapter(filterProfessionAdapter);
                        }
                    } else {
                        // After the first open the adapter stays attached to rvProfession, so a
                        // later open only shows the card and sets the flag.
                        isProfessionOpen = true;
                    }
                } else {
                    // Closing needs at least one id in professionIdBuilder to collapse and show
                    // professionText. With none, the card only toggles visibility and the flag
                    // stays true.
                    if (professionIdBuilder.length() != 0) {
                        clProfessionSpinner.setVisibility(View.VISIBLE);
                        cvSelectProfession.setVisibility(View.GONE);
                        isProfessionOpen = false;
                        tvProfessionValue.setText(professionText);
                    } else {
                        tvProfessionValue.setText("Choose option");
                        if (cvSelectProfession.getVisibility() == View.VISIBLE) {
                            clProfessionSpinner.setVisibility(View.VISIBLE);
                            cvSelectProfession.setVisibility(View.GONE);
                            rvProfession.setVisibility(View.GONE);
                        } else {
                            clProfessionSpinner.setVisibility(View.GONE);
                            cvSelectProfession.setVisibility(View.VISIBLE);
                            rvProfession.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            // Same flow as profession. When the cached list is attached here, the label is set to
            // the first language's name until a click rebuilds it from the checked items.
            case R.id.clLanguageSpoken:
                if (!isLanguageOpen) {
                    clLanguageSpokenSpinner.setVisibility(View.GONE);
                    cvSelectLanguageStatus.setVisibility(View.VISIBLE);
                    rvLanguage.setVisibility(View.VISIBLE);

                    if (isLanguageFirstTime) {
                        if (!Functions.isLanguage) {
                            Functions.isLanguage = true;
                            apigetLanguage("");
                        }
                        isLanguageOpen = true;
                        isLanguageFirstTime = false;
                        if (languageArrayList != null && languageArrayList.size() > 0) {

                            tvLanguageSpokenValue.setText(languageArrayList.get(0).getName());
                            rvLanguage.setLayoutManager(new LinearLayoutManager(mContext));
                            rvLanguage.setHasFixedSize(true);
                            filterProfessionAdapter = new FilterProfessionAdapter(mContext, this, languageArrayList, "language");
                            rvLanguage.setAdapter(filterProfessionAdapter);
                        }
                    } else {
                        isLanguageOpen = true;
                    }
                } else {
                    // languageIdBuilder holds the language ids, so a non-empty builder means at
                    // least one language is chosen.
                    if (languageIdBuilder.length() != 0) {
                        clLanguageSpokenSpinner.setVisibility(View.VISIBLE);
                        cvSelectLanguageStatus.setVisibility(View.GONE);
                        isLanguageOpen = false;
                        tvLanguageSpokenValue.setText(languageText);
                    } else {
                        tvLanguageSpokenValue.setText("Choose Language");
                        if (cvSelectLanguageStatus.getVisibility() == View.VISIBLE) {
                            clLanguageSpokenSpinner.setVisibility(View.VISIBLE);
                            cvSelectLanguageStatus.setVisibility(View.GONE);
                            rvLanguage.setVisibility(View.GONE);
                        } else {
                            clLanguageSpokenSpinner.setVisibility(View.GONE);
                            cvSelectLanguageStatus.setVisibility(View.VISIBLE);
                            rvLanguage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            // Functions.isSports guards the appends to the static sportArrayList, which this
            // handler never clears. While the flag stays true, reopening the screen does not add
            // the three entries again.
            case R.id.clSport:
                if (!isSportOpen) {
                    selectedSportText = "";
                    isSportOpen = true;
                    if (!Functions.isSports) {
                        Functions.isSports = true;

                        Nationality sportNationality = new Nationality();
                        sportNationality.setName("Regular");
                        sportNationality.setId(0);
                        sportNationality.setChecked(false);
                        sportArrayList.add(sportNationality);

                        Nationality sportNationality1 = new Nationality();
                        sportNationality1.setName("SomeTimes");
                        sportNationality1.setId(1);
                        sportNationality.setChecked(false);
                        sportArrayList.add(sportNationality1);

                        Nationality sportNationality2 = new Nationality();
                        sportNationality2.setName("In_Future");
                        sportNationality2.setId(2);
                        sportNationality2.setChecked(false);
                        sportArrayList.add(sportNationality2);
                    }

                    // The match ignores case because sportClick stores lowercased names. For
                    // example, "regular" in the builder checks the "Regular" item.
                    List<String> sportList = Arrays.asList(sportsBuilder.toString().split("\\s*,\\s*"));

                    if (sportArrayList != null && sportArrayList.size() > 0) {
                        for (int i = 0; i < sportArrayList.size(); i++) {
                            for (int j = 0; j < sportList.size(); j++) {
                                if (sportArrayList.get(i).getName().equalsIgnoreCase(sportList.get(j))) {
                                    sportArrayList.get(i).setChecked(true);
                                }
                            }
                        }
                    }

                    clSportSpinner.setVisibility(View.GONE);
                    cvSelectSport.setVisibility(View.VISIBLE);
                    rvSport.setLayoutManager(new LinearLayoutManager(this));
                    rvSport.setHasFixedSize(true);
                    filterProfessionAdapter = new FilterProfessionAdapter(this, this, sportArrayList, "sport");
                    rvSport.setAdapter(filterProfessionAdapter);

                } else {
                    // Closing requires a non-empty sportsBuilder; the label then shows the stored
                    // lowercase names, such as "regular,in_future".
                    if (sportsBuilder.length() != 0) {
                        clSportSpinner.setVisibility(View.VISIBLE);
                        cvSelectSport.setVisibility(View.GONE);
                        isSportOpen = false;
                        tvSportValue.setText(sportsBuilder.toString());
                    } else {
                        tvSportValue.setText("Choose Option");
                        if (cvSelectSport.getVisibility() == View.VISIBLE) {
                            clSportSpinner.setVisibility(View.VISIBLE);
                            cvSelectSport.setVisibility(View.GONE);
                            rvSport.setVisibility(View.GONE);
                        } else {
                            clSportSpinner.setVisibility(View.GONE);
                            cvSelectSport.setVisibility(View.VISIBLE);
                            rvSport.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks the server to clear the saved filter. Result 1 shows the server message and finishes,
     * result 0 finishes silently, and result 9 logs out. A 500 or 401 shows a fixed error message,
     * and a failure shows the exception text.
     */
    private void callResetFilterApi() {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = api.resetFilter(Functions.getPrefData("session_token", this));
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (response.body().getResult() == 0) {
                        finish();
                    } else if (response.body().getResult().intValue() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, FilterActivity.this);
                        startActivity(new Intent(FilterActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the whole map, including session_token, which is added just before the call. Each
     * value is whatever the last writer left, whether setFilterData, a listener or a delete
     * helper. The activity finishes on result 1 and also when the network call fails.
     */
    private void addFilterToServer() {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        map.put("session_token", Functions.getPrefData("session_token", this));
        for (String key : map.keySet()) {
            // the session token is not written to the log
            Log.d("checkMap", "addFilterToServer:key name " + key + " value "
                    + ("session_token".equals(key) ? "***" : map.get(key)));
        }
        Call<MobileCallBack> call = api.submitFilterData(map);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500 || response.code() == 401) {
                    if (response.raw().message() != null)
                        Toast.makeText(FilterActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (response.body().getResult().intValue() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, mContext);
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getMessage() != null)
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FilterActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Profession list callback. The value passed as position is what gets stored in
     * professionIdBuilder and sent as "profession". apiGetProfession later compares those same
     * values with item ids. The label is rebuilt from the items whose getChecked is true, joined
     * with ", ".
     */
    @Override
    public void recyclerViewListClicked(View v, int position, String action, String tag) {
        // The uncheck path removes the whole entry through delete, which also updates the map. The
        // label is then rebuilt from getChecked on the static list, so it reflects whatever check
        // state the adapter set before calling back.
        if (action.equals("filterProfessionUncheck")) {
            delete(professionIdBuilder, String.valueOf(position), "profession");
            int count = 0;
            if (professionArrayList != null && professionArrayList.size() > 0) {
                professionText = "";
                for (int i = 0; i < professionArrayList.size(); i++) {
                    if (professionArrayList.get(i).getChecked()) {
                        if (count == 0) {
                            professionText = professionArrayList.get(i).getName();
                            count = 1;
                        } else {
                            professionText = professionText + ", " + professionArrayList.get(i).getName();
                        }
                    }
                }
                tvProfessionValue.setText(professionText);
            }
            Log.d("checkReligion", "onCheckedChanged: " + professionIdBuilder.toString());
        } else {
            // Appends with a comma only after the first entry. For example, "3" followed by a
            // check on 8 becomes "3,8", and that string replaces the profession entry in the map.
            if (professionIdBuilder.length() == 0) {
                professionPrefix = "";
            } else {
                professionPrefix = ",";
            }
            professionIdBuilder.append(professionPrefix);
            professionPrefix = ",";
            professionIdBuilder.append(position);

            int count = 0;
            if (professionArrayList != null && professionArrayList.size() > 0) {
                for (int i = 0; i < professionArrayList.size(); i++) {
                    if (professionArrayList.get(i).getChecked()) {
                        if (count == 0) {
                            professionText = professionArrayList.get(i).getName();
                            count = 1;
                        } else {
                            professionText = professionText + ", " + professionArrayList.get(i).getName();
                        }
                    }
                }
                tvProfessionValue.setText(professionText);
            }
            Log.d("checkReligion", "onCheckedChanged: " + professionIdBuilder.toString());
            addDataToHashMap("profession", professionIdBuilder.toString());
        }
    }

    /**
     * This marital callback is keyed by name and routes removal through delete, which matches
     * whole entries. Adding follows the same separator rule as the other builders.
     */
    @Override
    public void professionListClick(String value, String action) {
        if (action.equals("maritalUncheck")) {
            delete(meritalBuilder, value, "marital_status");
        } else {
            if (meritalBuilder.length() == 0) {
                meritalPrefix = "";
            } else {
                meritalPrefix = ",";
            }
            meritalBuilder.append(meritalPrefix);
            meritalPrefix = ",";
            meritalBuilder.append(value);
            addDataToHashMap("marital_status", meritalBuilder.toString());
        }
    }

    /**
     * Language list callback. The id goes into languageIdBuilder and is sent as
     * "language_spoken". The label lists the names of every checked item in languageArrayList.
     */
    @Override
    public void languageClick(String name, int id, String action) {
        if (action.equals("languageUncheck")) {
            // delete matches whole entries. Removing 1 from "1,12" leaves "12", not "2", because
            // the padded search looks for ",1," and not "1".
            delete(languageIdBuilder, String.valueOf(id), "language_spoken");
            int count = 0;
            if (languageArrayList != null && languageArrayList.size() > 0) {
                languageText = "";
                for (int i = 0; i < languageArrayList.size(); i++) {
                    if (languageArrayList.get(i).getChecked()) {
                        if (count == 0) {
                            languageText = languageArrayList.get(i).getName();
                            count = 1;
                        } else {
                            languageText = languageText + ", " + languageArrayList.get(i).getName();
                        }
                    }
                }
                tvLanguageSpokenValue.setText(languageText);
            }
            Log.d("languageIdBuilder", "onCheckedChanged: " + languageIdBuilder.toString());
        } else {
            if (languageIdBuilder.length() == 0) {
                languagePrefix = "";
            } else {
                languagePrefix = ",";
            }
            languageIdBuilder.append(languagePrefix);
            languagePrefix = ",";
            // The id, not the name, is appended. For example, ids 4 then 9 give "4,9", while the
            // label shows the checked names joined by ", ".
            languageIdBuilder.append(id);

            int count = 0;
            if (languageArrayList != null && languageArrayList.size() > 0) {
                for (int i = 0; i < languageArrayList.size(); i++) {
                    if (languageArrayList.get(i).getChecked()) {
                        if (count == 0) {
                            languageText = languageArrayList.get(i).getName();
                            count = 1;
                        } else {
                            languageText = languageText + ", " + languageArrayList.get(i).getName();
                        }
                    }
                }
                tvLanguageSpokenValue.setText(languageText);
            }

            Log.d("languageIdBuilder", "onCheckedChanged: " + languageIdBuilder.toString());
            addDataToHashMap("language_spoken", languageIdBuilder.toString());
        }
    }

    /**
     * Names are lowercased on both add and remove, so "In_Future" is stored as "in_future", and
     * the uncheck looks for that same form.
     */
    @Override
    public void sportClick(String name, String action) {
        if (action.equals("sportUncheck")) {
            delete(sportsBuilder, name.toLowerCase(), "play_sport");
        } else {
            if (sportsBuilder.length() == 0) {
                sportsPrefix = "";
            } else {
                sportsPrefix = ",";
            }
            sportsBuilder.append(sportsPrefix);
            sportsPrefix = ",";
            sportsBuilder.append(name.toLowerCase());
            addDataToHashMap("play_sport", sportsBuilder.toString());
        }
    }

    /**
     * Writes the same meritalBuilder as professionListClick but takes a boolean instead of an
     * action string. Checking appends with a comma, and unchecking deletes the whole matching
     * entry.
     */
    @Override
    public void meritalClick(String name, boolean isChecked) {
        if (isChecked) {
            if (meritalBuilder.length() == 0) {
                meritalPrefix = "";
            } else {
                meritalPrefix = ",";
            }
            meritalBuilder.append(meritalPrefix);
            meritalPrefix = ",";
            meritalBuilder.append(name);

            Log.d("checkMerital", "onCheckedChanged: if  " + meritalBuilder.toString());
            addDataToHashMap("marital_status", meritalBuilder.toString());
        } else {
            delete(meritalBuilder, name, "marital_status");
            Log.d("checkMerital", "onCheckedChanged: else  " + meritalBuilder.toString());
        }
    }

    /**
     * Fetches the profession list into the static professionArrayList and marks the items whose
     * id, as a string, appears in professionIdBuilder. from selects between two paths:
     * "fromSetFilter" only sets the label from professionList, and any other value also attaches
     * the adapter.
     */
    private void apiGetProfession(String from) {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = api.apiGetProfession();
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                // The flag drops to false at once and becomes true again only on result 1. A
                // failed or rejected fetch therefore lets the next first open try again.
                Functions.isProfession = false;
                if (response.code() == 500 || response.code() == 401) {
                    Toast.makeText(FilterActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Functions.isProfession = true;
                        // Replaces the static list reference with the server list. Adapters built
                        // earlier still point at whatever list they were given.
                        professionArrayList = (ArrayList) response.body().getProfession();
                        List<String> arrList = Arrays.asList(professionIdBuilder.toString().split("\\s*,\\s*"));

                        if (professionArrayList != null && professionArrayList.size() > 0) {
                            for (int i = 0; i < professionArrayList.size(); i++) {
                                for (int j = 0; j < arrList.size(); j++) {
                                    // Item ids are compared as strings. Id 12 becomes "12" and
                                    // matches only the whole entry "12" from the split builder.
                                    if (professionArrayList.get(i).getId().toString().equals(arrList.get(j))) {
                                        professionArrayList.get(i).setChecked(true);
                                    }
                                }
                            }
                        }
                        isProfessionOpen = true;
                        isFirstTime = false;
                        // The "fromSetFilter" path builds the label from names that match
                        // professionList, ignoring case, and joins them with "," without a space.
                        // It does not attach an adapter.
                        if (from.equals("fromSetFilter")) {
                            int count = 0;
                            for (int j = 0; j < professionList.size(); j++) {
                                for (int k = 0; k < professionArrayList.size(); k++) {
                                    if (professionArrayList.get(k).getName().equalsIgnoreCase(professionList.get(j))) {
                                        if (count == 0) {
                                            selectedProfessionText = professionArrayList.get(k).getName();
                                            count = 1;
                                        } else {
                                            selectedProfessionText = selectedProfessionText + "," + professionArrayList.get(k).getName();
                                        }
                                    }
                                }
                            }
                            tvProfessionValue.setText(selectedProfessionText);
                        } else {
                            if (professionArrayList != null && professionArrayList.size() > 0) {

                                // On a normal first open the label briefly shows the first
                                // profession's name, and the adapter is attached after the data
                                // arrives.
                                tvProfessionValue.setText(professionArrayList.get(0).getName());
                                rvProfession.setLayoutManager(new LinearLayoutManager(mContext));
                                rvProfession.setHasFixedSize(true);
                                filterProfessionAdapter = new FilterProfessionAdapter(mContext, FilterActivity.this, professionArrayList, "profession");
                                rvProfession.setAdapter(filterProfessionAdapter);
                            }
                        }

                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, FilterActivity.this);
                        startActivity(new Intent(FilterActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getMessage() != null) {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Functions.isProfession = false;
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches languages into the static languageArrayList and marks the items whose id string
     * appears in languageIdBuilder. The progress bar is hidden as soon as the request completes.
     */
    private void apigetLanguage(String from) {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> call = api.apiGetLanguageSpoken();
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                Functions.isLanguage = false;
                // Only a 500 response shows an error here. A 401 or any other non-200 code just
                // hides the progress bar and resets the flag.
                if (response.code() == 500) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(FilterActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Functions.isLanguage = true;
                        languageArrayList = (ArrayList) response.body().getLanguageSpoken();
                        List<String> arrList = Arrays.asList(languageIdBuilder.toString().split("\\s*,\\s*"));

                        if (languageArrayList != null && languageArrayList.size() > 0) {
                            for (int i = 0; i < languageArrayList.size(); i++) {
                                for (int j = 0; j < arrList.size(); j++) {
                                    if (languageArrayList.get(i).getId().toString().equals(arrList.get(j))) {
                                        languageArrayList.get(i).setChecked(true);
                                    }
                                }
                            }
                        }

                        if (from.equals("fromSetFilter")) {
                            progressBar.setVisibility(View.GONE);
                            int count = 0;
                            for (int j = 0; j < languageSpokenList.size(); j++) {
                                for (int k = 0; k < languageArrayList.size(); k++) {
                                    // Each saved entry is parsed as an int and compared with the
                                    // numeric id. For example, "7" matches the item whose id is 7.
                                    if (languageArrayList.get(k).getId().intValue() == Integer.parseInt(languageSpokenList.get(j))) {
                                        if (count == 0) {
                                            selectedLanguageText = languageArrayList.get(k).getName();
                                            count = 1;
                                        } else {
                                            selectedLanguageText = selectedLanguageText + "," + languageArrayList.get(k).getName();
                                        }
                                    }
                                }
                            }
                            clLanguageSpokenSpinner.setVisibility(View.VISIBLE);
                            cvSelectLanguageStatus.setVisibility(View.GONE);
                            isLanguageOpen = false;
                            tvLanguageSpokenValue.setText(selectedLanguageText);
                        } else {
                            // A normal first open attaches the adapter and opens the card once the
                            // data arrives, because the click handler had no list to show yet.
                            if (languageArrayList != null && languageArrayList.size() > 0) {
                                tvLanguageSpokenValue.setText(languageArrayList.get(0).getName());
                                rvLanguage.setLayoutManager(new LinearLayoutManager(mContext));
                                rvLanguage.setHasFixedSize(true);
                                rvLanguage.setAdapter(new FilterProfessionAdapter(mContext, FilterActivity.this, languageArrayList, "language"));
                                clLanguageSpokenSpinner.setVisibility(View.GONE);
                                cvSelectLanguageStatus.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    } else if (response.body().getResult() == 9) {
                        progressBar.setVisibility(View.GONE);
                        Functions.setBooleanPrefData("isLogin", false, FilterActivity.this);
                        startActivity(new Intent(FilterActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(FilterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Functions.isLanguage = false;
                Toast.makeText(FilterActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One handler serves every registered switch and checkbox, whether a user or setFilterData
     * changed it. Education, food and prayer build comma lists, while the single switches write
     * "1", "0" or "".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.swSixthForm:
                // The four education switches share one prefix field. It is reset only when the
                // builder is empty. For example, checking sixth form and then undergraduate gives
                // "sixth_form,undergraduate".
                if (isChecked) {
                    if (educationBuilder.length() == 0) {
                        prefix = "";
                    }
                    educationBuilder.append(prefix);
                    prefix = ",";
                    educationBuilder.append("sixth_form");
                    Log.d("checkReligion", "onCheckedChanged: " + educationBuilder.toString());
                    addDataToHashMap("education_level", educationBuilder.toString());
                } else {
                    delete(educationBuilder, "sixth_form", "education_level");
                }
                break;

            case R.id.swTechnicalCollege:
                if (isChecked) {
                    if (educationBuilder.length() == 0) {
                        prefix = "";
                    }
                    educationBuilder.append(prefix);
                    prefix = ",";
                    educationBuilder.append("technical_college");
                    Log.d("checkReligion", "onCheckedChanged: " + educationBuilder.toString());
                    addDataToHashMap("education_level", educationBuilder.toString());
                } else {
                    delete(educationBuilder, "technical_college", "education_level");
                }
                break;

            case R.id.swUndergraduateDegree:
                if (isChecked) {
                    if (educationBuilder.length() == 0) {
                        prefix = "";
                    }
                    educationBuilder.append(prefix);
                    prefix = ",";
                    educationBuilder.append("undergraduate");
                    Log.d("checkReligion", "onCheckedChanged: " + educationBuilder.toString());
                    addDataToHashMap("education_level", educationBuilder.toString());
                } else {
                    delete(educationBuilder, "undergraduate", "education_level");
                }
                break;

            case R.id.swPostGraduateDegree:
                if (isChecked) {
                    if (educationBuilder.length() == 0) {
                        prefix = "";
                    }
                    educationBuilder.append(prefix);
                    prefix = ",";
                    educationBuilder.append("postgraduate_degree");
                    Log.d("checkReligion", "onCheckedChanged: " + educationBuilder.toString());
                    addDataToHashMap("education_level", educationBuilder.toString());
                } else {
                    delete(educationBuilder, "postgraduate_degree", "education_level");
                }
                break;

            // The builder keeps the checkbox label exactly as displayed, while the map gets a
            // lowercased copy. deleteFood searches for the displayed text, so the builder and the
            // label text must use the same case.
            case R.id.cbFoodAlways:
                if (isChecked) {
                    if (foodBuilder.length() == 0) {
                        foodPrefix = "";
                    }
                    foodBuilder.append(foodPrefix);
                    foodPrefix = ",";
                    foodBuilder.append(cbFoodAlways.getText().toString());
                    Log.d("checkReligion", "onCheckedChanged: " + foodBuilder.toString());
                    addDataToHashMap("halal_food", foodBuilder.toString().toLowerCase());
                } else {
                    deleteFood(foodBuilder, cbFoodAlways.getText().toString());
                }
                break;

            case R.id.cbFoodNever:
                if (isChecked) {
                    if (foodBuilder.length() == 0) {
                        foodPrefix = "";
                    }
                    foodBuilder.append(foodPrefix);
                    foodPrefix = ",";
                    foodBuilder.append(cbFoodNever.getText().toString());
                    Log.d("checkReligion", "onCheckedChanged: " + foodBuilder.toString());
                    addDataToHashMap("halal_food", foodBuilder.toString().toLowerCase());
                } else {
                    deleteFood(foodBuilder, cbFoodNever.getText().toString());
                }
                break;

            case R.id.cbFoodSometimes:
                if (isChecked) {
                    if (foodBuilder.length() == 0) {
                        foodPrefix = "";
                    }
                    foodBuilder.append(foodPrefix);
                    foodPrefix = ",";
                    foodBuilder.append(cbFoodSometimes.getText().toString());
                    Log.d("checkReligion", "onCheckedChanged: " + foodBuilder.toString());
                    addDataToHashMap("halal_food", foodBuilder.toString().toLowerCase());
                } else {
                    deleteFood(foodBuilder, cbFoodSometimes.getText().toString());
                }
                break;

            // Prayer uses its own builder and prefix, with the same rule of a displayed label in
            // the builder and a lowercased copy in the map.
            case R.id.cbPrayerAlways:
                if (isChecked) {
                    if (prayerBuilder.length() == 0) {
                        prayerPrefix = "";
                    }
                    prayerBuilder.append(prayerPrefix);
                    prayerPrefix = ",";
                    prayerBuilder.append(cbPrayerAlways.getText().toString());
                    Log.d("checkReligion", "onCheckedChanged: " + prayerBuilder.toString());
                    addDataToHashMap("prayer", prayerBuilder.toString().toLowerCase());
                } else {
                    deletePrayer(prayerBuilder, cbPrayerAlways.getText().toString());
                }
                break;

            case R.id.cbPrayerNever:
                if (isChecked) {
                    if (prayerBuilder.length() == 0) {
                        prayerPrefix = "";
                    }
                    prayerBuilder.append(prayerPrefix);
                    prayerPrefix = ",";
                    prayerBuilder.append(cbPrayerNever.getText().toString());
                    Log.d("checkReligion", "onCheckedChanged: " + prayerBuilder.toString());
                    addDataToHashMap("prayer", prayerBuilder.toString().toLowerCase());
                } else {
                    deletePrayer(prayerBuilder, cbPrayerNever.getText().toString());
                }
                break;

            case R.id.cbPrayerSometimes:
                if (isChecked) {
                    if (prayerBuilder.length() == 0) {
                        prayerPrefix = "";
                    }
                    prayerBuilder.append(prayerPrefix);
                    prayerPrefix = ",";
                    prayerBuilder.append(cbPrayerSometimes.getText().toString());
                    Log.d("checkReligion", "onCheckedChanged: " + prayerBuilder.toString());
                    addDataToHashMap("prayer", prayerBuilder.toString().toLowerCase());
                } else {
                    deletePrayer(prayerBuilder, cbPrayerSometimes.getText().toString());
                }
                break;

            // Children, smoking, drinking and hidden picture each send "1" when on and "0" when
            // off, and copy that value into their field.
            case R.id.swChildren:
                if (isChecked) {
                    hasChildren = "1";
                    addDataToHashMap("have_childen", "1");
                } else {
                    hasChildren = "0";
                    addDataToHashMap("have_childen", "0");
                }
                break;

            case R.id.swSmoking:
                if (isChecked) {
                    isSmoking = "1";
                    addDataToHashMap("do_you_smoke", "1");
                } else {
                    isSmoking = "0";
                    addDataToHashMap("do_you_smoke", "0");
                }
                break;

            case R.id.swDrinking:
                if (isChecked) {
                    isDrinking = "1";
                    addDataToHashMap("do_you_drink", "1");
                } else {
                    isDrinking = "0";
                    addDataToHashMap("do_you_drink", "0");
                }
                break;

            case R.id.swHiddenPicture:
                if (isChecked) {
                    isHiddenPicture = "1";
                    addDataToHashMap("hidden_picture", "1");
                } else {
                    isHiddenPicture = "0";
                    addDataToHashMap("hidden_picture", "0");
                }
                break;

            // Gender is read again on every change. A female user sends "1" or "0" for beard, and
            // anyone else sends "" whichever way the switch moved.
            case R.id.swBeard:
                gender = Functions.getPrefData("gender", this);
                if (gender.equals("female")) {
                    if (isChecked) {
                        addDataToHashMap("beard", "1");
                    } else {
                        addDataToHashMap("beard", "0");
                    }
                } else {
                    if (isChecked) {
                        addDataToHashMap("beard", "");
                    } else {
                        addDataToHashMap("beard", "");
                    }
                }
                break;

            // Hijab mirrors beard with the genders swapped: male sends "1" or "0", and any other
            // gender sends "".
            case R.id.swHijab:
                gender = Functions.getPrefData("gender", this);
                if (gender.equals("male")) {
                    if (isChecked) {
                        addDataToHashMap("hijab", "1");
                    } else {
                        addDataToHashMap("hijab", "0");
                    }
                } else {
                    if (isChecked) {
                        addDataToHashMap("hijab", "");
                    } else {
                        addDataToHashMap("hijab", "");
                    }
                }
                break;

            case R.id.swConvert:
                if (isChecked) {
                    addDataToHashMap("convert_to_islam", "1");
                } else {
                    addDataToHashMap("convert_to_islam", "0");
                }
                break;
        }
    }

    /**
     * Uses a plain indexOf, so the first occurrence of the text anywhere in the builder counts.
     * For example, removing "Never" from "Always,Never" finds index 7 and deletes 6–12, leaving
     * "Always". Removing "Always" deletes 0–7, leaving "Never".
     */
    private void deleteFood(StringBuilder builder, String value) {
        int questionStartPosition = builder.indexOf(value);
        if (questionStartPosition < 0) {
            return;
        }
        if (questionStartPosition == 0) {
            // First entry, so remove it together with the following comma
            builder.delete(questionStartPosition, questionStartPosition + value.length() + 1);
            Log.d("checkReligion", "onCheckedChanged: " + foodBuilder.toString());
            addDataToHashMap("halal_food", foodBuilder.toString().toLowerCase());
        } else {
            // Later entry, so remove the preceding comma as well
            builder.delete(questionStartPosition - 1, questionStartPosition + value.length());
            if (map.get("halal_food") != null) {
                map.remove("halal_food");
            }
            addDataToHashMap("halal_food", foodBuilder.toString().toLowerCase());
        }
    }

    /**
     * Same removal steps as deleteFood, writing the lowercased prayerBuilder to the prayer entry.
     */
    private void deletePrayer(StringBuilder builder, String value) {
        int questionStartPosition = builder.indexOf(value);
        if (questionStartPosition < 0) {
            return;
        }
        if (questionStartPosition == 0) {
            // First entry, so remove it together with the following comma
            builder.delete(questionStartPosition, questionStartPosition + value.length() + 1);
            Log.d("checkReligion", "onCheckedChanged: " + prayerBuilder.toString());
            addDataToHashMap("prayer", prayerBuilder.toString().toLowerCase());
        } else {
            // Later entry, so remove the preceding comma as well
            builder.delete(questionStartPosition - 1, questionStartPosition + value.length());
            if (map.get("prayer") != null) {
                map.remove("prayer");
            }
            addDataToHashMap("prayer", prayerBuilder.toString().toLowerCase());
        }
    }

    /**
     * The overall effect is map.put(key, value), since a HashMap put already replaces an existing
     * value for the same key.
     */
    private void addDataToHashMap(String key, String value) {
        if (map.get(key) != null) {
            map.remove(key);
            map.put(key, value);
        } else {
            map.put(key, value);
        }
    }

    /**
     * Distance stores the raw position and a label such as "35 miles". Food and prayer change only
     * inside three bands: 0–10 gives Never, 45–50 gives SomeTimes, and 90 and above gives Always.
     * A position such as 30 or 60 leaves the previous map value and label unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sbDistanceFromMe:
                addDataToHashMap("user_range", String.valueOf(position));
                tvDistanceFromMeValue.setText(position + " miles");
                break;

            case R.id.sbHalalFood:
                Log.d("checkProgress", "onProgressChanged:prayer " + position);
                if (position <= 10) {
                    addDataToHashMap("halal_food", "Never");
                    tvHalalFoodValue.setText("Never");
                } else if (position >= 45 && position <= 50) {
                    addDataToHashMap("halal_food", "SomeTimes");
                    tvHalalFoodValue.setText("SomeTimes");
                } else if (position >= 90) {
                    addDataToHashMap("halal_food", "Always");
                    tvHalalFoodValue.setText("Always");
                }
                break;

            case R.id.sbPrayer:
                Log.d("checkProgress", "onProgressChanged:prayer " + position);
                if (position <= 10) {
                    addDataToHashMap("prayer", "Never");
                    tvPrayerValue.setText("Never");
                } else if (position >= 45 && position <= 50) {
                    addDataToHashMap("prayer", "SomeTimes");
                    tvPrayerValue.setText("SomeTimes");
                } else if (position >= 90) {
                    addDataToHashMap("prayer", "Always");
                    tvPrayerValue.setText("Always");
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Finds the value with a plain indexOf and deletes it along with the comma on one side. For
     * example, "4,12" with value "12" finds index 2 and deletes 1–5; the end is clamped to the
     * length, leaving "4".
     */
    public void deleteId(StringBuilder builder, String value, String key) {
        int questionStartPosition = builder.indexOf(value);

        if (questionStartPosition < 0) {
            return;
        }
        if (questionStartPosition == 0) {
            // First entry, so remove it together with the following comma
            builder.delete(questionStartPosition, questionStartPosition + value.length() + 1);
            Log.d("checkReligion", "onCheckedChanged: else=" + builder.toString());
            addDataToHashMap(key, builder.toString());
        } else {
            // Later entry, so remove the preceding comma as well
            builder.delete(questionStartPosition - 1, questionStartPosition + (value.length() + 1));
            if (map.get(key) != null) {
                map.remove(key);
            }
            Log.d("checkReligion", "onCheckedChanged: if=" + builder.toString());
            addDataToHashMap(key, builder.toString());
        }
    }

    /**
     * Removes the first entry equal to value from a comma-separated builder and writes the result
     * to the map under key. When the value sits at the start, the comma after it goes too.
     * Otherwise the comma before it goes. For example, with "4,12,7": deleting "4" gives delete(0,
     * 2) and leaves "12,7", and deleting "12" gives delete(1, 4) and leaves "4,7". A lone entry
     * such as "4" ends up empty, because StringBuilder.delete clamps an end index past the length.
     * Nothing changes when the value is absent.
     */
    public void delete(StringBuilder builder, String value, String key) {
        // Padding both sides with commas means only whole entries can match. The found index p in
        // the padded string is also where the value starts in the builder, because the added
        // leading comma shifts everything by one.
        int questionStartPosition = ("," + builder + ",").indexOf("," + value + ",");
        if (questionStartPosition < 0) {
            return;
        }
        // An index of 0 means the value is the first entry, so the deletion runs from 0 past the
        // comma that follows it.
        if (questionStartPosition == 0) {
            // First entry, so remove it together with the following comma
            builder.delete(questionStartPosition, questionStartPosition + value.length() + 1);
            Log.d("checkReligion", "onCheckedChanged: " + educationBuilder.toString());
            addDataToHashMap(key, builder.toString());
        } else {
            // Later entry, so remove the preceding comma as well
            builder.delete(questionStartPosition - 1, questionStartPosition + value.length());
            if (map.get(key) != null) {
                map.remove(key);
            }
            addDataToHashMap(key, builder.toString());
        }
    }
}
