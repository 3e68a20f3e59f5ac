/*
 * Attaches the filter_value TextView of a row to a MultiSelectViewHolder's valueText field and
 * detaches it on unbind. unbind may be called only once before it throws.
 */
package com.garvolia.ui.adapters.filters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class FilterBaseAdapter$MultiSelectViewHolder_ViewBinding implements Unbinder
{
    private FilterBaseAdapter.MultiSelectViewHolder target;

    public FilterBaseAdapter$MultiSelectViewHolder_ViewBinding(FilterBaseAdapter.MultiSelectViewHolder target, View source)
    {
        this.target = target;

        target.valueText = Utils.findRequiredViewAsType(source, R.id.filter_value, "field 'valueText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // Read into a local so the field can be nulled before the holder's view reference is
        // cleared.
        FilterBaseAdapter.MultiSelectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueText = null;
    }
}
