/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls; it holds the data it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
