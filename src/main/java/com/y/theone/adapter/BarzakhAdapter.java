package com.y.theone.adapter;

import android.content.Context;

import com.y.theone.models.User;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.util.ArrayList;

/**
 * Card stack of the Barzakh tab: CardStackAdapter in "barzakh" mode, which offers each user a
 * second shot. The stack and its layout manager are kept in statics, where the second-shot reply
 * unlocks the sideways swipe and swipes the card away.
 */
public class BarzakhAdapter extends CardStackAdapter {

    public static CardStackLayoutManager cardStackLayoutManager;
    public static CardStackView cvMainScreen;

    public BarzakhAdapter(Context mContext, ArrayList<User> userArrayList, CardStackView cardStackView, CardStackLayoutManager layoutManager) {
        super(mContext, "barzakh", userArrayList, null);
        cvMainScreen = cardStackView;
        cardStackLayoutManager = layoutManager;
    }
}
