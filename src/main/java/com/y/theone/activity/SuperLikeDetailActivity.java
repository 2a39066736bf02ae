/*
 * Shows two profile pictures and two choices. ivProfile1 gets the user's stored image and
 * ivProfile2 gets the image passed in the "image" extra; both are loaded with Picasso. A tap on
 * tvSendMessage opens ChatTabActivity, while tvContinue only closes the screen. Views are bound
 * before init runs, because init writes to them.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.utilities.Functions;

public class SuperLikeDetailActivity extends AppCompatActivity {
    @BindView(R.id.tvSendMessage)
    TextView tvSendMessage;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivProfile1)
    ImageView ivProfile1;
    @BindView(R.id.ivProfile2)
    ImageView ivProfile2;
    private Context mContext;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_like_detail);
        ButterKnife.bind(this);
        // image must be read before init, which loads it into ivProfile2.
        image = getIntent().getStringExtra("image");
        mContext = this;
        init();
    }

    private void init() {
        String image1 = Functions.getPrefData("userImage", SuperLikeDetailActivity.this);
        // An empty stored value means there is no picture, so ivProfile1 keeps its layout default.
        if (!image1.equals("")) {
            Picasso.with(SuperLikeDetailActivity.this).load(image1).into(ivProfile1);
        }
        if (!image.equals("")) {
            Picasso.with(SuperLikeDetailActivity.this).load(image).into(ivProfile2);
        }
        tvSendMessage.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvHint.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    /**
     * Both choices finish this activity; only send-message starts ChatTabActivity first.
     */
    @OnClick({R.id.tvSendMessage, R.id.tvContinue})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvSendMessage:
                startActivity(new Intent(SuperLikeDetailActivity.this, ChatTabActivity.class));
                finish();
                break;
            case R.id.tvContinue:
                finish();
                break;
        }
    }
}
