/*
 * Shows a read-only review of the financing choices stored on the injected Car: finance type, down
 * payment, term, requested amount, lease mileage, used-car details and trade-in details. onCreate
 * injects the dependencies and onCreateView binds the views; the package-level methods use both,
 * so they work only after those two callbacks. bindFinanceLabels sets the header texts and the
 * analytics label, calculateAmounts derives numbers into shared fields, and updateViews writes
 * those fields into the views, so it needs calculateAmounts first to show current figures. Taps on
 * finance rows only report an edit to analytics and ask the parent review fragment to clear focus,
 * while the disclosures link opens a tooltip whose text depends on the finance type.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.data.remote.repository.impl.values.ValuesUtil;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

/**********************************************************************
 * <b>Title:</b> Review of financing details<br>
 * <b>Description:</b> The review of financing details page in the credit application.
 * It shows the user entered financing details together with the car and trade in details.
 **********************************************************************/

public class CAReviewFinancingFragment extends Fragment {

    // Used global fields
    private PaymentCalculator paymentCalculator;
    /**
     * Set by calculateAmounts and displayed by updateViews; they keep earlier values, zero at
     * first, when calculateAmounts returns early or the finance type hits no switch case.
     */
    private double tradeInValue;
    private double downPayment;
    private int term;
    private int requestedAmount;
    /**
     * Set by bindFinanceLabels to Lease or Loan and sent with the edit analytics; it stays null
     * until that method runs.
     */
    private String financeTypeLabel;
    /**
     * Parent review fragment, set only through newInstance; it is null for an instance made with
     * the empty constructor, which the edit handler allows for.
     */
    private CAInLineReviewFragment inLineFragment;

