/*
 * Draws each set itself, given the area and range by LineChart.
 */
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for the chart library's (MPAndroidChart) line data set: entries drawn as a line in the
 * set's colour, with a circle at each entry, optionally a faint fill below and the values above.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF5B9BD5;
    private Integer circleColor;
    private Integer fillColor;
    private int fillAlpha = 85;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawFilled;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** In dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /** The colour of a touched entry's mark; LineChart takes no touches, so it shows none. */
    public void setHighLightColor(int highLightColor) {
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    /** Out of 255. */
    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas, RectF area, int xMax, float yMin, float yMax, float phase, float density) {
        int count = (int) Math.ceil(entries.size() * phase);
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry entry = entries.get(i);
            float value = Math.max(yMin, Math.min(yMax, entry.getValue()));
            xs[i] = area.left + area.width() * entry.getXIndex() / xMax;
            ys[i] = area.bottom - area.height() * (value - yMin) / (yMax - yMin);
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], area.bottom);
            fill.lineTo(xs[0], area.bottom);
            fill.close();
            // With no fill colour set, the fill takes the line colour, where MPAndroidChart uses a
            // fixed default fill colour.
            paint.setColor(fillColor == null ? color : fillColor);
            paint.setAlpha(fillAlpha);
            canvas.drawPath(fill, paint);
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        // Circles likewise default to the line colour here, unlike MPAndroidChart's fixed default
        // circle colour.
        paint.setColor(circleColor == null ? color : circleColor);
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Circles are solid, while MPAndroidChart by default draws each with a hole in the
            // middle.
            canvas.drawCircle(xs[i], ys[i], circleRadius * density, paint);
            if (drawValues) {
                canvas.drawText(String.valueOf(entries.get(i).getValue()), xs[i], ys[i] - (circleRadius + 3) * density, paint);
            }
        }
    }
}
