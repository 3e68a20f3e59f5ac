/*
 * Connects a CAHistoryDetailsFragment to an inflated view tree. The constructor looks up every
 * view by resource ID, casts it, and stores it in the matching fragment field. It also attaches
 * debounced click listeners to the MSRP info button, the financing disclosures button and the
 * retry button, and each listener calls one fragment method. unbind undoes all of this exactly
 * once: it nulls every field the constructor set and removes the three listeners. The fragment's
 * view fields are therefore usable only between construction and unbind.
 */
package com.garvolia.ui.fragments.creditapplicationhistory;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.DynamicImageView;

/**
 * The fragment is expected to keep this object after binding, because unbind is the only way to
 * clear what the constructor set.
 */
public class CAHistoryDetailsFragment_ViewBinding implements Unbinder {
  /**
   * This field is non-null until unbind runs, and unbind uses it as a one-shot flag. A second
   * unbind finds it null and throws.
   */
  private CAHistoryDetailsFragment target;

  /**
   * The three listener views are held here as plain Views so that unbind can detach their
   * listeners after the fragment's own fields are cleared. The retry button has no fragment field
   * at all.
   */
  private View msrpInfoBtnView;

  private View financingDisclosuresView;

  private View retryButtonView;

  /**
   * source must be the root of a layout that contains every ID used below. Lookups run top to
   * bottom, and the first missing view or wrong type throws, which leaves the fragment partly
   * bound. The quoted strings serve only as the error description.
   */
  public CAHistoryDetailsFragment_ViewBinding(final CAHistoryDetailsFragment target, View source) {
    this.target = target;

    // This variable is reused for the three views that need both a field and a click listener, so
    // each one keeps its uncast View handle.
    View view;
    // findRequiredViewAsType combines a required lookup with a cast to the given class. For
    // example, if R.id.scroll_view resolves to a view that is not a NestedScrollView, the call
    // throws instead of storing the view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    target.retryHolder = Utils.findRequiredViewAsType(source, R.id.retry_holder, "field 'retryHolder'", RelativeLayout.class);
    target.carBackdropLogo = Utils.findRequiredViewAsType(source, R.id.backdrop_car_logo, "field 'carBackdropLogo'", ImageView.class);
    target.carBackdropLogoLayout = Utils.findRequiredViewAsType(source, R.id.car_logo_layout, "field 'carBackdropLogoLayout'", LinearLayout.class);
    target.dynamicImageView = Utils.findRequiredViewAsType(source, R.id.backdrop_car_image, "field 'dynamicImageView'", DynamicImageView.class);
    target.imageMayVaryBanner = Utils.findRequiredViewAsType(source, R.id.image_may_vary_banner, "field 'imageMayVaryBanner'", TextView.class);
    target.msrpHolder = Utils.findRequiredViewAsType(source, R.id.msrp_label_holder, "field 'msrpHolder'", LinearLayout.class);
    target.startingAtLabel = Utils.findRequiredViewAsType(source, R.id.starting_at, "field 'startingAtLabel'", TextView.class);
    target.msrpValueTV = Utils.findRequiredViewAsType(source, R.id.msrp_value, "field 'msrpValueTV'", TextView.class);
    target.msrpLabel = Utils.findRequiredViewAsType(source, R.id.msrp_label, "field 'msrpLabel'", TextView.class);
    target.carDescription = Utils.findRequiredViewAsType(source, R.id.car_make_model_trim, "field 'carDescription'", TextView.class);
    // Here the lookup and the cast are split, unlike the other fields. The raw View is kept for
    // the listener and the cast ImageView goes to the field, so the error text names both the
    // field and the handler method.
    view = Utils.findRequiredView(source, R.id.msrp_info_btn, "field 'msrpInfoBtn' and method 'onMsrpInfoBtnPressed'");
    target.msrpInfoBtn = Utils.castView(view, R.id.msrp_info_btn, "field 'msrpInfoBtn'", ImageView.class);
    msrpInfoBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap triggers onMsrpInfoBtnPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This lambda captures the constructor's target parameter, not this.target. It keeps
        // calling the fragment until unbind removes the listener, even though this.target is
        // already null by then.
        target.onMsrpInfoBtnPressed();
      }
    });
    // The inventory and dealer views are bound next. They are plain fields with no listeners.
    target.inventoryInfoHolder = Utils.findRequiredViewAsType(source, R.id.inventory_info, "field 'inventoryInfoHolder'", LinearLayout.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", TextView.class);
    target.vinNumber = Utils.findRequiredViewAsType(source, R.id.vin_number, "field 'vinNumber'", TextView.class);
    target.dealerNameTV = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerNameTV'", TextView.class);
    target.dealerAddressTV = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'dealerAddressTV'", TextView.class);
    target.dealerAddressTV2 = Utils.findRequiredViewAsType(source, R.id.dealer_city_state_zip, "field 'dealerAddressTV2'", TextView.class);
    // The used-car section binds EditTexts for price, odometer and VIN, plus their holder layouts,
    // so the fragment can show or hide the section.
    target.usedCarHolder = Utils.findRequiredViewAsType(source, R.id.used_car_layout, "field 'usedCarHolder'", LinearLayout.class);
    target.usedCarVehiclePriceET = Utils.findRequiredViewAsType(source, R.id.vehicle_price_value, "field 'usedCarVehiclePriceET'", EditText.class);
    target.usedCarOdometerET = Utils.findRequiredViewAsType(source, R.id.odometer_reading_value, "field 'usedCarOdometerET'", EditText.class);
    target.usedCarVinHolder = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'usedCarVinHolder'", LinearLayout.class);
    target.usedCarVinET = Utils.findRequiredViewAsType(source, R.id.vin_value, "field 'usedCarVinET'", EditText.class);
    // The loan or lease section, the mileage views and the trade-in views follow. The holder
    // layouts are bound alongside their inner views so that whole groups can be toggled.
    target.financeSectionHeaderTV = Utils.findRequiredViewAsType(source, R.id.loan_lease_details_header, "field 'financeSectionHeaderTV'", TextView.class);
    target.downPaymentET = Utils.findRequiredViewAsType(source, R.id.cash_down_payment, "field 'downPaymentET'", EditText.class);
    target.termET = Utils.findRequiredViewAsType(source, R.id.term_value, "field 'termET'", EditText.class);
    target.mileageHolder = Utils.findRequiredViewAsType(source, R.id.mileage_view, "field 'mileageHolder'", LinearLayout.class);
    target.mileageET = Utils.findRequiredViewAsType(source, R.id.mileage_value, "field 'mileageET'", EditText.class);
    target.tradeInDetailsHolder = Utils.findRequiredViewAsType(source, R.id.trade_in_details, "field 'tradeInDetailsHolder'", LinearLayout.class);
    target.tradeInMakeTV = Utils.findRequiredViewAsType(source, R.id.trade_in_make, "field 'tradeInMakeTV'", TextView.class);
    target.tradeInModelTV = Utils.findRequiredViewAsType(source, R.id.trade_in_model, "field 'tradeInModelTV'", TextView.class);
    target.tradeInYearTV = Utils.findRequiredViewAsType(source, R.id.trade_in_year, "field 'tradeInYearTV'", TextView.class);
    target.tradeInTrimTV = Utils.findRequiredViewAsType(source, R.id.trade_in_trim, "field 'tradeInTrimTV'", TextView.class);
    target.tradeInMileageTV = Utils.findRequiredViewAsType(source, R.id.trade_in_mileage, "field 'tradeInMileageTV'", TextView.class);
    target.tradeInConditionTV = Utils.findRequiredViewAsType(source, R.id.trade_in_condition, "field 'tradeInConditionTV'", TextView.class);
    target.tradeInValueTV = Utils.findRequiredViewAsType(source, R.id.trade_in_value, "field 'tradeInValueTV'", TextView.class);
    target.tradeInPayoffHolder = Utils.findRequiredViewAsType(source, R.id.pay_off_amount_holder, "field 'tradeInPayoffHolder'", LinearLayout.class);
    target.tradeInPayoffET = Utils.findRequiredViewAsType(source, R.id.payoff_value, "field 'tradeInPayoffET'", EditText.class);
    target.tradeInNetTradeInHolder = Utils.findRequiredViewAsType(source, R.id.estimated_net_trade_in_holder, "field 'tradeInNetTradeInHolder'", LinearLayout.class);
    target.tradeInNetTradeInET = Utils.findRequiredViewAsType(source, R.id.net_trade_in_amount, "field 'tradeInNetTradeInET'", EditText.class);
    // The financing disclosures button follows the same split lookup and cast as the MSRP button,
    // with Button as the required type.
    view = Utils.findRequiredView(source, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures' and method 'onFinanceDisclosureBtnClicked'");
    target.financingDisclosures = Utils.castView(view, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures'", Button.class);
    financingDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinanceDisclosureBtnClicked();
      }
    });
    // From here down to ssnTV, every binding is a plain TextView or LinearLayout field for the
    // applicant, residence and employment details.
    target.amountRequestedHeaderTV = Utils.findRequiredViewAsType(source, R.id.requested_amount_header, "field 'amountRequestedHeaderTV'", TextView.class);
    target.amountRequestedTV = Utils.findRequiredViewAsType(source, R.id.requested_amount, "field 'amountRequestedTV'", TextView.class);
    target.applicantFirstNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_first_name, "field 'applicantFirstNameTV'", TextView.class);
    target.applicantLastNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_last_name, "field 'applicantLastNameTV'", TextView.class);
    target.applicantDobTV = Utils.findRequiredViewAsType(source, R.id.confirm_dob, "field 'applicantDobTV'", TextView.class);
    target.applicantAddressLine1TV = Utils.findRequiredViewAsType(source, R.id.confirm_address_line1, "field 'applicantAddressLine1TV'", TextView.class);
    target.applicantAddressLine2TV = Utils.findRequiredViewAsType(source, R.id.confirm_address_line2, "field 'applicantAddressLine2TV'", TextView.class);
    target.applicantCityStateTV = Utils.findRequiredViewAsType(source, R.id.confirm_city_state, "field 'applicantCityStateTV'", TextView.class);
    target.applicantZipTV = Utils.findRequiredViewAsType(source, R.id.confirm_zip, "field 'applicantZipTV'", TextView.class);
    target.applicantMoveInDateTV = Utils.findRequiredViewAsType(source, R.id.confirm_residence_duration, "field 'applicantMoveInDateTV'", TextView.class);
    target.applicantCellPhoneTV = Utils.findRequiredViewAsType(source, R.id.confirm_phone_number, "field 'applicantCellPhoneTV'", TextView.class);
    target.applicantHomePhoneTV = Utils.findRequiredViewAsType(source, R.id.confirm_secondary_phone_number, "field 'applicantHomePhoneTV'", TextView.class);
    target.applicantResidenceTypeTV = Utils.findRequiredViewAsType(source, R.id.confirm_residence_ownership, "field 'applicantResidenceTypeTV'", TextView.class);
    target.applicantResidencePaymentTV = Utils.findRequiredViewAsType(source, R.id.confirm_rent_amount, "field 'applicantResidencePaymentTV'", TextView.class);
    // The previous-residence and previous-employment groups each have a holder LinearLayout bound
    // separately from their text fields.
    target.prevResidenceHolder = Utils.findRequiredViewAsType(source, R.id.previous_residence_view, "field 'prevResidenceHolder'", LinearLayout.class);
    target.applicantPrevAddressLine1TV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_address, "field 'applicantPrevAddressLine1TV'", TextView.class);
    target.applicantPrevAddressLine2TV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_address2, "field 'applicantPrevAddressLine2TV'", TextView.class);
    target.applicantPrevCityStateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_city_state, "field 'applicantPrevCityStateTV'", TextView.class);
    target.applicantPrevZipTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_zip, "field 'applicantPrevZipTV'", TextView.class);
    target.applicantPrevMoveInDateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_residence_move_in, "field 'applicantPrevMoveInDateTV'", TextView.class);
    target.applicantPrevMoveOutDateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_residence_move_out, "field 'applicantPrevMoveOutDateTV'", TextView.class);
    target.applicantEmailAddressTV = Utils.findRequiredViewAsType(source, R.id.confirm_email, "field 'applicantEmailAddressTV'", TextView.class);
    target.employerNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_company_name, "field 'employerNameTV'", TextView.class);
    target.employmentTitleTV = Utils.findRequiredViewAsType(source, R.id.confirm_job_title, "field 'employmentTitleTV'", TextView.class);
    target.employmentStartDateTV = Utils.findRequiredViewAsType(source, R.id.confirm_empstartdate, "field 'employmentStartDateTV'", TextView.class);
    target.employmentStatusTV = Utils.findRequiredViewAsType(source, R.id.confirm_job_status, "field 'employmentStatusTV'", TextView.class);
    target.employerPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.confirm_employer_phone_number, "field 'employerPhoneNumberTV'", TextView.class);
    target.employmentGrossIncomeTV = Utils.findRequiredViewAsType(source, R.id.confirm_gross_monthly_income_value, "field 'employmentGrossIncomeTV'", TextView.class);
    target.otherIncomeSourceTV = Utils.findRequiredViewAsType(source, R.id.other_income_source, "field 'otherIncomeSourceTV'", TextView.class);
    target.otherIncomeAmountTV = Utils.findRequiredViewAsType(source, R.id.other_income_amount, "field 'otherIncomeAmountTV'", TextView.class);
    target.prevEmploymentDetailsHolder = Utils.findRequiredViewAsType(source, R.id.prev_linearlayout_employer_info, "field 'prevEmploymentDetailsHolder'", LinearLayout.class);
    target.prevEmployerNameTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_company_name, "field 'prevEmployerNameTV'", TextView.class);
    target.prevEmploymentTitleTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_job_title, "field 'prevEmploymentTitleTV'", TextView.class);
    target.prevEmploymentStartDateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_empstartdate, "field 'prevEmploymentStartDateTV'", TextView.class);
    target.prevEmploymentEndDateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_empenddate, "field 'prevEmploymentEndDateTV'", TextView.class);
    target.prevEmploymentStatusTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_job_status, "field 'prevEmploymentStatusTV'", TextView.class);
    target.prevEmployerPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_employer_phone_number, "field 'prevEmployerPhoneNumberTV'", TextView.class);
    target.prevEmploymentGrossIncomeTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_gross_monthly_income_value, "field 'prevEmploymentGrossIncomeTV'", TextView.class);
    target.ssnTV = Utils.findRequiredViewAsType(source, R.id.ssn_last_four, "field 'ssnTV'", TextView.class);
    // The retry button is never stored on the fragment, so the description names only the method.
    // retryButtonView is the only reference kept to this view.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'retryGetCreditAppDetails'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryGetCreditAppDetails();
      }
    });
  }

  /**
   * This must run before the fragment drops its view tree, because afterwards none of its bound
   * fields or listeners remain.
   */
  @Override
  public void unbind() {
    // target is copied to a local and this.target is cleared before the fields are nulled. A
    // concurrent or repeated call therefore fails the check instead of clearing the fields twice.
    CAHistoryDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment stops referencing views from
    // the discarded layout.
    target.scrollView = null;
    target.progressBar = null;
    target.retryHolder = null;
    target.carBackdropLogo = null;
    target.carBackdropLogoLayout = null;
    target.dynamicImageView = null;
    target.imageMayVaryBanner = null;
    target.msrpHolder = null;
    target.startingAtLabel = null;
    target.msrpValueTV = null;
    target.msrpLabel = null;
    target.carDescription = null;
    target.msrpInfoBtn = null;
    target.inventoryInfoHolder = null;
    target.stockNumber = null;
    target.vinNumber = null;
    target.dealerNameTV = null;
    target.dealerAddressTV = null;
    target.dealerAddressTV2 = null;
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
    target.applicantFirstNameTV = null;
    target.applicantLastNameTV = null;
    target.applicantDobTV = null;
    target.applicantAddressLine1TV = null;
    target.applicantAddressLine2TV = null;
    target.applicantCityStateTV = null;
    target.applicantZipTV = null;
    target.applicantMoveInDateTV = null;
    target.applicantCellPhoneTV = null;
    target.applicantHomePhoneTV = null;
    target.applicantResidenceTypeTV = null;
    target.applicantResidencePaymentTV = null;
    target.prevResidenceHolder = null;
    target.applicantPrevAddressLine1TV = null;
    target.applicantPrevAddressLine2TV = null;
    target.applicantPrevCityStateTV = null;
    target.applicantPrevZipTV = null;
    target.applicantPrevMoveInDateTV = null;
    target.applicantPrevMoveOutDateTV = null;
    target.applicantEmailAddressTV = null;
    target.employerNameTV = null;
    target.employmentTitleTV = null;
    target.employmentStartDateTV = null;
    target.employmentStatusTV = null;
    target.employerPhoneNumberTV = null;
    target.employmentGrossIncomeTV = null;
    target.otherIncomeSourceTV = null;
    target.otherIncomeAmountTV = null;
    target.prevEmploymentDetailsHolder = null;
    target.prevEmployerNameTV = null;
    target.prevEmploymentTitleTV = null;
    target.prevEmploymentStartDateTV = null;
    target.prevEmploymentEndDateTV = null;
    target.prevEmploymentStatusTV = null;
    target.prevEmployerPhoneNumberTV = null;
    target.prevEmploymentGrossIncomeTV = null;
    target.ssnTV = null;

    // The listeners are removed through the kept Views, because each anonymous listener holds the
    // fragment. Without this, each view would keep the fragment reachable and could still call its
    // methods.
    msrpInfoBtnView.setOnClickListener(null);
    msrpInfoBtnView = null;
    financingDisclosuresView.setOnClickListener(null);
    financingDisclosuresView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
