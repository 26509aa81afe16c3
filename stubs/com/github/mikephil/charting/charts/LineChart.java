/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws it plainly: each data set's line and the left axis' limit lines, scaled to the axes' ranges; a drag moves its view along x and a pinch zooms x, each reported to its gesture listener. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
    /**
     * The library starts a chart with a default no-data message; this stub starts with an empty
     * one and never draws it.
     */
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
    private float zoom = 1f;
    private float lastX;
    private float startSpan;
    private float startZoom;
    private Object marker;
    private OnChartGestureListener gestureListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
        // The x axis is fitted from 0, not from the smallest entry x as in the library, and with
        // no entries both bounds end at 0.
        xAxis.fit(0f, max);
        invalidate();
    }
    public LineData getData() { return data; }
    public void clear() { data = null; invalidate(); }
    /**
     * Only null data counts as empty here; the library also reports data with no entries as empty.
     */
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
    /**
     * Stored as given here; the library clamps the coefficient to at least 0 and below 1.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setDragOffsetX(float offset) { dragOffsetX = offset; }
    public void setScaleMinima(float scaleX, float scaleY) { scaleMinX = scaleX; scaleMinY = scaleY; }
    public void fitScreen() { viewX = 0f; zoom = 1f; invalidate(); }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }
    public float getVisibleXRangeMaximum() { return visibleXRangeMaximum; }
    public void setMarker(Object marker) { this.marker = marker; }
    /**
     * Jumps at once and ignores the y value, axis and duration; the library animates the move and
     * centres the view on the y value.
     */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) { viewX = xValue; invalidate(); }
    /**
     * Returns the raw view offset, which a drag or pinch can push below the axis minimum; the
     * library never reports less than that minimum.
     */
    public float getLowestVisibleX() { return viewX; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    /** The x zoom, 1 when the whole visible range shows. */
    @Override
    public float getScaleX() { return zoom; }

    /** The x range of the data: the axis' bounds, or the entries' own range once the axis is reset to automatic bounds. */
    private float[] dataRange() {
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        if (max > min || data == null) return new float[] { min, max };
        min = Float.MAX_VALUE;
        max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) { min = Math.min(min, e.getX()); max = Math.max(max, e.getX()); }
        }
        return new float[] { min, max };
    }

    /** The x range shown across the content width: the data's, at most the visible maximum, divided by the zoom. */
    private float visibleRange() {
        float[] range = dataRange();
        return Math.min(visibleXRangeMaximum, range[1] - range[0]) / zoom;
    }

    /** One finger drags the view along x while drag is enabled; two fingers pinch the x zoom while X scaling is enabled, never under its minimum. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = viewPortHandler.contentRight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (dragEnabled || scaleXEnabled) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = Math.abs(event.getX(0) - event.getX(1));
                startZoom = zoom;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (width <= 0f) return true;
                // Unlike the library, drag and pinch are not bounded by the data, y never scales,
                // the pinch-zoom flag is ignored, there is no fling or double-tap zoom, and the
                // listener hears only scale and translate.
                if (event.getPointerCount() > 1 && scaleXEnabled && startSpan > 0f) {
                    float span = Math.abs(event.getX(0) - event.getX(1));
                    float focus = (event.getX(0) + event.getX(1)) / 2f;
                    float atFocus = viewX + focus / width * visibleRange();
                    float before = zoom;
                    zoom = Math.max(scaleMinX, startZoom * span / startSpan);
                    viewX = atFocus - focus / width * visibleRange();
                    invalidate();
                    if (gestureListener != null) gestureListener.onChartScale(event, zoom / before, 1f);
                } else if (event.getPointerCount() == 1 && dragEnabled) {
                    float dX = event.getX() - lastX;
                    lastX = event.getX();
                    viewX -= dX / width * visibleRange();
                    invalidate();
                    if (gestureListener != null) gestureListener.onChartTranslate(event, dX, 0f);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Draws the left axis' limit lines, then each data set's entries joined across the visible x range, segment i in the set's colour i (dark grey if it holds none). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top;
        float xMin = viewX;
        float xRange = visibleRange();
        // This chart never fits the left axis to the data, unlike the library, so y is scaled only
        // by bounds the axis already holds.
        float yMin = axisLeft.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - yMin;
        if (width <= 0f || height <= 0f || yRange <= 0f) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        // Limit lines are always drawn first, so behind the data, solid and without labels,
        // whatever the draw-behind and dashed settings; the library draws them over the data by
        // default.
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = top + height - (line.getLimit() - yMin) / yRange * height;
            paint.setColor(line.getLineColor() != 0 ? line.getLineColor() : Color.GRAY);
            paint.setStrokeWidth(line.getLineWidth() * density);
            canvas.drawLine(left, y, left + width, y, paint);
        }
        if (data == null || xRange <= 0f) return;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            List<Integer> colors = set instanceof LineDataSet ? ((LineDataSet) set).getColors() : null;
            paint.setStrokeWidth((set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f) * density);
            for (int i = 0; i + 1 < entries.size(); i++) {
                Entry a = entries.get(i);
                Entry b = entries.get(i + 1);
                paint.setColor(colors == null || colors.isEmpty() ? Color.DKGRAY : colors.get(i % colors.size()));
                // Segments are not clipped to the content area, so points outside the visible x
                // range draw past it; the library keeps lines inside its content rectangle.
                canvas.drawLine(left + (a.getX() - xMin) / xRange * width, top + height - (a.getY() - yMin) / yRange * height,
                        left + (b.getX() - xMin) / xRange * width, top + height - (b.getY() - yMin) / yRange * height, paint);
            }
        }
    }

    /** The entry of the first data set whose x is closest to the x under the touch point, in the visible range. */
    public Entry getEntryByTouchPoint(float x, float y) {
        // Unlike the library, which picks the nearest highlight over all data sets and can return
        // null for a distant touch, this looks only at the first set and ignores y.
        if (data == null || data.getDataSetCount() == 0) return null;
        List<Entry> entries = data.getDataSets().get(0).getEntries();
        if (entries.isEmpty()) return null;
        float width = viewPortHandler.contentRight();
        float target = width <= 0f ? viewX : viewX + x / width * visibleRange();
        Entry best = entries.get(0);
        for (Entry e : entries) {
            if (Math.abs(e.getX() - target) < Math.abs(best.getX() - target)) best = e;
        }
        return best;
    }
}
