/*
 * Collects a new password twice, checks it and saves it together with the rest of the sign-up data
 * for the session user. onCreateView binds the views, reads the session token and sets the fonts.
 * Continue validates the input locally, checks connectivity and then calls updateUserData; Skip
 * moves CreateProfileActivity's shared pager one page back. The coordinates are taken from
 * MoreDetailFragment's static fields, so they hold whatever was last stored there.
 */
package com.y.theone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.DemoActivity;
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
 * Last page of the profile set-up, shown only to phone sign-ups. With the account password it
 * sends the signed-up flag, the location setting and the location, which MoreDetailFragment sends
 * only for e-mail and Facebook sign-ups. On success the user is logged in and reaches the home
 * screen.
 */
public class ProtectYourPasswordFragment extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvSkipQuestion)
    TextView tvSkipQuestion;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Read in onCreateView and sent with the update so the server knows which user to change.
     */
    private String session_token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_protect_your_password, container, false);
        // Views must be bound before initTypeface touches them.
        ButterKnife.bind(this, view);
        session_token = Functions.getPrefData("session_token", getActivity());
        initTypeface();
        return view;
    }

    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        etPassword.setTypeface(Functions.getFontStyleCalibri(getContext()));
        etConfirmPassword.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvSkipQuestion.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    /**
     * Both passwords must be filled, longer than 6 characters and equal.
     */
    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // The checks run in order and stop at the first failure. Example: "abcdef" in both fields
        // passes the empty check but fails the length check, since 6 is not more than 6. "abcdefg"
        // with a different confirmation fails only the match check.
        if (password.isEmpty() || confirmPassword.isEmpty()) {
            Toast.makeText(getActivity(), "please enter password", Toast.LENGTH_SHORT).show();
        } else if (password.length() <= 6) {
            Toast.makeText(getActivity(), "password must have more than 6 characters", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(getActivity(), "passwords do not match", Toast.LENGTH_SHORT).show();
        } else if (!Functions.internetConnectionAvailable(1000)) {
            Toast.makeText(getActivity(), "please check your network connection", Toast.LENGTH_SHORT).show();
        } else {
            callUpdateApi(password);
        }
    }

    @OnClick(R.id.tvSkipQuestion)
    public void skipClick() {
        // Skip moves back one page instead of forward; on page 0, ViewPager clamps the -1 and
        // stays on page 0.
        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() - 1);
    }

    private void callUpdateApi(String password) {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Map<String, String> param = new HashMap<>();
        param.put("password", password);
        // Every call from this page sends setting_location as "0" and is_signup as "1".
        param.put("setting_location", "0");
        param.put("is_signup", "1");
        // String.valueOf turns the static coordinates into text as they stand at the moment of the
        // call.
        param.put("latitude", String.valueOf(MoreDetailFragment.lattitude));
        param.put("longitude", String.valueOf(MoreDetailFragment.longitude));
        param.put("session_token", session_token);
        api.updateUserData(param).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    // Result 1 stores both flags before starting DemoActivity, and the new-task
                    // and clear-task flags remove the sign-up screens from the back stack. Result
                    // 9 turns the login flag off and opens LoginActivity the same way.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Functions.setBooleanPrefData("isRegistered", true, Objects.requireNonNull(getActivity()));
                        Functions.setBooleanPrefData("isLogin", true, getActivity());
                        startActivity(new Intent(getActivity(), DemoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        // Any other result shows the message; concatenating with "" shows the text
                        // "null" when the message is absent.
                        Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                // The "" prefix makes a null localized message show as "null" rather than being
                // passed on as null.
                Toast.makeText(getActivity(), "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
