/*
 * Attaches the email text view and the dummy view's click handler to the submitted-application
 * activity, and releases both on unbind.
 */
package com.garvolia.ui.activities.creditapplication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CreditAppSubmittedActivity_ViewBinding implements Unbinder {
  private CreditAppSubmittedActivity target;

  private View dummyViewButton;

  public CreditAppSubmittedActivity_ViewBinding(final CreditAppSubmittedActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout has no view with email_address, or if that view is not a
    // TextView.
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dummy_view, "method 'onDummyViewPressed'");
    // The view is kept only so that unbind can remove its listener.
    dummyViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDummyViewPressed();
      }
    });
  }

  @Override
  public void unbind() {
    CreditAppSubmittedActivity target = this.target;
    // Repeated unbinds throw, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;

    dummyViewButton.setOnClickListener(null);
    dummyViewButton = null;
  }
}
