/*
 * One page of the profile completion flow, where the user picks a profession from a list the
 * server sends. init reads the session token, shows any stored answer in tvOption and starts
 * apiGetProfession. That call fills professionArrayList and the RecyclerView with a
 * ProfessionAdapter, which reports taps back through recyclerViewListClicked. A tap records the
 * id, shows the name and flips the list panels. Continue sends the recorded id with the token
 * through updateUserData, and a result of 1, or the skip button, calls next. The page reads
 * CompleteProfileActivity's static from, value and vpCompleteProfile directly, so these must be
 * set before the page is created.
 */
package com.y.theone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.y.theone.adapter.ProfessionAdapter;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.RecyclerViewClickListener;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile question page for the profession. The choices come from the server (POST profession);
 * the chosen item's id is sent as profession, while the profile shows its name. "adapter" edits one
 * answer and finishes, otherwise the pager advances.
 */
public class MoreDetailProfessionFragment extends Fragment implements RecyclerViewClickListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.cvProfession)
    ConstraintLayout cvProfession;
    @BindView(R.id.tvOption)
    TextView tvOption;
    @BindView(R.id.cvSelectProfession)
    ConstraintLayout cvSelectProfession;
    @BindView(R.id.rvProfession)
    RecyclerView rvProfession;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * True while the profession list is open.
     */
    private boolean visibility;
    private String session_token = "";
    /**
     * Id of the chosen profession as text; empty until one is chosen or the stored name is found
     * in the list.
     */
    private String selectedProfessionId = "";
    /**
     * A successful reply replaces the list rather than adding to it. A reply without a profession
     * list keeps whatever the field held, which is empty the first time.
     */
    private ArrayList<Nationality> professionArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(getContext(), getResources().getConfiguration());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_details_profession, container, false);
        ButterKnife.bind(this, view);
        init();
        initTypeface();
        return view;
    }

    private void init() {
        session_token = Functions.getPrefData("session_token", getContext());
        if (CompleteProfileActivity.from.equals("adapter") && !CompleteProfileActivity.value.equals("")) {
            // Only the name is known at this point. selectedProfessionId stays empty until the
            // list reply maps the name to an id, so Continue before that reply shows the select
            // prompt.
            tvOption.setText(CompleteProfileActivity.value);
        }
        // With visibility false, the first onToggleList shows cvSelectProfession and hides
        // cvProfession.
        visibility = false;
        apiGetProfession();
    }

    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvOption.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    private void apiGetProfession() {
        // The overlay covers the page while the list loads. Both callbacks hide it again before
        // doing anything else.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        api.apiGetProfession().enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The reply can arrive after the fragment left its activity; from here on, views
                // and context are only used while it is attached.
                if (getActivity() == null) return;
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // requireNonNull means a 200 reply must carry a body.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        if (response.body().getProfession() != null) {
                            professionArrayList = new ArrayList<>(response.body().getProfession());
                        }
                        // The stored answer is a name; its id is what an unchanged answer sends.
                        if (CompleteProfileActivity.from.equals("adapter")) {
                            // Every item is checked, and a later match overwrites an earlier one.
                            // With two items named like the stored value, with ids 3 and 8, the id
                            // sent is "8"; with no match the id stays empty.
                            for (Nationality profession : professionArrayList) {
                                if (profession.getName().equals(CompleteProfileActivity.value)) {
                                    selectedProfessionId = String.valueOf(profession.getId());
                                }
                            }
                        }
                        // The layout manager and adapter are set on each reply with result 1, even
                        // when the list is empty.
                        rvProfession.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The fragment is handed over as the RecyclerViewClickListener; of its
                        // callbacks, only recyclerViewListClicked does anything here.
                        rvProfession.setAdapter(new ProfessionAdapter(getContext(), MoreDetailProfessionFragment.this, "profession", professionArrayList));
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears isLogin and restarts at LoginActivity in a new, cleared
                        // task.
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        // Any other result shows the server message, and the list stays as it was.
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens or closes the list; the header and the list replace each other.
     */
    @OnClick({R.id.cvProfession, R.id.cvSelectProfession})
    public void onToggleList() {
        // Trace: with visibility false, the list shows and the header hides, then visibility
        // becomes true; the next call reverses both and sets it false again.
        cvSelectProfession.setVisibility(visibility ? View.GONE : View.VISIBLE);
        cvProfession.setVisibility(visibility ? View.VISIBLE : View.GONE);
        visibility = !visibility;
    }

    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        // An empty id means nothing was picked and the stored name, if any, was not matched in the
        // list.
        if (selectedProfessionId.equals("")) {
            Toast.makeText(getActivity(), "please select profession", Toast.LENGTH_SHORT).show();
        } else {
            callUpdateApi();
        }
    }

    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionClick() {
        next();
    }

    /**
     * Skip sends nothing; this is also the step after a successful save.
     */
    private void next() {
        if (CompleteProfileActivity.from.equals("adapter")) {
            Objects.requireNonNull(getActivity()).finish();
        } else {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }

    private void callUpdateApi() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Map<String, String> param = new HashMap<>();
        // Only the id goes to the server, as text: a profession with id 12 is sent as "12", while
        // its name stays on screen only.
        param.put("profession", selectedProfessionId);
        param.put("session_token", session_token);
        api.updateUserData(param).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // requireNonNull means a 200 reply must carry a body. Result 1 shows the
                    // message and moves on through next.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Toast.makeText(getContext(), response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                        next();
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears isLogin and restarts at LoginActivity in a new, cleared
                        // task.
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getMessage() != null) {
                        // Other results show the message when there is one, and the page stays so
                        // Continue can be tried again.
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                // A failure keeps selectedProfessionId, so Continue resends the same choice.
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A tapped profession: position carries its id, value its name. The list closes.
     */
    @Override
    public void recyclerViewListClicked(View v, int position, String action, String value) {
        // The int is turned into text, so position 12 is stored as "12". onToggleList then flips
        // visibility, which closes the list when it was open.
        selectedProfessionId = String.valueOf(position);
        tvOption.setText(value);
        onToggleList();
    }

    /**
     * Left empty: this page acts only on recyclerViewListClicked.
     */
    @Override
    public void meritalClick(String maritalStatus, boolean isLongClick) {

    }

    @Override
    public void languageClick(String language, int postion, String id) {

    }

    @Override
    public void professionListClick(String profession, String id) {

    }

    @Override
    public void sportClick(String sport, String id) {

    }
}
