/*
 * Runs a lease payment calculator screen. The screen has paired sliders and text fields for price,
 * cash down and trade-in, a term slider, a mileage spinner, APR or money-factor and tax-rate
 * fields, and a result area with a depreciation/rent/taxes donut and monthly and due-at-signing
 * totals. onCreateView injects dependencies and binds views. It then picks the trim whose
 * mileage-to-term residual table drives the mileage and term options, attaches listeners and seeds
 * every input. Each input change ends in updateCharges, which reads the widgets' current state,
 * looks up the residual for the chosen mileage and term, runs the CalculatorUtility formulas and
 * writes the results. Info buttons open one shared tooltip dialog, some filled with current
 * calculator values, and most actions log an analytics event labelled with lease and started.
 */
package com.garvolia.ui.fragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.views.customviews.DonutLeaseSliderView;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

public class CalculatorLeaseInputDetailsFragment extends BaseCalculatorFragment {
    @BindView(R.id.mileage_spinner)
    Spinner mileageSpinner;
    @BindView(R.id.amt_due_at_signing_holder)
    LinearLayout dueAtLeaseSigning;
    @BindView(R.id.forward_slash)
    TextView forwardSlash;
    @BindView(R.id.taxes_holder)
    LinearLayout taxesHolder;
    @BindView(R.id.annual_mileage_holder)
    LinearLayout annualMileageHolder;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.amt_per_month)
    TextView amtPerMonth;
    @BindView(R.id.amt_due_at_signing)
    TextView amtDueAtLeaseSigning;
    @BindView(R.id.residual_value_et)
    TextView rvTextView;
    @BindView(R.id.apr_mf_percentage)
    TextView aprPercentText;
    @BindView(R.id.depreciation_charge_tv)
    TextView depreciationChargeTV;
    @BindView(R.id.rent_charge_donut_tv)
    TextView rentChargeTV;
    @BindView(R.id.taxes_donut_tv)
    TextView taxesChargeTV;
    @BindView(R.id.donutSlider)
    DonutLeaseSliderView donutLeaseSliderView;
    @BindView(R.id.payment_info_btn)
    ImageView paymentInfoBtn;
    @BindView(R.id.residual_value_holder)
    LinearLayout residualValueHolder;
    @BindView(R.id.taxes_label)
    TextView taxesLabel;
    @BindView(R.id.msrp_seekbar)
    SeekBar msrpSB;
    @BindView(R.id.cash_down_payment_seekbar)
    SeekBar downPaymentSB;
    @BindView(R.id.est_trade_in_seekbar)
    SeekBar tradeInSB;
    @BindView(R.id.term_seekbar)
    SeekBar termSB;
    @BindView(R.id.msrp_et)
    EditText msrpET;
    @BindView(R.id.cash_down_payment_et)
    EditText downPaymentET;
    @BindView(R.id.est_trade_in_et)
    EditText tradeInET;
    @BindView(R.id.term_et)
    EditText termET;
    @BindView(R.id.apr_mf_et)
    EditText aprRateEditText;
    @BindView(R.id.money_factor_value)
    EditText moneyFactorValue;
    @BindView(R.id.taxrate_et)
    EditText taxRateEditText;
    @BindView(R.id.apr_holder)
    LinearLayout aprHolder;
    @BindView(R.id.apr_title)
    TextView aprTitle;
    @BindView(R.id.money_factor_title)
    TextView mfTitle;
    @BindView(R.id.apr_mf_toggle)
    LinearLayout aprMoneyFactorToggle;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Tracker tracker;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    Car car;
    @Inject
    CalculatorUtility calculatorUtility;
    @BindString(R.string.protip)
    String proTip;
    @BindString(R.string.dialog_ok)
    String ok;
    @BindString(R.string.dialog_cancel)
    String cancel;
    @BindString(R.string.lease_nc)
    String lease;
    /**
     * Read from the fragment arguments in onCreateView. Every analytics call joins it after lease
     * with a hyphen, through the "%s-%s" pattern.
     */
    String started;
    /**
     * Starts as the default-state calculator. It is replaced by
     * calculatorValues.getPaymentCalculator() whenever it is null. It supplies the fallback term,
     * rates, money factor and down-payment share used to seed and repair inputs.
     */
    PaymentCalculator paymentCalculator;
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();
    /**
     * Mileage keys of the active residual map, stored as strings. Their list position equals the
     * spinner position, so updateTermOptions and updateCharges look them up by
     * getSelectedItemPosition().
     */
    ArrayList mileageOptions = new ArrayList<>();
    /**
     * Term keys for the selected mileage, stored as strings and sorted by string comparison.
     * termSB's progress is an index into this list, not a number of months.
     */
    ArrayList termOptions = new ArrayList<>();
    /**
     * Set true only when the intent carried a trim with a nonzero make id and
     * isCallingActivityListed() returned false. In that case the starting price comes straight
     * from baseTrim's MSRP.
     */
    private boolean useBaseTrim = false;
    private boolean carSelected = false;
    /**
     * updatingApr and updatingMoneyFactor act as a pair of re-entry guards. The APR watcher sets
     * updatingMoneyFactor while it writes the money factor, so the money-factor watcher skips that
     * change. The money-factor watcher sets updatingApr while it writes the APR, so the APR
     * watcher skips in turn. Without them, each field would keep rewriting the other.
     */
    boolean updatingApr = false;
    boolean updatingMoneyFactor = false;
    /**
     * True while the APR field and percent sign are shown, false while the money-factor field is
     * shown. Only onAPRMFToggle and the pair-flavor setup change it.
     */
    private boolean isAprMode = true;
    /**
     * Trim whose mileage-to-term residual map is used when it reports residual values. Otherwise
     * the calculator's default map is used. It is the intent's trim or the car's trim, as chosen
     * in onCreateView.
     */
    private VmsTrimDTO baseTrim;
    private boolean hideResidualValue;

    /**
     * All tooltip handlers share the one toolTipDialog instance. The handlers that format a
     * message read the value at click time, so the text reflects the current calculator state.
     */
    @OnClick(R.id.payment_info_btn)
    public void onPaymentInfoBtnClicked(){
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_estimated_monthly_payment_title),
                getString(R.string.pro_tip_estimated_monthly_payment_message));
    }

    @OnClick(R.id.msrp_info_btn)
    public void onMSRPInfoBtnClicked(){
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_msrp_title),
                getString(R.string.pro_tip_msrp_message));
        AGAnalytics.trackMsrpEvent(tracker,proTip, String.format("%s-%s",lease,started));
    }

    @OnClick(R.id.term_info_btn)
    public void onTermInfoBtnClicked(View view){
        // Shows the default lease term stored in paymentCalculator, not the term currently chosen
        // on the slider.
        Long leaseTerm = paymentCalculator.getLeaseTerm();

        String message = String.format(
                getString(R.string.pro_tip_term_lease_message),
                Long.toString(leaseTerm));

        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_term_title),
                message);
    }

    @OnClick(R.id.cash_down_payment_info_btn)
    public void onCashDownPaymentInfoBtnClicked(){
        AGAnalytics.trackDownPaymentEvent(tracker,proTip, String.format("%s-%s",lease,started));
        DecimalFormat df = new DecimalFormat("#.##");
        // The rate is stored as a fraction and shown as a percent with at most two decimals. For
        // example, 0.1 becomes "10" and 0.125 becomes "12.5".
        double leaseDownPaymentRate = paymentCalculator.getLeaseDownPaymentRate() * 100;

        String message = String.format(
                getString(R.string.pro_tip_cash_down_payment_lease_message),
                df.format(leaseDownPaymentRate));

        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_cash_down_payment_title),
                message);
    }

    @OnClick(R.id.trade_in_info_btn)
    public void onTradeInInfoBtnClicked(){
        AGAnalytics.trackTradeInEvent(tracker,proTip, String.format("%s-%s",lease,started));
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_estimated_trade_in_title),
                getString(R.string.pro_tip_estimated_trade_in_message));
    }

    @OnClick(R.id.apr_info_btn)
    public void onAPRInfoBtnClicked(){
        AGAnalytics.trackAprEvent(tracker,proTip, String.format("%s-%s",lease,started));
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_apr_money_factor_title),
                getString(R.string.pro_tip_apr_money_factor_message));
    }

    @OnClick(R.id.apr_mf_toggle)
    public void onAPRMFToggle(){
        // Each tap swaps which rate field is visible. The percent sign appears only in APR mode
        // and has its text reset on the way back. Both titles are set to black in either branch,
        // so their colour never marks the active mode.
        if(isAprMode){
            isAprMode = false;
            aprTitle.setTextColor(Color.BLACK);
            mfTitle.setTextColor(Color.BLACK);
            aprRateEditText.setVisibility(View.GONE);
            moneyFactorValue.setVisibility(View.VISIBLE);
            aprPercentText.setVisibility(View.GONE);
        }else {
            isAprMode = true;
            aprTitle.setTextColor(Color.BLACK);
            mfTitle.setTextColor(Color.BLACK);
            aprRateEditText.setVisibility(View.VISIBLE);
            aprPercentText.setVisibility(View.VISIBLE);
            aprPercentText.setText(getString(R.string.percentsign));
            moneyFactorValue.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.taxrate_info_btn)
    public void onTaxRateInfoBtnClicked(){
        AGAnalytics.trackTaxRateEvent(tracker,proTip, String.format("%s-%s",lease,started));
        DecimalFormat df = new DecimalFormat("#.##");
        // Converts the stored fractional tax rate to a percent for display. For example, 0.0725
        // becomes "7.25" under the "#.##" pattern.
        Double taxrate = Double.valueOf(paymentCalculator.getTaxRate()) * 100;
        String message = String.format(
                getString(R.string.pro_tip_tax_rate_message),
                df.format(taxrate));

        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_tax_rate_title),
                message);
    }

    @OnClick(R.id.annual_mileage_info_btn)
    public void onAnnualMileageInfoBtnClicked(){
        // Reads mileage from calculatorValues' payment calculator rather than the
        // paymentCalculator field. It therefore shows the stored default, not the spinner's
        // current choice.
        PaymentCalculator calculator = calculatorValues.getPaymentCalculator();
        int mileage = calculator.getLeaseMileage().intValue();

        String message = String.format(
                getString(R.string.pro_tip_annual_mileage_message),
                Integer.toString(mileage));

        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_annual_mileage_title),
                message);
    }

    @OnClick(R.id.residual_value_info_btn)
    public void onResidualValueInfoBtnClicked(){
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_residual_value_title),
                getString(R.string.pro_tip_residual_value_message));
    }

    @OnClick(R.id.depreciation_donut_info_btn)
    public void onDepreciationChargeInfoBtnClicked(){
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_depreciation_title),
                getString(R.string.pro_tip_depreciation_message));
    }

    @OnClick(R.id.rent_charge_info_btn)
    public void onRentChargeInfoBtnClicked(){
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_rent_title),
                getString(R.string.pro_tip_rent_message));
    }

    @OnClick(R.id.taxes_charge_info_btn)
    public void onTaxesChargeInfoBtnClicked(){
        String leaseTaxTitle = getString(R.string.pro_tip_taxes_title_lease);
        toolTipDialog.showDialog(
                getActivity(),
                leaseTaxTitle,
                getString(R.string.pro_tip_taxes_lease_message));
    }

    @OnClick(R.id.amt_finance_info_btn)
    public void onAmtFinancedInfoBtnClicked(){
        AGAnalytics.trackAmountFinancedEvent(tracker,proTip, String.format("%s-%s",lease,started));
        String message;

        // The pair flavor gets a lease-specific monthly-payment message. Every other flavor shares
        // the generic one.
        if(ConfigUtil.isBlankFlavorPair()){
            message = getString(R.string.pro_tip_estimated_monthly_lease_payment_message);
        } else {
            message = getString(R.string.pro_tip_estimated_monthly_payment_message);
        }

        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_estimated_monthly_payment_title),
                message);
    }

    @OnClick(R.id.amt_finance_due_info_btn)
    public void onAmtDueAtLeaseSignInfoBtnClicked(){
        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.pro_tip_finance_due_at_signing_title),
                getString(R.string.pro_tip_finance_due_at_signing_message));
    }

    @OnClick(R.id.financial_disclosures_tv)
    public void onFinancialDisclosuresClicked()
    {
        AGAnalytics.trackFinancingDisclosureLink(tracker, String.format("%s-%s",lease,started));
        DecimalFormat df = new DecimalFormat("#.##");

        // The field holds a percent. Empty or non-numeric text makes parseDouble throw, and the
        // stored fractional rate times 100 is used instead. The same pattern follows for the APR
        // field.
        double taxRate = 0.0;
        try {
            taxRate = Double.parseDouble(taxRateEditText.getText().toString());
        }catch (Exception e) {
            taxRate = (Double.valueOf(paymentCalculator.getTaxRate()) * 100);

        }

        double interestRate = 0.0;
        try {
            interestRate = Double.parseDouble(aprRateEditText.getText().toString());
        }catch (Exception e) {
            interestRate = (Double.valueOf(paymentCalculator.getLoanInterestRate()) * 100);
        }

        // The loan term, loan trade-in and loan down-payment rate come from the car's stored
        // finance details. The lease values come from the live widgets.
        int loanTerm = car.getCarFinanceDetails().getLoanTenure();
        double tradeIn = 0.0;
        if (car.getCarFinanceDetails().getLoanTradeInValue() != null) {
            tradeIn = car.getCarFinanceDetails().getLoanTradeInValue();
        }

        // A zero trade-in is written as "0" rather than Double.toString's "0.0". Any other value
        // keeps its decimal form, for example 2500 becomes "2500.0".
        String tradeInValue = "0";
        if (tradeIn == 0) {
            tradeInValue = "0";
        } else {
            tradeInValue = Double.toString(tradeIn);
        }
        double loanDownPaymentRate = (calculatorValues.getPaymentCalculator().getLoanDownPaymentRate() * 100);
        int leaseTerm;
        // Uses the term shown in the field when present, otherwise the car's stored lease tenure.
        if(!TextUtils.isEmpty(termET.getText().toString())) {
            leaseTerm = Integer.parseInt(termET.getText().toString());
        } else {
            leaseTerm =  car.getCarFinanceDetails().getLeaseTenure();
        }
        // Same zero rule as the loan trade-in, applied to the slider's whole-dollar progress. For
        // example, 1500 becomes "1500.0".
        int tradeInSliderValue = tradeInSB.getProgress();
        String leaseTradeInValue;
        if (tradeInSliderValue == 0){
            leaseTradeInValue = "0";
        }else{
            leaseTradeInValue = Double.toString(tradeInSliderValue);
        }
        // Cash down as a whole-number percent of the price slider, truncated. For example, 3000 /
        // 32000 = 0.09375 gives 9.
        double frac = (double)(downPaymentSB.getProgress())/(double)(msrpSB.getProgress());
        int percentage = (int) (frac * 100);
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Grouped with separators, for example 12000 becomes "12,000".
        String leaseMileage = formatter.format(car.getCarFinanceDetails().getLeaseMileage());
        String moneyFactor = Double.toString(calculatorValues.getPaymentCalculator().getLeaseMoneyFactor());
        String disclosures;
        // Flavor picks the disclosure template. Pair and B use fixed strings. C fills a template
        // without the money factor. All other flavors fill one that includes it, and the argument
        // order must match each template's placeholders.
        if(ConfigUtil.isBlankFlavorPair()){
            disclosures = getString(R.string.financing_disclosure_loan_and_lease_calculator);
        }else if(ConfigUtil.isBlankFlavorC()){
            disclosures = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable_separated), Integer.toString(leaseTerm), df.format(percentage), leaseMileage
                    , df.format(taxRate), leaseTradeInValue, Integer.toString(loanTerm), df.format(loanDownPaymentRate), df.format(interestRate), df.format(taxRate), tradeInValue);
        }else if(ConfigUtil.isBlankFlavorB()) {
            disclosures = getString(R.string.financing_disclosures_loan_and_lease_editable_calculator_kia);
        } else {
            disclosures = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable), Integer.toString(leaseTerm), df.format(percentage), leaseMileage, moneyFactor
                    , df.format(taxRate), leaseTradeInValue, Integer.toString(loanTerm), df.format(loanDownPaymentRate), df.format(interestRate), df.format(taxRate), tradeInValue);
        }

        toolTipDialog.showDialog(
                getActivity(),
                getString(R.string.fd_calculator_no_asterisk),
                disclosures);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before anything reads calculatorValues, car or tracker. Binding must
        // come before any view field is touched.
        View view = inflater.inflate(R.layout.fragment_calculator_lease_input_details, container, false);
        GarvoliaApplication application = (GarvoliaApplication) getActivity().getApplication();
        application.component.inject(this);
        ButterKnife.bind(this,view);

        // Requires arguments containing "started". A missing argument bundle throws here.
        started = getArguments().getString("started");
        paymentCalculator = calculatorValues.getDefaultStateCalculator();

        // Get Intent Input
        Bundle extras = getActivity().getIntent().getExtras();
        // The trim travels as JSON under "baseTrim". A parse or read failure is only printed,
        // leaving baseTrim and hideResidualValue at their prior values.
        if (extras!=null){
            try {
                Gson gson = new Gson();
                String strTrim = extras.getString("baseTrim", "{}");
                baseTrim = gson.fromJson(strTrim,VmsTrimDTO.class);

                hideResidualValue = extras.getBoolean("KEY_HIDE_RESIDUAL_VALUE");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        carSelected = getActivity().getIntent().getBooleanExtra("CAR_SELECTED", false);
        // A missing trim or one with make id 0 falls back to the car's trim. A listed calling
        // activity also keeps the car's trim. Only the remaining case uses the intent trim and
        // turns on useBaseTrim.
        if ((null == baseTrim) || (baseTrim.getMakeId() == 0)) {
            // not populated, so use calc default
            baseTrim = car.getCarTrim();
        }else if(isCallingActivityListed()){
            // use listings trim, don't override
            baseTrim = car.getCarTrim();
        }else {
            useBaseTrim = true;
        }

        // Without any calculator the view is returned unconfigured, with no listeners and no
        // seeded values.
        if(paymentCalculator == null){
            if(calculatorValues == null){
                return view;
            } else {
                paymentCalculator = calculatorValues.getPaymentCalculator();
            }
        }
        //load mileage options
        mileageOptions.clear();
        // Same map choice as in updateTermOptions and updateCharges: the trim's map when it has
        // residuals and a non-empty map, else the calculator defaults. SparseArray keeps keys
        // ascending, so the options come out in numeric mileage order.
        SparseArray<SparseArray<Double>> mileageTermMap = null;
        if (baseTrim != null && baseTrim.getHasResidualValue()) {
            //calculator from base trim
            mileageTermMap = baseTrim.getMileageTermMap();
        }
        if (mileageTermMap == null || mileageTermMap.size() == 0) {
            //fallback to calculator defaults
            mileageTermMap = calculatorValues.getMileageTermDefaultMap();
        }

        if(mileageTermMap!= null) {
            for (int i = 0; i < mileageTermMap.size(); i++) mileageOptions.add(String.valueOf(mileageTermMap.keyAt(i)));
        }

        ArrayAdapter<String> residualTermSpinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_display_item, mileageOptions);
        residualTermSpinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mileageSpinner.setAdapter(residualTermSpinnerArrayAdapter);
        residualTermSpinnerArrayAdapter.notifyDataSetChanged();

        //set mileage since it may not be the default value in calculatorValues.getPaymentCalculator()
        int optionIndex = 0;
        int mileage = car.getCarFinanceDetails().getLeaseMileage();
        for (Object mileageOption : mileageOptions) {
            if (((String)mileageOption).equals(String.valueOf(mileage))){
                mileageSpinner.setSelection(optionIndex);
                break;
            }
            optionIndex++;
        }

        // On each selection the displayed text is rewritten as the parsed number from the first
        // space-separated token. The term list is rebuilt before the charges are recomputed,
        // because updateCharges reads termET and termOptions for the new mileage.
        mileageSpinner.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView selectedText = (TextView) view;
                int miles = 0;
                String mileageStr = (String) mileageOptions.get(i);
                String[] mileageTokens = mileageStr.split(" ");
                if (null != mileageTokens[0] && !TextUtils.isEmpty(mileageTokens[0])) {
                    miles = Integer.parseInt(mileageTokens[0]);
                }
                // The selected view can be null, for example while the spinner is not laid out, so
                // the text update is skipped then.
                if (selectedText != null) {
                    selectedText.setText(String.format("%s", miles));
                }
                updateTermOptions();
                updateCharges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Builds the term list for the spinner's current selection. Then it selects the car's
        // lease tenure if that term exists, else the first option. If the list is empty, both are
        // left untouched.
        updateTermOptions();
        int term = car.getCarFinanceDetails().getLeaseTenure();
        optionIndex = termOptions.indexOf(String.valueOf(term));
        if (optionIndex >= 0) {
            termET.setText(String.valueOf(term));
            termSB.setProgress(optionIndex);
        } else if (termOptions.size() > 0) {
            termET.setText((String) termOptions.get(0));
            termSB.setProgress(0);
        }

        msrpSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Cash down and trade-in are each capped at a quarter of the price. For example, a
                // 30000 price gives both a maximum of 7500. Lowering a max pulls any larger
                // progress down to it.
                downPaymentSB.setMax(i/4);
                tradeInSB.setMax(i/4);

                // Writing the text fires the price watcher, which parses it back to the same
                // progress. Since the value does not change, no further progress event follows.
                msrpET.setText(NumberFormat.getInstance().format(i));
                updateCharges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AGAnalytics.trackMsrpSlider(tracker,String.format("%s-%s",lease,started));
            }
        });

        termSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Clamps the index to the last option in case the slider max is larger than the
                // current list.
                if(i >= termOptions.size()){
                    i = termOptions.size() - 1;
                }
                termET.setText((String) termOptions.get(i));
                updateCharges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AGAnalytics.trackTermSlider(tracker,String.format("%s-%s",lease,started));
            }
        });

        tradeInSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps cash down plus trade-in within a quarter of the price. For example, with
                // price 30000 the cap is 7500. With down at 5000, moving trade-in to 3000 drops
                // down to 4500. The down listener then sees 7500, which is not over the cap, so it
                // does not push back.
                if(downPaymentSB.getProgress() + i > msrpSB.getProgress()/4) {
                    downPaymentSB.setProgress((msrpSB.getProgress()/4) - i);
                }
                tradeInET.setText(NumberFormat.getInstance().format(i));
                updateCharges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AGAnalytics.trackTradeInSlider(tracker,String.format("%s-%s",lease,started));
            }
        });

        downPaymentSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Mirror of the trade-in rule. Raising cash down lowers trade-in so their sum
                // stays at most the price divided by 4.
                if(tradeInSB.getProgress() + i > msrpSB.getProgress()/4) {
                    tradeInSB.setProgress((msrpSB.getProgress()/4) - i);
                }
                downPaymentET.setText(NumberFormat.getInstance().format(i));
                updateCharges();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AGAnalytics.trackDownPaymentSlider(tracker,String.format("%s-%s",lease,started));
            }
        });

        msrpET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cursor is kept at the end because the text is reformatted on every slider move.
                msrpET.setSelection(charSequence.length());
                if (!charSequence.toString().isEmpty()) {
                    int progresser = 0;
                    try {
                        // Commas and dots are both stripped before parsing. "30,000" becomes
                        // 30000, and "30000.50" becomes 3000050, which the cap then reduces to
                        // 300000. Text that still fails to parse is only printed.
                        String newProgress = charSequence.toString().replaceAll("[,.]", "");
                        progresser = Integer.parseInt(newProgress);
                        if (progresser >= 300000) {
                            progresser = 300000;
                        }
                        msrpSB.setProgress(progresser);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackMsrpInputBox(tracker,String.format("%s-%s",lease,started));
            }
        });

        // Typing is disabled, so the term changes only through the slider.
        termET.setEnabled(false);

        termET.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean handledHere = false;
                // Acts only on Enter key release. It clamps the typed term to the first or last
                // option, or selects the matching option. A term not in the list is rounded down
                // to a multiple of 6, for example 40 to 36. Any exception is swallowed. Returning
                // false leaves the key event to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP){

                    if (keyCode == KeyEvent.KEYCODE_ENTER){
                        handledHere = true;
                    }

                    if (handledHere){
                        try {
                            if (!TextUtils.isEmpty(termET.getText().toString())) {
                                AGAnalytics.trackTermInputBox(tracker,String.format("%s-%s",lease,started));
                                int newTerm = Integer.parseInt(termET.getText().toString());
                                int maxTermIndex = 0;
                                int minTermIndex = 0;
                                if (termOptions.size() > 0) {
                                    maxTermIndex = termOptions.size() - 1;
                                } else {
                                    //options empty
                                    minTermIndex = -1;
                                }

                                if (newTerm > Integer.parseInt((String) termOptions.get(maxTermIndex))) {
                                    termET.setText(String.valueOf(Integer.parseInt((String) termOptions.get(maxTermIndex))));
                                    termSB.setProgress(Integer.parseInt((String) termOptions.get(maxTermIndex)) / 6);
                                } else if (minTermIndex == 0 && newTerm < Integer.parseInt((String) termOptions.get(minTermIndex))) {
                                    termET.setText(String.valueOf(Integer.parseInt((String) termOptions.get(minTermIndex))));
                                    termSB.setProgress(0);
                                } else {
                                    //find term option index and set accordingly, if not present then set to nearest option
                                    int termOptionIndex = 0;
                                    termOptionIndex = termOptions.indexOf(String.valueOf(newTerm));
                                    if (termOptionIndex >= 0) {
                                        termET.setText(String.valueOf(newTerm));
                                        termSB.setProgress(termOptionIndex);
                                    } else {
                                        int f = newTerm / 6;
                                        int nearest = f * 6;
                                        termOptionIndex = termOptions.indexOf(String.valueOf(nearest));
                                        termSB.setProgress(termOptionIndex);
                                    }


                                }
                            }
                        }catch(Exception e) {
                        }
                    }
                }
                return false;
            }
        });

        downPaymentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same strip-and-parse as the price field. The slider then clamps the value to its
                // max, which is a quarter of the price.
                downPaymentET.setSelection(charSequence.length());
                if (!charSequence.toString().isEmpty()) {
                    int progresser = 0;
                    try {
                        String newProgress = charSequence.toString().replaceAll("[,.]", "");
                        progresser = Integer.parseInt(newProgress);
                        downPaymentSB.setProgress(progresser);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackDownPaymentInput(tracker,String.format("%s-%s",lease,started));
            }
        });

        tradeInET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same as cash down. Setting progress runs the trade-in listener, which may lower
                // cash down to keep their sum within the cap.
                tradeInET.setSelection(charSequence.length());
                if (!charSequence.toString().isEmpty()) {
                    int progresser = 0;
                    try {
                        String newProgress = charSequence.toString().replaceAll("[,.]", "");
                        progresser = Integer.parseInt(newProgress);
                        tradeInSB.setProgress(progresser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackTradeInInputBox(tracker,String.format("%s-%s",lease,started));
            }
        });

        aprRateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Skipped while the money-factor watcher is writing this field. The field must be
                // non-empty.
                if(aprRateEditText.getText().toString().length() > 0 && !updatingApr) {
                    updatingMoneyFactor = true;
                    double interest = 0.0;
                    try {
                        interest = Double.parseDouble(aprRateEditText.getText().toString());
                    }catch (NumberFormatException e) {
                        // If the text does not parse, the field resets to the stored lease rate as
                        // a percentage and the pass started by that reset carries on from there.
                        aprRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getLeaseInterestRate()) * 100));
                        e.printStackTrace();
                        return;
                    }
                    // APR is held within 0 to 30 percent. Writing the clamped text re-enters this
                    // watcher, which recomputes from the clamped value before this pass finishes.
                    if(interest > 30) {
                        interest = 30;
                        aprRateEditText.setText("30");
                    }else if (interest < 0){
                        interest = 0 ;
                        aprRateEditText.setText("0");
                    }
                    if (!"dealerflavor".equalsIgnoreCase("lenderflavor")){
                        // Money factor is APR / 2400, written with five decimals in the default
                        // locale. For example, 6 gives 0.00250. Locales with a comma decimal write
                        // "0,00250", which is why updateCharges parses this field with a locale
                        // NumberFormat.
                        moneyFactorValue.setText(String.format(Locale.getDefault(), "%.5f", (interest/2400.0)));
                    }
                    updatingMoneyFactor = false;
                    updateCharges();
                }
                aprRateEditText.setSelection(aprRateEditText.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackAprInputBox(tracker,String.format("%s-%s",lease,started));
            }
        });

        moneyFactorValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Skipped while the APR watcher is writing this field. Parsing tries plain Double
                // first, then the default locale's format, for example a comma decimal. If both
                // fail, the money factor stays 0.
                if(moneyFactorValue.getText().toString().length() > 0 && !updatingMoneyFactor) {
                    updatingApr = true;
                    double mf = 0.0;
                    try {
                        mf = Double.parseDouble(moneyFactorValue.getText().toString());
                    }catch (NumberFormatException e) {
                        try {
                            mf = NumberFormat.getInstance(Locale.getDefault()).parse(moneyFactorValue.getText().toString()).doubleValue();
                        } catch (ParseException pe) {
                            e.printStackTrace();
                        }
                    }
                    double oldMF = mf;
                    // APR is the money factor times 2400. For example, 0.0025 gives 6.0. Above 30
                    // both fields are reset to the caps, where 0.0125 equals 30 / 2400. Below 0
                    // both are reset to zero. The updatingApr flag stops the APR watcher from
                    // writing back.
                    double oldAPR = oldMF*2400;
                    if(oldAPR > 30) {
                        aprRateEditText.setText("30.0");
                        moneyFactorValue.setText("0.0125");
                    }
                    else if(oldAPR < 0){
                        aprRateEditText.setText("0.0");
                        moneyFactorValue.setText("0.0");
                    }else
                        aprRateEditText.setText(String.valueOf(oldAPR));
                    updatingApr = false;
                    updateCharges();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        taxRateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Tax percent is held within 0 to 20. Non-numeric text is replaced with the stored
                // rate as a percent. Each setText re-enters this watcher, so updateCharges can run
                // once in the nested pass and again here.
                if(taxRateEditText.getText().toString().length() > 0) {
                    double tax = 0.0;
                    try {
                        tax = Double.parseDouble(taxRateEditText.getText().toString());
                    }catch (NumberFormatException e) {
                        taxRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getTaxRate()) * 100));
                        e.printStackTrace();
                    }
                    if(tax > 20) {
                        taxRateEditText.setText("20");
                    }else if (tax < 0){
                        taxRateEditText.setText("0");
                    }

                    updateCharges();
                }
                taxRateEditText.setSelection(taxRateEditText.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackTaxRateInputBox(tracker,String.format("%s-%s",lease,started));
            }
        });

        if("dealerflavor".equalsIgnoreCase("lenderflavor")) {
            dueAtLeaseSigning.setVisibility(View.VISIBLE);
            aprHolder.setVisibility(View.GONE);
            residualValueHolder.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            taxesHolder.setLayoutParams(layoutParams);
            annualMileageHolder.setLayoutParams(layoutParams);

            msrpSB.setVisibility(View.INVISIBLE);
            msrpSB.setEnabled(false);
            msrpET.setEnabled(false);
        }else {
            aprTitle.setTextColor(Color.BLACK);
            mfTitle.setTextColor(Color.BLACK);
            // Seeds the money factor from the calculator with a trailing space, which both parsers
            // used elsewhere tolerate. The APR text set near the end of this method rewrites it as
            // APR / 2400.
            moneyFactorValue.setText(String.format("%s ", String.valueOf(paymentCalculator.getLeaseMoneyFactor())));
        }

        // Hiding the residual row lets the mileage row take the full width.
        if(carSelected || hideResidualValue){
            residualValueHolder.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            annualMileageHolder.setLayoutParams(layoutParams);
        }

        if(ConfigUtil.isBlankFlavorPair()){
            // The toggle is disabled and isAprMode forced true before calling the toggle once. The
            // pair flavor therefore always ends in money-factor mode.
            dueAtLeaseSigning.setVisibility(View.VISIBLE);
            aprMoneyFactorToggle.setEnabled(false);
            forwardSlash.setVisibility(View.GONE);
            aprTitle.setVisibility(View.GONE);
            isAprMode = true;
            onAPRMFToggle();
            paymentInfoBtn.setVisibility(View.VISIBLE);
        }

        if(ConfigUtil.isBlankFlavorB()){
            taxesLabel.setText(getString(R.string.pro_tip_taxes_title_lease));
        }

        // Starting price, in order of precedence. The intent trim's MSRP comes first when
        // useBaseTrim is set. A used car gets 30000. A trim with no MSRP gets the car's default
        // MSRP, or 30000 without finance details. Any other case takes the trim's MSRP.
        final double defaultVal = 30000;
        double price;
        if(paymentCalculator == null) {
            if(calculatorValues == null){
                return view;
            } else {
                paymentCalculator = calculatorValues.getPaymentCalculator();
            }
        }

        if(useBaseTrim) {
            price = baseTrim.getMsrp();
        } else if(car.getFinanceType() != null && car.getFinanceType().equalsIgnoreCase("USED"))
            price = defaultVal;
        else if(baseTrim == null || 0.0 == baseTrim.getMsrp()){
            if(null != car.getCarFinanceDetails())
                price = car.getCarFinanceDetails().getDefaultMsrp();
            else
                price = defaultVal;
        }else{
            price = baseTrim.getMsrp();
        }

        // Starting cash down is the price times the calculator's down-payment share, rounded. For
        // example, 30000 × 0.1 gives 3000.
        Double down = Double.valueOf(Math.round(price * paymentCalculator.getLeaseDownPayment()));

        String interest = Double.toString(paymentCalculator.getLeaseInterestRateAsValue() * 100);
        String tax = Double.toString(paymentCalculator.getTaxRateAsValue() * 100);

        // The price slider max must be raised to 300000 before its progress is set. The progress
        // change then sets the cash-down and trade-in maxima to a quarter of the price, which is
        // why those sliders are seeded afterwards. Setting the text first lets its watcher try a
        // progress that the later calls overwrite.
        msrpET.setText(NumberFormat.getInstance().format(price));
        msrpSB.setMax(300000);
        msrpSB.setProgress((int)price);

        downPaymentET.setText(NumberFormat.getInstance().format(down));
        downPaymentSB.setMax(msrpSB.getProgress()/4);
        downPaymentSB.setProgress(down.intValue());

        tradeInET.setText(NumberFormat.getInstance().format(0.0));
        tradeInSB.setMax(msrpSB.getProgress()/4);
        tradeInSB.setProgress(0);
        // Writing the APR text fires its watcher, which recomputes the money factor from the APR
        // and refreshes the charges.
        aprRateEditText.setText(interest);
        taxRateEditText.setText(tax);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes once the fragment is visible, so the results reflect all seeded inputs.
        updateCharges();
    }

    /**
     * This rebuilds termOptions from the term keys stored under the selected mileage, using the
     * trim's map when it has residuals and the defaults otherwise. termSB's max is set to size - 1
     * so progress maps one-to-one onto an option index.
     */
    public final void updateTermOptions() {
        termOptions.clear();
        SparseArray<SparseArray<Double>> mileageTermMap = null;
        if (baseTrim != null && baseTrim.getHasResidualValue()) {
            //calculator from base trim
            mileageTermMap = baseTrim.getMileageTermMap();
        }
        if (mileageTermMap == null || mileageTermMap.size() == 0) {
            //fallback to calculator defaults
            mileageTermMap = calculatorValues.getMileageTermDefaultMap();
        }
        //load term options
        SparseArray<Double> termOptionsArray = mileageTermMap.get(mileageOptions.isEmpty() ? car.getCarFinanceDetails().getLeaseMileage()
                : Integer.parseInt((String) mileageOptions.get(mileageSpinner.getSelectedItemPosition())));
        if (termOptionsArray != null) {
            for (int i = 0; i < termOptionsArray.size(); i++)
                termOptions.add(String.valueOf(termOptionsArray.keyAt(i)));
        }

        // The sort compares strings, so it matches numeric order only while every term has the
        // same number of digits.
        Collections.sort(termOptions);
        termSB.setMax(termOptions.size() - 1);
    }

    /**
     * Recomputes everything from the widgets, not from stored values, so it must run after any
     * input changes. The price, cash down and trade-in come from slider progress. The term comes
     * from the field. The money factor and tax come from their fields, and the mileage from the
     * spinner.
     */
    final void updateCharges(){
        if(paymentCalculator == null) {
            if(calculatorValues == null){
                return;
            } else {
                paymentCalculator = calculatorValues.getPaymentCalculator();
            }
        }

        SparseArray<SparseArray<Double>> mileageTermMap = null;
        if (baseTrim != null && baseTrim.getHasResidualValue()) {
            //calculator from base trim
            mileageTermMap = baseTrim.getMileageTermMap();
        }
        if (mileageTermMap == null || mileageTermMap.size() == 0) {
            //fallback to calculator defaults
            mileageTermMap = calculatorValues.getMileageTermDefaultMap();
        }


        int initImportPrice = msrpSB.getProgress();

        // Falls back to the calculator's default term when the field is empty or does not parse.
        int initLeaseTerm = paymentCalculator.getLeaseTerm().intValue();
        if (!termET.getText().toString().isEmpty()) {
            try {
                initLeaseTerm = Integer.parseInt(termET.getText().toString());
            }catch (Exception e) {

            }
        }

        int initialDownPayment = downPaymentSB.getProgress();

        int leaseTradeInValue = tradeInSB.getProgress();

        double interestRate = 0.0;
        // Flavor C uses the calculator's stored money factor and ignores the field. Other flavors
        // parse the field in the default locale to match how the APR watcher wrote it. A parse
        // failure leaves the rate at 0.
        if(ConfigUtil.isBlankFlavorC() && paymentCalculator.getLeaseMoneyFactor() != null) {
            interestRate = paymentCalculator.getLeaseMoneyFactor();
        } else {
            try {
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                Number number = format.parse(moneyFactorValue.getText().toString());
                interestRate = number.doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The field holds a percent and is divided into a fraction. For example, "7.25" becomes
        // 0.0725. A bad value resets the field to the stored rate and keeps that stored fraction
        // here.
        double taxRateAsDecimal = Double.valueOf(paymentCalculator.getTaxRate());
        if(!taxRateEditText.getText().toString().isEmpty()) {
            try {
                taxRateAsDecimal = Double.parseDouble(taxRateEditText.getText().toString())/100;
            }catch (NumberFormatException e) {
                taxRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getTaxRate()) * 100));
                e.printStackTrace();
            }

        }

        // With no options or an unparseable entry the mileage stays 0. A missing map entry then
        // leaves the residual at 0.
        int currentMilage = 0;
        if(mileageOptions != null && mileageOptions.size() > 0) {
            String mileageString = (String) mileageOptions.get(mileageSpinner.getSelectedItemPosition());
            String[] parts = mileageString.split(" ");
            try {
                currentMilage = Integer.parseInt(parts[0]);
            }catch (Exception e) {
            }
        }

        double leaseResidual = 0.0;
        // The residual is a fraction of the price for this mileage and term. A stored 0 is
        // replaced by the entry for the calculator's default term under the same mileage.
        if((null != mileageTermMap.get(currentMilage)) &&
                (null != mileageTermMap.get(currentMilage).get(initLeaseTerm)))
        {
            leaseResidual = mileageTermMap.get(currentMilage).get(initLeaseTerm);
            if(leaseResidual == 0.0) {
                leaseResidual = mileageTermMap.get(currentMilage).get(paymentCalculator.getLeaseTerm().intValue());
            }
        }

        // For example, a price of 30000 with a residual of 0.55 projects 16500.
        double projectedResidualValue = initImportPrice*leaseResidual;

        int minDepreciationFeeValue = 0;
        // Each formula gets 0 for the fourth amount argument and 0 as the minimum depreciation
        // fee. All five results are ints that are shown below with a dollar sign and grouping.
        int calculatorDepreciationCharge = CalculatorUtility.calculateMonthlyDepreciation(initImportPrice, initialDownPayment, leaseTradeInValue, 0,
                projectedResidualValue, initLeaseTerm, minDepreciationFeeValue);
        int calculatorRentCharge = CalculatorUtility.calculateSalesTax(initImportPrice, initialDownPayment, leaseTradeInValue, projectedResidualValue,
                interestRate);
        int calculatorTaxCharge = CalculatorUtility.calculateTotalLeasePayment(initImportPrice, initialDownPayment, leaseTradeInValue, 0,
                projectedResidualValue, initLeaseTerm, interestRate, taxRateAsDecimal, minDepreciationFeeValue);
        int calculatorAmountFinanceCharge = CalculatorUtility.calculateTotalLeaseAmount(initImportPrice, taxRateAsDecimal, initialDownPayment, leaseTradeInValue, 0,
                initLeaseTerm, projectedResidualValue, interestRate, minDepreciationFeeValue);
        // Only this formula is called on the injected instance; the other four are static.
        int calculatorUpfrontPaymentCharge = calculatorUtility.calculateUpfrontLeaseTotal(initImportPrice, taxRateAsDecimal, initialDownPayment, leaseTradeInValue, 0,
                initLeaseTerm, projectedResidualValue, interestRate, minDepreciationFeeValue);


        depreciationChargeTV.setText(String.format("$%s", NumberFormat.getInstance().format(calculatorDepreciationCharge)));
        rentChargeTV.setText(String.format("$%s", NumberFormat.getInstance().format(calculatorRentCharge)));
        taxesChargeTV.setText(String.format("$%s", NumberFormat.getInstance().format(calculatorTaxCharge)));
        // The same result fills both the amount and per-month views.
        amount.setText(String.format("$%s", NumberFormat.getInstance().format(calculatorAmountFinanceCharge)));
        amtPerMonth.setText(String.format("$%s", NumberFormat.getInstance().format(calculatorAmountFinanceCharge)));
        amtDueAtLeaseSigning.setText(String.format("$%s", NumberFormat.getInstance().format(calculatorUpfrontPaymentCharge)));

        // The donut's full scale is the total, and its three segments are depreciation, rent and
        // taxes in that order.
        donutLeaseSliderView.setMaxProgress(calculatorAmountFinanceCharge);
        // Residual shown as a rounded whole percent. For example, 0.555 becomes 56.
        rvTextView.setText(String.format("%s", "" + (int) Math.round((leaseResidual * 100))));
        donutLeaseSliderView.setProgressUpdate(calculatorDepreciationCharge, calculatorRentCharge, calculatorTaxCharge);
    }
}
