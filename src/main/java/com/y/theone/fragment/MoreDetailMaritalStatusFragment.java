/*
 * Lets the user pick one of four marital status values by tapping option views, keeps the choice
 * in maritalStatus, and on Continue sends it with the stored session token to the server through
 * Retrofit. Static state on CompleteProfileActivity drives the flow. When "from" is "adapter",
 * "value" preselects an option, and after a successful save or a skip the hosting activity is
 * finished. Otherwise the pager vpCompleteProfile moves forward one page. Views must be bound
 * before init and initTypeface run, because both use the bound fields. A server result of 9 clears
 * the login flag and restarts the app at the login screen.
 */
package com.y.theone.fragment;

import android.app.Dialog;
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
 * A simple {@link Fragment} subclass.
 */
public class MoreDetailMaritalStatusFragment extends Fragment {

    /**
     * An empty string means nothing is chosen yet, and onContinuelick refuses to call the server
     * in that state; otherwise it holds exactly "single", "divorced", "married" or "widowed".
     */
    private String maritalStatus = "";
    private Dialog dialog;

    // Widgets
    @BindView(R.id.tvSingle)
    TextView tvSingle;
    @BindView(R.id.tvDivorced)
    TextView tvDivorced;
    @BindView(R.id.tvMarried)
    TextView tvMarried;
    @BindView(R.id.tvWidowed)
    TextView tvWidowed;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;

    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

/**
 * The framework re-creates fragments through this constructor, so any setup must happen in the
 * lifecycle methods rather than here.
 */
public MoreDetailMaritalStatusFragment() {
    // Required empty public constructor
}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Called before inflation, so any configuration change it makes is already in place when
        // the views are created.
        Functions.adjustFontScale(getContext(), getResources().getConfiguration());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_details_maritalstatus, container, false);

        // ButterKnife
        ButterKnife.bind(this, rootView);

        // Must follow ButterKnife.bind: both calls dereference bound fields and would throw
        // NullPointerException if the fields were still null.
        init();

        initTypeface();
        return rootView;
    }
    // Init views
    private String session_token = "";
    private void init() {
        // Cached once here and later put into the request map by callUpdateApi.
        session_token = Functions.getPrefData("session_token", getContext());

        // Hide Married Button for female
        if (Functions.getPrefData("gender", Objects.requireNonNull(getActivity())).equals("female")) {
            tvMarried.setVisibility(View.GONE);
        } else {
            // Set explicitly so that any gender value other than exactly "female" (the comparison
            // is case-sensitive, so "Female" counts) shows the option.
            tvMarried.setVisibility(View.VISIBLE);
        }
        // Preselect the current value when opened from the adapter
        if(CompleteProfileActivity.from.equals("adapter"))
        {
            // Any value that is not "single", "divorced" or "married" falls through to the final
            // branch and preselects widowed; for example, an empty value selects widowed.
            if(CompleteProfileActivity.value.equals("single"))
            {
                // Assigning the field as well as the background lets Continue submit at once,
                // without a fresh tap.
                maritalStatus = "single";
                // Each branch gives exactly one option blue_selected_bg and resets the other three
                // to blue_border, mirroring onViewClicked so both paths leave the same look.
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            }
            else if(CompleteProfileActivity.value.equals("divorced"))
            {
                maritalStatus = "divorced";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            }
            else if(CompleteProfileActivity.value.equals("married"))
            {
                maritalStatus = "married";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            }
            else
            {
                maritalStatus = "widowed";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
            }
        }
    }

    /**
     * Only textView gets the bold face; every other label and button uses the regular Calibri face
     * from Functions.
     */
    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));

        tvSingle.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvDivorced.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvMarried.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvWidowed.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    // On Click Method
    @OnClick(R.id.tvContinue)
    public void onContinuelick() {
        // Guards against sending an empty status. For example, a first visit with no tap shows the
        // toast and makes no request.
        if (!maritalStatus.equals("")) {
            callUpdateApi();
        } else {
            Toast.makeText(getActivity(), "please select any value first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the overlay and progress bar, posts marital_status and session_token as a form map,
     * and hides both views again in each callback, whatever the outcome.
     */
    private void callUpdateApi() {

        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Builds the API proxy from the shared Retrofit instance on each call; nothing is cached
        // on the fragment.
        API apiService = MyApp.retrofit.create(API.class);
        Map<String, String> callback = new HashMap<>();
        callback.put("marital_status", maritalStatus);
        callback.put("session_token", session_token);

        // enqueue runs asynchronously, and on Android Retrofit delivers onResponse and onFailure
        // on the main thread, so the views can be touched directly.
        apiService.updateUserData(callback).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {

                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // Only 500 and 200 get explicit handling; any other status code just hides the
                // progress views without a message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // The fragment may have been detached while the request was in flight, and
                    // every later step needs an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // Result 1 means success, result 9 means the session is no longer accepted,
                    // and any other result shows the server's message.
                    if (response.body().getResult() == 1) {
                        Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // This uses the same branching as onSkipQuestionlick: edits opened from
                        // the adapter close the screen, while the step-by-step flow advances.
                        if(CompleteProfileActivity.from.equals("adapter"))
                        {
                            Objects.requireNonNull(getActivity()).finish();
                        }
                        else
                        {
                            // Moves the shared pager to the next page; the pager is a static field
                            // of CompleteProfileActivity, not owned by this fragment.
                            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
                        }
                    }else if (response.body().getResult() == 9)
                    {
                        // The flag is cleared before the login screen starts, so the app will not
                        // treat the user as logged in on its next launch.
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back
                        // cannot return to the profile screens.
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }else{
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable e) {
                // The progress views are hidden before the activity check, so they never stay
                // visible after a failed request.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // On Skip Click
    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionlick() {
        // Navigates exactly as a successful save does but sends nothing, and any selection in
        // maritalStatus is discarded.
        if(CompleteProfileActivity.from.equals("adapter"))
        {
            Objects.requireNonNull(getActivity()).finish();
        }
        else
        {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }

    /**
     * One handler serves all four options: it switches on the clicked view's id, stores the
     * matching status and repaints all four backgrounds.
     */
    @OnClick({R.id.tvSingle, R.id.tvDivorced, R.id.tvMarried, R.id.tvWidowed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSingle:
                maritalStatus = "single";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvDivorced:
                maritalStatus = "divorced";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvMarried:
                maritalStatus = "married";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvWidowed:
                maritalStatus = "widowed";
                tvSingle.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvMarried.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvDivorced.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvWidowed.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                break;
        }
    }
}
