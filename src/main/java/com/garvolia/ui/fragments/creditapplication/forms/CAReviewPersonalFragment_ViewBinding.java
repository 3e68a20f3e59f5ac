/*
 * Connects CAReviewPersonalFragment's six input-layout fields to views in an inflated layout, and
 * disconnects them again. The constructor finds each view by id in the source view and casts it to
 * CATextInputLayout; ButterKnife's findRequiredViewAsType throws if a view is missing or has
 * another type. unbind nulls the same six fields and clears its own target reference.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.CATextInputLayout;

public class CAReviewPersonalFragment_ViewBinding implements Unbinder {
  private CAReviewPersonalFragment target;

  public CAReviewPersonalFragment_ViewBinding(CAReviewPersonalFragment target, View source) {
    this.target = target;

    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", CATextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", CATextInputLayout.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", CATextInputLayout.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'dob'", CATextInputLayout.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobilePhone'", CATextInputLayout.class);
    target.homePhone = Utils.findRequiredViewAsType(source, R.id.home_phone, "field 'homePhone'", CATextInputLayout.class);
  }

  @Override
  public void unbind() {
    CAReviewPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail with IllegalStateException
    // rather than run again.
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.dob = null;
    target.mobilePhone = null;
    target.homePhone = null;
  }
}
