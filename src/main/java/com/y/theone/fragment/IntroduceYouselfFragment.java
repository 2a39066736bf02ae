/*
 * Collects a user's name, gender, birth date and height on one page of the profile pager,
 * validates them and posts them to the server. onCreateView inflates and binds the views. init
 * then fills the day, month, year and height wheels and prefills the inputs, either from
 * CreateProfileActivity's static profile fields when its from value is "MyProfileActivity" or from
 * preferences saved by earlier picks. Wheel listeners and the gender click handler keep the
 * selected* fields and matching preferences in step. onContinueClick builds a zero-padded
 * yyyy-MM-dd date, checks that it parses strictly and gives an age of at least 18, checks the
 * other fields, and only then runs callUpdateApi.
 */
package com.y.theone.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import io.blackbox_vision.wheelview.view.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A page of CreateProfileActivity's static vpProfile pager. The skip handler and the success path
 * each move that pager by one page, so both depend on vpProfile being set.
 */
public class IntroduceYouselfFragment extends Fragment {

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvMale)
    TextView tvMale;
    @BindView(R.id.clMale)
    ConstraintLayout clMale;
    @BindView(R.id.tvfemale)
    TextView tvfemale;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.wvDay)
    WheelView wvDay;
    @BindView(R.id.wvMonth)
    WheelView wvMonth;
    @BindView(R.id.wvYear)
    WheelView wvYear;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.wvHeight)
    WheelView wvHeight;
    @BindView(R.id.clheight)
    ConstraintLayout clheight;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.tvfillFacebookForm)
    TextView tvfillFacebookForm;
    @BindView(R.id.clIntroduce)
    ConstraintLayout clIntroduce;
    @BindView(R.id.ivFemale)
    ImageView ivFemale;
    @BindView(R.id.clFemale)
    ConstraintLayout clFemale;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.view1)
    View view1;

    /**
     * Day labels with the "day" placeholder at index 0, so each later index equals its day number.
     * The list serves as the wheel items and is also searched to find the wheel position for a
     * stored day.
     */
    private String[] strings;
    /**
     * Month labels with the placeholder at index 0, so index 3 is "mar". This lets the month
     * listener treat a wheel position as the month number.
     */
    private String[] month;
    /**
     * Holds the "year" placeholder, then years in descending order. init searches this list for
     * stored years, and its order matches the copy given to the wheel, so any index found is a
     * valid wheel position.
     */
    private ArrayList<String> years;
    /**
     * Holds 103 labels: the placeholder, "<100 cm", "101 cm" through "200 cm", then ">200 cm". The
     * label "N cm" sits at index N - 99.
     */
    private ArrayList<String> height;
    /**
     * Read from preferences once in init and sent with the update request, so a token changed in
     * preferences while the page is open is not picked up.
     */
    private String session_token = "";
    /**
     * Holds "male", "female", or "" until a gender is chosen; onContinueClick will not submit
     * while it is empty.
     */
    private String selectedGender = "";
    /**
     * Each field holds "" while its wheel shows a placeholder, which is what onContinueClick tests
     * before asking for a date. selectedHeight keeps the label without " cm", so "<100" and ">200"
     * pass through as text. selectedMonth ends up as the month number in text form, such as "3",
     * not the month name.
     */
    private String selectedDay = "", selectedMonth = "", selectedYear = "", selectedHeight = "";
    /**
     * Filled as yyyy-MM-dd by onContinueClick and sent as "birthdate". click also builds it, but
     * unpadded and only for logging.
     */
    private String BirthDate = "";
    private String fb_name = "";
    private String fb_gender = "";
    private String fb_birthdate = "";
    private String fb_height = "";
    /**
     * The locale used by every SimpleDateFormat in this class.
     */
    private Locale currentLocale;
    /**
     * The month number, 1 to 12, from the last month pick or restore. onContinueClick compares it
     * with 10 to decide whether to add a leading zero.
     */
    private int selected_month;
    private Dialog dialog;
    public IntroduceYouselfFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_introduce_yourself, container, false);
        // Binding must come before init and initTypeface, because both read the @BindView fields.
        ButterKnife.bind(this, view);

        init();
        initTypeface();

        return view;
    }

    private void initTypeface() {
        // The title gets the bold Calibri face and every other listed text gets the regular one.
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView2.setTypeface(Functions.getFontStyleCalibri(getContext()));
        etName.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvMale.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvfemale.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView4.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView5.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvfillFacebookForm.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    private void init() {

        // currentLocale must be set before any wheel listener fires, because the month listener
        // and the restore code build a SimpleDateFormat with it.
        currentLocale = Functions.getCurrentLocale(getActivity());
        Log.d("checkLocale", currentLocale.getCountry());

        selectedGender = "";
        session_token = Functions.getPrefData("session_token", getContext());

        // The link that fills the name from Facebook data is shown only when the isFacebookLogin
        // flag is set.
        boolean isFaceBookLogin_ = Functions.getBooleanPrefData("isFacebookLogin", getActivity());
        if (isFaceBookLogin_) {
            tvfillFacebookForm.setVisibility(View.VISIBLE);
            tvfillFacebookForm.setTextColor(getResources().getColor(R.color.blue_1));
        } else tvfillFacebookForm.setVisibility(View.GONE);

        strings = new String[]{"day", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        month = new String[]{"month", "jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
        Calendar cal1 = Calendar.getInstance();
        int currentYear = cal1.get(Calendar.YEAR);

        // The year list starts 18 years before the current year and runs down to 1900, after the
        // "year" placeholder. getAge still enforces the 18-year limit on the full date.
        int year = (currentYear - 18);
        years = new ArrayList<>();
        height = new ArrayList<>();
        years.add("year");
        while (year >= 1900) {
            years.add(Integer.toString(year));
            year--;
        }

        // Trace: i=99 gives the placeholder at index 0, i=100 gives "<100 cm" at index 1, i=150
        // gives "150 cm" at index 51, and i=201 ends the list with ">200 cm" at index 102.
        for (int i = 99; i <= 201; i++) {

            if (i == 99) {
                height.add("select height");
            } else if (i == 100) {
                height.add("<100 cm");
            } else if (i == 201) {
                height.add(">200 cm");
            } else {
                height.add(i + " cm");
            }
        }

        ArrayList<String> copyYear = new ArrayList<>();
        copyYear.addAll(years);

        int color = Color.parseColor("#0017BF");
        wvYear.setInitialPosition(0);
        wvYear.setIsLoopEnabled(false);
        // Picking the placeholder clears selectedYear but leaves the stored "selectedYear"
        // preference untouched. Reopening the page therefore restores the last real year.
        wvYear.addOnLoopScrollListener((item, position) -> {

            if (item.equals("year")) {
                selectedYear = "";
            } else {
                selectedYear = item.toString();
                Functions.setPrefData("selectedYear", selectedYear, getActivity());
            }

        });
        wvYear.setItems(copyYear);

        // All four wheels use this same touch pattern. While a finger is down, the parent may not
        // take over the gesture, so scrolling stays with the wheel; returning true marks every
        // event as handled.
        wvYear.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle the wheel's own touch events.
            v.onTouchEvent(event);
            return true;
        });

        wvHeight.setInitialPosition(0);
        wvHeight.setIsLoopEnabled(false);
        // "<100 cm" and ">200 cm" are stripped like the numeric labels, so the stored and sent
        // height can be "<100" or ">200" as well as a number such as "175". All three
        // non-placeholder branches do the same work.
        wvHeight.addOnLoopScrollListener((item, position) -> {

            if (item.equals("select height")) {
                selectedHeight = "";
            } else if (item.equals("<100 cm")) {
                String item_ = item.toString();
                selectedHeight = item_.replaceAll(" cm", "");
                Functions.setPrefData("selectedHeight", selectedHeight, getActivity());
            } else if (item.equals(">200 cm")) {
                String item_ = item.toString();
                selectedHeight = item_.replaceAll(" cm", "");
                Functions.setPrefData("selectedHeight", selectedHeight, getActivity());
            } else {
                String item_ = item.toString();
                selectedHeight = item_.replaceAll(" cm", "");
                Functions.setPrefData("selectedHeight", selectedHeight, getActivity());
            }
        });
        wvHeight.setItems(height);

        wvHeight.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle the wheel's own touch events.
            v.onTouchEvent(event);
            return true;
        });


        wvDay.setInitialPosition(0);
        wvDay.setIsLoopEnabled(false);
        // As with years, the placeholder only clears the field. A real pick stores the day label,
        // such as "7", which the restore code matches against strings.
        wvDay.addOnLoopScrollListener((item, position) -> {

            if (item.equals("day")) {
                selectedDay = "";
            } else {
                selectedDay = item.toString();
                Functions.setPrefData("selectedDay", selectedDay, getActivity());
            }
        });
        wvDay.setItems(Arrays.asList(strings));

        wvDay.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle the wheel's own touch events.
            v.onTouchEvent(event);
            return true;
        });


        Log.d("checkMonth", "position init ");
        wvMonth.setInitialPosition(0);
        wvMonth.setIsLoopEnabled(false);
        wvMonth.addOnLoopScrollListener((item, position) -> {

            if (item.equals("month")) {
                selectedMonth = "";

            } else {
                // Because of the placeholder at index 0, the position equals the month number.
                // Trace for "mar": position 3 becomes "3", "MM" parses it as March, Calendar.MONTH
                // gives 2, and adding one sets selected_month and the "selectedMonth" preference
                // to 3.
                selectedMonth = String.valueOf(position);
                Date date1 = null;
                try {
                    date1 = new SimpleDateFormat("MM", currentLocale).parse(selectedMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                if (date1 != null) {
                    calendar.setTime(date1);
                }
                selected_month = (calendar.get(Calendar.MONTH)) + 1;
                Functions.setPrefData("selectedMonth", String.valueOf(selected_month), getActivity());
                if (selected_month == 0) {
                    selectedMonth = String.valueOf(selected_month);
                } else {
                    selectedMonth = String.valueOf(selected_month);
                }
            }
        });
        wvMonth.setItems(Arrays.asList(month));

        wvMonth.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle the wheel's own touch events.
            v.onTouchEvent(event);
            return true;
        });

        // "MyProfileActivity" marks editing an existing profile. The skip link is hidden, the
        // inputs come from CreateProfileActivity's static profile fields, the button reads
        // "UPDATE", and a successful save finishes the activity instead of advancing the pager.
        if (CreateProfileActivity.from.equals("MyProfileActivity")) {
            tvSkipQuestion.setVisibility(View.GONE);

            etName.setText(CreateProfileActivity.name);
            // Any gender value other than "male" selects female here.
            if (CreateProfileActivity.gender.equals("male")) {

                selectedGender = "male";
                clMale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                clFemale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_bg));

            } else {
                selectedGender = "female";
                clMale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_bg));
                clFemale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
            }

            // The birthday must have three dash-separated parts with the day last, or the index or
            // parseInt throws. Day "07" parses to 7, so its zeros are removed to give "7", which
            // matches the wheel label. Days of 10 and above keep their text, such as "10" or "20".
            String[] ymd = CreateProfileActivity.birthday.split("-");
            int d = Integer.parseInt(ymd[2]);
            String c = ymd[2];
            if (d < 10) {
                c = c.replaceAll("0", "");
            }

            for (int i = 0; i < strings.length; i++) {

                if (strings[i].equals(c)) {
                    selectedDay = strings[i];
                    wvDay.setInitialPosition(i);
                    break;
                }
            }

            // The month name is used only to find the wheel index in month. selectedMonth is then
            // overwritten with the numeric form below.
            int mn = Integer.parseInt(ymd[1]);
            switch (mn) {
                case 1:
                    selectedMonth = "jan";
                    break;
                case 2:
                    selectedMonth = "feb";
                    break;
                case 3:
                    selectedMonth = "mar";
                    break;
                case 4:
                    selectedMonth = "apr";
                    break;
                case 5:
                    selectedMonth = "may";
                    break;
                case 6:
                    selectedMonth = "jun";
                    break;
                case 7:
                    selectedMonth = "jul";
                    break;
                case 8:
                    selectedMonth = "aug";
                    break;
                case 9:
                    selectedMonth = "sep";
                    break;
                case 10:
                    selectedMonth = "oct";
                    break;
                case 11:
                    selectedMonth = "nov";
                    break;
                case 12:
                    selectedMonth = "dec";
                    break;
            }

            for (int i = 0; i < month.length; i++) {

                if (month[i].equals(selectedMonth)) {
                    Date date1 = null;
                    try {
                        // Trace for "07": parseInt gives 7, "MM" parses "7" as July, and
                        // selected_month becomes 7, so selectedMonth ends as "7".
                        date1 = new SimpleDateFormat("MM", currentLocale).parse(String.valueOf(Integer.parseInt(ymd[1])));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date1);
                    selected_month = (calendar.get(Calendar.MONTH)) + 1;
                    if (selected_month == 0) {
                        selectedMonth = String.valueOf(selected_month);
                    } else {
                        selectedMonth = String.valueOf(selected_month);
                    }
                    Log.d("checkMonth", "position 2");
                    wvMonth.setInitialPosition(i);
                    break;
                }
            }

            // Only years present in the list match. A birth year later than the list's first year,
            // or before 1900, leaves the wheel at the placeholder and selectedYear empty.
            for (int i = 0; i < years.size(); i++) {

                if (years.get(i).equals(ymd[0])) {
                    selectedYear = years.get(i);
                    wvYear.setInitialPosition(i);
                    break;
                }
            }

            // A stored height of 175 becomes "175 cm", which is found at index 76, and
            // selectedHeight is set back to "175".
            String ch = CreateProfileActivity.height + " cm";

            for (int i = 0; i < height.size(); i++) {

                if (height.get(i).equals(ch)) {
                    selectedHeight = height.get(i);
                    selectedHeight = selectedHeight.replaceAll(" cm", "");
                    wvHeight.setInitialPosition(i);
                    break;
                }
            }

            tvContinue.setText("UPDATE");
        } else {
            // New-profile path: each value is restored from the preference written by its wheel or
            // click handler. An empty preference leaves the control at its placeholder.
            tvSkipQuestion.setVisibility(View.VISIBLE);

            String name_ = Functions.getPrefData("selectedUserName", getActivity());
            if (!name_.equals("")) {
                etName.setText(Functions.getPrefData("selectedUserName", getActivity()));
            }

            // Restoring a gender also writes the separate "gender" preference, which click and
            // callUpdateApi also set.
            String gender_ = Functions.getPrefData("selectedGender", getActivity());
            if (!gender_.equals("")) {
                if (Functions.getPrefData("selectedGender", getActivity()).equals("male")) {
                    selectedGender = "male";
                    Functions.setPrefData("gender","male",getActivity());

                    clMale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                    clFemale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_bg));
                }
                if (Functions.getPrefData("selectedGender", getActivity()).equals("female")) {
                    Functions.setPrefData("gender","female",getActivity());

                    selectedGender = "female";
                    clMale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_bg));
                    clFemale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                }
            }

            // The stored value is the month number written by the month listener. It becomes a
            // name only to find its wheel index; selectedMonth and selected_month are then set
            // from the number again, so "11" gives "nov", index 11 and selected_month 11.
            String month_ = Functions.getPrefData("selectedMonth", getActivity());
            if (!month_.equals("")) {
                int mn = Integer.parseInt(Functions.getPrefData("selectedMonth", getActivity()));
                switch (mn) {
                    case 1:
                        selectedMonth = "jan";
                        break;
                    case 2:
                        selectedMonth = "feb";
                        break;
                    case 3:
                        selectedMonth = "mar";
                        break;
                    case 4:
                        selectedMonth = "apr";
                        break;
                    case 5:
                        selectedMonth = "may";
                        break;
                    case 6:
                        selectedMonth = "jun";
                        break;
                    case 7:
                        selectedMonth = "jul";
                        break;
                    case 8:
                        selectedMonth = "aug";
                        break;
                    case 9:
                        selectedMonth = "sep";
                        break;
                    case 10:
                        selectedMonth = "oct";
                        break;
                    case 11:
                        selectedMonth = "nov";
                        break;
                    case 12:
                        selectedMonth = "dec";
                        break;
                }

                for (int i = 0; i < month.length; i++) {

                    if (month[i].equals(selectedMonth)) {
                        Date date1 = null;
                        try {
                            date1 = new SimpleDateFormat("MM", currentLocale).parse(Functions.getPrefData("selectedMonth", getActivity()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date1);
                        int selected_month_ = (calendar.get(Calendar.MONTH)) + 1;
                        selected_month = selected_month_;
                        if (selected_month_ == 0) {
                            selectedMonth = String.valueOf(selected_month_);
                        } else {
                            selectedMonth = String.valueOf(selected_month_);
                        }
                        Log.d("checkMonth", "position " + i);
                        wvMonth.setInitialPosition(i);
                        wvMonth.setIsLoopEnabled(false);
                        break;
                    }
                }
            }

            String year_ = Functions.getPrefData("selectedYear", getActivity());
            if (!year_.equals("")) {

                for (int i = 0; i < years.size(); i++) {

                    if (years.get(i).equals(year_)) {
                        selectedYear = years.get(i);
                        wvYear.setInitialPosition(i);
                        break;
                    }
                }
            }
            // The day preference holds labels such as "7", which are matched directly against
            // strings.
            String day_ = Functions.getPrefData("selectedDay", getActivity());
            if (!day_.equals("")) {
                for (int i = 0; i < strings.length; i++) {

                    if (strings[i].equals(day_)) {
                        selectedDay = strings[i];
                        wvDay.setInitialPosition(i);
                        break;
                    }
                }
            }

            // Heights are stored without " cm", so the suffix is added back before searching;
            // "<100" becomes "<100 cm" at index 1.
            String height_ = Functions.getPrefData("selectedHeight", getActivity());
            if (!height_.equals("")) {
                String ch = height_ + " cm";
                if (!height_.equals("")) {
                    for (int i = 0; i < height.size(); i++) {

                        if (height.get(i).equals(ch)) {
                            selectedHeight = height.get(i);
                            selectedHeight = selectedHeight.replaceAll(" cm", "");
                            wvHeight.setInitialPosition(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles both gender tiles. Each tap sets selectedGender, saves it under "selectedGender" and
     * "gender", raises the isRefresh flag, and swaps the two backgrounds so only the chosen tile
     * shows the selected drawable.
     */
    @OnClick({R.id.clMale, R.id.clFemale})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.clFemale:
                Functions.setBooleanPrefData("isRefresh", true, Objects.requireNonNull(getActivity()));
                selectedGender = "female";
                Functions.setPrefData("selectedGender", "female", Objects.requireNonNull(getActivity()));
                Functions.setPrefData("gender","female",getActivity());

                clMale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_bg));
                clFemale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                break;
            case R.id.clMale:

                Functions.setBooleanPrefData("isRefresh", true, Objects.requireNonNull(getActivity()));
                selectedGender = "male";
                Functions.setPrefData("selectedGender", "male", Objects.requireNonNull(getActivity()));
                Functions.setPrefData("gender","male",getActivity());

                clMale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                clFemale.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_bg));
                break;
        }
        // This BirthDate is unpadded and only logged; onContinueClick rebuilds it before use.
        BirthDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
        Log.d("date", "click: " + BirthDate);
    }

    /**
     * Returns whether the date, given in milliseconds, is at least 18 years back. The year
     * difference drops by one when this year's birthday has not yet come. For someone born on 15
     * June and checked on 10 June, the months are equal and 10 < 15, so one year is taken off.
     */
    private boolean getAge(long time) {

        Date date = new Date(time);
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTime(date);
        Calendar today = Calendar.getInstance();

        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        if (age >= 18) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        String name = etName.getText().toString();

        // The typed name is saved before any check, so the new-profile path restores it even when
        // validation fails.
        Functions.setPrefData("selectedUserName", etName.getText().toString(), getActivity());

        if (selectedYear.equals("") || selectedMonth.equals("") || selectedDay.equals("")) {

            Toast.makeText(getActivity(), "please select date of birth", Toast.LENGTH_SHORT).show();
        } else {

            // Zero padding: month 3, day 7 in 1990 gives "1990-03-07". Month 11, day 5 is handled
            // by the second block and gives "1990-11-05". Month 11, day 20 stays "1990-11-20".
            // selectedDay is non-empty only after a numeric pick, so parseInt sees digits here.
            if (selected_month < 10) {
                if (Integer.parseInt(selectedDay) < 10) {
                    BirthDate = selectedYear + "-" + "0" + selectedMonth + "-" + "0" + selectedDay;
                } else {
                    BirthDate = selectedYear + "-" + "0" + selectedMonth + "-" + selectedDay;
                }

            } else {
                BirthDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
            }

            if (Integer.parseInt(selectedDay) < 10) {
                if (selected_month < 10) {
                    BirthDate = selectedYear + "-" + "0" + selectedMonth + "-" + "0" + selectedDay;
                } else {
                    BirthDate = selectedYear + "-" + selectedMonth + "-" + "0" + selectedDay;
                }
            }

            // With lenient parsing off, an impossible pick such as 31 with "feb" fails to parse
            // instead of rolling into the next month. date_ then stays null and the invalid-date
            // toast is shown.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", currentLocale);
            simpleDateFormat.setLenient(false);

            Date date_ = null;
            try {
                date_ = simpleDateFormat.parse(BirthDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date_ == null) {
                Toast.makeText(getActivity(), "please select a valid date of birth", Toast.LENGTH_SHORT).show();
                return;
            }

            // Checks run in order: date fields present, date valid, age 18 or more, then name,
            // gender and height. The request is sent only when all of them pass.
            boolean isAdult = getAge(date_.getTime());
            if (isAdult) {
                if (!name.equals("") && !selectedGender.equals("") && !selectedHeight.equals("")) {

                    Log.d("checkIntro", "onContinueClick: "+name);
                    Log.d("checkIntro", "onContinueClick: "+selectedGender);
                    Log.d("checkIntro", "onContinueClick: "+selectedHeight);
                    Log.d("checkIntro", "onContinueClick: "+BirthDate);

                    callUpdateApi();
                } else {
                    Toast.makeText(getActivity(), "please fill all information", Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(getActivity(), "You must be 18 years old", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.tvSkipQuestion)
    public void skipClick() {
        // Moves the pager back one page; nothing entered here is sent.
        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() - 1);
    }

    private void callUpdateApi() {
        // The transparent overlay and progress bar stay up for the whole request. Both callbacks
        // hide them before any other work.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        // The request body has exactly these five keys; gender is also saved to preferences before
        // sending.
        Map<String, String> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        Functions.setPrefData("gender",selectedGender,Objects.requireNonNull(getActivity()));
        map.put("gender", selectedGender);
        map.put("birthdate", BirthDate);
        map.put("height", selectedHeight);
        map.put("session_token", session_token);

        api.updateUserData(map).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The progress views are hidden first. Once the fragment is detached, only the
                // steps that need a context are skipped.
                if (getActivity() == null) return;

                // HTTP 500 shows the raw status message. Codes other than 500 and 200 only hide
                // the progress views.
                if (response.code() == 500) {

                    if (response.raw().message() != null) {
                        Toast.makeText(getActivity(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {

                    // Within a 200 reply, result 1 is success, 9 logs the user out and starts
                    // LoginActivity as a fresh task, and any other result shows the server message
                    // when there is one. On success, the server's gender value replaces the stored
                    // "gender" preference.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Functions.setPrefData("gender",response.body().getUser().getGender(),getActivity());
                        if (CreateProfileActivity.from.equals("MyProfileActivity")) {

                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() + 1);
                        }
                    } else if (response.body().getResult() == 9) {

                        Functions.setBooleanPrefData("isLogin", false, getActivity());
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        if (response.body().getMessage() != null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null) return;
                // Concatenating with "" means a null localized message is shown as "null".
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the base class.
        super.setUserVisibleHint(isVisibleToUser);

    }

    @OnClick(R.id.tvfillFacebookForm)
    public void onFacebookClick() {
        // The name is read from the "fb_name" preference and applied only when it is non-empty.
        // The overlay is shown and hidden within this one call, with no request in between.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        fb_name = Functions.getPrefData("fb_name", getActivity());
        if (!fb_name.equals("")) {
            etName.setText(fb_name);
        }

        clTransparent.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
