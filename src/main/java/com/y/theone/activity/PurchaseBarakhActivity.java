/*
 * Shows a horizontally paged list of projects. onCreate inflates the layout and binds the
 * annotated views. init then applies fonts and configures the RecyclerView with a horizontal
 * LinearLayoutManager, a PagerSnapHelper, a circle indicator decoration and a ProjectListAdapter.
 * A scroll listener logs the first visible position whenever scrolling settles.
 */
package com.y.theone.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.adapter.ProjectListAdapter;
import com.y.theone.helper.CirclePagerIndicatorDecoration;
import com.y.theone.utilities.Functions;

import java.util.Objects;

public class PurchaseBarakhActivity extends AppCompatActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.rvProjects)
    RecyclerView rvProjects;
    @BindView(R.id.tvsend)
    TextView tvsend;
    @BindView(R.id.tvTakePhoto)
    TextView tvTakePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_barakh);
        // bind must follow setContentView so the @BindView lookups find inflated views, and init
        // must follow bind because it dereferences those fields.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        textView.setTypeface(Functions.getFontStyleCalibriBold(PurchaseBarakhActivity.this));
        textView3.setTypeface(Functions.getFontStyleCalibriBold(PurchaseBarakhActivity.this));

        textView1.setTypeface(Functions.getFontStyleCalibri(PurchaseBarakhActivity.this));
        tvsend.setTypeface(Functions.getFontStyleCalibri(PurchaseBarakhActivity.this));
        tvTakePhoto.setTypeface(Functions.getFontStyleCalibri(PurchaseBarakhActivity.this));

        rvProjects.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rvProjects.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so one swipe yields one report after the snap
                // finishes rather than one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int newPosition = getCurrentItem();
                    onPageChanged(newPosition);
                }
            }
        });
        // The snap helper settles scrolling on a single item, which makes the first visible
        // position stand for the current page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvProjects);
        rvProjects.addItemDecoration(new CirclePagerIndicatorDecoration());

        // Create the adapter instance and set it to the RecyclerView
        rvProjects.setAdapter(new ProjectListAdapter(PurchaseBarakhActivity.this));

    }

    private void onPageChanged(int newPosition) {
        Log.d("checkNewPosition", "onPageChanged: " + newPosition);
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is visible, for example with an empty
     * adapter. requireNonNull throws if this is called before init sets the layout manager, and
     * the cast assumes the manager stays a LinearLayoutManager.
     */
    private int getCurrentItem() {
        return ((LinearLayoutManager)Objects.requireNonNull(rvProjects.getLayoutManager())).findFirstVisibleItemPosition();
    }
}
