package com.github.mikephil.charting.data;

/**
 * Stand-in for the chart library's (MPAndroidChart) data point: a value at the index of an x label.
 */
public class Entry {
    private final float value;
    private final int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getValue() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
