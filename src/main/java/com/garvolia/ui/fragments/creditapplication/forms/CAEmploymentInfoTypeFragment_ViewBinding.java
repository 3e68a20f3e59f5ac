/*
 * Connects the views of the inflated employment-type layout to CAEmploymentInfoTypeFragment and
 * routes their clicks to its handlers. The constructor looks up each required view in source,
 * casts it to the field's type and stores it on the fragment. The four status buttons and the
 * title also get debounced click listeners that call fullTimePressed, partTimeButtonPressed,
 * retiredButtonPressed, otherButtonPressed and employmentInfoToolTipPressed. The clickable views
 * are kept here so unbind can detach those listeners and null every field it set, after which the
 * fragment no longer holds the views.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CAEmploymentInfoTypeFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; it becomes null after unbind, which is how a second unbind is detected.
     */
    private CAEmploymentInfoTypeFragment target;
    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View titleView;
    private View fullTimeButtonView;
    private View partTimeButtonView;
    private View retiredButtonView;
    private View otherButtonView;

    public CAEmploymentInfoTypeFragment_ViewBinding(final CAEmploymentInfoTypeFragment target, View source) {
        this.target = target;
        // A required lookup fails with an error naming the field when the layout lacks the id or
        // the view has another type, so the layout must contain all seven views.
        target.buttonContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.employment_type_button_container, "field 'buttonContainer'", LinearLayout.class);
        // One view serves both as the fullTimeButton field and as the click source for
        // fullTimePressed.
        View view = Utils.findRequiredView(source, R.id.full_time_button, "field 'fullTimeButton' and method 'fullTimePressed'");
        target.fullTimeButton = (RelativeLayout) Utils.castView(view, R.id.full_time_button, "field 'fullTimeButton'", RelativeLayout.class);
        this.fullTimeButtonView = view;
        // The debounced listener lets a burst of taps delivered together trigger the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.fullTimePressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.part_time_button, "field 'partTimeButton' and method 'partTimeButtonPressed'");
        target.partTimeButton = (RelativeLayout) Utils.castView(view, R.id.part_time_button, "field 'partTimeButton'", RelativeLayout.class);
        this.partTimeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.partTimeButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.retired_button, "field 'retiredButton' and method 'retiredButtonPressed'");
        target.retiredButton = (RelativeLayout) Utils.castView(view, R.id.retired_button, "field 'retiredButton'", RelativeLayout.class);
        this.retiredButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.retiredButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.other_button, "field 'otherButton' and method 'otherButtonPressed'");
        target.otherButton = (RelativeLayout) Utils.castView(view, R.id.other_button, "field 'otherButton'", RelativeLayout.class);
        this.otherButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.otherButtonPressed();
            }
        });
        // The title is both the page title field and the tap target that opens the explanation
        // dialog.
        view = Utils.findRequiredView(source, R.id.title, "field 'pageTitle' and method 'employmentInfoToolTipPressed'");
        target.pageTitle = (TextView) Utils.castView(view, R.id.title, "field 'pageTitle'", TextView.class);
        this.titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.employmentInfoToolTipPressed();
            }
        });
        target.applicantTypeLabel = (TextView) Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
        source.getContext();
        // Fixed text for employmentInformation, which getErrorMessage returns.
        target.employmentInformation = "Employment Information";
    }

    @Override
    public void unbind() {
        CAEmploymentInfoTypeFragment target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.buttonContainer = null;
        target.fullTimeButton = null;
        target.partTimeButton = null;
        target.retiredButton = null;
        target.otherButton = null;
        target.pageTitle = null;
        target.applicantTypeLabel = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        this.fullTimeButtonView.setOnClickListener(null);
        this.fullTimeButtonView = null;
        this.partTimeButtonView.setOnClickListener(null);
        this.partTimeButtonView = null;
        this.retiredButtonView.setOnClickListener(null);
        this.retiredButtonView = null;
        this.otherButtonView.setOnClickListener(null);
        this.otherButtonView = null;
        this.titleView.setOnClickListener(null);
        this.titleView = null;
    }
}
