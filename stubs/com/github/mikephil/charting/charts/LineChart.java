/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler(this);
    private LineData data;
    private String noDataText = "";
    private int noDataTextColor;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float dragOffsetX;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float scaleMinX = 1f;
    private float scaleMinY = 1f;
    private float viewX;
    private Object marker;
    private OnChartGestureListener gestureListener;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public void setData(LineData data) {
        this.data = data;
        float max = 0f;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) max = Math.max(max, e.getX());
            }
        }
        xAxis.fit(0f, max);
        invalidate();
    }
    public LineData getData() { return data; }
    public void clear() { data = null; invalidate(); }
    public boolean isEmpty() { return data == null; }

    public void setNoDataText(String text) { noDataText = text; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = enabled; scaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setDragDecelerationEnabled(boolean enabled) { dragDecelerationEnabled = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setDragOffsetX(float offset) { dragOffsetX = offset; }
    public void setScaleMinima(float scaleX, float scaleY) { scaleMinX = scaleX; scaleMinY = scaleY; }
    public void fitScreen() { viewX = 0f; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }
    public float getVisibleXRangeMaximum() { return visibleXRangeMaximum; }
    public void setMarker(Object marker) { this.marker = marker; }
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) { viewX = xValue; }
    public float getLowestVisibleX() { return viewX; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }

    /** The entry of the first data set whose x is closest to the x index under the touch point. */
    public Entry getEntryByTouchPoint(float x, float y) {
        if (data == null || data.getDataSetCount() == 0) return null;
        List<Entry> entries = data.getDataSets().get(0).getEntries();
        if (entries.isEmpty()) return null;
        float width = viewPortHandler.contentRight();
        float range = Math.min(visibleXRangeMaximum, xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        float target = width <= 0f ? viewX : viewX + x / width * range;
        Entry best = entries.get(0);
        for (Entry e : entries) {
            if (Math.abs(e.getX() - target) < Math.abs(best.getX() - target)) best = e;
        }
        return best;
    }
}
