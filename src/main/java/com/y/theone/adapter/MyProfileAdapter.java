/*
 * Supplies ten profile-detail pages to a ViewPager in a fixed order. The order is
 * MoreDetailConvertFragment, education, profession, languages spoken, marital status, children,
 * alcohol, cigarettes, sport and BeardOrHijabFragment. getCount is fixed at 10, so the pager asks
 * only for positions 0 through 9 and each of them has its own case.
 */
package com.y.theone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.y.theone.fragment.BeardOrHijabFragment;
import com.y.theone.fragment.MoreDetailAlcoholFragment;
import com.y.theone.fragment.MoreDetailChildrenFragment;
import com.y.theone.fragment.MoreDetailCigarettesFragment;
import com.y.theone.fragment.MoreDetailConvertFragment;
import com.y.theone.fragment.MoreDetailEducationFragment;
import com.y.theone.fragment.MoreDetailLanguageSpokenFragment;
import com.y.theone.fragment.MoreDetailMaritalStatusFragment;
import com.y.theone.fragment.MoreDetailProfessionFragment;
import com.y.theone.fragment.MoreDetailSportFragment;
import com.y.theone.fragment.MyProfileFragment;

public class MyProfileAdapter extends FragmentPagerAdapter {

    public MyProfileAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager holds no fragment for the position yet, so a new fragment is
        // created each time. The MyProfileFragment default runs only for positions outside 0–9.
        switch (position) {
            case 0:
                return new MoreDetailConvertFragment();
            case 1:
                return new MoreDetailEducationFragment();

            case 2:
                return new MoreDetailProfessionFragment();

            case 3:
                return new MoreDetailLanguageSpokenFragment();
            case 4:
                return new MoreDetailMaritalStatusFragment();
            case 5:
                return new MoreDetailChildrenFragment();

            case 6:
                return new MoreDetailAlcoholFragment();
            case 7:
                return new MoreDetailCigarettesFragment();
            case 8:
                return new MoreDetailSportFragment();
            case 9:
                return new BeardOrHijabFragment();


            default:
                return MyProfileFragment.newInstance("ThirdFragment, Default");
        }
    }
    @Override
    public int getCount() {
        // Must stay equal to the number of switch cases above; adding a page means changing both.
        return 10;

    }
}
