/*
 * Binds a credit decision activity to its inflated layout: the constructor runs the base binding,
 * finds the required FrameLayout container and sets a fixed lender details label, and unbind
 * releases the container.
 */
package com.garvolia.ui.activities.creditapplication;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class CreditDecisionLenderActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private CreditDecisionLenderActivity target;

  public CreditDecisionLenderActivity_ViewBinding(CreditDecisionLenderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.decisionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.credit_decision_container, "field 'decisionFragmentContainer'", FrameLayout.class);
    source.getContext();
    target.lenderDetailsString = "Lender Details";
  }

  @Override
  public void unbind() {
    CreditDecisionLenderActivity target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decisionFragmentContainer = null;

    super.unbind();
  }
}
