package com.y.theone.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.y.theone.R;
import com.y.theone.adapter.MyProfileAdapter;
import com.y.theone.utilities.Functions;

/**
 * Pages the profile questions of MyProfileAdapter. With "from" = "adapter" one answer is edited,
 * starting from "value", and the page finishes the screen; with "activity" the pages follow each
 * other from "position".
 */
public class CompleteProfileActivity extends AppCompatActivity {

    public static ViewPager vpCompleteProfile;
    public static String from = "";
    public static String value = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from") != null ? getIntent().getStringExtra("from") : "";
        value = getIntent().getStringExtra("value") != null ? getIntent().getStringExtra("value") : "";
        // The profile screen passes -1 when it found no empty answer.
        int position = Math.max(getIntent().getIntExtra("position", 0), 0);

        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_complete_profile);
        vpCompleteProfile = findViewById(R.id.vpCompleteProfile);
        vpCompleteProfile.setAdapter(new MyProfileAdapter(getSupportFragmentManager()));
        // Every page reads the same "value", so pages change only through their own buttons.
        vpCompleteProfile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        vpCompleteProfile.setCurrentItem(position, false);
    }
}
