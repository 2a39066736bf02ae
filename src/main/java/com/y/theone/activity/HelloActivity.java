/*
 * onCreate reads the stored flags before it inflates anything. Only a session with an unfinished
 * profile reaches the layout, the view binding and the pager setup. The continue button steps
 * through the two pages that HelloPagerAdapter supplies. On the last page it hands over to profile
 * creation.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.fragment.HelloFragment;
import com.y.theone.fragment.HelloFragmentOne;
import com.y.theone.utilities.Functions;

import me.relex.circleindicator.CircleIndicator;

/**
 * Follows the splash and routes on the stored state: signed in opens the home screen, no session
 * opens the sign-in screen, and a session whose profile is not finished shows the hello pages and
 * then profile creation.
 */
public class HelloActivity extends AppCompatActivity {

    @BindView(R.id.vpHello)
    ViewPager vpHello;
    @BindView(R.id.spring_dots_indicator)
    CircleIndicator springDotsIndicator;
    @BindView(R.id.tvContinue)
    TextView tvContinue;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The isLogin flag is checked before the session token. So a signed-in user reaches the
        // home screen even when the token check would have failed.
        if (Functions.getBooleanPrefData("isLogin", mContext)) {
            startActivity(new Intent(mContext, DemoActivity.class));
            finish();
            // The return skips the layout, the binding and the pager setup on an activity that is
            // already finishing.
            return;
        }
        if (Functions.getPrefData("session_token", mContext).equals("")) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_hello);
        ButterKnife.bind(this);

        vpHello.setAdapter(new HelloPagerAdapter(getSupportFragmentManager()));
        springDotsIndicator.setViewPager(vpHello);
        tvContinue.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        // The pager has two pages. On page 0 the button moves to page 1. On page 1 the test 1 < 1
        // fails, so profile creation starts.
        if (vpHello.getCurrentItem() < vpHello.getAdapter().getCount() - 1) {
            vpHello.setCurrentItem(vpHello.getCurrentItem() + 1);
        } else {
            startActivity(new Intent(mContext, CreateProfileActivity.class).putExtra("from", "HelloActivity"));
            // finish removes this screen, so going back from profile creation does not return to
            // the hello pages.
            finish();
        }
    }

    /**
     * As a static nested class it keeps no reference to the activity. The FragmentManager reuses
     * pages it already holds, so getItem runs only for a position with no page yet.
     */
    private static class HelloPagerAdapter extends FragmentPagerAdapter {

        HelloPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets HelloFragment, and every other position gets HelloFragmentOne.
            if (position == 0) {
                return new HelloFragment();
            }
            return new HelloFragmentOne();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
