// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (v3.x): the chart's description
// text and whether it is shown.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";
    private boolean enabled = true;

    public Description() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
