/*
 * Wires the three status buttons, the page title and the applicant label of a
 * CAPrevEmploymentInfoTypeFragment to their views in source, and routes each button click to the
 * matching handler on the fragment. unbind reverses this exactly once: it nulls the fragment's
 * view fields and detaches the click listeners, using the three view fields kept for that purpose.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CAPrevEmploymentInfoTypeFragment_ViewBinding implements Unbinder {
  private CAPrevEmploymentInfoTypeFragment target;

  private View fullTimeView;

  private View partTimeView;

  private View otherView;

  public CAPrevEmploymentInfoTypeFragment_ViewBinding(final CAPrevEmploymentInfoTypeFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as both field and click target, so it is looked up once and then cast.
    // A missing ID, or a view that is not a RelativeLayout, fails with an exception naming the
    // field.
    view = Utils.findRequiredView(source, R.id.full_time, "field 'fullTimeButton' and method 'fullTimeButtonPressed'");
    target.fullTimeButton = Utils.castView(view, R.id.full_time, "field 'fullTimeButton'", RelativeLayout.class);
    fullTimeView = view;
    // Debounced so that a quick double tap runs the handler once; otherwise the handler would save
    // and advance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fullTimeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.part_time, "field 'partTimeButton' and method 'partTimeButtonPressed'");
    target.partTimeButton = Utils.castView(view, R.id.part_time, "field 'partTimeButton'", RelativeLayout.class);
    partTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partTimeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'otherButton' and method 'otherButtonPressed'");
    target.otherButton = Utils.castView(view, R.id.other, "field 'otherButton'", RelativeLayout.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherButtonPressed();
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    Context context = source.getContext();
    // The field gets a fixed literal, which the fragment's getErrorMessage returns.
    target.employmentInformation = "Employment Information";
  }

  @Override
  public void unbind() {
    CAPrevEmploymentInfoTypeFragment target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullTimeButton = null;
    target.partTimeButton = null;
    target.otherButton = null;
    target.pageTitle = null;
    target.applicantTypeLabel = null;

    // Listeners are cleared so the views no longer refer back to the fragment.
    fullTimeView.setOnClickListener(null);
    fullTimeView = null;
    partTimeView.setOnClickListener(null);
    partTimeView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
