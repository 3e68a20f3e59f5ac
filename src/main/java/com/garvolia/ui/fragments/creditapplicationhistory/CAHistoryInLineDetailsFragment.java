/*
 * Shows one saved credit application as a read-only review screen. On view creation it configures
 * and disables every input, picks which header parts to show for the app flavour, and asks a
 * presenter to load the application by the number passed in the fragment arguments. The presenter
 * answers through showDetails, which fills the vehicle, dealer, finance and trade-in sections,
 * stores the applicant and co-applicant, and ends by filling the applicant tab. The tab handlers
 * and the disclosures button then read that stored state (applicant, coApplicant, financeType), so
 * they only make sense after a successful showDetails. The retry button re-sends the same load
 * request.
 */
package com.garvolia.ui.fragments.creditapplicationhistory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.presenters.creditapplication.CAHistoryDetailsPresenter;
import com.garvolia.presenters.impl.creditapplication.CAHistoryDetailsPresenterImpl;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.data.remote.repository.impl.CAHistoryDetailsRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.creditapplication.Applicant;
import com.domain.model.creditapplication.CreditApplicationSummary;
import com.domain.model.creditapplication.EmployerInformation;
import com.domain.model.creditapplication.FinancingDetails;
import com.domain.model.creditapplication.HomeAddress;
import com.domain.model.creditapplication.NewOrUsedVehicle;
import com.domain.model.creditapplication.OtherIncome;
import com.domain.model.creditapplication.VehicleDetails;
import com.domain.model.dealers.DealerDTO;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * Read-only review fragment that acts as the presenter's view. Views are bound in onCreateView,
 * the presenter is created there, and all data arrives later through showDetails.
 */
public class CAHistoryInLineDetailsFragment extends Fragment implements CAHistoryDetailsPresenter.View {

    /**
     * Filled by the injection in onCreate and handed to the presenter in onCreateView, so it is
     * still null if the view is built before onCreate has run.
     */
    @Inject
    JavaThreadExecutor javaThreadExecutor;
    @Inject
    MainThread mainThread;

    /**
     * Created anew in every onCreateView call. The retry button and onDestroy both use it, so they
     * assume onCreateView has already run at least once.
     */
    private CAHistoryDetailsPresenterImpl presenter;

    /**
     * Holds all loaded content. It is hidden while loading and on the retry page, and it is told
     * to recompute its sticky children whenever the tab bar's "sticky" tag changes.
     */
    @BindView(R.id.scroll_view)
    StickyScrollView scrollView;

    //Header Outlets
    @BindView(R.id.car_make_model_trim)
    TextView carDescription;
    @BindView(R.id.car_image)
    DynamicImageView carImageView;
    @BindView(R.id.logo_layout)
    LinearLayout logoLayout;
    @BindView(R.id.logo_image)
    ImageView logoImage;
    /**
     * Applicant / co-applicant switcher. It is shown and tagged "sticky" only for joint
     * applications that carry a co-applicant, so it pins at the top while the content scrolls.
     */
    @BindView(R.id.tab_bar)
    LinearLayout tabbar;
    /**
     * The requested amount header and value are first set by flavour in onCreateView and can be
     * hidden again in showDetails for leases.
     */
    @BindView(R.id.requested_amount_header)
    TextView amountRequestedHeaderTV;
    @BindView(R.id.requested_amount)
    TextView amountRequestedTV;
    /**
     * The label on this button depends on financeType, set in showDetails, and so does the dialog
     * text it opens in onFinanceDisclosureBtnClicked.
     */
    @BindView(R.id.financing_disclosures_link_review_page)
    Button financingDisclosures;
    /**
     * Shown only when the vehicle has both a VIN and a stock number.
     */
    @BindView(R.id.inventory_info)
    LinearLayout inventoryInfoHolder;
    @BindView(R.id.vin_number)
    TextView vinNumber;
    @BindView(R.id.stock_number)
    TextView stockNumber;
    @BindView(R.id.dealer_name)
    TextView dealerNameTV;
    @BindView(R.id.dealer_address)
    TextView dealerAddressTV;
    @BindView(R.id.dealer_city_state_zip)
    TextView dealerAddressTV2;

    //loading states
    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;
    @BindView(R.id.retry_holder)
    RelativeLayout retryHolder;

    //trade in information
    @BindView(R.id.trade_in_details)
    LinearLayout tradeInDetailsHolder;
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
    @BindView(R.id.trade_in_value)
    TextView tradeInValueTV;
    /**
     * The net trade-in and payoff rows are shown as a pair, and only when the trade-in payoff is
     * above zero.
     */
    @BindView(R.id.estimated_net_trade_in_holder)
    LinearLayout tradeInNetTradeInHolder;
    @BindView(R.id.net_trade_in_amount)
    EditText tradeInNetTradeInET;
    @BindView(R.id.pay_off_amount_holder)
    LinearLayout tradeInPayoffHolder;
    @BindView(R.id.payoff_value)
    EditText tradeInPayoffET;

    //used car details section
    @BindView(R.id.used_car_layout)
    LinearLayout usedCarHolder;
    @BindView(R.id.vehicle_price_value)
    EditText usedCarVehiclePriceET;
    @BindView(R.id.odometer_reading_value)
    EditText usedCarOdometerET;
    @BindView(R.id.vin_layout)
    LinearLayout usedCarVinHolder;
    @BindView(R.id.vin_value)
    EditText usedCarVinET;

    //You finance details section
    @BindView(R.id.cash_down_payment)
    EditText downPaymentET;
    @BindView(R.id.term_value)
    EditText termET;
    @BindView(R.id.mileage_value)
    EditText mileageET;
    /**
     * The mileage row appears only for lease financing, and it is hidden again if reading the
     * mileage throws.
     */
    @BindView(R.id.mileage_view)
    LinearLayout mileageHolder;
    @BindView(R.id.msrp_info_btn)
    ImageView msrpInfoBtn;
    @BindView(R.id.msrp_label)
    TextView msrpLabel;
    @BindView(R.id.loan_lease_details_header)
    TextView financeSectionHeaderTV;
    @BindView(R.id.msrp_label_holder)
    LinearLayout msrpHolder;
    @BindView(R.id.msrp_value)
    TextView msrpValueTV;
    @BindView(R.id.starting_at)
    TextView startingAtLabel;
    @BindView(R.id.find_a_dealer)
    Button findDealerButton;

