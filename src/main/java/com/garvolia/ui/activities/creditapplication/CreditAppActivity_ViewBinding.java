/*
 * Fills five section-title strings on the credit application activity with fixed English text
 * instead of resource lookups, so unbind has nothing to release.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class CreditAppActivity_ViewBinding implements Unbinder {
  @Deprecated
  public CreditAppActivity_ViewBinding(CreditAppActivity target, View source) {
    // The public constructor only takes the root view's context and delegates to the private one.
    this(target, source.getContext());
  }

  private CreditAppActivity_ViewBinding(CreditAppActivity target, Context context) {
    target.personalInformation = "Personal Information";
    target.residenceInformation = "Residence Information";
    target.identification = "Identification";
    target.employmentInformation = "Employment Information";
    target.reviewCreditApp = "Review";
  }

  @Override
  public void unbind() {
  }
}
