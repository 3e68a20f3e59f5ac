/*
 * Shows the last page of a multi-step credit application: the vehicle, dealer, financing, trade-in
 * and applicant details, plus the consent rows that must be accepted before the application can be
 * submitted. When the page is created, resumed or advanced to, loadCalculatorValues first derives
 * the down payment, term, trade-in value and requested amount from the injected Car.
 * populateCarInfo, populateFinancingFields and populateApplicantDetails then write those values,
 * the dealer preferences and the shared CreditCheck into the bound views. Each consent row opens a
 * web view for a result, and onActivityResult stores the answer in SharedPreferences. hasChanges
 * reads those flags back to decide whether onNextPressed asks the host activity to submit, and the
 * edit rows move the host's pager to the matching checkpoint.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.FlavorPolicy;
import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.data.remote.repository.impl.values.ValuesUtil;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.EmploymentInformation;
import com.domain.model.creditapplication.ResidenceInformation;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class CAReviewFragment extends BaseFormFragment {

    /**
     * Scrolled to the bottom by onNextPressed when a consent is still missing, so the pending
     * consent rows come into view.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Large car picture, used only for finance types other than USED that have a display image;
     * USED cars show the image in logoImage instead.
     */
    @BindView(R.id.car_image)
    DynamicImageView carImageView;

    @BindView(R.id.car_make_model_trim)
    TextView carDescription;
    @BindView(R.id.vin_number)
    TextView vinNumber;
    @BindView(R.id.stock_number)
    TextView stockNumber;
    @BindView(R.id.starting_at)
    TextView startingAtLabel;
    @BindView(R.id.msrp_value)
    TextView msrpValueTV;
    /**
     * Its text is set only when the finance type is exactly "LEASE" or "LOAN" (case-sensitive);
     * any other value keeps the layout's default header.
     */
    @BindView(R.id.loan_lease_details_header)
    TextView financeSectionHeaderTV;

    @BindView(R.id.dealer_name)
    TextView dealerNameTV;
    @BindView(R.id.dealer_address)
    TextView dealerAddressTV;
    /**
     * Shows "city, state zip", using the full state name from UsStateList when the lookup finds
     * one and the stored state code otherwise.
     */
    @BindView(R.id.dealer_city_state_zip)
    TextView dealerAddressTV2;

    /**
     * Shown only for leases whose finance details report a nonzero lease mileage.
     */
    @BindView(R.id.mileage_view)
    LinearLayout mileageHolder;
    @BindView(R.id.cash_down_payment)
    EditText downPaymentET;
    @BindView(R.id.mileage_value)
    EditText mileageET;
    @BindView(R.id.term_value)
    EditText termET;

    /**
     * Written by the calculate*Amount methods and again by populateFinancingFields; hidden for
     * leases by populateFinancingFields.
     */
    @BindView(R.id.requested_amount)
    TextView amountRequestedTV;
    @BindView(R.id.requested_amount_header)
    TextView amountRequestedHeaderTV;

    /**
     * Visible only when the car's trade-in details say they are in use.
     */
    @BindView(R.id.trade_in_details)
    LinearLayout tradeInDetailsHolder;
    /**
     * Together with tradeInPayoffHolder, shown only when the trade-in payoff amount is greater
     * than zero.
     */
    @BindView(R.id.estimated_net_trade_in_holder)
    LinearLayout tradeInNetTradeInHolder;
    @BindView(R.id.pay_off_amount_holder)
    LinearLayout tradeInPayoffHolder;
    @BindView(R.id.trade_in_value)
    TextView tradeInValueTV;
    @BindView(R.id.trade_in_make)
    TextView tradeInMakeTV;
    @BindView(R.id.trade_in_model)
    TextView tradeInModelTV;
    @BindView(R.id.trade_in_year)
    TextView tradeInYearTV;
    @BindView(R.id.trade_in_trim)
    TextView tradeInTrimTV;
    @BindView(R.id.trade_in_mileage)
    TextView tradeInMileageTV;
    @BindView(R.id.trade_in_condition)
    TextView tradeInConditionTV;
    @BindView(R.id.net_trade_in_amount)
    EditText tradeInNetTradeInET;
    @BindView(R.id.payoff_value)
    EditText tradeInPayoffET;

    @BindView(R.id.confirm_first_name)
    TextView applicantFirstNameTV;
    @BindView(R.id.confirm_last_name)
    TextView applicantLastNameTV;
    @BindView(R.id.confirm_dob)
    TextView applicantDobTV;

    @BindView(R.id.confirm_address_line1)
    TextView applicantAddressLine1TV;
    @BindView(R.id.confirm_address_line2)
    TextView applicantAddressLine2TV;
    @BindView(R.id.confirm_city_state)
    TextView applicantCityStateTV;
    @BindView(R.id.confirm_zip)
    TextView applicantZipTV;
    @BindView(R.id.confirm_residence_duration)
    TextView applicantMoveInDateTV;
    @BindView(R.id.confirm_residence_ownership)
    TextView applicantResidenceTypeTV;
    @BindView(R.id.confirm_rent_amount)
    TextView applicantResidencePaymentTV;

    @BindView(R.id.prev_confirm_address)
    TextView applicantPrevAddressLine1TV;
    @BindView(R.id.prev_confirm_address2)
    TextView applicantPrevAddressLine2TV;
    @BindView(R.id.prev_confirm_city_state)
    TextView applicantPrevCityStateTV;
    @BindView(R.id.prev_confirm_zip)
    TextView applicantPrevZipTV;
    @BindView(R.id.prev_confirm_residence_move_in)
    TextView applicantPrevMoveInDateTV;
    @BindView(R.id.prev_confirm_residence_move_out)
    TextView applicantPrevMoveOutDateTV;
    /**
     * Shown only when the credit check holds a previous residence.
     */
    @BindView(R.id.previous_residence_view)
    LinearLayout prevResidenceHolder;

    @BindView(R.id.confirm_email)
    TextView applicantEmailAddressTV;

    @BindView(R.id.confirm_job_status)
    TextView employmentStatusTV;
    @BindView(R.id.confirm_company_name)
    TextView employerNameTV;
    @BindView(R.id.confirm_job_title)
    TextView employmentTitleTV;
    @BindView(R.id.confirm_employer_phone_number)
    TextView employerPhoneNumberTV;
    @BindView(R.id.confirm_empstartdate)
    TextView employmentStartDateTV;
    @BindView(R.id.confirm_gross_monthly_income_value)
    TextView employmentGrossIncomeTV;

    @BindView(R.id.other_income_amount)
    TextView otherIncomeAmountTV;
    @BindView(R.id.other_income_source)
    TextView otherIncomeSourceTV;

    /**
     * Shown only when the credit check holds previous employment.
     */
    @BindView(R.id.prev_linearlayout_employer_info)
    LinearLayout prevEmploymentDetailsHolder;
    @BindView(R.id.prev_confirm_company_name)
    TextView prevEmployerNameTV;
    @BindView(R.id.prev_confirm_job_title)
    TextView prevEmploymentTitleTV;
    @BindView(R.id.prev_confirm_job_status)
    TextView prevEmploymentStatusTV;
    @BindView(R.id.prev_confirm_empstartdate)
    TextView prevEmploymentStartDateTV;
    @BindView(R.id.prev_confirm_empenddate)
    TextView prevEmploymentEndDateTV;
    @BindView(R.id.prev_confirm_employer_phone_number)
    TextView prevEmployerPhoneNumberTV;
    @BindView(R.id.prev_confirm_gross_monthly_income_value)
    TextView prevEmploymentGrossIncomeTV;

    @BindView(R.id.confirm_phone_number)
    TextView applicantCellPhoneTV;
    @BindView(R.id.confirm_secondary_phone_number)
    TextView applicantHomePhoneTV;

    @BindView(R.id.ssn_last_four)
    TextView ssnTV;

    /**
     * Its label is switched to the done caption each time advance runs.
     */
    @BindView(R.id.next_button_text)
    TextView nextButtonTV;

    /**
     * Used-car block (price, odometer, VIN), made visible only for the USED finance type.
     */
    @BindView(R.id.used_car_layout)
    LinearLayout usedCarHolder;
    @BindView(R.id.vehicle_price_value)
    EditText usedCarVehiclePriceET;
    @BindView(R.id.odometer_reading_value)
    EditText usedCarOdometerET;
    /**
     * Hidden when the user selected no used-car VIN.
     */
    @BindView(R.id.vin_layout)
    LinearLayout usedCarVinHolder;
    @BindView(R.id.vin_value)
    EditText usedCarVinET;
    @BindView(R.id.msrp_label_holder)
    LinearLayout msrpHolder;
    /**
     * Its label is the no-asterisk text for USED and the MSRP text otherwise; it is hidden when
     * VCI is enabled and the MSRP info button is shown instead.
     */
    @BindView(R.id.financing_disclosures_link_review_page)
    Button financingDisclosures;
    /**
     * Page title, returned as this step's error message.
     */
    @BindString(R.string.ca_page_title_review)
    String reviewCreditApp;

    /**
     * The e-sign consent row opens with request code 5001, state disclosures with 5002 and VCI
     * terms with 5003, and onActivityResult tells them apart by these codes.
     */
    @BindView(R.id.esign_notification)
    ImageView esignNotification;
    @BindView(R.id.esign_read_before_continue)
    TextView esignRead;
    @BindString(R.string.e_sign_url)
    String URL_E_SIGN;

    @BindView(R.id.state_disclosure_notification)
    ImageView stateDisclosureNotification;
    @BindView(R.id.state_disclosure_read_before_continue)
    TextView stateDisclosureRead;
    @BindString(R.string.state_disclosures_url)
    String URL_STATE_DISCLOSURES;

    /**
     * Shown only when ConfigUtil.isVciEnabled() was true in onCreateView.
     */
    @BindView(R.id.vci_terms_privacy)
    RelativeLayout vciTermsPrivacyBlock;
    @BindView(R.id.vci_terms_privacy_notification)
    ImageView vciTermsPrivacyNotification;
    @BindView(R.id.vci_terms_privacy_read_before_continue)
    TextView vciTermsPrivacyRead;
    @BindString(R.string.vci_terms_privacy_url)
    String URL_VCI_TERMS_PRIVACY;
    @BindView(R.id.msrp_info_btn)
    ImageView msrpInfoBtn;

    /**
     * Holds the dealer details read by populateCarInfo and the three consent flags written by
     * onActivityResult and read by hasChanges.
     */
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Source of the finance type, trim, images, finance details and trade-in details used by every
     * populate and calculate step.
     */
    @Inject
    Car car;
    /**
     * Only its payment calculator is checked; while either is null, loadCalculatorValues returns
     * before touching any amount.
     */
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    CalculatorUtility calculatorUtility;
    @Inject
    Executor threadExecutor;
    @Inject
    MainThread mainThread;
    /**
     * The tracker and mixpanel fields are passed to AGAnalytics by the edit, consent and submit
     * handlers.
     */
    @Inject
    Tracker tracker;
    @Inject
    MixpanelAPI mixpanel;

    /**
     * Result of the calculate*Amount methods, shown with a dollar sign in amountRequestedTV.
     */
    private int requestedAmount;
    /**
     * The same CreditCheck object the host activity holds, so details entered on earlier steps
     * show here without copying; set in onAttach.
     */
    private CreditCheck creditCheck;
    /**
     * "Lease" when the finance type is LEASE in any letter case and "Loan" for every other value,
     * including null; only sent to analytics.
     */
    private String financeLabel;
    /**
     * Host activity cast in onAttach; stays null if that cast throws.
     */
    private CreditAppActivity creditAppActivity;

    /**
     * Rounded to a whole number at the end of loadCalculatorValues before it is displayed.
     */
    private double downPaymentAmount;
    /**
     * Payoff from the trade-in details, or 0 when the car has none.
     */
    private int tradeInPayoffAmount;
    /**
     * Cached once obtained, so later loadCalculatorValues calls skip the lookup.
     */
    private PaymentCalculator paymentCalculator;
    /**
     * Any value above zero makes the calculators treat the deal as having a trade-in; it is shown
     * truncated to an int.
     */
    private double tradeInValue;
    /**
     * Term in months, shown as for example "60 MO".
     */
    private int loanTerm;

    /**
     * Kept so showDealerRequiredDialog does not open a second dialog while one is still on screen.
     */
    private AlertDialog dealerRequiredDialog = null;
    /**
     * One dialog instance reused for the disclosure and MSRP tips.
     */
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();
    /**
     * Set in onCreateView from the VCI config; hasChanges checks the VCI terms flag only when it
     * is true.
     */
    private boolean vciTermsEnabled = false;
    private boolean dealerSelected = false;
    private boolean coApplicantPending = false;
    private boolean formLoaded = false;

    /**
     * Opened with startActivity, so no result comes back to this page; if a dealer is saved to the
     * dealer preferences, onResume picks it up through populateCarInfo. The dealer-required
     * dialog's Yes button also calls this.
     */
    @OnClick(R.id.find_a_dealer)
    void onFindDealerPressed() {
        Intent dealerIntent = new Intent(getActivity(), DealerMapAndListActivity.class);
        dealerIntent.putExtra("updating_dealer", true);
        getActivity().startActivity(dealerIntent);
    }

    @BindView(R.id.logo_layout)
    LinearLayout logoLayout;
    @BindView(R.id.logo_image)
    ImageView logoImage;
    @BindView(R.id.inventory_info)
    LinearLayout inventoryInfoHolder;
    @BindView(R.id.find_a_dealer)
    Button findDealerButton;

    /**
     * USED in any letter case gets the used-car disclosure text; every other type, including a
     * null one, gets the MSRP-based text.
     */
    @OnClick(R.id.financing_disclosures_link_review_page)
    public void onFinancialDisclosuresPressed() {
        if (car.getFinanceType() != null && car.getFinanceType().equalsIgnoreCase("USED")) {
            toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk), getString(R.string.financing_disclosures_used_review));
            return;
        }
        if (car.getFinanceType() != null) {
            car.getFinanceType();
        }
        toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk), getString(R.string.financing_disclosures_msrp_based));
    }

    @OnClick(R.id.msrp_info_btn)
    public void msrpInfoBtnPressed() {
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_msrp_title), getString(R.string.pro_tip_msrp_message));
    }

    /**
     * The vehicle and financing edit rows log the same events and both hand control back to the
     * host by calling setEditMode(false).
     */
    @OnClick(R.id.edit_vehicle_layout)
    public void onEditVehicleDetailsPressed() {
        AGAnalytics.trackEditFinanceInfo(mixpanel);
        AGAnalytics.trackFinanceDetailsEdit(tracker, financeLabel);
        creditAppActivity.setEditMode(false);
    }

    @OnClick(R.id.edit_loan_layout)
    public void onEditFinancialDetailsPressed() {
        AGAnalytics.trackEditFinanceInfo(mixpanel);
        AGAnalytics.trackFinanceDetailsEdit(tracker, financeLabel);
        creditAppActivity.setEditMode(false);
    }

    @OnClick(R.id.edit_trade_in_layout)
    public void onEditTradeInDetailsPressed() {
        AGAnalytics.trackEditTradeIn(mixpanel);
        creditAppActivity.setEditMode(false);
    }

    /**
     * Chooses the co-applicant personal checkpoint when valid is true and the primary one
     * otherwise; onStepEntered sets valid to true. The residence, employment and identity edit
     * rows below follow the same rule.
     */
    @OnClick(R.id.edit_applicant_layout)
    public void onEditPersonalDetailsPressed() {
        AGAnalytics.trackEditPersonalInfo(mixpanel);
        AGAnalytics.trackPersonalInfoEdit(tracker);
        if (valid) {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_COAPP_PERSONAL"), true);
        } else {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_PERSONAL"), true);
        }
    }

    /**
     * Logs the same personal-info events as the personal edit row, then jumps to a residence
     * checkpoint.
     */
    @OnClick(R.id.edit_residence_layout)
    public void onEditResidenceDetailsPressed() {
        AGAnalytics.trackEditPersonalInfo(mixpanel);
        AGAnalytics.trackPersonalInfoEdit(tracker);
        if (valid) {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_COAPP_RESIDENCE"), true);
        } else {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_RESIDENCE"), true);
        }
    }

    /**
     * Jumps to the employment checkpoint, choosing the co-applicant or primary one by valid.
     */
    @OnClick(R.id.edit_employment_layout)
    public void onEditEmploymentDetailsPressed() {
        AGAnalytics.trackEditEmploymentInfo(mixpanel);
        AGAnalytics.trackEmploymentInfoEdit(tracker);
        if (valid) {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_COAPP_EMPLOYMENT"), true);
        } else {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_EMPLOYMENT"), true);
        }
    }

    /**
     * Jumps to the identity checkpoint, choosing the co-applicant or primary one by valid.
     */
    @OnClick(R.id.edit_social_layout)
    public void onEditSocialDetailsPressed() {
        AGAnalytics.trackEditSsn(mixpanel);
        AGAnalytics.trackSsnEdit(tracker);
        if (valid) {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_COAPP_IDENTITY"), true);
        } else {
            creditAppActivity.viewPager.setCurrentItem(creditAppActivity.getCheckpointPosition("CHECKPOINT_IDENTITY"), true);
        }
    }

    /**
     * The result comes back to onActivityResult under request code 5001, which stores the e-sign
     * flag.
     */
    @OnClick(R.id.esign_notification)
    public void onESignConsentPressed() {
        Intent intent = WebviewActivity.createConsentIntent(getActivity(), getActivity().getString(R.string.e_sign_consent), URL_E_SIGN,
                getString(R.string.remember),
                getString(R.string.cannot_continue_without),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel));
        addConsentExtras(intent);
        startActivityForResult(intent, 5001);
    }

    /**
     * Every consent intent asks for consent. The co-applicant flag is added only when
     * FeatureFlags.isFragmentFeatureOff is true and the host activity is known.
     */
    private void addConsentExtras(Intent intent) {
        intent.putExtra("consentNeeded", true);
        if (FeatureFlags.isFragmentFeatureOff(getActivity()) && creditAppActivity != null) {
            intent.putExtra("isCoApplicant", creditAppActivity.hasCoApplicant);
        }
    }

    /**
     * Result handled under request code 5003, which stores the VCI terms flag.
     */
    @OnClick(R.id.vci_terms_privacy_notification)
    public void onVCITermsPressed() {
        Intent intent = WebviewActivity.createConsentIntent(getActivity(), getActivity().getString(R.string.vci_term_privacy_title), URL_VCI_TERMS_PRIVACY,
                getString(R.string.remember),
                getString(R.string.cannot_continue_without),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel));
        addConsentExtras(intent);
        startActivityForResult(intent, 5003);
    }

    /**
     * Result handled under request code 5002, which stores the state disclosures flag.
     */
    @OnClick(R.id.state_disclosure_notification)
    public void onStateDisclosuresPressed() {
        Intent intent = WebviewActivity.createConsentIntent(getActivity(), getActivity().getString(R.string.state_disclosures_and_acknowledgments), URL_STATE_DISCLOSURES,
                getString(R.string.remember),
                getString(R.string.cannot_continue_without),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel));
        addConsentExtras(intent);
        startActivityForResult(intent, 5002);
    }

    @OnClick(R.id.next)
    public void onNextPressed() {
        // Pressing next first revalidates the consents. When they are all accepted, position
        // becomes 2 and the application is submitted. Otherwise the page scrolls to the bottom,
        // where the pending consent rows are, and nothing is submitted.
        required = true;
        // hasChanges both repaints each consent row and returns true only when every required
        // consent flag is stored as accepted.
        boolean consentsAccepted = hasChanges();
        if (consentsAccepted) {
            position = 2;
        } else {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }

        if (consentsAccepted && position == 2) {
            // Submission itself is left to the host activity.
            creditAppActivity.submitApplication();
        }
    }

    /**
     * Public no-argument constructor that the Android framework needs to recreate this page after
     * process death.
     */
    public CAReviewFragment() {
    }

    /**
     * Takes no arguments, so the page reads all its data from injected objects and the host
     * activity.
     */
    public static CAReviewFragment newInstance() {
        return new CAReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first so that the inject and bind calls below can fill the fields
        // before any of them is read.
        View v = inflater.inflate(R.layout.fragment_ca_review, container, false);

        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        ButterKnife.bind(this, v);

        // LEASE in any letter case becomes "Lease"; everything else becomes "Loan".
        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            financeLabel = "Lease";
        } else {
            financeLabel = "Loan";
        }
        // The VCI terms row and vciTermsEnabled are set together, so hasChanges checks the VCI
        // flag only when the row is visible.
        if (ConfigUtil.isVciEnabled()) {
            vciTermsPrivacyBlock.setVisibility(View.VISIBLE);
            vciTermsEnabled = true;
        } else {
            vciTermsPrivacyBlock.setVisibility(View.GONE);
            vciTermsEnabled = false;

        }
        if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
            startingAtLabel.setVisibility(View.VISIBLE);
            msrpHolder.setVisibility(View.GONE);
            amountRequestedHeaderTV.setVisibility(View.GONE);
            amountRequestedTV.setVisibility(View.GONE);
        } else {
            startingAtLabel.setVisibility(View.GONE);
            msrpHolder.setVisibility(View.VISIBLE);
            amountRequestedHeaderTV.setVisibility(View.VISIBLE);
            amountRequestedTV.setVisibility(View.VISIBLE);
            if (ConfigUtil.isVciEnabled()) {
                msrpInfoBtn.setVisibility(View.VISIBLE);
                financingDisclosures.setVisibility(View.GONE);
            } else {
                msrpInfoBtn.setVisibility(View.GONE);
                financingDisclosures.setVisibility(View.VISIBLE);
            }
        }

        // For USED, the MSRP rows are hidden and the used-car block is shown; this runs after the
        // block above, so it overrides the MSRP visibility set there.
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            startingAtLabel.setVisibility(View.GONE);
            msrpValueTV.setVisibility(View.GONE);
            msrpHolder.setVisibility(View.GONE);
            amountRequestedHeaderTV.setText(getString(R.string.amount_requested));
            financingDisclosures.setText(getString(R.string.fd_msrp_no_asterisk));
            usedCarHolder.setVisibility(View.VISIBLE);
        } else {
            financingDisclosures.setText(getString(R.string.fd_msrp));
            amountRequestedHeaderTV.setText(getString(R.string.amount_requested));
            usedCarHolder.setVisibility(View.GONE);
        }

        // Uses case-sensitive equals, unlike the checks above, so a lower-case "lease" keeps the
        // default header.
        if ("LEASE".equals(car.getFinanceType())) {
            financeSectionHeaderTV.setText(getString(R.string.lease_details_header));
        } else if ("LOAN".equals(car.getFinanceType())) {
            financeSectionHeaderTV.setText(getString(R.string.loan_details));
        }

        // USED cars show the display image in the small logo slot, and other types in the large
        // image view; with no image, both slots end hidden. car_icon is the placeholder.
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            carImageView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(car.getDisplayImage())) {
                logoLayout.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getActivity(), car.getDisplayImage(), R.drawable.car_icon, logoImage);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
        } else {
            logoLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(car.getDisplayImage())) {
                carImageView.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getActivity(), car.getDisplayImage(), R.drawable.car_icon, carImageView);
            } else {
                carImageView.setVisibility(View.GONE);
            }
        }

        // Calculator values must load first, because populateFinancingFields displays the down
        // payment, term, trade-in value and requested amount that loadCalculatorValues sets.
        loadCalculatorValues();
        populateCarInfo();
        populateFinancingFields();
        try {
            // Any exception from the applicant details is swallowed so the view is still returned;
            // fields after the failing line keep their layout text.
            populateApplicantDetails();
        } catch (Exception ignored) {
        }

        return v;
    }

    @Override
    public final String getErrorMessage() {
        return reviewCreditApp;
    }

    /**
     * Accepts only the review checkpoint name, ignoring letter case.
     */
    @Override
    public final boolean validateAnswer(String answer) {
        return "CHECKPOINT_REVIEW".equalsIgnoreCase(answer);
    }

    @Override
    public final String getSummary() {
        return "CHECKPOINT_REVIEW";
    }

    @Override
    public final boolean validateInput() {
        return false;
    }

    @Override
    public final void retreat() {
    }

    /**
     * Repopulates everything so that edits made on other steps or in the dealer finder show when
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCalculatorValues();
        populateCarInfo();
        populateFinancingFields();
        try {
            populateApplicantDetails();
        } catch (Exception ignored) {
        }
    }

    /**
     * For each consent request, RESULT_OK stores true and marks the row completed, RESULT_CANCELED
     * stores false and marks it pending, and any other result code changes nothing. Because
     * SharedPreferences apply updates the in-memory values at once, a following hasChanges call
     * sees the new flag even before the disk write ends.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (5001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AGAnalytics.trackESign(mixpanel, true);
                editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", true);
                FlavorPolicy.markAccepted();
                esignNotification.setImageResource(R.drawable.checkmark_icon);
                esignRead.setText(getString(R.string.completed));
                esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AGAnalytics.trackESign(mixpanel, false);
                editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", false);
                FlavorPolicy.markNotAccepted();
                esignNotification.setImageResource(R.drawable.notification);
                esignRead.setText(getString(R.string.agree_before_continue));
                esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.input_error_messaged_color));
            }
        } else if (5002 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AGAnalytics.trackStateDisclosures(mixpanel, true);
                editor.putBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", true);
                FlavorPolicy.markAccepted();
                stateDisclosureNotification.setImageResource(R.drawable.checkmark_icon);
                stateDisclosureRead.setText(getString(R.string.completed));
                stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AGAnalytics.trackStateDisclosures(mixpanel, false);
                editor.putBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", false);
                FlavorPolicy.markNotAccepted();
                stateDisclosureNotification.setImageResource(R.drawable.notification);
                stateDisclosureRead.setText(getString(R.string.agree_before_continue));
                stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.input_error_messaged_color));
            }
        } else if (5003 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AGAnalytics.trackVciTerms(mixpanel, true);
                editor.putBoolean("com.garvolia.sharedpreferences.account.vcitermsprivacy", true);
                FlavorPolicy.markAccepted();
                vciTermsPrivacyNotification.setImageResource(R.drawable.checkmark_icon);
                vciTermsPrivacyRead.setText(getString(R.string.completed));
                vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AGAnalytics.trackVciTerms(mixpanel, false);
                editor.putBoolean("com.garvolia.sharedpreferences.account.vcitermsprivacy", false);
                FlavorPolicy.markNotAccepted();
                vciTermsPrivacyNotification.setImageResource(R.drawable.notification);
                vciTermsPrivacyRead.setText(getString(R.string.agree_before_continue));
                vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_red));
            }
        } else if (2201 == requestCode) {
            // Request 2201 with RESULT_OK only refreshes the car and dealer section.
            if (Activity.RESULT_OK == resultCode) {
                populateCarInfo();
            }
        }
        // Applied once after all branches, even when no value was put, which then writes nothing
        // new.
        editor.apply();
    }

    /**
     * Fills downPaymentAmount, loanTerm, tradeInValue and tradeInPayoffAmount, then recomputes
     * requestedAmount. If no payment calculator is available it returns early, and all of these
     * keep their previous values.
     */
    private void loadCalculatorValues() {
        if (paymentCalculator == null) {
            if (calculatorValues == null) {
                return;
            }
            paymentCalculator = calculatorValues.getPaymentCalculator();
            if (paymentCalculator == null) {
                return;
            }
        }

        // A null finance type is switched as an empty string. It and values other than "LEASE",
        // "LOAN" and "USED" fall through to default. They then keep whatever down payment, term
        // and trade-in value the previous call left.
        switch (car.getFinanceType() == null ? "" : car.getFinanceType()) {
            case "LEASE":

                // If this lookup fails for a lease, the down payment is reset to 0, as in the LOAN
                // and USED branches.
                try {
                    // Down payment rules differ per finance type and live in ValuesUtil; each
                    // branch uses the lookup for its own type.
                    downPaymentAmount = ValuesUtil.leaseDownPaymentAmount(car);
                } catch (Exception ignored) {
                    downPaymentAmount = 0;
                }

                // Lease term and trade-in come from the lease-specific finance fields; a null
                // lease trade-in counts as 0.0.
                loanTerm = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
                tradeInValue = car.getCarFinanceDetails().getLeaseTradeInValue() != null ? car.getCarFinanceDetails().getLeaseTradeInValue().doubleValue() : 0.0;

                break;
            case "LOAN":
                try {
                    downPaymentAmount = ValuesUtil.loanDownPaymentAmount(car);
                } catch (Exception e) {
                    downPaymentAmount = 0;
                }

                loanTerm = car.getCarFinanceDetails().getUserSelectedLoanTenure();
                // A null loan trade-in counts as 0.0, which makes hasTradeIn false in the
                // calculators.
                tradeInValue = car.getCarFinanceDetails().getLoanTradeInValue() != null ? car.getCarFinanceDetails().getLoanTradeInValue().doubleValue() : 0.0;

                break;
            case "USED":
                try {
                    downPaymentAmount = ValuesUtil.usedCashDownPaymentAmount(car);
                } catch (Exception e) {
                    downPaymentAmount = 0;
                }

                loanTerm = car.getCarFinanceDetails().getUserSelectedUsedTerm();
                // The used trade-in value is read directly with no null check.
                tradeInValue = car.getCarFinanceDetails().getUsedTradeIn();

                break;
            default:

                break;
        }
        // Runs for every finance type, so the payoff is reset to 0 whenever the car has no
        // trade-in details.
        if (null != car.getTradeInDetails()) {
            tradeInPayoffAmount = car.getTradeInDetails().getPayoffAmt();
        } else {
            tradeInPayoffAmount = 0;
        }

        // Rounds to the nearest whole number, for example 2500.4 to 2500.0 and 1499.5 to 1500.0,
        // so the displayed down payment has no cents.
        downPaymentAmount = Math.round(downPaymentAmount);

        // Must run after tradeInValue is set, since each calculator is told whether a trade-in
        // exists from tradeInValue > 0.
        calculateRequestedAmount();
    }

    /**
     * Builds the car title as "year make model trim" and the MSRP with the default locale's
     * grouping, for example 32500 as "$32,500" in a US locale. It then shows the dealer, or the
     * dealer-required dialog when none is stored.
     */
    private void populateCarInfo() {
        carDescription.setText(String.format("%s %s %s %s",
                car.getYear(),
                car.getCarMake(),
                car.getCarModel(),
                car.getCarTrim().getTrimName()));
        msrpValueTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(car.getCarTrim().getMsrp())));

        // With neither a VIN nor a stock number, the inventory row is hidden and the find-dealer
        // button shows only in the dealer flavor.
        if (TextUtils.isEmpty(car.getInventoryVinNumber()) && TextUtils.isEmpty(car.getInventoryStockNumber())) {
            inventoryInfoHolder.setVisibility(View.GONE);
            if (ConfigUtil.isDealerFlavor()) {
                findDealerButton.setVisibility(View.VISIBLE);
            } else {
                findDealerButton.setVisibility(View.GONE);
            }
        } else {
            inventoryInfoHolder.setVisibility(View.VISIBLE);
            findDealerButton.setVisibility(View.GONE);

            // The VIN line shows only when both a VIN and a stock number exist. It is hidden when
            // there is a VIN without a stock number, and left as it was when the VIN is empty.
            if (!TextUtils.isEmpty(car.getInventoryVinNumber())) {
                if (!TextUtils.isEmpty(car.getInventoryStockNumber())) {
                    vinNumber.setVisibility(View.VISIBLE);
                    vinNumber.setText(String.format(getString(R.string.vin_number_input), car.getInventoryVinNumber()));
                } else {
                    vinNumber.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(car.getInventoryStockNumber())) {
                stockNumber.setVisibility(View.VISIBLE);
                stockNumber.setText(String.format(getString(R.string.stock_number_input), car.getInventoryStockNumber()));
            } else {
                stockNumber.setVisibility(View.GONE);
            }
        }

        // A dealer counts as chosen when either a non-empty dealer code or a nonzero dealer id is
        // stored; the 0L and "" defaults mean nothing is stored.
        String dealerCode = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercode", "");
        long dealerId = sharedPreferences.getLong("com.garvolia.sharedpreferences.account.dealerid", 0L);

        if (!TextUtils.isEmpty(dealerCode) || dealerId != 0L) {
            dealerNameTV.setVisibility(View.VISIBLE);
            dealerAddressTV.setVisibility(View.VISIBLE);
            dealerAddressTV2.setVisibility(View.VISIBLE);

            String dealerName = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealername", "");
            String dealerAddress = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealeraddress1", "");
            String dealerCity = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercity", "");
            String dealerState = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerstate", "");
            String dealerZip = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerzip", "");
            // If the lookup returns null, the line below shows the stored state code instead.
            String dealerStateString = UsStateList.getStateName(dealerState);

            dealerNameTV.setText(dealerName);
            dealerAddressTV.setText(dealerAddress);
            dealerAddressTV2.setText(String.format("%s, %s %s", dealerCity, dealerStateString == null ? dealerState : dealerStateString, dealerZip));
        } else {
            dealerNameTV.setVisibility(View.GONE);
            dealerAddressTV.setVisibility(View.GONE);
            dealerAddressTV2.setVisibility(View.GONE);
            // Called on every repopulate while no dealer is stored; the isShowing check inside
            // stops duplicates.
            showDealerRequiredDialog();
        }
    }


    /**
     * Writes the lease mileage, the used-car fields, the down payment, term and requested amount,
     * and the trade-in block from the values loadCalculatorValues left in the fields.
     */
    private void populateFinancingFields() {
        if ("LEASE".equals(car.getFinanceType())) {
            // Visibility depends on getLeaseMileage, but the text comes from getUserLeaseMileage;
            // if reading that throws, the row is hidden again.
            if (null != car.getCarFinanceDetails() && 0 != car.getCarFinanceDetails().getLeaseMileage()) {
                mileageHolder.setVisibility(View.VISIBLE);
                try {
                    mileageET.setText(String.valueOf(car.getCarFinanceDetails().getUserLeaseMileage()));
                } catch (Exception ignored) {
                    mileageHolder.setVisibility(View.GONE);
                }
            } else {
                mileageHolder.setVisibility(View.GONE);
            }
            // Leases never show the requested amount, whatever onCreateView set earlier.
            amountRequestedHeaderTV.setVisibility(View.GONE);
            amountRequestedTV.setVisibility(View.GONE);
        } else {
            mileageHolder.setVisibility(View.GONE);
        }

        // Price and odometer use locale grouping, for example 18500 as "$18,500"; the VIN row is
        // hidden when no VIN was selected.
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            usedCarVehiclePriceET.setText(String.format("%s%s", "$",
                    NumberFormat.getInstance().format(car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice())));
            usedCarOdometerET.setText(String.format("%s", NumberFormat.getInstance().format(car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage())));
            if (TextUtils.isEmpty(car.getCarFinanceDetails().getUserSelectedUsedVIN())) {
                usedCarVinHolder.setVisibility(View.GONE);
            } else {
                usedCarVinHolder.setVisibility(View.VISIBLE);
                usedCarVinET.setText(car.getCarFinanceDetails().getUserSelectedUsedVIN());
            }
        }

        // NumberFormat drops a zero fraction, so a rounded 1500.0 shows as "$1,500".
        downPaymentET.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(downPaymentAmount)));
        termET.setText(String.format("%s MO", String.valueOf(loanTerm)));

        amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));

        // The trade-in block depends only on isUsingTradeInDetails, not on tradeInValue.
        if (!car.getTradeInDetails().isUsingTradeInDetails()) {
            tradeInDetailsHolder.setVisibility(View.GONE);
        } else {
            tradeInDetailsHolder.setVisibility(View.VISIBLE);
            try {
                // The value is cast to int without grouping, for example 8750.9 shows as "$8750".
                // If any line in this block throws, the lines after it are skipped and their views
                // keep their old text.
                tradeInValueTV.setText(String.format("%s%s", "$", (int) tradeInValue));
                tradeInMakeTV.setText(car.getTradeInDetails().getMakeName());
                tradeInModelTV.setText(car.getTradeInDetails().getModelName());
                tradeInYearTV.setText(String.format(Locale.getDefault(), "%s", Long.toString(car.getTradeInDetails().getYear().longValue())));
                tradeInTrimTV.setText(car.getTradeInDetails().getTrimName());
                tradeInMileageTV.setText(String.format(Locale.getDefault(), "%s", Long.toString(car.getTradeInDetails().getMileage().longValue())));
                tradeInConditionTV.setText(car.getTradeInDetails().getCondition());

            } catch (Exception ignored) {
            }

            // Net trade-in is the truncated value minus the payoff, so 10000 with a 12500 payoff
            // shows "$-2500".
            if (tradeInPayoffAmount > 0) {
                tradeInNetTradeInHolder.setVisibility(View.VISIBLE);
                tradeInPayoffHolder.setVisibility(View.VISIBLE);
                tradeInPayoffET.setText(String.format("%s%s", "$", tradeInPayoffAmount));
                tradeInNetTradeInET.setText(String.format("%s%s", "$", ((int) tradeInValue - tradeInPayoffAmount)));
            } else {
                tradeInNetTradeInHolder.setVisibility(View.GONE);
                tradeInPayoffHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing unless the credit check, its user information and its employment information
     * all exist. Residence information is read without a null check, so a missing one throws, and
     * the callers swallow the exception.
     */
    private void populateApplicantDetails() throws Exception {
        if (creditCheck != null) {
            if (null != creditCheck.getUserInformation() && null != creditCheck.getEmploymentInfo()) {
                applicantFirstNameTV.setText(String.format(getString(R.string.ca_first_name_format),
                        creditCheck.getUserInformation().getFirstName()));
                applicantLastNameTV.setText(String.format(getString(R.string.ca_last_name_format),
                        creditCheck.getUserInformation().getLastName()));
                applicantDobTV.setText(String.format(getString(R.string.ca_dob_format),
                        creditCheck.getUserInformation().getDateOfBirth()));

                // Labels are built as "caption: value" from string resources, here and in the rest
                // of this method.
                String address1 = getString(R.string.ca_address) + ": " + creditCheck.getResidenceInfo().getAddressLine1();
                applicantAddressLine1TV.setText(address1);

                if (!TextUtils.isEmpty(creditCheck.getResidenceInfo().getAddressLine2())) {
                    applicantAddressLine2TV.setText(creditCheck.getResidenceInfo().getAddressLine2());
                    applicantAddressLine2TV.setVisibility(View.VISIBLE);
                } else
                    applicantAddressLine2TV.setVisibility(View.GONE);

                applicantCityStateTV.setText(String.format("%s, %s",
                        creditCheck.getResidenceInfo().getCity(),
                        creditCheck.getResidenceInfo().getState()));
                applicantZipTV.setText(creditCheck.getResidenceInfo().getZip());

                String moveInDate = getString(R.string.ca_move_in_date) + ": " + creditCheck.getResidenceInfo().getMoveInDate();
                // Every "-01-" in the text collapses to a single hyphen, so "2019-01-15" would
                // show as "2019-15". The same replace is applied to all the dates below.
                moveInDate = moveInDate.replace("-01-", "-");
                applicantMoveInDateTV.setText(moveInDate);
                String occupancyType = getString(R.string.ca_occupancy_type) + ": " + creditCheck.getResidenceInfo().getStatus();
                applicantResidenceTypeTV.setText(occupancyType);
                // The payment is cut to a whole number through longValue, so 1250.75 shows as
                // "$1,250". If reading it throws, the stack trace is printed and rent stays 0.
                double rent = 0;
                try {
                    rent = creditCheck.getResidenceInfo().getPayment().longValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String residencePayment = getString(R.string.ca_monthly_payment) + ": " + String.format("%s%s", "$", NumberFormat.getInstance().format(rent));
                applicantResidencePaymentTV.setText(residencePayment);

                // Before Lollipop, the one-argument formatNumber is used; from Lollipop on, the
                // number is formatted for the device's default country.
                String cellPhoneNumber = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? PhoneNumberUtils.formatNumber(creditCheck.getUserInformation().getCellPhone()) :
                        PhoneNumberUtils.formatNumber(creditCheck.getUserInformation().getCellPhone(), Locale.getDefault().getCountry());
                String cellPhoneText = getString(R.string.ca_cell_phone) + ": " + cellPhoneNumber;
                applicantCellPhoneTV.setText(cellPhoneText);
                // The home phone line is hidden when no home phone was given.
                if (!TextUtils.isEmpty(creditCheck.getUserInformation().getHomePhone())) {
                    String homePhoneNumber = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? PhoneNumberUtils.formatNumber(creditCheck.getUserInformation().getHomePhone()) :
                            PhoneNumberUtils.formatNumber(creditCheck.getUserInformation().getHomePhone(), Locale.getDefault().getCountry());
                    String homePhoneText = getString(R.string.ca_home_phone) + ": " + homePhoneNumber;
                    applicantHomePhoneTV.setText(homePhoneText);
                    applicantHomePhoneTV.setVisibility(View.VISIBLE);
                } else {
                    applicantHomePhoneTV.setVisibility(View.GONE);
                }

                // Previous residence fields follow the same formatting as the current one, with an
                // added move-out date.
                final ResidenceInformation previousResidenceInfo = creditCheck.getPreviousResidenceInfo();
                if (previousResidenceInfo != null) {
                    prevResidenceHolder.setVisibility(View.VISIBLE);
                    String prevAddress1 = getString(R.string.ca_address) + ": " + previousResidenceInfo.getAddressLine1();
                    applicantPrevAddressLine1TV.setText(prevAddress1);

                    if (!TextUtils.isEmpty(previousResidenceInfo.getAddressLine2())) {
                        applicantPrevAddressLine2TV.setText(previousResidenceInfo.getAddressLine2());
                        applicantPrevAddressLine2TV.setVisibility(View.VISIBLE);
                    } else
                        applicantPrevAddressLine2TV.setVisibility(View.GONE);

                    applicantPrevCityStateTV.setText(String.format("%s, %s",
                            previousResidenceInfo.getCity(),
                            previousResidenceInfo.getState()));
                    applicantPrevZipTV.setText(previousResidenceInfo.getZip());

                    String prevMoveInDate = getString(R.string.ca_move_in_date) + ": " + previousResidenceInfo.getMoveInDate();
                    prevMoveInDate = prevMoveInDate.replace("-01-", "-");
                    applicantPrevMoveInDateTV.setText(prevMoveInDate);
                    String prevMoveOutDate = getString(R.string.ca_move_out_date) + ": " + previousResidenceInfo.getMoveOutDate();
                    prevMoveOutDate = prevMoveOutDate.replace("-01-", "-");
                    applicantPrevMoveOutDateTV.setText(prevMoveOutDate);
                } else {
                    prevResidenceHolder.setVisibility(View.GONE);
                }

                applicantEmailAddressTV.setText(creditCheck.getUserInformation().getEmail());

                String jobStatus = getString(R.string.ca_employment_status) + ": " + creditCheck.getEmploymentInfo().getEmploymentStatus();
                employmentStatusTV.setText(jobStatus);

                // Retired applicants have all employer fields hidden, matched against the
                // localized retired string ignoring letter case.
                if (creditCheck.getEmploymentInfo().getEmploymentStatus().equalsIgnoreCase(getString(R.string.retired))) {
                    employerNameTV.setVisibility(View.GONE);
                    employmentTitleTV.setVisibility(View.GONE);
                    employmentStartDateTV.setVisibility(View.GONE);
                    employerPhoneNumberTV.setVisibility(View.GONE);
                    employmentGrossIncomeTV.setVisibility(View.GONE);
                } else {
                    employerNameTV.setVisibility(View.VISIBLE);
                    employmentTitleTV.setVisibility(View.VISIBLE);
                    employmentStartDateTV.setVisibility(View.VISIBLE);
                    employerPhoneNumberTV.setVisibility(View.VISIBLE);
                    employmentGrossIncomeTV.setVisibility(View.VISIBLE);

                    String employerName = getString(R.string.ca_employer) + ": " + creditCheck.getEmploymentInfo().getEmployerName();
                    employerNameTV.setText(employerName);
                    String jobPosition = getString(R.string.ca_job_pos) + ": " + creditCheck.getEmploymentInfo().getJobTitle();
                    employmentTitleTV.setText(jobPosition);
                    String employerPhoneNumber = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? PhoneNumberUtils.formatNumber(creditCheck.getEmploymentInfo().getEmployerPhone()) :
                            PhoneNumberUtils.formatNumber(creditCheck.getEmploymentInfo().getEmployerPhone(), Locale.getDefault().getCountry());
                    String employerPhone = getString(R.string.ca_employer_phone_number) + ": " + employerPhoneNumber;
                    employerPhoneNumberTV.setText(employerPhone);
                    String startDate = getString(R.string.start_date) + ": " + creditCheck.getEmploymentInfo().getStartDate();
                    startDate = startDate.replace("-01-", "-");
                    employmentStartDateTV.setText(startDate);

                    UserIncomeDetails incomeDetails = creditCheck.getEmploymentInfo().getIncomeDetails();
                    // If there are no income details, the gross income line stays visible but
                    // keeps whatever text it had.
                    if (incomeDetails != null) {
                        // frequency 0 means the income was entered monthly, otherwise annually
                        final int monthlyIncome;
                        if (incomeDetails.getIncomeFrequency() == 0) {
                            monthlyIncome = incomeDetails.getIncomeMonthly();
                        } else {
                            // Annual income is divided by 12 and rounded, so 54000 gives 4500 and
                            // 50000 gives 4167 (4166.67 rounded).
                            monthlyIncome = (int) Math.round(incomeDetails.getIncomeAnnual() / 12.0);
                        }
                        String grossMonthlyIncome = getString(R.string.gross_monthly_income) + String.format(" %s%s", "$", NumberFormat.getInstance().format(monthlyIncome));
                        employmentGrossIncomeTV.setText(grossMonthlyIncome);
                    }
                }

                //Other Income
                UserIncomeDetails otherIncomeDetails = creditCheck.getOtherIncomeDetails();
                // Both other-income lines are hidden when there is no other income; the amount
                // uses the same monthly or annual rule as the main income.
                if (otherIncomeDetails != null) {
                    otherIncomeAmountTV.setVisibility(View.VISIBLE);
                    otherIncomeSourceTV.setVisibility(View.VISIBLE);
                    String sourceType = getString(R.string.other_income_source) + " " + otherIncomeDetails.getIncomeType();
                    otherIncomeSourceTV.setText(sourceType);
                    int monthlyOtherIncome;
                    if (otherIncomeDetails.getIncomeFrequency() == 0) {
                        monthlyOtherIncome = otherIncomeDetails.getIncomeMonthly();
                    } else {
                        monthlyOtherIncome = (int) Math.round(otherIncomeDetails.getIncomeAnnual() / 12.0);
                    }
                    String incomeAmount = getString(R.string.other_monthly_income) + String.format(" %s%s", "$", NumberFormat.getInstance().format(monthlyOtherIncome));
                    otherIncomeAmountTV.setText(incomeAmount);
                } else {
                    otherIncomeAmountTV.setVisibility(View.GONE);
                    otherIncomeSourceTV.setVisibility(View.GONE);
                }

                // Previous employment shows status, employer, title, start and end dates, phone
                // and income, with the same date and phone formatting as above.
                EmploymentInformation previousEmploymentDetails = creditCheck.getPreviousEmploymentInfo();
                if (previousEmploymentDetails != null) {
                    prevEmploymentDetailsHolder.setVisibility(View.VISIBLE);
                    String prevStatus = getString(R.string.ca_employment_status) + ": " + previousEmploymentDetails.getEmploymentStatus();
                    prevEmploymentStatusTV.setText(prevStatus);
                    String prevEmployerName = getString(R.string.ca_employer) + ": " + previousEmploymentDetails.getEmployerName();
                    prevEmployerNameTV.setText(prevEmployerName);
                    String prevJobPosition = getString(R.string.ca_job_pos) + ": " + previousEmploymentDetails.getJobTitle();
                    prevEmploymentTitleTV.setText(prevJobPosition);
                    String prevStartDate = getString(R.string.start_date) + ": " + previousEmploymentDetails.getStartDate();
                    prevStartDate = prevStartDate.replace("-01-", "-");
                    prevEmploymentStartDateTV.setText(prevStartDate);
                    String prevEndDate = getString(R.string.end_date) + ": " + previousEmploymentDetails.getEndDate();
                    prevEndDate = prevEndDate.replace("-01-", "-");
                    prevEmploymentEndDateTV.setText(prevEndDate);
                    String prevEmployerPhoneNumber = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? PhoneNumberUtils.formatNumber(previousEmploymentDetails.getEmployerPhone()) :
                            PhoneNumberUtils.formatNumber(previousEmploymentDetails.getEmployerPhone(), Locale.getDefault().getCountry());
                    String prevEmployerPhone = getString(R.string.ca_employer_phone_number) + ": " + prevEmployerPhoneNumber;
                    prevEmployerPhoneNumberTV.setText(prevEmployerPhone);


                    UserIncomeDetails prevIncomeDetails = previousEmploymentDetails.getIncomeDetails();
                    // With no previous income details, the previous gross income view keeps its
                    // old text.
                    if (prevIncomeDetails != null) {
                        int monthlyIncome;
                        if (prevIncomeDetails.getIncomeFrequency() == 0) {
                            monthlyIncome = prevIncomeDetails.getIncomeMonthly();
                        } else {
                            monthlyIncome = (int) Math.round(prevIncomeDetails.getIncomeAnnual() / 12.0);
                        }
                        String grossMonthlyPreviousIncome = getString(R.string.gross_monthly_income) + String.format(" %s%s", "$", NumberFormat.getInstance().format(monthlyIncome));
                        prevEmploymentGrossIncomeTV.setText(grossMonthlyPreviousIncome);
                    }
                } else {
                    prevEmploymentDetailsHolder.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(creditCheck.getUserInformation().getSsnNo()) && creditCheck.getUserInformation().getSsnNo().length() >= 9) {
                    // The SSN is masked down to its characters at indices 5 to 8, so it is shown
                    // only when at least 9 characters long; a shorter value is not shown.
                    ssnTV.setText(String.format("%s%s", getString(R.string.ssn_mask), creditCheck.getUserInformation().getSsnNo().substring(5, 9)));
                }
            }
        }
    }

    /**
     * Chooses a calculator by finance type, ignoring letter case; types other than LEASE, LOAN and
     * USED leave requestedAmount unchanged.
     */
    private void calculateRequestedAmount() {
        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
                calculateLeaseAmount();
            }
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            if ("dealerbrand".equalsIgnoreCase("lenderbrand")) {
                calculateLenderLoanAmount();
            } else {
                calculateLoanAmount();
            }
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            calculateUsedAmount();
        }
    }

    /**
     * The lease amount is shown without locale grouping, unlike the other three calculators.
     */
    private void calculateLeaseAmount() {
        boolean hasTradeIn = tradeInValue > 0;
        requestedAmount = calculatorUtility.calculateLeasePayment(car, car.getCarTrim().getMsrp().doubleValue(), null, hasTradeIn);
        amountRequestedTV.setText(String.format("%s%s", "$", requestedAmount));
    }

    /**
     * Loan calculator fed the trim MSRP and whether tradeInValue is above zero.
     */
    private void calculateLenderLoanAmount() {
        boolean hasTradeIn = tradeInValue > 0;
        requestedAmount = calculatorUtility.calculateLoanPayment(car, car.getCarTrim().getMsrp(), hasTradeIn);
        amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));
    }

    /**
     * Cash-due calculator fed the MSRP as a double and the trade-in presence.
     */
    private void calculateLoanAmount() {
        boolean hasTradeIn = tradeInValue > 0;
        requestedAmount = calculatorUtility.calculateCashDue(car, car.getCarTrim().getMsrp().doubleValue(), hasTradeIn);
        amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));
    }

    /**
     * Used-car cash due depends only on the car and whether a trade-in value is above zero.
     */
    private void calculateUsedAmount() {
        boolean hasTradeIn = tradeInValue > 0;
        requestedAmount = calculatorUtility.calculateUsedCashDue(car, hasTradeIn);
        amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));
    }

    /**
     * Runs only while this page is attached to an activity. It hides the keyboard, lets the host
     * refresh its checkpoints, repopulates every section, switches the next button to the done
     * caption, and marks the review complete on the host.
     */
    @Override
    public final void advance() {
        if (isAdded() && getActivity() != null) {
            FormStepperActivity activity = creditAppActivity;
            // The keyboard can be hidden only through the focused view's window token, so nothing
            // is done when no view has focus.
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            creditAppActivity.refreshCheckpoints();

            loadCalculatorValues();
            populateCarInfo();
            populateFinancingFields();
            try {
                populateApplicantDetails();
            } catch (Exception ignored) {
            }

            nextButtonTV.setText(getString(R.string.ca_done));

            CreditAppActivity.onFormShown(this);
            creditAppActivity.reviewComplete = true;
        }
    }

    /**
     * Only notifies the host that the form was left; no view is cleared.
     */
    @Override
    public final void clearFields() {
        CreditAppActivity.onFormLeft(this);
    }

    /**
     * Setting valid here makes the edit rows jump to the co-applicant checkpoints.
     */
    @Override
    public final void onStepEntered() {
        valid = true;
    }

    /**
     * Takes the host activity's CreditCheck, creating it first if missing, so this page and the
     * other steps share one object. If the host is not a CreditAppActivity, the exception is
     * swallowed and both fields stay null.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            creditAppActivity = (CreditAppActivity) getActivity();
            if (creditAppActivity.creditCheck == null) {
                creditAppActivity.creditCheck = new CreditCheck();
            }
            creditCheck = creditAppActivity.creditCheck;
        } catch (Exception ignored) {
        }
    }

    /**
     * Re-reads the e-sign, VCI terms (only when enabled) and state disclosures flags from
     * SharedPreferences, repaints each row as completed or pending, and informs FlavorPolicy of
     * each row's state in that order. It returns true only when every checked flag is true.
     */
    @Override
    public final boolean hasChanges() {
        boolean isComplete = true;
        boolean esignstate = false;
        boolean stateDisclosures = false;

        if (!sharedPreferences.getBoolean("com.garvolia.sharedpreferences.account.esignaccepted", false)) {
            isComplete = false;
            FlavorPolicy.markNotAccepted();
            esignNotification.setImageResource(R.drawable.notification);
            esignRead.setText(getString(R.string.agree_before_continue));

            esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.input_error_messaged_color));
        } else {
            esignstate = true;
            FlavorPolicy.markAccepted();
            esignNotification.setImageResource(R.drawable.checkmark_icon);
            esignRead.setText(getString(R.string.completed));

            esignRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
        }

        if (vciTermsEnabled) {
            if (!sharedPreferences.getBoolean("com.garvolia.sharedpreferences.account.vcitermsprivacy", false)) {
                isComplete = false;
                FlavorPolicy.markNotAccepted();
                vciTermsPrivacyNotification.setImageResource(R.drawable.notification);
                vciTermsPrivacyRead.setText(getString(R.string.agree_before_continue));

                vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_red));

            } else {
                FlavorPolicy.markAccepted();
                vciTermsPrivacyNotification.setImageResource(R.drawable.checkmark_icon);
                vciTermsPrivacyRead.setText(getString(R.string.completed));
                vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
            }
        }

        if (!sharedPreferences.getBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", false)) {
            isComplete = false;
            FlavorPolicy.markNotAccepted();
            stateDisclosureNotification.setImageResource(R.drawable.notification);
            stateDisclosureRead.setText(getString(R.string.agree_before_continue));

            stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.input_error_messaged_color));

        } else {
            stateDisclosures = true;
            FlavorPolicy.markAccepted();
            stateDisclosureNotification.setImageResource(R.drawable.checkmark_icon);
            stateDisclosureRead.setText(getString(R.string.completed));
            stateDisclosureRead.setTextColor(ContextCompat.getColor(getActivity(), R.color.authorization_accepted));
        }

        // When incomplete, a position of 6 is moved back to 5; other positions stay as they are.
        if (!isComplete) {
            if (position == 6) {
                position = 5;
            }
        }

        // Logs a failed submit attempt with the e-sign and state-disclosure states; the VCI state
        // is not reported.
        if (!isComplete) {
            AGAnalytics.trackCreditAppSubmit(mixpanel, false, esignstate, stateDisclosures);
        }

        return isComplete;
    }

    /**
     * Builds a new dialog only when none exists or the previous one is no longer showing.
     */
    private void showDealerRequiredDialog() {
        if (dealerRequiredDialog == null || !dealerRequiredDialog.isShowing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

            String title = getString(R.string.dealer_required);
            alertDialogBuilder.setTitle(title);

            String message = getString(R.string.dealer_required_modal_message);
            alertDialogBuilder.setMessage(message);

            // Not cancelable, so back or an outside tap cannot close it; only the Yes button,
            // which opens the dealer finder, dismisses it.
            alertDialogBuilder.setCancelable(false);

            final String okButtonCaption = getString(R.string.yes);
            DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onFindDealerPressed();
                    dialog.dismiss();
                }
            };
            alertDialogBuilder.setPositiveButton(okButtonCaption, okClickListener);

            dealerRequiredDialog = alertDialogBuilder.create();
            dealerRequiredDialog.show();
        }
    }

}
