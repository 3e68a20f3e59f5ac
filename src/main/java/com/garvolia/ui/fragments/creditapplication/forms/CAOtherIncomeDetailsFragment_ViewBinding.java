/*
 * Binds CAOtherIncomeDetailsFragment to its inflated layout. The constructor stores seven required
 * views in the fragment's fields, routes debounced next-button clicks to onNextPressed, and fills
 * the fragment's frequency and income-source arrays from resources along with its
 * employmentInformation text. unbind clears those view fields and the click listener, and can run
 * only once per binding.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAOtherIncomeDetailsFragment_ViewBinding implements Unbinder {
  private CAOtherIncomeDetailsFragment target;

  private View nextButtonView;

  /**
   * Each lookup throws, naming the quoted field or method, when source lacks the id or the view
   * has another class, so the layout must contain all eight ids used here.
   */
  public CAOtherIncomeDetailsFragment_ViewBinding(final CAOtherIncomeDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    target.incomeOtherType = Utils.findRequiredViewAsType(source, R.id.other_income_type, "field 'incomeOtherType'", CATextInputLayout.class);
    target.incomeOtherAmount = Utils.findRequiredViewAsType(source, R.id.other_income_amount, "field 'incomeOtherAmount'", CATextInputLayout.class);
    target.incomeOtherFrequency = Utils.findRequiredViewAsType(source, R.id.other_income_frequency, "field 'incomeOtherFrequency'", CATextInputLayout.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'pageTitle'", TextView.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButtonView = view;
    // The debouncing listener drops quick repeated taps, so one burst of clicks does not enter
    // onNextPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPressed();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // incomeFrequencyArray comes from the same resource as the fragment's frequencyLabels, so both
    // hold the entries in the same order.
    target.incomeFrequencyArray = res.getStringArray(R.array.employment_income_frequency);
    target.incomeSourcesArray = res.getStringArray(R.array.other_income_sources);
    target.employmentInformation = "Employment Information";
  }

  @Override
  public void unbind() {
    CAOtherIncomeDetailsFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException. The string arrays and
    // text stay on the fragment; only the views and the click listener are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.nextButtonTV = null;
    target.incomeOtherType = null;
    target.incomeOtherAmount = null;
    target.incomeOtherFrequency = null;
    target.pageTitle = null;
    target.applicantTypeLabel = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
