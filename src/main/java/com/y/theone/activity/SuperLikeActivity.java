/*
 * Shows a layout for two seconds, then opens SuperLikeDetailActivity with the "image" extra it was
 * given and closes itself. onDestroy removes the pending runnable, so leaving early skips that
 * hand-off.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.y.theone.R;

public class SuperLikeActivity extends AppCompatActivity {
    private Context mContext;
    private String image;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_like);
        mContext = this;
        init();
    }

    private void init() {
        // Read once here and passed on unchanged; this activity does nothing else with it.
        image = getIntent().getStringExtra("image");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, SuperLikeDetailActivity.class).putExtra("image", image));
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
