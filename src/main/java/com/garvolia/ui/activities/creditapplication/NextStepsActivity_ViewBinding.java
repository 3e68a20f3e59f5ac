/*
 * Binds the views of a NextStepsActivity layout into the activity's fields and routes clicks to
 * its handler methods. It extends the base activity's binding, so the super constructor binds the
 * inherited fields first. The constructor looks up each required view in the source hierarchy and
 * keeps the four clickable views in private fields. unbind later nulls the activity fields and
 * detaches those listeners before handing off to the base, so one binding instance serves a single
 * bind/unbind cycle.
 */
package com.garvolia.ui.activities.creditapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class NextStepsActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Cleared to null by unbind, and that null is what makes a second unbind call fail.
   */
  private NextStepsActivity target;

  private View phoneNumberView;

  private View fabView;

  private View callView;

  private View emailView;

  public NextStepsActivity_ViewBinding(final NextStepsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or has
    // another type. So a layout change that drops one of these ids breaks binding when the screen
    // is created, not when the view is first used.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.applicantNameTV = Utils.findRequiredViewAsType(source, R.id.applicant_name_tv, "field 'applicantNameTV'", TextView.class);
    target.expirationTV = Utils.findRequiredViewAsType(source, R.id.expiration_tv, "field 'expirationTV'", TextView.class);
    target.applicationIdTV = Utils.findRequiredViewAsType(source, R.id.application_id_tv, "field 'applicationIdTV'", TextView.class);
    target.amountApprovedTV = Utils.findRequiredViewAsType(source, R.id.amount_approved_tv, "field 'amountApprovedTV'", TextView.class);
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
    target.dealerAddress1 = Utils.findRequiredViewAsType(source, R.id.dealer_address_1, "field 'dealerAddress1'", TextView.class);
    target.dealerAddress2 = Utils.findRequiredViewAsType(source, R.id.dealer_address_2, "field 'dealerAddress2'", TextView.class);
    // The phone number view is both a field and a click target. It is fetched untyped once, cast
    // for the field, and kept in phoneNumberView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.dealer_phone_number, "field 'dealerPhoneNumber' and method 'onPhoneNumberPressed'");
    target.dealerPhoneNumber = Utils.castView(view, R.id.dealer_phone_number, "field 'dealerPhoneNumber'", TextView.class);
    phoneNumberView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap calls
    // onPhoneNumberPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneNumberPressed();
      }
    });
    target.dealerDistance = Utils.findRequiredViewAsType(source, R.id.dealer_distance, "field 'dealerDistance'", TextView.class);
    target.dealerDistanceHolder = Utils.findRequiredViewAsType(source, R.id.directions_holder, "field 'dealerDistanceHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onCallSupportPressed'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallSupportPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmailSupportPressed'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailSupportPressed();
      }
    });

    source.getContext();
    // Runs after super(target, source), so this title replaces any value the base binding set.
    target.activityTitle = "Next Steps";
  }

  @Override
  public void unbind() {
    NextStepsActivity target = this.target;
    // Guards against a second unbind. this.target is cleared straight away, so the guard holds
    // even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.applicantNameTV = null;
    target.expirationTV = null;
    target.applicationIdTV = null;
    target.amountApprovedTV = null;
    target.dealerName = null;
    target.dealerAddress1 = null;
    target.dealerAddress2 = null;
    target.dealerPhoneNumber = null;
    target.dealerDistance = null;
    target.dealerDistanceHolder = null;

    // The anonymous listeners capture the activity, so removing them keeps these views from
    // holding a reference to it after unbind.
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    callView.setOnClickListener(null);
    callView = null;
    emailView.setOnClickListener(null);
    emailView = null;

    // Called last, so the base clears its own bindings after this subclass's fields.
    super.unbind();
  }
}
