package com.y.theone.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.y.theone.R;
import com.y.theone.adapter.MyPagerAdapter;
import com.y.theone.utilities.Functions;

/**
 * Hosts the profile pages of MyPagerAdapter. Created from the hello pages it walks through them
 * all; with "from" = "MyProfileActivity" it opens one page, at "position", to edit the values
 * passed as extras. The pages read the static fields and move the pager themselves.
 */
public class CreateProfileActivity extends AppCompatActivity {

    /**
     * The code MoreDetailFragment asks the location permission with.
     */
    private static final int REQUEST_LOCATION = 1;

    public static ViewPager vpProfile;
    public static String from = "";
    public static String name = "", gender = "", birthday = "", height = "";
    public static String religion = "", prayer = "", halal_food = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = extra("from");
        name = extra("name");
        gender = extra("gender");
        birthday = extra("birthday");
        height = extra("height");
        religion = extra("religious");
        prayer = extra("prayer");
        halal_food = extra("halal_food");

        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_create_profile);
        vpProfile = findViewById(R.id.vpProfile);
        vpProfile.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this));
        // Pages are left only through their own buttons, which check the answers first.
        vpProfile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        vpProfile.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }

    /**
     * The pages ask for the location permission through this activity, so the answer is passed on
     * to them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
