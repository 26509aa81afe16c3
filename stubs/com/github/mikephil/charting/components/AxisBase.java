/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean drawLimitLinesBehindData;
    private float granularity = 1f;
    private int labelCount = 6;
    private int gridColor;
    private float axisMinimum;
    private float axisMaximum;
    private boolean customMinimum;
    private boolean customMaximum;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    /**
     * Stored as given here; the library clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setAxisMinimum(float min) { customMinimum = true; axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { customMaximum = true; axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }
    public void resetAxisMinimum() { customMinimum = false; }
    public void resetAxisMaximum() { customMaximum = false; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }

    /** Fits the range to the data when no custom bound was set. */
    void calculate(float dataMin, float dataMax) {
        // The library also adds axis spacing and widens an empty range by 1 on each side; here
        // equal bounds stay equal.
        if (!customMinimum) axisMinimum = dataMin;
        if (!customMaximum) axisMaximum = dataMax;
    }
}
