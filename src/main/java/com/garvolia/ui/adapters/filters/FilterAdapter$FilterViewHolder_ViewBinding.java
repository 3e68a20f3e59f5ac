/*
 * Links a FilterAdapter.FilterViewHolder to its title TextView and nested RecyclerView by resource
 * id, and clears those links on unbind. The constructor throws if either view is missing from the
 * row or has another type. unbind works once; a second call throws IllegalStateException because
 * the target reference is already null.
 */
package com.garvolia.ui.adapters.filters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class FilterAdapter$FilterViewHolder_ViewBinding implements Unbinder {
    private FilterAdapter.FilterViewHolder target;

    public FilterAdapter$FilterViewHolder_ViewBinding(FilterAdapter.FilterViewHolder target, View source) {
        this.target = target;

        target.filterGroupName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterGroupName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FilterAdapter.FilterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.filterGroupName = null;
            target.recyclerView = null;
        }
    }
}
