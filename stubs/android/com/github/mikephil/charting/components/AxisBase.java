/* Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart 3.x, not served here): an
   axis of a chart, its labels, its line and grid lines, and its range (set by the chart from the data). */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    int labelCount = 6;
    boolean forceLabels;
    boolean drawGridLines = true;
    int axisLineColor = Color.GRAY;
    float axisMinimum, axisMaximum = 1f;

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Sets the range from the data's extent, with 10 % room above and below as a chart leaves it. */
    public void calculate(float dataMin, float dataMax, float space) {
        float span = dataMax - dataMin == 0 ? 1f : dataMax - dataMin;
        axisMinimum = dataMin - span * space;
        axisMaximum = dataMax + span * space;
    }
}
