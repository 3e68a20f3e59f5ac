/*
 * Connects a CAReviewEmploymentFragment to its inflated layout and later disconnects it. The
 * constructor looks up each view by id in the source view, checks its type and assigns it to the
 * matching fragment field, then loads three string arrays from the resources of that view's
 * context. unbind clears the view fields and drops its target, so it can succeed only once per
 * binding. The string arrays are not cleared and stay on the fragment after unbinding.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAReviewEmploymentFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private CAReviewEmploymentFragment target;

  public CAReviewEmploymentFragment_ViewBinding(CAReviewEmploymentFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if an id is absent from source or the view is of another
    // type, and the quoted field name appears in that error, so every id listed here must exist in
    // the layout passed in.
    target.status = Utils.findRequiredViewAsType(source, R.id.employment_status, "field 'status'", CATextInputLayout.class);
    target.employerName = Utils.findRequiredViewAsType(source, R.id.employer_name, "field 'employerName'", CATextInputLayout.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.employment_title, "field 'jobTitle'", CATextInputLayout.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.employment_start_date, "field 'startDate'", CATextInputLayout.class);
    target.employerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.employer_phone_number, "field 'employerPhoneNumber'", CATextInputLayout.class);
    target.incomeHolder = Utils.findRequiredViewAsType(source, R.id.current_income_holder, "field 'incomeHolder'", LinearLayout.class);
    target.grossIncome = Utils.findRequiredViewAsType(source, R.id.employment_gross_income, "field 'grossIncome'", CATextInputLayout.class);
    target.incomeFrequency = Utils.findRequiredViewAsType(source, R.id.employment_income_frequency, "field 'incomeFrequency'", CATextInputLayout.class);
    // The previous-employment block is bound the same way, so its views must be present in the
    // layout even when the holder is not shown.
    target.prevEmploymentHolder = Utils.findRequiredViewAsType(source, R.id.prev_employment_holder, "field 'prevEmploymentHolder'", LinearLayout.class);
    target.prevStatus = Utils.findRequiredViewAsType(source, R.id.prev_employment_status, "field 'prevStatus'", CATextInputLayout.class);
    target.prevEmployerName = Utils.findRequiredViewAsType(source, R.id.prev_employer_name, "field 'prevEmployerName'", CATextInputLayout.class);
    target.prevJobTitle = Utils.findRequiredViewAsType(source, R.id.prev_employment_title, "field 'prevJobTitle'", CATextInputLayout.class);
    target.prevStartDate = Utils.findRequiredViewAsType(source, R.id.prev_employment_start_date, "field 'prevStartDate'", CATextInputLayout.class);
    target.prevEndDate = Utils.findRequiredViewAsType(source, R.id.prev_employment_end_date, "field 'prevEndDate'", CATextInputLayout.class);
    target.prevEmployerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.prev_employer_phone_number, "field 'prevEmployerPhoneNumber'", CATextInputLayout.class);
    target.prevGrossIncome = Utils.findRequiredViewAsType(source, R.id.prev_employment_gross_income, "field 'prevGrossIncome'", CATextInputLayout.class);
    target.prevIncomeFrequency = Utils.findRequiredViewAsType(source, R.id.prev_employment_income_frequency, "field 'prevIncomeFrequency'", CATextInputLayout.class);

    // The arrays come from the source view's context, so they follow that context's configuration,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.incomeFrequencyArray = res.getStringArray(R.array.employment_income_frequency);
    target.employmentTypes = res.getStringArray(R.array.employment_status);
    // The previous-employment status list comes from its own array, separate from the one used for
    // current employment.
    target.prevEmploymentTypes = res.getStringArray(R.array.employment_status_prev);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before any field is nulled, so a second unbind call
    // finds null and throws IllegalStateException instead of clearing again.
    CAReviewEmploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; incomeFrequencyArray, employmentTypes and
    // prevEmploymentTypes remain set.
    target.status = null;
    target.employerName = null;
    target.jobTitle = null;
    target.startDate = null;
    target.employerPhoneNumber = null;
    target.incomeHolder = null;
    target.grossIncome = null;
    target.incomeFrequency = null;
    target.prevEmploymentHolder = null;
    target.prevStatus = null;
    target.prevEmployerName = null;
    target.prevJobTitle = null;
    target.prevStartDate = null;
    target.prevEndDate = null;
    target.prevEmployerPhoneNumber = null;
    target.prevGrossIncome = null;
    target.prevIncomeFrequency = null;
  }
}
