package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Number wheel of the month, day and year pickers. The birth date and month/year dialogs inflate
 * it from their layouts and drive it through the NumberPicker API: range, value, displayed labels,
 * focus blocking and the value-change listener.
 */
public class DateNumberPicker extends NumberPicker {

    public DateNumberPicker(Context context) {
        super(context);
    }

    public DateNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
