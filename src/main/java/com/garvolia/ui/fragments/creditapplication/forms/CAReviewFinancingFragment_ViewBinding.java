/*
 * Wires the review-financing layout's views into a CAReviewFinancingFragment and routes their
 * taps. The constructor looks up each required view by id in source, casts it to the field's type
 * and assigns it to the fragment. Every value view then gets a debounced click listener that calls
 * onEditFinancialDetailsPressed, and the disclosures button calls onFinancialDisclosuresPressed
 * instead. Each view that got a listener is also kept in a private field, so that unbind can
 * detach the listener later. unbind clears the fragment's fields and those listeners, and it may
 * run only once: a second call throws.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CAReviewFinancingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private CAReviewFinancingFragment target;

  /**
   * This field and the fifteen View fields below it hold every view that received a click
   * listener. They exist only so that unbind can reach those views and set their listeners to
   * null. The fragment never sees them.
   */
  private View usedCarVehiclePriceView;

  private View usedCarOdometerView;

  private View usedCarVinView;

  private View downPaymentView;

  private View termView;

  private View mileageView;

  private View tradeInMakeView;

  private View tradeInModelView;

  private View tradeInYearView;

  private View tradeInTrimView;

  private View tradeInMileageView;

  private View tradeInConditionView;

  private View tradeInValueView;

  private View tradeInPayoffView;

  private View tradeInNetTradeInView;

  private View financingDisclosuresView;

  /**
   * source must be a root that contains every id used here. Butter Knife's required-view lookups
   * throw when an id is missing or has the wrong type, so a layout that drops or changes one of
   * these views fails when binding, not later on first use.
   */
  public CAReviewFinancingFragment_ViewBinding(CAReviewFinancingFragment target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view. The same View instance is found once, cast into
    // the fragment's field, saved for unbind, and then given its listener.
    View view;
    // Holder layouts are bound with findRequiredViewAsType because they get no listener. Only the
    // fragment field is set, and nothing is saved for unbind.
    target.usedCarHolder = Utils.findRequiredViewAsType(source, R.id.used_car_layout, "field 'usedCarHolder'", LinearLayout.class);
    // The description names both the field and the handler method, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.vehicle_price_value, "field 'usedCarVehiclePriceET' and method 'onEditFinancialDetailsPressed'");
    target.usedCarVehiclePriceET = Utils.castView(view, R.id.vehicle_price_value, "field 'usedCarVehiclePriceET'", EditText.class);
    usedCarVehiclePriceView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handed off
    // on the main thread, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen edit listeners call the same no-argument method and ignore p0. The handler
        // therefore cannot tell which value was tapped.
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.odometer_reading_value, "field 'usedCarOdometerET' and method 'onEditFinancialDetailsPressed'");
    target.usedCarOdometerET = Utils.castView(view, R.id.odometer_reading_value, "field 'usedCarOdometerET'", EditText.class);
    usedCarOdometerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    target.usedCarVinHolder = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'usedCarVinHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vin_value, "field 'usedCarVinET' and method 'onEditFinancialDetailsPressed'");
    target.usedCarVinET = Utils.castView(view, R.id.vin_value, "field 'usedCarVinET'", EditText.class);
    usedCarVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    // Plain header TextView: it is assigned to the fragment with no listener.
    target.financeSectionHeaderTV = Utils.findRequiredViewAsType(source, R.id.loan_lease_details_header, "field 'financeSectionHeaderTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_down_payment, "field 'downPaymentET' and method 'onEditFinancialDetailsPressed'");
    target.downPaymentET = Utils.castView(view, R.id.cash_down_payment, "field 'downPaymentET'", EditText.class);
    downPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.term_value, "field 'termET' and method 'onEditFinancialDetailsPressed'");
    target.termET = Utils.castView(view, R.id.term_value, "field 'termET'", EditText.class);
    termView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    target.mileageHolder = Utils.findRequiredViewAsType(source, R.id.mileage_view, "field 'mileageHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mileage_value, "field 'mileageET' and method 'onEditFinancialDetailsPressed'");
    target.mileageET = Utils.castView(view, R.id.mileage_value, "field 'mileageET'", EditText.class);
    mileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    target.tradeInDetailsHolder = Utils.findRequiredViewAsType(source, R.id.trade_in_details, "field 'tradeInDetailsHolder'", LinearLayout.class);
    // The trade-in make through value views are cast to TextView, not EditText, but they still
    // share the edit handler. castView throws if the layout holds a view of another type under
    // this id.
    view = Utils.findRequiredView(source, R.id.trade_in_make, "field 'tradeInMakeTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInMakeTV = Utils.castView(view, R.id.trade_in_make, "field 'tradeInMakeTV'", TextView.class);
    tradeInMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_model, "field 'tradeInModelTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInModelTV = Utils.castView(view, R.id.trade_in_model, "field 'tradeInModelTV'", TextView.class);
    tradeInModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_year, "field 'tradeInYearTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInYearTV = Utils.castView(view, R.id.trade_in_year, "field 'tradeInYearTV'", TextView.class);
    tradeInYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_trim, "field 'tradeInTrimTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInTrimTV = Utils.castView(view, R.id.trade_in_trim, "field 'tradeInTrimTV'", TextView.class);
    tradeInTrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_mileage, "field 'tradeInMileageTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInMileageTV = Utils.castView(view, R.id.trade_in_mileage, "field 'tradeInMileageTV'", TextView.class);
    tradeInMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_condition, "field 'tradeInConditionTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInConditionTV = Utils.castView(view, R.id.trade_in_condition, "field 'tradeInConditionTV'", TextView.class);
    tradeInConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_value, "field 'tradeInValueTV' and method 'onEditFinancialDetailsPressed'");
    target.tradeInValueTV = Utils.castView(view, R.id.trade_in_value, "field 'tradeInValueTV'", TextView.class);
    tradeInValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    // Holder rows for payoff and net trade-in are bound without listeners, as the other holders
    // are. Only the value views inside them are clickable.
    target.tradeInPayoffHolder = Utils.findRequiredViewAsType(source, R.id.pay_off_amount_holder, "field 'tradeInPayoffHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payoff_value, "field 'tradeInPayoffET' and method 'onEditFinancialDetailsPressed'");
    target.tradeInPayoffET = Utils.castView(view, R.id.payoff_value, "field 'tradeInPayoffET'", EditText.class);
    tradeInPayoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    target.tradeInNetTradeInHolder = Utils.findRequiredViewAsType(source, R.id.estimated_net_trade_in_holder, "field 'tradeInNetTradeInHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.net_trade_in_amount, "field 'tradeInNetTradeInET' and method 'onEditFinancialDetailsPressed'");
    target.tradeInNetTradeInET = Utils.castView(view, R.id.net_trade_in_amount, "field 'tradeInNetTradeInET'", EditText.class);
    tradeInNetTradeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFinancialDetailsPressed();
      }
    });
    // This is the only view routed to onFinancialDisclosuresPressed, and it must be a Button in
    // the layout.
    view = Utils.findRequiredView(source, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures' and method 'onFinancialDisclosuresPressed'");
    target.financingDisclosures = Utils.castView(view, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures'", Button.class);
    financingDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinancialDisclosuresPressed();
      }
    });
    // The requested-amount header and value are display only. They get no listener, so no View is
    // saved for them.
    target.amountRequestedHeaderTV = Utils.findRequiredViewAsType(source, R.id.requested_amount_header, "field 'amountRequestedHeaderTV'", TextView.class);
    target.amountRequestedTV = Utils.findRequiredViewAsType(source, R.id.requested_amount, "field 'amountRequestedTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the fragment's fields can still be cleared after
    // this.target is set to null.
    CAReviewFinancingFragment target = this.target;
    // A second unbind, or unbind after a failed constructor, finds null here and throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds views after unbinding. Any
    // fragment code that reads them afterwards gets null.
    target.usedCarHolder = null;
    target.usedCarVehiclePriceET = null;
    target.usedCarOdometerET = null;
    target.usedCarVinHolder = null;
    target.usedCarVinET = null;
    target.financeSectionHeaderTV = null;
    target.downPaymentET = null;
    target.termET = null;
    target.mileageHolder = null;
    target.mileageET = null;
    target.tradeInDetailsHolder = null;
    target.tradeInMakeTV = null;
    target.tradeInModelTV = null;
    target.tradeInYearTV = null;
    target.tradeInTrimTV = null;
    target.tradeInMileageTV = null;
    target.tradeInConditionTV = null;
    target.tradeInValueTV = null;
    target.tradeInPayoffHolder = null;
    target.tradeInPayoffET = null;
    target.tradeInNetTradeInHolder = null;
    target.tradeInNetTradeInET = null;
    target.financingDisclosures = null;
    target.amountRequestedHeaderTV = null;
    target.amountRequestedTV = null;

    // Each anonymous listener captures the target parameter, so detaching them stops a view that
    // outlives the binding from keeping the fragment reachable. The saved references are then
    // dropped.
    usedCarVehiclePriceView.setOnClickListener(null);
    usedCarVehiclePriceView = null;
    usedCarOdometerView.setOnClickListener(null);
    usedCarOdometerView = null;
    usedCarVinView.setOnClickListener(null);
    usedCarVinView = null;
    downPaymentView.setOnClickListener(null);
    downPaymentView = null;
    termView.setOnClickListener(null);
    termView = null;
    mileageView.setOnClickListener(null);
    mileageView = null;
    tradeInMakeView.setOnClickListener(null);
    tradeInMakeView = null;
    tradeInModelView.setOnClickListener(null);
    tradeInModelView = null;
    tradeInYearView.setOnClickListener(null);
    tradeInYearView = null;
    tradeInTrimView.setOnClickListener(null);
    tradeInTrimView = null;
    tradeInMileageView.setOnClickListener(null);
    tradeInMileageView = null;
    tradeInConditionView.setOnClickListener(null);
    tradeInConditionView = null;
    tradeInValueView.setOnClickListener(null);
    tradeInValueView = null;
    tradeInPayoffView.setOnClickListener(null);
    tradeInPayoffView = null;
    tradeInNetTradeInView.setOnClickListener(null);
    tradeInNetTradeInView = null;
    financingDisclosuresView.setOnClickListener(null);
    financingDisclosuresView = null;
  }
}
