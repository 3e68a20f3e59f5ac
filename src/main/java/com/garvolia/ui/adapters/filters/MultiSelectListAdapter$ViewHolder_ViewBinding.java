/*
 * Connects one multi-select list row to its ViewHolder and later disconnects it. The constructor
 * finds each required view by id inside the row view and stores it in the matching holder field.
 * unbind sets those same five fields to null and drops the holder reference, so each binding can
 * be unbound once.
 */
package com.garvolia.ui.adapters.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class MultiSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MultiSelectListAdapter.ViewHolder holder;

    public MultiSelectListAdapter$ViewHolder_ViewBinding(MultiSelectListAdapter.ViewHolder target, View source) {
        this.holder = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.sublabel = Utils.findRequiredViewAsType(source, R.id.sublabel, "field 'sublabel'", TextView.class);
        target.addendum = Utils.findRequiredViewAsType(source, R.id.addendum, "field 'addendum'", TextView.class);
        target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'selectedIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MultiSelectListAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind finds the holder reference already null and throws instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.container = null;
        holder.label = null;
        holder.sublabel = null;
        holder.addendum = null;
        holder.selectedIcon = null;
    }
}
