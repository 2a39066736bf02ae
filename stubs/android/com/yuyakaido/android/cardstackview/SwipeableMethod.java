/* Stand-in for com.yuyakaido.android.cardstackview.SwipeableMethod (CardStackView 2.x, not served here):
   whether cards leave by a drag (manual), by CardStackView.swipe() (automatic), both or neither. */
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeAutomatically() {
        return this == AutomaticAndManual || this == Automatic;
    }

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
