/*
 * Binds a lender match activity to its inflated layout: the constructor runs the base binding,
 * finds the required FrameLayout container and sets fixed toolbar title and error strings, and
 * unbind releases the container.
 */
package com.garvolia.ui.activities.creditapplication;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class LenderMatchActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private LenderMatchActivity target;

  public LenderMatchActivity_ViewBinding(LenderMatchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.decisionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.credit_decision_container, "field 'decisionFragmentContainer'", FrameLayout.class);
    source.getContext();
    target.lenderMatchString = "Lender Response";
    target.creditAppFailedMessage = "Could not retrieve application, please try again shortly.";
  }

  @Override
  public void unbind() {
    LenderMatchActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; the two string fields keep their values.
    target.decisionFragmentContainer = null;

    super.unbind();
  }
}
