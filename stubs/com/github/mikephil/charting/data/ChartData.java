/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> dataSets;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;

    @SafeVarargs
    public ChartData(T... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValues() { return drawValues; }
}
