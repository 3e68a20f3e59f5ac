/*
 * ButterKnife binding for CAEmploymentInfoDetailsFragment. The constructor stores twelve views on
 * the fragment: the scroll view, the title, the LinkedIn button, the next-button text, seven
 * CATextInputLayout fields and the applicant-type label. It also attaches debouncing click
 * listeners that call connectWithLinkedIn and onNextPressed. It then loads the income frequency
 * string array from the context's resources and sets the employmentInformation text. unbind nulls
 * the twelve view fields and removes both listeners, leaving the array and the text in place.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAEmploymentInfoDetailsFragment_ViewBinding implements Unbinder {
  private CAEmploymentInfoDetailsFragment target;

  private View linkedInButtonView;

  private View nextButtonView;

  @UiThread
  public CAEmploymentInfoDetailsFragment_ViewBinding(final CAEmploymentInfoDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout that drops any of these ids fails here at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    // One lookup supplies both the linkedInButton field and the click target, and the same view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.prefill_with_linkedin, "field 'linkedInButton' and method 'connectWithLinkedIn'");
    target.linkedInButton = Utils.castView(view, R.id.prefill_with_linkedin, "field 'linkedInButton'", TextView.class);
    linkedInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connectWithLinkedIn();
      }
    });
    // The next-button text is a separate view from next_button below, which gets the click
    // listener but no field.
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    // Each of the seven input fields must be a CATextInputLayout; a plain layout under these ids
    // would fail the type check.
    target.employerName = Utils.findRequiredViewAsType(source, R.id.employer_name, "field 'employerName'", CATextInputLayout.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.employment_title, "field 'jobTitle'", CATextInputLayout.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.employment_start_date, "field 'startDate'", CATextInputLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.employment_end_date, "field 'endDate'", CATextInputLayout.class);
    target.employerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.employer_phone_number, "field 'employerPhoneNumber'", CATextInputLayout.class);
    target.grossIncome = Utils.findRequiredViewAsType(source, R.id.employment_gross_income, "field 'grossIncome'", CATextInputLayout.class);
    target.incomeFrequency = Utils.findRequiredViewAsType(source, R.id.employment_income_frequency, "field 'incomeFrequency'", CATextInputLayout.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    // Only the listener is needed here, so the view is kept in nextButtonView for unbind alone.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPressed();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at bind time from the context's current resources, so it follows the configuration
    // in effect then; unbind leaves it set.
    target.incomeFrequencyArray = res.getStringArray(R.array.employment_income_frequency);
    target.employmentInformation = "Employment Information";
  }

  @Override
  @CallSuper
  public void unbind() {
    CAEmploymentInfoDetailsFragment target = this.target;
    // Clearing target first means a repeat unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.pageTitle = null;
    target.linkedInButton = null;
    target.nextButtonTV = null;
    target.employerName = null;
    target.jobTitle = null;
    target.startDate = null;
    target.endDate = null;
    target.employerPhoneNumber = null;
    target.grossIncome = null;
    target.incomeFrequency = null;
    target.applicantTypeLabel = null;

    // Removing both listeners drops their captured references to the fragment.
    linkedInButtonView.setOnClickListener(null);
    linkedInButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
