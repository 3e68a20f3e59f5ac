/*
 * Binds a header row's title and action views into the holder and routes taps on the action area
 * to onActionPressed. unbind clears both fields and detaches the listener, and throws if it is
 * called again on the same binding.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class NewCarFlowModelAdapter$HeaderActionHolder_ViewBinding implements Unbinder {
    private NewCarFlowModelAdapter.HeaderActionHolder target;
    /**
     * Holds the action view so its listener can be removed in unbind, because the holder's own
     * field is nulled there.
     */
    private View actionView;

    public NewCarFlowModelAdapter$HeaderActionHolder_ViewBinding(final NewCarFlowModelAdapter.HeaderActionHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // A single lookup serves both the LinearLayout field and the click listener. A missing
        // view throws, and the message names both users of the view.
        View action = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onActionPressed'");
        target.action = Utils.castView(action, R.id.action, "field 'action'", LinearLayout.class);
        actionView = action;
        action.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View paramView) {
                target.onActionPressed();
            }
        });
    }

    @Override
    public void unbind() {
        NewCarFlowModelAdapter.HeaderActionHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.action = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
