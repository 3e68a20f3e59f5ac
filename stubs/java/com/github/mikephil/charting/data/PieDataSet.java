// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (v3.x): the slices, their colours and
// the space between them.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private List<Integer> colors = new ArrayList<Integer>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values == null ? new ArrayList<PieEntry>() : new ArrayList<PieEntry>(values);
    }

    public int getEntryCount() {
        return values.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : values) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<Integer>(colors);
    }

    /** The colour of the slice at this index (the colours repeat when there are fewer colours than slices). */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** Space between slices in dp, at most 20 (as the library limits it). */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
