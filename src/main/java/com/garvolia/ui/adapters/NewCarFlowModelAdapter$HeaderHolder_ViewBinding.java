/*
 * Fills a plain header holder's title and action fields from its row view and clears them again on
 * unbind. No click listener is attached, unlike the action-header binding that uses the same IDs.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class NewCarFlowModelAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private NewCarFlowModelAdapter.HeaderHolder target;

    public NewCarFlowModelAdapter$HeaderHolder_ViewBinding(NewCarFlowModelAdapter.HeaderHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewCarFlowModelAdapter.HeaderHolder target = this.target;
        // Clearing target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.action = null;
    }
}
