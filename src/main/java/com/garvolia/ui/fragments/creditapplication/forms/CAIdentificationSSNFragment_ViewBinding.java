/*
 * Connects the fragment's view fields to views found by id in the given layout and routes clicks
 * on the title and the Next button to the fragment's handlers. The constructor does all the
 * binding; unbind clears the fields and listeners and may be called only once.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CAIdentificationSSNFragment_ViewBinding implements Unbinder {
  private CAIdentificationSSNFragment target;

  private View nextButtonView;

  private View titleView;

  public CAIdentificationSSNFragment_ViewBinding(final CAIdentificationSSNFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // expected class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.ssn3 = Utils.findRequiredViewAsType(source, R.id.ssn_3, "field 'ssn3'", EditText.class);
    target.ssn2 = Utils.findRequiredViewAsType(source, R.id.ssn_2, "field 'ssn2'", EditText.class);
    target.ssn4 = Utils.findRequiredViewAsType(source, R.id.ssn_4, "field 'ssn4'", EditText.class);
    target.ssnError = Utils.findRequiredViewAsType(source, R.id.ssn_error, "field 'ssnError'", TextView.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    // The title view fills pageTitle and also carries the tooltip click, so it is kept in
    // titleView for unbind.
    view = Utils.findRequiredView(source, R.id.title, "field 'pageTitle' and method 'ssnInfoToolTipPressed'");
    target.pageTitle = Utils.castView(view, R.id.title, "field 'pageTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after another, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssnInfoToolTipPressed();
      }
    });
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed();
      }
    });
    source.getContext();
    // identification gets this fixed text, and getErrorMessage later returns it.
    target.identification = "Identification";
  }

  @Override
  public void unbind() {
    CAIdentificationSSNFragment target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.ssn3 = null;
    target.ssn2 = null;
    target.ssn4 = null;
    target.ssnError = null;
    target.nextButtonTV = null;
    target.pageTitle = null;
    target.applicantTypeLabel = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    titleView.setOnClickListener(null);
    titleView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
