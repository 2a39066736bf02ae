/*
 * Shows a one-question screen asking how often the user drinks, offering three options of which
 * only one can be selected, and saves the chosen answer to the server. ButterKnife binds the views
 * and click handlers. After that, init preselects an earlier answer when
 * CompleteProfileActivity.from is "adapter". The choice is kept in the alcohol field.
 * onContinuelick checks that field before callUpdateApi posts it with the stored session token.
 * After a successful save or a skip, the screen either finishes the host activity (when from is
 * "adapter") or moves CompleteProfileActivity's shared pager to the next page.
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

public class MoreDetailAlcoholFragment extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvNever)
    TextView tvNever;
    @BindView(R.id.tvSocially)
    TextView tvSocially;
    @BindView(R.id.tvFrequently)
    TextView tvFrequently;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Holds the selected answer, which is "never", "socially" or "frequently". It stays empty
     * until the user picks an option or init restores one, and Continue refuses to submit while it
     * is empty.
     */
    private String alcohol="";
    /**
     * Read once in init from preferences and sent with every update request.
     */
    private String session_token="";
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(getContext(), getResources().getConfiguration());
        View view=LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_details_alcohol,container,false);
        // Binding must come before init and initTypeface, because both use the bound view fields,
        // which are null until bound.
        ButterKnife.bind(this,view);
        init();
        initTypeface();
        return view;
    }

    private void init() {

        session_token= Functions.getPrefData("session_token",getContext());

        // Only when from equals "adapter" is an earlier answer restored. Otherwise alcohol stays
        // empty and none of the three options is marked by this method.
        if (CompleteProfileActivity.from.equals("adapter")) {
            if (CompleteProfileActivity.value.equals("never")) {
                alcohol="never";
                // Objects.requireNonNull throws a NullPointerException if the fragment is not
                // attached to an activity at this point.
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            } else if (CompleteProfileActivity.value.equals("socially")) {
                alcohol="socially";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            } else {
                // Any value other than "never" or "socially", including an unexpected one, ends up
                // selecting "frequently".
                alcohol="frequently";
                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
            }
        }
    }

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
     * Works like a radio group: each click stores that option's value and gives the clicked view
     * the selected background, while the other two get the plain border. Exactly one option ends
     * up highlighted, matching alcohol.
     */
    @OnClick({R.id.tvNever, R.id.tvSocially, R.id.tvFrequently})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNever:

                alcohol="never";

                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvSocially:

                alcohol="socially";

                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvFrequently:

                alcohol="frequently";

                tvNever.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvSocially.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvFrequently.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                break;
        }
    }

    /**
     * Leaves without saving, following the same exit path that a successful save takes.
     */
    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionlick(){

        if (CompleteProfileActivity.from.equals("adapter")){
            getActivity().finish();
        }
        else {
            // Moves the pager, a static field on CompleteProfileActivity, one page forward, for
            // example from item 3 to item 4. That activity must have set the field before this
            // runs.
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem()+1);
        }
    }

    @OnClick(R.id.tvContinue)
    public void onContinuelick(){

        // Blocks a request with no answer. Only the empty string counts as "nothing chosen".
        if (alcohol.equals("")){

            Toast.makeText(getActivity(), "please select any value first", Toast.LENGTH_SHORT).show();
        }
        else {

            callUpdateApi();
        }
    }

    /**
     * Shows the overlay and spinner, then sends do_you_drink and session_token through Retrofit's
     * asynchronous enqueue. One of the two callbacks always hides them again.
     */
    private void callUpdateApi() {

        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        API api=MyApp.retrofit.create(API.class);
        Map<String,String> map=new HashMap<>();
        map.put("do_you_drink",alcohol);
        map.put("session_token",session_token);

        api.updateUserData(map).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {

                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The views are hidden before this check, so the spinner stops even when the
                // fragment has already lost its activity. The toasts and navigation below need an
                // activity.
                if (getActivity() == null) return;

                // A 500 shows the HTTP status message. Status codes other than 500 and 200 give no
                // feedback beyond hiding the spinner.
                if (response.code()==500){

                    if (response.raw().message()!=null){

                        Toast.makeText(getActivity(), ""+response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                }
                else if (response.code()==200){

                    // Result 1 means the answer was saved, result 9 forces a logout, and any other
                    // result shows the server's message.
                    if (response.body().getResult()==1){

                        Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        if (CompleteProfileActivity.from.equals("adapter")){

                            getActivity().finish();
                        }
                        else {
                            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem()+1);
                        }

                    }
                    else if (response.body().getResult()==9){
                        // Clears the login flag and then opens LoginActivity. NEW_TASK together
                        // with CLEAR_TASK removes the current activities from the task, so Back
                        // cannot return to this screen.
                        Functions.setBooleanPrefData("isLogin",false,Objects.requireNonNull(getActivity()));

                        startActivity(new Intent(getActivity(), LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {

                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                if (getActivity() == null) return;
                // Network or conversion failures show the throwable's localized message.
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
