package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Stand-in for the chart library's (MPAndroidChart) line data set type, as LineChart draws it.
 */
public interface ILineDataSet {
    String getLabel();

    int getColor();

    /**
     * Draws the set's first (phase x size) entries in area, x index 0 to xMax across it and the
     * values from yMin to yMax up it; values outside the range are drawn at its edge.
     */
    void draw(Canvas canvas, RectF area, int xMax, float yMin, float yMax, float phase, float density);
}
