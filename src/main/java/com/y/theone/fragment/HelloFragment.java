/*
 * Static page: inflates fragment_hello, binds its title, subtitle and images, and sets typefaces
 * on the two text views. The Unbinder returned at bind time is kept so onDestroyView can release
 * the bindings when the view goes away.
 */
package com.y.theone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

import java.util.Objects;

public class HelloFragment extends Fragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Unbinder mUnbinder;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.ivMatchLogo)
    ImageView ivMatchLogo;
    @BindView(R.id.ivInShaAllah)
    ImageView ivInShaAllah;
    @BindView(R.id.ivMatchBottom)
    ImageView ivMatchBottom;


    /**
     * Stores msg in the arguments under the key msg; arguments set this way are restored with the
     * fragment after recreation.
     */
    public static Fragment newInstance(String msg) {
        Fragment fragment = new HelloFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext() must be non-null here, which holds while the fragment is attached during
        // onCreateView.
        Functions.adjustFontScale(getContext(), getContext().getResources().getConfiguration());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hello, container, false);
        Functions.adjustFontScale(getContext(), getResources().getConfiguration());
        mUnbinder = ButterKnife.bind(this, view);
        init();
        initTypeFace();
        return view;
    }

    private void initTypeFace() {
        // requireNonNull throws NullPointerException at once if the fragment is no longer
        // attached.
        tvTitle.setTypeface(Functions.getFontStyleCalibriItalic(Objects.requireNonNull(getActivity())));
        tvSubTitle.setTypeface(Functions.getFontStyleCalibri(getActivity()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset turn a repeated call into a no-op.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void init() {

    }

}
