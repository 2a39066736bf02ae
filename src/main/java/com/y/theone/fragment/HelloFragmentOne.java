/*
 * Shows a chaperone screen where tapping the chaperone image opens a dialog asking for the
 * chaperone's email, and a valid address is sent with the session token to the user-update
 * endpoint. The dialog and cheparoneEmail fields carry state from the dialog's submit handler to
 * the request and its callback. When the server reports Result 1, the callback dismisses the
 * dialog and swaps clAddChaperone for clVerified. A full-screen overlay and progress bar cover the
 * screen while the request is in flight, and Result 9 sends the user back to login.
 */
package com.y.theone.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.LoginActivity;
import com.y.theone.activity.TermsOfServiceActivity;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelloFragmentOne extends Fragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.ivMatchLogo)
    ImageView ivMatchLogo;
    @BindView(R.id.ivMatchBottom)
    ImageView ivMatchBottom;
    @BindView(R.id.ivChaperone)
    ImageView ivChaperone;
    @BindView(R.id.tvChaperone)
    TextView tvChaperone;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.clAddChaperone)
    ConstraintLayout clAddChaperone;
    @BindView(R.id.clVerified)
    ConstraintLayout clVerified;

    /**
     * Holds the most recently opened dialog; the response callback dismisses whichever dialog it
     * refers to when the reply arrives.
     */
    private Dialog dialog;
    /**
     * Set from the dialog text just before the request is built; it is the value sent as
     * chaperone_email.
     */
    private String cheparoneEmail;
    /**
     * Elapsed-realtime millis of the last accepted tap; starts at 0, so the first tap passes the
     * guard.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_helllo_one, container, false);
        Functions.adjustFontScale(getContext(), getContext().getResources().getConfiguration());
        ButterKnife.bind(this, view);
        init();
        initTypeface();
        return view;
    }

    private void initTypeface() {
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        tvSubTitle.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvChaperone.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    private void init() {

    }

    @OnClick(R.id.ivChaperone)
    public void click() {
        // The keyboard is hidden even for taps the guard below rejects.
        Utility.hideKeyboard(getActivity());
        // Taps within 600 ms of the last accepted one are dropped. An accepted tap at 10,000 ms
        // stores 10,000; a tap at 10,400 gives 400, below 600, so it returns without opening a
        // second dialog.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        showAddChaperoneDialogue();
    }

    private void showAddChaperoneDialogue() {
        // A new dialog is built on each accepted tap and replaces the field's previous reference.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_add_chaperone);
        // Window sizing is applied after setContentView: full width, height wrapped to the
        // content, centred, and a transparent background so only the layout's own drawing shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvAddChapInfo = dialog.findViewById(R.id.tvAddChapInfo);
        TextView tvEmail = dialog.findViewById(R.id.tvEmail);
        // Declared as a TextView because only its text is read.
        TextView etEmail = dialog.findViewById(R.id.etEmail);
        TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        TextView tvmoreInfo = dialog.findViewById(R.id.tvmoreInfo);

        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));
        tvAddChapInfo.setTypeface(Functions.getFontStyleCalibri(getActivity()));
        tvEmail.setTypeface(Functions.getFontStyleCalibri(getActivity()));
        etEmail.setTypeface(Functions.getFontStyleCalibri(getActivity()));
        tvSubmit.setTypeface(Functions.getFontStyleCalibri(getActivity()));
        tvmoreInfo.setTypeface(Functions.getFontStyleCalibriBold(getActivity()));

        // Opens the terms screen with from set to chaperone, leaving the dialog open behind it.
        tvmoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TermsOfServiceActivity.class)
                        .putExtra("from", "chaperone"));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses the raw text while the pattern check trims it. Text of
                // only spaces passes the first test and fails the second. A valid address with
                // surrounding spaces passes both and is stored with the spaces kept.
                if (!etEmail.getText().toString().equals("")) {
                    if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
                        cheparoneEmail = etEmail.getText().toString();
                        submitDataToAPI("cheparone");
                    } else {
                        Toast.makeText(getActivity(), "please enter valid email", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "please enter email", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
        // Tapping outside or pressing back closes the dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void submitDataToAPI(String valueType) {
        // The overlay and progress bar are hidden again in onFailure and on every response.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API apiService = MyApp.retrofit.create(API.class);
        // The server receives two form fields: chaperone_email, and session_token read from
        // preferences.
        Map<String, String> map = new HashMap<>();
        map.put("chaperone_email", cheparoneEmail);
        map.put("session_token", Functions.getPrefData("session_token", getActivity()));
        Call<MobileCallBack> callUpdateData = apiService.updateUserData(map);
        callUpdateData.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                // If the fragment has detached, the callback returns before touching any view, so
                // the overlay and progress bar are left as they were.
                if (getActivity() == null) return;
                // On a status other than 200 only the HTTP reason phrase is shown, and the dialog
                // stays open so the email can be sent again.
                if (response.code() != 200) {
                    clTransparent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    Log.d("checkError", "onResponse:1 ");
                    if (response.raw().message() != null) {
                        Toast.makeText(getActivity(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    clTransparent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // Result 1: the verified panel replaces the add panel, the dialog closes if it
                    // is still showing, and the server's message is shown.
                    if (response.body().getResult() == 1) {
                        clVerified.setVisibility(View.VISIBLE);
                        clAddChaperone.setVisibility(View.GONE);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getResult() == 9) {
                        clTransparent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        Functions.setBooleanPrefData("isLogin", false, getActivity());
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        clTransparent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        if (response.body().getMessage() != null) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // The overlay is hidden before the attachment check, unlike in onResponse, so a
                // failure that arrives after detachment still clears it.
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
