/* Stand-in for com.yuyakaido.android.cardstackview.CardStackView (CardStackView 2.x, not served here):
   a RecyclerView that shows its adapter's items as a stack of cards through a CardStackLayoutManager.
   A drag moves the top card (RecyclerView's own touch handling scrolls the layout manager); the
   release decides between swipe and cancel by distance, so flings are not used. */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    /** Swipes the top card away to the right, as the user's swipe would. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe(Direction.Right);
        }
    }

    /** Brings the last swiped card back on top. */
    public void rewind() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind();
        }
    }
}
