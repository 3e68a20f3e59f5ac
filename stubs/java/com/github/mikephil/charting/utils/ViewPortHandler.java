// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (v3.x): the chart's drawing area.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public ViewPortHandler() {
    }
}
