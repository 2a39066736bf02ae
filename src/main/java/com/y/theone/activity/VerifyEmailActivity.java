/*
 * Displays the stored e-mail address in the app fonts and closes on either the OK or the back
 * button; it only reads preferences and makes no request.
 */
package com.y.theone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

/**
 * Shown after the profile screen asked the server to verify the e-mail address: the link is on
 * its way, and the profile drops its banner once the address is verified.
 */
public class VerifyEmailActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvOk)
    TextView tvOk;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_verify_email);
        ButterKnife.bind(this);
        mContext = this;
        // The "email" preference wins; "email_login" is read only when the first one is empty.
        String email = Functions.getPrefData("email", mContext);
        if (email.equals("")) {
            email = Functions.getPrefData("email_login", mContext);
        }
        tvEmail.setText(email);
        // When both preferences are empty, the address line is hidden rather than shown blank.
        tvEmail.setVisibility(email.equals("") ? View.GONE : View.VISIBLE);

        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvSubTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvEmail.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvOk.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    @OnClick({R.id.tvOk, R.id.tvBack})
    public void click() {
        finish();
    }
}
