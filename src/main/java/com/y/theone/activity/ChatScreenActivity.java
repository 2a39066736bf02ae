/*
 * Shows the message screen. After inflating the layout and binding views, it sets the header icon
 * and title, gives the potential-value list a horizontal layout and the message list a vertical
 * one, and toggles a recent-details panel on each tap of the recent row. Tapping the back row
 * closes the activity.
 */
package com.y.theone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

public class ChatScreenActivity extends AppCompatActivity {

    @BindView(R.id.ivMyProfile)
    ImageView ivProfile;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.tvPotentialValue)
    TextView tvPotentialValue;

    @BindView(R.id.rvPotentialValue)
    RecyclerView rvPotentialValue;

    @BindView(R.id.rvMessageList)
    RecyclerView rvMessageList;

    @BindView(R.id.textView2)
    TextView textView2;

    @BindView(R.id.tvMessageValue)
    TextView tvMessageValue;

    @BindView(R.id.clRecentDetail)
    ConstraintLayout clRecentDetail;

    @BindView(R.id.clBackProfile)
    ConstraintLayout clBackProfile;

    /**
     * Tracks whether clRecentDetail is shown. init sets it to false whatever the panel's
     * visibility in the layout, so the first tap always makes the panel visible.
     */
    private boolean isRecent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_chat_screen);
        // Binding must follow setContentView because the lookups search the inflated window. init
        // must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        isRecent = false;
        ivProfile.setImageResource(R.drawable.chat_icon);
        tvTitle.setText(getResources().getString(R.string.message));
        rvPotentialValue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.clBackProfile)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.clRecent)
    public void click(View view) {
        // Example: on the first tap isRecent is false, so the panel is shown and the flag becomes
        // true. The second tap sets the panel to GONE, which frees its space, and resets the flag
        // to false.
        if (view.getId() == R.id.clRecent) {
            if (!isRecent) {
                clRecentDetail.setVisibility(View.VISIBLE);
                isRecent = true;
            } else {
                clRecentDetail.setVisibility(View.GONE);
                isRecent = false;
            }
        }
    }
}
