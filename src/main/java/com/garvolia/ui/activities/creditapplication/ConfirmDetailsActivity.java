/*
 * Lets the user review and edit a car's lease, loan or used-car finance setup and an optional
 * trade-in, then confirm it. onCreate snapshots the injected Car and, on the default flowMode,
 * fills it from intent extras. It then works out rebates, builds the trade-in make/model/year/trim
 * cascade, and calls populateFromCar, updateFinanceLayout and updateFinanceFields in that order.
 * Each input writes back into the shared Car and persists it through saveSelectedCar; the
 * isRestoring flag keeps text the code sets itself from counting as user edits. Presenter
 * callbacks arrive later and fill the spinners, the trade-in estimate and the service-check
 * result. onConfirmDetails validates by finance type and records step flags in SharedPreferences;
 * backing out without confirming writes the snapshot back.
 */
package com.garvolia.ui.activities.creditapplication;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.presenters.DefaultObserver;
import com.garvolia.presenters.dealers.ServiceCheckPresenter;
import com.garvolia.presenters.impl.dealers.ServiceCheckPresenterImpl;
import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.garvolia.presenters.impl.selectcar.ChooseCarModelPresenterImpl;
import com.garvolia.presenters.impl.selectcar.ChooseCarTrimsPresenterImpl;
import com.garvolia.presenters.impl.tradeinestimator.TradeInEstimatorPresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarMakePresenter;
import com.garvolia.presenters.selectcar.ChooseCarModelPresenter;
import com.garvolia.presenters.selectcar.ChooseCarTrimsPresenter;
import com.garvolia.presenters.tradeinestimator.TradeInEstimatorPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.choosecar.FJNewOrUsedActivity;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.activities.choosecar.GalleryActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.adapters.SpinnerHintAdapter;
import com.garvolia.ui.fragments.TradeInInfoGraphFragment;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.util.GeoCoderUtil;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.util.ImageUtil;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.garvolia.ui.views.customviews.UpdateMeDialog;
import com.data.DataConstants;
import com.data.remote.client.RestClientConstants;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.data.remote.repository.impl.ServiceCheckRepositoryImpl;
import com.data.remote.repository.impl.TradeInEstimatorRepositoryImpl;
import com.data.remote.repository.impl.values.ValuesUtil;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.interactors.base.UseCase;
import com.domain.interactors.dealers.DealerLeadUseCase;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.choosecar.InventoryImage;
import com.domain.model.creditapplication.BlackBookDetails;
import com.domain.model.dealers.ServiceCheck;
import com.domain.model.inventory.InventoryItem;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.CarTradeInDetails;
import com.domain.model.selectcar.ModelNameDTO;
import com.domain.model.selectcar.VmsImage;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.model.selectcar.VmsTrimImage;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;
import com.utils.MinRule;
import com.utils.RegexRule;
import com.utils.Rule;
import com.utils.Validator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import app.codec.ResourcesCompat;

/**
 * Serves as the View for the make, model, trim, trade-in estimate and service-check presenters,
 * and receives GoogleApiClient callbacks. The connection callbacks are empty. The client is used
 * only when tradeInFetchTask looks up the current address to pick a state code.
 */
