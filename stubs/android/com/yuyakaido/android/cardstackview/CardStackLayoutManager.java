/* Stand-in for com.yuyakaido.android.cardstackview.CardStackLayoutManager (CardStackView 2.x, not served
   here): lays the adapter's items out as a stack (the top card in front, the next visibleCount-1 behind
   it, smaller by scaleInterval and shifted by translationInterval dp towards stackFrom), moves and
   tilts the top card while it is dragged (its left/right/top/bottom_overlay child fades in with the
   drag), swipes it away or puts it back on release, and counts the cards gone (getTopPosition).
   Moves finish at once; the listener is told as CardStackListener describes. */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final String[] OVERLAYS = {"left_overlay", "right_overlay", "top_overlay", "bottom_overlay"};

    private final Context context;
    private final CardStackListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private int topPosition;
    private int appeared = -1;
    private float dx, dy;
    private int[] overlayIds;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    /**
     * A count below 1 becomes 1 here, whereas the library's CardStackLayoutManager throws an
     * IllegalArgumentException for it.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    /**
     * This setter and the three after it accept any number, whereas the library's throw an
     * IllegalArgumentException for a negative interval, a swipe threshold outside 0 to 1 or a
     * degree outside -360 to 360.
     */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        int left = getPaddingLeft(), top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight(), height = getHeight() - top - getPaddingBottom();
        // One card on each side of the visible ones stays attached (hidden), so a swipe or a rewind
        // finds the next top card in place.
        for (int i = Math.min(count, topPosition + visibleCount + 1) - 1; i >= Math.max(0, topPosition - 1); i--) {
            View card = recycler.getViewForPosition(i);
            addView(card);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) card.getLayoutParams();
            card.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
        }
        update();
        if (topPosition < count && appeared != topPosition) {
            final int position = appeared = topPosition;
            handler.post(() -> listener.onCardAppeared(findViewByPosition(position), position));
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        restart();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        restart();
    }

    private void restart() {
        topPosition = 0;
        appeared = -1;
        dx = dy = 0;
    }

    @Override
    public boolean canScrollHorizontally() {
        return swipeableMethod.canSwipeManually() && canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return swipeableMethod.canSwipeManually() && canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int d, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(d, 0);
    }

    @Override
    public int scrollVerticallyBy(int d, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, d);
    }

    private int drag(int x, int y) {
        if (topPosition >= getItemCount()) {
            return 0;
        }
        dx -= x;
        dy -= y;
        update();
        listener.onCardDragging(direction(), ratio());
        return x + y;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dx == 0 && dy == 0)) {
            return;
        }
        Direction direction = direction();
        if (ratio() >= swipeThreshold && directions.contains(direction)) {
            swipeAway(direction);
        } else {
            dx = dy = 0;
            update();
            handler.post(listener::onCardCanceled);
        }
    }

    void swipe(Direction direction) {
        if (swipeableMethod.canSwipeAutomatically() && topPosition < getItemCount()
                && (direction.isHorizontal() ? canScrollHorizontal : canScrollVertical)) {
            swipeAway(direction);
        }
    }

    private void swipeAway(final Direction direction) {
        final int gone = topPosition;
        listener.onCardDisappeared(findViewByPosition(gone), gone);
        final int next = appeared = topPosition = gone + 1;
        dx = dy = 0;
        update();
        requestLayout();
        handler.post(() -> {
            listener.onCardSwiped(direction);
            if (next < getItemCount()) {
                listener.onCardAppeared(findViewByPosition(next), next);
            }
        });
    }

    void rewind() {
        topPosition = Math.min(topPosition, getItemCount());
        if (topPosition == 0) {
            return;
        }
        if (topPosition < getItemCount()) {
            listener.onCardDisappeared(findViewByPosition(topPosition), topPosition);
        }
        final int back = appeared = --topPosition;
        dx = dy = 0;
        update();
        requestLayout();
        handler.post(() -> {
            listener.onCardRewound();
            listener.onCardAppeared(findViewByPosition(back), back);
        });
    }

    private Direction direction() {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio() {
        float rx = getWidth() > 0 ? Math.abs(dx) / getWidth() : 0;
        float ry = getHeight() > 0 ? Math.abs(dy) / getHeight() : 0;
        return Math.min(1f, Math.max(rx, ry));
    }

    /** Places every attached card for the current top position and drag. */
    private void update() {
        float ratio = ratio();
        int dragged = dx == 0 && dy == 0 ? -1 : direction().ordinal();
        float step = translationInterval * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            int level = getPosition(card) - topPosition;
            card.setVisibility(level >= 0 && level < visibleCount ? View.VISIBLE : View.INVISIBLE);
            if (level == 0) {
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                card.setRotation(maxDegree * Math.max(-1f, Math.min(1f, getWidth() > 0 ? dx / getWidth() : 0)));
                card.setScaleX(1f);
                card.setScaleY(1f);
            } else {
                float depth = Math.max(0, level - ratio);
                float scale = 1f - (1f - scaleInterval) * depth;
                card.setRotation(0);
                card.setScaleX(scale);
                card.setScaleY(scale);
                card.setTranslationX(stackFrom == StackFrom.Left ? -step * depth : stackFrom == StackFrom.Right ? step * depth : 0);
                card.setTranslationY(stackFrom == StackFrom.Top ? -step * depth : stackFrom == StackFrom.Bottom ? step * depth : 0);
            }
            for (int k = 0; k < OVERLAYS.length; k++) {
                View overlay = overlayId(k) == 0 ? null : card.findViewById(overlayId(k));
                if (overlay != null) {
                    overlay.setAlpha(level == 0 && k == dragged ? ratio : 0f);
                }
            }
        }
    }

    private int overlayId(int k) {
        if (overlayIds == null) {
            overlayIds = new int[OVERLAYS.length];
            for (int i = 0; i < OVERLAYS.length; i++) {
                overlayIds[i] = context.getResources().getIdentifier(OVERLAYS[i], "id", context.getPackageName());
            }
        }
        return overlayIds[k];
    }
}
