/*
 * One page of the profile completion flow, asking whether the user has children. onCreateView
 * binds the views. init then reads the session token and, when a single answer is being edited,
 * preselects the stored answer through select. Tapping yes or no also goes through select, the
 * only writer of haveChildren and of the two option backgrounds. Continue needs a choice and posts
 * it with the token through updateUserData; a result of 1, or the skip button, calls next. The
 * page reads CompleteProfileActivity's static from, value and vpCompleteProfile directly, so these
 * must be set before the page is created.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.CompleteProfileActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile question page asking whether the user has children, sent as have_childen "1" or "0".
 * "adapter" edits one answer and finishes, otherwise the pager advances.
 */
public class MoreDetailChildrenFragment extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;

    /**
     * "1" for yes, "0" for no, empty until chosen.
     */
    private String haveChildren = "";
    /**
     * Read once in init and sent with every update.
     */
    private String session_token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull makes a detached fragment fail here, at once, with NullPointerException.
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more_details_children, container, false);
        ButterKnife.bind(this, v);
        init();
        initTypeface();
        return v;
    }

    private void init() {
        session_token = Functions.getPrefData("session_token", Objects.requireNonNull(getContext()));
        // The stored answer is "1" or "0"; an empty answer preselects nothing, anything else but "1" preselects no.
        if (CompleteProfileActivity.from.equals("adapter") && !CompleteProfileActivity.value.equals("")) {
            select(CompleteProfileActivity.value.equals("1") ? "1" : "0");
        }
    }

    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(Objects.requireNonNull(getContext())));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvYes.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvNo.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    /**
     * Keeps exactly one of the two options highlighted, matching haveChildren.
     */
    private void select(String value) {
        haveChildren = value;
        // Each option gets the selected drawable only when value matches it. select("1")
        // highlights yes and resets no, and any value other than "1" or "0" would reset both.
        tvYes.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), value.equals("1") ? R.drawable.blue_selected_bg : R.drawable.blue_border));
        tvNo.setBackground(ContextCompat.getDrawable(getActivity(), value.equals("0") ? R.drawable.blue_selected_bg : R.drawable.blue_border));
    }

    @OnClick({R.id.tvYes, R.id.tvNo})
    public void onViewClicked(View view) {
        // The binding routes both option views here. Any other id falls through and changes
        // nothing.
        switch (view.getId()) {
            case R.id.tvYes:
                select("1");
                break;
            case R.id.tvNo:
                select("0");
                break;
        }
    }

    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        // haveChildren is empty only until the first choice, since select is only ever called with
        // "1" or "0". A preselected stored answer therefore lets Continue send at once.
        if (!haveChildren.equals("")) {
            callUpdateApi();
        } else {
            Toast.makeText(getActivity(), "please select any value first", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionClick() {
        // Skip sends nothing to the server and reaches the same next step that a successful save
        // does.
        next();
    }

    private void next() {
        if (CompleteProfileActivity.from.equals("adapter")) {
            Objects.requireNonNull(getActivity()).finish();
        } else {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }

    private void callUpdateApi() {
        // The overlay and the progress bar are shown together here and hidden together in both
        // callbacks.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        Map<String, String> jsonParams = new HashMap<>();
        // The key is spelled have_childen as the request sends it; the value is "1" or "0".
        jsonParams.put("have_childen", haveChildren);
        jsonParams.put("session_token", session_token);
        apiService.updateUserData(jsonParams).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                // The overlay is hidden before the activity check, so it is cleared even when the
                // reply finds the page detached.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // requireNonNull means a 200 reply must carry a body. Result 1 shows the
                    // server message and moves on through next.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Toast.makeText(getContext(), response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                        next();
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears isLogin and restarts at LoginActivity in a new, cleared
                        // task, without a message.
                        Functions.setBooleanPrefData("isLogin", false, getActivity());
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getMessage() != null) {
                        // Any other result shows the server message only when there is one. The
                        // page stays, with the choice kept, so Continue can be tried again.
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                // A failure keeps haveChildren as chosen, so Continue resends the same answer.
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
