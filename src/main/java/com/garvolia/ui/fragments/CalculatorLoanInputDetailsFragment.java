/*
 * Runs a loan payment calculator screen in which price, down payment, trade-in and term each have
 * a seek bar paired with a text field, and APR and tax rate have text fields only. Listeners on
 * each bar and field keep the pair in step and call refreshCalculations, which reads the bars and
 * rate fields, asks CalculatorUtility for taxes, financed amount, interest, total cost and
 * payment, and writes them to the donut labels and DonutSliderView. onCreateView must inject and
 * bind before anything else; it then picks a starting price from a trim passed as JSON in the
 * activity intent or from the injected car, wires the listeners, and seeds the fields and bars.
 * Info buttons open one shared ToolTipInfoDialog, often with text built from the calculator's
 * stored rates, and most also send an analytics event labelled with the loan string and the
 * starting screen. Bars hold whole dollars, and the term bar holds years minus one, so months are
 * (progress + 1) * 12.
 */
package com.garvolia.ui.fragments;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.garvolia.ui.views.customviews.DonutSliderView;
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
import java.util.Locale;

import javax.inject.Inject;

public class CalculatorLoanInputDetailsFragment extends BaseCalculatorFragment implements DonutSliderView.OnSeekChangeListener {
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.down_payment_seekbar)
    SeekBar downPaymentSeekBar;
    @BindView(R.id.amt_financed_value)
    TextView amtFinancedValueDonutTextview;
    @BindView(R.id.est_trade_in_donut_tv)
    TextView estTradeInValueDonutTextview;
    @BindView(R.id.down_payment_donut_tv)
    TextView downpaymentValueDonutTextview;
    @BindView(R.id.est_amt_total_value)
    TextView estAmtTotalValueDonutTextview;
    @BindView(R.id.interest_donut_tv)
    TextView intrestValueDonutTextview;
    @BindView(R.id.taxes_donut_tv)
    TextView taxesValueDonutTextview;
    @BindView(R.id.price_donut_tv)
    TextView msrpValueDonutTextview;
    @BindView(R.id.donut_area_layout)
    LinearLayout mDonutAreaLayout;
    @BindView(R.id.price_seekbar)
    SeekBar priceSeekBar;
    @BindView(R.id.price_et)
    EditText priceEditText;
    @BindView(R.id.down_payment_et)
    EditText downPaymentEditText;
    @BindView(R.id.est_trade_in_et)
    EditText tradeInEditText;
    @BindView(R.id.apr_et)
    EditText aprRateEditText;
    @BindView(R.id.term_et)
    EditText tenureEditText;
    @BindView(R.id.taxrate_et)
    EditText taxRateEditText;
    @BindView(R.id.donutSlider)
    DonutSliderView donutSliderView;
    @BindView(R.id.est_trade_in_seekbar)
    SeekBar tradeInSeekBar;
    @BindView(R.id.payment_info_btn)
    ImageView paymentInfoBtn;
    @BindView(R.id.taxes_label)
    TextView taxesLabel;
    @BindView(R.id.term_seekbar)
    SeekBar tenureSeekBar;
    @BindString(R.string.dialog_ok)
    String ok;
    @BindString(R.string.dialog_cancel)
    String cancel;
    @BindString(R.string.protip)
    String proTip;
    @BindString(R.string.protipwheel)
    String proTipWheel;
    @BindString(R.string.loan_nc)
    String loan;
    @Inject
    Tracker tracker;
    @Inject
    Car car;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    CalculatorUtility calculatorUtility;
    /**
     * Read from the fragment arguments under "started" in onCreateView and used as the second half
     * of the "loan-startedFrom" analytics labels.
     */
    String startedFrom;
    /**
     * Starts as the default-state calculator; onCreateView and refreshCalculations replace a null
     * with calculatorValues.getPaymentCalculator(). Its stored rates are fractions and serve as
     * fallbacks whenever the APR or tax field is empty or unparsable.
     */
    PaymentCalculator paymentCalculator;
    /**
     * One dialog instance shared by every info button, so each tip reuses it with a new title and
     * message.
     */
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();
    /**
     * Parsed from the intent extra "baseTrim"; onCreateView replaces it with the car's own trim
     * when parsing leaves it null, its make id is 0, or the car is USED and
     * isCallingActivityListed() is true.
     */
    private VmsTrimDTO baseTrim;
    /**
     * One callback object is attached to all six edit fields; see EditTextModeCallback for how it
     * blocks the text selection menu.
     */
    private EditTextModeCallback editTextCallback = new EditTextModeCallback();
    /**
     * True only when the intent's trim was kept; the starting price then comes from that trim
     * ahead of the used-car and default-price rules.
     */
    private boolean usingBaseTrim = false;
    /**
     * Upper bound of the term in years; the term bar's max is this minus one, so 7 gives progress
     * 0..6, or 12..84 months. Flavors C and Pair lower it to 6 before the bar is configured.
     */
    int maxTenureYears = 7;

    /**
     * Shows a fixed tip and sends no analytics event, unlike most of the other info handlers.
     */
    @OnClick(R.id.payment_info_btn)
    public void onPaymentInfoBtnClicked() {
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_estimated_monthly_payment_title), getString(R.string.pro_tip_estimated_monthly_payment_message));
    }

    /**
     * Bound to two view ids; both show the same MSRP tip and log the same event with the proTip
     * label.
     */
    @OnClick({R.id.price_info_btn, R.id.price_info_btn_split})
    public void onPriceInfoBtnClicked(View v) {
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_msrp_title), getString(R.string.pro_tip_msrp_message));
        AGAnalytics.trackMsrpEvent(tracker, proTip, String.format("%s-%s", loan, startedFrom));
    }

    /**
     * Reads the loan down payment rate from calculatorValues' calculator rather than the
     * paymentCalculator field, turns the fraction into a percent and formats it with at most two
     * decimals, so 0.1 shows as "10" and 0.125 as "12.5".
     */
    @OnClick({R.id.down_payment_info_btn, R.id.down_payment_info_btn_split})
    public void onDownPymtInfoBtnClicked(View v) {
        AGAnalytics.trackDownPaymentEvent(tracker, "Pro-Tip", String.format("%s-%s", loan, startedFrom));
        String message;
        DecimalFormat df = new DecimalFormat("#.##");
        double downPaymentPercentage = calculatorValues.getPaymentCalculator().getLoanDownPaymentRate();
        downPaymentPercentage = downPaymentPercentage * (double) 100;

        message = String.format(getString(R.string.pro_tip_cash_down_payment_loan_message), df.format(downPaymentPercentage));
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_cash_down_payment_title), message);
    }

    @OnClick(R.id.term_info_btn)
    public void onTenurInfoBtnClicked(View v) {
        // Uses the calculator's stored loan term, not the term bar, so the tip shows the stored
        // default even after the user moves the slider.
        int term = paymentCalculator.getLoanTerm();
        String message = String.format(getString(R.string.pro_tip_term_loan_message), Long.toString(term));
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_term_title), message);
    }

    @OnClick(R.id.est_total_cost_info_btn)
    public void onEstimatedTotalCostInfoBtnClicked(View v) {
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_estimated_total_cost_title), getString(R.string.pro_tip_estimated_total_cost_message));
    }

    /**
     * Shared by the donut-area button and the form button; the view id picks the analytics label,
     * proTipWheel for the donut one and proTip for the form one, while the dialog text is the
     * same.
     */
    @OnClick({R.id.est_trade_in_donut_info_btn, R.id.est_trade_in_info_btn})
    public void onTradeInInfoBtnClicked(View v) {
        if (v.getId() == R.id.est_trade_in_donut_info_btn) {
            AGAnalytics.trackTradeInEvent(tracker, proTipWheel, String.format("%s-%s", loan, startedFrom));
        } else if (v.getId() == R.id.est_trade_in_info_btn) {
            AGAnalytics.trackTradeInEvent(tracker, proTip, String.format("%s-%s", loan, startedFrom));
        }

        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_estimated_trade_in_title), getString(R.string.pro_tip_estimated_trade_in_message));
    }

    @OnClick(R.id.apr_info_btn)
    public void onAprInfoBtnClicked(View v) {
        AGAnalytics.trackAprEvent(tracker, proTip, String.format("%s-%s", loan, startedFrom));
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_apr_title), getString(R.string.pro_tip_apr_message));
    }

    @OnClick(R.id.interest_info_btn)
    public void onInterestInfoBtnClicked(View v) {
        AGAnalytics.trackInterestEvent(tracker, proTipWheel, String.format("%s-%s", loan, startedFrom));
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_financed_charge_title), getString(R.string.pro_tip_financed_charge_message));
    }

    @OnClick(R.id.taxrate_info_btn)
    public void onTaxRateInfoBtnClicked(View v) {
        AGAnalytics.trackTaxRateEvent(tracker, proTip, String.format("%s-%s", loan, startedFrom));
        DecimalFormat df = new DecimalFormat("#.##");
        // The stored rate is a fraction, so 0.0725 becomes 7.25 and is formatted as "7.25" in the
        // tip message.
        double taxes = Double.valueOf(paymentCalculator.getTaxRate());
        taxes = taxes * (double) 100;
        String message = String.format(getString(R.string.pro_tip_tax_rate_message), df.format(taxes));
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_tax_rate_title), message);
    }

    @OnClick(R.id.taxes_info_btn)
    public void onTaxesInfoBtnClicked(View v) {
        // Logs under the tax-rate event, but with the wheel label, since this button sits in the
        // donut area.
        AGAnalytics.trackTaxRateEvent(tracker, proTipWheel, String.format("%s-%s", loan, startedFrom));
        String title = getString(R.string.pro_tip_taxes_title_loan);
        toolTipDialog.showDialog(getActivity(), title, getString(R.string.pro_tip_taxes_loan_message));

    }


    @OnClick(R.id.amt_financed_info_btn)
    public void onAmtFinancedInfoBtnClicked(View v) {
        AGAnalytics.trackAmountFinancedEvent(tracker, proTipWheel, String.format("%s-%s", loan, startedFrom));
        toolTipDialog.showDialog(getActivity(), getString(R.string.pro_tip_estimated_financed_amount_title), getString(R.string.pro_tip_estimated_financed_amount_message));
    }

    /**
     * Builds the combined loan-and-lease disclosure text; which format string is used, and how
     * many values are filled in, depends on the build flavor.
     */
    @OnClick(R.id.financing_disclosure_btn)
    public void onFinancialDisclosuresClicked() {
        AGAnalytics.trackFinancingDisclosureLink(tracker, String.format("%s-%s", loan, startedFrom));
        String message;
        DecimalFormat df = new DecimalFormat("#.##");
        double taxes;
        // Fields hold percents as typed; an empty or non-numeric field throws, and the catch uses
        // the stored fraction times 100 so both paths give a percent.
        try {
            taxes = Double.parseDouble(taxRateEditText.getText().toString());
        } catch (Exception e) {
            taxes = Double.valueOf(paymentCalculator.getTaxRate());
            taxes = taxes * (double) 100;
        }
        double interest;
        try {
            interest = Double.parseDouble(aprRateEditText.getText().toString());
        } catch (Exception ex) {
            interest = Double.valueOf(paymentCalculator.getLoanInterestRate());
            interest = interest * (double) 100;
        }
        int term;
        // An empty term field falls back to the car's stored loan tenure in months.
        if (!tenureEditText.getText().toString().isEmpty()) {
            term = Integer.parseInt(tenureEditText.getText().toString());
        } else {
            term = car.getCarFinanceDetails().getLoanTenure();
        }
        int tradeIn = tradeInSeekBar.getProgress();
        String tradeInString = null;
        // A zero trade-in prints as "0"; any other value prints through Double.toString, so 5000
        // becomes "5000.0".
        if (tradeIn == 0) {
            tradeInString = "0";
        } else {
            tradeInString = Double.toString((double) tradeIn);
        }
        // Down payment as a whole percent of the current price, truncated by the int cast: 3,000
        // down on a 30,000 price gives 10, and 3,500 on 30,000 gives 11.
        int cashDwnPymt = (int) (((double)downPaymentSeekBar.getProgress() / (double)priceSeekBar.getProgress()) * 100);

        // The lease figures come from the car's finance details and calculator, not from this
        // screen's controls; a null lease trade-in is treated as 0.
        int leaseTerm = car.getCarFinanceDetails().getLeaseTenure();
        Double leaseTradeInValue = 0.0;
        if(car.getCarFinanceDetails().getLeaseTradeInValue() != null) {
            leaseTradeInValue = car.getCarFinanceDetails().getLeaseTradeInValue();
        }
        String leaseTradeInValueString;
        if (leaseTradeInValue == 0.0) {
            leaseTradeInValueString = "0";
        } else {
            leaseTradeInValueString = Double.toString(leaseTradeInValue);
        }

        // The lease down payment rate is a fraction, shown as a percent in the disclosure.
        double dueAtSigningPercentage = calculatorValues.getPaymentCalculator().getLeaseDownPaymentRate();
        dueAtSigningPercentage = dueAtSigningPercentage * (double) 100;

        // Groups thousands with commas, so 12000 miles is shown as "12,000".
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String formattedMilesAllotedPerYear = formatter.format(car.getCarFinanceDetails().getLeaseMileage());
        String leaseMoneyFactor = Double.toString(calculatorValues.getPaymentCalculator().getLeaseMoneyFactor().doubleValue());
        String leaseLoanDisclosureMessage;
        // Flavors Pair and B use fixed strings with no values filled in; flavor C fills ten values
        // without the money factor, and the default branch fills eleven including it. Argument
        // order must match the placeholders in each format string.
        if (ConfigUtil.isBlankFlavorPair()) {
            leaseLoanDisclosureMessage = getString(R.string.financing_disclosure_loan_and_lease_calculator);
        } else if(ConfigUtil.isBlankFlavorC()) {
            leaseLoanDisclosureMessage = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable_separated),
                    Integer.toString(leaseTerm),
                    df.format(dueAtSigningPercentage),
                    formattedMilesAllotedPerYear,
                    df.format(taxes),
                    leaseTradeInValueString,
                    Integer.toString(term),
                    df.format(cashDwnPymt),
                    df.format(interest),
                    df.format(taxes),
                    tradeInString
            );
        } else if(ConfigUtil.isBlankFlavorB()) {
            leaseLoanDisclosureMessage = getString(R.string.financing_disclosures_loan_and_lease_editable_calculator_kia);

        } else {
            leaseLoanDisclosureMessage = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable),
                    Integer.toString(leaseTerm),
                    df.format(dueAtSigningPercentage),
                    formattedMilesAllotedPerYear,
                    leaseMoneyFactor,
                    df.format(taxes),
                    leaseTradeInValueString,
                    Integer.toString(term),
                    df.format(cashDwnPymt),
                    df.format(interest),
                    df.format(taxes),
                    tradeInString
            );
        }
        toolTipDialog.showDialog(getActivity(), getString(R.string.fd_calculator_no_asterisk), leaseLoanDisclosureMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen before ButterKnife binding and before any use of the injected
        // car, tracker or calculator values below.
        View view = inflater.inflate(R.layout.fragment_calculator_loan_input_details, container, false);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);

        ButterKnife.bind(this, view);
        // getArguments() must be non-null here; the fragment expects a "started" entry for its
        // analytics labels.
        startedFrom = getArguments().getString("started");
        paymentCalculator = calculatorValues.getDefaultStateCalculator();

        // A missing extra is parsed as "{}"; any parse failure is printed and leaves baseTrim
        // null, which the next check then replaces with the car's trim.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            try {
                baseTrim = new Gson().fromJson(bundle.getString("baseTrim", "{}"), VmsTrimDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The intent's trim is used only when it parsed, has a non-zero make id, and the car is
        // not a USED car opened from a listed calling activity.
        if (baseTrim == null
                || baseTrim.getMakeId() == 0
                || ("USED".equals(car.getFinanceType()) && isCallingActivityListed())) {
            baseTrim = car.getCarTrim();
        } else {
            usingBaseTrim = true;
        }

        // Moving the price bar rewrites the price field and label and lowers the down payment and
        // trade-in maxima to the new price, so neither bar can exceed it, before refreshing the
        // results.
        priceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int newPrice, boolean b) {
                // Setting this text runs the price text watcher, which sets the same progress back
                // onto the bar.
                priceEditText.setText(NumberFormat.getInstance().format(newPrice));
                msrpValueDonutTextview.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(newPrice)));
                downPaymentSeekBar.setMax(newPrice);
                tradeInSeekBar.setMax(newPrice);
                refreshCalculations();
                AGAnalytics.trackMsrpSlider(tracker, String.format("%s-%s", loan, startedFrom));
            }
        });

        tradeInSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            // When down payment plus the new trade-in would exceed the price, the down payment bar
            // is lowered to price minus trade-in. That change runs the down payment listener,
            // which refreshes, so this branch does not refresh or log itself. Example: price
            // 30,000, down 10,000, trade-in moved to 25,000 sets down to 5,000; 5,000 + 25,000 is
            // not above 30,000, so the down payment listener takes its refresh branch.
            @Override
            public void onProgressChanged(SeekBar seekBar, int newTradeIn, boolean b) {
                if (downPaymentSeekBar.getProgress() + newTradeIn > priceSeekBar.getProgress()) {
                    tradeInEditText.setText(NumberFormat.getInstance().format(newTradeIn));
                    downPaymentSeekBar.setProgress(priceSeekBar.getProgress() - newTradeIn);
                    estTradeInValueDonutTextview.setText(String.format("- %s%s", "$", NumberFormat.getInstance().format(newTradeIn)));
                } else {
                    tradeInEditText.setText(NumberFormat.getInstance().format(newTradeIn));
                    estTradeInValueDonutTextview.setText(String.format("- %s%s", "$", NumberFormat.getInstance().format(newTradeIn)));
                    refreshCalculations();
                    AGAnalytics.trackTradeInSlider(tracker, String.format("%s-%s", loan, startedFrom));
                }
            }
        });

        downPaymentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Mirror of the trade-in listener: if trade-in plus the new down payment exceeds the
            // price, the trade-in bar is lowered to price minus down payment and its own listener
            // does the refresh.
            @Override
            public void onProgressChanged(SeekBar seekBar, int newDownPayment, boolean b) {
                if (tradeInSeekBar.getProgress() + newDownPayment > priceSeekBar.getProgress()) {
                    downPaymentEditText.setText(NumberFormat.getInstance().format(newDownPayment));
                    tradeInSeekBar.setProgress(priceSeekBar.getProgress() - newDownPayment);
                    downpaymentValueDonutTextview.setText(String.format("- %s%s", "$", NumberFormat.getInstance().format(newDownPayment)));
                } else {
                    downPaymentEditText.setText(NumberFormat.getInstance().format(newDownPayment));
                    downpaymentValueDonutTextview.setText(String.format("- %s%s", "$", NumberFormat.getInstance().format(newDownPayment)));
                    refreshCalculations();
                    AGAnalytics.trackDownPaymentSlider(tracker, String.format("%s-%s", loan, startedFrom));
                }
            }
        });

        tenureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int newTenure, boolean b) {
                // Progress counts years minus one, so progress 4 shows 60 months and progress 0
                // shows 12.
                tenureEditText.setText(String.valueOf((newTenure + 1) * 12));
                refreshCalculations();
                AGAnalytics.trackTermSlider(tracker, String.format("%s-%s", loan, startedFrom));
            }
        });
        priceEditText.setCustomSelectionActionModeCallback(editTextCallback);
        // Typing a price drives the price bar, whose listener then updates everything else.
        priceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence price, int i, int i1, int i2) {
                // Keeps the cursor at the end, since programmatic setText calls move it.
                priceEditText.setSelection(price.length());

                if (price.toString().length() > 0) {
                    try {
                        // Commas and periods are stripped before parsing, so "30,000" becomes
                        // 30000; values above 300,000 are capped to match the bar's max. Text that
                        // still fails to parse is printed and the bar is left unchanged.
                        int parsedPrice = Integer.parseInt(price.toString().replaceAll("[,.]", ""));
                        parsedPrice = parsedPrice >= 300000 ? 300000 : parsedPrice;
                        priceSeekBar.setProgress(parsedPrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AGAnalytics.trackMsrpInputBox(tracker, String.format("%s-%s", loan, startedFrom));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Drives the down payment bar from the typed value; a value above the price is not capped
        // here, since the bar's max, set to the price, limits the progress. The analytics event
        // fires after each text change.
        downPaymentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                downPaymentEditText.setSelection(charSequence.length());
                if (!charSequence.toString().isEmpty()) {
                    try {
                        String downPayment = charSequence.toString().replaceAll("[,.]", "");
                        downPaymentSeekBar.setProgress(Integer.parseInt(downPayment));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackDownPaymentInput(tracker, String.format("%s-%s", loan, startedFrom));
            }
        });
        // Same as the down payment watcher, but for the trade-in bar and its own analytics event.
        tradeInEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tradeInEditText.setSelection(charSequence.length());
                if (!charSequence.toString().isEmpty()) {
                    try {
                        String downPayment = charSequence.toString().replaceAll("[,.]", "");
                        tradeInSeekBar.setProgress(Integer.parseInt(downPayment));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackTradeInInputBox(tracker, String.format("%s-%s", loan, startedFrom));
            }
        });

        downPaymentEditText.setCustomSelectionActionModeCallback(editTextCallback);
        // On Enter release, the typed down payment is capped at the current price, reformatted
        // with grouping and pushed to the bar. Returning false lets the key event go on to normal
        // handling.
        downPaymentEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
                    if (downPaymentEditText.getText().toString().length() > 0) {
                        try {
                            int parsedDownPayment = Integer.parseInt(downPaymentEditText.getText().toString().replaceAll("[,.]", ""));
                            parsedDownPayment = parsedDownPayment > priceSeekBar.getProgress() ? priceSeekBar.getProgress() : parsedDownPayment;

                            downPaymentEditText.setText(NumberFormat.getInstance().format(parsedDownPayment));
                            downPaymentSeekBar.setProgress(parsedDownPayment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AGAnalytics.trackDownPaymentInput(tracker, String.format("%s-%s", loan, startedFrom));
                    }
                }
                return false;
            }
        });
        tradeInEditText.setCustomSelectionActionModeCallback(editTextCallback);
        // On Enter release, the trade-in is capped at the current price, reformatted and pushed to
        // the bar; returning false keeps normal key handling.
        tradeInEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
                    if (tradeInEditText.getText().toString().length() > 0) {
                        try {
                            int parsedTradeIn = Integer.parseInt(tradeInEditText.getText().toString().replaceAll("[,.]", ""));
                            parsedTradeIn = parsedTradeIn > priceSeekBar.getProgress() ? priceSeekBar.getProgress() : parsedTradeIn;

                            tradeInEditText.setText(NumberFormat.getInstance().format(parsedTradeIn));
                            tradeInSeekBar.setProgress(parsedTradeIn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AGAnalytics.trackTradeInInputBox(tracker, String.format("%s-%s", loan, startedFrom));
                    }
                }
                return false;
            }
        });
        // The term field is disabled, so the term is normally set through the term bar, whose
        // listener writes the months into this field.
        tenureEditText.setEnabled(false);
        tenureEditText.setCustomSelectionActionModeCallback(editTextCallback);
        tenureEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Typed months map to bar progress: with a 7-year max, 90 months sets progress 6
                // and 6 months sets progress 0; an empty field also sets 0.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
                    if (tenureEditText.getText().toString().length() > 0) {
                        int parsedTenure = Integer.parseInt(tenureEditText.getText().toString());
                        if (parsedTenure > maxTenureYears*12) {
                            tenureSeekBar.setProgress(maxTenureYears - 1);
                        } else if (parsedTenure < 12) {
                            tenureSeekBar.setProgress(0);
                        } else {
                            tenureSeekBar.setProgress(parsedTenure / 12);
                        }
                    } else {
                        tenureSeekBar.setProgress(0);
                    }
                    AGAnalytics.trackTermInputBox(tracker, String.format("%s-%s", loan, startedFrom));
                }
                return false;
            }
        });
        aprRateEditText.setCustomSelectionActionModeCallback(editTextCallback);
        // Keeps the APR field between 0 and 30 percent and refreshes the results after each edit.
        aprRateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (aprRateEditText.getText().toString().length() > 0) {
                    double apr = 0;
                    try {
                        // A non-numeric entry is replaced by the stored rate as a percent; that
                        // setText runs this watcher again with the new text before this call goes
                        // on with apr still 0.
                        apr = Double.parseDouble(aprRateEditText.getText().toString());
                    } catch (NumberFormatException nfe) {
                        aprRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getLoanInterestRate()) * 100));
                        nfe.printStackTrace();
                    }
                    // Out-of-range values are replaced with the bound, which also re-enters this
                    // watcher; 45 becomes "30" and -2 becomes "0".
                    if (apr > 30) {
                        aprRateEditText.setText("30");
                    } else if (apr < 0) {
                        aprRateEditText.setText("0");
                    }
                    refreshCalculations();
                }
                // The cursor is moved to the end after any replacement, since setText resets it.
                aprRateEditText.setSelection(aprRateEditText.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackAprInputBox(tracker, String.format("%s-%s", loan, startedFrom));
            }
        });
        taxRateEditText.setCustomSelectionActionModeCallback(editTextCallback);
        // Same as the APR watcher, but the tax rate is kept between 0 and 20 percent.
        taxRateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (taxRateEditText.getText().toString().length() > 0) {
                    double tax = 0;
                    try {
                        tax = Double.parseDouble(taxRateEditText.getText().toString());
                    } catch (NumberFormatException nfe) {
                        taxRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getTaxRate()) * 100));
                        nfe.printStackTrace();
                    }
                    if (tax > 20) {
                        taxRateEditText.setText("20");
                    } else if (tax < 0) {
                        taxRateEditText.setText("0");
                    }

                    refreshCalculations();
                }
                taxRateEditText.setSelection(taxRateEditText.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AGAnalytics.trackTaxRateInputBox(tracker, String.format("%s-%s", loan, startedFrom));
            }
        });
        // Expand the touch area of the donut slider through a TouchDelegate on its parent
        mDonutAreaLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the parent has laid out its children before getHitRect() is called
                Rect r = new Rect();
                // Enables the slider here, inside the posted task, so it is enabled before the
                // touch delegate is attached.
                donutSliderView.setEnabled(true);
                donutSliderView.getHitRect(r);
                TouchDelegate td = new TouchDelegate(r, donutSliderView);
                // Set the TouchDelegate on the parent view
                if (View.class.isInstance(donutSliderView.getParent())) {
                    ((View)donutSliderView.getParent()).setTouchDelegate(td);
                }
            }
        });
        // Wheel moves arrive in onProgressChange, which moves the down payment bar.
        donutSliderView.setSeekBarChangeListener(this);
        tenureEditText.setCustomSelectionActionModeCallback(editTextCallback);
        aprRateEditText.setCustomSelectionActionModeCallback(editTextCallback);
        taxRateEditText.setCustomSelectionActionModeCallback(editTextCallback);
        // Flavor C hides the price bar and disables the price field, so the price stays at the
        // starting value computed below; flavor Pair shows the payment info button.
        if (ConfigUtil.isBlankFlavorC()) {
            priceSeekBar.setVisibility(View.INVISIBLE);
            priceSeekBar.setEnabled(false);
            priceEditText.setEnabled(false);
        } else if (ConfigUtil.isBlankFlavorPair()) {
            paymentInfoBtn.setVisibility(View.VISIBLE);
        }
        if (ConfigUtil.isBlankFlavorB()) {
            taxesLabel.setText(getString(R.string.pro_tip_taxes_title_loan));
        }

        // Must run before tenureSeekBar.setMax below, which reads maxTenureYears.
        if (ConfigUtil.isBlankFlavorC()) {
            maxTenureYears = 6;
        } else if (ConfigUtil.isBlankFlavorPair()) {
            maxTenureYears = 6;
        }
        // With no calculator available at all, the view is returned with listeners wired but no
        // starting values.
        if (paymentCalculator == null) {
            if (calculatorValues == null) {
                return view;
            }

            paymentCalculator = calculatorValues.getPaymentCalculator();
        }
        // Starting price order: the intent trim's MSRP, then 30,000 for USED cars, then the car
        // trim's MSRP if non-zero, then the car's default MSRP, and 30,000 when the car has no
        // finance details.
        double msrp;
        if (usingBaseTrim) {
            msrp = baseTrim.getMsrp();
        } else if (car.getFinanceType() != null && car.getFinanceType().equalsIgnoreCase("USED")) {
            msrp = 30000;
        } else {
            if (baseTrim == null || 0 == baseTrim.getMsrp()) {
                if (null != car.getCarFinanceDetails()) {
                    msrp = car.getCarFinanceDetails().getDefaultMsrp();
                } else {
                    msrp = 30000;
                }
            } else {
                msrp = baseTrim.getMsrp();
            }
        }

        // Starting down payment is the price times the calculator's down payment rate, rounded:
        // 30,000 at 0.1 gives 3,000. If down payment plus trade-in exceeds the price, the whole
        // price goes to down payment and trade-in becomes 0.
        Double downPayment = (double) Math.round(msrp * paymentCalculator.getDownPaymentRate());
        int term = car.getCarFinanceDetails() != null ? car.getCarFinanceDetails().getLoanTenure() : paymentCalculator.getLoanTerm();
        Double tradeIn = car.getCarFinanceDetails() != null ? car.getCarFinanceDetails().getLoanTradeInValue() : Double.valueOf(0.0);
        if(downPayment + tradeIn > msrp ) {
            downPayment = msrp;
            tradeIn = 0.00;
        }
        // Stored rates are fractions printed as two-decimal percents in the default locale, so
        // 0.049 shows as "4.90".
        String apr = String.format(Locale.getDefault(), "%.2f", paymentCalculator.getLoanInterestRateAsValue() * 100);
        String tax = String.format(Locale.getDefault(), "%.2f", paymentCalculator.getTaxRateAsValue() * 100);

        // The rate fields are filled before the bars are set, so the refreshes fired by later bar
        // changes read the new rates.
        aprRateEditText.setText(apr);
        taxRateEditText.setText(tax);
        priceEditText.setText(NumberFormat.getInstance().format(msrp));
        tenureEditText.setText(String.valueOf(term));
        tradeInEditText.setText(NumberFormat.getInstance().format(tradeIn));

        // Max matches the 300,000 cap in the price watcher. The down payment and trade-in maxima
        // are set to the price before their progress, because a seek bar clamps progress to its
        // current max.
        priceSeekBar.setMax(300000);
        priceSeekBar.setProgress((int) msrp);
        downPaymentSeekBar.setMax(priceSeekBar.getProgress());
        tradeInSeekBar.setMax(priceSeekBar.getProgress());
        downPaymentSeekBar.setProgress(downPayment.intValue());
        tradeInSeekBar.setProgress(tradeIn.intValue());
        downPaymentEditText.setText(NumberFormat.getInstance().format(downPayment));

        donutSliderView.setMaxProgress(calculateMaxProgress());
        tenureSeekBar.setMax(maxTenureYears - 1);
        // Converts months back to bar progress: 60 months gives (60 / 12) - 1 = 4.
        tenureSeekBar.setProgress((term / 12) - 1);
        estTradeInValueDonutTextview.setText(String.format("- %s%s", "$", NumberFormat.getInstance().format(tradeIn.intValue())));
        downpaymentValueDonutTextview.setText(String.format("- %s%s", "$", NumberFormat.getInstance().format(downPayment.intValue())));
        msrpValueDonutTextview.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(msrp)));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the results whenever the fragment comes back on screen, from the current bars
        // and fields.
        refreshCalculations();
    }

    /**
     * Returns the finance charge: the total of all monthly payments over the term minus the
     * principal of price plus tax minus down payment and trade-in. Example: price 30,000, tax 0,
     * down 3,000, APR 6 percent, 60 months gives a principal of 27,000 and a monthly factor near
     * 0.019333, so about 522 a month, 31,320 in total after ceil, and 4,320 returned.
     */
    private int calculateMonthlyPayment() {
        int msrp = priceSeekBar.getProgress();
        int downPayment = downPaymentSeekBar.getProgress();
        int tradeIn = tradeInSeekBar.getProgress();
        // Same years-to-months mapping as the term listener: progress 4 is 60 months.
        int term = (tenureSeekBar.getProgress() + 1) * 12;
        // Defaults here are the stored rate as a fraction, and a non-empty field replaces them with
        // the typed percent divided by 100, so both paths reach the formula below as a fraction
        // times 100 only after the multiply that follows.
        double interest = Double.valueOf(paymentCalculator.getLoanInterestRate());

        if (aprRateEditText.getText().toString().length() > 0) {
            try {
                interest = Double.parseDouble(aprRateEditText.getText().toString()) / 100;
            } catch (Exception e) {
                aprRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getLoanInterestRate()) * 100));
                e.printStackTrace();
            }
        }
        interest *= 100;
        double tax = Double.valueOf(paymentCalculator.getTaxRate());

        if (taxRateEditText.getText().toString().length() > 0) {
            try {
                tax = Double.parseDouble(taxRateEditText.getText().toString()) / 100;
            } catch (Exception e1) {
                taxRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getTaxRate()) * 100));
                e1.printStackTrace();
            }
        }

        tax *= 100;
        double monthlyInterest = interest / 12;
        // tax / 100 and monthlyInterest / 100 turn the percents back into fractions; the standard
        // annuity payment is multiplied by the term to give the total paid, rounded up.
        int calculatedPayment =  (int) Math.ceil(((msrp * (1 + tax / 100) - (downPayment + tradeIn)) * (monthlyInterest / 100) / (1 - Math.pow(1 + (monthlyInterest / 100), (-term)))) * term);
        // The subtracted principal uses calculateTaxAmount, the typed or stored rate times the
        // price, truncated to int.
        int amt = (int) (priceSeekBar.getProgress() + calculateTaxAmount() - (downPaymentSeekBar.getProgress() + tradeInSeekBar.getProgress()));
        return calculatedPayment - amt;
    }

    /**
     * Parses the tax field as a percent; on failure it resets the field to the stored rate as a
     * percent, which runs the tax watcher, and keeps the stored fraction.
     */
    private float calculateTaxAmount(){
        double taxRate = paymentCalculator.getTaxRateAsValue();

        if (taxRateEditText.getText().toString().length() > 0) {
            try {
                taxRate = Double.parseDouble(taxRateEditText.getText().toString()) / 100;
            } catch (Exception e1) {
                taxRateEditText.setText(String.valueOf(paymentCalculator.getTaxRateAsValue() * 100));
                e1.printStackTrace();
            }
        }

        // A typed rate arrives as a fraction (7.25 becomes 0.0725), so the amount is 0.0725 times
        // the price; a negative rate is floored at zero. The fallback is the stored rate, also a
        // fraction.
        return (float) Math.max(taxRate, 0) * priceSeekBar.getProgress();
    }

    /**
     * Gives the donut slider its full range: the total of all monthly payments plus down payment
     * and trade-in. Example: price 30,000, tax 2,175, down 3,000, no trade-in, 6 percent over 60
     * months leaves 29,175 financed, about 564 a month, 33,842 in total, and 36,842 returned.
     */
    private int calculateMaxProgress(){
        double taxes = calculateTaxAmount();
        double interest = Double.valueOf(paymentCalculator.getLoanInterestRate());

        if (aprRateEditText.getText().toString().length() > 0) {
            try {
                interest = Double.parseDouble(aprRateEditText.getText().toString()) / 100;
            } catch (Exception e1) {
                aprRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getLoanInterestRate()) * 100));
                e1.printStackTrace();
            }
        }

        // Unlike calculateMonthlyPayment, the rate stays a fraction here, so 6 percent gives 0.005
        // a month.
        double monthlyInterest = interest / 12;
        int downPayment = downPaymentSeekBar.getProgress();
        int price = priceSeekBar.getProgress();
        int tradeIn = tradeInSeekBar.getProgress();
        // Months follow the term seek bar as (progress + 1) * 12, the same mapping used elsewhere.
        int numberOfMonths = (tenureSeekBar.getProgress() + 1) * 12;
        double maxValue = price + taxes - (downPayment + tradeIn);
        double res = (monthlyInterest * maxValue) / ((1 - Math.pow(1 + monthlyInterest, -numberOfMonths)));
        double calculatedPayment = res * numberOfMonths;
        // A zero rate makes the payment formula 0/0, so the plain financed amount is used instead;
        // any negative result is raised to 0 below.
        double monthlyPayment = interest <= 0 ? maxValue : calculatedPayment;

        return (int) Math.max(monthlyPayment + downPayment + tradeIn, 0);
    }

    /**
     * Central recompute called by every bar listener, the rate watchers and onResume. It reads
     * current bar progress and rate fields, falling back to the stored rates, and pushes the
     * results to the labels and donut slider.
     */
    final void refreshCalculations() {
        if(paymentCalculator == null) {
            if(calculatorValues == null) {
                return;
            }
            paymentCalculator = calculatorValues.getPaymentCalculator();
        }
        int vehiclePrice = priceSeekBar.getProgress();
        int term = (tenureSeekBar.getProgress() + 1) * 12;
        int downPayment = downPaymentSeekBar.getProgress();
        int tradeInValue = tradeInSeekBar.getProgress();
        double interestRate = Double.valueOf(paymentCalculator.getLoanInterestRate());
        if (aprRateEditText.getText().toString().length() > 0) {
            try {
                interestRate = (Double.parseDouble(aprRateEditText.getText().toString())) / 100;
            } catch (Exception e1) {
                aprRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getLoanInterestRate()) * 100));
                e1.printStackTrace();
            }
        }
        double tax = Double.valueOf(paymentCalculator.getTaxRate());
        if (taxRateEditText.getText().toString().length() > 0) {
            try {
                tax = (Double.parseDouble(taxRateEditText.getText().toString())) / 100;
            } catch (Exception e1) {
                taxRateEditText.setText(String.valueOf(Double.valueOf(paymentCalculator.getTaxRate()) * 100));
                e1.printStackTrace();
            }
        }

        // Rates reach these helpers as fractions and money as whole dollars. Their results fill,
        // in order, the taxes, amount financed, interest and total cost labels, and the payment
        // text.
        int taxesAmount = CalculatorUtility.roundProduct(vehiclePrice, tax);
        int financedAmt = CalculatorUtility.calculateDueAtSigning(vehiclePrice, tax, downPayment, tradeInValue);
        int intrest = CalculatorUtility.calculateLeaseFinanceCharge(vehiclePrice, tax, downPayment, tradeInValue, interestRate, term);
        int totalLeaseCost = CalculatorUtility.calculateTotalLeaseCost(vehiclePrice, tax, downPayment, tradeInValue, interestRate, term);
        int payment = CalculatorUtility.calculateLoanPaymentAmount(vehiclePrice, tax, downPayment, tradeInValue, 0.0, interestRate, term, 0);

        taxesValueDonutTextview.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(taxesAmount)));
        amtFinancedValueDonutTextview.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(financedAmt)));
        intrestValueDonutTextview.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(intrest)));
        estAmtTotalValueDonutTextview.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(totalLeaseCost)));
        amount.setText(String.format("$%s", NumberFormat.getInstance().format(payment)));
        // The slider's max is set before its progress update so the new down payment and trade-in
        // values fit inside the new range.
        donutSliderView.setMaxProgress(calculateMaxProgress());

        donutSliderView.setProgressUpdate(downPaymentSeekBar.getProgress(), calculateMaxProgress(),
                tradeInSeekBar.getProgress(), (int) calculateTaxAmount(), calculateMonthlyPayment());
        return;
    }

    /**
     * A wheel move sets the down payment bar to the wheel's progress; that bar's listener then
     * updates the field, labels and results. The null checks cover calls that arrive while no
     * views are bound.
     */
    @Override
    public void onProgressChange(DonutSliderView donutSliderView, int progress) {
        if (downPaymentSeekBar != null) {
            downPaymentSeekBar.setProgress(progress);
        }
        if (priceSeekBar != null && downPaymentSeekBar != null && tradeInSeekBar != null) {
            priceSeekBar.getProgress();
            calculateTaxAmount();
            downPaymentSeekBar.getProgress();
            tradeInSeekBar.getProgress();
        }
        AGAnalytics.trackDownPaymentWheel(tracker, String.format("%s-%s", loan, startedFrom));
    }

    /**
     * Every callback returns false, and returning false from onCreateActionMode stops the
     * selection action mode from starting, so the fields it is attached to show no cut, copy or
     * paste toolbar.
     */
    class EditTextModeCallback implements ActionMode.Callback{

        private CalculatorLoanInputDetailsFragment fragment;

        private EditTextModeCallback() {
            fragment = CalculatorLoanInputDetailsFragment.this;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }
}
