/*
 * Once setContentView has run, ButterKnife.bind fills ivImage and routes taps on ivImage and
 * tvBack to onBackClick. Picasso then loads the URL into the view without blocking onCreate.
 */
package com.y.theone.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.y.theone.R;

/**
 * Shows the photo whose URL is the "imageID" extra over the whole screen. A tap closes it.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        String image = getIntent().getStringExtra("imageID");
        // A missing or empty extra skips the load and leaves the image view as the layout defines
        // it.
        if (image != null && !image.equals("")) {
            Picasso.with(this).load(image).into(ivImage);
        }
    }

    /**
     * Both ids share this handler, so a tap on either one closes the screen.
     */
    @OnClick({R.id.ivImage, R.id.tvBack})
    public void onBackClick() {
        finish();
    }
}
