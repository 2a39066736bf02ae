/*
 * Shows a single-choice question with three options and saves the chosen one for the signed-in
 * user. init reads the session token and, when CompleteProfileActivity.from is "adapter",
 * preselects the stored answer. Taps on an option go through select, which keeps sport and the
 * highlights in step. Continue posts sport with the token through updateUserData and calls next on
 * result 1; Skip calls next without saving. Both paths read the static from and vpCompleteProfile
 * fields held by CompleteProfileActivity.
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
 * Profile question page asking how often the user plays sport, sent as play_sport "regular",
 * "sometimes" or "in_future" (the values of the filter's sport list, lowercased). "adapter" edits
 * one answer and finishes, otherwise the pager advances.
 */
public class MoreDetailSportFragment extends Fragment {

    /**
     * These fields are assigned by MoreDetailSportFragment_ViewBinding during ButterKnife.bind and
     * set to null by its unbind, so they are null until onCreateView has bound them.
     */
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
    @BindView(R.id.tvRegular)
    TextView tvRegular;
    @BindView(R.id.tvSometimes)
    TextView tvSometimes;
    @BindView(R.id.tvInFuture)
    TextView tvInFuture;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;

    /**
     * "regular", "sometimes" or "in_future", empty until chosen.
     */
    private String sport = "";
    /**
     * Loaded from preferences in init and sent with each update request, so the server knows which
     * user to change.
     */
    private String session_token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more_details_sport, container, false);
        // Binding has to come before init and initTypeface, because both of them touch the bound
        // views.
        ButterKnife.bind(this, v);
        init();
        initTypeface();
        return v;
    }

    private void init() {
        session_token = Functions.getPrefData("session_token", Objects.requireNonNull(getContext()));
        // Any stored value other than "regular" or "sometimes" preselects "in_future".
        if (CompleteProfileActivity.from.equals("adapter")) {
            if (CompleteProfileActivity.value.equals("regular") || CompleteProfileActivity.value.equals("sometimes")) {
                select(CompleteProfileActivity.value);
            } else {
                select("in_future");
            }
        }
    }

    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(Objects.requireNonNull(getContext())));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvRegular.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSometimes.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvInFuture.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    /**
     * Keeps exactly one of the three options highlighted, matching sport.
     */
    private void select(String value) {
        // The answer is set before the highlights, so a later Continue sends exactly the option
        // that is shown as chosen. Example: select("sometimes") gives tvSometimes the selected
        // background and gives tvRegular and tvInFuture the border background.
        sport = value;
        tvRegular.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), value.equals("regular") ? R.drawable.blue_selected_bg : R.drawable.blue_border));
        tvSometimes.setBackground(ContextCompat.getDrawable(getActivity(), value.equals("sometimes") ? R.drawable.blue_selected_bg : R.drawable.blue_border));
        tvInFuture.setBackground(ContextCompat.getDrawable(getActivity(), value.equals("in_future") ? R.drawable.blue_selected_bg : R.drawable.blue_border));
    }

    @OnClick({R.id.tvRegular, R.id.tvSometimes, R.id.tvInFuture})
    public void onViewClicked(View view) {
        // The three option views share this handler through the binding; an id that matches none
        // of the cases falls through and changes nothing.
        switch (view.getId()) {
            case R.id.tvRegular:
                select("regular");
                break;
            case R.id.tvSometimes:
                select("sometimes");
                break;
            case R.id.tvInFuture:
                select("in_future");
                break;
        }
    }

    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        // sport stays empty until an option is tapped or preselected, so this check blocks a
        // request that carries no answer.
        if (!sport.equals("")) {
            callUpdateApi();
        } else {
            Toast.makeText(getActivity(), "please select any value first", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionClick() {
        // Skipping sends no request, so the stored answer stays as it was.
        next();
    }

    private void next() {
        // From the last page, getCurrentItem() + 1 is past the end; ViewPager clamps it, so the
        // pager stays on the same page.
        if (CompleteProfileActivity.from.equals("adapter")) {
            Objects.requireNonNull(getActivity()).finish();
        } else {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }

    private void callUpdateApi() {
        // The transparent overlay and the spinner cover the page while the request is in flight,
        // and both callbacks hide them again.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("play_sport", sport);
        jsonParams.put("session_token", session_token);
        // Retrofit's enqueue runs the request in the background and delivers the callback on the
        // main thread, so the callbacks can touch views directly.
        apiService.updateUserData(jsonParams).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The views are hidden before this check, but toasts and navigation need an
                // attached activity, so a detached fragment stops here.
                if (getActivity() == null) return;
                // Status codes other than 200 and 500 produce no message and leave the user on
                // this page.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // Result 1 means success, and result 9 sends the user to login with the task
                    // cleared and the login flag off. Any other result shows the server message
                    // only if there is one.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Toast.makeText(getContext(), response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                        next();
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, getActivity());
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getMessage() != null) {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Network errors and failures to read the response both land here, and the user
                // stays on the page.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
