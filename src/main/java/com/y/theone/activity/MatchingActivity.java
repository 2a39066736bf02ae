/*
 * Shows a brief matching screen, then after two seconds opens the match detail screen with the
 * same receiver image and name extras it was started with. It then finishes itself, so back
 * navigation skips it.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.y.theone.R;

public class MatchingActivity extends AppCompatActivity {

    private Context mContext;

    private String receiverImage;
    private String receiverName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);
        ButterKnife.bind(this);
        mContext = this;

        init();
    }

    private void init() {
        receiverImage = getIntent().getStringExtra("receiverImage");
        receiverName = getIntent().getStringExtra("receiverName");

        // The Handler is created on the main thread, so the runnable runs there 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(mContext, MatchingDetailActivity.class)
                        .putExtra("receiverImage",receiverImage)
                        .putExtra("receiverName",receiverName));
                finish();
            }
        }, 2000);
    }
}
