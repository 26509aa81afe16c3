/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }

    /** Called by the chart with the x range of its data. */
    public void fit(float min, float max) { calculate(min, max); }
}
