/*
 * Binds an ImageButtonViewHolder's image and label fields to the filter_image ImageView and
 * filter_value TextView of its row, and unbind sets both fields to null. A second unbind throws
 * because the stored target is already null.
 */
package com.garvolia.ui.adapters.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class FilterBaseAdapter$ImageButtonViewHolder_ViewBinding implements Unbinder
{
    private FilterBaseAdapter.ImageButtonViewHolder target;

    public FilterBaseAdapter$ImageButtonViewHolder_ViewBinding(FilterBaseAdapter.ImageButtonViewHolder target, View source)
    {
        this.target = target;

        // Each lookup needs a view with this id and type; the description string names the field
        // in the error raised when the view is absent.
        target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
        target.valueText = Utils.findRequiredViewAsType(source, R.id.filter_value, "field 'valueText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        FilterBaseAdapter.ImageButtonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterImage = null;
        target.valueText = null;
    }
}
