/*
 * Shows a profile step where the user picks the languages they speak from a server-supplied list
 * and saves the choice. onCreateView binds the views, and init starts the fetch. When
 * CompleteProfileActivity.from is "adapter", names in CompleteProfileActivity.value are
 * pre-checked and their ids seeded into languageIdBuilder. Adapter clicks reach
 * recyclerViewListClicked, which adds or removes ids in that builder and rebuilds the tvOption
 * label from the checked flags. Continue sends the comma-separated ids with the session token;
 * after a successful save, as after Skip, the activity finishes or CompleteProfileActivity's pager
 * moves forward one page.
 */
package com.y.theone.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.CompleteProfileActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.adapter.LanguageSpokenAdapter;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the click listener to LanguageSpokenAdapter; only recyclerViewListClicked does any
 * work, and the other listener callbacks are left empty.
 */
public class MoreDetailLanguageSpokenFragment extends Fragment implements RecyclerViewClickListener {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;
    @BindView(R.id.cvLanguage)
    ConstraintLayout cvLanguage;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.moredetail)
    ScrollView moredetail;
    @BindView(R.id.tvOption)
    TextView tvOption;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvLanguage)
    RecyclerView rvLanguage;
    @BindView(R.id.cvSelectNationality)
    ConstraintLayout cvSelectNationality;
    /**
     * clTransparent and progressBar are shown together as a loading overlay while each request
     * runs, and both callbacks hide them again.
     */
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * True while the cvSelectNationality panel is shown and cvLanguage hidden; both panel click
     * handlers flip it, so either panel toggles the pair.
     */
    private boolean visibility;
    private Dialog dialog;
    /**
     * Read from preferences in init and sent with the update request.
     */
    private String session_token = "";
    private String selected_languageId = "";
    /**
     * Label text built from the names of checked items in list order, joined by ", ", then shown
     * in tvOption.
     */
    private String professionText = "";
    private ArrayList<Nationality> languageSpokenArrayList = new ArrayList<>();
    /**
     * Comma-separated ids with no spaces and no leading or trailing comma, e.g. "4,9"; delete
     * depends on exactly this format, and it is created in init before the fetch so onResponse can
     * append to it.
     */
    StringBuilder languageIdBuilder;
    /**
     * Separator put before the next appended id: empty while the builder is empty, "," otherwise.
     */
    private String languagePrefix = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(getContext(), getResources().getConfiguration());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_details_language, container, false);
        // Binding must happen before init and initTypeface, since both touch the bound view
        // fields.
        ButterKnife.bind(this, view);
        init();
        initTypeface();
        return view;
    }

    private void init() {
        languageIdBuilder = new StringBuilder();
        session_token = Functions.getPrefData("session_token", getContext());
        // When editing a saved profile, the stored value is shown as the label right away, before
        // the list has loaded.
        if (CompleteProfileActivity.from.equals("adapter")) {
            tvOption.setText(CompleteProfileActivity.value);
        }
        apigetLanguage();
        visibility = false;
    }

    private void apigetLanguage() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API cr=MyApp.retrofit.create(API.class);
        cr.apiGetLanguageSpoken().enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Stops once the fragment has no host activity, so no Toast or startActivity runs
                // after it is detached; the overlay is still hidden first.
                if (getActivity() == null) return;
                // Response codes other than 500 and 200 fall through with no message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        // Replaces the initial empty list; the cast requires the body's list to be
                        // an ArrayList at run time.
                        languageSpokenArrayList = (ArrayList<Nationality>) response.body().getLanguageSpoken();
                        if (CompleteProfileActivity.from.equals("adapter")) {
                            // Pre-select the languages already stored in the profile
                            List<String> profession = Arrays.asList(CompleteProfileActivity.value.split("\\s*,\\s*"));
                            // Names are matched exactly and case-sensitively against the split
                            // value, e.g. "English , Hindi" splits into "English" and "Hindi";
                            // each match is checked and its id appended.
                            if (languageSpokenArrayList != null && languageSpokenArrayList.size() > 0) {
                                for (int i = 0; i < languageSpokenArrayList.size(); i++) {
                                    for (int j = 0; j < profession.size(); j++) {
                                        if (languageSpokenArrayList.get(i).getName().equals(profession.get(j))) {
                                            languageSpokenArrayList.get(i).setChecked(true);
                                            // Example: an empty builder takes id 4 with no prefix,
                                            // giving "4"; a later id 9 gets a comma, giving "4,9".
                                            if (languageIdBuilder.length() == 0) {
                                                languagePrefix = "";
                                            } else {
                                                languagePrefix = ",";
                                            }
                                            languageIdBuilder.append(languagePrefix);
                                            languagePrefix = ",";
                                            languageIdBuilder.append(languageSpokenArrayList.get(i).getId());
                                            Log.d("languageIdBuilder", "onResponse: " + languageIdBuilder.toString());
                                        }
                                    }
                                }

                            }
                        }
                        // With an empty or null list no adapter is attached, so the list stays
                        // blank.
                        if (languageSpokenArrayList != null && languageSpokenArrayList.size() > 0) {
                            rvLanguage.setLayoutManager(new LinearLayoutManager(getActivity()));
                            rvLanguage.setHasFixedSize(true);
                            rvLanguage.setAdapter(new LanguageSpokenAdapter(getContext(), 1, MoreDetailLanguageSpokenFragment.this, "Language Spoken", languageSpokenArrayList));
                        }
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears the login flag and opens LoginActivity; NEW_TASK
                        // together with CLEAR_TASK removes the existing activities from the back
                        // stack.
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null) return;
                // The empty-string concatenation turns a null message into the text "null" rather
                // than passing null to the Toast.
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));

        tvOption.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    @OnClick(R.id.tvContinue)
    public void onContinuelick() {
        // Checks the label, not languageIdBuilder: the label is empty after every item is
        // unchecked and shows the placeholder after the panel is closed with no ids.
        if (tvOption.getText().equals("") || tvOption.getText().toString().equalsIgnoreCase("select language")) {
            Toast.makeText(getActivity(), "please select language", Toast.LENGTH_SHORT).show();
        } else {
            allUpdateApi();
        }
    }

    private void allUpdateApi() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API cr = MyApp.retrofit.create(API.class);
        Map<String, String> param = new HashMap<>();
        // Sent as e.g. language_spoken = "4,9" alongside session_token.
        param.put("language_spoken", languageIdBuilder.toString());
        param.put("session_token", session_token);
        Log.d("languageIdBuilder", "allUpdateApi: " + languageIdBuilder.toString());
        cr.updateUserData(param).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        // From the editing path the activity simply closes; in the step-by-step
                        // flow the shared pager advances to the next question.
                        if (CompleteProfileActivity.from.equals("adapter")) {
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
                        }
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // On a network failure the overlay is hidden with no message, so the user can tap
                // Continue again.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.cvLanguage)
    public void onCvLanguageClicked() {
        if (!visibility) {
            cvSelectNationality.setVisibility(View.VISIBLE);
            cvLanguage.setVisibility(View.GONE);
            visibility = true;
        } else {
            // Collapsing the panel with no ids resets the label to the placeholder that Continue
            // rejects.
            if (languageIdBuilder.length() == 0) {
                tvOption.setText("select language");
            }
            cvSelectNationality.setVisibility(View.GONE);
            cvLanguage.setVisibility(View.VISIBLE);
            visibility = false;
        }
    }

    /**
     * Same toggle as onCvLanguageClicked, so tapping whichever panel is visible switches to the
     * other.
     */
    @OnClick(R.id.cvSelectNationality)
    public void click() {
        if (!visibility) {
            cvSelectNationality.setVisibility(View.VISIBLE);
            cvLanguage.setVisibility(View.GONE);
            visibility = true;
        } else {
            if (languageIdBuilder.length() == 0) {
                tvOption.setText("select language");
            }
            cvSelectNationality.setVisibility(View.GONE);
            cvLanguage.setVisibility(View.VISIBLE);
            visibility = false;
        }
    }

    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionClicked() {
        // Skipping saves nothing and follows the same exit as a successful save.
        if (CompleteProfileActivity.from.equals("adapter")) {
            getActivity().finish();
        } else {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }

    @Override
    public void recyclerViewListClicked(View v, int position, String action, String value) {
        if (action.equals("languageSpokenClick")){
            // The position value is treated as an entry of the id list, the same value the other
            // branch appends.
            delete(languageIdBuilder, String.valueOf(position), "profession");
            if (languageSpokenArrayList != null && languageSpokenArrayList.size() > 0) {
                // Rebuilds the label from the checked flags in list order, not click order. With
                // nothing checked it is empty, so Continue refuses.
                professionText = "";
                boolean flag = false;
                for (int i = 0; i < languageSpokenArrayList.size(); i++) {
                    if (languageSpokenArrayList.get(i).getChecked()) {
                        if (!flag) {
                            professionText = languageSpokenArrayList.get(i).getName();
                            flag = true;
                        } else {
                            professionText = professionText + ", " + languageSpokenArrayList.get(i).getName();
                        }
                    }
                }
                tvOption.setText(professionText);
            }
            Log.d("checkReligion", "onCheckedChanged: " + professionText);
            Log.d("languageIdBuilder", "onCheckedChanged: " + languageIdBuilder.toString());
        }else {
            if (languageIdBuilder.length() == 0) {
                languagePrefix = "";
            } else {
                languagePrefix = ",";
            }
            // Appends with the same prefix rule as the pre-select loop, e.g. "4" plus 9 gives
            // "4,9".
            languageIdBuilder.append(languagePrefix);
            languagePrefix = ",";
            languageIdBuilder.append(position);
            // professionText is not reset in this branch, so if no item is checked the label keeps
            // its previous text.
            if (languageSpokenArrayList != null && languageSpokenArrayList.size() > 0) {
                boolean flag = false;
                for (int i = 0; i < languageSpokenArrayList.size(); i++) {
                    if (languageSpokenArrayList.get(i).getChecked()) {
                        if (!flag) {
                            professionText = languageSpokenArrayList.get(i).getName();
                            flag = true;
                        } else {
                            professionText = professionText + ", " + languageSpokenArrayList.get(i).getName();
                        }
                    }
                }
                tvOption.setText(professionText);
            }
        }
    }
    /**
     * Empty because this screen gets its list events only through recyclerViewListClicked.
     */
    @Override
    public void sportClick(String sport_name, String remove_sport_id) {

    }

    @Override
    public void meritalClick(String relation_name, boolean isSelect) {

    }

    @Override
    public void languageClick(String language_name, int language_id, String remove_language_id) {

    }

    @Override
    public void professionListClick(String profession_name, String remove_profession_id) {

    }

    // Removes the id equal to the pattern together with its comma separator
    private void delete(StringBuilder builder, String pattern, String type) {
        // Wrapping both sides in commas makes the match whole-id only; for builder "3,7,12" and
        // pattern "7", ",3,7,12," gives index 2.
        int positionOfPattern = ("," + builder + ",").indexOf("," + pattern + ",");
        // No match leaves the builder as it is; e.g. pattern "1" does not match inside "12".
        if (positionOfPattern < 0) return;
        if (positionOfPattern != 0) {
            // A nonzero index is where the pattern starts in the unwrapped builder, so this drops
            // the comma before it: index 2 deletes chars 1 to 3 of "3,7,12", giving "3,12".
            builder.delete(positionOfPattern - 1, positionOfPattern + pattern.length());
        } else {
            // A match at the start drops the id and the comma after it: "3,7,12" becomes "7,12";
            // for a lone "3" the end index exceeds the length and is clamped, leaving "".
            builder.delete(positionOfPattern, positionOfPattern + 1 + pattern.length());
        }

    }
}
