/* Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart 3.x, not served here): a
   plain view that keeps the LineData it is given and draws each data set as a polyline (straight
   segments whatever the mode), filled down to its fill line when asked, with circles when asked, and
   the labels of the enabled axes inside the plot. Touch, drag, zoom and highlight settings are kept
   but not acted on; animateXY draws at once. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Places points in the area left inside the viewport offsets (15 dp each by default) using the x
 * axis range and the left axis range only; the right axis gets a range but is never drawn or used.
 * setData and notifyDataSetChanged give x the data's exact extent and y 10 % of the span extra on
 * each side, so y from 2 to 12 becomes 1 to 13, and a zero span puts points in the middle. Grid
 * lines, axis lines, grid background, description and legend are never drawn, x labels always sit
 * at the bottom, and a fill without a formatter reaches down to the left axis minimum.
 */
public class LineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("0.#");
    private final float density;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom, drawGridBackground;
    private float maxHighlightDistance;
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        offsetLeft = offsetTop = offsetRight = offsetBottom = 15 * density;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp * density;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Takes the axes' ranges from the data again (after LineData.notifyDataChanged). */
    public void notifyDataSetChanged() {
        if (data != null) {
            xAxis.calculate(data.getXMin(), data.getXMax(), 0f);
            axisLeft.calculate(data.getYMin(), data.getYMax(), 0.1f);
            axisRight.calculate(data.getYMin(), data.getYMax(), 0.1f);
        }
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    private float px(float x) {
        float span = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return offsetLeft + (getWidth() - offsetLeft - offsetRight) * (span == 0 ? 0.5f : (x - xAxis.getAxisMinimum()) / span);
    }

    private float py(float y) {
        float span = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return getHeight() - offsetBottom - (getHeight() - offsetTop - offsetBottom) * (span == 0 ? 0.5f : (y - axisLeft.getAxisMinimum()) / span);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int k = 0; k < values.size(); k++) {
                Entry e = values.get(k);
                if (k == 0) {
                    line.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = py(set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : axisLeft.getAxisMinimum());
                Path fill = new Path(line);
                fill.lineTo(px(values.get(values.size() - 1).getX()), fillY);
                fill.lineTo(px(values.get(0).getX()), fillY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            if (set.getLineWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * density);
                canvas.drawPath(line, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
                }
                if (data.isDrawValuesEnabled()) {
                    text(data.getValueTypeface(), set.getColor(), data.getValueTextSize());
                    canvas.drawText(labelFormat.format(e.getY()), px(e.getX()), py(e.getY()) - 4 * density, paint);
                }
            }
        }
        labels(canvas, xAxis, true);
        labels(canvas, axisLeft, false);
    }

    private void text(android.graphics.Typeface typeface, int color, float sizeSp) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Writes the axis' labels evenly over its range, along the bottom (x) or the left side (y), inside the plot. */
    private void labels(Canvas canvas, AxisBase axis, boolean horizontal) {
        if (!axis.isEnabled()) {
            return;
        }
        text(axis.getTypeface(), axis.getTextColor(), 10f);
        int n = axis.getLabelCount();
        for (int k = 0; k < n; k++) {
            float v = axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) * k / (n - 1);
            if (horizontal) {
                paint.setTextAlign(k == 0 ? Paint.Align.LEFT : k == n - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(labelFormat.format(v), px(v), getHeight() - offsetBottom - 3 * density, paint);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labelFormat.format(v), offsetLeft + 3 * density, Math.max(paint.getTextSize(), Math.min(getHeight() - offsetBottom - paint.getTextSize() * 1.5f, py(v))), paint);
            }
        }
    }
}