public class ConfirmDetailsActivity extends AGBaseActivity
        implements ChooseCarMakePresenter.View , ChooseCarModelPresenter.View ,
        ChooseCarTrimsPresenter.View, TradeInEstimatorPresenter.View, ServiceCheckPresenter.View,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    private static final String logTag = ConfirmDetailsActivity.class.getSimpleName();

    /**
     * Year, make, model and trim form the trade-in cascade, and each is filled by a presenter
     * callback. They are wrapped in SpinnerHintAdapter, so the listeners treat position 0 as the
     * hint row and map position n to list index n - 1.
     */
    @BindView(R.id.year_spinner) Spinner yearSpinner;
    @BindView(R.id.make_spinner) Spinner makeSpinner;
    @BindView(R.id.model_spinner) Spinner modelSpinner;
    @BindView(R.id.trim_spinner) Spinner trimSpinner;
    /**
     * Lists lease mileage choices for the current term; populateMileageSpinner refills it from a
     * term-to-mileage map whenever the term changes.
     */
    @BindView(R.id.mileage_spinner) Spinner mileageSpinner;

    @BindView(R.id.model) TextView model;
    @BindView(R.id.trim) TextView trim;

    /**
     * Shows the tax rate as a percentage while the Car stores a fraction. The watcher divides by
     * 100, so typing 7.5 stores 0.075, and populateFromCar multiplies back with two decimals.
     */
    @BindView(R.id.tax_rate) EditText taxRate;
    @BindView(R.id.tax_rate_holder) RelativeLayout taxRateHolder;
    @BindView(R.id.odometer_reading_title) EditText odometerReading;
    @BindView(R.id.vehicle_mileage_holder) RelativeLayout vehicleMileageHolder;
    @BindView(R.id.vehicle_price) EditText vehiclePrice;
    @BindView(R.id.vehicle_price_holder) RelativeLayout vehiclePriceHolder;
    @BindView(R.id.vin) EditText vin;
    @BindView(R.id.vin_holder) RelativeLayout vinHolder;
    /**
     * Lists terms in months. For lease they come from the mileage-to-term map; for loan and used
     * they are fixed 12-month steps built in populateTermSpinner.
     */
    @BindView(R.id.term) Spinner termSpinner;
    @BindView(R.id.rebate) EditText rebate;
    @BindView(R.id.rebate_holder) RelativeLayout rebateHolder;
    /**
     * Trade-in value and payoff are typed as grouped numbers. Every parser here strips commas and
     * periods before parsing, so "12,500" becomes 12500.
     */
    @BindView(R.id.trade_in) EditText tradeIn;
    @BindView(R.id.pay_off) EditText payOffAmount;
    /**
     * Shows trade-in minus payoff, recomputed by updateNetTradeIn whenever either field changes.
     */
    @BindView(R.id.net_trade_in) TextView netTradeIn;
    @BindView(R.id.down_payment) EditText downPayment;
    @BindView(R.id.down_payment_holder) RelativeLayout downPaymentHolder;
    @BindView(R.id.term_holder) RelativeLayout termHolder;
    @BindView(R.id.trade_in_switch_holder) RelativeLayout tradeInHolder;
    @BindView(R.id.mileage_holder) RelativeLayout mileageHolder;
    /**
     * Its children are hidden and re-placed two per row by layoutHolderGrid, using the holders
     * buildHolderList picks for the current finance type.
     */
    @BindView(R.id.confirm_details_gridlayout) GridLayout gridLayout;
    @BindView(R.id.trade_in_calculator_holder) LinearLayout tradeInEstimatorHolder;
    /**
     * The preview views below are written only by updateLoanPreview, updateLeasePreview and the
     * footer methods. The "_2" views belong to the compact loan card shown when the trim has no
     * lease residual data.
     */
    @BindView(R.id.backdrop_car_image) DynamicImageView carBackDrop;
    @BindView(R.id.loan_down_value) TextView financeDownPreview;
    @BindView(R.id.loan_term_value) TextView financeTermPreview;
    @BindView(R.id.loan_estimated_monthly_price) TextView financeMonthlyPaymentPreview;
    @BindView(R.id.loan_down_value_2) TextView financeDownPreview2;
    @BindView(R.id.loan_term_value_2) TextView financeTermPreview2;
    @BindView(R.id.loan_estimated_monthly_price_2) TextView financeMonthlyPaymentPreview2;
    /**
     * Trade-in mileage; its watcher sets tradeInEstimateEnabled whenever the text holds at least
     * one digit.
     */
    @BindView(R.id.mileage_et) EditText tradeInMileageET;

    @BindView(R.id.lease_term_value) TextView leaseTermPreview;
    @BindView(R.id.lease_estimated_monthly_price) TextView leaseMonthlyPaymentPreview;
    @BindView(R.id.lease_due_at_signing_value) TextView leaseDuePreview;


    /**
     * Amount requested (loan, used) and due-at-signing (lease) are filled by the update methods
     * called from updateFinanceFields.
     */
    @BindView(R.id.amt_req_amt) TextView amtRequested;
    @BindView(R.id.lease_due_at) TextView dueAtSigning;
    @BindView(R.id.monthly_payment) TextView amtPerMonth;
    @BindView(R.id.condition_spinner) Spinner conditionSpinner;

    @BindView(R.id.mileage_preview_tv) TextView mileagePreviewTV;

    @BindView(R.id.financing_amt_req_holder) LinearLayout amtReqHolder;
    @BindView(R.id.financing_details_divider) RelativeLayout financingDivider;
    @BindView(R.id.financing_details_holder) LinearLayout financingHolder;
    @BindView(R.id.financing_preview_holder) LinearLayout financialPreviewHolder;
    @BindView(R.id.monthly_amt_holder) LinearLayout monthlyPaymentHolder;
    @BindView(R.id.finance_details_holder) LinearLayout financingPreviewHolder;
    @BindView(R.id.loan_preview_holder) LinearLayout loanPreviewHolder;
    @BindView(R.id.lease_details_holder) LinearLayout leasePreviewHolder;
    @BindView(R.id.finance_teaser_holder) RelativeLayout loanTeaserHolder;
    @BindView(R.id.lease_teaser_holder) RelativeLayout leaseTeaserHolder;
    @BindView(R.id.lease_due_at_holder) LinearLayout dueAtSigningHolder;
    @BindView(R.id.est_payment_holder) LinearLayout estPaymentHolder;
    @BindView(R.id.mileage_preview_holder) LinearLayout mileagePreviewHolder;

    @BindView(R.id.financing_details_title) TextView financingDetailsTitle;

    @BindView(R.id.trade_in_yes_no) TextView tradeInYesNoValue;

    /**
     * Turning this switch on or off runs onTradeInSwitchPress through the OnCheckedChanged
     * binding. That includes setChecked calls made by populateFromCar and by the read-only setup
     * in updateFinanceLayout.
     */
    @BindView(R.id.trade_in_switch) SwitchCompat tradeInSwitch;

    @BindView(R.id.msrp_value) TextView msrpValue;

    @BindView(R.id.msrp_label) TextView msrpLabel;
    @BindView(R.id.msrp_label_holder) LinearLayout msrpLabelHolder;
    @BindView(R.id.msrp_info_btn) ImageView msrpInfoBtn;

    /**
     * Each progress bar appears while its presenter request runs and is hidden again by the
     * matching show or failed callback, or by showError.
     */
    @BindView(R.id.progress_make) ProgressBar makeProgressSpinner;
    @BindView(R.id.progress_model) ProgressBar modelProgressSpinner;
    @BindView(R.id.progress_trim) ProgressBar trimProgressSpinner;
    @BindView(R.id.progress_tradein) ProgressBar tradeInProgressSpinner;

    /**
     * Refresh views appear only after a failed load; tapping one repeats the load and hides the
     * view again.
     */
    @BindView(R.id.trade_in_make_refresh) View makeRefresh;
    @BindView(R.id.trade_in_model_refresh) View modelRefresh;
    @BindView(R.id.trade_in_trim_refresh) View trimRefresh;

    /**
     * Its label depends on flowMode and configuration. The label text is also passed to the
     * finance analytics calls in onConfirmDetails.
     */
    @BindView(R.id.next_button) Button nextButton;

    @BindView(R.id.loan_title) TextView loanTitle;
    @BindView(R.id.lease_title) TextView leaseTitle;

    @BindView(R.id.vehicle_action_button) RelativeLayout carActionButton;

    @BindView(R.id.footer_estimated_payment) TextView footerEstimatedPayment;
    @BindView(R.id.footer_term) TextView footerTermDescription;

    /**
     * Tooltip titles and messages bound from string resources. Some are format strings that take a
     * number, such as the lease mileage or the down payment rate.
     */
    @BindString(R.string.pro_tip_vehicle_price_message) String getPtVehiclePriceMessage;
    @BindString(R.string.pro_tip_annual_mileage_message) String ptAnnualMileageMessage;
    @BindString(R.string.pro_tip_annual_mileage_title) String ptAnnualMileageTitle;
    @BindString(R.string.pro_tip_rebate_title) String rebateTitle;
    @BindString(R.string.pro_tip_rebate_message) String rebateMessage;
    @BindString(R.string.pro_tip_term_loan_message) String ptTermLoanMessage;
    @BindString(R.string.pro_tip_term_lease_message) String ptTermLeaseMessage;
    @BindString(R.string.pro_tip_term_used_message) String ptTermUsedMessage;
    @BindString(R.string.pro_tip_term_title) String ptTermTitle;
    @BindString(R.string.pro_tip_cash_down_payment_used_message) String ptCashDownPaymentUsedMessage;

    @BindString(R.string.pro_tip_vehicle_price_title) String ptVehiclePriceTitle;
    @BindString(R.string.pro_tip_vehicle_mileage_message) String ptVehicleMileageMessage;
    @BindString(R.string.pro_tip_vehicle_mileage_title) String ptVehicleMileageTitle;

    @BindString(R.string.e_sign_url) String urleSign;

    @BindString(R.string.confirm_details_title) String pageTitle;

    /**
     * The two possible labels of tradeInDetailsBtn. onTradeInGraphPressed compares the current
     * label with blackBookDetailsStr to choose between opening the graph and requesting a new
     * estimate.
     */
    @BindString(R.string.blackbook_infograph) String blackBookDetailsStr;
    @BindString(R.string.blackbook_get_estimate) String blackBookEstimateStr;

    @BindString(R.string.pro_tip_condition_message) String ptConditionMessage;
    @BindString(R.string.pro_tip_condition_title) String ptConditionTitle;
    @BindString(R.string.pro_tip_trade_in_message) String ptTradeInMessage;
    @BindString(R.string.pro_tip_trade_in_title) String ptTradeInTitle;
    @BindString(R.string.pro_tip_net_trade_in_message) String ptNetTradeMessage;
    @BindString(R.string.pro_tip_net_trade_in_title) String ptNetTradeTitle;
    @BindString(R.string.pro_tip_payoff_message) String ptPayoffMessage;
    @BindString(R.string.pro_tip_payoff_title) String ptPayoffTitle;
    @BindString(R.string.pro_tip_cash_down_payment_loan_message) String ptCashDownPaymentLoanMessage;
    @BindString(R.string.pro_tip_cash_down_payment_lease_message) String ptCashDownPaymentLeaseMessage;
    @BindString(R.string.pro_tip_cash_down_payment_title) String ptCashDownPaymentTitle;

    @BindString(R.string.pro_tip_vehicle_vin_message) String ptVINMessage;
    @BindString(R.string.pro_tip_vehicle_vin_title) String ptVINTitle;

    @BindString(R.string.finance_details) String loanDetails;
    @BindString(R.string.lease_details) String leaseDetails;

    /**
     * Supplies default values through car.setDefaults when the intent asks for a used finance
     * type.
     */
    @Inject @Named("default") Car defaultCar;

    /**
     * The shared Car that every input on this screen mutates. Each change is persisted through
     * saveSelectedCar, so other screens read these values after this one finishes.
     */
    @Inject Car car;

    /**
     * Holds the persisted Car as well as the step flags and dealer keys that onConfirmDetails
     * writes or removes.
     */
    @Inject SharedPreferences sharedPreferences;
    @Inject SecurePreferences securePreferences;

    @Inject MainThread mainThread;
    @Inject Executor threadExecutor;
    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject MixpanelAPI mixpanel;
    @Inject Tracker tracker;
    @Inject CreditApplicationRepository creditApplicationRepository;
    /**
     * Source of the PaymentCalculator defaults and of the term/mileage default maps used when the
     * trim has no residual data.
     */
    @Inject CalculatorValues calculatorValues;
    /**
     * Computes every monthly payment, due-at-signing and amount-requested value. The current Car,
     * msrp and tradeInSelected are passed on each call.
     */
    @Inject CalculatorUtility calculatorUtility;
    @Inject FirebaseRemoteConfig firebaseRemoteConfig;

    @BindView(R.id.financial_disclosures) Button financialDisclosures;

    @BindView(R.id.starting_at) TextView startingAt;
    @BindView(R.id.trade_in_details_btn) TextView tradeInDetailsBtn;

    /**
     * Built once in onCreate, connected in onStart and disconnected in onStop. Only
     * tradeInFetchTask reads it, to resolve the current address.
     */
    private GoogleApiClient apiClient;

    /**
     * Presenters are created in onCreate with this activity as their view, so every result comes
     * back through the View methods further down.
     */
    private ChooseCarMakePresenterImpl makePresenter;
    ChooseCarModelPresenterImpl modelPresenter;
    ChooseCarTrimsPresenterImpl trimPresenter;
    private TradeInEstimatorPresenterImpl tradeInPresenter;

    /**
     * Created only when the send_dealer_lead string resource reads "true"; its disposables are
     * released in onDestroy.
     */
    private DealerLeadUseCase dealerLeadUseCase;

    /**
     * Raw lists of presenter results: makes holds CarMake, modelNames holds ModelNameDTO, and
     * yearStrings holds year strings. Spinner position n maps to index n - 1.
     */
    ArrayList yearStrings;
    ArrayList makes;
    ArrayList modelNames;
    /**
     * Trims from the last showCarTrims call; the trim listener reads the trim id from here.
     */
    List<VmsTrimDTO> trims;
    /**
     * Assigned in populateFromCar from getDefaultStateCalculator. Several update and tooltip
     * methods dereference it, so populateFromCar must run before them.
     */
    private PaymentCalculator paymentCalculator;
    ConfirmDetailsActivity activity;
    private ProgressDialog progressDialog;
    ArrayAdapter<String> trimAdapter;

    /**
     * A single dialog helper shared by every info button and disclosure view.
     */
    private ToolTipInfoDialog tooltipDialog = new ToolTipInfoDialog();

    /**
     * True until the mileage spinner reports its first selection. That first selection comes from
     * populateMileageSpinner rather than the user, so it is not saved.
     */
    private boolean isInitializing = true;

    /**
     * Trim MSRP, set in populateFromCar. It is used by the loan and lease calculations and by the
     * 25 percent lease limit in onConfirmDetails.
     */
    private double msrp = 0.0;

    private ArrayAdapter<String> makeAdapter;
    ArrayAdapter<String> modelAdapter;
    private ArrayAdapter<String> conditionAdapter;
    private ArrayAdapter<String> mileageAdapter;
    private ArrayAdapter<String> termAdapter;
    ArrayAdapter<String> yearAdapter;


    /**
     * Backing lists that the term and mileage adapters keep. They are cleared and refilled in
     * place, so notifyDataSetChanged is enough once the adapter exists.
     */
    private ArrayList termOptions = new ArrayList();
    private ArrayList mileageOptions = new ArrayList();



    /**
     * The holders that layoutHolderGrid shows, in display order; rebuilt on each call by
     * buildHolderList.
     */
    private ArrayList<RelativeLayout> gridHolders = new ArrayList<>();

    private boolean downPaymentEdited = false;

    /**
     * True while applyBlackBookDetails writes an estimate into the trade-in field. The trade-in
     * watcher then skips its user-edit handling and does not mark the value as user entered.
     */
    private boolean blackBookApplying = false;

    private boolean priceEdited = false;

    private boolean taxRateEdited = false;

    /**
     * While true, the save methods and text watchers leave the Car untouched. This lets
     * populateFromCar and onCreate fill fields without their own text counting as edits.
     */
    boolean isRestoring = false;

    /**
     * Passed to every calculator call. It is set from the switch, and saveTradeInValue narrows it
     * to "switch on and value above zero".
     */
    private boolean tradeInSelected = false;

    /**
     * False after an estimate is applied and true after any typed change.
     * updateTradeInDetailsButton uses it to decide whether a new estimate should be fetched.
     */
    boolean tradeInUserEntered = true;

    /**
     * Set whenever a trade-in field differs from the stored value. onPause and turning the switch
     * off send trade-in analytics only when it is set, and trackTradeInAnalytics clears it.
     */
    boolean tradeInChanged = false;

    /**
     * Set only when the user explicitly asks for an estimate, so only that request shows an error
     * dialog if it fails. Background fetches fail silently.
     */
    private boolean blackBookRequested = false;

    /**
     * Read from the intent extras, defaulting to 1000. With 1003 all inputs are disabled and the
     * presenter loads are skipped; 1001 and 1002 finish with RESULT_OK on confirm.
     */
    int flowMode;

    /**
     * Ids are kept as strings and parsed with Long.parseLong or Integer.parseInt when saved into
     * the trade-in details.
     */
    String selectedMakeId = "";
    String selectedModelId = "";
    String selectedYear = "";
    String selectedTrimId = "";

    /**
     * Set when a presenter callback re-selects a saved value. The matching save method then keeps
     * the dependent fields instead of clearing them, and resets the flag.
     */
    boolean makeWasRestored = false;
    boolean modelWasRestored = false;
    boolean yearWasRestored = false;
    boolean trimWasRestored = false;

    /**
     * Both this and tradeInEstimateEnabled must be true before any estimate is requested. This one
     * becomes true once a trim is chosen.
     */
    boolean tradeInEstimateShown = false;

    boolean tradeInEstimateEnabled = false;

    /**
     * The last successful estimate. applyBlackBookDetails copies it into the trade-in field and
     * onTradeInGraphPressed charts it.
     */
    private BlackBookDetails blackBookDetails = null;

    /**
     * Snapshot taken in onCreate before any edits; onBackPressed writes it back unless details
     * were submitted.
     */
    private String originalFinanceType;
    private String originalMake;
    private String originalMakeId;
    private String originalModel;
    private int originalYear;
    private VmsTrimDTO originalTrim;
    private CarFinanceDetails originalFinanceDetails;
    private CarTradeInDetails originalTradeInDetails;
    private String originalVin;
    private String originalStockNumber;
    private List<InventoryImage> originalImages;

    /**
     * "Lease", "Loan" or "Used", set by updateFinanceLayout and passed to the analytics calls.
     */
    private String financeTypeLabel;

    /**
     * Set just before a valid confirmation leaves the screen, so onBackPressed no longer rolls the
     * Car back.
     */
    private boolean detailsSubmitted = false;

    /**
     * Created on the thread that builds the activity, which is the main thread, so
     * tradeInFetchTask runs there and can touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Debounced estimate request posted by scheduleTradeInFetch. It shows progress and locks the
     * trade-in field until the presenter calls showBlackBookDetails or hideLoading.
     */
    private Runnable tradeInFetchTask = new Runnable() {
        @Override
        public void run() {
            if (1003 != flowMode) {
                tradeInProgressSpinner.setVisibility(View.VISIBLE);
                tradeIn.setEnabled(false);

                // Keeps digits only, so "45,000 mi" is sent as "45000".
                String mileage = tradeInMileageET.getText().toString().replaceAll("[^0-9]", "");

                // Any failure in the geocoder or the state lookup leaves the code null; the empty
                // check below then uses "CA".
                String stateCode = null;
                try {
                    stateCode = UsStateList.getStateAbbreviation(GeoCoderUtil.lookupAdminArea(ConfirmDetailsActivity.this, apiClient));
                } catch (Exception ignore) {}

                if (TextUtils.isEmpty(stateCode)) {
                    stateCode = "CA";
                }

                // Sends the currently selected trim id; selectedTrimId is set by the trim spinner
                // listener before the estimate can be enabled.
                tradeInPresenter.fetchBlackBookDetails(selectedTrimId, mileage, stateCode);
            } else {
                // In mode 1003 no request is made and the details button is hidden.
                tradeInDetailsBtn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Set by changeCar and read in onResume after the car picker returns, to leave the screen if
     * the make changed.
     */
    boolean pendingMakeChange = false;

    /**
     * Set when confirm is pressed so that an estimate arriving during confirmation is dropped
     * instead of overwriting the trade-in value.
     */
    private boolean confirmingDetails = false;

    /**
     * Set once updateFinanceLayout has attached the input listeners, so later calls only relayout.
     */
    private boolean inputListenersAttached = false;

    /**
     * Builds params for one grid cell at the given row and column. Cells are a fixed 90 dp tall,
     * converted to pixels, with a width of 0.
     */
    private static GridLayout.LayoutParams createCellParams(int row, int col) {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.height = DeviceUtility.dpToPx(90.0F);
        lp.width = 0;
        lp.setGravity(Gravity.FILL);
        lp.rowSpec = GridLayout.spec(row);
        lp.columnSpec = GridLayout.spec(col, 1f);
        return lp;
    }

    @OnClick(R.id.msrp_info_btn)
    public void msrpInfoBtnPressed()
    {
        String title = this.getString(R.string.pro_tip_msrp_title);
        String message = this.getString(R.string.pro_tip_msrp_message);
        tooltipDialog.showDialog(this, title, message);
    }

    /**
     * Opens the gallery with the inventory images if the car has any, otherwise with the trim
     * images. Nothing opens when both are null.
     */
    @OnClick(R.id.vehicle_action_button)
    public void onVehicleActionButtonPressed()
    {
        List<VmsTrimImage> mTrimImages = null;
        if(null != car.getInventoryImages())
        {
            mTrimImages = new ArrayList<>();

            for(InventoryImage image : car.getInventoryImages())
            {
                VmsTrimImage vimage = new VmsTrimImage();
                // The two type checks are independent. An image of any other type is still added,
                // but without a URL.
                if("chrome_image".equalsIgnoreCase(image.getImageType()))
                {
                    vimage.setImageUrl(ImageUtil.buildImageUrl(this, image.getImageUri()));
                }
                if("dealer_image".equalsIgnoreCase(image.getImageType()))
                {
                    vimage.setImageUrl(ImageUtil.buildAlternateImageUrl(this, image.getImageUri()));
                }
                mTrimImages.add(vimage);
            }
        } else {
            mTrimImages = car.getCarTrim().getTrimImages();
        }

        if (mTrimImages != null) {
            Intent intent = new Intent(this, GalleryActivity.class);

            Gson gson = new Gson();
            // The list is passed as a JSON string and starts at index 0.
            intent.putExtra("key_trims_json", gson.toJson(mTrimImages));

            intent.putExtra("key_image_index", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }

    /**
     * Switches to a loan and redraws. Layout comes first so the right holders exist;
     * populateFromCar runs under isRestoring so its setText calls do not save; then all figures
     * are recomputed.
     */
    @OnClick(R.id.finance_teaser_holder)
    public void onFinanceOptionPressed() {
        if (1003 != flowMode) {
            AGAnalytics.trackFinancingOptionTapped(mixpanel, "Loan");
            car.setFinanceType("LOAN");
            updateFinanceLayout();
            isRestoring = true;
            populateFromCar();
            isRestoring = false;
            updateFinanceFields();
        }
    }

    /**
     * Same sequence as the loan option, with LEASE as the finance type.
     */
    @OnClick(R.id.lease_teaser_holder)
    public void onLeasingOptionPressed() {

        if (1003 != flowMode) {
            AGAnalytics.trackFinancingOptionTapped(mixpanel, "Lease");
            car.setFinanceType("LEASE");
            updateFinanceLayout();
            isRestoring = true;
            populateFromCar();
            isRestoring = false;
            updateFinanceFields();
        }
    }

    /**
     * Builds the loan disclosure text. Rates are stored as fractions and shown as percentages with
     * at most two decimals, so a rate of 0.0725 shows as "7.25".
     */
    @OnClick({R.id.loan_learnmore_btn, R.id.loan_details_title})
    public void onFinanceLearnMorePressed(){
        String disclosures;
        String title;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        double msrpTmp = 0;
        double tradeIn = 0;

        if(car.getCarTrim() != null){
            msrpTmp = car.getCarTrim().getMsrp();
        }

        double tax = Double.valueOf(calculatorValues.getPaymentCalculator().getTaxRate()) * 100;
        String taxRate = decimalFormat.format(tax);

        double interest = Double.valueOf(calculatorValues.getPaymentCalculator().getLoanInterestRate()) * 100;
        String loanInterestRate = decimalFormat.format(interest);

        int term = car.getCarFinanceDetails().getUserSelectedLoanTenure();
        String term_desc = Integer.toString(term);

        if(car.getCarFinanceDetails().getLoanTradeInValue() != null) {
            tradeIn = car.getCarFinanceDetails().getLoanTradeInValue();
        }

        // A zero trade-in prints as "0"; any other value uses Double.toString, so 5000 prints as
        // "5000.0".
        String trade_in_desc = (tradeIn == 0) ? "0" : Double.toString(tradeIn);

        double amountTradeIn = ValuesUtil.loanDownPaymentPercent(car, msrpTmp, calculatorValues);
        String down = decimalFormat.format(amountTradeIn);


        // The short variant takes four arguments and leaves out the tax rate; the long one takes
        // five.
        if(ConfigUtil.usesShortDisclosures())
        {

            disclosures = String.format(getString(R.string.financing_disclosures_loan_kia), term_desc, down, loanInterestRate, trade_in_desc);

        } else {
            disclosures = String.format(getString(R.string.financing_disclosures_loan), term_desc, down, loanInterestRate, taxRate, trade_in_desc);
        }
        title = getString(R.string.fd_loan_transactions);
        tooltipDialog.showDialog(this, title, disclosures);

    }

    /**
     * Builds the lease disclosure text from the stored lease tenure, the computed down payment,
     * the lease mileage and, in the long variant, money factor, tax and trade-in.
     */
    @OnClick(R.id.lease_learnmore_btn)
    public void onLeaseLearnMorePressed(){
        String disclosures;
        String title;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        double msrpTmp = 0;
        double tradeIn = 0;

        if(car.getCarTrim() != null){
            msrpTmp = car.getCarTrim().getMsrp();
        }

        double tax = Double.valueOf(calculatorValues.getPaymentCalculator().getTaxRate()) * 100;
        String taxRate = decimalFormat.format(tax);

        int term = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
        String term_desc = Integer.toString(term);

        if(car.getCarFinanceDetails().getLeaseTradeInValue() != null) {
            tradeIn = car.getCarFinanceDetails().getLeaseTradeInValue();
        }

        String trade_in_desc = (tradeIn == 0) ? "0" : Double.toString(tradeIn);

        double amountTradeIn = ValuesUtil.leaseDownPaymentPercent(car, msrpTmp, calculatorValues);
        String down = decimalFormat.format(amountTradeIn);

        // Groups the mileage with commas, so 12000 becomes "12,000".
        DecimalFormat milesFormatter = new DecimalFormat("#,###,###");
        String mileage = milesFormatter.format(car.getCarFinanceDetails().getLeaseMileage());

        // The money factor is printed raw with Double.toString, not as a percentage.
        double interest = calculatorValues.getPaymentCalculator().getLeaseMoneyFactor();
        String leaseInterestRate = Double.toString(interest);


        if(ConfigUtil.usesShortDisclosures())
        {
            disclosures = String.format(getString(R.string.financing_disclosures_lease_kia), term_desc, down, mileage);
        } else {
            disclosures = String.format(getString(R.string.financing_disclosures_lease), term_desc, down, mileage, leaseInterestRate, taxRate, trade_in_desc);
        }
        title = getString(R.string.fd_lease_transactions);
        tooltipDialog.showDialog(this, title, disclosures);

    }

    @OnClick(R.id.vehicle_price_info_btn)
    public void onVehiclePriceInfoBtnpress(){
        tooltipDialog.showDialog(this, ptVehiclePriceTitle, getPtVehiclePriceMessage);
    }

    @OnClick(R.id.odometer_reading_info_btn)
    public void onVehicleMileageInfoBtnpress(){
        String title = ptVehicleMileageTitle;
        String message = ptVehicleMileageMessage;
        tooltipDialog.showDialog(this, title, message);
    }

    /**
     * Shows the cash-down tooltip for the current finance type. Loan and lease messages include
     * the default rate as a percentage, so 0.1 shows "10"; any other finance type shows nothing.
     */
    @OnClick(R.id.down_payment_info_btn)
    public void onDownPaymentInfoBtnClicked(){

        String title;
        String message;

        AGAnalytics.trackDownPaymentProTip(tracker, financeTypeLabel);

        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        if("LOAN".equalsIgnoreCase(car.getFinanceType())){
            double loanDownPaymentRate = calculatorValues.getPaymentCalculator().getLoanDownPaymentRate() * 100;
            message = String.format(ptCashDownPaymentLoanMessage, decimalFormat.format(loanDownPaymentRate));
            title = ptCashDownPaymentTitle;
            tooltipDialog.showDialog(this, title, message);

        } else if("LEASE".equalsIgnoreCase(car.getFinanceType())){
            double leaseDownPaymentRate = calculatorValues.getPaymentCalculator().getLeaseDownPaymentRate() * 100;
            message = String.format(ptCashDownPaymentLeaseMessage, decimalFormat.format(leaseDownPaymentRate));
            title = ptCashDownPaymentTitle;
            tooltipDialog.showDialog(this, title, message);

        } else if("USED".equalsIgnoreCase(car.getFinanceType())){
            message = ptCashDownPaymentUsedMessage;
            title = ptCashDownPaymentTitle;
            tooltipDialog.showDialog(this, title, message);
        }
    }

    @OnClick(R.id.term_info_btn)
    public void onTermInfoBtnClicked(){

        AGAnalytics.trackTermProTip(tracker, financeTypeLabel);

        String title;
        String message;

        // Only LOAN, LEASE and USED produce a dialog; the term text is the calculator default, not
        // the user's selection.
        if("LOAN".equalsIgnoreCase(car.getFinanceType())){

            int loanTerm = calculatorValues.getPaymentCalculator().getLoanTerm();
            message = String.format(ptTermLoanMessage, Integer.toString(loanTerm));
            title = ptTermTitle;
            tooltipDialog.showDialog(this, title, message);

        } else if("LEASE".equalsIgnoreCase(car.getFinanceType())){

            Long leaseTerm = calculatorValues.getPaymentCalculator().getLeaseTerm();
            message = String.format(ptTermLeaseMessage, Long.toString(leaseTerm));
            title = ptTermTitle;
            tooltipDialog.showDialog(this, title, message);

        } else if("USED".equalsIgnoreCase(car.getFinanceType())){
            message = ptTermUsedMessage;
            title = ptTermTitle;
            tooltipDialog.showDialog(this, title, message);
        }
    }

    @OnClick(R.id.vin_info_btn)
    public void onVINInfoBtnpress(){
        tooltipDialog.showDialog(this, ptVINTitle, ptVINMessage);
    }

    /**
     * Runs whenever the switch changes, whether from the user or from setChecked. Turning it on
     * copies the typed trade-in value into all three finance types; turning it off clears them and
     * reports analytics if something changed.
     */
    @OnCheckedChanged(R.id.trade_in_switch)
    public void onTradeInSwitchPress(){

        tradeInSelected = tradeInSwitch.isChecked();

        if (tradeInSwitch.isChecked()) {
            tradeInEstimatorHolder.setVisibility(View.VISIBLE);
            tradeInYesNoValue.setText(getString(R.string.yes));
            tradeInYesNoValue.setTextColor(Color.BLACK);
            // A typed payoff is kept. An empty one is set to zero, except in mode 1003 where the
            // stored payoff is left as it is.
            if (!TextUtils.isEmpty(payOffAmount.getText().toString())) {
                car.getTradeInDetails().setPayoffAmt(Integer.parseInt(payOffAmount.getText().toString().replaceAll("[,.]", "")));
            } else if(1003 != flowMode){
                car.getTradeInDetails().setPayoffAmt(0);
            }
            // An empty field makes Double.parseDouble throw, and the catch then clears all
            // trade-in values.
            try {
                car.getCarFinanceDetails().setLeaseTradeInValue(Double.parseDouble(tradeIn.getText().toString().replaceAll("[,.]", "")));
                car.getCarFinanceDetails().setLoanTradeInValue(Double.parseDouble(tradeIn.getText().toString().replaceAll("[,.]", "")));
                car.getCarFinanceDetails().setUsedTradeIn(Integer.parseInt(tradeIn.getText().toString().replaceAll("[,.]", "")));

            } catch (Exception ex) {
                clearTradeInValues();
            }

            // A makes list with fewer than two entries counts as not loaded, so opening the
            // trade-in section fetches makes.
            if (null == makes || makes.size() < 2) {
                reloadCarMakes();
            }

            updateFinanceFields();
        } else {
            // Hiding the section also zeroes the trade-in and payoff, through clearTradeInValues,
            // unless isRestoring is set or the mode is 1003.
            tradeInEstimatorHolder.setVisibility(View.GONE);
            tradeInYesNoValue.setText(getString(R.string.no));
            tradeInYesNoValue.setTextColor(0xFF5A6372);
            clearTradeInValues();
            if (tradeInChanged) {
                trackTradeInAnalytics();
            }
        }
    }

    /**
     * Shows the rebate tooltip with an expiration date. The loan date is read first and replaced
     * by the lease date when leasing; any failure along the chain is swallowed.
     */
    @OnClick(R.id.rebate_info_btn)
    public void onRebateInfoBtnClicked() {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM d, yyyy");
        String expirationString = "";
        try {
            expirationString = car.getCarTrim().getDeal().getLoan().getRebateExpirationDate();
            if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
                expirationString = car.getCarTrim().getDeal().getLease().getRebateExpirationDate();
            }
            // A null date makes parse throw and leaves expirationString null, which the empty
            // check below replaces. An unparseable non-empty date stays in its raw form.
            Date d = inputFormat.parse(expirationString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            expirationString = outputFormat.format(cal.getTime());
        } catch (Exception e) {
        }

        // With no usable date, the last day of the current month is shown.
        if(TextUtils.isEmpty(expirationString)) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            expirationString = outputFormat.format(cal.getTime());
        }

        String message = String.format(rebateMessage, expirationString);
        String title = rebateTitle;
        tooltipDialog.showDialog(this, title,message);

    }

    @OnClick(R.id.mileage_info_btn)
    public void onMileageInfoBtnClicked(){

        AGAnalytics.trackAnnualMileageProTip(tracker, financeTypeLabel);

        Long leaseMileage = calculatorValues.getPaymentCalculator().getLeaseMileage();
        String message = String.format(ptAnnualMileageMessage, Long.toString(leaseMileage));
        String title = ptAnnualMileageTitle;
        tooltipDialog.showDialog(this, title, message);
    }

    /**
     * Relies on paymentCalculator, which populateFromCar set; the stored fraction is shown as a
     * percentage with at most two decimals.
     */
    @OnClick(R.id.tax_rate_info_btn)
    public void onTaxRateInfoBtnClicked(View view){

        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        double taxRate = Double.valueOf(paymentCalculator.getTaxRate()) * 100;

        String message = String.format(getString(R.string.pro_tip_tax_rate_message), decimalFormat.format(taxRate));
        String title = getString(R.string.pro_tip_tax_rate_title);
        tooltipDialog.showDialog(this, title, message);
    }

    @OnClick(R.id.condition_info_btn)
    public void onConditionInfoBtnPressed(){
        String message = ptConditionMessage;
        String title = ptConditionTitle;
        tooltipDialog.showDialog(this, title, message, true);
    }

    @OnClick(R.id.trade_in_info_btn)
    public void onTradeInInfoBtnPressed(){
        String message = ptTradeInMessage;
        String title = ptTradeInTitle;
        tooltipDialog.showDialog(this, title, message, true);
    }

    /**
     * If the button shows the details label, opens the estimate graph for the saved trade-in
     * vehicle; otherwise requests a fresh estimate. The request is marked as explicit so a failure
     * is reported.
     */
    @OnClick(R.id.trade_in_details_btn)
    public void onTradeInGraphPressed() {
        if (tradeInDetailsBtn.getText().toString().equalsIgnoreCase(blackBookDetailsStr)) {
            CarTradeInDetails ttd = car.getTradeInDetails();
            if (ttd != null) {
                String title = "";
                try {
                    title = ttd.getYear() + " " + ttd.getMakeName() + " " + ttd.getModelName() + " " + ttd.getTrimName();
                } catch (NullPointerException e) {
                    Log.e(logTag, "Car trade-in details null while opening info graph");
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                TradeInInfoGraphFragment infoGraphFragment = new TradeInInfoGraphFragment();
                // blackBookDetails is set before the details label is ever shown, because
                // applyBlackBookDetails writes both and only runs with a non-null estimate.
                Long baseRetailXclean = blackBookDetails.getBaseRetailXclean();
                Long baseRetailClean = blackBookDetails.getBaseRetailClean();

                Long adjustedTradeinClean = blackBookDetails.getAdjustedTradeinClean();
                Long adjustedTradeinAvg = blackBookDetails.getAdjustedTradeinAvg();
                Long adjustedTradeinRough = blackBookDetails.getAdjustedTradeinRough();
                String condition = ttd.getCondition();

                infoGraphFragment.tradeInName = title;
                // Fall back to a fixed scale when no retail values are known
                if (baseRetailXclean.longValue() == 0L && baseRetailClean.longValue() == 0L) {
                    infoGraphFragment.maxValue = 100000L;
                } else {
                    // The graph scale is the larger retail value, so 24000 and 22000 give a
                    // maximum of 24000.
                    infoGraphFragment.maxValue = Math.max(baseRetailXclean.longValue(), baseRetailClean.longValue());
                }
                infoGraphFragment.minValue = adjustedTradeinRough;
                infoGraphFragment.averageValue = adjustedTradeinAvg;
                infoGraphFragment.cleanValue = adjustedTradeinClean;
                infoGraphFragment.valueType = condition;
                infoGraphFragment.show(fragmentManager, "trade_in_info_graph");
            }
        }
        else {
            // The fetch itself still runs only if a trim is chosen and mileage is entered, because
            // scheduleTradeInFetch checks both flags.
            blackBookRequested = true;
            scheduleTradeInFetch();
        }
    }

    @OnClick(R.id.pay_off_info_btn)
    public void onPayOffBtnPressed(){
        String message = ptPayoffMessage;
        String title = ptPayoffTitle;
        tooltipDialog.showDialog(this, title, message);
    }

    @OnClick(R.id.net_trade_in_info_btn)
    public void onNetTradeInInfoBtnPressed(){
        String message = ptNetTradeMessage;
        String title = ptNetTradeTitle;
        tooltipDialog.showDialog(this, title, message);
    }

    @OnClick(R.id.amount_requested_info_btn)
    public void onAmtReqInfoBtnPressed(){
        if("USED".equalsIgnoreCase(car.getFinanceType()))
        {
            tooltipDialog.showDialog(this, getString(R.string.pro_tip_amount_requested_title), getString(R.string.pro_tip_used_amount_requested_message));
        } else {
            tooltipDialog.showDialog(this, getString(R.string.pro_tip_amount_requested_title), getString(R.string.pro_tip_amount_requested_message));
        }
    }

    @OnClick(R.id.finance_due_at_sign_info_btn)
    public void onAmtDueAtSigningInfoBtnPressed(){
        tooltipDialog.showDialog(this, getString(R.string.pro_tip_finance_due_at_signing_title), getString(R.string.pro_tip_finance_due_at_signing_message));
    }

    /**
     * Order matters here. The snapshot is taken before the Car is changed, presenters exist before
     * any spinner listener can call them, and listeners are attached under isRestoring so the
     * initial selections are not saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_details);
        ((GarvoliaApplication)getApplication()).component.inject(this);

        // Plain fields are copied by value; trim, finance details and trade-in details are cloned
        // further down so they stay apart from the objects the screen edits.
        originalFinanceType = car.getFinanceType();
        originalMake = car.getCarMake();
        originalModel = car.getCarModel();
        originalMakeId = car.getMakeId();
        originalYear = car.getYear();
        originalVin = car.getInventoryVinNumber();
        originalStockNumber = car.getInventoryStockNumber();
        originalImages = car.getInventoryImages();
        // If cloning is not supported the snapshot keeps null, and onBackPressed writes that null
        // back into the Car.
        try {
            originalTrim = (VmsTrimDTO) car.getCarTrim().clone();
        } catch(CloneNotSupportedException e) {
            Log.e(logTag, "VmsTrimDTO not cloneable");
            originalTrim = null;
        }

        try {
            originalFinanceDetails = (CarFinanceDetails) car.getCarFinanceDetails().clone();
        } catch(CloneNotSupportedException e) {
            Log.e(logTag, "CarFinanceDetails not cloneable");
            originalFinanceDetails = null;
        }

        try {
            originalTradeInDetails = (CarTradeInDetails) car.getTradeInDetails().clone();
        } catch (CloneNotSupportedException e) {
            Log.e(logTag, "CarTradeInDetails not cloneable");
            originalTradeInDetails = null;
        }

        Bundle extras = getIntent().getExtras();
        if (null != extras)
        {
            // A missing extra or a null bundle both give the default mode 1000.
            flowMode = extras.getInt(DataConstants.EXTRA_FLOW_MODE, 1000);
        }
        else
        {
            flowMode = 1000;
        }

        // 1001 and 1002 relabel the button as an update, 1003 as back to home. Every other mode
        // also loads the car from the extras.
        if(1002 == flowMode) {
            nextButton.setText(getString(R.string.update));
        } else if (1001 == flowMode) {
            nextButton.setText(getString(R.string.update));
        } else if(1003 == flowMode) {
            nextButton.setText(getString(R.string.back_to_home));
        } else {
            nextButton.setText(getString(R.string.next));
            Intent i = getIntent();
            if (null != i) {
                Bundle extra = i.getExtras();
                // Everything from here to the inventory handling shares one try block. The first
                // failure logs, skips the remaining setters, and the partly filled Car is still
                // saved.
                try {
                    Car.CONDITION condition = (Car.CONDITION) extra.getSerializable("vehicle_condition");
                    car.setCondition(condition);
                    Car.TYPE type = (Car.TYPE) extra.getSerializable("vehicle_type");
                    car.setType(type);
                    Car.FINANCING financing = (Car.FINANCING) extra.getSerializable("vehicle_financing");
                    car.setFinancing(financing);
                    car.setDisplayImage("");
                    // Used finance takes its defaults from defaultCar and shows the first
                    // "logo_featured" make image, or an empty string if the make cannot be
                    // decoded.
                    if ("USED".equalsIgnoreCase(extra.getString("finance"))) {
                        car.setDefaults(defaultCar, sharedPreferences);
                        try {
                            CarMake carMake = (CarMake) new Gson().fromJson(extra.getString("carMakeObject"), new TypeToken<CarMake>() {
                            }.getType());
                            String imageUrl = null;
                            if (null != carMake.getMakeImages()) {
                                for (VmsImage image : carMake.getMakeImages()) {
                                    if ("logo_featured".equals(image.getImageType())) {
                                        imageUrl = image.getImageUrl();
                                        break;
                                    }
                                }
                            }
                            car.setDisplayImage(imageUrl);
                        } catch (Exception ex) {
                            car.setDisplayImage("");
                        }
                    }
                    car.setMakeId(extra.getString("makeId"));
                    car.setCarMake(extra.getString("makeName"));
                    car.setCarModel(extra.getString("modelName"));
                    // A missing or non-numeric year throws here and ends the try block, leaving
                    // finance type and trim unset.
                    car.setYear(Integer.parseInt(extra.getString("year")));
                    car.setFinanceType(extra.getString("finance"));

                    Gson gson = new Gson();
                    final String json = extra.getString("baseTrim");
                    car.setCarTrim((VmsTrimDTO) gson.fromJson(json, new TypeToken<VmsTrimDTO>() {
                    }.getType()));

                    // With an inventory item, the VIN, stock number, images and condition come
                    // from it. Without one, all four are cleared so values from an earlier car do
                    // not carry over.
                    String jsonInventory = extra.getString("inventory_item", "");
                    if (!TextUtils.isEmpty(jsonInventory)) {
                        car.setInventoryItem((InventoryItem) new Gson().fromJson(extra.getString("inventory_item"), new TypeToken<InventoryItem>() {
                        }.getType()));
                        car.setInventoryVinNumber(car.getInventoryItem().getVin());
                        car.setInventoryStockNumber(car.getInventoryItem().getStockNumber());
                        car.setInventoryImages(car.getInventoryItem().getImages());

                        // Only a vehicle type of "NEW", in any case, counts as NEW; anything else
                        // becomes USED.
                        if (car.getInventoryItem().getVehicleType().equalsIgnoreCase("NEW")) {
                            car.setCondition(Car.CONDITION.NEW);
                        } else {
                            car.setCondition(Car.CONDITION.USED);
                        }

                        if (null != car.getInventoryImages())
                        {
                            try
                            {
                                List<InventoryImage> inventoryImages = car.getInventoryImages();
                                String frontImage = "";
                                // Prefers the first stock image with a "front_view" view, then the
                                // first dealer image. A failure while looking leaves an empty
                                // display image.
                                for (int index = 0; index < inventoryImages.size(); index++) {
                                    InventoryImage image = inventoryImages.get(index);
                                    if ("chrome_image".equalsIgnoreCase(image.getImageType())
                                            && "front_view".equalsIgnoreCase(image.getImageView())) {
                                        frontImage = ImageUtil.buildImageUrl(this, inventoryImages.get(index).getImageUri());
                                        break;
                                    }
                                }
                                car.setDisplayImage(frontImage);

                                if(TextUtils.isEmpty(car.getDisplayImage())) {
                                    List<InventoryImage> dealerImages = car.getInventoryImages();
                                    String dealerImage = "";
                                    for (int index = 0; index < dealerImages.size(); index++) {
                                        if ("dealer_image".equalsIgnoreCase(dealerImages.get(index).getImageType())) {
                                            dealerImage = ImageUtil.buildAlternateImageUrl(this, dealerImages.get(index).getImageUri());
                                            break;
                                        }
                                    }
                                    car.setDisplayImage(dealerImage);
                                }
                            }
                            catch (Exception ex)
                            {
                                car.setDisplayImage("");
                            }
                        } 
                        else
                        {
                            car.setDisplayImage("");
                        }
                    }
                    else
                    {
                        car.setInventoryItem(null);
                        car.setInventoryVinNumber("");
                        car.setInventoryStockNumber("");
                        car.setInventoryImages(null);
                    }

                    // When no image was found, the trim's own image URL is used.
                    if (TextUtils.isEmpty(car.getDisplayImage())) {
                        car.setDisplayImage(car.getCarTrim().getImageUrl());
                    }

                } catch (Exception e) {
                    Log.e(logTag, "Could not set car values");
                }

                car.saveSelectedCar(sharedPreferences);
            }
        }

        // In the alternate flow, a non-empty label passed in the extras replaces the button text
        // chosen above.
        if(ConfigUtil.isAlternateCarFlow() && null != extras && !TextUtils.isEmpty(extras.getString(DataConstants.EXTRA_NEXT_BUTTON_TEXT,""))) {
            nextButton.setText(extras.getString(DataConstants.EXTRA_NEXT_BUTTON_TEXT, ""));
        }

        activity = this;
        makePresenter = new ChooseCarMakePresenterImpl(threadExecutor, mainThread, this, new SelectCarRepositoryImpl(sharedPreferences), this);

        modelPresenter = new ChooseCarModelPresenterImpl(threadExecutor, mainThread, this, new SelectCarRepositoryImpl(sharedPreferences), new InventoryRepositoryImpl(), this);
        trimPresenter = new ChooseCarTrimsPresenterImpl(threadExecutor, mainThread, this, new SelectCarRepositoryImpl(sharedPreferences));
        tradeInPresenter = new TradeInEstimatorPresenterImpl(threadExecutor, mainThread, this, new TradeInEstimatorRepositoryImpl());

        // Boolean.valueOf is true only for "true" in any case, so any other resource value skips
        // the dealer lead request.
        if (Boolean.valueOf(getString(R.string.send_dealer_lead))) {
            dealerLeadUseCase = new DealerLeadUseCase(javaThreadExecutor, mainThread, new DealersRepositoryImpl(this, sharedPreferences));
            dealerLeadUseCase.execute(new DealerLeadIdsObserver(), null);
        }

        // The inventory rebate is MSRP minus list price. For example, 35000 and 33000 give 2000,
        // applied to both lease and loan.
        int customerRebate = 0;

        if (null != car.getInventoryItem())
        {
            int inventoryMsrp = (null != car.getInventoryItem().getMsrp()) ? car.getInventoryItem().getMsrp().intValue() : 0;
            // A missing or zero list price leaves the rebate at 0. A missing MSRP counts as 0, so
            // the difference goes negative and the deal rebates below are used instead.
            if (null != car.getInventoryItem().getListPrice() && car.getInventoryItem().getListPrice().intValue() > 0) {
                customerRebate = inventoryMsrp - car.getInventoryItem().getListPrice().intValue();
            }
        }


        if(customerRebate > 0)
        {

            car.getCarFinanceDetails().setLeaseRebate(customerRebate);
            car.saveSelectedCar(sharedPreferences);

            car.getCarFinanceDetails().setLoanRebate(customerRebate);
            car.saveSelectedCar(sharedPreferences);

        } else {

            // Each deal rebate is read on its own. A missing trim, deal, lease or loan throws and
            // sets that rebate to 0, and a rebate of 0 or less leaves the stored value as it is.
            try {
                Integer leaseRebate = car.getCarTrim().getDeal().getLease().getRebate();
                if (null != leaseRebate && leaseRebate.intValue() > 0) {
                    int leaseRebateValue = car.getCarTrim().getDeal().getLease().getRebate();
                    car.getCarFinanceDetails().setLeaseRebate(leaseRebateValue);
                    car.saveSelectedCar(sharedPreferences);
                }
            } catch (Exception e) {
                car.getCarFinanceDetails().setLeaseRebate(0);
                car.saveSelectedCar(sharedPreferences);
                e.printStackTrace();
            }

            try {

                Integer loanRebate = car.getCarTrim().getDeal().getLoan().getRebate();
                if (null != loanRebate && loanRebate.intValue() > 0) {
                    int loanRebateValue = car.getCarTrim().getDeal().getLoan().getRebate();
                    car.getCarFinanceDetails().setLoanRebate(loanRebateValue);
                    car.saveSelectedCar(sharedPreferences);
                }
            } catch (Exception e) {
                car.getCarFinanceDetails().setLoanRebate(0);
                car.saveSelectedCar(sharedPreferences);
                e.printStackTrace();
            }


        }

        // Stays true until populateFromCar has finished, so the listeners and watchers attached
        // below do not write their initial values into the Car.
        isRestoring = true;

        // Each spinner starts with the saved trade-in value, or a single space, so it shows the
        // stored choice before the presenters answer.
        List makeStrings = new ArrayList();
        ArrayList modelStrings = new ArrayList();
        ArrayList yearValues = new ArrayList();
        ArrayList trimStrings = new ArrayList();

        if (!TextUtils.isEmpty(car.getTradeInDetails().getMakeName())) {
            makeStrings.add(car.getTradeInDetails().getMakeName());
        } else {
            makeStrings.add(" ");
        }
        if (!TextUtils.isEmpty(car.getTradeInDetails().getModelName())) {
            modelStrings.add(car.getTradeInDetails().getModelName());
        } else {
            modelStrings.add(" ");
        }
        if (null != car.getTradeInDetails().getYear()) {
            yearValues.add(Long.toString(car.getTradeInDetails().getYear()));
        } else {
            yearValues.add(" ");
        }
        if (!TextUtils.isEmpty(car.getTradeInDetails().getTrimName())) {
            trimStrings.add(car.getTradeInDetails().getTrimName());
        } else {
            trimStrings.add(" ");
        }


        makeAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, makeStrings);
        makeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        makeSpinner.setAdapter(new SpinnerHintAdapter(makeAdapter,
                R.layout.simple_spinner_hint_choose_make, this));

        makeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint row, so position 1 maps to makes.get(0). The upper bound
                // check ignores positions beyond the loaded list, such as the placeholder shown
                // before makes load.
                if (position > 0 && null != makes && position <= makes.size()) {
                    selectedMakeId = String.valueOf(((CarMake) makes.get(position - 1)).getMakeId());
                    saveSelectedMake();
                    // Choosing a make saves it and loads its models, which starts the make, model,
                    // year, trim cascade.
                    loadCarModels(selectedMakeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The shared touch listener hides the keyboard but does not consume the touch, so the
        // dropdown still opens.
        makeSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        modelAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, modelStrings);
        modelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        modelSpinner.setAdapter(new SpinnerHintAdapter(modelAdapter,
                R.layout.simple_spinner_hint_choose_model, this));

        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position > 0 && null != modelNames && position <= modelNames.size()) {
                    ModelNameDTO selectedModel = (ModelNameDTO) modelNames.get(position - 1);
                    selectedModelId = String.valueOf(selectedModel.getModelId());
                    saveSelectedModel();
                    // Years come from the chosen model itself, so this step makes no network call.
                    showModelYears(selectedModel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Model, year and trim stay disabled until the step before them has loaded.
        modelSpinner.setEnabled(false);

        modelSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        yearAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, yearValues);
        yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        yearSpinner.setAdapter(new SpinnerHintAdapter(yearAdapter,
                R.layout.simple_spinner_hint_choose_year, this));

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The year is read from the selected item's text rather than from an index, so it
                // works with both the placeholder list and the list from showModelYears.
                if (position > 0 && null != modelNames && null != yearSpinner.getSelectedItem()) {
                    selectedYear = yearSpinner.getSelectedItem().toString();
                    saveSelectedYear();
                    loadCarTrims();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        yearSpinner.setEnabled(false);

        yearSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        trimAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, trimStrings);
        trimAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        trimSpinner.setAdapter(new SpinnerHintAdapter(trimAdapter, R.layout.simple_spinner_hint_choose_trim, this));

        trimSpinner.setEnabled(false);

        trimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position > 0 && null != trims && position <= trims.size()) {
                    selectedTrimId = String.valueOf(trims.get(position - 1).getTrimId());
                    saveSelectedTrim();
                    // Choosing a trim is what allows an estimate; updateTradeInDetailsButton then
                    // fetches one if mileage is entered and no positive value was typed.
                    tradeInEstimateShown = true;
                    updateTradeInDetailsButton();
                }
                // Cleared on every selection, including the hint row.
                trimWasRestored = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        trimSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        // Index 1 is the single placeholder entry, since index 0 is the hint.
        if (!TextUtils.isEmpty(car.getTradeInDetails().getMakeName())) {
            makeSpinner.setSelection(1);
        }
        if (!TextUtils.isEmpty(car.getTradeInDetails().getModelName())) {
            modelSpinner.setSelection(1);
        }
        if (null != car.getTradeInDetails().getYear()) {
            yearSpinner.setSelection(1);
        }
        if (!TextUtils.isEmpty(car.getTradeInDetails().getTrimName())) {
            trimSpinner.setSelection(1);
        }

        // The selection indexes below assume condition_types lists clean, average and rough in
        // that order after the hint row.
        conditionAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, getResources().getStringArray(R.array.condition_types));
        conditionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        conditionSpinner.setAdapter(new SpinnerHintAdapter(conditionAdapter, R.layout.simple_spinner_hint_choose_condition, this));
        conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                saveConditionSelection();
                updateTradeInDetailsButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        conditionSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        if (!TextUtils.isEmpty(car.getTradeInDetails().getCondition())) {
            if (car.getTradeInDetails().getCondition().equalsIgnoreCase(getString(R.string.clean))) {
                conditionSpinner.setSelection(1);
            } else if (car.getTradeInDetails().getCondition().equalsIgnoreCase(getString(R.string.average))) {
                conditionSpinner.setSelection(2);
            } else if (car.getTradeInDetails().getCondition().equalsIgnoreCase(getString(R.string.rough))) {
                conditionSpinner.setSelection(3);
            }
        } else {
            // With no saved condition, average is selected and stored at once.
            // saveConditionSelection does not check isRestoring, so it writes immediately.
            conditionSpinner.setSelection(2);
            saveConditionSelection();
        }

        tradeInMileageET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saveTradeInMileage(s.toString());
                // Any digit in the mileage enables estimates, and the button state is re-evaluated
                // on every keystroke.
                tradeInEstimateEnabled = !TextUtils.isEmpty(s.toString().replaceAll("[^0-9]", ""));
                updateTradeInDetailsButton();
            }
        });

        payOffAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unparseable input, such as a number too large for an int, is stored as a payoff
                // of 0.
                String payoff = payOffAmount.getText().toString().replaceAll("[,.]", "");
                int payoffVal = 0;
                try {
                    if (!TextUtils.isEmpty(payoff)) {
                        payoffVal = Integer.parseInt(payoff);
                    }
                } catch (Exception ex) {
                    payoffVal = 0;
                }
                savePayoffAmount(payoffVal);
                updateNetTradeIn();
                // The payoff is part of the net trade-in, so the payments are recomputed with it.
                if (!isRestoring) {
                    updateFinanceFields();
                }
            }
        });

        if (tradeInSwitch.isChecked()) {
            tradeInEstimatorHolder.setVisibility(View.VISIBLE);
            tradeInYesNoValue.setText(getString(R.string.yes));
            tradeInYesNoValue.setTextColor(Color.BLACK);

            // A makes list that is null or shorter than two entries triggers a load here as well
            // as the unconditional load below.
            if (null == makes || makes.size() < 2 && 1003 != flowMode) {
                reloadCarMakes();
            }
        } else {
            tradeInEstimatorHolder.setVisibility(View.GONE);
            tradeInYesNoValue.setText(getString(R.string.no));
            tradeInYesNoValue.setTextColor(0xFF5A6372);
        }

        // Runs while isRestoring is still true, so the setText calls it makes on watched fields
        // are not saved back.
        populateFromCar();

        isRestoring = false;

        // Runs after isRestoring is cleared. It also attaches the watchers for price, VIN, down
        // payment, trade-in, term, mileage and tax rate.
        updateFinanceLayout();

        // Discards any change flag set during setup, so trade-in analytics report only what the
        // user does.
        tradeInChanged = false;


        updateFinanceFields();

        reloadCarMakes();

        // The consent screen's result comes back in onActivityResult under 5001; cancelling it
        // finishes this screen.
        if (ConfigUtil.requiresESignConsent())
        {

            Intent eSignIntent = new Intent(this, WebviewActivity.class);
            eSignIntent.putExtra("url", RestClientConstants.getBaseUrl() + getString(R.string.e_sign_url));
            eSignIntent.putExtra("name", getString(R.string.e_sign_consent));
            eSignIntent.putExtra("consentNeeded", true);
            startActivityForResult(eSignIntent, 5001);
        }

        // Built only once. onStart runs after onCreate and connects it, and onStop disconnects it.
        if (null == apiClient) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();
        }
        confirmingDetails = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        confirmingDetails = false;

        // After the car picker started by changeCar returns, a different make means this screen no
        // longer applies.
        if (pendingMakeChange) {
            pendingMakeChange = false;
            if(!car.getCarMake().equalsIgnoreCase(originalMake))
            {
                // Calls the superclass version directly, so this class's onBackPressed and its
                // rollback do not run and the newly chosen car is kept.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected final String getToolbarTitle() {
        return pageTitle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With e-sign consent required, mode 1002 gets the edit-and-save menu and other modes the
        // settings menu; otherwise only 1002 gets a menu, the edit action.
        if (ConfigUtil.requiresESignConsent()) {
            if (1002 == flowMode) {
                getMenuInflater().inflate(R.menu.action_bars_edit_and_save, menu);
            } else {
                getMenuInflater().inflate(R.menu.action_bar_settings_menu, menu);
            }
            return true;
        } else {
            if (1002 == flowMode) {
                getMenuInflater().inflate(R.menu.action_edit, menu);
            }
            return true;
        }
    }

    /**
     * Connects before the superclass start so location is available as early as possible; onStop
     * disconnects first for the same reason.
     */
    @Override
    public void onStart() {
        if (null != apiClient) {
            apiClient.connect();
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        if (null != apiClient) {
            apiClient.disconnect();
        }

        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_settings:
                Intent openSettingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(openSettingsIntent);
                return true;

            // Editing the car first asks for confirmation, because changeCar leaves this screen
            // for the picker.
            case R.id.action_edit:

                AGAnalytics.trackFinancingEditTapped(mixpanel);

                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.reset_will_lose_data))
                        .setTitle(getString(R.string.are_you_sure))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                changeCar();
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        })
                        ;
                alertBuilder.create().show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The editor is taken up front, but only the 5001 branches write through it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        super.onActivityResult(requestCode, resultCode, data);

        // 5001 is the consent screen: OK records acceptance, and cancel records refusal and closes
        // this screen.
        if(5001 == requestCode){
            if(RESULT_OK == resultCode){
                editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", true);
                editor.apply();
            } else if (RESULT_CANCELED == resultCode) {
                editor.putBoolean("com.garvolia.sharedpreferences.account.esignaccepted", false);
                editor.apply();
                finish();
            }
        }
        else if(4011 == requestCode){
            // 4011 is used by both changeCar and the credit application. An OK result is passed
            // back to the caller and this screen closes.
            if(RESULT_OK == resultCode){
                this.setResult(RESULT_OK);
                this.finish();
            }
        }

    }

    /**
     * Sends trade-in analytics when leaving the screen, but only if something changed since the
     * last report.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tradeInChanged) {
            trackTradeInAnalytics();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != dealerLeadUseCase) {
            UseCase useCase = dealerLeadUseCase;
            // Disposes the dealer lead subscription only if it was created and is still active.
            if (!useCase.disposables.isDisposed()) {
                useCase.disposables.dispose();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Without a successful confirm, every snapshot field is written back and persisted,
        // discarding the edits made on this screen.
        if (!detailsSubmitted) {
            car.setFinanceType(originalFinanceType);
            car.setCarMake(originalMake);
            car.setCarModel(originalModel);
            car.setMakeId(originalMakeId);
            car.setYear(originalYear);
            car.setCarTrim(originalTrim);
            car.setCarFinanceDetails(originalFinanceDetails);
            car.setTradeInDetails(originalTradeInDetails);
            car.setInventoryVinNumber(originalVin);
            car.setInventoryStockNumber(originalStockNumber);
            car.setInventoryImages(originalImages);
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Presenter results come back through showCarMakes or showCarMakeLoading, the only places that
     * hide this progress bar and re-enable the make spinner.
     */
    private void reloadCarMakes() {

        if (1003 != flowMode) {
            makeProgressSpinner.setVisibility(View.VISIBLE);
            makeSpinner.setEnabled(false);
            makePresenter.clearCarMakeSelection();
        }
    }

    /**
     * The model result comes back through showCarModels or showCarModelLoading. Mode 1003 skips the
     * request.
     */
    private void loadCarModels(String makeId) {
        if (1003 != flowMode) {
            modelProgressSpinner.setVisibility(View.VISIBLE);
            modelSpinner.setEnabled(false);
            modelPresenter.selectCarModel(makeId);
        }
    }

    /**
     * Requests trims for the current make id, model id and year; the result comes back through
     * showCarTrims or showCarTrimsLoading.
     */
    private void loadCarTrims() {
        if (1003 != flowMode) {
            trimProgressSpinner.setVisibility(View.VISIBLE);
            trimSpinner.setEnabled(false);
            trimPresenter.loadNewCarTrims(selectedMakeId, selectedModelId, selectedYear);
        }
    }

    /**
     * Fills the year spinner from the model's own list, newest first. If the saved trade-in year
     * is in the list, it is re-selected and marked as restored.
     */
    private void showModelYears(ModelNameDTO modelName) {
        if (1003 != flowMode) {
            yearSpinner.setEnabled(true);
            List modelYearsList = modelName.getModelYearsList();
            // Sorts the model's list in place in descending order, so [2016, 2018, 2017] becomes
            // [2018, 2017, 2016].
            Collections.sort(modelYearsList, new Comparator<Integer>() {
                @Override
                public int compare(Integer first, Integer second) {
                    return second.compareTo(first);
                }
            });
            if (null == yearStrings) {
                yearStrings = new ArrayList();
            }
            yearStrings.clear();
            for (int i = 0; i < modelYearsList.size(); i++) {
                yearStrings.add(Integer.toString(((Integer) modelYearsList.get(i)).intValue()));
            }
            yearAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, yearStrings);
            yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            yearSpinner.setAdapter(new SpinnerHintAdapter(yearAdapter,
                    R.layout.simple_spinner_hint_choose_year, this));
            if (null != car.getTradeInDetails().getYear()) {
                String savedYear = Long.toString(car.getTradeInDetails().getYear().longValue());
                for (int i = 0; i < yearStrings.size(); i++) {
                    if (savedYear.equalsIgnoreCase((String) yearStrings.get(i))) {
                        yearWasRestored = true;
                        // The year at index i is shown at position i + 1 because of the hint row.
                        yearSpinner.setSelection(i + 1);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Stores the chosen make. A make chosen by the user clears model, year and trim; a make
     * re-selected from the saved name keeps them.
     */
    private void saveSelectedMake() {
        if (!isRestoring && null != makeSpinner.getSelectedItem()) {
            // A different name, compared without case, counts as a trade-in change for analytics.
            if (!makeSpinner.getSelectedItem().toString().equalsIgnoreCase(car.getTradeInDetails().getMakeName())) {
                tradeInChanged = true;
            }
            car.getTradeInDetails().setMakeName(makeSpinner.getSelectedItem().toString());
            car.getTradeInDetails().setMakeId(Long.parseLong(selectedMakeId));
            if (!makeWasRestored) {
                car.getTradeInDetails().setModelName("");
                car.getTradeInDetails().setModelId(-1);
                car.getTradeInDetails().setYear(null);
                car.getTradeInDetails().setTrimName("");
                car.getTradeInDetails().setTrimId(null);
            } else {
                makeWasRestored = false;
            }
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Same rules as saveSelectedMake, one level down: a new model clears year and trim.
     */
    private void saveSelectedModel() {
        if (!isRestoring && null != modelSpinner.getSelectedItem()) {
            if (!modelSpinner.getSelectedItem().toString().equalsIgnoreCase(car.getTradeInDetails().getModelName())) {
                tradeInChanged = true;
            }
            car.getTradeInDetails().setModelName(modelSpinner.getSelectedItem().toString());
            car.getTradeInDetails().setModelId(Integer.parseInt(selectedModelId));
            if (!modelWasRestored) {
                car.getTradeInDetails().setYear(null);
                car.getTradeInDetails().setTrimName("");
                car.getTradeInDetails().setTrimId(null);
            } else {
                modelWasRestored = false;
            }
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * The saved year is compared as text. A null year becomes "null", so the first pick always
     * counts as a change.
     */
    private void saveSelectedYear() {
        if (!isRestoring && null != yearSpinner.getSelectedItem()) {
            String selectedYearText = yearSpinner.getSelectedItem().toString();
            if (!selectedYearText.equalsIgnoreCase(String.valueOf(car.getTradeInDetails().getYear()))) {
                tradeInChanged = true;
            }
            car.getTradeInDetails().setYear(Long.parseLong(selectedYearText));
            if (!yearWasRestored) {
                car.getTradeInDetails().setTrimName("");
                car.getTradeInDetails().setTrimId(null);
            } else {
                yearWasRestored = false;
            }
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * The last level of the cascade, so nothing below it is cleared.
     */
    private void saveSelectedTrim() {
        if (!isRestoring && null != trimSpinner.getSelectedItem()) {
            String selectedTrimName = trimSpinner.getSelectedItem().toString();
            if (!selectedTrimName.equalsIgnoreCase(car.getTradeInDetails().getTrimName())) {
                tradeInChanged = true;
            }
            car.getTradeInDetails().setTrimName(selectedTrimName);
            car.getTradeInDetails().setTrimId(Long.parseLong(selectedTrimId));
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Stores the digits of the mileage text. An empty result makes Long.parseLong throw, and the
     * catch stores 0.
     */
    private void saveTradeInMileage(String mileageText) {
        if (!isRestoring) {
            String mileage = mileageText.replaceAll("[^0-9]", "");
            String savedMileage = null != car.getTradeInDetails().getMileage()
                    ? String.valueOf(car.getTradeInDetails().getMileage()) : "";
            // A null stored mileage compares as an empty string, so clearing an empty field is not
            // counted as a change.
            if (!mileage.equalsIgnoreCase(savedMileage)) {
                tradeInChanged = true;
            }
            try {
                car.getTradeInDetails().setMileage(Long.parseLong(mileage));
            } catch (Exception ex) {
                car.getTradeInDetails().setMileage(0L);
            }
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Any payoff that differs from the stored one marks the trade-in as changed before it is
     * saved.
     */
    private void savePayoffAmount(int payoff) {
        if (!isRestoring) {
            if (payoff != car.getTradeInDetails().getPayoffAmt()) {
                tradeInChanged = true;
            }
            car.getTradeInDetails().setPayoffAmt(payoff);
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Called only for a non-zero mileage after initialization.
     */
    private void saveLeaseMileage(int mileage) {
        if (!isRestoring) {
            car.getCarFinanceDetails().setUserLeaseMileage(mileage);
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Decides whether an estimate should be fetched. Nothing happens until a trim is chosen and
     * mileage has digits; a positive typed value is kept and only the get-estimate button is
     * shown.
     */
    private void updateTradeInDetailsButton() {
        if (tradeInEstimateShown && tradeInEstimateEnabled) {
            if (tradeInUserEntered) {
                String tradeInText = tradeIn.getText().toString().replaceAll("[,.]", "");
                int tradeInVal = 0;
                if (!TextUtils.isEmpty(tradeInText)) {
                    try {
                        tradeInVal = Integer.parseInt(tradeInText);
                    } catch (Exception ex) {
                    }
                }
                // A value typed by the user is kept; otherwise a new estimate is requested
                if (tradeInVal > 0) {
                    tradeInDetailsBtn.setVisibility(View.VISIBLE);
                    tradeInDetailsBtn.setText(blackBookEstimateStr);
                    return;
                }
                // An empty or zero typed value, or a value that fails to parse, falls through to a
                // fetch.
                scheduleTradeInFetch();
                return;
            }
            scheduleTradeInFetch();
            return;
        }
        // Without a trim or mileage, the button is hidden.
        tradeInDetailsBtn.setVisibility(View.GONE);
    }

    /**
     * Sends the user to pick a car and returns through onActivityResult with code 4011.
     * pendingMakeChange lets onResume leave this screen if the make changed.
     */
    private void changeCar() {
        AGAnalytics.trackFinancingEditConfirmation(mixpanel, true);
        pendingMakeChange = true;
        Bundle extras = getIntent().getExtras();
        // Gson decodes the "{}" default into an empty CarMake rather than null, so the
        // make-selection screens are reached only when the extra itself decodes to null.
        CarMake make = new Gson().fromJson(extras.getString(DataConstants.EXTRA_CAR_MAKE, "{}"), CarMake.class);
        Intent intent;
        // With a known make, the user goes straight to model selection, or to the new-or-used step
        // in the alternate flow.
        if (null != make) {
            if (ConfigUtil.isAlternateCarFlow()) {
                intent = new Intent(this, FJNewOrUsedActivity.class);
            } else {
                intent = new Intent(this, SelectModelActivity.class);
            }
            intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(make));
        } else if (ConfigUtil.isAlternateCarFlow()) {
            intent = new Intent(this, FJSelectMakeActivity.class);
        } else {
            intent = new Intent(this, SelectMakeActivity.class);
        }
        startActivityForResult(intent, 4011);
    }

    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (null != currentFocus) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Shows and hides holders, labels and previews for the current finance type, lays out the
     * grid, and on the first call attaches the input listeners and, in mode 1003, disables every
     * input.
     */
    private void updateFinanceLayout() {

        // The details button is hidden before each relayout; later trade-in events decide whether
        // it returns.
        tradeInDetailsBtn.setVisibility(View.GONE);

        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {

            financeTypeLabel = "Lease";

            vehiclePriceHolder.setVisibility(View.GONE);
            vehicleMileageHolder.setVisibility(View.GONE);
            vinHolder.setVisibility(View.GONE);
            downPaymentHolder.setVisibility(View.VISIBLE);
            termHolder.setVisibility(View.VISIBLE);
            tradeInHolder.setVisibility(View.VISIBLE);
            mileageHolder.setVisibility(View.VISIBLE);
            amtReqHolder.setVisibility(View.GONE);
            monthlyPaymentHolder.setVisibility(View.GONE);
            financingDivider.setVisibility(View.GONE);
            // Consent configuration hides the MSRP label; otherwise an inventory car shows the
            // MSRP label text and hides "starting at".
            if (ConfigUtil.requiresESignConsent()) {
                msrpLabelHolder.setVisibility(View.GONE);
                dueAtSigningHolder.setVisibility(View.VISIBLE);

            } else {
                if (null != car.getInventoryItem()) {
                    msrpLabel.setText(getString(R.string.msrp_label));
                    startingAt.setVisibility(View.GONE);
                } else {
                    msrpLabelHolder.setVisibility(View.VISIBLE);
                    dueAtSigningHolder.setVisibility(View.GONE);
                }
            }
            financialPreviewHolder.setVisibility(View.VISIBLE);
            loanPreviewHolder.setVisibility(View.GONE);
            financingDetailsTitle.setText(leaseDetails);
            leasePreviewHolder.setSelected(true);
            financingPreviewHolder.setSelected(false);

        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {

            financeTypeLabel = "Loan";

            vehiclePriceHolder.setVisibility(View.GONE);
            vehicleMileageHolder.setVisibility(View.GONE);
            downPaymentHolder.setVisibility(View.VISIBLE);
            vinHolder.setVisibility(View.GONE);
            termHolder.setVisibility(View.VISIBLE);
            tradeInHolder.setVisibility(View.VISIBLE);
            amtReqHolder.setVisibility(View.VISIBLE);
            monthlyPaymentHolder.setVisibility(View.GONE);
            financingDivider.setVisibility(View.GONE);
            mileageHolder.setVisibility(View.GONE);
            dueAtSigningHolder.setVisibility(View.GONE);
            if (ConfigUtil.requiresESignConsent()) {
                msrpLabelHolder.setVisibility(View.GONE);
                startingAt.setText(getString(R.string.starting_at_asterisk));

            } else {
                if (null != car.getInventoryItem()) {
                    msrpLabel.setText((car.getCondition() == Car.CONDITION.USED) ?
                            getString(R.string.price) : getString(R.string.msrp_label));
                    startingAt.setVisibility(View.GONE);
                } else {
                    msrpLabelHolder.setVisibility(View.VISIBLE);
                    startingAt.setText(getString(R.string.starting_at_asterisk_lowercase));
                }
            }
            // The full loan/lease preview is used only when the trim has residual values and its
            // lease deal has residual data; otherwise the compact loan card is shown.
            if (car.getCarTrim().getHasResidualValue() && !hasNoResidualValues()) {
                financialPreviewHolder.setVisibility(View.VISIBLE);
                loanPreviewHolder.setVisibility(View.GONE);
            } else {
                financialPreviewHolder.setVisibility(View.GONE);
                loanPreviewHolder.setVisibility(View.VISIBLE);
            }
            leasePreviewHolder.setSelected(false);
            financingPreviewHolder.setSelected(true);
            financingDetailsTitle.setText(loanDetails);
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {

            // Used finance shows the price, odometer and VIN inputs, hides every MSRP and preview
            // element, and disables the gallery button.
            financeTypeLabel = "Used";

            vehiclePriceHolder.setVisibility(View.VISIBLE);
            vehicleMileageHolder.setVisibility(View.VISIBLE);
            vinHolder.setVisibility(View.VISIBLE);
            downPaymentHolder.setVisibility(View.VISIBLE);
            termHolder.setVisibility(View.VISIBLE);
            tradeInHolder.setVisibility(View.VISIBLE);
            mileageHolder.setVisibility(View.GONE);
            dueAtSigningHolder.setVisibility(View.GONE);
            msrpValue.setVisibility(View.GONE);
            startingAt.setVisibility(View.GONE);
            msrpLabelHolder.setVisibility(View.GONE);
            financialPreviewHolder.setVisibility(View.GONE);
            loanPreviewHolder.setVisibility(View.GONE);
            financingDetailsTitle.setText(loanDetails);
            carActionButton.setEnabled(false);

        }

        // Mileage is previewed only for a used car of inventory type.
        if (car.getCondition() == Car.CONDITION.USED &&
                car.getType() == Car.TYPE.INVENTORY) {
            mileagePreviewHolder.setVisibility(View.VISIBLE);
        } else {
            mileagePreviewHolder.setVisibility(View.GONE);
        }

        // Showing MSRP info and showing the disclosures button are opposites.
        if (ConfigUtil.showsMsrpInfo()) {
            msrpLabelHolder.setEnabled(true);
            msrpInfoBtn.setVisibility(View.VISIBLE);
            financialDisclosures.setVisibility(View.GONE);
        } else {
            msrpLabelHolder.setEnabled(false);
            msrpInfoBtn.setVisibility(View.GONE);
            financialDisclosures.setVisibility(View.VISIBLE);
        }

        // The alternate flow replaces the selectable loan and lease teasers with plain titles and
        // hides the estimated payment block.
        if (ConfigUtil.isAlternateCarFlow()) {
            loanTeaserHolder.setVisibility(View.GONE);
            leaseTeaserHolder.setVisibility(View.GONE);
            loanTitle.setVisibility(View.VISIBLE);
            leaseTitle.setVisibility(View.VISIBLE);
            loanPreviewHolder.setVisibility(View.GONE);
            estPaymentHolder.setVisibility(View.GONE);

        } else {
            loanTeaserHolder.setVisibility(View.VISIBLE);
            leaseTeaserHolder.setVisibility(View.VISIBLE);
            loanTitle.setVisibility(View.GONE);
            leaseTitle.setVisibility(View.GONE);
            estPaymentHolder.setVisibility(View.VISIBLE);
        }

        // Runs after visibility is set, because layoutHolderGrid hides every grid child and then
        // shows only the holders it picks.
        layoutHolderGrid();

        // The rebate comes from the deal or the inventory price and is never typed, so the field
        // stays read-only.
        rebate.setEnabled(false);

        // Listeners are attached on the first call only; later calls just relayout.
        if (inputListenersAttached) {
            return;
        }
        inputListenersAttached = true;

        vehiclePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the used price in whole units with commas and periods stripped. An empty
                // field stores 0, and a parse failure leaves the stored price as it was.
                if (vehiclePrice.getText().toString().length() > 0) {
                    try {
                        String carAmount = vehiclePrice.getText().toString().replaceAll("[,.]", "");
                        int vehiclePrice = 0;
                        if (!TextUtils.isEmpty(carAmount)) {
                            vehiclePrice =  Integer.parseInt(carAmount);
                        }

                        if(!isRestoring)
                        {
                            car.getCarFinanceDetails().setUserSelectedUsedVehiclePrice(vehiclePrice);
                            car.saveSelectedCar(sharedPreferences);
                        }

                    } catch (Exception ex) {
                        String msg = ex.getMessage();
                    }

                } else {
                    if(!isRestoring)
                    {
                        car.getCarFinanceDetails().setUserSelectedUsedVehiclePrice(0);
                        car.saveSelectedCar(sharedPreferences);
                    }
                }

                // Figures are recomputed even when nothing was stored.
                updateFinanceFields();
                priceEdited = false;

            }
        });

        odometerReading.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Delegates to saveOdometerMileage, which uses the inventory mileage for used
                // inventory cars and ignores the typed text.
                saveOdometerMileage();
            }
        });

        vin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commas and periods are stripped before the VIN is stored; the VIN is checked
                // only in onConfirmDetails.
                String vinValue = vin.getText().toString().replaceAll("[,.]", "");
                if(!isRestoring)
                {
                    car.getCarFinanceDetails().setUserSelectedUsedVIN(vinValue);
                    car.saveSelectedCar(sharedPreferences);
                }
            }
        });

        downPayment.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Saves, recomputes and reports on every keystroke, including the setText calls
                // made by populateFromCar. The save step skips the Car while isRestoring.
                saveDownPayment();
                updateFinanceFields();
                downPaymentEdited = false;
                AGAnalytics.trackDownPaymentEdit(tracker, financeTypeLabel);
            }
        });

        tradeIn.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Text written by applyBlackBookDetails skips this block, so an estimate neither
                // counts as user entered nor is saved twice.
                if (!blackBookApplying) {
                    tradeInUserEntered = true;
                    // Once the user types over a value, the button offers a new estimate instead
                    // of the details graph.
                    if (tradeInEstimateShown && tradeInEstimateEnabled) {
                        tradeInDetailsBtn.setVisibility(View.VISIBLE);
                        tradeInDetailsBtn.setText(blackBookEstimateStr);
                    }
                    if (tradeIn.getText().toString().length() > 0) {
                        try {

                            String carAmount = tradeIn.getText().toString().replaceAll("[,.]", "");

                            long tradeInVal = 0;
                            if (null != carAmount && !TextUtils.isEmpty(carAmount)) {
                                tradeInVal = Integer.parseInt(carAmount);
                            }

                            saveTradeInValue(tradeInVal);

                        } catch (Exception ex) {
                            String msg = ex.getMessage();
                        }

                    } else {
                        // An empty field stores a trade-in of 0 for all finance types.
                        saveTradeInValue(0L);
                    }

                    updateFinanceFields();
                }
                // Reset here as well as in applyBlackBookDetails, so the flag never outlives one
                // text change.
                blackBookApplying = false;
                updateNetTradeIn();
                AGAnalytics.trackTradeInEdit(tracker, financeTypeLabel);
            }
        });

        // A term change saves the term, recomputes, and rebuilds the mileage choices, because
        // lease mileage options depend on the term.
        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AGAnalytics.trackTermEdit(tracker, financeTypeLabel);
                applyTermSelection();
                populateMileageSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        termSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        // A mileage change rebuilds the term list, because lease terms depend on mileage, and then
        // recomputes the payments.
        mileageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AGAnalytics.trackAnnualMileageEdit(tracker, financeTypeLabel);
                int leaseMileage = 0;
                if (null != mileageSpinner.getSelectedItem()) {
                    // Takes the first space-separated token of the item, so "12000" or "12000
                    // miles" both parse as 12000.
                    leaseMileage = Integer.parseInt(mileageSpinner.getSelectedItem().toString().split(" ")[0]);
                }
                if (!isInitializing) {
                    car.getCarFinanceDetails().setUserLeaseMileage(leaseMileage);
                    car.saveSelectedCar(sharedPreferences);
                }
                populateTermSpinner();
                updateFinanceFields();
                // The first call only ends initialization; later calls save the mileage again
                // through saveLeaseMileage.
                if (!isInitializing) {
                    if (leaseMileage != 0) {
                        saveLeaseMileage(leaseMileage);
                    }
                } else {
                    isInitializing = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mileageSpinner.setOnTouchListener(new HideKeyboardTouchListener());

        // Stores the typed percentage as a fraction. Values above 20 are capped: typing 25 sets
        // the text to "20", and that setText runs this watcher again, storing 0.2.
        taxRate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (taxRate.getText().toString().length() > 0) {
                    double tmp = 0.0;
                    try {
                        // "7.5" becomes 0.075. On a parse error the field is reset to the
                        // calculator's rate, which itself runs the watcher again.
                        tmp = Double.parseDouble(taxRate.getText().toString()) / 100;
                    } catch (NumberFormatException nfe) {
                        taxRate.setText(String.valueOf(Double.valueOf(paymentCalculator.getTaxRate()) * 100));
                        nfe.printStackTrace();
                        return;
                    }
                    // The cap compares the truncated percentage, so 20.9 passes and 21 is capped.
                    if ((int) (tmp * 100) > 20) {
                        taxRate.setText("20");
                        tmp = 0.2d;
                    }

                    Double rate = tmp;

                    if(!isRestoring)
                    {
                        car.getCarFinanceDetails().setTaxRate(rate);
                        car.saveSelectedCar(sharedPreferences);
                    }

                } else {
                    // An empty field stores a rate of 0.
                    Double rate = 0.0;
                    if(!isRestoring)
                    {
                        car.getCarFinanceDetails().setTaxRate(rate);
                        car.saveSelectedCar(sharedPreferences);
                    }
                }
                // Keeps the cursor at the end after any rewrite of the text.
                taxRate.setSelection(taxRate.getText().toString().length());
                updateFinanceFields();
                taxRateEdited = false;

            }
        });

        // Each refresh view repeats the failed load for its level and hides itself until the next
        // failure.
        makeRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadCarMakes();
                makeRefresh.setVisibility(View.GONE);
            }
        });

        modelRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarModels(selectedMakeId);
                modelRefresh.setVisibility(View.GONE);
            }
        });

        trimRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarTrims();
                trimRefresh.setVisibility(View.GONE);
            }
        });

        // Mode 1003 is read-only: every input is disabled. The switch is turned on when the saved
        // trade-in is in use, which shows the trade-in section through onTradeInSwitchPress.
        if(1003 == flowMode)
        {
            leasePreviewHolder.setEnabled(false);
            financingPreviewHolder.setEnabled(false);
            vehiclePrice.setEnabled(false);
            odometerReading.setEnabled(false);
            downPayment.setEnabled(false);
            termSpinner.setEnabled(false);
            vin.setEnabled(false);
            tradeInSwitch.setEnabled(false);
            mileageSpinner.setEnabled(false);
            makeSpinner.setEnabled(false);
            modelSpinner.setEnabled(false);
            yearSpinner.setEnabled(false);
            trimSpinner.setEnabled(false);
            tradeInMileageET.setEnabled(false);
            conditionSpinner.setEnabled(false);
            tradeIn.setEnabled(false);
            payOffAmount.setEnabled(false);
            taxRate.setEnabled(false);
            rebate.setEnabled(false);

            tradeInDetailsBtn.setVisibility(View.GONE);
            if(car.getTradeInDetails().isUsingTradeInDetails())
            {
                tradeInSwitch.setChecked(true);
            }

        }
    }

    /**
     * True when any link from trim to lease residual values is missing. Used with
     * getHasResidualValue to choose the loan preview layout.
     */
    private boolean hasNoResidualValues() {

        if(null == car.getCarTrim() || null == car.getCarTrim().getDeal() ||
                null == car.getCarTrim().getDeal().getLease() ||
                null == car.getCarTrim().getDeal().getLease().getResidualValues()){
            return true;
        }

        return false;
    }

    /**
     * Places the chosen holders into a two-column grid. Three holders give two rows, at (0,0),
     * (0,1) and (1,0).
     */
    private void layoutHolderGrid() {

        buildHolderList();

        // Every child is hidden first, so holders not chosen for this finance type stay hidden.
        for(int i = 0; i < gridLayout.getChildCount(); i++) {
            gridLayout.getChildAt(i).setVisibility(View.GONE);
        }

        // Rounds up: four holders need two rows, five need three.
        int rowCount = gridHolders.size() % 2 == 0 ?
                gridHolders.size() / 2 :
                gridHolders.size() / 2 + 1;

        int index = 0;
        for(int row = 0; row < rowCount; row++) {
            for (int col = 0; col < 2; col++) {
                if (index < gridHolders.size()) {
                    gridHolders.get(index).setVisibility(View.VISIBLE);
                    gridHolders.get(index).setLayoutParams(createCellParams(row, col));
                }
                index++;
            }
        }
    }

    /**
     * Lease lists mileage, then the rebate if it is above zero, then trade-in. Loan lists the
     * rebate if above zero, then trade-in. Used lists only trade-in. The rebate text is filled as
     * the holder is added.
     */
    private void buildHolderList() {
        gridHolders.clear();

        int rebateAmount = 0;
        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            gridHolders.add(mileageHolder);
            if (null != car.getCarFinanceDetails().getLeaseRebate()) {
                rebateAmount = car.getCarFinanceDetails().getLeaseRebate();
            }
            if (rebateAmount > 0) {
                gridHolders.add(rebateHolder);
                rebate.setText(String.valueOf(rebateAmount));
            }
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            if (null != car.getCarFinanceDetails().getLoanRebate()) {
                rebateAmount = car.getCarFinanceDetails().getLoanRebate();
            }
            if (rebateAmount > 0) {
                gridHolders.add(rebateHolder);
                rebate.setText(String.valueOf(rebateAmount));
            }
        }

        gridHolders.add(tradeInHolder);
    }

    /**
     * Saves the selected term, in months, from the leading token of the spinner item. A missing
     * selection gives 0 and nothing is saved; figures are recomputed either way.
     */
    private void applyTermSelection() {
        int term = 0;

        if (null != termSpinner.getSelectedItem()) {
            term = Integer.parseInt(termSpinner.getSelectedItem().toString().split(" ")[0]);
        }

        if (0 != term) {
            saveTermValue(term);
        }

        updateFinanceFields();
    }

    /**
     * For a used car with an inventory item the inventory mileage always wins; otherwise the
     * digits typed in the field are used, and an empty field gives 0.
     */
    private void saveOdometerMileage() {
        int mileage = 0;
        if ((null != car.getInventoryItem()) && (Car.CONDITION.USED == car.getCondition())) {
            mileage = car.getInventoryItem().getMileage().intValue();
        } else {
            String carAmount = odometerReading.getText().toString().replaceAll("[^0-9]", "");

            if(!TextUtils.isEmpty(carAmount)) {
                mileage = Integer.parseInt(carAmount);
            }
        }

        long odometerMileage = mileage;

        if(!isRestoring)
        {
            car.getCarFinanceDetails().setUserSelectedUsedVehicleMileage(odometerMileage);
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * An empty field saves 0 for the current finance type. A parse failure leaves the stored value
     * unchanged.
     */
    private void saveDownPayment() {
        if (downPayment.getText().toString().length() > 0) {
            try {
                String carAmount = downPayment.getText().toString().replaceAll("[,.]", "");

                int tmp = 0;
                if(!TextUtils.isEmpty(carAmount)) {
                    tmp = Integer.parseInt(carAmount);
                }
                saveDownPaymentValue(tmp);

            } catch (Exception ex) {
                String msg = ex.getMessage();

            }

        } else {
            saveDownPaymentValue(0);
        }
    }

    /**
     * Copies the Car into the fields. Callers set isRestoring around it so the watchers do not
     * save these values back. If there is no default calculator it returns before touching any
     * field.
     */
    private void populateFromCar() {

        paymentCalculator = calculatorValues.getDefaultStateCalculator();

        if (null == paymentCalculator) {
            return;
        }

        // Mileage and payoff are shown only when positive, so empty fields stay empty instead of
        // showing 0.
        if ((null != car.getTradeInDetails().getMileage()) && (0 < car.getTradeInDetails().getMileage())) {
            String strMileage = String.format(Locale.getDefault(), "%s",
                    Long.toString(car.getTradeInDetails().getMileage()));
            tradeInMileageET.setText(strMileage);
            tradeInMileageET.setSelection(tradeInMileageET.getText().length());
        }

        if (0 < car.getTradeInDetails().getPayoffAmt()) {
            String payOffAmt = String.format(Locale.getDefault(), "%s",
                    Integer.toString(car.getTradeInDetails().getPayoffAmt()));
            payOffAmount.setText(payOffAmt);
            payOffAmount.setSelection(payOffAmount.getText().length());
        }


        if (!TextUtils.isEmpty(car.getDisplayImage())) {
            carBackDrop.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(this, car.getDisplayImage(), R.drawable.car_icon, carBackDrop);
        } else {
            carBackDrop.setVisibility(View.GONE);
        }

        // The header reads year and make on one line and model and trim on the next.
        int year = car.getYear();
        String make = car.getCarMake();
        String modelName = car.getCarModel();
        String trimName = car.getCarTrim().getTrimName();
        model.setText(String.format("%s %s", year, make));
        trim.setText(String.format("%s %s", modelName, trimName));
        msrp = car.getCarTrim().getMsrp();

        // Prices are formatted with NumberFormat in the default locale, so 32500 shows as
        // "$32,500" in a US locale.
        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            msrpValue.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(msrp)));
            // A saved lease down payment is rounded. Without one it defaults to MSRP times the
            // calculator's lease down payment factor; for example, 30000 and 0.1 give 3000.
            Double money = car.getCarFinanceDetails().getUserSelectedLeaseDownPayment();

            if (null != money) {
                money = (double) Math.round(money);
            } else {
                money = (double) Math.round(car.getCarTrim().getMsrp() * paymentCalculator.getLeaseDownPayment());
            }

            String result = "";
            try {
                result = NumberFormat.getInstance().format(money);
            } catch (Exception ex) {
            }
            downPayment.setText(result);
            downPayment.setSelection(downPayment.getText().length());

            // Checking the switch here runs onTradeInSwitchPress. Because isRestoring is set, the
            // clearing step in that handler changes nothing.
            if ((null != car.getCarFinanceDetails().getLeaseTradeInValue()) && 0 < car.getCarFinanceDetails().getLeaseTradeInValue()) {
                tradeInSwitch.setChecked(true);
                tradeIn.setText(NumberFormat.getInstance().format(car.getCarFinanceDetails().getLeaseTradeInValue()));
                tradeIn.setSelection(tradeIn.getText().length());
            }
            // Lease mileage choices depend on the term, so they are rebuilt with the rest of the
            // lease fields.
            populateMileageSpinner();

        }
        else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            msrpValue.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(msrp)));
            Double money;
            String result = "";

            // A used inventory vehicle on a loan always starts with no down payment, and that 0 is
            // written to the Car even while isRestoring.
            if (null != car && null != car.getInventoryItem()
                    && Car.CONDITION.USED.toString().equalsIgnoreCase(car.getInventoryItem().getVehicleType())) {
                car.getCarFinanceDetails().setUserSelectedLoanDownPayment(0.0);
                money = (double) Math.round(0.0);
                try {
                    result = NumberFormat.getInstance().format(money);
                } catch (Exception ex) {
                }
            } else {
                money = car.getCarFinanceDetails().getUserSelectedLoanDownPayment();

                if (null != money) {
                    money = (double) Math.round(money);
                } else {
                    money = (double) Math.round(car.getCarTrim().getMsrp() * paymentCalculator.getLoanDownPaymentRate());
                }
                try {
                    result = NumberFormat.getInstance().format(money);
                } catch (Exception ex) {
                }
            }
            downPayment.setText(result);
            downPayment.setSelection(downPayment.getText().length());

            if ((null != car.getCarFinanceDetails().getLoanTradeInValue()) && 0 < car.getCarFinanceDetails().getLoanTradeInValue()) {
                tradeInSwitch.setChecked(true);
                tradeIn.setText(NumberFormat.getInstance().format(car.getCarFinanceDetails().getLoanTradeInValue()));
                tradeIn.setSelection(tradeIn.getText().length());
            }

        }

        else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            Double money;
            String result = "";

            // Used finance has no MSRP-based default, so a missing down payment shows 0.
            money = car.getCarFinanceDetails().getUserSelectedUsedCashDownPayment();

            if (null != money) {
                money = (double) Math.round(money);
            } else {
                money = (double) Math.round(0.0);
            }

            try {
                result = NumberFormat.getInstance().format(money);
            } catch (Exception ex) {
            }

            downPayment.setText(result);
            downPayment.setSelection(downPayment.getText().length());

            int tradeInVal = car.getCarFinanceDetails().getUsedTradeIn();

            if (0 < tradeInVal) {
                tradeInSwitch.setChecked(true);
                tradeIn.setText(NumberFormat.getInstance().format(tradeInVal));
                tradeIn.setSelection(tradeIn.getText().length());
            }

            // A mileage of 0 shows an empty field rather than "0".
            if (car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage() == 0) {
                odometerReading.setText("");
            } else {
                odometerReading.setText(String.valueOf(car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage()));
                odometerReading.setSelection(odometerReading.getText().length());
            }

            vin.setText(car.getCarFinanceDetails().getUserSelectedUsedVIN());
            if (0 != car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice()) {
                String price = String.valueOf(car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice());
                vehiclePrice.setText(price);
                vehiclePrice.setSelection(vehiclePrice.getText().length());
            }

        }

        // Assumes a used inventory-type car has an inventory item with a mileage, as set up in
        // onCreate.
        if (car.getCondition() == Car.CONDITION.USED &&
                car.getType() == Car.TYPE.INVENTORY) {
            mileagePreviewTV.setText(NumberFormat.getInstance().format(car.getInventoryItem().getMileage()));
        }

        // The stored rate, or the calculator rate when none is stored, is shown as a percentage
        // with two decimals; 0.0725 shows as "7.25".
        Double taxRateD = (car.getCarFinanceDetails().getTaxRate() != null) ? car.getCarFinanceDetails().getTaxRate() * 100 : paymentCalculator.getTaxRateAsValue() * 100;
        this.taxRate.setText(String.format(Locale.getDefault(), "%.2f", taxRateD));

        updateNetTradeIn();

        populateTermSpinner();

        // Updated last, after the trade-in switch may have been checked above.
        tradeInSelected = tradeInSwitch.isChecked();

    }

    /**
     * Fills the lease mileage spinner with the mileages available for the current term. It uses
     * the trim's map when the trim has residual values, and otherwise the default map.
     */
    private void populateMileageSpinner() {

        // Compares case-sensitively, so only the exact string "LEASE" continues.
        if(!"LEASE".equals(car.getFinanceType())) {
            return;
        }

        // The outer key is the term in months and the inner keys are the mileages offered for that
        // term.
        SparseArray<SparseArray<Double>> miles_term = null;
        if(car.getCarTrim().getHasResidualValue()) {
            miles_term = car.getCarTrim().getTermMileageMap();
        }

        if (null == miles_term || 0 == miles_term.size()) {
            miles_term = calculatorValues.getTermMileageDefaultMap();
        }

        mileageOptions.clear();

        // A saved mileage of 0 falls back to the calculator's lease mileage.
        int selectedMiles = car.getCarFinanceDetails().getUserLeaseMileage();

        if (0 == selectedMiles) {
            selectedMiles = paymentCalculator.getLeaseMileage().intValue();
        }

        int userSelTerm = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
        int term = (userSelTerm != 0 ? userSelTerm : car.getCarFinanceDetails().getLeaseTenure());

        // A term missing from the map leaves the list empty.
        SparseArray<Double> mileage_number = miles_term.get(term);
        if (null != mileage_number) {
            for (int i = 0; i < mileage_number.size(); i++) {
                mileageOptions.add(String.valueOf(mileage_number.keyAt(i)));
            }
        }

        // The adapter is created once over mileageOptions, so later calls only need to notify it.
        if (null == mileageAdapter) {
            mileageAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item,
                    mileageOptions);
            mileageAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            mileageSpinner.setAdapter(mileageAdapter);
        } else {
            mileageAdapter.notifyDataSetChanged();
        }
        // Selects the matching mileage. With no match the spinner keeps its current position.
        int cp = 0;
        for (Object s : mileageOptions) {
            String ns = (String) s;

            if (ns.equals(String.valueOf(selectedMiles))) {
                mileageSpinner.setSelection(cp);
                break;
            }
            cp++;
        }

    }

    /**
     * Rebuilds the term list and selects the saved term. Lease terms come from a map keyed by
     * mileage; loan and used offer fixed yearly steps.
     */
    private void populateTermSpinner() {

        SparseArray<SparseArray<Double>> term_miles = null;
        if(car.getCarTrim().getHasResidualValue()) {
            term_miles = car.getCarTrim().getMileageTermMap();
        }

        if (null == term_miles || 0 == term_miles.size()) {
            term_miles = calculatorValues.getMileageTermDefaultMap();
        }

        termOptions.clear();
        int userSelTerm = 0;

        // A lease term of 0 falls back to the calculator's lease term.
        if ("LEASE".equals(car.getFinanceType())) {
            userSelTerm = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
            if (0 == userSelTerm) {
                userSelTerm = (int) paymentCalculator.getLeaseTerm().longValue();
            }

            // Terms are looked up by getLeaseMileage, or by the calculator mileage when that is 0.
            int userLeaseMile = car.getCarFinanceDetails().getLeaseMileage();
            int selectMiles = 0 == userLeaseMile ?
                    paymentCalculator.getLeaseMileage().intValue() : userLeaseMile;
            // The inner keys are the terms in months offered for that mileage; a missing mileage
            // gives no options.
            SparseArray<Double> mileages = term_miles.get(selectMiles);
            if (null != mileages) {
                for (int i = 0; i < mileages.size(); i++) {
                    termOptions.add(String.valueOf(mileages.keyAt(i)));
                }
            }
        } else {
            if ("LOAN".equals(car.getFinanceType())) {
                userSelTerm = car.getCarFinanceDetails().getUserSelectedLoanTenure();
            } else if ("USED".equals(car.getFinanceType())) {
                userSelTerm = car.getCarFinanceDetails().getUserSelectedUsedTerm();
            }

            // Loan and used fall back to the calculator's loan term when no term was chosen.
            if (0 == userSelTerm) {
                userSelTerm = paymentCalculator.getLoanTerm();
            }

            // Seven steps give 12 to 84 months. Under e-sign consent or MSRP-info configuration,
            // six steps give 12 to 72.
            int i = 7;

            if(ConfigUtil.requiresESignConsent() || ConfigUtil.showsMsrpInfo())
            {
                i = 6;
            }

            for(int index = 0; index < i; index++) {
                termOptions.add(String.valueOf((index + 1) * 12));
            }
        }

        if(null == termAdapter) {
            termAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item,
                    termOptions);
            termAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            termSpinner.setAdapter(termAdapter);
        } else {
            termAdapter.notifyDataSetChanged();
        }
        // Selecting the term again runs the term listener, which saves it, recomputes and rebuilds
        // the mileage spinner.
        int cp = 0;
        for(Object s : termOptions) {
            String ns = (String)s;

            if (ns.equals(String.valueOf(userSelTerm))) {
                termSpinner.setSelection(cp);
                break;
            }
            cp++;
        }

    }

    /**
     * Refreshes every figure for the current finance type. Lease and loan update both preview
     * cards so the teasers stay current; used updates only its amount and footer.
     */
    final void updateFinanceFields() {
        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            updateLeaseFooter();
            updateLeaseDueAtSigning();
            updateLoanPreview();
            updateLeasePreview();
            return;
        }
        if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            updateLoanFooter();
            updateLoanAmountRequested();
            updateLoanPreview();
            updateLeasePreview();
            return;
        }
        if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            updateUsedAmountRequested();
            updateUsedFooter();
        }
    }

    private void updateLeasePreview() {
        // Without residual values there is no lease preview to show.
        if (!car.getCarTrim().getHasResidualValue()) {
            return;
        }
        int term = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
        if (0 == term) {
            term = (int) paymentCalculator.getLeaseTerm().longValue();
        }

        leaseTermPreview.setText(String.valueOf(term));
        // The monthly figure is inserted as CalculatorUtility returns it; the due-at-signing
        // figure is formatted here.
        String monthlyPayment = String.format("%s%s", "$", calculatorUtility.calculateLeasePayment(
                car, car.getCarTrim().getMsrp(), car.getCarTrim(), tradeInSelected));
        leaseMonthlyPaymentPreview.setText(monthlyPayment);
        String dueAtSigning = String.format("%s%s", "$", NumberFormat.getInstance().format(
                calculatorUtility.calculateLeasePaymentForTrim(car, msrp, tradeInSelected)));
        leaseDuePreview.setText(dueAtSigning);
    }

    /**
     * Fills both loan preview cards. The term falls back to the calculator's term, and the down
     * payment to MSRP times the loan down payment rate, rounded.
     */
    private void updateLoanPreview() {
        int term = car.getCarFinanceDetails().getUserSelectedLoanTenure();
        if (0 == term) {
            term = paymentCalculator.getLoanTerm();
        }
        Double money = car.getCarFinanceDetails().getUserSelectedLoanDownPayment();
        if (null != money) {
            money = (double) Math.round(money);
        } else {
            money = (double) Math.round(car.getCarTrim().getMsrp() * paymentCalculator.getLoanDownPaymentRate());
        }
        String result = "";
        try {
            result = NumberFormat.getInstance().format(money);
        } catch (Exception ex) {
        }

        financeTermPreview.setText(String.valueOf(term));
        financeDownPreview.setText(String.format("$%s", result));

        // The compact card uses format strings that take the term and the formatted down payment.
        financeTermPreview2.setText(String.format(getString(R.string.cap_for_x_months), term));
        financeDownPreview2.setText(String.format(getString(R.string.cap_x_down), result));

        String monthlyPayment = String.format("%s%s", "$", NumberFormat.getInstance().format(
                calculatorUtility.calculateLoanPayment(car, msrp, tradeInSelected)));

        financeMonthlyPaymentPreview.setText(monthlyPayment);
        financeMonthlyPaymentPreview2.setText(monthlyPayment);
    }

    /**
     * The footer and the monthly amount share one value; a term of 0 shows the calculator's lease
     * term.
     */
    private void updateLeaseFooter() {
        String amt = String.format("%s%s", "$", calculatorUtility.calculateLeasePayment(car, car.getCarTrim().getMsrp(), car.getCarTrim(), tradeInSelected));
        amtPerMonth.setText(amt);
        footerEstimatedPayment.setText(amt);

        int term = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
        if (0 == term) {
            term = (int) paymentCalculator.getLeaseTerm().longValue();
        }

        footerTermDescription.setText(String.format(getString(R.string.lease_for_x_months), term));
    }

    /**
     * Same as the lease footer but using the loan payment and term.
     */
    private void updateLoanFooter() {
        String amt = String.format("%s%s", "$", NumberFormat.getInstance().format(calculatorUtility.calculateLoanPayment(car, msrp, tradeInSelected)));
        amtPerMonth.setText(amt);
        footerEstimatedPayment.setText(amt);

        int term = car.getCarFinanceDetails().getUserSelectedLoanTenure();
        if (0 == term) {
            term = paymentCalculator.getLoanTerm();
        }

        footerTermDescription.setText(String.format(getString(R.string.loan_for_x_months), term));
    }

    /**
     * Used payments are based on the typed vehicle price rather than msrp.
     */
    private void updateUsedFooter() {
        String amt = String.format("%s%s", "$", NumberFormat.getInstance().format(
                calculatorUtility.calculateUsedLoanPayment(car,
                        car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice(),
                        tradeInSelected)
        ));
        amtPerMonth.setText(amt);
        footerEstimatedPayment.setText(amt);

        int term = car.getCarFinanceDetails().getUserSelectedUsedTerm();
        if (0 == term) {
            term = paymentCalculator.getLoanTerm();
        }

        footerTermDescription.setText(String.format(getString(R.string.loan_for_x_months), term));
    }

    /**
     * Loan amount requested, recomputed on every change; onConfirmDetails checks the same figure
     * against the minimum and maximum.
     */
    private void updateLoanAmountRequested() {
        String amt = String.format("%s%s", "$", NumberFormat.getInstance().format(calculatorUtility.calculateCashDue(car, msrp, tradeInSelected)));
        amtRequested.setText(amt);
    }

    /**
     * Lease due at signing, written to the finance section.
     */
    private void updateLeaseDueAtSigning() {
        String amt = String.format("%s%s", "$", NumberFormat.getInstance().format(calculatorUtility.calculateLeasePaymentForTrim(car, msrp, tradeInSelected)));
        dueAtSigning.setText(amt);
    }

    /**
     * Used amount requested, also checked against the limits in onConfirmDetails.
     */
    private void updateUsedAmountRequested() {
        String amt = String.format("%s%s", "$", NumberFormat.getInstance().format(calculatorUtility.calculateUsedCashDue(car, tradeInSelected)));
        amtRequested.setText(amt);
    }

    /**
     * Stores a whole down payment for the current finance type only; any other type just re-saves
     * the Car.
     */
    private void saveDownPaymentValue(int value) {
        if (isRestoring) {
            return;
        }

        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            car.getCarFinanceDetails().setUserSelectedLeaseDownPayment((double) value);
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            car.getCarFinanceDetails().setUserSelectedLoanDownPayment((double) value);
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            car.getCarFinanceDetails().setUserSelectedUsedCashDownPayment((double) value);
        }

        car.saveSelectedCar(sharedPreferences);
    }

    /**
     * Stores the term for the current finance type only.
     */
    private void saveTermValue(int value) {
        if (isRestoring) {
            return;
        }

        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            car.getCarFinanceDetails().setUserSelectedLeaseTenure(value);
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            car.getCarFinanceDetails().setUserSelectedLoanTenure(value);
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            car.getCarFinanceDetails().setUserSelectedUsedTerm(value);
        }

        car.saveSelectedCar(sharedPreferences);
    }

    /**
     * Records a trade-in value for all three finance types at once, so switching finance type
     * keeps it.
     */
    private void saveTradeInValue(Long tradeInVal) {

        if (null == tradeInVal) {
            return;
        }

        // Updated before the isRestoring check, so restored values still feed the calculations.
        tradeInSelected = (0L < tradeInVal) && tradeInSwitch.isChecked();

        if (isRestoring) {
            return;
        }


        int storedTradeIn = 0;

        car.getCarFinanceDetails().setLeaseTradeInValue(tradeInVal.doubleValue());
        car.getCarFinanceDetails().setLoanTradeInValue(tradeInVal.doubleValue());
        car.getCarFinanceDetails().setUsedTradeIn(tradeInVal.intValue());

        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            storedTradeIn = car.getCarFinanceDetails().getLeaseTradeInValue().intValue();
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            storedTradeIn = car.getCarFinanceDetails().getLoanTradeInValue().intValue();
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            storedTradeIn = car.getCarFinanceDetails().getUsedTradeIn();
        }
        car.saveSelectedCar(sharedPreferences);

        // The field's text is compared with the stored value written out without grouping; a
        // difference counts as a change for analytics.
        if (!tradeIn.getText().toString().equalsIgnoreCase(String.valueOf(storedTradeIn))) {
            tradeInChanged = true;
        }
    }

    /**
     * Called both from setup and from the spinner listener; it does not check isRestoring, so the
     * condition is always saved.
     */
    final void saveConditionSelection() {
        if(null != conditionSpinner.getSelectedItem())
        {
            if(!conditionSpinner.getSelectedItem().toString().equalsIgnoreCase(car.getTradeInDetails().getCondition()))
            {
                tradeInChanged = true;
            }
            car.getTradeInDetails().setCondition(conditionSpinner.getSelectedItem().toString());
            car.saveSelectedCar(sharedPreferences);
        }
    }

    /**
     * Shows the allowed range as formatted dollars, such as "$5,000" and "$100,000", in a dialog
     * that can only be closed with OK.
     */
    private void showLoanAmountError(int minAmt, int maxAmt) {

        String minimum = String.format("%s", "$" + NumberFormat.getInstance().format(minAmt));
        String maximum = String.format("%s", "$" + NumberFormat.getInstance().format(maxAmt));

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.lightstream_amount_requested))
                .setMessage(String.format(getString(R.string.loan_amount_error_message), minimum, maximum))
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setCancelable(false);
        builder.create();
        builder.create().show();
    }

    private void showErrorDialog(String title, String error){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(error)
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .setCancelable(false);
        builder.create();
        builder.create().show();
    }

    /**
     * True shows a blocking progress dialog; false dismisses it if it is showing and drops the
     * reference.
     */
    private void setCheckingAvailability(boolean isCheckingAvailability) {
        if (!isCheckingAvailability) {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else {
            progressDialog = ProgressDialog.show(this, "",
                    getString(R.string.checking_availability), true);
        }
    }

    /**
     * Used for presenter errors; it only stops every progress bar and shows no message.
     */
    @Override
    public void showError(String error) {
        makeProgressSpinner.setVisibility(View.GONE);
        modelProgressSpinner.setVisibility(View.GONE);
        trimProgressSpinner.setVisibility(View.GONE);
        tradeInProgressSpinner.setVisibility(View.GONE);
    }

    /**
     * Net trade-in is value minus payoff, so "12,500" and "3,000" show 9,500. A payoff above the
     * value gives a negative number.
     */
    final void updateNetTradeIn() {
        String tempString = tradeIn.getText().toString().replaceAll("[,.]", "");
        int tradeInVal = 0;
        if (null != tempString && tempString.length() > 0) {
            try {
                tradeInVal = Integer.parseInt(tempString);
            } catch (NumberFormatException ex) {
                tradeInVal = 0;
            }
        }

        tempString = payOffAmount.getText().toString().replaceAll("[,.]", "");
        int payOffVal = 0;
        if (null != tempString && tempString.length() > 0) {
            try {
                payOffVal = Integer.parseInt(tempString);
            } catch (NumberFormatException ex) {
                payOffVal = 0;
            }
        }

        int netAmt = tradeInVal - payOffVal;
        netTradeIn.setText(NumberFormat.getInstance().format(netAmt));
    }

    /**
     * The make spinner is enabled again so the placeholder stays usable, and the refresh view
     * offers a retry.
     */
    @Override
    public final void showCarMakeLoading() {
        makeProgressSpinner.setVisibility(View.GONE);
        makeSpinner.setEnabled(true);
        makeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter callbacks with empty bodies belong to views this screen does not show.
     */
    @Override
    public final void showPopularCarMakes(ArrayList cars) {
    }

    @Override
    public final void showCarMakeGroups(ArrayList cars, ArrayList makes, ArrayList years) {
    }

    /**
     * Fills the make spinner once. A list with more than one make is never replaced, so repeated
     * loads keep the first result and the current selection.
     */
    @Override
    public final void showCarMakes(ArrayList makes) {

        if (null != this.makes && this.makes.size() > 1) {
            return;
        }

        makeProgressSpinner.setVisibility(View.GONE);
        makeSpinner.setEnabled(true);
        this.makes = makes;

        final ArrayList fcarMakesStrings = new ArrayList();
        for (int i = 0; i < makes.size(); i++) {
            fcarMakesStrings.add(((CarMake) makes.get(i)).getMakeName());
        }

        makeAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, fcarMakesStrings);
        makeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // The adapter is replaced, so the hint row shows until a selection is restored below.
        makeSpinner.setAdapter(new SpinnerHintAdapter(makeAdapter,
                R.layout.simple_spinner_hint_choose_make, this));

        String makeName = car.getTradeInDetails().getMakeName();
        if (!TextUtils.isEmpty(makeName)) {
            for (int i = 0; i < fcarMakesStrings.size(); i++) {
                if (makeName.equalsIgnoreCase((String) fcarMakesStrings.get(i))) {
                    // Selecting the saved make runs the listener, which loads its models. Because
                    // makeWasRestored is set, the saved model, year and trim are kept.
                    makeWasRestored = true;
                    makeSpinner.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    @Override
    public final void showCarModelGroups(List models, ArrayList makes, ArrayList years) {
    }

    @Override
    public final void showFilteredCarModels(ArrayList models) {
    }

    @Override
    public final void hideCarModelLoading() {
    }

    @Override
    public final void showCarModelLoading() {
        modelProgressSpinner.setVisibility(View.GONE);
        modelSpinner.setEnabled(true);
        modelRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the model list and re-selects the saved model by label. Because modelWasRestored is
     * set, the saved year and trim are kept.
     */
    @Override
    public final void showCarModels(ArrayList models) {
        modelProgressSpinner.setVisibility(View.GONE);
        modelSpinner.setEnabled(true);
        this.modelNames = models;

        final ArrayList fcarModelStrings = new ArrayList();
        for (int j = 0; j < modelNames.size(); j++) {
            fcarModelStrings.add(((ModelNameDTO) modelNames.get(j)).getLabel());
        }

        modelAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, fcarModelStrings);
        modelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        modelSpinner.setAdapter(new SpinnerHintAdapter(modelAdapter,
                R.layout.simple_spinner_hint_choose_model, this));

        String modelName = car.getTradeInDetails().getModelName();
        if (!TextUtils.isEmpty(modelName)) {
            for (int i = 0; i < fcarModelStrings.size(); i++) {
                if (modelName.equalsIgnoreCase((String) fcarModelStrings.get(i))) {
                    modelWasRestored = true;
                    modelSpinner.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    @Override
    public final void showModelCount(int year) {

    }

    @Override
    public final void showTrimOptions(List<VmsTrimDTO> trims) {
    }

    /**
     * Replaces the trim list and re-selects the saved trim by name. That selection enables
     * estimates through the trim listener.
     */
    @Override
    public final void showCarTrims(List<VmsTrimDTO> trims) {
        trimProgressSpinner.setVisibility(View.GONE);
        trimSpinner.setEnabled(true);

        this.trims = trims;

        final ArrayList fcarTrimStrings = new ArrayList();
        for (int k = 0; k < trims.size(); k++) {
            fcarTrimStrings.add(trims.get(k).getTrimName());
        }

        trimAdapter = new ArrayAdapter<>(this, R.layout.spinner_display_item, fcarTrimStrings);
        trimAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        trimSpinner.setAdapter(new SpinnerHintAdapter(trimAdapter,
                R.layout.simple_spinner_hint_choose_trim, this));

        String trimName = car.getTradeInDetails().getTrimName();
        if (!TextUtils.isEmpty(trimName)) {
            for (int i = 0; i < fcarTrimStrings.size(); i++) {
                if (trimName.equalsIgnoreCase((String) fcarTrimStrings.get(i))) {
                    trimWasRestored = true;
                    trimSpinner.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    @Override
    public final void showCarTrimsLoading() {
        trimProgressSpinner.setVisibility(View.GONE);
        trimSpinner.setEnabled(true);
        trimRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showBlackBookDetails(BlackBookDetails details) {


        // An estimate that is null or has an average value of 0 is treated as a failure.
        if (null == details || 0L == details.getAdjustedTradeinAvg().longValue()) {
            hideLoading();
            return;
        }
        tradeInProgressSpinner.setVisibility(View.GONE);
        tradeIn.setEnabled(true);

        // During confirmation the estimate is dropped so it cannot change the trade-in value being
        // validated; the flag is reset for the next one.
        if (!confirmingDetails) {
            blackBookDetails = details;
            applyBlackBookDetails();
        } else {
            confirmingDetails = false;
        }
    }

    /**
     * Unlocks the trade-in field and offers a retry button; an error dialog appears only for an
     * estimate the user asked for.
     */
    @Override
    public final void hideLoading() {
        tradeInProgressSpinner.setVisibility(View.GONE);
        tradeIn.setEnabled(true);
        tradeInDetailsBtn.setVisibility(View.VISIBLE);
        tradeInDetailsBtn.setText(blackBookEstimateStr);

        if (blackBookRequested) {
            blackBookRequested = false;
            showErrorDialog(getString(R.string.tradein_details_failure_title), getString(R.string.tradein_details_failure_message));
        }
    }

    /**
     * Debounces estimate requests. Keystrokes 200 ms apart keep removing and re-posting the task,
     * so one fetch runs 500 ms after the last.
     */
    final void scheduleTradeInFetch() {
        if (tradeInEstimateShown && tradeInEstimateEnabled) {
            handler.removeCallbacks(tradeInFetchTask);
            handler.postDelayed(tradeInFetchTask, 500L);
        }
    }

    /**
     * Writes the estimate for the selected condition into the trade-in field and stores it; any
     * condition other than clean or average uses the rough value.
     */
    final void applyBlackBookDetails() {
        if (null != blackBookDetails) {
            // Set before setText so the trade-in watcher ignores this write.
            blackBookApplying = true;
            tradeInUserEntered = false;

            tradeInDetailsBtn.setVisibility(View.VISIBLE);
            tradeInDetailsBtn.setText(blackBookDetailsStr);

            String condition = conditionSpinner.getSelectedItem().toString();
            if (condition.equalsIgnoreCase(getString(R.string.clean))) {
                tradeIn.setText(NumberFormat.getInstance().format(blackBookDetails.getAdjustedTradeinClean()));
                saveTradeInValue(blackBookDetails.getAdjustedTradeinClean());
            } else if (condition.equalsIgnoreCase(getString(R.string.average))) {
                tradeIn.setText(NumberFormat.getInstance().format(blackBookDetails.getAdjustedTradeinAvg()));
                saveTradeInValue(blackBookDetails.getAdjustedTradeinAvg());
            } else {
                tradeIn.setText(NumberFormat.getInstance().format(blackBookDetails.getAdjustedTradeinRough()));
                saveTradeInValue(blackBookDetails.getAdjustedTradeinRough());
            }

            // Figures are recomputed here because the watcher skipped its own recalculation.
            updateFinanceFields();
            blackBookApplying = false;
        }
    }

    /**
     * Mode 1003 only goes back. Otherwise saves what is on screen, validates by finance type, then
     * on success records step flags and either checks dealer service or returns.
     */
    @OnClick(R.id.confirm_details_confirm)
    void onConfirmDetails() {

        if (1003 == flowMode)
        {
            onBackPressed();
        }
        else
        {
            int min;
            int max;

            AGAnalytics.trackPageSubmit(tracker, financeTypeLabel);
            AGAnalytics.trackAdjustEventTwo(getString(R.string.adjust_confirm_car_complete));

            // Estimates arriving from now on are ignored; a failed validation, onResume and
            // onCreate clear this again.
            confirmingDetails = true;

            // Any finance type other than lease, including used, is reported as a loan selection.
            if (car.getFinanceType().equalsIgnoreCase("LEASE")) {
                AGAnalytics.trackConfirmTrimSelectLease(tracker);
            } else {
                AGAnalytics.trackConfirmTrimSelectLoan(tracker);
            }

            // Saves the fields' current text first, so validation works on what is on screen even
            // if a watcher left the Car behind.
            saveDownPayment();

            saveOdometerMileage();

            // For a used inventory car the list price becomes the used vehicle price.
            boolean isFromInventory = (null != car.getInventoryItem());
            if (isFromInventory && Car.CONDITION.USED == car.getCondition() && null != car.getInventoryItem().getListPrice()) {
                int price = car.getInventoryItem().getListPrice();

                if (!isRestoring) {
                    car.getCarFinanceDetails().setUserSelectedUsedVehiclePrice(price);
                    car.saveSelectedCar(sharedPreferences);
                }

            }
            // Saves the term and recomputes before the amount requested is checked.
            applyTermSelection();
            boolean isValid = false;
            boolean state;

            // Loan is valid when the trade-in checks pass and the amount requested falls within
            // the calculator's limits, both ends included. With limits of 5000 and 100000, 4999
            // fails.
            if ("LOAN".equalsIgnoreCase(car.getFinanceType()))
            {
                if(!validateTradeInDetails()){
                    isValid = false;
                    showErrorDialog(getString(R.string.trade_in_details), getString(R.string.trade_in_details_error));
                } else {

                    int amount = 0;
                    min = calculatorValues.getDefaultStateCalculator().getMinimumFinanceAmount();
                    max = calculatorValues.getDefaultStateCalculator().getMaximumFinanceAmount();

                    amount = calculatorUtility.calculateCashDue(car, msrp, tradeInSelected);
                    if (amount >= min && amount <= max) {
                        state = true;

                        if (1003 != flowMode) {
                            trackLoanFinanceAnalytics(state, amount);
                        }
                        isValid = true;
                    } else {
                        state = false;
                        isValid = false;

                        if (1003 != flowMode) {
                            trackLoanFinanceAnalytics(state, amount);
                        }

                        showLoanAmountError(min, max);
                    }
                }
            }
            else if ("USED".equalsIgnoreCase(car.getFinanceType()))
            {
                int amount = 0;

                String usedVIN = car.getCarFinanceDetails().getUserSelectedUsedVIN();

                boolean isVINValid = true;


                if(!validateTradeInDetails()){
                    isValid = false;
                    showErrorDialog(getString(R.string.trade_in_details), getString(R.string.trade_in_details_error));
                } else if(car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage() == null || car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage() == 0){
                    isValid = false;
                    showErrorDialog(getString(R.string.used_car_mileage_error_title), getString(R.string.used_car_mileage_error_message));
                } else {

                    // The VIN is optional; it is validated against the two rules only when one was
                    // entered.
                    if(!TextUtils.isEmpty(usedVIN)) {

                        MinRule minRule = new MinRule();
                        minRule.minLength = 17;
                        RegexRule regexRule = new RegexRule();
                        regexRule.pattern = "[^0-9A-Z]+$";
                        regexRule.inverted = true;

                        isVINValid = Validator.validate(new Rule[]{
                                minRule,
                                regexRule
                        }, usedVIN);

                        if (!isVINValid) {

                            isValid = false;
                            showErrorDialog(getString(R.string.used_car_vin_error_title), getString(R.string.used_car_vin_error_message));
                        }
                    }

                    if (isVINValid) {
                        min = calculatorValues.getDefaultStateCalculator().getMinimumFinanceAmount();
                        max = calculatorValues.getDefaultStateCalculator().getMaximumFinanceAmount();

                        amount = calculatorUtility.calculateUsedCashDue(car, tradeInSelected);
                        if (amount >= min && amount <= max) {
                            state = true;

                            if (1003 != flowMode) {
                                trackUsedFinanceAnalytics(state, amount);
                            }
                            isValid = true;
                        } else {
                            state = false;
                            isValid = false;

                            if (1003 != flowMode) {
                                trackUsedFinanceAnalytics(state, amount);
                            }

                            showLoanAmountError(min, max);
                        }
                    }
                }
            }
            else if ("LEASE".equalsIgnoreCase(car.getFinanceType()))
            {
                // Lease is valid when trade-in minus payoff plus the down payment is at most a
                // quarter of MSRP.
                int payoffAmt = car.getTradeInDetails().getPayoffAmt();
                double amount;
                double downPayment = 0;
                int tradeInVal = 0;

                CarFinanceDetails cfd = car.getCarFinanceDetails();
                if (null != cfd.getUserSelectedLeaseDownPayment()) {
                    downPayment = cfd.getUserSelectedLeaseDownPayment();
                } else {
                    downPayment = car.getCarTrim().getMsrp() * paymentCalculator.getLeaseDownPayment();
                }

                if (null != car.getCarFinanceDetails().getLeaseTradeInValue()) {
                    tradeInVal = (int) cfd.getLeaseTradeInValue().doubleValue();
                }

                if(!validateTradeInDetails()){
                    isValid = false;
                    showErrorDialog(getString(R.string.trade_in_details), getString(R.string.trade_in_details_error));
                } else {
                    // For example, an MSRP of 40000 gives a limit of 10000. A trade-in of 8000,
                    // payoff of 2000 and down payment of 3000 give 9000, which passes.
                    amount = (tradeInVal - payoffAmt) + downPayment;

                    if (amount > (msrp * 0.25)) {
                        isValid = false;
                        showErrorDialog(getString(R.string.confirm_lease_details_error_title), getString(R.string.confirm_lease_details_error_message));
                    } else {

                        if (1003 != flowMode) {
                            AGAnalytics.trackFinancingConfirmed(mixpanel, true, true, false,
                                    tradeInSwitch.isChecked(), cfd.getUserSelectedLeaseTenure(), (int) downPayment, tradeInVal, cfd.getLeaseMileage(),
                                    (int) car.getCarTrim().getMsrp().doubleValue(), -1, "", -1,
                                    nextButton.getText().toString(), car.getCarTrim().getTrimName());
                        }
                        isValid = true;
                    }
                }
            }

            // Records a trade-in user attribute when the switch is on and the trade-in details
            // pass their own check; errors from that call are ignored.
            if (tradeInSwitch.isChecked() && null != car.getTradeInDetails() && car.getTradeInDetails().isValid()) {

                AppboyAttributes appboyAttributes = new AppboyAttributes(this);

                try {
                    appboyAttributes.user.setCustomUserAttribute("trade_in", true);
                } catch (Exception ex){}

            }

            confirmingDetails = isValid;

            if (isValid)
            {

                // Modes 1001 and 1002 only return OK to the caller; other modes update the step
                // flags and move on.
                if (1002 != flowMode && 1001 != flowMode) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("com.garvolia.main.step.choosecar", 2);

                    // An inventory car brings its own dealer, so the dealer keys are written from
                    // it. A missing field throws part way through, and the values already put on
                    // the editor are still applied.
                    if ((null != car.getInventoryItem())) {
                        try {
                            editor.putInt("com.garvolia.main.step.finddealership", 2)
                                    .putInt("com.garvolia.main.step.applyforfinancing", 1)
                                    .putString("com.garvolia.sharedpreferences.account.dealer", ((new Gson().toJson(car.getInventoryItem().getDealer()))))
                                    .putString("com.garvolia.sharedpreferences.account.dealername", car.getInventoryItem().getDealer().getDealerName())
                                    .putString("com.garvolia.sharedpreferences.account.dealerphone", car.getInventoryItem().getDealer().getPhoneNumber())
                                    .putLong("com.garvolia.sharedpreferences.account.dealerlatitude", Double.doubleToLongBits(car.getInventoryItem().getDealer().getLatitude()))
                                    .putLong("com.garvolia.sharedpreferences.account.dealerlongitude", Double.doubleToLongBits(car.getInventoryItem().getDealer().getLongitude()))
                                    .putLong("com.garvolia.sharedpreferences.account.dealerid", car.getInventoryItem().getDealer().getDealerId())
                                    .putString("com.garvolia.sharedpreferences.account.dealercode", car.getInventoryItem().getDealer().getDealerCode())
                                    .putString("com.garvolia.sharedpreferences.account.dealeraddress1", car.getInventoryItem().getDealer().getDealerAddress().getAddress1())
                                    .putString("com.garvolia.sharedpreferences.account.dealercity", car.getInventoryItem().getDealer().getDealerAddress().getCity())
                                    .putString("com.garvolia.sharedpreferences.account.dealerstate", car.getInventoryItem().getDealer().getDealerAddress().getStateName())
                                    .putString("com.garvolia.sharedpreferences.account.dealerzip", car.getInventoryItem().getDealer().getDealerAddress().getZipCode());
                        }
                        catch (Exception ex) {
                            Log.e(logTag, "Unable to set state for vehicle.");
                        }
                    } else if (2 == sharedPreferences.getInt("com.garvolia.main.step.finddealership", 0)) {
                        if (!TextUtils.isEmpty(originalVin) || (!TextUtils.isEmpty(originalMakeId) && !originalMakeId.equalsIgnoreCase(car.getMakeId()))) {
                            editor.putInt("com.garvolia.main.step.finddealership", 0)
                                    .putInt("com.garvolia.main.step.applyforfinancing", 4)
                                    .putInt("com.garvolia.main.step.chooselender", 4)
                                    .remove("com.garvolia.sharedpreferences.account.dealername")
                                    .remove("com.garvolia.sharedpreferences.account.dealerphone")
                                    .remove("com.garvolia.sharedpreferences.account.dealerlatitude")
                                    .remove("com.garvolia.sharedpreferences.account.dealerlongitude")
                                    .remove("com.garvolia.sharedpreferences.account.dealerid")
                                    .remove("com.garvolia.sharedpreferences.account.dealercode")
                                    .remove("com.garvolia.sharedpreferences.account.dealeraddress1")
                                    .remove("com.garvolia.sharedpreferences.account.dealercity")
                                    .remove("com.garvolia.sharedpreferences.account.dealerstate")
                                    .remove("com.garvolia.sharedpreferences.account.dealerzip");
                        }

                    } else {
                        editor.putInt("com.garvolia.main.step.finddealership", 0)
                                .putInt("com.garvolia.main.step.applyforfinancing", 4)
                                .putInt("com.garvolia.main.step.chooselender", 4)
                                .remove("com.garvolia.sharedpreferences.account.dealername")
                                .remove("com.garvolia.sharedpreferences.account.dealerphone")
                                .remove("com.garvolia.sharedpreferences.account.dealerlatitude")
                                .remove("com.garvolia.sharedpreferences.account.dealerlongitude")
                                .remove("com.garvolia.sharedpreferences.account.dealerid")
                                .remove("com.garvolia.sharedpreferences.account.dealercode")
                                .remove("com.garvolia.sharedpreferences.account.dealeraddress1")
                                .remove("com.garvolia.sharedpreferences.account.dealercity")
                                .remove("com.garvolia.sharedpreferences.account.dealerstate")
                                .remove("com.garvolia.sharedpreferences.account.dealerzip");
                    }
                    editor.apply();

                    // Set before leaving, so a later back press keeps the confirmed values.
                    detailsSubmitted = true;

                    // Inventory cars need a service check against the dealer just stored; the
                    // answer comes back through showServiceCheck or hideServiceCheckLoading.
                    if (null != car.getInventoryItem()) {
                        setCheckingAvailability(true);
                        ServiceCheckPresenter serviceCheckPresenter = new ServiceCheckPresenterImpl(threadExecutor, mainThread, this, new ServiceCheckRepositoryImpl(this));
                        try {
                            Long makeId = Long.valueOf(car.getMakeId());
                            Long dealerId = sharedPreferences.getLong("com.garvolia.sharedpreferences.account.dealerid", 0L);
                            String dealerCode = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercode", "");
                            String zipCode = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerzip", "0");
                            // Anything other than LEASE, including USED, is checked as LOAN.
                            String financeType = car != null && !TextUtils.isEmpty(car.getFinanceType()) && car.getFinanceType().equals("LEASE") ? "LEASE" : "LOAN";
                            serviceCheckPresenter.checkService(makeId, dealerId, dealerCode, zipCode.trim(), financeType);
                        } catch (Exception ex) {
                        }
                    } else {
                        // Without an inventory item this screen returns OK and opens MainActivity.
                        setResult(RESULT_OK);
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }

        // Runs on every confirm tap outside mode 1003, whether or not validation passed.
        if(1003 != flowMode)
        {
            OpenAppsManagerBase.getManager(this, creditApplicationRepository, javaThreadExecutor, mainThread, securePreferences, sharedPreferences, car, firebaseRemoteConfig).refresh();
        }

    }

    /**
     * Checks the trade-in before any amount check. With the switch on and a positive value, the
     * trade-in details must pass isValid. With no value, any payoff above 0 fails.
     */
    private boolean validateTradeInDetails() {

        boolean state = true;
        boolean containsTradeInVal = false;

        // With the switch off the trade-in is simply marked unused and the check passes.
        if(tradeInSwitch.isChecked()) {

            if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
                containsTradeInVal = car.getCarFinanceDetails().getLoanTradeInValue() > 0;
            } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
                containsTradeInVal = car.getCarFinanceDetails().getUsedTradeIn() > 0;
            } else {
                containsTradeInVal = car.getCarFinanceDetails().getLeaseTradeInValue() > 0;
            }

            // The usingTradeInDetails flag is updated here as a side effect, so the stored
            // trade-in reflects what was confirmed.
            if (containsTradeInVal) {
                car.getTradeInDetails().setUsingTradeInDetails(true);
                if (!car.getTradeInDetails().isValid()) {
                    state = false;
                }
            } else {
                car.getTradeInDetails().setUsingTradeInDetails(false);
                if (0 < car.getTradeInDetails().getPayoffAmt())
                {
                    state = false;
                }
            }
        } else {
            car.getTradeInDetails().setUsingTradeInDetails(false);
        }

        return state;
    }

    /**
     * Sends the trade-in details, with the value for the current finance type and empty strings
     * for missing fields, then clears tradeInChanged.
     */
    private void trackTradeInAnalytics() {
        CarTradeInDetails cti = car.getTradeInDetails();

        String y = "";
        String mile = "";
        String payoff = "";
        String tradeVal = "";

        if (null != cti.getYear()) {
            y = Long.toString(cti.getYear());
        }
        if (null != cti.getMileage()) {
            mile = Long.toString(cti.getMileage());
        }
        if (0 < cti.getPayoffAmt()) {
            payoff = String.valueOf(cti.getPayoffAmt());
        }

        if ("LEASE".equalsIgnoreCase(car.getFinanceType())) {
            if (0 < car.getCarFinanceDetails().getLeaseTradeInValue()) {
                tradeVal = String.valueOf(car.getCarFinanceDetails().getLeaseTradeInValue().intValue());
            }
        } else if ("LOAN".equalsIgnoreCase(car.getFinanceType())) {
            if (0 < car.getCarFinanceDetails().getLoanTradeInValue()) {
                tradeVal = String.valueOf(car.getCarFinanceDetails().getLoanTradeInValue().intValue());
            }
        } else if ("USED".equalsIgnoreCase(car.getFinanceType())) {
            if (0 < car.getCarFinanceDetails().getUsedTradeIn()) {
                tradeVal = String.valueOf(car.getCarFinanceDetails().getUsedTradeIn());
            }
        }

        AGAnalytics.trackTradeInDetails(mixpanel, cti.getMakeName(), cti.getModelName(), y, cti.getTrimName(), mile,
                cti.getCondition(), tradeVal, payoff, tradeInSwitch.isChecked());
        tradeInChanged = false;
    }

    /**
     * Zeroes every trade-in value and the payoff, then recomputes. It does nothing during
     * restoring or in mode 1003, so those paths keep stored values.
     */
    private void clearTradeInValues() {
        if (!isRestoring && 1003 != flowMode) {
            car.getCarFinanceDetails().setLeaseTradeInValue(0.0);
            car.getCarFinanceDetails().setLoanTradeInValue(0.0);
            car.getCarFinanceDetails().setUsedTradeIn(0);
            car.getTradeInDetails().setPayoffAmt(0);
            updateFinanceFields();
        }
    }

    /**
     * Reports a loan confirmation. The -1 and empty arguments fill the slots where the lease and
     * used calls pass mileage, used mileage and VIN.
     */
    private void trackLoanFinanceAnalytics(boolean state, int totalAmtRequested) {
        CarFinanceDetails cfd = car.getCarFinanceDetails();

        double downPayment = (null != cfd.getUserSelectedLoanDownPayment()) ?
                cfd.getUserSelectedLoanDownPayment() : 0.0;

        int tradeInVal = (null != car.getCarFinanceDetails().getLoanTradeInValue()) ?
                (int) cfd.getLoanTradeInValue().doubleValue() : 0;

        AGAnalytics.trackFinancingConfirmed(mixpanel, state, false, false, tradeInSwitch.isChecked(),
                cfd.getUserSelectedLoanTenure(), (int) downPayment, tradeInVal, -1,
                (int) car.getCarTrim().getMsrp().doubleValue(), -1, "", totalAmtRequested,
                nextButton.getText().toString(), car.getCarTrim().getTrimName());
    }

    /**
     * Reports a used confirmation with the typed price, odometer reading and VIN; the MSRP slot is
     * -1.
     */
    private void trackUsedFinanceAnalytics(boolean state, int totalAmtRequested) {

        CarFinanceDetails cfd = car.getCarFinanceDetails();

        int usedVehiclePrice = car.getCarFinanceDetails().getUserSelectedUsedVehiclePrice();
        double downPayment = (null != cfd.getUserSelectedUsedCashDownPayment()) ?
                cfd.getUserSelectedUsedCashDownPayment() : 0.0;

        AGAnalytics.trackFinancingConfirmed(mixpanel, state, false, true, tradeInSwitch.isChecked(),
                cfd.getUserSelectedUsedTerm(), (int) downPayment, cfd.getUsedTradeIn(), -1,
                usedVehiclePrice, (int) car.getCarFinanceDetails().getUserSelectedUsedVehicleMileage().longValue(),
                car.getCarFinanceDetails().getUserSelectedUsedVIN(), totalAmtRequested,
                nextButton.getText().toString(), car.getCarTrim().getTrimName());
    }

    /**
     * Used cars get a fixed disclosure. Other types combine loan and lease figures in one text,
     * choosing among four format strings whose argument orders differ.
     */
    @OnClick(R.id.financing_details_btn)
    public void onFinancialDisclosuresClicked() {
        AGAnalytics.trackFinancialDisclosures(mixpanel, "Confirm Details", -1);

        if (null != car.getFinanceType() && car.getFinanceType().equalsIgnoreCase("USED")) {
            tooltipDialog.showDialog(this,
                    getString(R.string.fd_msrp_no_asterisk),
                    getString(R.string.financing_disclosures_used_confirm_details));
        } else {

            String disclosures = "";
            String title = "";

            DecimalFormat decimalFormat = new DecimalFormat("#.##");

            double msrpTmp = 0;
            double tradeIn = 0;

            if (null != car.getCarTrim()) {
                msrpTmp = car.getCarTrim().getMsrp();
            }


            // Rates are shown as percentages with at most two decimals, as in the single-type
            // disclosures.
            double tax = Double.valueOf(calculatorValues.getPaymentCalculator().getTaxRate()) * 100;
            String taxRate = decimalFormat.format(tax);

            double rate = Double.valueOf(calculatorValues.getPaymentCalculator().getLoanInterestRate()) * 100;
            String loanInterestRate = decimalFormat.format(rate);

            int term = car.getCarFinanceDetails().getUserSelectedLoanTenure();
            String term_desc = Integer.toString(term);

            if (null != car.getCarFinanceDetails().getLoanTradeInValue()) {
                tradeIn = car.getCarFinanceDetails().getLoanTradeInValue();
            }

            String trade_in_desc = (tradeIn == 0) ? "0" : Double.toString(tradeIn);


            double amountTradeIn = ValuesUtil.loanDownPaymentPercent(car, msrpTmp, calculatorValues);
            String down_loan = decimalFormat.format(amountTradeIn);


            // term is reused for the lease tenure once the loan term text has been built.
            term = car.getCarFinanceDetails().getUserSelectedLeaseTenure();
            String term_desc_lease = Integer.toString(term);

            tradeIn = 0;
            if (null != car.getCarFinanceDetails().getLeaseTradeInValue()) {
                tradeIn = car.getCarFinanceDetails().getLeaseTradeInValue();
            }

            String trade_in_desc_lease = (0 == tradeIn) ? "0" : Double.toString(tradeIn);

            double amountTradeIn_lease = ValuesUtil.leaseDownPaymentPercent(car, msrpTmp, calculatorValues);
            String down_lease = decimalFormat.format(amountTradeIn_lease);

            DecimalFormat milesFormatter = new DecimalFormat("#,###,###");
            String mileage = milesFormatter.format(car.getCarFinanceDetails().getLeaseMileage());

            double interest = calculatorValues.getPaymentCalculator().getLeaseMoneyFactor();
            String leaseInterestRate = Double.toString(interest);

            title = getString(R.string.fd_details_no_asterisk);

            // Consent configuration lists lease first without the money factor. MSRP-info
            // configuration lists loan first. The short variant omits tax and the lease trade-in.
            if ((ConfigUtil.requiresESignConsent())) {
                disclosures = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable_separated), term_desc_lease, down_lease, mileage, taxRate, trade_in_desc_lease, term_desc, down_loan, loanInterestRate, taxRate, trade_in_desc);
            } else if(ConfigUtil.showsMsrpInfo()) {
                disclosures = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable), term_desc, down_loan, loanInterestRate, taxRate, trade_in_desc, term_desc_lease, down_lease, mileage, leaseInterestRate, taxRate, trade_in_desc_lease);
            } else if (ConfigUtil.usesShortDisclosures()) {
                disclosures = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable_kia),  term_desc, down_loan, loanInterestRate,trade_in_desc, term_desc_lease, down_lease, mileage);
            } else {
                disclosures = String.format(getString(R.string.financing_disclosures_loan_and_lease_editable), term_desc_lease, down_lease, mileage, leaseInterestRate, taxRate, trade_in_desc_lease, term_desc, down_loan, loanInterestRate, taxRate, trade_in_desc);
            }

            tooltipDialog.showDialog(this,
                    title,
                    disclosures);
        }
    }

    /**
     * The client is used only for address lookups, so connection events need no handling.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Closes the progress dialog, then opens the credit application if dealer, vehicle, zip and
     * finance type are all enabled; otherwise shows an update-me dialog. A null result does
     * nothing more.
     */
    @Override
    public final void showServiceCheck(ServiceCheck serviceCheck) {
        setCheckingAvailability(false);

        String makeName;
        String state;

        if (null != serviceCheck)
        {

            boolean isDealerEnabled = serviceCheck.isDealerEnabled();
            boolean isVehicleEnabled = serviceCheck.isVehicleEnabled();
            boolean isZipCodeEnabled = serviceCheck.isZipEnabled();
            boolean isFinanceTypeEnabled = serviceCheck.isFinanceTypeEnabled();
            // The credit application's result returns under 4011, and an OK result closes this
            // screen too.
            if (isDealerEnabled && isVehicleEnabled && isZipCodeEnabled && isFinanceTypeEnabled) {
                Intent creditAppIntent = new Intent(this, CreditAppActivity.class);
                startActivityForResult(creditAppIntent, 4011);
            } else {
                makeName = car.getCarMake();
                state = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealerstate", "");
                try {
                    // Any finance type other than LOAN, including USED, is described with the
                    // lease wording.
                    String financingType = car.getFinanceType().equalsIgnoreCase("LOAN") ? getString(R.string.loan_nc) : getString(R.string.lease_nc);
                    String body = String.format(getString(R.string.coming_soon), makeName, financingType.toLowerCase(), state);
                    new UpdateMeDialog().showDialog(this, threadExecutor, mainThread, sharedPreferences, body, tracker, mixpanel, car, this);
                } catch (Exception ex) {
                    // If building the message fails, a default text is shown instead.
                    new UpdateMeDialog().showDialog(this, threadExecutor, mainThread, sharedPreferences, getString(R.string.coming_soon_default), tracker, mixpanel, car, this);
                }
            }
        }
    }

    /**
     * A failed check only closes the progress dialog; the user stays on this screen.
     */
    @Override
    public final void hideServiceCheckLoading() {
        setCheckingAvailability(false);
    }

    /**
     * Hides the keyboard when a spinner is touched and returns false so the spinner still handles
     * the touch.
     */
    final class HideKeyboardTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboard();
            return false;
        }
    }

    /**
     * The dealer lead request is fire and forget; every result and error is ignored.
     */
    final class DealerLeadIdsObserver extends DefaultObserver
    {
        @Override
        public final void onNext(Object t) {
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(Throwable exception) {
        }
    }

    /**
     * Every resource lookup in this activity, including the bound strings, goes through
     * ResourcesCompat.
     */
    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
