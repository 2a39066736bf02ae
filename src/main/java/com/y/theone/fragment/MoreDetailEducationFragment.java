/*
 * Lets the user pick one of five education levels and save it to the server. onCreateView binds
 * the views and sets fonts; then, when CompleteProfileActivity.from is "adapter", init preselects
 * an option. Each option click in onViewClicked stores its key in education and highlights only
 * that option. Continue sends education and the stored session token through API.updateUserData,
 * and result 1 either finishes the activity or advances CompleteProfileActivity.vpCompleteProfile,
 * the same two outcomes Skip takes without saving. The pending request is kept in updateCall so
 * onDestroyView can cancel it.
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

public class MoreDetailEducationFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; these are null before that, so no method that
     * touches them may run earlier.
     */
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.tvSixthform)
    TextView tvSixthform;
    @BindView(R.id.tvTechnicalCollege)
    TextView tvTechnicalCollege;
    @BindView(R.id.tvUndergraduate)
    TextView tvUndergraduate;
    @BindView(R.id.tvImPostGrad)
    TextView tvImPostGrad;
    @BindView(R.id.tvPostGraduateDegree)
    TextView tvPostGraduateDegree;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Key of the selected option, sent as education_level. It stays empty until init or a click
     * sets it, and onContinueClick refuses to contact the server while it is empty.
     */
    private String education = "";
    /**
     * Read from preferences in init and sent with every update request.
     */
    private String session_token = "";
    /**
     * Latest update request, kept only so onDestroyView can cancel it; each accepted Continue
     * replaces it.
     */
    private Call<MobileCallBack> updateCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Objects.requireNonNull throws NullPointerException if the fragment has no context, so
        // this assumes it is attached; the font scale is adjusted before the layout is inflated.
        Functions.adjustFontScale(Objects.requireNonNull(getContext()), getResources().getConfiguration());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_details_eduction, container, false);
        // Binding must come before initTypeface and init, because both dereference the bound
        // views.
        ButterKnife.bind(this, view);
        initTypeface();
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes Retrofit report the call to onFailure, whose isCanceled check returns
        // before touching views that are being destroyed. The null check covers a view destroyed
        // before Continue was ever pressed.
        if (updateCall != null) {
            updateCall.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Preselection happens only when from is "adapter"; otherwise education stays empty and
     * nothing is highlighted. For example, value "undergraduate" sets education to "undergraduate"
     * and gives only tvUndergraduate the blue_selected_bg background.
     */
    private void init() {
        session_token = Functions.getPrefData("session_token", Objects.requireNonNull(getContext()));
        if (CompleteProfileActivity.from.equals("adapter")) {
            if (CompleteProfileActivity.value.equals("sixth_form")) {
                education = "sixth_form";
                // Every branch resets all five backgrounds, not just the chosen one, so within a
                // branch exactly one option shows blue_selected_bg.
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            } else if (CompleteProfileActivity.value.equals("technical_college")) {
                education = "technical_college";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            } else if (CompleteProfileActivity.value.equals("undergraduate")) {
                education = "undergraduate";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            } else if (CompleteProfileActivity.value.equals("postgraduate_degree")) {
                education = "postgraduate_degree";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
            }else {
                education = "postgrad";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
            }
        }
    }

    /**
     * Only textView gets the bold face; the other labels, the five options and both buttons get
     * the regular one.
     */
    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(Objects.requireNonNull(getContext())));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        textView3.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSixthform.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvTechnicalCollege.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvUndergraduate.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvImPostGrad.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvPostGraduateDegree.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }


    /**
     * One handler serves all five options. Each case writes the key the request sends and repaints
     * all five options, so the previous selection loses its highlight. Clicking the already
     * selected option just repeats the same state. The keys match those init recognises, so the
     * adapter path and a click produce the same request.
     */
    @OnClick({R.id.tvImPostGrad, R.id.tvPostGraduateDegree, R.id.tvSixthform, R.id.tvTechnicalCollege, R.id.tvUndergraduate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvImPostGrad:
                education = "postgrad";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvPostGraduateDegree:
                education = "postgraduate_degree";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                break;
            case R.id.tvSixthform:
                education = "sixth_form";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_selected_bg));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvTechnicalCollege:
                education = "technical_college";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
            case R.id.tvUndergraduate:
                education = "undergraduate";
                tvSixthform.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.blue_border));
                tvTechnicalCollege.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvUndergraduate.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_selected_bg));
                tvImPostGrad.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                tvPostGraduateDegree.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.blue_border));
                break;
        }
    }

    /**
     * Guards against sending an empty education_level: with no choice made, only a toast appears
     * and no request is made.
     */
    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        if (!education.equals("")){
            callUpdateApi();
        }else {
            Toast.makeText(getActivity(), "please select any value first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * clTransparent and progressBar stay visible for the whole call. Both callbacks hide them
     * before doing anything else, unless the call was cancelled along with the view.
     */
    private void callUpdateApi() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
            // A new API proxy is created from the shared MyApp.retrofit instance on each Continue.
            API api = MyApp.retrofit.create(API.class);
            Map<String, String> params = new HashMap<>();
            params.put("education_level", education);
            params.put("session_token", session_token);
            // Stored before enqueue so onDestroyView can cancel even a request that has not yet
            // been answered.
            updateCall = api.updateUserData(params);
            updateCall.enqueue(new Callback<MobileCallBack>() {
                @Override
                public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                    clTransparent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // Only 500 and 200 are handled; any other status, such as 404, just hides the
                    // overlay with no message.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 200) {
                        // requireNonNull throws if a 200 response has no body. Result 1 shows the
                        // server's message, then either finishes the activity when from is
                        // "adapter" or moves vpCompleteProfile to the next item, mirroring
                        // onSkipQuestionlick.
                        if (Objects.requireNonNull(response.body()).getResult() == 1) {
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (CompleteProfileActivity.from.equals("adapter")){
                                Objects.requireNonNull(getActivity()).finish();
                            }else {
                                CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
                            }
                        }  else if (Objects.requireNonNull(response.body()).getResult() == 9) {
                            // Result 9 sets the isLogin preference to false and starts
                            // LoginActivity with NEW_TASK and CLEAR_TASK, which clears the
                            // existing task so back cannot return here.
                            Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // Any other result only shows the server's message and leaves the user
                            // on this question with the selection intact.
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MobileCallBack> call, Throwable t) {
                    // A cancelled call comes from onDestroyView, when the views may already be
                    // gone, so it returns without touching them or showing a toast.
                    if (call.isCanceled()) {
                        return;
                    }
                    clTransparent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // Network and parsing failures land here, and the throwable's localized
                    // message is shown as is; the selection stays so Continue can be pressed
                    // again.
                    Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
    }

    @OnClick(R.id.tvSkipQuestion)
    public void onSkipQuestionlick() {
        // Skips without saving, using the same navigation as a successful save: it finishes the
        // activity when opened from the adapter path and otherwise advances vpCompleteProfile by
        // one.
        if (CompleteProfileActivity.from.equals("adapter")){
            Objects.requireNonNull(getActivity()).finish();
        }else {
            CompleteProfileActivity.vpCompleteProfile.setCurrentItem(CompleteProfileActivity.vpCompleteProfile.getCurrentItem() + 1);
        }
    }
}
