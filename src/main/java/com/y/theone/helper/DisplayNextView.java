package com.y.theone.helper;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Listens to the first half of a flip; when it ends, SwapViews swaps the two images and turns the
 * incoming one back in.
 */
public final class DisplayNextView implements Animation.AnimationListener {
    private boolean mCurrentView;
    ImageView image1;
    ImageView image2;

    public DisplayNextView(boolean currentView, ImageView image1, ImageView image2) {
        mCurrentView = currentView;
        this.image1 = image1;
        this.image2 = image2;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        image1.post(new SwapViews(mCurrentView, image1, image2));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
