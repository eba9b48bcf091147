package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's (MPAndroidChart) legend: when enabled, LineChart writes each
 * data set's label in its colour above the chart.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
