/*
 * Attaches the views of a vehicle credit-application confirmation screen to fields of a
 * ConfirmDetailsActivity and routes their clicks and switch changes to that activity's handler
 * methods. It also fills the activity's info-popup titles, messages and labels with fixed English
 * text. The constructor does all lookups and listener wiring in one pass against the given root
 * view. Views that have listeners are also kept in fields of this binding, because unbind later
 * needs them to detach those listeners. The binding is meant to live from construction until a
 * single unbind call, which clears the activity's view fields, removes every listener it set and
 * then hands off to the parent binding.
 */
package com.garvolia.ui.activities.creditapplication;

import android.support.v7.widget.GridLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.remote.client.RestClientConstants;
import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;
import com.garvolia.ui.views.customviews.DynamicImageView;

/**
 * Extends the base activity binding, so the parent constructor binds whatever the base activity
 * declares and this class adds only the views and strings of this screen.
 */
public class ConfirmDetailsActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  /**
   * Activity being bound; non-null from construction until unbind, where it is set to null and
   * also serves as the marker that bindings were already cleared.
   */
  private ConfirmDetailsActivity activity;

  /**
   * Each field below holds a view that received a listener in the constructor, so unbind can reach
   * it even after the matching activity field has been nulled. Several of these, such as the
   * detail and info buttons, have no activity field at all, which leaves these fields as the only
   * reference to them.
   */
  private View msrpLabelHolderView;
  private View carActionButtonView;
  private View tradeInSwitchView;
  private View tradeInDetailsButtonView;
  private View financialDisclosuresView;
  private View nextButtonView;
  private View financeDetailsButton;
  private View leaseDetailsButton;
  private View learnMoreLoan2Button;
  private View learnMoreLoanButton;
  private View learnMoreLeaseButton;
  private View vehiclePriceInfoButton;
  private View vehicleMileageInfoButton;
  private View downPaymentInfoButton;
  private View termInfoButton;
  private View vinInfoButton;
  private View rebateInfoButton;
  private View mileageInfoButton;
  private View taxRateInfoButton;
  private View conditionInfoButton;
  private View tradeInAmountInfoButton;
  private View payOffInfoButton;
  private View netTradeInInfoButton;
  private View amtReqInfoButton;
  private View leaseDueAtHolderInfoButton;

  /**
   * Requires source to be the inflated root that contains every id looked up below; any missing
   * id, or a view of an unexpected class, makes the Butter Knife lookup throw, so a layout change
   * that drops or retypes one of these views fails here at bind time rather than later with a
   * null.
   */
  public ConfirmDetailsActivity_ViewBinding(ConfirmDetailsActivity target, View source) {
    // The parent bindings run first, so base-activity views are already set before this screen's
    // fields are filled.
    super(target, source);

    // Kept so unbind can find the activity again and can tell a second unbind call apart from the
    // first.
    this.activity = target;

    // Reused scratch variable for each view that needs both a field cast and a listener; it is
    // reassigned before every use, so its previous value never carries over.
    View view;
    // findRequiredViewAsType combines the id lookup with a cast; the quoted description only feeds
    // the exception message when the view is absent or has the wrong type.
    target.carBackDrop = Utils.findRequiredViewAsType(source, R.id.backdrop_car_image, "field 'carBackDrop'", DynamicImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.trim = Utils.findRequiredViewAsType(source, R.id.trim, "field 'trim'", TextView.class);
    // Split into findRequiredView and castView because the same view is needed twice: once typed
    // as a LinearLayout for the activity field and once as a plain View to hold the click
    // listener.
    view = Utils.findRequiredView(source, R.id.msrp_label_holder, "field 'msrpLabelHolder' and method 'msrpInfoBtnPressed'");
    target.msrpLabelHolder = Utils.castView(view, R.id.msrp_label_holder, "field 'msrpLabelHolder'", LinearLayout.class);
    msrpLabelHolderView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself, so a
    // rapid double tap calls msrpInfoBtnPressed only once; doClick is where the activity method is
    // invoked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msrpInfoBtnPressed();
      }
    });
    // The MSRP info icon is bound without its own listener; taps on it reach the handler through
    // the enclosing holder view set up above.
    target.msrpLabel = Utils.findRequiredViewAsType(source, R.id.msrp_label, "field 'msrpLabel'", TextView.class);
    target.msrpInfoBtn = Utils.findRequiredViewAsType(source, R.id.msrp_info_btn, "field 'msrpInfoBtn'", ImageView.class);
    target.startingAt = Utils.findRequiredViewAsType(source, R.id.starting_at, "field 'startingAt'", TextView.class);
    target.msrpValue = Utils.findRequiredViewAsType(source, R.id.msrp_value, "field 'msrpValue'", TextView.class);
    target.mileagePreviewHolder = Utils.findRequiredViewAsType(source, R.id.mileage_preview_holder, "field 'mileagePreviewHolder'", LinearLayout.class);
    target.mileagePreviewTV = Utils.findRequiredViewAsType(source, R.id.mileage_preview_tv, "field 'mileagePreviewTV'", TextView.class);
    // Looked up as a plain View, then cast to RelativeLayout for the field, while the click
    // listener sits on the uncast reference.
    view = Utils.findRequiredView(source, R.id.vehicle_action_button, "field 'carActionButton' and method 'onVehicleActionButtonPressed'");
    target.carActionButton = Utils.castView(view, R.id.vehicle_action_button, "field 'carActionButton'", RelativeLayout.class);
    carActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleActionButtonPressed();
      }
    });
    // Field names and view ids do not match one for one here, for example financingPreviewHolder
    // comes from finance_details_holder, so when editing the layout go by the id string, not the
    // field name.
    target.financialPreviewHolder = Utils.findRequiredViewAsType(source, R.id.financing_preview_holder, "field 'financialPreviewHolder'", LinearLayout.class);
    target.financingPreviewHolder = Utils.findRequiredViewAsType(source, R.id.finance_details_holder, "field 'financingPreviewHolder'", LinearLayout.class);
    target.leasePreviewHolder = Utils.findRequiredViewAsType(source, R.id.lease_details_holder, "field 'leasePreviewHolder'", LinearLayout.class);
    target.financeMonthlyPaymentPreview = Utils.findRequiredViewAsType(source, R.id.loan_estimated_monthly_price, "field 'financeMonthlyPaymentPreview'", TextView.class);
    target.financeTermPreview = Utils.findRequiredViewAsType(source, R.id.loan_term_value, "field 'financeTermPreview'", TextView.class);
    target.financeDownPreview = Utils.findRequiredViewAsType(source, R.id.loan_down_value, "field 'financeDownPreview'", TextView.class);
    target.leaseMonthlyPaymentPreview = Utils.findRequiredViewAsType(source, R.id.lease_estimated_monthly_price, "field 'leaseMonthlyPaymentPreview'", TextView.class);
    target.leaseTermPreview = Utils.findRequiredViewAsType(source, R.id.lease_term_value, "field 'leaseTermPreview'", TextView.class);
    target.leaseDuePreview = Utils.findRequiredViewAsType(source, R.id.lease_due_at_signing_value, "field 'leaseDuePreview'", TextView.class);
    target.loanTeaserHolder = Utils.findRequiredViewAsType(source, R.id.finance_teaser_holder, "field 'loanTeaserHolder'", RelativeLayout.class);
    target.loanTitle = Utils.findRequiredViewAsType(source, R.id.loan_title, "field 'loanTitle'", TextView.class);
    target.leaseTeaserHolder = Utils.findRequiredViewAsType(source, R.id.lease_teaser_holder, "field 'leaseTeaserHolder'", RelativeLayout.class);
    target.leaseTitle = Utils.findRequiredViewAsType(source, R.id.lease_title, "field 'leaseTitle'", TextView.class);
    // A second loan preview block with its own monthly price, term and down-payment views, bound
    // to the ids ending in _2 alongside the first set.
    target.loanPreviewHolder = Utils.findRequiredViewAsType(source, R.id.loan_preview_holder, "field 'loanPreviewHolder'", LinearLayout.class);
    target.financeMonthlyPaymentPreview2 = Utils.findRequiredViewAsType(source, R.id.loan_estimated_monthly_price_2, "field 'financeMonthlyPaymentPreview2'", TextView.class);
    target.financeTermPreview2 = Utils.findRequiredViewAsType(source, R.id.loan_term_value_2, "field 'financeTermPreview2'", TextView.class);
    target.financeDownPreview2 = Utils.findRequiredViewAsType(source, R.id.loan_down_value_2, "field 'financeDownPreview2'", TextView.class);
    target.vehiclePriceHolder = Utils.findRequiredViewAsType(source, R.id.vehicle_price_holder, "field 'vehiclePriceHolder'", RelativeLayout.class);
    // Editable inputs such as price, mileage and down payment get no listeners here; any text
    // watching has to be added by the activity itself.
    target.vehiclePrice = Utils.findRequiredViewAsType(source, R.id.vehicle_price, "field 'vehiclePrice'", EditText.class);
    target.vehicleMileageHolder = Utils.findRequiredViewAsType(source, R.id.vehicle_mileage_holder, "field 'vehicleMileageHolder'", RelativeLayout.class);
    target.odometerReading = Utils.findRequiredViewAsType(source, R.id.odometer_reading_title, "field 'odometerReading'", EditText.class);
    target.financingDetailsTitle = Utils.findRequiredViewAsType(source, R.id.financing_details_title, "field 'financingDetailsTitle'", TextView.class);
    target.downPaymentHolder = Utils.findRequiredViewAsType(source, R.id.down_payment_holder, "field 'downPaymentHolder'", RelativeLayout.class);
    target.downPayment = Utils.findRequiredViewAsType(source, R.id.down_payment, "field 'downPayment'", EditText.class);
    target.termHolder = Utils.findRequiredViewAsType(source, R.id.term_holder, "field 'termHolder'", RelativeLayout.class);
    // Spinners are only looked up; item selection listeners are not set in this class.
    target.termSpinner = Utils.findRequiredViewAsType(source, R.id.term, "field 'termSpinner'", Spinner.class);
    target.vinHolder = Utils.findRequiredViewAsType(source, R.id.vin_holder, "field 'vinHolder'", RelativeLayout.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", EditText.class);
    target.tradeInHolder = Utils.findRequiredViewAsType(source, R.id.trade_in_switch_holder, "field 'tradeInHolder'", RelativeLayout.class);
    // The trade-in switch gets a checked-change listener instead of a click listener, so it reacts
    // to the state change itself rather than to a tap.
    view = Utils.findRequiredView(source, R.id.trade_in_switch, "field 'tradeInSwitch' and method 'onTradeInSwitchPress'");
    target.tradeInSwitch = Utils.castView(view, R.id.trade_in_switch, "field 'tradeInSwitch'", SwitchCompat.class);
    tradeInSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTradeInSwitchPress();
      }
    });
    target.tradeInYesNoValue = Utils.findRequiredViewAsType(source, R.id.trade_in_yes_no, "field 'tradeInYesNoValue'", TextView.class);
    // Uses the support-library GridLayout class, so the layout must declare that same class or the
    // cast in this lookup fails.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.confirm_details_gridlayout, "field 'gridLayout'", GridLayout.class);
    target.rebateHolder = Utils.findRequiredViewAsType(source, R.id.rebate_holder, "field 'rebateHolder'", RelativeLayout.class);
    target.rebate = Utils.findRequiredViewAsType(source, R.id.rebate, "field 'rebate'", EditText.class);
    target.mileageHolder = Utils.findRequiredViewAsType(source, R.id.mileage_holder, "field 'mileageHolder'", RelativeLayout.class);
    target.mileageSpinner = Utils.findRequiredViewAsType(source, R.id.mileage_spinner, "field 'mileageSpinner'", Spinner.class);
    target.taxRateHolder = Utils.findRequiredViewAsType(source, R.id.tax_rate_holder, "field 'taxRateHolder'", RelativeLayout.class);
    target.taxRate = Utils.findRequiredViewAsType(source, R.id.tax_rate, "field 'taxRate'", EditText.class);
    target.tradeInEstimatorHolder = Utils.findRequiredViewAsType(source, R.id.trade_in_calculator_holder, "field 'tradeInEstimatorHolder'", LinearLayout.class);
    target.makeSpinner = Utils.findRequiredViewAsType(source, R.id.make_spinner, "field 'makeSpinner'", Spinner.class);
    target.makeProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_make, "field 'makeProgressSpinner'", ProgressBar.class);
    // The refresh controls are stored as plain View with no cast, so any view class in the layout
    // is accepted for these ids.
    target.makeRefresh = Utils.findRequiredView(source, R.id.trade_in_make_refresh, "field 'makeRefresh'");
    target.modelSpinner = Utils.findRequiredViewAsType(source, R.id.model_spinner, "field 'modelSpinner'", Spinner.class);
    target.modelProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_model, "field 'modelProgressSpinner'", ProgressBar.class);
    target.modelRefresh = Utils.findRequiredView(source, R.id.trade_in_model_refresh, "field 'modelRefresh'");
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.year_spinner, "field 'yearSpinner'", Spinner.class);
    target.trimSpinner = Utils.findRequiredViewAsType(source, R.id.trim_spinner, "field 'trimSpinner'", Spinner.class);
    target.trimProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_trim, "field 'trimProgressSpinner'", ProgressBar.class);
    target.trimRefresh = Utils.findRequiredView(source, R.id.trade_in_trim_refresh, "field 'trimRefresh'");
    target.tradeInMileageET = Utils.findRequiredViewAsType(source, R.id.mileage_et, "field 'tradeInMileageET'", EditText.class);
    target.conditionSpinner = Utils.findRequiredViewAsType(source, R.id.condition_spinner, "field 'conditionSpinner'", Spinner.class);
    target.tradeIn = Utils.findRequiredViewAsType(source, R.id.trade_in, "field 'tradeIn'", EditText.class);
    // A TextView used as a button; its debounced click goes to onTradeInGraphPressed.
    view = Utils.findRequiredView(source, R.id.trade_in_details_btn, "field 'tradeInDetailsBtn' and method 'onTradeInGraphPressed'");
    target.tradeInDetailsBtn = Utils.castView(view, R.id.trade_in_details_btn, "field 'tradeInDetailsBtn'", TextView.class);
    tradeInDetailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradeInGraphPressed();
      }
    });
    target.tradeInProgressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_tradein, "field 'tradeInProgressSpinner'", ProgressBar.class);
    target.payOffAmount = Utils.findRequiredViewAsType(source, R.id.pay_off, "field 'payOffAmount'", EditText.class);
    target.netTradeIn = Utils.findRequiredViewAsType(source, R.id.net_trade_in, "field 'netTradeIn'", TextView.class);
    target.financingHolder = Utils.findRequiredViewAsType(source, R.id.financing_details_holder, "field 'financingHolder'", LinearLayout.class);
    target.amtReqHolder = Utils.findRequiredViewAsType(source, R.id.financing_amt_req_holder, "field 'amtReqHolder'", LinearLayout.class);
    target.financingDivider = Utils.findRequiredViewAsType(source, R.id.financing_details_divider, "field 'financingDivider'", RelativeLayout.class);
    target.monthlyPaymentHolder = Utils.findRequiredViewAsType(source, R.id.monthly_amt_holder, "field 'monthlyPaymentHolder'", LinearLayout.class);
    target.amtRequested = Utils.findRequiredViewAsType(source, R.id.amt_req_amt, "field 'amtRequested'", TextView.class);
    target.amtPerMonth = Utils.findRequiredViewAsType(source, R.id.monthly_payment, "field 'amtPerMonth'", TextView.class);
    target.dueAtSigningHolder = Utils.findRequiredViewAsType(source, R.id.lease_due_at_holder, "field 'dueAtSigningHolder'", LinearLayout.class);
    target.dueAtSigning = Utils.findRequiredViewAsType(source, R.id.lease_due_at, "field 'dueAtSigning'", TextView.class);
    target.estPaymentHolder = Utils.findRequiredViewAsType(source, R.id.est_payment_holder, "field 'estPaymentHolder'", LinearLayout.class);
    // Bound as a Button field and also given a debounced click that opens the disclosures handler.
    view = Utils.findRequiredView(source, R.id.financial_disclosures, "field 'financialDisclosures' and method 'onFinancialDisclosuresClicked'");
    target.financialDisclosures = Utils.castView(view, R.id.financial_disclosures, "field 'financialDisclosures'", Button.class);
    financialDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinancialDisclosuresClicked();
      }
    });
    target.footerEstimatedPayment = Utils.findRequiredViewAsType(source, R.id.footer_estimated_payment, "field 'footerEstimatedPayment'", TextView.class);
    target.footerTermDescription = Utils.findRequiredViewAsType(source, R.id.footer_term, "field 'footerTermDescription'", TextView.class);
    // The next button's click calls onConfirmDetails; debouncing keeps a quick double tap from
    // calling it twice.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onConfirmDetails'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmDetails();
      }
    });
    // From here on, views are bound only for their click methods, so the activity gets no field
    // for them; this binding's own field is the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.finance_details_button, "method 'onFinanceOptionPressed'");
    financeDetailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinanceOptionPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_details_button, "method 'onLeasingOptionPressed'");
    leaseDetailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeasingOptionPressed();
      }
    });
    // Both learn-more loan views, the _2 variant and the plain one after it, call the same
    // onFinanceLearnMorePressed, so changing that handler affects both loan blocks.
    view = Utils.findRequiredView(source, R.id.learn_more_loan_2, "method 'onFinanceLearnMorePressed'");
    learnMoreLoan2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinanceLearnMorePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_more_loan, "method 'onFinanceLearnMorePressed'");
    learnMoreLoanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinanceLearnMorePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_more_lease, "method 'onLeaseLearnMorePressed'");
    learnMoreLeaseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaseLearnMorePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_price_info_btn, "method 'onVehiclePriceInfoBtnpress'");
    vehiclePriceInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehiclePriceInfoBtnpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_mileage_info_btn, "method 'onVehicleMileageInfoBtnpress'");
    vehicleMileageInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleMileageInfoBtnpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.down_payment_info_btn, "method 'onDownPaymentInfoBtnClicked'");
    downPaymentInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownPaymentInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.term_info_btn, "method 'onTermInfoBtnClicked'");
    termInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vin_info_btn, "method 'onVINInfoBtnpress'");
    vinInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVINInfoBtnpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rebate_info_btn, "method 'onRebateInfoBtnClicked'");
    rebateInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRebateInfoBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mileage_info_btn, "method 'onMileageInfoBtnClicked'");
    mileageInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMileageInfoBtnClicked();
      }
    });
    // Unlike the other info buttons, this handler receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.taxrate_info_btn, "method 'onTaxRateInfoBtnClicked'");
    taxRateInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tax-rate info view that was tapped, passed straight through to the activity.
        target.onTaxRateInfoBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_info_btn, "method 'onConditionInfoBtnPressed'");
    conditionInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConditionInfoBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_in_amount_info_btn, "method 'onTradeInInfoBtnPressed'");
    tradeInAmountInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradeInInfoBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_off_info_btn, "method 'onPayOffBtnPressed'");
    payOffInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayOffBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.net_trade_in_info_btn, "method 'onNetTradeInInfoBtnPressed'");
    netTradeInInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetTradeInInfoBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_req_info_btn, "method 'onAmtReqInfoBtnPressed'");
    amtReqInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmtReqInfoBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_due_at_holder_info_btn, "method 'onAmtDueAtSigningInfoBtnPressed'");
    leaseDueAtHolderInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmtDueAtSigningInfoBtnPressed();
      }
    });
    source.getContext();
    // Popup texts are assigned as fixed literals at bind time, not read from string resources, so
    // they stay the same whatever the device locale.
    target.ptVehiclePriceTitle = "Vehicle Price";
    target.getPtVehiclePriceMessage = "The vehicle price is the selling price of the used vehicle you wish to purchase.";
    target.ptVehicleMileageTitle = "Vehicle Mileage";
    target.ptVehicleMileageMessage = "The total miles driven on the used vehicle you wish to purchase.";
    target.ptCashDownPaymentTitle = "Cash Down Payment";
    // The two format markers expect String.format, where %s takes an argument and %% prints a
    // single percent sign; with an argument of "10" the sentence ends in "of 10% of MSRP."
    target.ptCashDownPaymentLoanMessage = "The Down Payment is an up-front cash payment made when you purchase the vehicle that reduces the amount financed. This app uses a default cash down payment of %s%% of MSRP.";
    target.ptCashDownPaymentLeaseMessage = "The Down Payment is an up-front cash payment that reduces the capitalized cost (i.e., the amount you finance) or that is applied to other amounts payable at lease signing. This app uses a default cash down payment of %s%% of MSRP.";
    target.ptCashDownPaymentUsedMessage = "The down payment is an up-front cash payment made when you purchase the vehicle that reduces the amount financed.";
    target.ptTermTitle = "Term (in months)";
    // The loan and lease term messages each carry one %s placeholder for the default term, while
    // the Used variant below has none and can be shown as is.
    target.ptTermLoanMessage = "Term represents the repayment period in months for the amount financed. This app uses a default term of %s months.";
    target.ptTermLeaseMessage = "Term represents the length of time you are leasing the vehicle in months. This app uses a default lease term of %s months.";
    target.ptTermUsedMessage = "Term represents the repayment period in months for the amount financed.";
    target.ptVINTitle = "VIN";
    target.ptVINMessage = "The vehicle identification number of the used vehicle you wish to purchase. A VIN consists of 17 numbers and letters that the automobile manufacturer assigns to an individual vehicle.";
    target.rebateTitle = "Est. Savings";
    // Holds one %s placeholder, so it must go through String.format with an argument before
    // display, unlike the title above it.
    target.rebateMessage = "This amount may consist of factory rebates and incentives offered through the dealer for eligible transactions. Must take delivery by %s. Please see dealer for details. Finance offer available to qualified customers only at participating dealers through selected lenders. Not all customers will qualify.";
    target.ptAnnualMileageTitle = "Annual Mileage";
    // The %s placeholder takes the default annual mileage allowance as its format argument.
    target.ptAnnualMileageMessage = "Annual mileage is the number of miles you can drive a leased vehicle before having to pay excess mileage charges. For illustrative purposes only, this app uses a default mileage allowance of %s miles per year.";
    target.ptConditionTitle = "Condition";
    // Three condition grades separated by blank lines, written with newline escapes so a
    // multi-line text view shows each grade as its own paragraph.
    target.ptConditionMessage = "Clean\nYour vehicle is flawless, free of dents, scratches, and dings. Upholstery is clean, free of tears, stains, and odors. Vehicle maintenance is up to date and there are no mechanical issues. Tires are like new and all matching. Mileage is below average.\n\nAverage\nYour vehicle is in good condition with normal interior and exterior wear. Minor dings and scratches. There could be minor mechanical or maintenance work required. Tires should be in average condition with standard mileage.\n\nRough\nYour vehicle may have frame damage or may show dents and scratches. The interior may have tears, stains, or odors. The car could have excessive miles for the model year. The car could have previous unrepaired body damage. Tires could be worn and/or mismatched.";
    target.ptTradeInTitle = "Trade-In Value";
    target.ptTradeInMessage = "What is Black Book? Blackbook is a 3rd party provider of trade-in vehicle values.\n\nTrade-in value is the price a consumer can expect a dealer to offer for their trade-in vehicle. Trade-in value may vary based on a variety of factors including make, model, trim, year, mileage, and vehicle condition.";
    // Two labels kept side by side for the trade-in estimate control; which one is shown is left
    // to the activity.
    target.blackBookDetailsStr = "Details";
    target.blackBookEstimateStr = "Get Estimate";
    target.ptPayoffTitle = "Payoff Amount";
    target.ptPayoffMessage = "The Payoff Amount is the remaining amount owed to a prior creditor on your trade-in vehicle.";
    target.ptNetTradeTitle = "Estimated Net Trade-In";
    target.ptNetTradeMessage = "The Net Trade-In Amount is the value of your trade-in vehicle minus any remaining amount owed to the prior creditor. The dealer will determine the amount you actually receive for your trade-in vehicle.";
    // Concatenated once during binding, so the value reflects whatever getBaseUrl returns at this
    // moment and is not recomputed later.
    target.urleSign = RestClientConstants.getBaseUrl() + "e-sign.html";
    // The two detail titles sit next to the generic page title, giving one heading for the lease
    // flow and one for the loan flow.
    target.pageTitle = "Review Details";
    target.leaseDetails = "Review Lease Details";
    target.loanDetails = "Review Loan Details";
  }

  @Override
  public void unbind() {
    ConfirmDetailsActivity target = this.activity;
    // A second call finds activity already null and throws, so unbind must run exactly once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so a repeated call hits the guard above even if something
    // below throws partway through.
    this.activity = null;

    // Nulling these fields keeps the activity from holding on to the view tree once unbind has
    // run; any later access from the activity to them gives null.
    target.carBackDrop = null;
    target.model = null;
    target.trim = null;
    target.msrpLabelHolder = null;
    target.msrpLabel = null;
    target.msrpInfoBtn = null;
    target.startingAt = null;
    target.msrpValue = null;
    target.mileagePreviewHolder = null;
    target.mileagePreviewTV = null;
    target.carActionButton = null;
    target.financialPreviewHolder = null;
    target.financingPreviewHolder = null;
    target.leasePreviewHolder = null;
    target.financeMonthlyPaymentPreview = null;
    target.financeTermPreview = null;
    target.financeDownPreview = null;
    target.leaseMonthlyPaymentPreview = null;
    target.leaseTermPreview = null;
    target.leaseDuePreview = null;
    target.loanTeaserHolder = null;
    target.loanTitle = null;
    target.leaseTeaserHolder = null;
    target.leaseTitle = null;
    target.loanPreviewHolder = null;
    target.financeMonthlyPaymentPreview2 = null;
    target.financeTermPreview2 = null;
    target.financeDownPreview2 = null;
    target.vehiclePriceHolder = null;
    target.vehiclePrice = null;
    target.vehicleMileageHolder = null;
    target.odometerReading = null;
    target.financingDetailsTitle = null;
    target.downPaymentHolder = null;
    target.downPayment = null;
    target.termHolder = null;
    target.termSpinner = null;
    target.vinHolder = null;
    target.vin = null;
    target.tradeInHolder = null;
    target.tradeInSwitch = null;
    target.tradeInYesNoValue = null;
    target.gridLayout = null;
    target.rebateHolder = null;
    target.rebate = null;
    target.mileageHolder = null;
    target.mileageSpinner = null;
    target.taxRateHolder = null;
    target.taxRate = null;
    target.tradeInEstimatorHolder = null;
    target.makeSpinner = null;
    target.makeProgressSpinner = null;
    target.makeRefresh = null;
    target.modelSpinner = null;
    target.modelProgressSpinner = null;
    target.modelRefresh = null;
    target.yearSpinner = null;
    target.trimSpinner = null;
    target.trimProgressSpinner = null;
    target.trimRefresh = null;
    target.tradeInMileageET = null;
    target.conditionSpinner = null;
    target.tradeIn = null;
    target.tradeInDetailsBtn = null;
    target.tradeInProgressSpinner = null;
    target.payOffAmount = null;
    target.netTradeIn = null;
    target.financingHolder = null;
    target.amtReqHolder = null;
    target.financingDivider = null;
    target.monthlyPaymentHolder = null;
    target.amtRequested = null;
    target.amtPerMonth = null;
    target.dueAtSigningHolder = null;
    target.dueAtSigning = null;
    target.estPaymentHolder = null;
    target.financialDisclosures = null;
    target.footerEstimatedPayment = null;
    target.footerTermDescription = null;
    target.nextButton = null;

    // Each listener captured the activity, so removing it from its view drops that reference; the
    // view field is then nulled as well so this binding lets go of the view too.
    msrpLabelHolderView.setOnClickListener(null);
    msrpLabelHolderView = null;
    carActionButtonView.setOnClickListener(null);
    carActionButtonView = null;
    ((CompoundButton) tradeInSwitchView).setOnCheckedChangeListener(null);
    tradeInSwitchView = null;
    tradeInDetailsButtonView.setOnClickListener(null);
    tradeInDetailsButtonView = null;
    financialDisclosuresView.setOnClickListener(null);
    financialDisclosuresView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    financeDetailsButton.setOnClickListener(null);
    financeDetailsButton = null;
    leaseDetailsButton.setOnClickListener(null);
    leaseDetailsButton = null;
    learnMoreLoan2Button.setOnClickListener(null);
    learnMoreLoan2Button = null;
    learnMoreLoanButton.setOnClickListener(null);
    learnMoreLoanButton = null;
    learnMoreLeaseButton.setOnClickListener(null);
    learnMoreLeaseButton = null;
    vehiclePriceInfoButton.setOnClickListener(null);
    vehiclePriceInfoButton = null;
    vehicleMileageInfoButton.setOnClickListener(null);
    vehicleMileageInfoButton = null;
    downPaymentInfoButton.setOnClickListener(null);
    downPaymentInfoButton = null;
    termInfoButton.setOnClickListener(null);
    termInfoButton = null;
    vinInfoButton.setOnClickListener(null);
    vinInfoButton = null;
    rebateInfoButton.setOnClickListener(null);
    rebateInfoButton = null;
    mileageInfoButton.setOnClickListener(null);
    mileageInfoButton = null;
    taxRateInfoButton.setOnClickListener(null);
    taxRateInfoButton = null;
    conditionInfoButton.setOnClickListener(null);
    conditionInfoButton = null;
    tradeInAmountInfoButton.setOnClickListener(null);
    tradeInAmountInfoButton = null;
    payOffInfoButton.setOnClickListener(null);
    payOffInfoButton = null;
    netTradeInInfoButton.setOnClickListener(null);
    netTradeInInfoButton = null;
    amtReqInfoButton.setOnClickListener(null);
    amtReqInfoButton = null;
    leaseDueAtHolderInfoButton.setOnClickListener(null);
    leaseDueAtHolderInfoButton = null;

    // Called last so the parent releases its views only after this screen's fields and listeners
    // are gone.
    super.unbind();
  }
}
