/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor;
    private boolean dashed;

    public LimitLine(float limit, String label) { this.limit = limit; this.label = label; }

    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setLineColor(int color) { lineColor = color; }
    public int getLineColor() { return lineColor; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { dashed = true; }
    public boolean isDashedLineEnabled() { return dashed; }
}
