/*
 * Lets the user choose a latitude and longitude by tapping a flat rectangle that maps the globe
 * linearly, or by typing the values, and keeps a marker view over the chosen point. A tap only
 * writes formatted text into the two fields. The text watcher shared by both fields then re-reads
 * them through readPoint and moves the marker, so taps and typing follow the same path. Done
 * validates through readPoint again before returning the point with RESULT_OK. Back and the system
 * back key both finish with RESULT_CANCELED.
 */
package com.y.theone.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;

import java.util.Locale;

/**
 * Picks the point to swipe around, without a map service: a tap on the plain world area (longitude
 * left to right, latitude top to bottom) or typed coordinates. Done hands them back as the String
 * extras "swipe_latitude" and "swipe_longitude"; Back returns no data.
 */
public class MapViewActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.flMap)
    FrameLayout flMap;
    @BindView(R.id.viewMarker)
    View viewMarker;
    @BindView(R.id.etLatitude)
    EditText etLatitude;
    @BindView(R.id.etLongitude)
    EditText etLongitude;
    @BindView(R.id.tvDone)
    TextView tvDone;

    /**
     * Set to this activity in onCreate after binding, and used for the fonts and the validation
     * toast.
     */
    private Context mContext;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_map_view);
        // Must follow setContentView, because the binding looks up every view by id in the
        // window's decor view and fails on any view that is missing.
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvDone.setTypeface(Functions.getFontStyleCalibri(mContext));

        flMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The point is set only when the finger lifts, so a drag picks the place where it
                // ends. The size check stops the divisions below from giving infinite or NaN
                // fractions before the view has been laid out.
                if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                    // The fraction is clamped to 0..1 because a finger released outside the view
                    // can report a y beyond its bounds. Example: height 400 and y 100 give 0.25,
                    // and 90 - 180 * 0.25 = 45; the top edge gives 90 and the bottom edge gives
                    // -90.
                    double latitude = 90 - 180 * Math.min(Math.max(event.getY() / v.getHeight(), 0f), 1f);
                    // Example: width 360 and x 270 give 0.75, and 360 * 0.75 - 180 = 90; the left
                    // edge gives -180 and the right edge gives 180.
                    double longitude = 360 * Math.min(Math.max(event.getX() / v.getWidth(), 0f), 1f) - 180;
                    // Locale.US keeps the decimal separator a period, so Double.parseDouble in
                    // readPoint can read the text back; a comma locale would make every tapped
                    // point invalid. Setting the text also fires the watcher, which moves the
                    // marker.
                    etLatitude.setText(String.format(Locale.US, "%.4f", latitude));
                    etLongitude.setText(String.format(Locale.US, "%.4f", longitude));
                }
                // Returning true consumes every event, including ACTION_DOWN; without that the
                // view would never receive the ACTION_UP that sets the point.
                return true;
            }
        });
        // One watcher serves both fields, because the marker needs both values whichever field
        // changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showMarker();
            }
        };
        etLatitude.addTextChangedListener(watcher);
        etLongitude.addTextChangedListener(watcher);
    }

    /**
     * Returns {latitude, longitude}, or null unless both fields hold numbers within range.
     */
    private double[] readPoint() {
        try {
            // Leading and trailing spaces are allowed. Empty or non-numeric text throws
            // NumberFormatException, which is caught so the method returns null. "NaN" parses but
            // fails every comparison below, so it also gives null.
            double latitude = Double.parseDouble(etLatitude.getText().toString().trim());
            double longitude = Double.parseDouble(etLongitude.getText().toString().trim());
            // The bounds are inclusive, so the poles and ±180 are accepted.
            if (latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180) {
                return new double[]{latitude, longitude};
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /**
     * Hides the marker while the fields do not form a valid point, or while flMap has no width
     * yet; otherwise it centres the marker on the point.
     */
    private void showMarker() {
        double[] point = readPoint();
        if (point == null || flMap.getWidth() == 0) {
            viewMarker.setVisibility(View.INVISIBLE);
            return;
        }
        // Inverts the tap mapping, measured from the marker's laid-out position. Example:
        // longitude 0 on a 360 px wide map gives 180 px, minus half the marker's width so that the
        // marker's centre, not its corner, lands on the point.
        viewMarker.setTranslationX((float) ((point[1] + 180) / 360 * flMap.getWidth()) - viewMarker.getWidth() / 2f);
        // Example: latitude 45 on a 400 px high map gives (90 - 45) / 180 * 400 = 100 px from the
        // top, minus half the marker's height.
        viewMarker.setTranslationY((float) ((90 - point[0]) / 180 * flMap.getHeight()) - viewMarker.getHeight() / 2f);
        viewMarker.setVisibility(View.VISIBLE);
    }

    /**
     * Done and Back share this handler. Back leaves at once; anything else is treated as Done.
     */
    @OnClick({R.id.tvDone, R.id.tvBack})
    public void click(View view) {
        if (view.getId() == R.id.tvBack) {
            onBackPressed();
            return;
        }
        double[] point = readPoint();
        if (point == null) {
            // Done with empty, unparsable or out-of-range fields stays on the screen and returns
            // nothing.
            Toast.makeText(mContext, "please enter a valid latitude and longitude", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The extras are String.valueOf of the parsed doubles (45 becomes "45.0"), not the
        // four-decimal text shown in the fields.
        data.putExtra("swipe_latitude", String.valueOf(point[0]));
        data.putExtra("swipe_longitude", String.valueOf(point[1]));
        // The result is set before finish so that it reaches the caller.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Overriding back means that leaving this way always reports RESULT_CANCELED with no data,
        // whatever the fields hold.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
