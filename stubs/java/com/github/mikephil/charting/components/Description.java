// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (v3.x): whether the chart's
// description is shown.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public Description() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
