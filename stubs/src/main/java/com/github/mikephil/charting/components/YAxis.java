package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's (MPAndroidChart) y axis: the value range LineChart draws in
 * (0 to 100 until set), and the labels with grid lines it writes on the left. There are no limit
 * lines here.
 */
public class YAxis {
    private boolean enabled = true;
    private int labelCount = 6;
    private float axisMinValue = 0f;
    private float axisMaxValue = 100f;
    private int gridColor = 0xFFCCCCCC;
    private float textSize = 10f;
    private float xOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Labels evenly spread from the minimum to the maximum, both included. */
    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = Math.max(2, labelCount);
    }

    public void removeAllLimitLines() {
    }

    public void setAxisMinValue(float axisMinValue) {
        this.axisMinValue = axisMinValue;
    }

    public void setAxisMaxValue(float axisMaxValue) {
        this.axisMaxValue = axisMaxValue;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    /** The label size in dp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** The gap between the labels and the chart, in dp. */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getXOffset() {
        return xOffset;
    }
}
