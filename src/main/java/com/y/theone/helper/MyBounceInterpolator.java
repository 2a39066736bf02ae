/*
 * Computes 1 − e^(−t/amplitude)·cos(frequency·t). It starts at 0, overshoots 1 and then settles
 * towards 1, with larger amplitude slowing the decay.
 */
package com.y.theone.helper;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