    /**
     * Payoff still owed on the trade-in, zero without trade-in details; a positive value makes
     * updateViews show the payoff and net trade-in rows.
     */
    private int tradeInPayoff;

    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Car car;
    @Inject
    Tracker tracker;
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    CalculatorUtility calculatorUtility;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.financing_disclosures_link_review_page)
    Button financingDisclosures;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.loan_lease_details_header)
    TextView financeSectionHeaderTV;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.requested_amount)
    TextView amountRequestedTV;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.requested_amount_header)
    TextView amountRequestedHeaderTV;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.mileage_value)
    EditText mileageET;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.cash_down_payment)
    EditText downPaymentET;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.term_value)
    EditText termET;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.mileage_view)
    LinearLayout mileageHolder;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_details)
    LinearLayout tradeInDetailsHolder;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.used_car_layout)
    LinearLayout usedCarHolder;

    // Static info stuff for trade in details for a vehicle
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_year)
    TextView tradeInYearTV;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_make)
    TextView tradeInMakeTV;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_model)
    TextView tradeInModelTV;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_trim)
    TextView tradeInTrimTV;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_mileage)
    TextView tradeInMileageTV;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_condition)
    TextView tradeInConditionTV;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.trade_in_value)
    TextView tradeInValueTV;

    // Editable financing values
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.net_trade_in_amount)
    EditText tradeInNetTradeInET;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.estimated_net_trade_in_holder)
    LinearLayout tradeInNetTradeInHolder;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.payoff_value)
    EditText tradeInPayoffET;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.pay_off_amount_holder)
    LinearLayout tradeInPayoffHolder;

    /**
     * One dialog instance is reused for every disclosures tap.
     */
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();

    // Used Car Detail
    @BindView(R.id.vehicle_price_value)
    EditText usedCarVehiclePriceET;
    @BindView(R.id.vin_value)
    EditText usedCarVinET;
    @BindView(R.id.vin_layout)
    LinearLayout usedCarVinHolder;
    @BindView(R.id.odometer_reading_value)
    EditText usedCarOdometerET;

    public CAReviewFinancingFragment() {
        //Empty constructor needed for new instance
    }

    @OnClick(R.id.financing_disclosures_link_review_page)
    public void onFinancialDisclosuresPressed() {
        // USED, matched without regard to case, gets the used-vehicle disclosure text; every other
        // type, null included, gets the MSRP-based text under the same title.
        if(car.getFinanceType() != null && car.getFinanceType().equalsIgnoreCase("USED")) {
            toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk),
                getString(R.string.financing_disclosures_used_review));
        }
        else if(car.getFinanceType() != null && car.getFinanceType().equalsIgnoreCase("LEASE")) {
            toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk),
                getString(R.string.financing_disclosures_msrp_based));
        }
        else {
            toolTipDialog.showDialog(getActivity(), getString(R.string.fd_msrp_no_asterisk),
                getString(R.string.financing_disclosures_msrp_based));
        }
    }

    /**
     * Every listed row and value view shares this one handler, so a tap on any of them only
     * records an edit and clears focus; nothing here opens an editor.
     */
    @OnClick({
        R.id.mileage_view, R.id.term_view, R.id.term_value,
        R.id.payoff_view, R.id.payoff_value, R.id.trade_in_value_view,
        R.id.trade_in_year, R.id.trade_in_make, R.id.trade_in_model,
        R.id.trade_in_trim, R.id.trade_in_condition, R.id.trade_in_mileage,
        R.id.vehicle_price_value, R.id.odometer_reading_value, R.id.vin_value })

    public void onEditFinancialDetailsPressed() {
        AGAnalytics.trackEditFinanceInfo(mixpanel);
        // financeTypeLabel comes from bindFinanceLabels, so a tap before that call passes a null
        // label.
        AGAnalytics.trackFinanceDetailsEdit(tracker, financeTypeLabel);

        // Clear focus of any selected in input layout
        if (inLineFragment != null) {
            inLineFragment.clearReviewFocus();
        }
    }

    /**
     * The parent reference is held only in a field, not in an arguments Bundle, so an instance
     * rebuilt from saved state through the empty constructor has none.
     */
    public static CAReviewFinancingFragment newInstance(CAInLineReviewFragment inLineFragment) {
        CAReviewFinancingFragment financingFragment = new CAReviewFinancingFragment();
        financingFragment.inLineFragment = inLineFragment;
        return financingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection reaches the application through the activity, so this needs an attached
        // fragment; car, mixpanel, tracker and the calculator objects stay null until it
        // completes.
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication)getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_ca_review_financing_details, container, false);
        // Binding must come before the package methods, which all write to these view fields.
        ButterKnife.bind(this, view);

        // Build flavor check, the flavor names are fixed at build time
        if("dealerapp".equalsIgnoreCase("lenderapp")){
            amountRequestedHeaderTV.setVisibility(View.GONE);
            amountRequestedTV.setVisibility(View.GONE);
        } else {
            amountRequestedHeaderTV.setVisibility(View.VISIBLE);
            amountRequestedTV.setVisibility(View.VISIBLE);

            if (ConfigUtil.isBlankFlavorPair()) {
                financingDisclosures.setVisibility(View.GONE);
            } else {
                financingDisclosures.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * The Lease label uses a case-insensitive match, so lease in any case gives Lease, and every
     * other type, including USED and null, gives Loan.
     */
    final void bindFinanceLabels() {
        // Bind the finance labels
        if("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            financeTypeLabel = "Lease";
        } else {
            financeTypeLabel = "Loan";
        }

        // Both branches set the same requested-amount header; they differ only in the disclosures
        // text, which has no asterisk for USED, and in showing the used-car block for USED alone.
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            // Used cars show the Disclosures label without an asterisk.
            amountRequestedHeaderTV.setText(getString(R.string.amount_requested));
            financingDisclosures.setText(getString(R.string.fd_msrp_no_asterisk));
            usedCarHolder.setVisibility(View.VISIBLE);
        } else {
            financingDisclosures.setText(getString(R.string.fd_msrp));
            amountRequestedHeaderTV.setText(getString(R.string.amount_requested));
            usedCarHolder.setVisibility(View.GONE);
        }

        // These checks are case-sensitive, unlike those above, so USED, null or a lowercase type
        // leaves the section header text unchanged.
        if ("LEASE".equals(car.getFinanceType())) {
            financeSectionHeaderTV.setText(getString(R.string.lease_details_header));
        } else if ("LOAN".equals(car.getFinanceType())) {
            financeSectionHeaderTV.setText(getString(R.string.loan_details));
        }
    }

    /**
     * Derives down payment, term, trade-in value, payoff and requested amount for the current
     * finance type into fields for updateViews, and for LOAN and USED also writes the requested
     * amount straight to its view.
     */
    final void calculateAmounts() {
        // setup calculator utility
        if (paymentCalculator == null) {
            if (calculatorValues == null) {
                return;
            }
            paymentCalculator = calculatorValues.getPaymentCalculator();
            if (paymentCalculator == null) {
                return;
            }
        }

        // define terms
        switch(car.getFinanceType() == null ? "" : car.getFinanceType()) {
            case "LEASE":
                // If the lease lookup throws, downPayment is reset to 0 as in the other
                // branches.
                try {
                    downPayment = ValuesUtil.leaseDownPaymentAmount(car);
                } catch (Exception e) {
                    downPayment = 0.0;
                }
                term = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
                // A missing lease trade-in value counts as zero; the loan case below treats its
                // value the same way.
                tradeInValue = car.getCarFinanceDetails().getLeaseTradeInValue() != null ? car.getCarFinanceDetails().getLeaseTradeInValue().doubleValue() : 0.00f;
                break;
            case "LOAN":
                try {
                    downPayment = ValuesUtil.loanDownPaymentAmount(car);
                } catch (Exception e) {
                    downPayment = 0.0;
                }
                term = car.getCarFinanceDetails().getUserSelectedLoanTenure();
                tradeInValue = car.getCarFinanceDetails().getLoanTradeInValue() != null ? car.getCarFinanceDetails().getLoanTradeInValue().doubleValue() : 0.00f;
                break;
            case "USED":
                try {
                    downPayment = ValuesUtil.usedCashDownPaymentAmount(car);
                } catch (Exception e) {
                    downPayment = 0.0;
                }
                term = car.getCarFinanceDetails().getUserSelectedUsedTerm();
                tradeInValue = car.getCarFinanceDetails().getUsedTradeIn();
                break;
            default:
                break;
        }

        // get tradeInPayOff

        if (null != car.getTradeInDetails()) {
            // Payoff is read whether or not the trade-in details are marked in use; updateViews
            // shows it only when they are.
            tradeInPayoff = car.getTradeInDetails().getPayoffAmt();
        } else {
            tradeInPayoff = 0;
        }

        // Rounds to the nearest whole dollar: 1234.5 becomes 1235.0, which the default
        // NumberFormat shows as 1,235 in a US locale.
        downPayment = Math.round(downPayment);

        // These checks ignore case, unlike the switch, so a lowercase type still reaches a branch
        // here with the term and trade-in values left from before.
        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            if ("dealerapp".equalsIgnoreCase("lenderapp")) {
                boolean hasTradeInValue = tradeInValue > 0.00f;
                requestedAmount = calculatorUtility.calculateLeasePayment(car, car.getCarTrim().getMsrp().doubleValue(), null, hasTradeInValue);
                amountRequestedTV.setText(String.format("%s%s", "$", requestedAmount));
            }
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            if ("dealerapp".equalsIgnoreCase("lenderapp")) {
                boolean hasTradeInValue = tradeInValue > 0.00f;
                requestedAmount = calculatorUtility.calculateLoanPayment(car, car.getCarTrim().getMsrp(), hasTradeInValue);
                amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));
            } else {
                // hasTradeInValue is true only for a strictly positive trade-in value, and the
                // cash due is computed from the trim's MSRP.
                boolean hasTradeInValue = tradeInValue > 0.00f;
                requestedAmount = calculatorUtility.calculateCashDue(car, car.getCarTrim().getMsrp().doubleValue(), hasTradeInValue);
                amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));
            }
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            boolean hasTradeInValue = tradeInValue > 0.0f;
            // Used cars pass no MSRP; the utility works from the car and the trade-in flag alone.
            requestedAmount = calculatorUtility.calculateUsedCashDue(car, hasTradeInValue);
            amountRequestedTV.setText(String.format("%s%s", "$",NumberFormat.getInstance().format(requestedAmount)));
        }
    }

    /**
     * Writes the fields from calculateAmounts and the car's stored details into the bound views
     * and toggles rows by finance type; a term of 36 shows as 36 MO, and the requested amount is
     * written again here from the field.
     */
    final void updateViews() {

        // Display the required financing terms
        if ("LEASE".equals(car.getFinanceType())) {

            // Deal with Mileage if Applicable (For Leases)
            if ((null == car.getCarFinanceDetails()) || (0 == car.getCarFinanceDetails().getLeaseMileage())) {
                // The mileage row stays hidden when there are no finance details or the lease
                // mileage is zero.
                mileageHolder.setVisibility(View.GONE);
            } else {
                // Shows the user's lease mileage; if reading it throws, the row is hidden again.
                mileageHolder.setVisibility(View.VISIBLE);
                try {
                    mileageET.setText(String.valueOf(car.getCarFinanceDetails().getUserLeaseMileage()));
                } catch (Exception e) {
                    mileageHolder.setVisibility(View.GONE);
                }
            }

            // Only LEASE, matched case-sensitively, hides the requested amount; every other type,
            // null included, shows it.
            amountRequestedHeaderTV.setVisibility(View.GONE);
            amountRequestedTV.setVisibility(View.GONE);

        } else {
            mileageHolder.setVisibility(View.GONE);
            amountRequestedHeaderTV.setVisibility(View.VISIBLE);
            amountRequestedTV.setVisibility(View.VISIBLE);
        }

        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            // The price uses default-locale grouping, so 18500 shows as $18,500; the odometer uses
            // the same grouping without a currency sign.
            usedCarVehiclePriceET.setText(String.format("%s%s",
                "$",
                NumberFormat.getInstance().format(car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice())));

            usedCarOdometerET.setText(String.format("%s",
                NumberFormat.getInstance().format(car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage())));

            // TextUtils.isEmpty treats null and the empty string alike, so a missing VIN hides its
            // row.
            if(TextUtils.isEmpty(car.getCarFinanceDetails().getUserSelectedUsedVIN())) {
                usedCarVinHolder.setVisibility(View.GONE);
            } else {
                usedCarVinHolder.setVisibility(View.VISIBLE);
                usedCarVinET.setText(car.getCarFinanceDetails().getUserSelectedUsedVIN());
            }
        }

        // Deal with Down payment
        downPaymentET.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(downPayment)));

        // Update the term
        termET.setText(String.format("%s MO", String.valueOf(term)));

        // Update the amount requested
        amountRequestedTV.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(requestedAmount)));

        // Determine if we want to show trade in
        if (!car.getTradeInDetails().isUsingTradeInDetails()) {
            // When the details are not marked in use the whole block is hidden, payoff and net
            // trade-in rows included.
            tradeInDetailsHolder.setVisibility(View.GONE);
        } else {
            // We have a trade in, show it
            tradeInDetailsHolder.setVisibility(View.VISIBLE);

            try {
                // The trade-in value is cut to an int, not rounded, and shown without grouping:
                // 8500.75 shows as $8500.
                tradeInValueTV.setText(String.format("%s%s",
                    "$",
                    (int) tradeInValue));
                tradeInMakeTV.setText(car.getTradeInDetails().getMakeName());
                tradeInModelTV.setText(car.getTradeInDetails().getModelName());
                // Year and mileage go through Long.toString, so they show without grouping, 45000
                // miles as 45000.
                tradeInYearTV.setText(String.format(Locale.getDefault(),
                    "%s",
                    Long.toString(car.getTradeInDetails().getYear())));
                tradeInTrimTV.setText(car.getTradeInDetails().getTrimName());
                tradeInMileageTV.setText(String.format(Locale.getDefault(),
                    "%s",
                    Long.toString(car.getTradeInDetails().getMileage())));
                tradeInConditionTV.setText(car.getTradeInDetails().getCondition());
            } catch (Exception e) {
            }

            // Update if we have values for net trade in and payoff
            if(tradeInPayoff > 0){
                // Net trade-in is the truncated value minus the payoff: 8500.75 with a payoff of
                // 3000 gives $5500, and a payoff larger than the value gives a negative figure
                // such as $-500.
                tradeInNetTradeInHolder.setVisibility(View.VISIBLE);
                tradeInPayoffHolder.setVisibility(View.VISIBLE);

                tradeInPayoffET.setText(String.format("%s%s",
                    "$",
                    tradeInPayoff));
                tradeInNetTradeInET.setText(String.format("%s%s",
                    "$",
                    (int) tradeInValue - tradeInPayoff));
            } else {
                tradeInNetTradeInHolder.setVisibility(View.GONE);
                tradeInPayoffHolder.setVisibility(View.GONE);
            }
        }
    }
}
