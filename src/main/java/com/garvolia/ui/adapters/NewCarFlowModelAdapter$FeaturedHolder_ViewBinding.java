/*
 * Binds a featured-model card's views into the holder's fields and sends taps on its trim button
 * to the holder's onViewTrimPressed. The constructor fills the fields from the card's root view.
 * unbind undoes each assignment and detaches the listener, and may run only once per instance.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class NewCarFlowModelAdapter$FeaturedHolder_ViewBinding implements Unbinder {
    private NewCarFlowModelAdapter.FeaturedHolder target;
    /**
     * Kept only so that unbind can still reach the trim button and remove its click listener after
     * the holder's field is cleared.
     */
    private View trimView;

    public NewCarFlowModelAdapter$FeaturedHolder_ViewBinding(final NewCarFlowModelAdapter.FeaturedHolder target, View source) {
        this.target = target;

        target.modelImage = Utils.findRequiredViewAsType(source, R.id.model_image, "field 'modelImage'", ImageView.class);
        target.modelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'modelName'", TextView.class);
        target.msrp = Utils.findRequiredViewAsType(source, R.id.msrp, "field 'msrp'", TextView.class);
        target.finePrint = Utils.findRequiredViewAsType(source, R.id.fine_print, "field 'finePrint'", TextView.class);
        // The view is looked up once and reused for both the Button field and the listener. If the
        // view is missing, the lookup throws with the field and method named in its message.
        View viewTrim = Utils.findRequiredView(source, R.id.view_trim, "field 'viewTrims' and method 'onViewTrimPressed'");
        target.viewTrims = Utils.castView(viewTrim, R.id.view_trim, "field 'viewTrims'", Button.class);
        trimView = viewTrim;
        // The debouncing listener suppresses rapid repeated taps, so onViewTrimPressed is not
        // triggered twice by one quick double tap.
        viewTrim.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View paramView) {
                target.onViewTrimPressed();
            }
        });
    }

    @Override
    public void unbind() {
        NewCarFlowModelAdapter.FeaturedHolder target = this.target;
        // Because target is cleared first, a second unbind call throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modelImage = null;
        target.modelName = null;
        target.msrp = null;
        target.finePrint = null;
        target.viewTrims = null;
        this.trimView.setOnClickListener(null);
        this.trimView = null;
    }
}
