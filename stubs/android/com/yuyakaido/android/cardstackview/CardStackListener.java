/* Stand-in for com.yuyakaido.android.cardstackview.CardStackListener (CardStackView 2.x, not served here).
   Order of calls: while a finger drags the top card, onCardDragging. On release past the swipe
   threshold in an allowed direction (or on CardStackView.swipe()): onCardDisappeared(top card) at
   once, then, posted to the main looper after the card has left, onCardSwiped and onCardAppeared(new
   top card) if one is left. A release short of the threshold: onCardCanceled (posted). rewind():
   onCardDisappeared(current top card, if any) at once, then onCardRewound and onCardAppeared (posted).
   onCardAppeared also comes (posted) when a layout first shows a top card, e.g. after
   notifyDataSetChanged, which starts the stack again at position 0. */
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
