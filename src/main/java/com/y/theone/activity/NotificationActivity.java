/*
 * Shows a notification screen by inflating its layout, with no further setup or interaction wired
 * in this class.
 */
package com.y.theone.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.y.theone.R;

public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
