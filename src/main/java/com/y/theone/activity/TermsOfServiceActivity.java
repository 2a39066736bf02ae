/*
 * Shows one of two fixed texts, chosen once in onCreate from the "from" intent extra, sets the app
 * fonts on both views, and closes on the back button; it sends and stores nothing.
 */
package com.y.theone.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

/**
 * Text page: the chaperone information when "from" is "chaperone", else the terms of service.
 */
public class TermsOfServiceActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription1)
    TextView tvDescription1;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the font scale has been
        // adjusted.
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_terms_of_service);
        // Must follow setContentView, because the binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        // The constant comes first in equals, so a missing extra returns null and falls through to
        // the terms text instead of throwing.
        if ("chaperone".equals(getIntent().getStringExtra("from"))) {
            tvTitle.setText(R.string.tos_chaperone_title);
            tvDescription1.setText(R.string.tos_chaperone_text);
        } else {
            tvTitle.setText(R.string.tos_terms_title);
            tvDescription1.setText(R.string.tos_terms_text);
        }
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvDescription1.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    @OnClick(R.id.tvBack)
    public void onBackClick() {
        finish();
    }
}
