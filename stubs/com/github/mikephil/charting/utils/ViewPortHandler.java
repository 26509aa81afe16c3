/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.utils;

import android.view.View;

public class ViewPortHandler {
    private final View chart;

    public ViewPortHandler(View chart) { this.chart = chart; }

    public float contentRight() { return chart.getWidth(); }
    public float contentLeft() { return 0f; }
}
