/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a line's entries, label and style settings as given and draws nothing. Unlike
 * MPAndroidChart, the colour lists start empty, with no default colour, and line width and circle
 * radius are stored without conversion to pixels.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> circleColors = new ArrayList<>();
    private float circleRadius = 4f;
    private boolean drawFilled;
    private int fillColor;
    private float lineWidth = 1f;
    private boolean drawCircleHole = true;
    private boolean drawHighlightIndicators = true;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public List<Integer> getColors() { return colors; }
    public void setCircleColors(List<Integer> colors) { this.circleColors = colors; }
    public List<Integer> getCircleColors() { return circleColors; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
