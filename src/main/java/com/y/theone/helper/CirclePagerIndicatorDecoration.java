/*
 * Reserves a strip below every item and draws a centred row of dots over it, one dot per adapter
 * item, with the first visible position marked. getItemOffsets adds the 16 dp bottom inset, and
 * onDrawOver then paints inside that strip after the items have been drawn.
 */
package com.y.theone.helper;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per page under a horizontal, page-snapping list; the dot of the first visible page
 * is filled dark, the others light.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixels per dp of the system display, read once when the class loads.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private static final int COLOR_ACTIVE = 0xFF252B69;
    private static final int COLOR_INACTIVE = 0x55252B69;

    private final int mIndicatorHeight = (int) (DP * 16);
    private final float mItemLength = DP * 8;
    private final float mItemPadding = DP * 6;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) return;
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount == 0) return;

        // Example with 3 items: 3 × 8 dp + 2 × 6 dp = 36 dp, so the row starts 18 dp to the left
        // of the centre.
        float totalLength = mItemLength * itemCount + mItemPadding * (itemCount - 1);
        float startX = (parent.getWidth() - totalLength) / 2f;
        float y = parent.getHeight() - mIndicatorHeight / 2f;
        // Stays NO_POSITION for any other layout manager, so no dot is drawn as active.
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        for (int i = 0; i < itemCount; i++) {
            mPaint.setColor(i == active ? COLOR_ACTIVE : COLOR_INACTIVE);
            // Each dot's centre is startX plus i steps of 14 dp plus half a dot, and y is the
            // middle of the reserved strip.
            c.drawCircle(startX + i * (mItemLength + mItemPadding) + mItemLength / 2f, y, mItemLength / 2f, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mIndicatorHeight;
    }
}
