/*
 * Connects CAPersonalInfoContactFragment to its inflated layout: the constructor finds each
 * required view by id and stores it in the matching fragment field, attaches the next button's
 * click to onNextPressed and sets the personalInformation string. unbind undoes this, clearing
 * every field and the click listener, and may run only once per binding.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAPersonalInfoContactFragment_ViewBinding implements Unbinder {
  private CAPersonalInfoContactFragment target;

  private View nextButton;

  public CAPersonalInfoContactFragment_ViewBinding(final CAPersonalInfoContactFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CATextInputLayout.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'dob'", CATextInputLayout.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobilePhone'", CATextInputLayout.class);
    target.homePhone = Utils.findRequiredViewAsType(source, R.id.home_phone, "field 'homePhone'", CATextInputLayout.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.footerHolder = Utils.findRequiredViewAsType(source, R.id.footer_holder, "field 'footerHolder'", LinearLayout.class);
    target.applicantTypeLabel = Utils.findRequiredViewAsType(source, R.id.applicant_type_label, "field 'applicantTypeLabel'", TextView.class);
    // The button view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButton = view;
    // A debouncing listener drops repeated taps that arrive too close together, so a quick double
    // tap runs onNextPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed();
      }
    });
    Context context = source.getContext();
    // The string is set as a fixed value here rather than read through the context.
    target.personalInformation = "Personal Information";
  }

  @Override
  public void unbind() {
    CAPersonalInfoContactFragment target = this.target;
    // A second unbind throws; target is cleared first so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the fragment's onDestroy checks for.
    target.scrollView = null;
    target.email = null;
    target.dob = null;
    target.mobilePhone = null;
    target.homePhone = null;
    target.nextButtonTV = null;
    target.title = null;
    target.footerHolder = null;
    target.applicantTypeLabel = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
