/*
 * Shows the stored details of one submitted credit application: vehicle, dealer, financing terms,
 * trade-in, applicant, residence and employment history. The fragment reads an application number
 * from its arguments, builds a presenter over an injected executor, main thread and shared
 * preferences, and asks it to load that application. The presenter reports back through the View
 * callbacks, mainly showDetails, which fills every section from the returned summary and hides the
 * rows whose data is absent. While this happens the screen is always in one of three states:
 * loading, content or retry. The retry button loads the same application again. Build flavours
 * from ConfigUtil and the finance type of the loaded application decide which MSRP, disclosure and
 * amount rows are visible.
 */
package com.garvolia.ui.fragments.creditapplicationhistory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view. The presenter calls showDetails with a loaded summary and
 * showProgress to move the screen into the retry state. The click handlers for retry, the MSRP tip
 * and the finance disclosures are bound by ButterKnife in onCreateView.
 */
public class CAHistoryDetailsFragment extends Fragment implements CAHistoryDetailsPresenter.View {

    /**
     * The scroll view, retry holder and progress bar act as three exclusive screen states. Every
     * method here that touches them makes exactly one visible and hides the other two.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.retry_holder)
    RelativeLayout retryHolder;

    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;

    @BindView(R.id.dealer_name)
    TextView dealerNameTV;
    @BindView(R.id.dealer_address)
    TextView dealerAddressTV;

    @BindView(R.id.dealer_city_state_zip)
    TextView dealerAddressTV2;

    @BindView(R.id.term_value)
    EditText termET;

    @BindView(R.id.net_trade_in_amount)
    EditText tradeInNetTradeInET;

    @BindView(R.id.estimated_net_trade_in_holder)
    LinearLayout tradeInNetTradeInHolder;

    @BindView(R.id.backdrop_car_image)
    DynamicImageView dynamicImageView;

    @BindView(R.id.backdrop_car_logo)
    ImageView carBackdropLogo;

    @BindView(R.id.car_logo_layout)
    LinearLayout carBackdropLogoLayout;

    @BindView(R.id.trade_in_condition)
    TextView tradeInConditionTV;

    @BindView(R.id.loan_lease_details_header)
    TextView financeSectionHeaderTV;

    @BindView(R.id.payoff_value)
    EditText tradeInPayoffET;

    @BindView(R.id.pay_off_amount_holder)
    LinearLayout tradeInPayoffHolder;

    /**
     * Filled by the component injection in onCreate. onCreateView passes all three into the
     * presenter and repository, so injection has to finish before the view is created.
     */
    @Inject
    JavaThreadExecutor javaThreadExecutor;

    @Inject
    MainThread mainThread;

    @Inject
    SharedPreferences sharedPreferences;

    @BindView(R.id.trade_in_make)
    TextView tradeInMakeTV;

    @BindView(R.id.trade_in_model)
    TextView tradeInModelTV;

    @BindView(R.id.trade_in_trim)
    TextView tradeInTrimTV;

    @BindView(R.id.trade_in_value)
    TextView tradeInValueTV;

    @BindView(R.id.confirm_residence_ownership)
    TextView applicantResidenceTypeTV;

    @BindView(R.id.confirm_rent_amount)
    TextView applicantResidencePaymentTV;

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
    @BindView(R.id.confirm_first_name)
    TextView applicantFirstNameTV;
    @BindView(R.id.confirm_last_name)
    TextView applicantLastNameTV;

    @BindView(R.id.confirm_phone_number)
    TextView applicantCellPhoneTV;
    @BindView(R.id.confirm_secondary_phone_number)
    TextView applicantHomePhoneTV;

    @BindView(R.id.prev_confirm_company_name)
    TextView prevEmployerNameTV;
    @BindView(R.id.prev_linearlayout_employer_info)
    LinearLayout prevEmploymentDetailsHolder;
    @BindView(R.id.prev_confirm_job_title)
    TextView prevEmploymentTitleTV;
    @BindView(R.id.prev_confirm_empstartdate)
    TextView prevEmploymentStartDateTV;
    @BindView(R.id.prev_confirm_empenddate)
    TextView prevEmploymentEndDateTV;
    @BindView(R.id.prev_confirm_job_status)
    TextView prevEmploymentStatusTV;

