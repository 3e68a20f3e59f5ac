/*
 * Finds the group name label, the selected range label and the RangeSeekBar in a seek-bar row and
 * assigns them to a SeekBarViewHolder. That holder's constructor attaches its listener to seekbar
 * right after binding. unbind nulls all three fields and throws if it is called again.
 */
package com.garvolia.ui.adapters.filters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.rangeseekbar.RangeSeekBar;

public class FilterBaseAdapter$SeekBarViewHolder_ViewBinding implements Unbinder
{
    private FilterBaseAdapter.SeekBarViewHolder target;

    public FilterBaseAdapter$SeekBarViewHolder_ViewBinding(FilterBaseAdapter.SeekBarViewHolder target, View source)
    {
        this.target = target;

        target.filterGroupName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterGroupName'", TextView.class);
        target.selectedRange = Utils.findRequiredViewAsType(source, R.id.selected_range, "field 'selectedRange'", TextView.class);
        // Fetched as a raw RangeSeekBar; the holder's Integer type argument is not checked at run
        // time.
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", RangeSeekBar.class);
    }

    @Override
    public void unbind()
    {
        FilterBaseAdapter.SeekBarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterGroupName = null;
        target.selectedRange = null;
        target.seekbar = null;
    }
}
