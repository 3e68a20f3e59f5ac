/*
 * Wires one credit-application history row's views into the adapter's ViewHolder fields and sends
 * its two buttons' clicks to the holder's click methods. The constructor looks up every view by id
 * in the inflated row, so it runs after inflation. unbind then nulls those fields and detaches
 * both listeners, and it may run only once.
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

public class CAHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private CAHistoryListAdapter.ViewHolder target;

    /**
     * The two button views are also kept here, apart from the holder's fields, so unbind can still
     * detach their click listeners after it has cleared those fields.
     */
    private View finalizeDecisionView;

    private View viewDetailsView;

    public CAHistoryListAdapter$ViewHolder_ViewBinding(final CAHistoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is missing from the row or the view
        // has a different type, so a layout mismatch shows up as soon as a holder is built.
        target.statusDot = Utils.findRequiredViewAsType(source, R.id.status_dot, "field 'statusDot'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.submittedDate = Utils.findRequiredViewAsType(source, R.id.submit_date, "field 'submittedDate'", TextView.class);
        target.responsesCount = Utils.findRequiredViewAsType(source, R.id.responses_count, "field 'responsesCount'", TextView.class);
        target.responsesLabel = Utils.findRequiredViewAsType(source, R.id.responses_label, "field 'responsesLabel'", TextView.class);
        target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
        target.vehicleName = Utils.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicleName'", TextView.class);
        target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks the Button
        // type on its own.
        view = Utils.findRequiredView(source, R.id.view_credit_app_button, "field 'finalizeDecision' and method 'clickedFinalize'");
        target.finalizeDecision = Utils.castView(view, R.id.view_credit_app_button, "field 'finalizeDecision'", Button.class);
        finalizeDecisionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedFinalize();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_credit_app_button_negative, "field 'viewDetails' and method 'clickedView'");
        target.viewDetails = Utils.castView(view, R.id.view_credit_app_button_negative, "field 'viewDetails'", Button.class);
        viewDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedView();
            }
        });
    }

    @Override
    public void unbind() {
        CAHistoryListAdapter.ViewHolder target = this.target;
        // A second call finds the field already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusDot = null;
        target.status = null;
        target.submittedDate = null;
        target.responsesCount = null;
        target.responsesLabel = null;
        target.carImage = null;
        target.vehicleName = null;
        target.dealerName = null;
        target.finalizeDecision = null;
        target.viewDetails = null;

        finalizeDecisionView.setOnClickListener(null);
        finalizeDecisionView = null;
        viewDetailsView.setOnClickListener(null);
        viewDetailsView = null;
    }
}