    @BindView(R.id.prev_confirm_gross_monthly_income_value)
    TextView prevEmploymentGrossIncomeTV;
    @BindView(R.id.prev_confirm_employer_phone_number)
    TextView prevEmployerPhoneNumberTV;

    @BindView(R.id.prev_confirm_residence_move_in)
    TextView applicantPrevMoveInDateTV;
    @BindView(R.id.prev_confirm_residence_move_out)
    TextView applicantPrevMoveOutDateTV;

    @BindView(R.id.prev_confirm_address)
    TextView applicantPrevAddressLine1TV;

    @BindView(R.id.prev_confirm_city_state)
    TextView applicantPrevCityStateTV;

    @BindView(R.id.prev_confirm_address2)
    TextView applicantPrevAddressLine2TV;

    @BindView(R.id.prev_confirm_zip)
    TextView applicantPrevZipTV;

    @BindView(R.id.car_make_model_trim)
    TextView carDescription;

    @BindView(R.id.confirm_email)
    TextView applicantEmailAddressTV;
    @BindView(R.id.previous_residence_view)
    LinearLayout prevResidenceHolder;

    @BindView(R.id.cash_down_payment)
    EditText downPaymentET;

    @BindView(R.id.requested_amount_header)
    TextView amountRequestedHeaderTV;

    @BindView(R.id.requested_amount)
    TextView amountRequestedTV;

    @BindView(R.id.confirm_empstartdate)
    TextView employmentStartDateTV;

    @BindView(R.id.trade_in_year)
    TextView tradeInYearTV;

    @BindView(R.id.confirm_job_title)
    TextView employmentTitleTV;

    @BindView(R.id.starting_at)
    TextView startingAtLabel;

    @BindView(R.id.ssn_last_four)
    TextView ssnTV;

    @BindView(R.id.confirm_gross_monthly_income_value)
    TextView employmentGrossIncomeTV;

    @BindView(R.id.confirm_employer_phone_number)
    TextView employerPhoneNumberTV;

    @BindView(R.id.trade_in_mileage)
    TextView tradeInMileageTV;

    @BindView(R.id.msrp_value)
    TextView msrpValueTV;

    @BindView(R.id.other_income_source)
    TextView otherIncomeSourceTV;

    @BindView(R.id.other_income_amount)
    TextView otherIncomeAmountTV;

    @BindView(R.id.confirm_job_status)
    TextView employmentStatusTV;

    @BindView(R.id.msrp_label)
    TextView msrpLabel;

    @BindView(R.id.msrp_info_btn)
    ImageView msrpInfoBtn;

    @BindView(R.id.msrp_label_holder)
    LinearLayout msrpHolder;

    @BindView(R.id.confirm_company_name)
    TextView employerNameTV;

    @BindView(R.id.mileage_view)
    LinearLayout mileageHolder;

    @BindView(R.id.inventory_info)
    LinearLayout inventoryInfoHolder;

    @BindView(R.id.vin_number)
    TextView vinNumber;

    @BindView(R.id.image_may_vary_banner)
    TextView imageMayVaryBanner;

    @BindView(R.id.stock_number)
    TextView stockNumber;

    @BindView(R.id.trade_in_details)
    LinearLayout tradeInDetailsHolder;

    @BindView(R.id.mileage_value)
    EditText mileageET;

    @BindView(R.id.used_car_layout)
    LinearLayout usedCarHolder;

    @BindView(R.id.odometer_reading_value)
    EditText usedCarOdometerET;

    @BindView(R.id.vehicle_price_value)
    EditText usedCarVehiclePriceET;

    @BindView(R.id.vin_value)
    EditText usedCarVinET;

    @BindView(R.id.vin_layout)
    LinearLayout usedCarVinHolder;

    @BindView(R.id.financing_disclosures_link_review_page)
    Button financingDisclosures;

    /**
     * Created anew on each onCreateView. The retry handler and onDestroy use it, so both assume
     * the view has been created at least once.
     */
    private CAHistoryDetailsPresenterImpl          presenter;
    /**
     * Set in showDetails from the financing details and forced to "USED" for used vehicles. The
     * disclosure click handler reads it later. Until showDetails has run it holds no finance type,
     * so the button falls through to the MSRP-based text.
     */
    private String financeType       = "";
    /**
     * A single dialog instance is reused for the MSRP tip and for both disclosure texts.
     */
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();

