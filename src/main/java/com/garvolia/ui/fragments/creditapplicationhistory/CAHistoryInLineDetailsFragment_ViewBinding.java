/*
 * Connects a credit application history details fragment to the views of its inflated layout, and
 * sends clicks on five of those views to fragment methods. The constructor takes the fragment and
 * the layout root, looks up each resource id and stores the result in a fragment field. Lookups
 * stop with an exception if a view is missing or has the wrong class. Click listeners are attached
 * as the lookups go. unbind must run once after the constructor; it nulls every assigned fragment
 * field and detaches the listeners. A second call throws.
 */
package com.garvolia.ui.fragments.creditapplicationhistory;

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
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

/**
 * Implements Unbinder, so the fragment can keep this object from construction and call unbind when
 * its view hierarchy goes away.
 */
public class CAHistoryInLineDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it stays non-null from the constructor until unbind, and unbind treats
   * null as already cleared.
   */
  private CAHistoryInLineDetailsFragment target;

  /**
   * This and the four View fields below keep the raw clickable views only so unbind can remove
   * their listeners; the fragment itself has no field for the retry, applicant and co-applicant
   * views.
   */
  private View msrpInfoBtnView;

  private View financingDisclosuresView;

  private View retryButtonView;

  private View applicantView;

  private View coApplicantView;

  /**
   * Must get the root of the already-inflated layout as source, because every lookup below
   * searches only under it. Each required lookup throws if its id is absent, so this layout must
   * contain every id used here or construction fails on the first missing one.
   */
  public CAHistoryInLineDetailsFragment_ViewBinding(final CAHistoryInLineDetailsFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable for the clickable views; each is moved into its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds the view by id and checks it against the given class in one
    // step. The quoted description names the fragment member and goes into the exception message
    // if the view is missing or has the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", StickyScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    target.retryHolder = Utils.findRequiredViewAsType(source, R.id.retry_holder, "field 'retryHolder'", RelativeLayout.class);
    target.carImageView = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImageView'", DynamicImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'logoLayout'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.msrpHolder = Utils.findRequiredViewAsType(source, R.id.msrp_label_holder, "field 'msrpHolder'", LinearLayout.class);
    target.startingAtLabel = Utils.findRequiredViewAsType(source, R.id.starting_at, "field 'startingAtLabel'", TextView.class);
    target.msrpLabel = Utils.findRequiredViewAsType(source, R.id.msrp_label, "field 'msrpLabel'", TextView.class);
    target.msrpValueTV = Utils.findRequiredViewAsType(source, R.id.msrp_value, "field 'msrpValueTV'", TextView.class);
    target.carDescription = Utils.findRequiredViewAsType(source, R.id.car_make_model_trim, "field 'carDescription'", TextView.class);
    // The clickable views are first fetched untyped, because the same view object both fills the
    // fragment field and receives the listener. The description names the field and the click
    // method, so a failure message points to both.
    view = Utils.findRequiredView(source, R.id.msrp_info_btn, "field 'msrpInfoBtn' and method 'onMsrpInfoBtnPressed'");
    // castView then checks that the fetched view is an ImageView before it is stored on the
    // fragment; a mismatch throws with the narrower field-only description.
    target.msrpInfoBtn = Utils.castView(view, R.id.msrp_info_btn, "field 'msrpInfoBtn'", ImageView.class);
    // Kept here separately because unbind nulls the fragment's msrpInfoBtn before it detaches
    // listeners, so it cannot reach the view through the fragment then.
    msrpInfoBtnView = view;
    // DebouncingOnClickListener calls doClick for a click, then ignores further clicks until it is
    // re-enabled by a post to the main thread, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final constructor parameter rather than the field,
        // so it would still call this fragment after unbind nulls the field; detaching it in
        // unbind is what stops that.
        target.onMsrpInfoBtnPressed();
      }
    });
    // The plain lookups from here on follow the same pattern: one required, typed lookup per
    // fragment field, with no listener.
    target.inventoryInfoHolder = Utils.findRequiredViewAsType(source, R.id.inventory_info, "field 'inventoryInfoHolder'", LinearLayout.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", TextView.class);
    target.vinNumber = Utils.findRequiredViewAsType(source, R.id.vin_number, "field 'vinNumber'", TextView.class);
    target.dealerNameTV = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerNameTV'", TextView.class);
    target.dealerAddressTV = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'dealerAddressTV'", TextView.class);
    target.dealerAddressTV2 = Utils.findRequiredViewAsType(source, R.id.dealer_city_state_zip, "field 'dealerAddressTV2'", TextView.class);
    target.findDealerButton = Utils.findRequiredViewAsType(source, R.id.find_a_dealer, "field 'findDealerButton'", Button.class);
    target.usedCarHolder = Utils.findRequiredViewAsType(source, R.id.used_car_layout, "field 'usedCarHolder'", LinearLayout.class);
    target.usedCarVehiclePriceET = Utils.findRequiredViewAsType(source, R.id.vehicle_price_value, "field 'usedCarVehiclePriceET'", EditText.class);
    target.usedCarOdometerET = Utils.findRequiredViewAsType(source, R.id.odometer_reading_value, "field 'usedCarOdometerET'", EditText.class);
    target.usedCarVinHolder = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'usedCarVinHolder'", LinearLayout.class);
    target.usedCarVinET = Utils.findRequiredViewAsType(source, R.id.vin_value, "field 'usedCarVinET'", EditText.class);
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
    // Same two-step pattern as the MSRP button: an untyped required lookup, then a cast to Button,
    // so the view can also take the disclosure click handler.
    view = Utils.findRequiredView(source, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures' and method 'onFinanceDisclosureBtnClicked'");
    target.financingDisclosures = Utils.castView(view, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures'", Button.class);
    financingDisclosuresView = view;
    // Clicks on the disclosures button go to onFinanceDisclosureBtnClicked, with the same
    // one-click-per-pass debouncing as above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinanceDisclosureBtnClicked();
      }
    });
    target.amountRequestedHeaderTV = Utils.findRequiredViewAsType(source, R.id.requested_amount_header, "field 'amountRequestedHeaderTV'", TextView.class);
    target.amountRequestedTV = Utils.findRequiredViewAsType(source, R.id.requested_amount, "field 'amountRequestedTV'", TextView.class);
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabbar'", LinearLayout.class);
    target.applicantTV = Utils.findRequiredViewAsType(source, R.id.applicant_tv, "field 'applicantTV'", TextView.class);
    // No class is passed here, so the indicator field is filled with a plain View and no type
    // check runs; only a missing id can make this lookup fail.
    target.applicantIndicator = Utils.findRequiredView(source, R.id.applicant_highlight, "field 'applicantIndicator'");
    target.coApplicantTV = Utils.findRequiredViewAsType(source, R.id.co_applicant_tv, "field 'coApplicantTV'", TextView.class);
    target.coApplicantIndicator = Utils.findRequiredView(source, R.id.co_applicant_highlight, "field 'coApplicantIndicator'");
    // These input fields are bound as CATextInputLayout, and a view of any other class under this
    // id throws during construction.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", CATextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", CATextInputLayout.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", CATextInputLayout.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'dob'", CATextInputLayout.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobile_phone, "field 'mobilePhone'", CATextInputLayout.class);
    target.homePhone = Utils.findRequiredViewAsType(source, R.id.home_phone, "field 'homePhone'", CATextInputLayout.class);
    target.residenceContainer = Utils.findRequiredViewAsType(source, R.id.residence_container, "field 'residenceContainer'", LinearLayout.class);
    target.residenceType = Utils.findRequiredViewAsType(source, R.id.residence_type, "field 'residenceType'", CATextInputLayout.class);
    target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressLine1'", CAAutoCompleteInputLayout.class);
    target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line_2, "field 'addressLine2'", CATextInputLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", CATextInputLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", CATextInputLayout.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", CATextInputLayout.class);
    target.moveInDate = Utils.findRequiredViewAsType(source, R.id.move_in_date, "field 'moveInDate'", CATextInputLayout.class);
    target.mortgage = Utils.findRequiredViewAsType(source, R.id.mortage, "field 'mortgage'", CATextInputLayout.class);
    target.prevResidenceHolder = Utils.findRequiredViewAsType(source, R.id.previous_residence_view, "field 'prevResidenceHolder'", LinearLayout.class);
    target.prevAddressLine1 = Utils.findRequiredViewAsType(source, R.id.prev_address_line_1, "field 'prevAddressLine1'", CAAutoCompleteInputLayout.class);
    target.prevAddressLine2 = Utils.findRequiredViewAsType(source, R.id.prev_address_line_2, "field 'prevAddressLine2'", CATextInputLayout.class);
    target.prevCity = Utils.findRequiredViewAsType(source, R.id.prev_city, "field 'prevCity'", CATextInputLayout.class);
    target.prevState = Utils.findRequiredViewAsType(source, R.id.prev_state, "field 'prevState'", CATextInputLayout.class);
    target.prevZip = Utils.findRequiredViewAsType(source, R.id.prev_zip, "field 'prevZip'", CATextInputLayout.class);
    target.prevMoveInDate = Utils.findRequiredViewAsType(source, R.id.prev_move_in_date, "field 'prevMoveInDate'", CATextInputLayout.class);
    target.prevMoveOutDate = Utils.findRequiredViewAsType(source, R.id.prev_move_out_date, "field 'prevMoveOutDate'", CATextInputLayout.class);
    target.employmentContainer = Utils.findRequiredViewAsType(source, R.id.employment_container, "field 'employmentContainer'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.employment_status, "field 'status'", CATextInputLayout.class);
    target.employerName = Utils.findRequiredViewAsType(source, R.id.employer_name, "field 'employerName'", CATextInputLayout.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.employment_title, "field 'jobTitle'", CATextInputLayout.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.employment_start_date, "field 'startDate'", CATextInputLayout.class);
    target.employerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.employer_phone_number, "field 'employerPhoneNumber'", CATextInputLayout.class);
    target.incomeHolder = Utils.findRequiredViewAsType(source, R.id.current_income_holder, "field 'incomeHolder'", LinearLayout.class);
    target.grossIncome = Utils.findRequiredViewAsType(source, R.id.employment_gross_income, "field 'grossIncome'", CATextInputLayout.class);
    target.incomeFrequency = Utils.findRequiredViewAsType(source, R.id.employment_income_frequency, "field 'incomeFrequency'", CATextInputLayout.class);
    target.prevEmploymentHolder = Utils.findRequiredViewAsType(source, R.id.prev_employment_holder, "field 'prevEmploymentHolder'", LinearLayout.class);
    target.prevStatus = Utils.findRequiredViewAsType(source, R.id.prev_employment_status, "field 'prevStatus'", CATextInputLayout.class);
    target.prevEmployerName = Utils.findRequiredViewAsType(source, R.id.prev_employer_name, "field 'prevEmployerName'", CATextInputLayout.class);
    target.prevJobTitle = Utils.findRequiredViewAsType(source, R.id.prev_employment_title, "field 'prevJobTitle'", CATextInputLayout.class);
    target.prevStartDate = Utils.findRequiredViewAsType(source, R.id.prev_employment_start_date, "field 'prevStartDate'", CATextInputLayout.class);
    target.prevEndDate = Utils.findRequiredViewAsType(source, R.id.prev_employment_end_date, "field 'prevEndDate'", CATextInputLayout.class);
    target.prevEmployerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.prev_employer_phone_number, "field 'prevEmployerPhoneNumber'", CATextInputLayout.class);
    target.prevGrossIncome = Utils.findRequiredViewAsType(source, R.id.prev_employment_gross_income, "field 'prevGrossIncome'", CATextInputLayout.class);
    target.prevIncomeFrequency = Utils.findRequiredViewAsType(source, R.id.prev_employment_income_frequency, "field 'prevIncomeFrequency'", CATextInputLayout.class);
    target.otherIncomeContainer = Utils.findRequiredViewAsType(source, R.id.other_income_container, "field 'otherIncomeContainer'", LinearLayout.class);
    target.incomeOtherType = Utils.findRequiredViewAsType(source, R.id.other_income_type, "field 'incomeOtherType'", CATextInputLayout.class);
    target.incomeOtherAmount = Utils.findRequiredViewAsType(source, R.id.other_income_amount, "field 'incomeOtherAmount'", CATextInputLayout.class);
    target.incomeOtherFrequency = Utils.findRequiredViewAsType(source, R.id.other_income_frequency, "field 'incomeOtherFrequency'", CATextInputLayout.class);
    target.ssnContainer = Utils.findRequiredViewAsType(source, R.id.ssn_container, "field 'ssnContainer'", LinearLayout.class);
    // The three SSN boxes are plain EditText fields bound by id, one lookup each; each must exist
    // in the layout like every other required view.
    target.ssn3 = Utils.findRequiredViewAsType(source, R.id.ssn_3, "field 'ssn3'", EditText.class);
    target.ssn2 = Utils.findRequiredViewAsType(source, R.id.ssn_2, "field 'ssn2'", EditText.class);
    target.ssn4 = Utils.findRequiredViewAsType(source, R.id.ssn_4, "field 'ssn4'", EditText.class);
    target.ssnError = Utils.findRequiredViewAsType(source, R.id.ssn_error, "field 'ssnError'", TextView.class);
    // The retry button is bound only for its click, so the description names just the method and
    // the view is kept only in retryButtonView.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'retryGetCreditAppDetails'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment's retry method; the listener has no other effect.
        target.retryGetCreditAppDetails();
      }
    });
    // The applicant tab area is likewise listener-only; its text and highlight views were bound
    // separately above under other ids.
    view = Utils.findRequiredView(source, R.id.applicant, "method 'viewApplicantDetailsPressed'");
    applicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewApplicantDetailsPressed();
      }
    });
    // The co-applicant tab mirrors the applicant tab. It is the last lookup, so a failure here
    // comes only after every earlier field has been assigned.
    view = Utils.findRequiredView(source, R.id.co_applicant, "method 'viewCoApplicantDetailsPressed'");
    coApplicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCoApplicantDetailsPressed();
      }
    });
  }

  /**
   * Must be called at most once per instance and only after a successful constructor. It drops the
   * fragment's view references, so a discarded layout is not kept alive through the fragment.
   */
  @Override
  public void unbind() {
    // Copied into a local first, because the field is nulled on the next lines but the fragment is
    // still needed to clear its members.
    CAHistoryInLineDetailsFragment target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call is rejected by the check above.
    this.target = null;

    // Each fragment view field assigned in the constructor is set back to null; any fragment code
    // that reads them after unbind sees null.
    target.scrollView = null;
    target.progressBar = null;
    target.retryHolder = null;
    target.carImageView = null;
    target.logoLayout = null;
    target.logoImage = null;
    target.msrpHolder = null;
    target.startingAtLabel = null;
    target.msrpLabel = null;
    target.msrpValueTV = null;
    target.carDescription = null;
    target.msrpInfoBtn = null;
    target.inventoryInfoHolder = null;
    target.stockNumber = null;
    target.vinNumber = null;
    target.dealerNameTV = null;
    target.dealerAddressTV = null;
    target.dealerAddressTV2 = null;
    target.findDealerButton = null;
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
    target.tabbar = null;
    target.applicantTV = null;
    target.applicantIndicator = null;
    target.coApplicantTV = null;
    target.coApplicantIndicator = null;
    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.dob = null;
    target.mobilePhone = null;
    target.homePhone = null;
    target.residenceContainer = null;
    target.residenceType = null;
    target.addressLine1 = null;
    target.addressLine2 = null;
    target.city = null;
    target.state = null;
    target.zip = null;
    target.moveInDate = null;
    target.mortgage = null;
    target.prevResidenceHolder = null;
    target.prevAddressLine1 = null;
    target.prevAddressLine2 = null;
    target.prevCity = null;
    target.prevState = null;
    target.prevZip = null;
    target.prevMoveInDate = null;
    target.prevMoveOutDate = null;
    target.employmentContainer = null;
    target.status = null;
    target.employerName = null;
    target.jobTitle = null;
    target.startDate = null;
    target.employerPhoneNumber = null;
    target.incomeHolder = null;
    target.grossIncome = null;
    target.incomeFrequency = null;
    target.prevEmploymentHolder = null;
    target.prevStatus = null;
    target.prevEmployerName = null;
    target.prevJobTitle = null;
    target.prevStartDate = null;
    target.prevEndDate = null;
    target.prevEmployerPhoneNumber = null;
    target.prevGrossIncome = null;
    target.prevIncomeFrequency = null;
    target.otherIncomeContainer = null;
    target.incomeOtherType = null;
    target.incomeOtherAmount = null;
    target.incomeOtherFrequency = null;
    target.ssnContainer = null;
    target.ssn3 = null;
    target.ssn2 = null;
    target.ssn4 = null;
    target.ssnError = null;

    // Listeners are removed through the views kept in this object, since the fragment fields were
    // already nulled or, for three of these views, never existed. Removing the listener also drops
    // its captured reference to the fragment.
    msrpInfoBtnView.setOnClickListener(null);
    msrpInfoBtnView = null;
    // Clears the disclosures button's listener, then the kept reference to the view.
    financingDisclosuresView.setOnClickListener(null);
    financingDisclosuresView = null;
    // The retry, applicant and co-applicant views have no fragment field, so these stored
    // references are the only way to detach their listeners.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    applicantView.setOnClickListener(null);
    applicantView = null;
    // The co-applicant view is cleared last, which completes the reverse of the constructor's five
    // listener attachments.
    coApplicantView.setOnClickListener(null);
    coApplicantView = null;
  }
}
