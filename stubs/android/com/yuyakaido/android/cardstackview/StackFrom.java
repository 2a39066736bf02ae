/* Stand-in for com.yuyakaido.android.cardstackview.StackFrom (CardStackView 2.x, not served here):
   the side the cards behind the top one peek out from. */
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom, Left, Right
}
