/*
 * Connects SelectModelActivity's annotated fields and click handler to views found in its layout.
 * The base class binding runs first, then this class looks up the list, refresh layout, disclosure
 * button and footer, and wires the button to onFinanceDisclosureBtnClicked. unbind reverses this,
 * and a second call is rejected.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class SelectModelActivity_ViewBinding extends AGBaseActivity_ViewBinding {
    private SelectModelActivity target6;
    private View financingDisclosuresView;

    /**
     * Required lookups fail at bind time if a view is absent, rather than leaving a null field.
     */
    public SelectModelActivity_ViewBinding(final SelectModelActivity target6, View source) {
        super(target6, source);
        this.target6 = target6;
        target6.recyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target6.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.financing_disclosures_select_model, "field 'financingDisclosures' and method 'onFinanceDisclosureBtnClicked'");
        target6.financingDisclosures = Utils.castView(view1, R.id.financing_disclosures_select_model, "field 'financingDisclosures'", Button.class);
        // Kept so unbind can remove the click listener from the same view.
        financingDisclosuresView = view1;
        // The debouncing listener ignores rapid repeat taps, so the dialog opens once per burst of
        // clicks.
        financingDisclosuresView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target6.onFinanceDisclosureBtnClicked(view);
            }
        });
        target6.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
        source.getContext();
        // The toolbar title gets a fixed literal here rather than a lookup of the string resource.
        target6.selectModelString = "Select Model";
    }

    @Override
    public void unbind() {
        SelectModelActivity target6 = this.target6;
        // target6 being null marks bindings as already cleared, so a second unbind throws.
        if (target6 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target6 = null;
            target6.recyclerView = null;
            target6.swipeRefreshLayout = null;
            target6.financingDisclosures = null;
            target6.footer = null;
            // Removes the listener so the view no longer points back at the activity.
            this.financingDisclosuresView.setOnClickListener(null);
            this.financingDisclosuresView = null;
            super.unbind();
        }
    }
}
