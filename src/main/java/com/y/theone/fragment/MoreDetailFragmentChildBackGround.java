/*
 * A fragment that inflates a layout of three text views, a nationality list and a continue button.
 * It binds those views when the view is created and releases the binding when the view is
 * destroyed.
 */
package com.y.theone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.y.theone.R;

public class MoreDetailFragmentChildBackGround extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.rvNationality)
    RecyclerView rvNationality;
    @BindView(R.id.tvContinue)
    TextView tvContinue;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more_details_background,container,false);
        // The Unbinder is kept so onDestroyView can clear the view fields that were bound here.
        unbinder = ButterKnife.bind(this,view);

        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView call a no-op instead of an unbind
        // on cleared bindings.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void init() {
    }
}
