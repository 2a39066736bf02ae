/*
 * Shows the main screen, applies custom fonts to its text labels, and opens the profile or chat
 * screens when their header icons are tapped. ButterKnife binds the views in onCreate before init
 * runs. The view pager is published through a static field, so other classes can reach it while
 * this screen exists. onDestroy clears that field only when it still points at this activity's own
 * pager.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivChat)
    ImageView ivChat;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.clHeader)
    ConstraintLayout clHeader;

    @BindView(R.id.spring_dots_indicator)
    CircleIndicator springDotsIndicator;
    /**
     * Static and not bound by ButterKnife; it is set in init and can outlive the activity that set
     * it.
     */
    public static ViewPager vpProfile;
    @BindView(R.id.clMain)
    ConstraintLayout clMain;

    @BindView(R.id.tvYaLatif)
    TextView tvYaLatif;
    @BindView(R.id.tvDisableAllFilters)
    TextView tvDisableAllFilters;
    @BindView(R.id.tvSetNewFilters)
    TextView tvSetNewFilters;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mContext = this;

        init();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a pager set by a newer instance of this activity from being
        // cleared when an older instance is destroyed later.
        if (vpProfile != null && vpProfile == findViewById(R.id.vpProfile)) {
            vpProfile = null;
        }
        super.onDestroy();
    }

    private void init() {
        vpProfile = findViewById(R.id.vpProfile);

        // Needs mContext and the bound fields, both of which onCreate sets before it calls init.
        tvYaLatif.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvDisableAllFilters.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvSetNewFilters.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    @OnClick({R.id.ivProfile, R.id.ivChat})
    public void onViewClicked(View view) {
        // Only the two ids listed in the annotation reach this method, so any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.ivProfile:
                startActivity(new Intent(mContext,MyProfileActivity.class));
                break;
            case R.id.ivChat:
                startActivity(new Intent(mContext,ChatScreenActivity.class));
                break;
        }
    }
}
