/*
 * Supplies the pages of a ViewPager flow: a photo page, a multiple-photo page, an introduction
 * page, two detail pages and a password page, in that order. getCount returns 5 instead of 6 when
 * either the "isFacebookLogin" or "isEmailLogin" preference is true. The pager asks only for
 * positions below the count, so the password page at position 5 is then never shown.
 */
package com.y.theone.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.y.theone.fragment.AddMultiplePhotoFragment;
import com.y.theone.fragment.AddPhotoFragment;
import com.y.theone.fragment.IntroduceYouselfFragment;
import com.y.theone.fragment.MoreDetailFragment;
import com.y.theone.fragment.MoreDetailFragmentChild;
import com.y.theone.fragment.ProtectYourPasswordFragment;
import com.y.theone.utilities.Functions;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    public MyPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position yet, so
        // each case returns a new instance. The default is reached only for positions past 5.
        switch (position){
            case 0:
                return new AddPhotoFragment();
            case 1:
                return new AddMultiplePhotoFragment();
            case 2:
                return new IntroduceYouselfFragment();

            case 3:
                return new MoreDetailFragmentChild();
            case 4:
                return new MoreDetailFragment();
            case 5:
                return new ProtectYourPasswordFragment();

            default:
                return AddPhotoFragment.newInstance("ThirdFragment, Default");
        }
    }
    @Override
    public int getCount() {
        // The preferences are read on every call, so the count follows the login flags whenever
        // the pager asks for it again.
        if (Functions.getBooleanPrefData("isFacebookLogin", mContext) || Functions.getBooleanPrefData("isEmailLogin",mContext)) {
            return 5;
        } else {
            return 6;
        }
    }
}
