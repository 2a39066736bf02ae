package com.y.theone.interfaces;

/**
 * It is listener for the like.
 */

public interface LikeClickListener {

    /**
     * Takes no arguments, so the implementer must already hold the liked item's state.
     */
    void onLikeClick();

}
