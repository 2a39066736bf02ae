package com.y.theone.interfaces;

/**
 * It is listener for the gif.
 */

public interface GifClickListener {

    /**
     * Fires when a GIF is picked, and both values arrive as plain strings.
     */
    void onGifClick(String tel, String value);
}
