package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Single wheel of the single-item picker dialog (single_item_picker layout), for example the
 * income frequency: OtherIncomeFrequencyPicker fills it with labels through the NumberPicker API
 * and reads the chosen index back with getValue.
 */
public class SingleItemPickerItem extends NumberPicker {

    public SingleItemPickerItem(Context context) {
        super(context);
    }

    public SingleItemPickerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleItemPickerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
