/*
 * Shows a three-choice question (never, socially, frequently) and sends the chosen answer to the
 * server under the key do_you_smoke, together with the stored session token. onCreateView binds
 * the views first. init then preselects a choice when CompleteProfileActivity.from is "adapter",
 * and initTypeface applies the fonts. Tapping a choice updates the cigarettes field and moves the
 * highlighted background to that option. Continue posts the answer through Retrofit only when a
 * choice is held; after a saved reply, or on Skip, the fragment either finishes the host activity
 * (adapter flow) or moves CompleteProfileActivity's static pager on by one page. The fragment
 * reads CompleteProfileActivity.from, value and vpCompleteProfile directly, so those static fields
 * must be set before it is shown.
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

public class MoreDetailCigarettesFragment extends Fragment {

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
    @BindView(R.id.tvNever)
    TextView tvNever;
    @BindView(R.id.tvSocially)
    TextView tvSocially;
    @BindView(R.id.tvFrequently)
    TextView tvFrequently;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Dialog dialog;
    /**
     * Answer sent as do_you_smoke; it stays empty until init or a tap sets it, and onContinuelick
     * treats empty as "nothing selected".
     */
    private String cigarettes="";
    /**
     * Read from preferences in init and sent with every update request.
     */
    private String session_token="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so that any font-scale change it makes applies to the views
        // inflated below.
        Functions.adjustFontScale(getContext(),getResources().getConfiguration());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_details_cigarettes, container, false);
        // Binding must come before init and initTypeface, because both use the bound view fields
        // and those fields are null until bound.
        ButterKnife.bind(this, v);
        init();
        initTypeface();
        return v;
    }

    /**
     * Loads the session token and, only in the adapter flow, restores the earlier answer from
     * CompleteProfileActivity.value. The comparison is exact and case-sensitive, so any other
     * value falls through to frequently: "Never", for example, preselects frequently. Outside the
     * adapter flow cigarettes stays empty, so Continue asks for a selection until one is tapped.
     */
    private void init() {
        session_token=Functions.getPrefData("session_token",getContext());
        if (CompleteProfileActivity.from.equals("adapter")) {
            if (CompleteProfileActivity.value.equals("never")) {
                cigarettes="never";
                // Exactly one option gets the selected background and the other two get the
                // border, which keeps the highlight in step with cigarettes.
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            } else if (CompleteProfileActivity.value.equals("socially")) {
                cigarettes="socially";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            }else {
                cigarettes="frequently";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
            }
        }

    }

    /**
     * The heading view gets the bold font and every other text view the regular one.
     */
    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvNever.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSocially.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvFrequently.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    /**
     * Sends the update only once a choice is held; while cigarettes is still empty it shows a
     * toast and stays on this page.
     */
    @OnClick(R.id.tvContinue)
    public void onContinuelick() {
        if(!cigarettes.equals(""))
        {
         callUpdateApi();
        }
        else
        {
            Toast.makeText(getActivity(), "please select any value first", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows the overlay and progress bar, then posts do_you_smoke and session_token as a string
     * map through updateUserData. The overlay stays up until one of the two callbacks hides it.
     */
    private void callUpdateApi() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("do_you_smoke", cigarettes);
        jsonParams.put("session_token", session_token);
        apiService.updateUserData(jsonParams).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Only status codes 500 and 200 are handled; any other code just hides the
                // progress views and shows no message.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // Result 1 means the answer was saved: the server message is shown, then the
                    // page is left the same way Skip leaves it.
                    if (response.body().getResult() == 1) {
                        if (getActivity() == null) return;
                        Toast.makeText(getContext(), response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                        if (CompleteProfileActivity.from.equals("adapter"))
                        {
                            getActivity().finish();
                        }
                        else
                        {
                            // Moves the shared pager to the next question page, e.g. from index 3
                            // to index 4.
                            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
                        }
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears the isLogin flag and opens LoginActivity with NEW_TASK
                        // and CLEAR_TASK, which removes the existing task so that Back cannot
                        // return to this screen.
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        // Any other result only shows the server's message.
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // The overlay is hidden first, so it never stays stuck; the toast is skipped when
                // the fragment is no longer attached.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Leaves without sending anything: in the adapter flow it closes the activity, otherwise it
     * advances the pager by one page.
     */
    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionlick() {
        if (CompleteProfileActivity.from.equals("adapter"))
        {
            Objects.requireNonNull(getActivity()).finish();
        }
        else
        {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }

    /**
     * One handler serves all three options. It records the tapped option's string, which matches
     * the strings init compares against, and swaps the backgrounds so that only the tapped option
     * is highlighted.
     */
    @OnClick({R.id.tvNever, R.id.tvSocially, R.id.tvFrequently})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNever:
                cigarettes="never";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvSocially:
                cigarettes="socially";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvFrequently:
                cigarettes="frequently";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                break;
        }
    }
}
