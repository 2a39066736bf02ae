/*
 * Shows that the user and another person liked each other, loads both profile pictures, and offers
 * to open the chat tab screen or simply close. The other person's name and image come from intent
 * extras set by the matching screen, and the user's own image comes from stored preferences. Each
 * image is loaded only when its string is non-empty.
 */
package com.y.theone.activity;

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

public class MatchingDetailActivity extends AppCompatActivity {

    @BindView(R.id.ivUser_1)
    ImageView ivUser_1;
    @BindView(R.id.ivUser_2)
    ImageView ivUser_2;
    @BindView(R.id.tvJoin)
    TextView tvJoin;

    private String receiverImage;
    private String receiverName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_detail);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        receiverImage = getIntent().getStringExtra("receiverImage");
        receiverName = getIntent().getStringExtra("receiverName");

        // The name is concatenated as given, so a missing extra shows the word null in the text.
        tvJoin.setText("You and " + receiverName + " liked each other");

        // An empty URL is skipped, leaving ivUser_2 as it was.
        if (!receiverImage.equals("")) {
            Picasso.with(this).load(receiverImage).into(ivUser_2);
        }

        String userImage = Functions.getPrefData("userImage",this);
        if (!userImage.equals("")) {
            Picasso.with(this).load(userImage).into(ivUser_1);
        }
    }

    @OnClick({R.id.tvSendMessage, R.id.tvContinue})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvSendMessage:
                // When the static reference is set, that instance is finished before a fresh one
                // is started; either way this screen then finishes.
                if (ChatTabActivity.mContext != null) {
                    ChatTabActivity.mContext.finish();
                    startActivity(new Intent(this,ChatTabActivity.class));
                    finish();
                }
                else {
                    startActivity(new Intent(this,ChatTabActivity.class));
                    finish();
                }
                break;
            case R.id.tvContinue:
                finish();
                break;
        }
    }
}
