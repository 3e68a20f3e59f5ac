// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (v3.x): one value of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    public Entry(float x, float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
