/*
 * Fills the valueText field of a ButtonViewHolder with the filter_value TextView found in the row
 * view. unbind later sets that field back to null so the holder no longer holds the view.
 */
package com.garvolia.ui.adapters.filters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class FilterBaseAdapter$ButtonViewHolder_ViewBinding implements Unbinder
{
    private FilterBaseAdapter.ButtonViewHolder target;

    public FilterBaseAdapter$ButtonViewHolder_ViewBinding(FilterBaseAdapter.ButtonViewHolder target, View source)
    {
        this.target = target;

        target.valueText = Utils.findRequiredViewAsType(source, R.id.filter_value, "field 'valueText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        FilterBaseAdapter.ButtonViewHolder target = this.target;
        // A second unbind sees the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueText = null;
    }
}
