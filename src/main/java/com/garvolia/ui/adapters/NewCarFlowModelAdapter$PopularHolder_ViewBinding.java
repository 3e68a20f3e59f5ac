/*
 * Binds the nested RecyclerView of the popular-models row into its holder and clears it on unbind.
 * The lookup throws if the row layout has no recycler_view.
 */
package com.garvolia.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class NewCarFlowModelAdapter$PopularHolder_ViewBinding implements Unbinder {
    private NewCarFlowModelAdapter.PopularHolder target;

    public NewCarFlowModelAdapter$PopularHolder_ViewBinding(NewCarFlowModelAdapter.PopularHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewCarFlowModelAdapter.PopularHolder target = this.target;
        // Prevents a double unbind: the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
