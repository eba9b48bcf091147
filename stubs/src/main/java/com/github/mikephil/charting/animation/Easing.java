package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the chart library's (MPAndroidChart) easing curves, used by LineChart.animateX.
 */
public class Easing {
    public enum EasingOption implements TimeInterpolator {
        /** Starts and ends slowly: fourth power of the time on each half. */
        EaseInOutQuart;

        @Override
        public float getInterpolation(float t) {
            if (t < 0.5f) {
                return 8 * t * t * t * t;
            }
            float rest = 1 - t;
            return 1 - 8 * rest * rest * rest * rest;
        }
    }
}
