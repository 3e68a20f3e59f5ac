/*
 * Binds the name, image and price views of a plain model row into its holder and clears them on
 * unbind. Each lookup throws if the view is missing or has a different type from the field.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class NewCarFlowModelAdapter$RowHolder_ViewBinding implements Unbinder {
    private NewCarFlowModelAdapter.RowHolder target;

    public NewCarFlowModelAdapter$RowHolder_ViewBinding(NewCarFlowModelAdapter.RowHolder target, View source) {
        this.target = target;

        // Each required lookup also checks the view's class, so a layout that changes a view's
        // type fails here rather than at bind time.
        target.modelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'modelName'", TextView.class);
        target.modelImage = Utils.findRequiredViewAsType(source, R.id.model_image, "field 'modelImage'", ImageView.class);
        target.msrp = Utils.findRequiredViewAsType(source, R.id.msrp, "field 'msrp'", TextView.class);
    }

    @Override
    public void unbind() {
        NewCarFlowModelAdapter.RowHolder target = this.target;
        // After this check, the binding can no longer touch the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modelName = null;
        target.modelImage = null;
        target.msrp = null;
    }
}