    //Applicant / co-applicant tabs
    @BindView(R.id.applicant_tv)
    TextView applicantTV;
    /**
     * Each tab has a label and an underline indicator. Both tab handlers recolour all four views
     * together so that exactly one tab looks selected.
     */
    @BindView(R.id.applicant_highlight)
    View applicantIndicator;
    @BindView(R.id.co_applicant_tv)
    TextView coApplicantTV;
    @BindView(R.id.co_applicant_highlight)
    View coApplicantIndicator;

    //Applicant Information
    @BindView(R.id.first_name)
    CATextInputLayout firstName;
    @BindView(R.id.last_name)
    CATextInputLayout lastName;
    @BindView(R.id.email_address)
    CATextInputLayout emailAddress;
    @BindView(R.id.birth_date)
    CATextInputLayout dob;
    @BindView(R.id.mobile_phone)
    CATextInputLayout mobilePhone;
    @BindView(R.id.home_phone)
    CATextInputLayout homePhone;

    //Residence Information
    @BindView(R.id.residence_container)
    LinearLayout residenceContainer;
    @BindView(R.id.residence_type)
    CATextInputLayout residenceType;
    @BindView(R.id.address_line_1)
    CAAutoCompleteInputLayout addressLine1;
    @BindView(R.id.address_line_2)
    CATextInputLayout addressLine2;
    @BindView(R.id.city)
    CATextInputLayout city;
    @BindView(R.id.state)
    CATextInputLayout state;
    @BindView(R.id.zip)
    CATextInputLayout zip;
    @BindView(R.id.move_in_date)
    CATextInputLayout moveInDate;
    @BindView(R.id.mortage)
    CATextInputLayout mortgage;
    @BindView(R.id.previous_residence_view)
    LinearLayout prevResidenceHolder;
    @BindView(R.id.prev_address_line_1)
    CAAutoCompleteInputLayout prevAddressLine1;
    @BindView(R.id.prev_address_line_2)
    CATextInputLayout prevAddressLine2;
    @BindView(R.id.prev_city)
    CATextInputLayout prevCity;
    @BindView(R.id.prev_state)
    CATextInputLayout prevState;
    @BindView(R.id.prev_zip)
    CATextInputLayout prevZip;
    @BindView(R.id.prev_move_in_date)
    CATextInputLayout prevMoveInDate;
    @BindView(R.id.prev_move_out_date)
    CATextInputLayout prevMoveOutDate;

    //Current Employment
    @BindView(R.id.current_income_holder)
    LinearLayout incomeHolder;
    @BindView(R.id.employment_container)
    LinearLayout employmentContainer;
    @BindView(R.id.employment_status)
    CATextInputLayout status;
    @BindView(R.id.employer_name)
    CATextInputLayout employerName;
    @BindView(R.id.employment_title)
    CATextInputLayout jobTitle;
    @BindView(R.id.employment_start_date)
    CATextInputLayout startDate;
    @BindView(R.id.employer_phone_number)
    CATextInputLayout employerPhoneNumber;
    @BindView(R.id.employment_gross_income)
    CATextInputLayout grossIncome;
    @BindView(R.id.employment_income_frequency)
    CATextInputLayout incomeFrequency;

    //Previous Employment
    @BindView(R.id.prev_employment_holder)
    LinearLayout prevEmploymentHolder;
    @BindView(R.id.prev_employment_status)
    CATextInputLayout prevStatus;
    @BindView(R.id.prev_employer_name)
    CATextInputLayout prevEmployerName;
    @BindView(R.id.prev_employment_title)
    CATextInputLayout prevJobTitle;
    @BindView(R.id.prev_employment_start_date)
    CATextInputLayout prevStartDate;
    @BindView(R.id.prev_employment_end_date)
    CATextInputLayout prevEndDate;
    @BindView(R.id.prev_employer_phone_number)
    CATextInputLayout prevEmployerPhoneNumber;
    @BindView(R.id.prev_employment_gross_income)
    CATextInputLayout prevGrossIncome;
    @BindView(R.id.prev_employment_income_frequency)
    CATextInputLayout prevIncomeFrequency;

    //Other Income
    @BindView(R.id.other_income_container)
    LinearLayout otherIncomeContainer;
    @BindView(R.id.other_income_type)
    CATextInputLayout incomeOtherType;
    @BindView(R.id.other_income_amount)
    CATextInputLayout incomeOtherAmount;
    @BindView(R.id.other_income_frequency)
    CATextInputLayout incomeOtherFrequency;

    //SSN
    @BindView(R.id.ssn_container)
    LinearLayout ssnContainer;
    @BindView(R.id.ssn_2)
    EditText ssn2; //read-only
    @BindView(R.id.ssn_3)
    EditText ssn3; //read-only
    @BindView(R.id.ssn_4)
    EditText ssn4; //read-only
    @BindView(R.id.ssn_error)
    TextView ssnError;

    /**
     * Both stay null until showDetails stores them. populateApplicantDetails and the co-applicant
     * handler read them without null checks. The co-applicant tab can only be pressed when the tab
     * bar is visible, and that requires a non-null co-applicant.
     */
    private Applicant applicant = null;
    private Applicant coApplicant = null;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * A single dialog instance is shared by the MSRP pro-tip and the financing disclosures button.
     */
    private ToolTipInfoDialog tooltipDialog = new ToolTipInfoDialog();

    /**
     * Read from the arguments in onCreateView and reused unchanged by every retry.
     */
    private String applicationNumber;
    /**
     * Starts empty, so pressing disclosures before data loads takes the non-used branch.
     * showDetails sets it from the financing details, or to "USED" for a used vehicle.
     */
    private String financeType = "";


    /**
     * Puts the screen back into its loading state before asking again. The answer arrives through
     * showDetails, which clears the spinner.
     */
    @OnClick(R.id.retry_button)
    public void retryGetCreditAppDetails() {
        scrollView.setVisibility(View.GONE);
        retryHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadDetailsById(applicationNumber);
    }

    /**
     * This button is made visible only in the pair flavour, in onCreateView.
     */
    @OnClick(R.id.msrp_info_btn)
    public void onMsrpInfoBtnPressed() {
        tooltipDialog.showDialog(getActivity(), getString(R.string.pro_tip_msrp_title), getString(R.string.pro_tip_msrp_message));
    }