    /**
     * Read from the arguments in onCreateView and kept so that a retry reloads the same
     * application.
     */
    private String applicationNumber;

    /**
     * Puts the screen back into the loading state before asking the presenter again with the
     * stored number. The result arrives through showDetails, just like the first load.
     */
    @OnClick(R.id.retry_button)
    public void retryGetCreditAppDetails() {
        scrollView.setVisibility(View.GONE);
        retryHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        final String confirmationId = applicationNumber;
        presenter.loadDetailsById(confirmationId);
    }

    /**
     * Shows the MSRP explanation in the shared tooltip dialog. The button is visible only in the
     * flavour branch of onCreateView that shows it.
     */
    @OnClick(R.id.msrp_info_btn)
    public void onMsrpInfoBtnPressed() {
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_msrp_title), getString(R.string.pro_tip_msrp_message));
    }

    /**
     * The title is the same in both cases. Only the body changes: the used-vehicle text when
     * financeType matches "USED" ignoring case, and the MSRP-based text for every other value,
     * including lease.
     */
    @OnClick(R.id.financing_disclosures_link_review_page)
    public void onFinanceDisclosureBtnClicked() {
        // handle finance disclosures display
        if (financeType.equalsIgnoreCase("USED")) {
            toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk), getString(
                    R.string.financing_disclosures_used_review));
        } else {
            toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk), getString(
                    R.string.financing_disclosures_msrp_based));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection happens here, before onCreateView. It assumes the fragment is attached,
        // because the activity's application is cast to GarvoliaApplication to reach its
        // component.
        super.onCreate(savedInstanceState);
        //noinspection ConstantConditions
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the view. ButterKnife
        // then binds every @BindView field and @OnClick handler to this root.
        final View rootView = inflater.inflate(R.layout.fragment_credit_app_history_details, container, false);
        ButterKnife.bind(this, rootView);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle. When that key is absent, the empty default is what gets passed to the
        // presenter.
        applicationNumber = getArguments().getString("com.garvolia.sharedpreferences.account.agapplicationnumber", "");

        // The presenter gets this fragment as its view, plus a repository built from the activity
        // and the injected preferences. It has to exist before loadDetailsById below.
        presenter = new CAHistoryDetailsPresenterImpl(this, javaThreadExecutor, mainThread, new CAHistoryDetailsRepositoryImpl(
                getActivity(), sharedPreferences));

        // The screen starts in the loading state. showDetails or showProgress later switch it to
        // content or retry.
        scrollView.setVisibility(View.GONE);
        retryHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Flavour-specific layout. Flavour C shows the "starting at" label and hides the MSRP
        // block and the requested amount. Every other flavour shows both. Within those, the pair
        // flavour shows the MSRP info button in place of the disclosures link, and the rest do the
        // opposite. showDetails later resets some of these rows by finance type.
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

        // The banner is only ever turned on here. In other flavours it keeps whatever visibility
        // the layout gives it.
        if (ConfigUtil.isBlankFlavorB()) {
            imageMayVaryBanner.setVisibility(View.VISIBLE);
        }

        // Starts the load for the number read above. This runs on every view creation, so
        // returning from the back stack reloads the details.
        presenter.loadDetailsById(applicationNumber);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.loadDetails();
    }

    @Override
    public final void showDetails(CreditApplicationSummary model) {

        scrollView.setVisibility(View.VISIBLE);
        retryHolder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // The content state is already shown at this point. The early return stops the getString
        // and getActivity calls below from running when the fragment has no activity.
        if (!isAdded() || null == getActivity()) {
            return;
        }

        final VehicleDetails vehicleDetails = model.getVehicleDetails();
        final FinancingDetails financingDetails = model.getFinancingDetails();
        final DealerDTO dealer = model.getDealerDTO();
        final Applicant applicant = model.getApplicant();

        // Incomplete summary: offer a retry instead of the details
        if (vehicleDetails == null || financingDetails == null || dealer == null || applicant == null) {
            scrollView.setVisibility(View.GONE);
            retryHolder.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }

        // Later branches compare this value. The check just below overrides it, so a used vehicle
        // is treated as "USED" whatever finance type the details report.
        financeType = financingDetails.getFinanceType();

        if (NewOrUsedVehicle.USED == vehicleDetails.getNewOrUsed()) {
            financeType = "USED";
        }

        //Loading vehicle image
        if (NewOrUsedVehicle.USED == vehicleDetails.getNewOrUsed()) {
            // Used vehicles never show the photo view. At most the make logo is shown, loaded with
            // the car icon as placeholder, and when no logo URL exists the logo row is hidden too.
            dynamicImageView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(vehicleDetails.getLogoUrl())) {
                carBackdropLogoLayout.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getActivity(), vehicleDetails.getLogoUrl(), R.drawable.car_icon, carBackdropLogo);
            } else {
                carBackdropLogoLayout.setVisibility(View.GONE);
            }

        } else {
            // New vehicles prefer the photo, fall back to the logo, and hide both image views when
            // neither URL is present.
            final String imageUrl = vehicleDetails.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                dynamicImageView.setVisibility(View.VISIBLE);
                carBackdropLogoLayout.setVisibility(View.GONE);
                GlideUtil.loadImage(getActivity(), imageUrl, R.drawable.car_icon, dynamicImageView);
            } else {
                final String logoUrl = vehicleDetails.getLogoUrl();
                if (!TextUtils.isEmpty(logoUrl)) {
                    dynamicImageView.setVisibility(View.GONE);
                    carBackdropLogoLayout.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(getActivity(), logoUrl, R.drawable.car_icon, carBackdropLogo);
                } else {
                    dynamicImageView.setVisibility(View.GONE);
                    carBackdropLogoLayout.setVisibility(View.GONE);
                }
            }
        }

        //Setting MSRP Value
        if ("USED".equalsIgnoreCase(financeType)) {
            // For used financing the MSRP value, its label and the "starting at" label are hidden.
            // The formatted amount is still written a few lines below in every case.
            startingAtLabel.setVisibility(View.GONE);
            msrpValueTV.setVisibility(View.GONE);
            msrpLabel.setVisibility(View.GONE);
        } else if ("LEASE".equals(financeType)) {
            msrpValueTV.setVisibility(View.VISIBLE);
        } else {
            msrpValueTV.setVisibility(View.VISIBLE);
        }
        // The amount uses the default locale's number format. For example, 32500 shows as
        // "$32,500" in a locale that groups with commas.
        msrpValueTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(financingDetails.getMsrpAmount())));

        //Setting Description Label
        final String year = vehicleDetails.getYear() == null ? "" : Long.toString(vehicleDetails.getYear());
        // Null or empty parts become empty strings so the description never contains "null". For
        // example, year 2018 with only a model "X" formats as "2018  X " with the blank parts
        // leaving extra spaces.
        final String make = TextUtils.isEmpty(vehicleDetails.getMake()) ? "" : vehicleDetails.getMake();
        final String model1 = TextUtils.isEmpty(vehicleDetails.getModel()) ? "" : vehicleDetails.getModel();
        final String trim = TextUtils.isEmpty(vehicleDetails.getTrim()) ? "" : vehicleDetails.getTrim();

        // The description row is hidden only when all four parts are empty.
        if (TextUtils.isEmpty(year) && TextUtils.isEmpty(make) && TextUtils.isEmpty(model1) && TextUtils.isEmpty(trim)) {
            carDescription.setVisibility(View.GONE);
        } else {
            carDescription.setVisibility(View.VISIBLE);
            carDescription.setText(String.format("%s %s %s %s", year, make, model1, trim));
        }

        //Setting VIN/Stock
        if (!TextUtils.isEmpty(vehicleDetails.getVin()) && !TextUtils.isEmpty(vehicleDetails.getStockNumber())) {
            // The inventory block appears only when both the VIN and the stock number are
            // non-empty. Otherwise it is hidden as a whole.
            inventoryInfoHolder.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(vehicleDetails.getStockNumber())) {
                vinNumber.setVisibility(View.VISIBLE);
                vinNumber.setText(String.format(getString(R.string.vin_number_input), vehicleDetails.getVin()));
            } else {
                vinNumber.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(vehicleDetails.getStockNumber())) {
                stockNumber.setVisibility(View.VISIBLE);
                stockNumber.setText(String.format(getString(R.string.stock_number_input), vehicleDetails.getStockNumber()));
            } else {
                stockNumber.setVisibility(View.GONE);
            }
        } else {
            inventoryInfoHolder.setVisibility(View.GONE);
        }

        //Setting Dealer Information
        dealerNameTV.setText(dealer.getDealerName());
        // The dealer address object must be non-null, since its fields are read directly. The
        // second line is formatted as "city, state zip".
        dealerAddressTV.setText(dealer.getDealerAddress().getAddress1());
        dealerAddressTV2.setText(String.format("%s, %s %s", dealer.getDealerAddress().getCity(), dealer.getDealerAddress()
                .getState(), dealer.getDealerAddress().getZip()));

        //Toggle Used Car elements and set text
        if ("USED".equalsIgnoreCase(financeType)) {
            // The used-car block shows the price with a dollar sign and the odometer with grouping
            // only, both in the default locale's number format.
            usedCarHolder.setVisibility(View.VISIBLE);
            usedCarVehiclePriceET.setText(String.format("%s%s", "$", NumberFormat.getInstance()
                    .format(vehicleDetails.getUsedVehiclePrice())));
            usedCarOdometerET.setText(String.format("%s", NumberFormat.getInstance()
                    .format(vehicleDetails.getOdometerReading())));

            // The VIN row inside the used-car block is hidden when the VIN is empty.
            if (TextUtils.isEmpty(vehicleDetails.getVin())) {
                usedCarVinHolder.setVisibility(View.GONE);
            } else {
                usedCarVinHolder.setVisibility(View.VISIBLE);
                usedCarVinET.setText(vehicleDetails.getVin());
            }
        } else {
            usedCarHolder.setVisibility(View.GONE);
        }

        //Toggle mileage and rename section header text
        if ("USED".equalsIgnoreCase(financeType)) {
            // The section header reads as loan details for used and for any unrecognised finance
            // type. Only a type matching "LEASE" in any case gets the lease header and the mileage
            // row.
            financeSectionHeaderTV.setText(getString(R.string.loan_details));
            mileageHolder.setVisibility(View.GONE);
        } else if ("LEASE".equalsIgnoreCase(financeType)) {
            financeSectionHeaderTV.setText(getString(R.string.lease_details_header));
            // Any exception while reading or writing the mileage hides the row rather than ending
            // the rest of showDetails.
            try {
                mileageHolder.setVisibility(View.VISIBLE);
                mileageET.setText(String.valueOf(model.getMileage()));
            } catch (Exception e) {
                mileageHolder.setVisibility(View.GONE);
            }
        } else {
            financeSectionHeaderTV.setText(getString(R.string.loan_details));
            mileageHolder.setVisibility(View.GONE);
        }

        // The term falls back to 0 when absent. For example, 36 shows as "36 MO" and a missing
        // term as "0 MO".
        downPaymentET.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(financingDetails.getDownPayment())));
        termET.setText(String.format("%s MO", String.valueOf(financingDetails.getTerms() == null ? 0 : financingDetails.getTerms())));

        // Without a trade-in the whole trade-in section is hidden and none of its rows are
        // written.
        final VehicleDetails tradeIn = model.getTradeInDetails();
        if (tradeIn == null) {
            tradeInDetailsHolder.setVisibility(View.GONE);
        } else {
            tradeInDetailsHolder.setVisibility(View.VISIBLE);
            tradeInMakeTV.setText(tradeIn.getMake());
            tradeInModelTV.setText(tradeIn.getModel());
            tradeInYearTV.setText(tradeIn.getYear() == null ? "" : Long.toString(tradeIn.getYear()));
            tradeInTrimTV.setText(tradeIn.getTrim());
            tradeInMileageTV.setText(NumberFormat.getInstance().format(tradeIn.getOdometerReading()));
            tradeInConditionTV.setText(tradeIn.getCondition());
            // The trade-in value is cast to int before formatting, which drops the cents. For
            // example, 12000.75 shows as "$12,000".
            tradeInValueTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format((int) financingDetails.getTradeInValue()
                    .doubleValue())));

            // A missing payoff counts as 0. Payoff and net rows appear only for a positive payoff,
            // so a payoff of 0.5 truncates to 0 and hides them.
            final int payoffAmount = (null == tradeIn.getPayoffAmount()) ? 0 : (int) (double) tradeIn.getPayoffAmount();
            if (payoffAmount > 0) {
                tradeInNetTradeInHolder.setVisibility(View.VISIBLE);
                tradeInPayoffHolder.setVisibility(View.VISIBLE);

                tradeInPayoffET.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(payoffAmount)));
                // The net figure is the truncated trade-in value minus the truncated payoff. For
                // example, 12000.75 and 4000.9 give 12000 - 4000 = 8000, shown as "$8,000". It
                // goes negative when the payoff exceeds the value.
                tradeInNetTradeInET.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(((int) financingDetails
                        .getTradeInValue().doubleValue()) - payoffAmount)));
            } else {
                tradeInNetTradeInHolder.setVisibility(View.GONE);
                tradeInPayoffHolder.setVisibility(View.GONE);
            }
        }

        if ("USED".equalsIgnoreCase(financeType)) {
            // The disclosure button label matches the dialog the click handler will open: the
            // no-asterisk text for used, the MSRP text otherwise.
            financingDisclosures.setText(getString(R.string.fd_msrp_no_asterisk));
        } else {
            financingDisclosures.setText(getString(R.string.fd_msrp));
        }

        // The requested amount is hidden for lease and shown with the loan amount otherwise. This
        // check is case-sensitive, unlike the header check above: a type of "lease" gets the lease
        // header but still shows the requested amount.
        if ("LEASE".equals(financeType) || "partnerdealer".equalsIgnoreCase("partnerlender")) {
            amountRequestedTV.setVisibility(View.GONE);
            amountRequestedHeaderTV.setVisibility(View.GONE);
        } else {
            amountRequestedTV.setVisibility(View.VISIBLE);
            amountRequestedHeaderTV.setVisibility(View.VISIBLE);
            amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(financingDetails.getLoanAmount())));
        }

        // Name and birth date go through format strings from resources, so the label layout lives
        // in those strings.
        applicantFirstNameTV.setText(String.format(getString(R.string.ca_first_name_format), applicant.getFirstName()));
        applicantLastNameTV.setText(String.format(getString(R.string.ca_last_name_format), applicant.getLastName()));
        applicantDobTV.setText(String.format(getString(R.string.ca_dob_format), applicant.getBirthDate()));

        // Occupancy type and payment are appended to their labels as returned. The payment gets a
        // dollar sign and the default locale's grouping.
        String residenceTypeText = getString(R.string.ca_occupancy_type) + ": " + applicant.getRentOrOwnHouseType();
        applicantResidenceTypeTV.setText(residenceTypeText);
        String toastRep = getString(R.string.ca_monthly_payment) + ": " + String.format("%s%s", "$", NumberFormat.getInstance()
                .format(applicant.getRentOrMortgageAmount()));
        applicantResidencePaymentTV.setText(toastRep);

        HomeAddress currAddress = applicant.getCurrentHomeAddress();
        // The current home address must be non-null. Its second line is hidden when empty, and
        // city and state are joined as "city, state".
        String addString = getString(R.string.ca_address) + ": " + currAddress.getAddress1();
        applicantAddressLine1TV.setText(addString);
        if (!TextUtils.isEmpty(currAddress.getAddress2())) {
            applicantAddressLine2TV.setVisibility(View.VISIBLE);
            applicantAddressLine2TV.setText(currAddress.getAddress2());
        } else {
            applicantAddressLine2TV.setVisibility(View.GONE);
        }
        applicantCityStateTV.setText(String.format("%s, %s", currAddress.getCity(), currAddress.getState()));
        applicantZipTV.setText(currAddress.getZipcode());

        addString = getString(R.string.ca_move_in_date) + ": " + currAddress.getMoveInDate();
        // Every "-01-" in the label plus date text is cut to "-". For example, 2015-01-20 becomes
        // 2015-20, while 2015-03-01 is left unchanged.
        addString = addString.replace("-01-", "-");
        applicantMoveInDateTV.setText(addString);

        // Each phone row is hidden when its number is empty. Otherwise PhoneNumberUtils formats
        // the number before it is added to the label.
        if (!TextUtils.isEmpty(applicant.getCellPhoneNumber())) {
            applicantCellPhoneTV.setVisibility(View.VISIBLE);
            addString = getString(R.string.ca_cell_phone) + ": " + PhoneNumberUtils.formatNumber(applicant.getCellPhoneNumber());
            applicantCellPhoneTV.setText(addString);
        } else {
            applicantCellPhoneTV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(applicant.getHomePhoneNumber())) {
            applicantHomePhoneTV.setVisibility(View.VISIBLE);
            addString = getString(R.string.ca_home_phone) + ": " + PhoneNumberUtils.formatNumber(applicant.getHomePhoneNumber());
            applicantHomePhoneTV.setText(addString);
        } else {
            applicantHomePhoneTV.setVisibility(View.GONE);
        }

        //Previous address
        HomeAddress prevAddress = applicant.getPreviousHomeAddress();
        // The previous residence section is optional. When present it mirrors the current address
        // rows and also shows a move-out date, with the same "-01-" shortening.
        if (prevAddress != null) {
            prevResidenceHolder.setVisibility(View.VISIBLE);
            addString = getString(R.string.ca_address) + ": " + prevAddress.getAddress1();
            applicantPrevAddressLine1TV.setText(addString);

            if (!TextUtils.isEmpty(prevAddress.getAddress2())) {
                applicantPrevAddressLine2TV.setVisibility(View.VISIBLE);
                applicantPrevAddressLine2TV.setText(prevAddress.getAddress2());
            } else {
                applicantPrevAddressLine2TV.setVisibility(View.GONE);
            }

            applicantPrevCityStateTV.setText(String.format("%s, %s", prevAddress.getCity(), prevAddress.getState()));
            applicantPrevZipTV.setText(prevAddress.getZipcode());

            addString = getString(R.string.ca_move_in_date) + ": " + prevAddress.getMoveInDate();
            addString = addString.replace("-01-", "-");
            applicantPrevMoveInDateTV.setText(addString);

            addString = getString(R.string.ca_move_out_date) + ": " + prevAddress.getMoveOutDate();
            addString = addString.replace("-01-", "-");
            applicantPrevMoveOutDateTV.setText(addString);
        } else {
            prevResidenceHolder.setVisibility(View.GONE);
        }

        // The email is shown as returned, with no label or empty check.
        applicantEmailAddressTV.setText(applicant.getEmail());

        // The current employer information must be non-null. Its status text is shown even when it
        // is empty.
        EmployerInformation empDetails = applicant.getCurrentEmployerInformation();

        addString = getString(R.string.ca_employment_status) + ": " + empDetails.getEmploymentStatus();
        employmentStatusTV.setText(addString);
        // Retired or unemployed, compared ignoring case against the localized strings, hides
        // employer name, title, phone and income. The start date is then shown only when present.
        if (!TextUtils.isEmpty(empDetails.getEmploymentStatus())
                && (empDetails.getEmploymentStatus().equalsIgnoreCase(getString(R.string.retired))
                || empDetails.getEmploymentStatus().equalsIgnoreCase(getString(R.string.unemployed)))) {
            employerNameTV.setVisibility(View.GONE);
            employmentTitleTV.setVisibility(View.GONE);
            employerPhoneNumberTV.setVisibility(View.GONE);
            employmentGrossIncomeTV.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(empDetails.getEmploymentStartDate())) {
                employmentStartDateTV.setVisibility(View.VISIBLE);
                addString = getString(R.string.start_date) + ": " + empDetails.getEmploymentStartDate();
                addString = addString.replace("-01-", "-");
                employmentStartDateTV.setText(addString);
            } else {
                employmentStartDateTV.setVisibility(View.GONE);
            }
        } else {
            // Any other status shows all employment rows. The start date is written even when
            // empty, so it can read as the label followed by "null".
            employerNameTV.setVisibility(View.VISIBLE);
            employmentTitleTV.setVisibility(View.VISIBLE);
            employmentStartDateTV.setVisibility(View.VISIBLE);
            employerPhoneNumberTV.setVisibility(View.VISIBLE);
            employmentGrossIncomeTV.setVisibility(View.VISIBLE);

            addString = getString(R.string.ca_employer) + ": " + empDetails.getEmployerName();
            employerNameTV.setText(addString);

            addString = getString(R.string.ca_job_pos) + ": " + empDetails.getOccupation();
            employmentTitleTV.setText(addString);

            addString = getString(R.string.ca_employer_phone_number) + ": " + PhoneNumberUtils.formatNumber(empDetails
                    .getEmployerPhoneNumber());
            employerPhoneNumberTV.setText(addString);

            addString = getString(R.string.start_date) + ": " + empDetails.getEmploymentStartDate();
            addString = addString.replace("-01-", "-");
            employmentStartDateTV.setText(addString);

            // Income is rounded to the nearest whole dollar before grouping. For example, 2500.6
            // shows as "$2,501", and a null income hides the row.
            if (empDetails.getMonthlyIncome() != null) {
                employmentGrossIncomeTV.setVisibility(View.VISIBLE);
                addString = String.format("%s %s%s", getString(R.string.gross_monthly_income), "$", NumberFormat.getInstance().format(Math
                        .round(empDetails.getMonthlyIncome())));
                employmentGrossIncomeTV.setText(addString);
            } else {
                employmentGrossIncomeTV.setVisibility(View.GONE);
            }

        }

        // Only the first other-income entry is shown, and any further entries are ignored. Its
        // amount is rounded but not grouped, so 1234.5 shows as "$1235".
        List<OtherIncome> otherIncome = applicant.getOtherIncome();
        if (otherIncome != null && otherIncome.size() > 0) {
            otherIncomeSourceTV.setVisibility(View.VISIBLE);
            otherIncomeAmountTV.setVisibility(View.VISIBLE);
            addString = String.format("%s %s", getString(R.string.other_income_source), otherIncome.get(0)
                    .getIncomeSource());
            otherIncomeSourceTV.setText(addString);
            addString = String.format("%s $%s", getString(R.string.gross_other_income_source), Math.round(otherIncome.get(0)
                    .getMonthlyIncomeValue()));
            otherIncomeAmountTV.setText(addString);
        } else {
            otherIncomeSourceTV.setVisibility(View.GONE);
            otherIncomeAmountTV.setVisibility(View.GONE);
        }

        // Previous employment is optional. When present its name, title, dates and status are
        // always written, and the phone and income rows follow the same hide-when-missing rules as
        // above.
        EmployerInformation prevEmployment = applicant.getPreviousEmployerInformation();
        if (prevEmployment != null) {
            prevEmploymentDetailsHolder.setVisibility(View.VISIBLE);

            addString = getString(R.string.ca_employer) + ": " + prevEmployment.getEmployerName();
            prevEmployerNameTV.setText(addString);

            addString = getString(R.string.ca_job_pos) + ": " + prevEmployment.getOccupation();
            prevEmploymentTitleTV.setText(addString);

            addString = getString(R.string.start_date) + ": " + prevEmployment.getEmploymentStartDate();
            addString = addString.replace("-01-", "-");
            prevEmploymentStartDateTV.setText(addString);

            addString = getString(R.string.end_date) + ": " + prevEmployment.getEmploymentEndDate();
            addString = addString.replace("-01-", "-");
            prevEmploymentEndDateTV.setText(addString);

            addString = getString(R.string.ca_employment_status) + ": " + prevEmployment.getEmploymentStatus();
            prevEmploymentStatusTV.setText(addString);

            // The previous employer's phone row is hidden when its number is empty.
            if (!TextUtils.isEmpty(prevEmployment.getEmployerPhoneNumber())) {
                prevEmployerPhoneNumberTV.setVisibility(View.VISIBLE);
                addString = getString(R.string.ca_employer_phone_number) + ": " + PhoneNumberUtils.formatNumber(prevEmployment
                        .getEmployerPhoneNumber());
                prevEmployerPhoneNumberTV.setText(addString);
            } else {
                prevEmployerPhoneNumberTV.setVisibility(View.GONE);
            }

            if (prevEmployment.getMonthlyIncome() != null) {
                prevEmploymentGrossIncomeTV.setVisibility(View.VISIBLE);
                addString = String.format("%s %s%s", getString(R.string.gross_monthly_income), "$", NumberFormat.getInstance().format(Math
                        .round(prevEmployment.getMonthlyIncome())));
                prevEmploymentGrossIncomeTV.setText(addString);
            } else {
                prevEmploymentGrossIncomeTV.setVisibility(View.GONE);
            }

        } else {
            prevEmploymentDetailsHolder.setVisibility(View.GONE);
        }

        // The mask text is joined directly to the stored SSN value, with no separator added here.
        addString = getString(R.string.ssn_mask) + applicant.getSsn();
        ssnTV.setText(addString);
    }

    @Override
    public final void showProgress() {
        scrollView.setVisibility(View.GONE);
        retryHolder.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String error) {
    }


}
