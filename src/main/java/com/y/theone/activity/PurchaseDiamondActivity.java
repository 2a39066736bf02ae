/*
 * Shows three price options and highlights the tapped one, starting with the middle one; the back
 * control closes the screen.
 */
package com.y.theone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.utilities.Functions;

/**
 * Lists the Diamond membership offers. A tap marks an offer; the app sells nothing.
 */
public class PurchaseDiamondActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.clFirstPrice)
    ConstraintLayout clFirstPrice;
    @BindView(R.id.clCenterPrice)
    ConstraintLayout clCenterPrice;
    @BindView(R.id.clLastPrice)
    ConstraintLayout clLastPrice;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_purchase_diamond);
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        // The selection lives only in the view backgrounds, so recreating the activity resets it
        // to the center option.
        select(clCenterPrice);
    }

    @OnClick({R.id.clFirstPrice, R.id.clCenterPrice, R.id.clLastPrice, R.id.tvBack})
    public void click(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
        } else {
            select(view);
        }
    }

    /**
     * Gives the chosen layout the shape background and the other two blue_border. Tapping the
     * option that is already selected leaves the display unchanged.
     */
    private void select(View selected) {
        for (View price : new View[]{clFirstPrice, clCenterPrice, clLastPrice}) {
            price.setBackgroundResource(price == selected ? R.drawable.shape : R.drawable.blue_border);
        }
    }
}
