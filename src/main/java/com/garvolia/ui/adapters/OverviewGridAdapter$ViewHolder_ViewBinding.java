/*
 * Binds each overview cell's icon and description views into its holder and clears them on unbind.
 * A missing view, or one of the wrong type, makes the constructor throw, naming the field it was
 * meant for.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class OverviewGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OverviewGridAdapter.ViewHolder target;

    public OverviewGridAdapter$ViewHolder_ViewBinding(OverviewGridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.overviewIcon = Utils.findRequiredViewAsType(source, R.id.overview_icon, "field 'overviewIcon'", ImageView.class);
        target.overviewDescription = Utils.findRequiredViewAsType(source, R.id.overview_description, "field 'overviewDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        OverviewGridAdapter.ViewHolder target = this.target;
        // Because target is cleared up front, the second unbind of the same binding throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overviewIcon = null;
        target.overviewDescription = null;
    }
}
