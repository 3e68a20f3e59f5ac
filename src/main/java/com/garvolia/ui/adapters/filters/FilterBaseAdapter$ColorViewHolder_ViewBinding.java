/*
 * Looks up the colour swatch FrameLayout and the title TextView in a row view and stores them on a
 * ColorViewHolder. unbind sets both fields to null and can run only once, since a repeat call
 * finds the target cleared and throws.
 */
package com.garvolia.ui.adapters.filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class FilterBaseAdapter$ColorViewHolder_ViewBinding implements Unbinder
{
    private FilterBaseAdapter.ColorViewHolder target;

    public FilterBaseAdapter$ColorViewHolder_ViewBinding(FilterBaseAdapter.ColorViewHolder target, View source)
    {
        this.target = target;

        target.colorSwatch = Utils.findRequiredViewAsType(source, R.id.color_swatch, "field 'colorSwatch'", FrameLayout.class);
        target.colorTitle = Utils.findRequiredViewAsType(source, R.id.color_title, "field 'colorTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        FilterBaseAdapter.ColorViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields is what makes the check above fire on any
        // later call.
        this.target = null;

        target.colorSwatch = null;
        target.colorTitle = null;
    }
}
