/* Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager (not served here): lays items out left to
   right in lines, starting a new line when the next item does not fit the width or the line already
   holds maxItemsPerLine items; scrolls vertically when the lines are taller than the view. */
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int maxItemsPerLine = Integer.MAX_VALUE;
    private int scroll, contentHeight;

    public FlowLayoutManager maxItemsPerLine(int max) {
        maxItemsPerLine = Math.max(1, max);
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Lines always start at the left padding; the library's manager can also right-align them
        // through setAlignment, which this stub does not offer.
        int left = getPaddingLeft();
        int right = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0, inLine = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
            int w = getDecoratedMeasuredWidth(item) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(item) + lp.topMargin + lp.bottomMargin;
            if (inLine > 0 && (inLine >= maxItemsPerLine || x + w > right)) {
                x = left;
                y += lineHeight;
                lineHeight = inLine = 0;
            }
            layoutDecoratedWithMargins(item, x, y - scroll, x + w, y + h - scroll);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            inLine++;
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        if (scroll > max) {
            offsetChildrenVertical(scroll - max);
            scroll = max;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int moved = Math.max(-scroll, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scroll));
        scroll += moved;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
