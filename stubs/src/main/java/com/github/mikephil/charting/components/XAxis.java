package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's (MPAndroidChart) x axis: LineChart writes the x labels below the
 * chart, with a grid line through each label and, if asked, the axis line.
 */
public class XAxis {
    public enum XAxisPosition {
        BOTTOM
    }

    private boolean drawAxisLine = true;
    private int gridColor = 0xFFCCCCCC;
    private float yOffset = 5f;

    public void setPosition(XAxisPosition position) {
        // BOTTOM is the one position there is.
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    /** The gap between the chart and its labels, in dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getYOffset() {
        return yOffset;
    }
}
