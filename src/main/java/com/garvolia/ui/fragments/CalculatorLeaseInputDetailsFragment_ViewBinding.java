/*
 * Binds a lease calculator fragment's fields and click handlers to a layout. The constructor looks
 * up each required view by resource id under the given root view, stores it on the fragment, and
 * attaches debounced click listeners that forward taps to the fragment's handler methods. It also
 * sets four string fields on the fragment. The binding keeps the fragment and every clickable
 * view, so that unbind can clear the fragment's view fields, detach each listener and drop its own
 * references. unbind works only once per binding; a second call throws.
 */
package com.garvolia.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.DonutLeaseSliderView;

/**
 * Implementing ButterKnife's Unbinder lets the fragment keep this object and release all of its
 * view references with a single unbind call.
 */
public class CalculatorLeaseInputDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CalculatorLeaseInputDetailsFragment target;

  /**
   * Each view* field keeps a view that has a click listener, so unbind can remove that listener
   * later. Several of these views, such as the info buttons further down, have no matching
   * fragment field, so only this binding holds them.
   */
  private View viewPaymentInfoBtn;

  private View viewAprMfToggle;

  private View viewMsrpInfoBtn;

  private View viewTermInfoBtn;

  private View viewCashDownPaymentInfoBtn;

  private View viewTradeInInfoBtn;

  private View viewAprMfInfoBtn;

  private View viewTaxRateInfoBtn;

  private View viewMileageInfoButton;

  private View viewResidualValueInfoBtn;

  private View viewDepreciationChargeInfoBtn;

  private View viewRentChargeInfoBtn;

  private View viewTaxesDonutInfoBtn;

  private View viewAmtPerMonthInfoBtn;

  private View viewAmtDueAtSigningInfoBtn;

  private View viewFinanceDisclosure;

  /**
   * source is the root view that is searched. Each required lookup throws if its id is missing or
   * the view has the wrong type, and the exception message uses the quoted description, so a
   * layout without one of these ids fails here rather than later in the fragment.
   */
  public CalculatorLeaseInputDetailsFragment_ViewBinding(final CalculatorLeaseInputDetailsFragment target,
      View source) {
    this.target = target;

    // Temporary holder, reused for each view that needs both a lookup and a click listener.
    View view;
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // This view is bound both as a field and as a click target, so it is found once as a plain
    // View and then cast to ImageView for the field. The fragment field and the kept listener view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.payment_info_btn, "field 'paymentInfoBtn' and method 'onPaymentInfoBtnClicked'");
    target.paymentInfoBtn = Utils.castView(view, R.id.payment_info_btn, "field 'paymentInfoBtn'", ImageView.class);
    viewPaymentInfoBtn = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs.
    // Rapid repeated taps therefore call the handler once, and a tap on one bound view also
    // briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final constructor parameter, not the field, so it
        // keeps the fragment reachable until unbind removes it.
        target.onPaymentInfoBtnClicked();
      }
    });
    target.msrpET = Utils.findRequiredViewAsType(source, R.id.msrp_et, "field 'msrpET'", EditText.class);
    target.msrpSB = Utils.findRequiredViewAsType(source, R.id.msrp_seekbar, "field 'msrpSB'", SeekBar.class);
    target.termET = Utils.findRequiredViewAsType(source, R.id.term_et, "field 'termET'", EditText.class);
    target.termSB = Utils.findRequiredViewAsType(source, R.id.term_seekbar, "field 'termSB'", SeekBar.class);
    target.downPaymentET = Utils.findRequiredViewAsType(source, R.id.cash_down_payment_et, "field 'downPaymentET'", EditText.class);
    target.downPaymentSB = Utils.findRequiredViewAsType(source, R.id.cash_down_payment_seekbar, "field 'downPaymentSB'", SeekBar.class);
    target.tradeInET = Utils.findRequiredViewAsType(source, R.id.est_trade_in_et, "field 'tradeInET'", EditText.class);
    target.tradeInSB = Utils.findRequiredViewAsType(source, R.id.est_trade_in_seekbar, "field 'tradeInSB'", SeekBar.class);
    target.aprHolder = Utils.findRequiredViewAsType(source, R.id.apr_holder, "field 'aprHolder'", LinearLayout.class);
    // Same field-plus-method pattern as the payment button, with the toggle view cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.apr_mf_toggle, "field 'aprMoneyFactorToggle' and method 'onAPRMFToggle'");
    target.aprMoneyFactorToggle = Utils.castView(view, R.id.apr_mf_toggle, "field 'aprMoneyFactorToggle'", LinearLayout.class);
    viewAprMfToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAPRMFToggle();
      }
    });
    target.aprTitle = Utils.findRequiredViewAsType(source, R.id.apr_title, "field 'aprTitle'", TextView.class);
    target.forwardSlash = Utils.findRequiredViewAsType(source, R.id.forward_slash, "field 'forwardSlash'", TextView.class);
    target.mfTitle = Utils.findRequiredViewAsType(source, R.id.money_factor_title, "field 'mfTitle'", TextView.class);
    target.aprRateEditText = Utils.findRequiredViewAsType(source, R.id.apr_mf_et, "field 'aprRateEditText'", EditText.class);
    target.aprPercentText = Utils.findRequiredViewAsType(source, R.id.apr_mf_percentage, "field 'aprPercentText'", TextView.class);
    target.moneyFactorValue = Utils.findRequiredViewAsType(source, R.id.money_factor_value, "field 'moneyFactorValue'", EditText.class);
    target.taxesHolder = Utils.findRequiredViewAsType(source, R.id.taxes_holder, "field 'taxesHolder'", LinearLayout.class);
    target.taxRateEditText = Utils.findRequiredViewAsType(source, R.id.taxrate_et, "field 'taxRateEditText'", EditText.class);
    target.annualMileageHolder = Utils.findRequiredViewAsType(source, R.id.annual_mileage_holder, "field 'annualMileageHolder'", LinearLayout.class);
    target.mileageSpinner = Utils.findRequiredViewAsType(source, R.id.mileage_spinner, "field 'mileageSpinner'", Spinner.class);
    target.residualValueHolder = Utils.findRequiredViewAsType(source, R.id.residual_value_holder, "field 'residualValueHolder'", LinearLayout.class);
    target.rvTextView = Utils.findRequiredViewAsType(source, R.id.residual_value_et, "field 'rvTextView'", TextView.class);
    target.depreciationChargeTV = Utils.findRequiredViewAsType(source, R.id.depreciation_charge_tv, "field 'depreciationChargeTV'", TextView.class);
    target.rentChargeTV = Utils.findRequiredViewAsType(source, R.id.rent_charge_donut_tv, "field 'rentChargeTV'", TextView.class);
    target.taxesChargeTV = Utils.findRequiredViewAsType(source, R.id.taxes_donut_tv, "field 'taxesChargeTV'", TextView.class);
    target.taxesLabel = Utils.findRequiredViewAsType(source, R.id.taxes_label, "field 'taxesLabel'", TextView.class);
    target.dueAtLeaseSigning = Utils.findRequiredViewAsType(source, R.id.amt_due_at_signing_holder, "field 'dueAtLeaseSigning'", LinearLayout.class);
    target.amtPerMonth = Utils.findRequiredViewAsType(source, R.id.amt_per_month, "field 'amtPerMonth'", TextView.class);
    target.amtDueAtLeaseSigning = Utils.findRequiredViewAsType(source, R.id.amt_due_at_signing, "field 'amtDueAtLeaseSigning'", TextView.class);
    target.donutLeaseSliderView = Utils.findRequiredViewAsType(source, R.id.donutSlider, "field 'donutLeaseSliderView'", DonutLeaseSliderView.class);
    // This view is bound for its click only, so no fragment field is assigned and viewMsrpInfoBtn
    // is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.msrp_info_btn, "method 'onMSRPInfoBtnClicked'");
    viewMsrpInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMSRPInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.term_info_btn, "method 'onTermInfoBtnClicked'");
    viewTermInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, this one receives the clicked view as an argument.
        target.onTermInfoBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_down_payment_info_btn, "method 'onCashDownPaymentInfoBtnClicked'");
    viewCashDownPaymentInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCashDownPaymentInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.est_trade_in_info_btn, "method 'onTradeInInfoBtnClicked'");
    viewTradeInInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTradeInInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apr_mf_info_btn, "method 'onAPRInfoBtnClicked'");
    viewAprMfInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAPRInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.taxrate_info_btn, "method 'onTaxRateInfoBtnClicked'");
    viewTaxRateInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaxRateInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mileage_info_button, "method 'onAnnualMileageInfoBtnClicked'");
    viewMileageInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnualMileageInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.residual_value_info_btn, "method 'onResidualValueInfoBtnClicked'");
    viewResidualValueInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResidualValueInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.depreciation_charge_info_btn, "method 'onDepreciationChargeInfoBtnClicked'");
    viewDepreciationChargeInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDepreciationChargeInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_chrage_donut_info_btn, "method 'onRentChargeInfoBtnClicked'");
    viewRentChargeInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRentChargeInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.taxes_donut_info_btn, "method 'onTaxesChargeInfoBtnClicked'");
    viewTaxesDonutInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaxesChargeInfoBtnClicked();
      }
    });
    // The per-month amount's info button is wired to onAmtFinancedInfoBtnClicked.
    view = Utils.findRequiredView(source, R.id.amt_per_month_info_btn, "method 'onAmtFinancedInfoBtnClicked'");
    viewAmtPerMonthInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAmtFinancedInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_due_at_signing_info_btn, "method 'onAmtDueAtLeaseSignInfoBtnClicked'");
    viewAmtDueAtSigningInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAmtDueAtLeaseSignInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_disclosure, "method 'onFinancialDisclosuresClicked'");
    viewFinanceDisclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinancialDisclosuresClicked();
      }
    });
    source.getContext();
    // These four text fields are set to fixed literals, not read from resources, so they stay the
    // same under any device locale.
    target.proTip = "Pro Tip";
    target.lease = "Lease";
    target.ok = "OK";
    target.cancel = "Cancel";
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the method clear the field and still null out the
    // fragment's fields through the local.
    CalculatorLeaseInputDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, the next unbind
    // call fails with "Bindings already cleared."
    this.target = null;

    // Every view field the constructor set on the fragment is nulled, so the fragment no longer
    // holds views from a destroyed layout. The four string fields are left as they are.
    target.amount = null;
    target.paymentInfoBtn = null;
    target.msrpET = null;
    target.msrpSB = null;
    target.termET = null;
    target.termSB = null;
    target.downPaymentET = null;
    target.downPaymentSB = null;
    target.tradeInET = null;
    target.tradeInSB = null;
    target.aprHolder = null;
    target.aprMoneyFactorToggle = null;
    target.aprTitle = null;
    target.forwardSlash = null;
    target.mfTitle = null;
    target.aprRateEditText = null;
    target.aprPercentText = null;
    target.moneyFactorValue = null;
    target.taxesHolder = null;
    target.taxRateEditText = null;
    target.annualMileageHolder = null;
    target.mileageSpinner = null;
    target.residualValueHolder = null;
    target.rvTextView = null;
    target.depreciationChargeTV = null;
    target.rentChargeTV = null;
    target.taxesChargeTV = null;
    target.taxesLabel = null;
    target.dueAtLeaseSigning = null;
    target.amtPerMonth = null;
    target.amtDueAtLeaseSigning = null;
    target.donutLeaseSliderView = null;

    // Each kept view has its listener removed before the reference is dropped. Otherwise the
    // listener, which captures the fragment, would keep the fragment reachable for as long as the
    // view lives.
    viewPaymentInfoBtn.setOnClickListener(null);
    viewPaymentInfoBtn = null;
    viewAprMfToggle.setOnClickListener(null);
    viewAprMfToggle = null;
    viewMsrpInfoBtn.setOnClickListener(null);
    viewMsrpInfoBtn = null;
    viewTermInfoBtn.setOnClickListener(null);
    viewTermInfoBtn = null;
    viewCashDownPaymentInfoBtn.setOnClickListener(null);
    viewCashDownPaymentInfoBtn = null;
    viewTradeInInfoBtn.setOnClickListener(null);
    viewTradeInInfoBtn = null;
    viewAprMfInfoBtn.setOnClickListener(null);
    viewAprMfInfoBtn = null;
    viewTaxRateInfoBtn.setOnClickListener(null);
    viewTaxRateInfoBtn = null;
    viewMileageInfoButton.setOnClickListener(null);
    viewMileageInfoButton = null;
    viewResidualValueInfoBtn.setOnClickListener(null);
    viewResidualValueInfoBtn = null;
    viewDepreciationChargeInfoBtn.setOnClickListener(null);
    viewDepreciationChargeInfoBtn = null;
    viewRentChargeInfoBtn.setOnClickListener(null);
    viewRentChargeInfoBtn = null;
    viewTaxesDonutInfoBtn.setOnClickListener(null);
    viewTaxesDonutInfoBtn = null;
    viewAmtPerMonthInfoBtn.setOnClickListener(null);
    viewAmtPerMonthInfoBtn = null;
    viewAmtDueAtSigningInfoBtn.setOnClickListener(null);
    viewAmtDueAtSigningInfoBtn = null;
    viewFinanceDisclosure.setOnClickListener(null);
    viewFinanceDisclosure = null;
  }
}