    /**
     * Restores the applicant tab's selected look and refills all applicant sections. This undoes
     * what the co-applicant tab hid.
     */
    @OnClick(R.id.applicant_tab)
    public void viewApplicantDetailsPressed() { populateApplicantDetails(); }

    /**
     * Switches the highlight to the co-applicant tab and shows only the name fields. Contact,
     * residence, employment, other income and SSN sections are hidden rather than filled, so the
     * co-applicant's other data is never displayed.
     */
    @OnClick(R.id.co_applicant_tab)
    public void viewCoApplicantDetailsPressed() {
        applicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.hard_grey));
        applicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_unselected));
        coApplicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));
        coApplicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));

        //Applicant Information
        emailAddress.setVisibility(View.GONE);
        dob.setVisibility(View.GONE);
        mobilePhone.setVisibility(View.GONE);
        homePhone.setVisibility(View.GONE);

        residenceContainer.setVisibility(View.GONE);
        employmentContainer.setVisibility(View.GONE);
        otherIncomeContainer.setVisibility(View.GONE);
        ssnContainer.setVisibility(View.GONE);

        // The same first and last name inputs are reused for both people, so switching tabs
        // overwrites the applicant's names until the applicant tab refills them.
        firstName.getInput().setText(coApplicant.getFirstName());
        lastName.getInput().setText(coApplicant.getLastName());
    }

    /**
     * Picks the disclosure text by financeType, ignoring case. "USED" gets the used-vehicle
     * wording, and every other value, including the empty default, gets the MSRP-based wording.
     */
    @OnClick(R.id.financing_disclosures_link_review_page)
    public void onFinanceDisclosureBtnClicked() {
        if (financeType.equalsIgnoreCase("USED")) {
            tooltipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk)
                    , getString(R.string.financing_disclosures_used_review));
        }  else {
            tooltipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk)
                    , getString(R.string.financing_disclosures_msrp_based));
        }
    }

    /**
     * Injection must happen here, before onCreateView, because onCreateView passes the injected
     * executor, main thread and preferences to the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_credit_app_history_in_line_details, container, false);

        // Binding must come first, since every line below uses the bound view fields.
        ButterKnife.bind(this, view);

        // The fragment expects an arguments bundle. If that key is absent, the application number
        // falls back to an empty string and is still sent to the presenter.
        applicationNumber = getArguments().getString("com.garvolia.sharedpreferences.account.agapplicationnumber", "");

        // The presenter gets this fragment as its view, the two executors for off-thread work and
        // main-thread delivery, and a repository built from the activity and the injected
        // preferences.
        presenter = new CAHistoryDetailsPresenterImpl(this,
                javaThreadExecutor, mainThread, new CAHistoryDetailsRepositoryImpl(getActivity(), sharedPreferences));

        // Initial state: spinner only. showDetails, or a retry, changes it once the load finishes.
        scrollView.setVisibility(View.GONE);
        retryHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The find-dealer button is always hidden on this screen, and nothing below shows it
        // again.
        findDealerButton.setVisibility(View.GONE);

        //Disable needed fields
        usedCarVehiclePriceET.setEnabled(false);
        usedCarOdometerET.setEnabled(false);
        usedCarVinET.setEnabled(false);

        downPaymentET.setEnabled(false);
        termET.setEnabled(false);
        mileageET.setEnabled(false);

        tradeInPayoffET.setEnabled(false);
        tradeInNetTradeInET.setEnabled(false);

        //Applicant Information
        firstName.setType(1000).setTitle(getString(R.string.ca_first_name_title))
                .setHint(getString(R.string.ca_first_name_hint)).setErrorMessage(getString(R.string.ca_first_name_error));
        lastName.setType(1000).setTitle(getString(R.string.ca_last_name_title))
                .setHint(getString(R.string.ca_last_name_hint)).setErrorMessage(getString(R.string.ca_last_name_error));
        emailAddress.setType(1001).setTitle(getString(R.string.ca_email_title))
                .setHint(getString(R.string.ca_email_hint)).setErrorMessage(getString(R.string.ca_email_error));
        dob.setType(1004).setTitle(getString(R.string.ca_dob_title))
                .setHint(getString(R.string.ca_dob_hint)).setErrorMessage(getString(R.string.ca_dob_error));
        // Only the two applicant phone inputs get a phone number watcher. The employer phone
        // inputs are filled with already formatted numbers instead.
        mobilePhone.setType(1003).setTitle(getString(R.string.ca_mobile_phone_title))
                .setHint(getString(R.string.ca_mobile_phone_hint)).setErrorMessage(getString(R.string.ca_mobile_phone_error)).addPhoneNumberWatcher();
        homePhone.setType(1003).setTitle(getString(R.string.ca_home_phone_title))
                .setHint(getString(R.string.ca_home_phone_hint)).setErrorMessage(getString(R.string.ca_home_phone_error)).addPhoneNumberWatcher();

        // Disabling happens after configuration, once all six applicant layouts exist with their
        // titles set.
        firstName.getInput().setEnabled(false);
        lastName.getInput().setEnabled(false);
        emailAddress.getInput().setEnabled(false);
        dob.getInput().setEnabled(false);
        mobilePhone.getInput().setEnabled(false);
        homePhone.getInput().setEnabled(false);

        //Residence Information
        residenceType.setHint(getString(R.string.ca_residence_type_hint))
                .setTitle(getString(R.string.ca_residence_type_title))
                .setErrorMessage(getString(R.string.ca_residence_type_error))
                .setType(1000);

        // The autocomplete address layout is configured through the same chain of setters as the
        // plain text layouts.
        addressLine1.setType(1000)
                .setTitle(getString(R.string.ca_address_title))
                .setHint(getString(R.string.ca_address_hint))
                .setErrorMessage(getString(R.string.ca_address_error));

        addressLine2.setHint(getString(R.string.ca_address_line_2_hint))
                .setTitle(getString(R.string.ca_address_line_2_title))
                .setErrorMessage(getString(R.string.ca_address_line_2_error))
                .setType(1000);

        city.setHint(getString(R.string.ca_city_hint))
                .setTitle(getString(R.string.ca_city_title))
                .setErrorMessage(getString(R.string.ca_city_error))
                .setType(1000);

        state.setHint(getString(R.string.ca_state_hint))
                .setTitle(getString(R.string.ca_state_title))
                .setErrorMessage(getString(R.string.ca_state_error))
                .setType(1000);

        zip.setHint(getString(R.string.ca_zip_hint))
                .setTitle(getString(R.string.ca_zip_title))
                .setErrorMessage(getString(R.string.ca_zip_error))
                .setType(1000);

        moveInDate.setHint(getString(R.string.ca_move_in_hint))
                .setTitle(getString(R.string.ca_move_in_title))
                .setErrorMessage(getString(R.string.ca_move_in_error))
                .setType(1002);

        mortgage.setHint(getString(R.string.ca_mortgage_hint))
                .setTitle(getString(R.string.ca_mortgage_title))
                .setErrorMessage(getString(R.string.ca_mortgage_error))
                .setType(1005);

        // The previous residence fields reuse the current residence's titles, hints and error
        // strings, except for the move-out date.
        prevAddressLine1.setType(1000)
                .setTitle(getString(R.string.ca_address_title))
                .setHint(getString(R.string.ca_address_hint))
                .setErrorMessage(getString(R.string.ca_address_error));

        prevAddressLine2.setHint(getString(R.string.ca_address_line_2_hint))
                .setTitle(getString(R.string.ca_address_line_2_title))
                .setErrorMessage(getString(R.string.ca_address_line_2_error))
                .setType(1000);

        prevCity.setHint(getString(R.string.ca_city_hint))
                .setTitle(getString(R.string.ca_city_title))
                .setErrorMessage(getString(R.string.ca_city_error))
                .setType(1000);

        prevState.setHint(getString(R.string.ca_state_hint))
                .setTitle(getString(R.string.ca_state_title))
                .setErrorMessage(getString(R.string.ca_state_error))
                .setType(1000);

        prevZip.setHint(getString(R.string.ca_zip_hint))
                .setTitle(getString(R.string.ca_zip_title))
                .setErrorMessage(getString(R.string.ca_zip_error))
                .setType(1000);

        prevMoveInDate.setHint(getString(R.string.ca_move_in_hint))
                .setTitle(getString(R.string.ca_move_in_title))
                .setErrorMessage(getString(R.string.ca_move_in_error))
                .setType(1002);

        prevMoveOutDate.setHint(getString(R.string.ca_move_out_hint))
                .setTitle(getString(R.string.ca_move_out_title))
                .setErrorMessage(getString(R.string.ca_move_out_error))
                .setType(1002);
        // All fifteen residence inputs, current and previous, are disabled in one place so the
        // section stays read-only.
        residenceType.getInput().setEnabled(false);
        addressLine1.getInput().setEnabled(false);
        addressLine2.getInput().setEnabled(false);
        city.getInput().setEnabled(false);
        state.getInput().setEnabled(false);
        zip.getInput().setEnabled(false);
        moveInDate.getInput().setEnabled(false);
        mortgage.getInput().setEnabled(false);
        prevAddressLine1.getInput().setEnabled(false);
        prevAddressLine2.getInput().setEnabled(false);
        prevCity.getInput().setEnabled(false);
        prevState.getInput().setEnabled(false);
        prevZip.getInput().setEnabled(false);
        prevMoveInDate.getInput().setEnabled(false);
        prevMoveOutDate.getInput().setEnabled(false);

        //Current Employment Information
        status.setHint(getString(R.string.ca_employer_type_hint))
                .setTitle(getString(R.string.ca_employer_type_title))
                .setErrorMessage(getString(R.string.ca_employer_type_error))
                .setType(1000);

        employerName.setType(1000)
                .setTitle(getString(R.string.ca_employer_name_title))
                .setHint(getString(R.string.ca_employer_name_hint))
                .setErrorMessage(getString(R.string.ca_employer_name_error));

        jobTitle.setType(1000)
                .setHint(getString(R.string.ca_employer_title_hint))
                .setTitle(getString(R.string.ca_employer_title_title))
                .setErrorMessage(getString(R.string.ca_employer_title_error));

        startDate.setType(1002)
                .setHint(getString(R.string.ca_employer_start_date_hint))
                .setTitle(getString(R.string.ca_employer_start_date_title))
                .setErrorMessage(getString(R.string.ca_employer_start_date_error));

        employerPhoneNumber.setType(1003)
                .setHint(getString(R.string.ca_employer_phone_number_hint))
                .setTitle(getString(R.string.ca_employer_phone_number_title))
                .setErrorMessage(getString(R.string.ca_employer_phone_number_error));

        grossIncome.setType(1005)
                .setHint(getString(R.string.ca_employment_gross_income_hint))
                .setTitle(getString(R.string.ca_employment_gross_income_title))
                .setErrorMessage(getString(R.string.ca_employment_gross_income_error));

        incomeFrequency.setType(1000)
                .setTitle(getString(R.string.ca_employment_income_frequency_title))
                .setHint(getString(R.string.ca_employment_income_frequency_hint))
                .setErrorMessage(getString(R.string.ca_employment_income_frequency_error));

        // The previous employment fields mirror the current ones and reuse the same strings,
        // adding only an end date.
        prevStatus.setHint(getString(R.string.ca_employer_type_hint))
                .setTitle(getString(R.string.ca_employer_type_title))
                .setErrorMessage(getString(R.string.ca_employer_type_error))
                .setType(1000);

        prevEmployerName.setType(1000)
                .setTitle(getString(R.string.ca_employer_name_title))
                .setHint(getString(R.string.ca_employer_name_hint))
                .setErrorMessage(getString(R.string.ca_employer_name_error));

        prevJobTitle.setType(1000)
                .setHint(getString(R.string.ca_employer_title_hint))
                .setTitle(getString(R.string.ca_employer_title_title))
                .setErrorMessage(getString(R.string.ca_employer_title_error));

        prevStartDate.setType(1002)
                .setHint(getString(R.string.ca_employer_start_date_hint))
                .setTitle(getString(R.string.ca_employer_start_date_title))
                .setErrorMessage(getString(R.string.ca_employer_start_date_error));

        prevEndDate.setType(1002)
                .setHint(getString(R.string.ca_employer_end_date_hint))
                .setTitle(getString(R.string.ca_employer_end_date_title))
                .setErrorMessage(getString(R.string.ca_employer_end_date_error));

        prevEmployerPhoneNumber.setType(1003)
                .setHint(getString(R.string.ca_employer_phone_number_hint))
                .setTitle(getString(R.string.ca_employer_phone_number_title))
                .setErrorMessage(getString(R.string.ca_employer_phone_number_error));

        prevGrossIncome.setType(1005)
                .setHint(getString(R.string.ca_employment_gross_income_hint))
                .setTitle(getString(R.string.ca_employment_gross_income_title))
                .setErrorMessage(getString(R.string.ca_employment_gross_income_error));

        prevIncomeFrequency.setType(1000)
                .setTitle(getString(R.string.ca_employment_income_frequency_title))
                .setHint(getString(R.string.ca_employment_income_frequency_hint))
                .setErrorMessage(getString(R.string.ca_employment_income_frequency_error));

        // Disables all current and previous employment inputs. Their values are written later by
        // populateApplicantDetails.
        status.getInput().setEnabled(false);
        employerName.getInput().setEnabled(false);
        jobTitle.getInput().setEnabled(false);
        startDate.getInput().setEnabled(false);
        employerPhoneNumber.getInput().setEnabled(false);
        grossIncome.getInput().setEnabled(false);
        incomeFrequency.getInput().setEnabled(false);
        prevStatus.getInput().setEnabled(false);
        prevEmployerName.getInput().setEnabled(false);
        prevJobTitle.getInput().setEnabled(false);
        prevStartDate.getInput().setEnabled(false);
        prevEndDate.getInput().setEnabled(false);
        prevEmployerPhoneNumber.getInput().setEnabled(false);
        prevGrossIncome.getInput().setEnabled(false);
        prevIncomeFrequency.getInput().setEnabled(false);

        //Other Income
        incomeOtherType.setHint(getString(R.string.ca_other_income_type_hint))
                .setTitle(getString(R.string.ca_other_income_type_title))
                .setErrorMessage(getString(R.string.ca_other_income_type_error))
                .setType(1000);

        incomeOtherAmount.setHint(getString(R.string.ca_other_income_amount_hint))
                .setTitle(getString(R.string.ca_other_income_amount_title))
                .setErrorMessage(getString(R.string.ca_other_income_amount_error))
                .setType(1005);

        incomeOtherFrequency.setHint(getString(R.string.ca_other_income_frequency_hint))
                .setTitle(getString(R.string.ca_other_income_frequency_title))
                .setErrorMessage(getString(R.string.ca_other_income_frequency_error))
                .setType(1000);

        // The other income inputs are disabled too. Only the first other-income entry is ever
        // shown in them.
        incomeOtherType.getInput().setEnabled(false);
        incomeOtherAmount.getInput().setEnabled(false);
        incomeOtherFrequency.getInput().setEnabled(false);

        //SSN
        ssn3.setEnabled(false);
        // The SSN boxes are display-only. Only ssn4 receives text, in populateApplicantDetails.
        ssn2.setEnabled(false);
        ssn4.setEnabled(false);

        // Flavour decides the header. Flavor C shows the "starting at" label and hides MSRP and
        // the requested amount. Other flavours show them, and the pair flavour swaps the
        // disclosures button for the MSRP info button. showDetails may later hide the requested
        // amount again for leases.
        if (ConfigUtil.isBlankFlavorC()) {
            startingAtLabel.setVisibility(View.VISIBLE);
            msrpHolder.setVisibility(View.GONE);
            amountRequestedHeaderTV.setVisibility(View.GONE);
            amountRequestedTV.setVisibility(View.GONE);
        } else {
            startingAtLabel.setVisibility(View.GONE);
            msrpHolder.setVisibility(View.VISIBLE);
            amountRequestedHeaderTV.setVisibility(View.VISIBLE);
            amountRequestedTV.setVisibility(View.VISIBLE);

            if (ConfigUtil.isBlankFlavorPair()) {
                msrpInfoBtn.setVisibility(View.VISIBLE);
                financingDisclosures.setVisibility(View.GONE);
            } else {
                msrpInfoBtn.setVisibility(View.GONE);
                financingDisclosures.setVisibility(View.VISIBLE);
            }
        }
        // The load is requested last, after every view is configured and disabled, so the
        // presenter's answer always finds a fully prepared screen.
        presenter.loadDetailsById(applicationNumber);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.loadDetails();
    }

    @Override
    public void showError(String message) {
        //Not used
    }

    /**
     * Fills the applicant tab from the stored applicant and marks that tab selected. It is called
     * at the end of showDetails and from the applicant tab. It requires a non-null applicant with
     * a current home address and current employer information, since those are read without
     * checks.
     */
    private void populateApplicantDetails() {
        applicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));
        applicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));
        coApplicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.hard_grey));
        coApplicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_unselected));

        emailAddress.setVisibility(View.VISIBLE);
        dob.setVisibility(View.VISIBLE);
        mobilePhone.setVisibility(View.VISIBLE);
        homePhone.setVisibility(View.VISIBLE);

        residenceContainer.setVisibility(View.VISIBLE);
        employmentContainer.setVisibility(View.VISIBLE);
        otherIncomeContainer.setVisibility(View.VISIBLE);
        ssnContainer.setVisibility(View.VISIBLE);

        firstName.getInput().setText(applicant.getFirstName());
        lastName.getInput().setText(applicant.getLastName());
        emailAddress.getInput().setText(applicant.getEmail());
        dob.getInput().setText(applicant.getBirthDate());
        // PhoneNumberUtils.formatNumber formats the digits for display using the device's
        // conventions.
        mobilePhone.getInput().setText(PhoneNumberUtils.formatNumber(applicant.getCellPhoneNumber()));

        // Home phone is optional, so its row is hidden when the value is null or empty.
        if (!TextUtils.isEmpty(applicant.getHomePhoneNumber())) {
            homePhone.setVisibility(View.VISIBLE);
            homePhone.getInput().setText(PhoneNumberUtils.formatNumber(applicant.getHomePhoneNumber()));
        } else {
            homePhone.setVisibility(View.GONE);
        }

        //Residence
        residenceType.getInput().setText(applicant.getRentOrOwnHouseType());
        // The current address is read without a null check, unlike the previous address below.
        HomeAddress currentAddress = applicant.getCurrentHomeAddress();
        addressLine1.getInput().setText(currentAddress.getAddress1());
        if (!TextUtils.isEmpty(currentAddress.getAddress2())) {
            addressLine2.setVisibility(View.VISIBLE);
            addressLine2.getInput().setText(currentAddress.getAddress2());
        } else {
            addressLine2.setVisibility(View.GONE);
        }
        city.getInput().setText(currentAddress.getCity());
        state.getInput().setText(currentAddress.getState());
        zip.getInput().setText(currentAddress.getZipcode());
        // Collapses a "-01-" run to a single dash for display. For example, a value such as
        // "06-01-2015" is shown as "06-2015". The same replacement is used for every date on this
        // screen.
        moveInDate.getInput().setText(currentAddress.getMoveInDate().replace("-01-", "-"));
        // The rent or mortgage amount gets a "$" prefix and default-locale digit grouping. For
        // example, 1250 is shown as "$1,250" in a US locale.
        mortgage.getInput().setText(String.format("$%s", NumberFormat.getInstance().format(applicant.getRentOrMortgageAmount())));

        // The previous address is optional. When it is null, the whole previous residence block is
        // hidden instead of being left with stale text.
        HomeAddress previousAddress = applicant.getPreviousHomeAddress();
        if (previousAddress != null) {
            prevResidenceHolder.setVisibility(View.VISIBLE);
            prevAddressLine1.getInput().setText(previousAddress.getAddress1());

            if (!TextUtils.isEmpty(previousAddress.getAddress2())) {
                prevAddressLine2.setVisibility(View.VISIBLE);
                prevAddressLine2.getInput().setText(previousAddress.getAddress2());
            } else {
                prevAddressLine2.setVisibility(View.GONE);
            }
            prevCity.getInput().setText(previousAddress.getCity());
            prevState.getInput().setText(previousAddress.getState());
            prevZip.getInput().setText(previousAddress.getZipcode());
            prevMoveInDate.getInput().setText(previousAddress.getMoveInDate().replace("-01-", "-"));
            prevMoveOutDate.getInput().setText(previousAddress.getMoveOutDate().replace("-01-", "-"));
        } else {
            prevResidenceHolder.setVisibility(View.GONE);
        }

        //Employment
        EmployerInformation currentEmployer = applicant.getCurrentEmployerInformation();
        // The status text is always shown, even for retired applicants.
        status.getInput().setText(currentEmployer.getEmploymentStatus());

        // For an applicant whose status matches the localised "retired" string, ignoring case, the
        // employer name, title, phone and income block are hidden. The start date is then shown
        // only if present. Any other status fills all of them.
        if (!TextUtils.isEmpty(currentEmployer.getEmploymentStatus()) &&
                currentEmployer.getEmploymentStatus().equalsIgnoreCase(getString(R.string.retired))) {
            employerName.setVisibility(View.GONE);
            jobTitle.setVisibility(View.GONE);
            employerPhoneNumber.setVisibility(View.GONE);
            incomeHolder.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(currentEmployer.getEmploymentStartDate())) {
                startDate.setVisibility(View.VISIBLE);
                startDate.getInput().setText(currentEmployer.getEmploymentStartDate().replace("-01-", "-"));
            } else {
                startDate.setVisibility(View.GONE);
            }
        } else {
            employerName.getInput().setText(currentEmployer.getEmployerName());
            jobTitle.getInput().setText(currentEmployer.getOccupation());
            employerPhoneNumber.getInput().setText(PhoneNumberUtils.formatNumber(currentEmployer.getEmployerPhoneNumber()));
            startDate.getInput().setText(currentEmployer.getEmploymentStartDate().replace("-01-", "-"));
            // The monthly income is rounded to whole units before formatting. For example, 4166.67
            // becomes 4167 and is shown as "$4,167". The frequency is always shown as the monthly
            // label.
            grossIncome.getInput().setText(String.format("$%s", NumberFormat.getInstance().format(Math.round(currentEmployer.getMonthlyIncome().doubleValue()))));
            incomeFrequency.getInput().setText(getString(R.string.ca_monthly));
        }

        // The previous employer is optional, and a null value hides the whole previous employment
        // block.
        EmployerInformation previousEmployer = applicant.getPreviousEmployerInformation();
        if (previousEmployer != null) {
            prevEmploymentHolder.setVisibility(View.VISIBLE);
            prevStatus.getInput().setText(previousEmployer.getEmploymentStatus());
            prevEmployerName.getInput().setText(previousEmployer.getEmployerName());
            prevJobTitle.getInput().setText(previousEmployer.getOccupation());
            prevEmployerPhoneNumber.getInput().setText(PhoneNumberUtils.formatNumber(previousEmployer.getEmployerPhoneNumber()));
            prevStartDate.getInput().setText(previousEmployer.getEmploymentStartDate().replace("-01-", "-"));
            prevEndDate.getInput().setText(previousEmployer.getEmploymentEndDate().replace("-01-", "-"));
            prevGrossIncome.getInput().setText(String.format("$%s", NumberFormat.getInstance().format(Math.round(previousEmployer.getMonthlyIncome().doubleValue()))));
            prevIncomeFrequency.getInput().setText(getString(R.string.ca_monthly));
        } else {
            prevEmploymentHolder.setVisibility(View.GONE);
        }

        // Only the first other-income entry is shown, even when the list holds several. A null or
        // empty list hides the section.
        List<OtherIncome> otherIncomeDetails = applicant.getOtherIncome();
        if (otherIncomeDetails != null && otherIncomeDetails.size() > 0) {
            otherIncomeContainer.setVisibility(View.VISIBLE);
            incomeOtherType.getInput().setText(otherIncomeDetails.get(0).getIncomeSource());
            // The monthly value is rounded the same way as employment income, so 310.5 is shown as
            // "$311".
            incomeOtherAmount.getInput().setText(String.format("$%s", NumberFormat.getInstance().format(Math.round(otherIncomeDetails.get(0).getMonthlyIncomeValue().doubleValue()))));
            incomeOtherFrequency.getInput().setText(getString(R.string.ca_monthly));
        } else {
            otherIncomeContainer.setVisibility(View.GONE);
        }

        //SSN
        ssn4.setText(applicant.getSsn());
    }

    /**
     * Presenter callback carrying the loaded application. It updates the header, vehicle, dealer,
     * finance and trade-in sections, then fills the applicant tab.
     */
    @Override
    public final void showDetails(CreditApplicationSummary summary) {

        // The loading state is cleared before the attached check, so a detached fragment still
        // leaves its spinner off.
        scrollView.setVisibility(View.VISIBLE);
        retryHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // Stops when the fragment is no longer attached, because the steps below need the activity
        // for colours, strings and image loading.
        if (!isAdded() || null == getActivity()) {
            return;
        }

        VehicleDetails vehicleDetails = summary.getVehicleDetails();
        FinancingDetails financingDetails = summary.getFinancingDetails();
        DealerDTO dealerDTO = summary.getDealerDTO();

        // Stored for the tab handlers. A later tab press reads these same objects.
        applicant = summary.getApplicant();
        coApplicant = summary.getCoApplicant();

        //Show CoApplicant info
        if (!TextUtils.isEmpty(summary.getApplicationType()) && "JOINT".equalsIgnoreCase(summary.getApplicationType()) && coApplicant != null) {
            // Tagging the bar "sticky" and notifying the scroll view makes it recompute its pinned
            // children. Clearing the tag in the other branch stops a hidden bar from being pinned.
            tabbar.setVisibility(View.VISIBLE);
            tabbar.setTag("sticky");
            scrollView.notifyStickyAttributeChanged();
        } else {
            tabbar.setVisibility(View.GONE);
            tabbar.setTag(null);
            scrollView.notifyStickyAttributeChanged();
        }

        //If any of the objects are null, just show the retry page
        if (vehicleDetails == null || financingDetails == null ||
                dealerDTO == null || applicant == null) {
            // Vehicle, financing, dealer and applicant are all required. If any is missing, the
            // retry page replaces the content, though the tab bar has already been updated above.
            scrollView.setVisibility(View.GONE);
            retryHolder.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }

        // financeType comes from the financing details, but a used vehicle forces it to "USED"
        // whatever that value was. Every later section switch, and the disclosures button, reads
        // this field.
        financeType = financingDetails.getFinanceType();
        if (NewOrUsedVehicle.USED == vehicleDetails.getNewOrUsed()) {
            financeType = "USED";
        }

        // Used financing hides the MSRP value, its label and the "starting at" label. Any other
        // type shows the MSRP value.
        if ("USED".equalsIgnoreCase(financeType)) {
            startingAtLabel.setVisibility(View.GONE);
            msrpValueTV.setVisibility(View.GONE);
            msrpLabel.setVisibility(View.GONE);
        } else {
            if ("LEASE".equals(financeType)) {
                msrpValueTV.setVisibility(View.VISIBLE);
            } else {
                msrpValueTV.setVisibility(View.VISIBLE);
            }
        }

        //load the image.
        if (NewOrUsedVehicle.USED == vehicleDetails.getNewOrUsed()) {
            // Used vehicles never show the large car image. They show only the brand logo, and
            // only when a logo URL exists.
            carImageView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(vehicleDetails.getLogoUrl())) {
                logoLayout.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getActivity(), vehicleDetails.getLogoUrl(), R.drawable.car_icon, logoImage);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
        } else {
            // New vehicles prefer the car image. Without one they fall back to the logo, and
            // without either both views are hidden. Both image loads use the car icon as a
            // placeholder.
            String newCarImageUrl = vehicleDetails.getImageUrl();
            if (!TextUtils.isEmpty(newCarImageUrl)) {
                carImageView.setVisibility(View.VISIBLE);
                logoLayout.setVisibility(View.GONE);
                GlideUtil.loadImage(getActivity(), newCarImageUrl, R.drawable.car_icon, carImageView);
            } else {
                String carLogoUrl = vehicleDetails.getLogoUrl();
                if (!TextUtils.isEmpty(carLogoUrl)) {
                    carImageView.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(getActivity(), carLogoUrl, R.drawable.car_icon, logoImage);
                } else {
                    carImageView.setVisibility(View.GONE);
                    logoLayout.setVisibility(View.GONE);
                }
            }
        }

        // The MSRP text is always set, including when the value view has just been hidden for used
        // financing.
        msrpValueTV.setText(String.format("%s%s", "$",
                NumberFormat.getInstance().format(financingDetails.getMsrpAmount())));

        // A missing year becomes an empty string. For example, a year of 2018 is shown as "2018".
        String year = (vehicleDetails.getYear() == null) ? "" : Long.toString(vehicleDetails.getYear().longValue());
        String make = (TextUtils.isEmpty(vehicleDetails.getMake())) ? "" : vehicleDetails.getMake();
        String model = (TextUtils.isEmpty(vehicleDetails.getModel())) ? "" : vehicleDetails.getModel();
        String trim = (TextUtils.isEmpty(vehicleDetails.getTrim())) ? "" : vehicleDetails.getTrim();

        // The description is hidden only when all four parts are empty. Otherwise the parts are
        // joined with single spaces, so a missing trim leaves a trailing space, as in "2018 Make
        // Model ".
        if (TextUtils.isEmpty(year) && TextUtils.isEmpty(make) &&
                TextUtils.isEmpty(model) && TextUtils.isEmpty(trim)) {
            carDescription.setVisibility(View.GONE);
        } else {
            carDescription.setVisibility(View.VISIBLE);
            carDescription.setText(String.format("%s %s %s %s", year, make, model, trim));
        }

        //show inventory info only when both VIN and stock number are present.
        if ((TextUtils.isEmpty(vehicleDetails.getVin())) ||
                (TextUtils.isEmpty(vehicleDetails.getStockNumber()))) {
            // Inventory info needs both values. A VIN without a stock number, or the reverse,
            // hides the whole block.
            inventoryInfoHolder.setVisibility(View.GONE);
        } else {
            inventoryInfoHolder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(vehicleDetails.getStockNumber())) {
                vinNumber.setVisibility(View.VISIBLE);
                vinNumber.setText(String.format(getString(R.string.vin_number_input),
                        vehicleDetails.getVin()));
            } else {
                vinNumber.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(vehicleDetails.getStockNumber())) {
                stockNumber.setVisibility(View.VISIBLE);
                stockNumber.setText(String.format(getString(R.string.stock_number_input),
                        vehicleDetails.getStockNumber()));
            } else {
                stockNumber.setVisibility(View.GONE);
            }
        }

        //Populating Dealer Section
        dealerNameTV.setText(dealerDTO.getDealerName());
        // The dealer address object is read without a null check. The second line reads as "City,
        // ST 12345".
        dealerAddressTV.setText(dealerDTO.getDealerAddress().getAddress1());
        dealerAddressTV2.setText(String.format("%s, %s %s", dealerDTO.getDealerAddress().getCity(),
                dealerDTO.getDealerAddress().getState(), dealerDTO.getDealerAddress().getZip()));

        //Populate Used Car Details (if car is used)
        if ("USED".equalsIgnoreCase(financeType)) {
            //populate used car data
            usedCarHolder.setVisibility(View.VISIBLE);
            // The used price gets a "$" prefix and grouping, and the odometer gets grouping only.
            // For example, 42000 miles is shown as "42,000".
            usedCarVehiclePriceET.setText(String.format("%s%s", "$",
                    NumberFormat.getInstance().format(vehicleDetails.getUsedVehiclePrice())));
            usedCarOdometerET.setText(String.format("%s", NumberFormat.getInstance().format(vehicleDetails.getOdometerReading())));

            // The used-car VIN row is hidden on its own when there is no VIN, independently of the
            // header's inventory block.
            if (TextUtils.isEmpty(vehicleDetails.getVin())) {
                usedCarVinHolder.setVisibility(View.GONE);
            } else {
                usedCarVinHolder.setVisibility(View.VISIBLE);
                usedCarVinET.setText(vehicleDetails.getVin());
            }
        } else {
            usedCarHolder.setVisibility(View.GONE);
        }

        //Set the You Finance Details section
        if ("USED".equalsIgnoreCase(financeType)) {
            // Used and loan financing share the loan header and hide mileage. Only a lease,
            // matched ignoring case, gets the lease header and the mileage row.
            financeSectionHeaderTV.setText(getString(R.string.loan_details));
            mileageHolder.setVisibility(View.GONE);
        } else {
            if ("LEASE".equalsIgnoreCase(financeType)) {
                financeSectionHeaderTV.setText(getString(R.string.lease_details_header));
                // Any exception while reading or formatting the lease mileage hides the row
                // instead of aborting the rest of showDetails.
                try {
                    mileageHolder.setVisibility(View.VISIBLE);
                    mileageET.setText(String.valueOf(summary.getMileage()));
                } catch (Exception ignored) {
                    mileageHolder.setVisibility(View.GONE);
                }
            } else {
                //in case of loan
                financeSectionHeaderTV.setText(getString(R.string.loan_details));
                mileageHolder.setVisibility(View.GONE);
            }
        }

        // The down payment is formatted like the other money values. The term falls back to 0 when
        // null, so 60 is shown as "60 MO" and a missing term as "0 MO".
        downPaymentET.setText(String.format("%s%s", "$",
                NumberFormat.getInstance().format(financingDetails.getDownPayment())));
        termET.setText(String.format("%s MO", String.valueOf(financingDetails.getTerms() == null ? 0 :
                financingDetails.getTerms().intValue())));

        // The trade-in section appears only when the summary carries trade-in vehicle details. Its
        // value comes from the financing details instead.
        VehicleDetails tradeInVehicleDetails = summary.getTradeInDetails();
        //show and hide trade in section
        if (tradeInVehicleDetails == null) {
            tradeInDetailsHolder.setVisibility(View.GONE);
        } else {
            tradeInDetailsHolder.setVisibility(View.VISIBLE);
            tradeInMakeTV.setText(tradeInVehicleDetails.getMake());
            tradeInModelTV.setText(tradeInVehicleDetails.getModel());
            // As for the main vehicle year, a missing trade-in year shows as empty.
            tradeInYearTV.setText(tradeInVehicleDetails.getYear() == null ? "" : Long.toString(tradeInVehicleDetails.getYear().longValue()));
            tradeInTrimTV.setText(tradeInVehicleDetails.getTrim());
            tradeInMileageTV.setText(NumberFormat.getInstance().format(tradeInVehicleDetails.getOdometerReading()));
            tradeInConditionTV.setText(tradeInVehicleDetails.getCondition());
            // The trade-in value is truncated to an int before formatting, not rounded. For
            // example, 8500.99 is shown as "$8,500".
            tradeInValueTV.setText(String.format("%s%s", "$",
                    NumberFormat.getInstance().format((int) financingDetails.getTradeInValue().doubleValue())));

            //net trade in and payoff amount.
            int payoffAmountTF;

            // A null payoff counts as zero. A non-null payoff is truncated to whole units, so
            // 3500.75 becomes 3500.
            if (null != tradeInVehicleDetails.getPayoffAmount()) {
                payoffAmountTF = (int) ((double) tradeInVehicleDetails.getPayoffAmount());
            } else {
                payoffAmountTF = 0;
            }

            // The net trade-in is the truncated trade-in value minus the payoff. For example, 9000
            // and 3500 give "$5,500", while 2000 and 3000 give "$-1,000".
            if (payoffAmountTF > 0) {
                tradeInNetTradeInHolder.setVisibility(View.VISIBLE);
                tradeInPayoffHolder.setVisibility(View.VISIBLE);
                tradeInPayoffET.setText(String.format("%s%s", "$",
                        NumberFormat.getInstance().format(payoffAmountTF)));
                tradeInNetTradeInET.setText(String.format("%s%s", "$",
                        NumberFormat.getInstance().format((
                                (int) financingDetails.getTradeInValue().doubleValue()) - payoffAmountTF)));
            } else {
                //if the payoff is 0 or less then 0, hide payoff amount section.
                tradeInNetTradeInHolder.setVisibility(View.GONE);
                tradeInPayoffHolder.setVisibility(View.GONE);
            }
        }

        // The disclosures button label follows the same used/non-used split as the dialog text
        // chosen in onFinanceDisclosureBtnClicked.
        if ("USED".equalsIgnoreCase(financeType)) {
            financingDisclosures.setText(getString(R.string.fd_msrp_no_asterisk));
        } else {
            financingDisclosures.setText(getString(R.string.fd_msrp));
        }

        //hide amount if lease or blank flavor C
        if ("LEASE".equals(financeType) || ConfigUtil.isBlankFlavorC()) {
            // A lease, matched exactly, or the flavor C build hides the requested amount. Every
            // other case shows the loan amount with a "$" prefix.
            amountRequestedTV.setVisibility(View.GONE);
            amountRequestedHeaderTV.setVisibility(View.GONE);
        } else {
            amountRequestedTV.setVisibility(View.VISIBLE);
            amountRequestedHeaderTV.setVisibility(View.VISIBLE);
            amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(financingDetails.getLoanAmount())));
        }

        // The applicant tab is filled last, which also resets the tab highlight to the applicant
        // whichever tab was selected before.
        populateApplicantDetails();

    }

    @Override
    public final void showProgress() {
        scrollView.setVisibility(View.GONE);
        retryHolder.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
