/*
 * Lays the chart out and draws it in onDraw from the axis, legend and data set settings alone.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for the chart library's (MPAndroidChart) line chart: a View that draws each data set as
 * a line in its colour over the x labels, within the left axis's range, with the left axis labels
 * and grid; the right axis is not drawn. It takes no touches, so the touch, drag and zoom switches
 * change nothing.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "";
    private String noDataText = "";
    private boolean drawGridBackground = true;
    private float phase = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Reveals the entries from left to right over durationMillis. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    /** Written at the bottom right. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Written in the middle while there is no data. */
    public void setNoDataTextDescription(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setTouchEnabled(boolean touchEnabled) {
    }

    public void setDragEnabled(boolean dragEnabled) {
    }

    public void setScaleEnabled(boolean scaleEnabled) {
    }

    public void setPinchZoom(boolean pinchZoom) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Settings made here change nothing, while MPAndroidChart draws a right axis unless it is
     * disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // Only the text given to setNoDataTextDescription is shown, blank until set;
        // MPAndroidChart also writes its own no-data message.
        if (data == null || data.getDataSets().isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // The range is always the left axis's set values, 0 to 100 until set, whereas
        // MPAndroidChart takes it from the data unless a minimum or maximum was set.
        float yMin = axisLeft.getAxisMinValue();
        float yMax = axisLeft.getAxisMaxValue();
        int labels = axisLeft.getLabelCount();
        paint.setTextSize(axisLeft.getTextSize() * density);
        float textHeight = paint.getTextSize();
        float left = 8 * density;
        if (axisLeft.isEnabled()) {
            left += paint.measureText(label(yMax)) + axisLeft.getXOffset() * density;
        }
        float top = textHeight * (legend.isEnabled() ? 2.5f : 1f);
        float bottom = getHeight() - textHeight * 2.5f - xAxis.getYOffset() * density;
        RectF area = new RectF(left, top, getWidth() - 12 * density, bottom);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(area, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < labels; i++) {
            float value = yMin + (yMax - yMin) * i / (labels - 1);
            float y = area.bottom - area.height() * i / (labels - 1);
            paint.setColor(axisLeft.getGridColor());
            canvas.drawLine(area.left, y, area.right, y, paint);
            if (axisLeft.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label(value), area.left - axisLeft.getXOffset() * density, y + textHeight / 3, paint);
            }
        }
        List<String> xVals = data.getXVals();
        int xMax = Math.max(1, xVals.size() - 1);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xVals.size(); i++) {
            float x = area.left + area.width() * i / xMax;
            paint.setColor(xAxis.getGridColor());
            canvas.drawLine(x, area.top, x, area.bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(xVals.get(i), x, area.bottom + xAxis.getYOffset() * density + textHeight, paint);
        }
        if (xAxis.isDrawAxisLine()) {
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        }
        float legendX = area.left;
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            set.draw(canvas, area, xMax, yMin, yMax, phase, density);
            if (legend.isEnabled()) {
                paint.setColor(set.getColor());
                // The legend is plain coloured labels above the chart; MPAndroidChart by default
                // puts it below, with a colour mark per set.
                canvas.drawText(set.getLabel(), legendX, textHeight * 1.5f, paint);
                legendX += paint.measureText(set.getLabel()) + textHeight;
            }
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, area.right, getHeight() - textHeight / 2, paint);
    }

    private static String label(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
