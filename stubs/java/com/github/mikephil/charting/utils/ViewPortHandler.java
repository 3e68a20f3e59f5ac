// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (v3.x): the chart's drawing area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public ViewPortHandler() {
    }

    public void setChartDimens(float width, float height) {
        contentRect.set(0f, 0f, width, height);
    }

    public RectF getContentRect() {
        return new RectF(contentRect);
    }
}
