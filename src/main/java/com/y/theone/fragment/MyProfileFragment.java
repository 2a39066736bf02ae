package com.y.theone.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fallback page of MyProfileAdapter for a position past its ten pages. It has no view.
 */
public class MyProfileFragment extends Fragment {

    /**
     * Puts msg into the returned fragment's arguments under the key "msg".
     */
    public static Fragment newInstance(String msg) {
        Fragment fragment = new MyProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }
}
