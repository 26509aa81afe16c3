/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
