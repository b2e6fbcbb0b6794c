/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): easing curves that
 * work as Android TimeInterpolators.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** An easing curve usable wherever an Android animator takes an interpolator. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Constant speed: the output equals the input. */
    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
