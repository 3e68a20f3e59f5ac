/*
 * Looks up each view of one lender row by its resource id and stores it in the matching field of a
 * LenderListAdapter.LenderItemHolder, then sets those fields back to null on unbind. The
 * constructor does all lookups in one pass. unbind may succeed only once, because it clears the
 * target reference that it checks first.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class LenderListAdapter$LenderItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value marks the bindings as cleared, and that is what
   * makes a second unbind throw.
   */
  private LenderListAdapter.LenderItemHolder target;

  /**
   * The quoted text passed to each lookup names the field in the error ButterKnife raises when the
   * id is missing from source or its view is not of the given class, so a layout change fails here
   * rather than later in onBindViewHolder.
   */
  public LenderListAdapter$LenderItemHolder_ViewBinding(LenderListAdapter.LenderItemHolder target, View source) {
    this.target = target;

    target.offerStatus = Utils.findRequiredViewAsType(source, R.id.offer_status, "field 'offerStatus'", LinearLayout.class);
    target.offerStatusValue = Utils.findRequiredViewAsType(source, R.id.offer_status_value, "field 'offerStatusValue'", TextView.class);
    target.lenderLogo = Utils.findRequiredViewAsType(source, R.id.lender_logo, "field 'lenderLogo'", ImageView.class);
    target.lenderName = Utils.findRequiredViewAsType(source, R.id.lender_name, "field 'lenderName'", TextView.class);
    target.decisionStatus = Utils.findRequiredViewAsType(source, R.id.decision_status, "field 'decisionStatus'", TextView.class);
    target.interestRateHolder = Utils.findRequiredViewAsType(source, R.id.interest_rate_holder, "field 'interestRateHolder'", LinearLayout.class);
    target.interestRate = Utils.findRequiredViewAsType(source, R.id.interest_rate, "field 'interestRate'", TextView.class);
    target.interestRateDescription = Utils.findRequiredViewAsType(source, R.id.interest_rate_description, "field 'interestRateDescription'", TextView.class);
    target.monthlyPaymentHolder = Utils.findRequiredViewAsType(source, R.id.monthly_payment_holder, "field 'monthlyPaymentHolder'", LinearLayout.class);
    target.monthlyPayment = Utils.findRequiredViewAsType(source, R.id.monthly_payment, "field 'monthlyPayment'", TextView.class);
    target.monthlyPaymentDescription = Utils.findRequiredViewAsType(source, R.id.monthly_payment_description, "field 'monthlyPaymentDescription'", TextView.class);
    // The field is rateAsLowAsHolder but its id is rate_as_low_as; keep the field, the id and the
    // line in unbind in step when renaming.
    target.rateAsLowAsHolder = Utils.findRequiredViewAsType(source, R.id.rate_as_low_as, "field 'rateAsLowAsHolder'", LinearLayout.class);
    target.rateAsLowAsInterestRate = Utils.findRequiredViewAsType(source, R.id.rate_as_low_as_interest_rate, "field 'rateAsLowAsInterestRate'", TextView.class);
    target.amtDueAtSigning = Utils.findRequiredViewAsType(source, R.id.amt_due_at_signing, "field 'amtDueAtSigning'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the holder's views, so any later call finds null and fails at
    // the check.
    LenderListAdapter.LenderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's lookups one for one, or a view stays referenced from
    // the holder after unbind.
    target.offerStatus = null;
    target.offerStatusValue = null;
    target.lenderLogo = null;
    target.lenderName = null;
    target.decisionStatus = null;
    target.interestRateHolder = null;
    target.interestRate = null;
    target.interestRateDescription = null;
    target.monthlyPaymentHolder = null;
    target.monthlyPayment = null;
    target.monthlyPaymentDescription = null;
    target.rateAsLowAsHolder = null;
    target.rateAsLowAsInterestRate = null;
    target.amtDueAtSigning = null;
  }
}
