/*
 * Connects a credit application review fragment to its inflated layout. The constructor looks up
 * each required view by resource id, stores it in the fragment's fields, and attaches debounced
 * click listeners that forward taps to the fragment's handler methods. It also sets three page
 * URLs, built from the REST client's base URL, and a fixed label string on the fragment. The
 * binding keeps its own references to the fragment and to every clickable view so that unbind can
 * later null the fragment's view fields and detach each listener. The constructor runs once on a
 * fully inflated view tree, and unbind may be called only once after it; a second call throws.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.remote.client.RestClientConstants;
import com.garvolia.R;
import com.garvolia.ui.views.customviews.DynamicImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every reference the
 * binding created with the single unbind call.
 */
public class CAReviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared in unbind, where a null value
   * marks the binding as already released.
   */
  private CAReviewFragment target;

  /**
   * Each of these fields holds a clickable view that the constructor gives a listener, and it is
   * kept so unbind can remove that listener. Several of them, such as the edit views, have no
   * matching field on the fragment, so these are the only references to them held here.
   */
  private View msrpInfoBtnView;

  private View findDealerView;

  private View financingDisclosuresView;

  private View vciTermsPrivacyView;

  private View editVehicleDetailsView;

  private View editFinancialDetailsView;

  private View editTradeInDetailsView;

  private View editPersonalDetailsView;

  private View editResidenceDetailsView;

  private View editEmploymentDetailsView;

  private View editSsnDetailsView;

  private View eSignConsentView;

  private View stateDisclosuresView;

  private View nextButtonView;

  /**
   * Binds every view in one pass over source, which must already contain all the ids listed below.
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is absent
   * or the view has another type, and the quoted description names the field or method in that
   * message. A layout edit that drops or retypes a view therefore fails here at bind time rather
   * than later as a null field.
   */
  public CAReviewFragment_ViewBinding(final CAReviewFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It receives the lookup, is cast into the
    // fragment field when one exists, and is then saved in this binding's own field and given a
    // listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.nextButtonTV = Utils.findRequiredViewAsType(source, R.id.next_button_text, "field 'nextButtonTV'", TextView.class);
    target.carImageView = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImageView'", DynamicImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'logoLayout'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.msrpHolder = Utils.findRequiredViewAsType(source, R.id.msrp_label_holder, "field 'msrpHolder'", LinearLayout.class);
    target.startingAtLabel = Utils.findRequiredViewAsType(source, R.id.starting_at, "field 'startingAtLabel'", TextView.class);
    target.msrpValueTV = Utils.findRequiredViewAsType(source, R.id.msrp_value, "field 'msrpValueTV'", TextView.class);
    target.carDescription = Utils.findRequiredViewAsType(source, R.id.car_make_model_trim, "field 'carDescription'", TextView.class);
    // Clickable views are found untyped first because the same view serves both a field and a
    // click method. The description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.msrp_info_btn, "field 'msrpInfoBtn' and method 'msrpInfoBtnPressed'");
    // castView checks the type separately, so the ImageView requirement applies only to the field;
    // the listener below works on any View.
    target.msrpInfoBtn = Utils.castView(view, R.id.msrp_info_btn, "field 'msrpInfoBtn'", ImageView.class);
    msrpInfoBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run. A fast double tap here, or taps on two debounced views in the same frame, therefore
    // reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's final target parameter, not this.target, so the listener
        // keeps the fragment reachable until unbind removes the listener from the view.
        target.msrpInfoBtnPressed();
      }
    });
    target.inventoryInfoHolder = Utils.findRequiredViewAsType(source, R.id.inventory_info, "field 'inventoryInfoHolder'", LinearLayout.class);
    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", TextView.class);
    target.vinNumber = Utils.findRequiredViewAsType(source, R.id.vin_number, "field 'vinNumber'", TextView.class);
    target.dealerNameTV = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerNameTV'", TextView.class);
    target.dealerAddressTV = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'dealerAddressTV'", TextView.class);
    target.dealerAddressTV2 = Utils.findRequiredViewAsType(source, R.id.dealer_city_state_zip, "field 'dealerAddressTV2'", TextView.class);
    // The find-a-dealer button follows the MSRP pattern: it is required, cast to Button for the
    // field, and debounced toward onFindDealerPressed.
    view = Utils.findRequiredView(source, R.id.find_a_dealer, "field 'findDealerButton' and method 'onFindDealerPressed'");
    target.findDealerButton = Utils.castView(view, R.id.find_a_dealer, "field 'findDealerButton'", Button.class);
    findDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindDealerPressed();
      }
    });
    // Used-car price, odometer and VIN are bound as EditText. This binding only supplies the
    // references; their visibility and content are set elsewhere.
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
    // The trade-in section has display fields plus holders for the payoff and the net trade-in.
    // All of them are bound every time, because each id is required whether or not the section is
    // shown.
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
    // Same field-plus-method pattern as the MSRP button. The handler name,
    // onFinancialDisclosuresPressed, differs in wording from both the id and the field, so any
    // search for the handler should use the string here.
    view = Utils.findRequiredView(source, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures' and method 'onFinancialDisclosuresPressed'");
    target.financingDisclosures = Utils.castView(view, R.id.financing_disclosures_link_review_page, "field 'financingDisclosures'", Button.class);
    financingDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinancialDisclosuresPressed();
      }
    });
    // Applicant details from here on are bound as TextView rather than EditText, unlike the
    // used-car and financing inputs above.
    target.amountRequestedHeaderTV = Utils.findRequiredViewAsType(source, R.id.requested_amount_header, "field 'amountRequestedHeaderTV'", TextView.class);
    target.amountRequestedTV = Utils.findRequiredViewAsType(source, R.id.requested_amount, "field 'amountRequestedTV'", TextView.class);
    target.applicantFirstNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_first_name, "field 'applicantFirstNameTV'", TextView.class);
    target.applicantLastNameTV = Utils.findRequiredViewAsType(source, R.id.confirm_last_name, "field 'applicantLastNameTV'", TextView.class);
    target.applicantDobTV = Utils.findRequiredViewAsType(source, R.id.confirm_dob, "field 'applicantDobTV'", TextView.class);
    target.applicantCellPhoneTV = Utils.findRequiredViewAsType(source, R.id.confirm_phone_number, "field 'applicantCellPhoneTV'", TextView.class);
    target.applicantHomePhoneTV = Utils.findRequiredViewAsType(source, R.id.confirm_secondary_phone_number, "field 'applicantHomePhoneTV'", TextView.class);
    target.applicantAddressLine1TV = Utils.findRequiredViewAsType(source, R.id.confirm_address_line1, "field 'applicantAddressLine1TV'", TextView.class);
    target.applicantAddressLine2TV = Utils.findRequiredViewAsType(source, R.id.confirm_address_line2, "field 'applicantAddressLine2TV'", TextView.class);
    target.applicantCityStateTV = Utils.findRequiredViewAsType(source, R.id.confirm_city_state, "field 'applicantCityStateTV'", TextView.class);
    target.applicantZipTV = Utils.findRequiredViewAsType(source, R.id.confirm_zip, "field 'applicantZipTV'", TextView.class);
    target.applicantMoveInDateTV = Utils.findRequiredViewAsType(source, R.id.confirm_residence_duration, "field 'applicantMoveInDateTV'", TextView.class);
    target.applicantResidenceTypeTV = Utils.findRequiredViewAsType(source, R.id.confirm_residence_ownership, "field 'applicantResidenceTypeTV'", TextView.class);
    target.applicantResidencePaymentTV = Utils.findRequiredViewAsType(source, R.id.confirm_rent_amount, "field 'applicantResidencePaymentTV'", TextView.class);
    // The previous-residence rows belong to prevResidenceHolder, but each row is looked up from
    // source directly. Each id only has to exist somewhere in the tree, not necessarily inside
    // that holder.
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
    // The previous-employment group follows the same rule: the holder and its text views are all
    // required, and all are searched from the root view.
    target.prevEmploymentDetailsHolder = Utils.findRequiredViewAsType(source, R.id.prev_linearlayout_employer_info, "field 'prevEmploymentDetailsHolder'", LinearLayout.class);
    target.prevEmployerNameTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_company_name, "field 'prevEmployerNameTV'", TextView.class);
    target.prevEmploymentTitleTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_job_title, "field 'prevEmploymentTitleTV'", TextView.class);
    target.prevEmploymentStartDateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_empstartdate, "field 'prevEmploymentStartDateTV'", TextView.class);
    target.prevEmploymentEndDateTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_empenddate, "field 'prevEmploymentEndDateTV'", TextView.class);
    target.prevEmploymentStatusTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_job_status, "field 'prevEmploymentStatusTV'", TextView.class);
    target.prevEmployerPhoneNumberTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_employer_phone_number, "field 'prevEmployerPhoneNumberTV'", TextView.class);
    target.prevEmploymentGrossIncomeTV = Utils.findRequiredViewAsType(source, R.id.prev_confirm_gross_monthly_income_value, "field 'prevEmploymentGrossIncomeTV'", TextView.class);
    target.ssnTV = Utils.findRequiredViewAsType(source, R.id.ssn_last_four, "field 'ssnTV'", TextView.class);
    // Each disclosure block pairs a read-before-continue text with a notification image. The
    // e-sign and state disclosure blocks get no field for their clickable area, while the VCI
    // terms block is kept as a RelativeLayout field.
    target.esignRead = Utils.findRequiredViewAsType(source, R.id.esign_read_before_continue, "field 'esignRead'", TextView.class);
    target.esignNotification = Utils.findRequiredViewAsType(source, R.id.esign_notification, "field 'esignNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vci_terms_privacy, "field 'vciTermsPrivacyBlock' and method 'onVCITermsPressed'");
    target.vciTermsPrivacyBlock = Utils.castView(view, R.id.vci_terms_privacy, "field 'vciTermsPrivacyBlock'", RelativeLayout.class);
    vciTermsPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVCITermsPressed();
      }
    });
    // The VCI terms text and image are bound only as fields. Clicks are handled by the enclosing
    // vciTermsPrivacyBlock, which received its listener just above.
    target.vciTermsPrivacyRead = Utils.findRequiredViewAsType(source, R.id.vci_terms_privacy_read_before_continue, "field 'vciTermsPrivacyRead'", TextView.class);
    target.vciTermsPrivacyNotification = Utils.findRequiredViewAsType(source, R.id.vci_terms_privacy_notification, "field 'vciTermsPrivacyNotification'", ImageView.class);
    target.stateDisclosureRead = Utils.findRequiredViewAsType(source, R.id.state_disclosure_read_before_continue, "field 'stateDisclosureRead'", TextView.class);
    target.stateDisclosureNotification = Utils.findRequiredViewAsType(source, R.id.state_disclosure_notification, "field 'stateDisclosureNotification'", ImageView.class);
    // From here on, views are bound for click handling only, with no fragment field. The
    // description therefore names just the method, and after binding the view can be reached only
    // through this binding's field.
    view = Utils.findRequiredView(source, R.id.edit_vehicle_details, "method 'onEditVehicleDetailsPressed'");
    editVehicleDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditVehicleDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_financial_details, "method 'onEditFinancialDetailsPressed'");
    editFinancialDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditFinancialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_trade_in_details, "method 'onEditTradeInDetailsPressed'");
    editTradeInDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTradeInDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_personal_details, "method 'onEditPersonalDetailsPressed'");
    editPersonalDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPersonalDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_residence_details, "method 'onEditResidenceDetailsPressed'");
    editResidenceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditResidenceDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_employment_details, "method 'onEditEmploymentDetailsPressed'");
    editEmploymentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditEmploymentDetailsPressed();
      }
    });
    // The SSN edit view calls onEditSocialDetailsPressed, whose name breaks the
    // onEdit…DetailsPressed pattern of its neighbours. Renaming that handler means updating this
    // call too.
    view = Utils.findRequiredView(source, R.id.edit_ssn_details, "method 'onEditSocialDetailsPressed'");
    editSsnDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditSocialDetailsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.e_sign_consent, "method 'onESignConsentPressed'");
    eSignConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onESignConsentPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_disclosures, "method 'onStateDisclosuresPressed'");
    stateDisclosuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStateDisclosuresPressed();
      }
    });
    // The next click is wired to the next_button view. nextButtonTV, bound earlier, is a separate
    // id and gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextPressed'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPressed();
      }
    });
    source.getContext();
    // These URLs are concatenated on each bind from RestClientConstants.getBaseUrl() with no
    // separator added; for example, a base ending in '/' yields a value ending in '/e-sign.html'.
    // They capture the base URL at bind time, so a later change of base takes effect only with a
    // new binding.
    target.URL_E_SIGN = RestClientConstants.getBaseUrl() + "e-sign.html";
    target.URL_STATE_DISCLOSURES = RestClientConstants.getBaseUrl() + "state-disclosures.html";
    target.URL_VCI_TERMS_PRIVACY = RestClientConstants.getBaseUrl() + "vci-terms-and-conditions-with-button.html";
    // The fixed label, like the three URLs above, is assigned on every bind and is not cleared in
    // unbind, which resets only view fields.
    target.reviewCreditApp = "Review";
  }

  /**
   * Releases the binding. It must be called at most once, after the constructor.
   */
  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the rest of the method can still
    // reach the fragment.
    CAReviewFragment target = this.target;
    // A null target means unbind already ran. Failing here stops a second pass from reaching the
    // listener fields below, which are already null and would otherwise throw
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops referring to the fragment even if a later
    // step throws.
    this.target = null;

    // Nulls every view field the constructor set, in the same order, so the fragment holds no
    // views once its layout is discarded. Fragment code that reads these fields after unbind will
    // see null.
    target.scrollView = null;
    target.nextButtonTV = null;
    target.carImageView = null;
    target.logoLayout = null;
    target.logoImage = null;
    target.msrpHolder = null;
    target.startingAtLabel = null;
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
    target.applicantFirstNameTV = null;
    target.applicantLastNameTV = null;
    target.applicantDobTV = null;
    target.applicantCellPhoneTV = null;
    target.applicantHomePhoneTV = null;
    target.applicantAddressLine1TV = null;
    target.applicantAddressLine2TV = null;
    target.applicantCityStateTV = null;
    target.applicantZipTV = null;
    target.applicantMoveInDateTV = null;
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
    target.esignRead = null;
    target.esignNotification = null;
    target.vciTermsPrivacyBlock = null;
    target.vciTermsPrivacyRead = null;
    target.vciTermsPrivacyNotification = null;
    target.stateDisclosureRead = null;
    target.stateDisclosureNotification = null;

    // Each listener is detached because each anonymous listener captured the fragment; nulling
    // only the binding's field would leave the view still pointing at the fragment. For the edit,
    // consent and next views, which have no fragment field, this is their only cleanup.
    msrpInfoBtnView.setOnClickListener(null);
    msrpInfoBtnView = null;
    findDealerView.setOnClickListener(null);
    findDealerView = null;
    financingDisclosuresView.setOnClickListener(null);
    financingDisclosuresView = null;
    vciTermsPrivacyView.setOnClickListener(null);
    vciTermsPrivacyView = null;
    editVehicleDetailsView.setOnClickListener(null);
    editVehicleDetailsView = null;
    editFinancialDetailsView.setOnClickListener(null);
    editFinancialDetailsView = null;
    editTradeInDetailsView.setOnClickListener(null);
    editTradeInDetailsView = null;
    editPersonalDetailsView.setOnClickListener(null);
    editPersonalDetailsView = null;
    editResidenceDetailsView.setOnClickListener(null);
    editResidenceDetailsView = null;
    editEmploymentDetailsView.setOnClickListener(null);
    editEmploymentDetailsView = null;
    editSsnDetailsView.setOnClickListener(null);
    editSsnDetailsView = null;
    eSignConsentView.setOnClickListener(null);
    eSignConsentView = null;
    stateDisclosuresView.setOnClickListener(null);
    stateDisclosuresView = null;
    // The next button is released last. This makes fourteen listener fields cleared, matching the
    // fourteen listeners the constructor attached.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
