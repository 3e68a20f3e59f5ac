/*
 * Shows the models of one car make chosen on the previous screen and sends the user on once a
 * model is picked. The make arrives as JSON in the intent, and the presenter loads its models and
 * hands them back through the View callbacks, which refill the shared list behind the adapter.
 * Picking a model, by tap or by deep link, goes through selectModel. That resets the injected
 * car's finance terms from the payment calculator, then either runs a nearby-inventory query or
 * opens trim selection. The result of the query comes back as a count in showModelCount. Results
 * from the screens it opens come back through onActivityResult.
 */
package com.garvolia.ui.activities.choosecar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.presenters.impl.selectcar.ChooseCarModelPresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarModelPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.adapters.NewCarFlowModelAdapter;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.CarUtility;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.data.DataConstants;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.CarModel;
import com.domain.model.selectcar.ModelNameDTO;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

/**
 * Acts as the presenter's view and as the click listener for both the model list and the
 * popular-models row.
 */
public class SelectModelActivity extends AGBaseActivity implements ChooseCarModelPresenter.View,
        ChooseCarClickListener {

    private final String TAG = SelectModelActivity.class.getSimpleName();
    private NewCarFlowModelAdapter adapter;
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();
    /**
     * The adapter holds this same list object, so it is only ever cleared and refilled in place,
     * never replaced.
     */
    private ArrayList models = new ArrayList<>();
    /**
     * Set only by selectModel and read later by searchNearbyModels, openTrimSelection and
     * showModelCount, so those must run after a selection.
     */
    private ModelNameDTO selectedModel = null;
    private CarMake carMake;
    /**
     * Assigned when results arrive; onCarItemSelected indexes into it, so popular taps depend on a
     * load having finished.
     */
    private ArrayList popularModels;
    private PaymentCalculator paymentCalculator;

    /**
     * True only when the intent asks for a deep-linked trim selection; showCarModelGroups uses it
     * once and then clears it.
     */
    private boolean deepLinkTrimSelection;
    private CarModel deepLinkCarModel;
    /**
     * Stays 0 when there is no deep link or it fails to parse, and 0 means no year is passed to
     * trim selection.
     */
    private int deepLinkYear;

    @BindView(R.id.carmodel_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.carmodel_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.financing_disclosures_select_model)
    Button financingDisclosures;
    @BindString(R.string.select_model)
    String selectModelString;
    @BindView(R.id.footer)
    LinearLayout footer;
    @Inject
    Tracker tracker;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Executor threadExecutor;
    @Inject
    MainThread mainThread;
    /**
     * Built in onCreate and used for both the model search and the nearby-inventory count query.
     */
    private ChooseCarModelPresenterImpl presenter;
    @Inject
    CalculatorUtility calculatorUtility;
    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    CalculatorValues calculatorValues;

    /**
     * Connected in onStart and disconnected in onStop, so it is only live while the activity is
     * visible.
     */
    private GoogleApiClient googleApiClient;

    @OnClick(R.id.financing_disclosures_select_model)
    public void onFinanceDisclosureBtnClicked(View view) {
        // Shows the same dialog as a disclosure row tapped inside the list.
        toolTipDialog.showDialog(this, getString(R.string.fd_msrp_no_asterisk),
                getString(R.string.financing_disclosures_msrp_based));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter is built below, because the executor, main
        // thread and preferences handed to it are injected fields.
        setContentView(R.layout.activity_select_model);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        // Get deeplinking data
        Intent deepLinkIntent = getIntent();
        // The deep-link car model is parsed only when this flag is set.
        deepLinkTrimSelection = deepLinkIntent
                .getBooleanExtra("com.garvolia.sharedpreferences.account.deeplinktrimselection", false);

        if (deepLinkTrimSelection) {
            try {
                String modelString =
                        deepLinkIntent.getStringExtra("com.garvolia.sharedpreferences.account.carmodel");
                // Any failure here is swallowed: deepLinkCarModel can end up null and deepLinkYear
                // stays 0, so the screen falls back to a normal list.
                deepLinkCarModel = new Gson().fromJson(modelString, CarModel.class);
                deepLinkYear = deepLinkCarModel.getYears();
            } catch (Exception e) {
            }
        }

        // Create an instance of GoogleAPIClient.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // Get Car Make
        Intent intent = getIntent();
        String carMakeString = intent.getStringExtra("com.garvolia.sharedpreferences.account.carmake");
        // Gson returns null for a missing extra, which is why the first load below is guarded by a
        // null check.
        carMake = new Gson().fromJson(carMakeString, CarMake.class);

        // Results come back asynchronously through this activity's View callbacks rather than as a
        // return value.
        presenter = new ChooseCarModelPresenterImpl(threadExecutor, mainThread, this,
                new SelectCarRepositoryImpl(sharedPreferences),
                new InventoryRepositoryImpl(), this);
        // Passes this activity as the click listener, so row taps arrive in onCarItemClicked and
        // onCarItemSelected.
        adapter = new NewCarFlowModelAdapter(this, this, models);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats the same make query, and the new results replace the
                // list through showCarModelGroups.
                if (carMake != null) {
                    loadModelsForMake(Long.toString(carMake.getMakeId()));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color,
                R.color.swipe_refresh_color, R.color.swipe_refresh_color);

        // Sets the refresh spinner, which showCarModelGroups, showCarModelLoading or showError
        // later clears.
        if (carMake != null) {
            loadModelsForMake(Long.toString(carMake.getMakeId()));
        }

        // Refresh the list
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final String getToolbarTitle() {
        return selectModelString;
    }

    @Override
    public void onStart() {
        // Connect the client.
        if (googleApiClient != null) googleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (googleApiClient != null) googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The location action appears only when the location feature flag is on.
        if (FeatureFlags.isBaseActivityFeatureOn(this)) {
            getMenuInflater().inflate(R.menu.action_bar_location, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_location:
                // Opened without a result, so returning from it does not trigger a search.
                openUserLocation(false);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4011 is the request code for the trim and inventory screens; the list is refreshed
        // whether or not they succeeded.
        if (requestCode == 4011) {
            // Refresh the list so it shows the current selection
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Passes success up and closes, so a completed selection unwinds through this screen
            // to its caller.
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }

        } else if (requestCode == 4024) {
            // 4024 comes from the location screen opened by selectModel. OK means a location was
            // chosen and the search can run, 1000 skips straight to trims, and any other result
            // leaves the user on the list.
            if (resultCode == Activity.RESULT_OK) {
                searchNearbyModels();
            } else if (resultCode == 1000) {
                openTrimSelection();
            }
        }
    }

    private void loadModelsForMake(String makeId) {
        // Both null checks let this run even if views or presenter are not yet set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (presenter != null) {
            presenter.searchCarModels(makeId);
        }
    }

    private void selectModel(ModelNameDTO model) {
        // Every selection path, whether a list tap, a popular tap or a deep link, ends here.
        AGAnalytics.trackAdjustEventSix(getString(R.string.adjust_select_model_complete));
        selectedModel = model;

        // update car
        paymentCalculator = calculatorValues.getPaymentCalculator();
        // The injected car is shared with later screens, so the finance terms written below carry
        // forward.
        CarFinanceDetails carFinanceDetails = car.getCarFinanceDetails();

        // A car with no finance details yet gets them from stored preferences and calculator
        // values, then they are read again.
        if (carFinanceDetails == null) {
            // Initialize car with latest calculation values
            CarUtility.setDefaultFinanceDetails(sharedPreferences, calculatorValues, car);
            carFinanceDetails = car.getCarFinanceDetails();
        }

        if (carFinanceDetails != null) {
            // Each term is written both as the default and as the user's choice. For example, a
            // calculator lease term of 36 sets both lease tenures to 36, and the down payments are
            // cleared so earlier choices don't carry over.
            carFinanceDetails.setLeaseTenure(paymentCalculator.getLeaseTerm().intValue());
            carFinanceDetails.setUserSelectedLeaseTenure(paymentCalculator.getLeaseTerm().intValue());

            carFinanceDetails.setLeaseMileage(paymentCalculator.getLeaseMileage().intValue());
            carFinanceDetails.setUserLeaseMileage(paymentCalculator.getLeaseMileage().intValue());

            // Reset down payment
            carFinanceDetails.setUserSelectedLeaseDownPayment(null);

            carFinanceDetails.setLoanTenure(paymentCalculator.getLoanTerm());
            carFinanceDetails.setUserSelectedLoanTenure(paymentCalculator.getLoanTerm());

            // Reset down payment
            carFinanceDetails.setUserSelectedLoanDownPayment(null);
        }

        if (FeatureFlags.isBaseActivityFeatureOn(this)) {
            // Coordinates are stored as floats, and the 0.0 default marks a missing value.
            double latitude = sharedPreferences.getFloat(DataConstants.USER_LATITUDE, 0.0f);
            double longitude = sharedPreferences.getFloat(DataConstants.USER_LONGITUDE, 0.0f);

            // Both must be non-zero. A stored latitude of 34.05 with a longitude of 0.0 still
            // sends the user to pick a location, with the result coming back as 4024.
            if (latitude != 0.0 && longitude != 0.0) {
                searchNearbyModels();
            } else {
                openUserLocation(true);
            }
        } else {
            openTrimSelection();
        }
    }

    private void searchNearbyModels() {
        // The presenter answers this query through showModelCount, which picks inventory or trims
        // from the count.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("makeId", Long.toString(carMake.getMakeId()));
        queryMap.put("modelId", Integer.toString(selectedModel.getModelId()));
        queryMap.put("lat", Float.toString(
                sharedPreferences.getFloat(DataConstants.USER_LATITUDE, 0.0f)));
        queryMap.put("long", Float.toString(
                sharedPreferences.getFloat(DataConstants.USER_LONGITUDE, 0.0f)));
        // The radius is one of two fixed strings, chosen by the extended-search config flag.
        queryMap.put("rad", ConfigUtil.isDealerFlavor() ? "90" : "30");
        presenter.applyModelFilters(queryMap);
    }

    private void openUserLocation(boolean failsafe) {
        AGAnalytics.trackInventoryLocationTapped(mixpanel);
        Intent intent = new Intent(this, UserLocationActivity.class);
        // Only the failsafe path asks for a result, so only it continues the selection flow when
        // the location screen returns.
        if (failsafe) intent.putExtra("REQUEST_FAILSAFE", true);

        if (failsafe) {
            startActivityForResult(intent, 4024);
        } else {
            startActivity(intent);
        }

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Needs carMake and selectedModel to be set.
     */
    private void openTrimSelection() {
        Intent intent = new Intent(this, SelectCarTrimActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("makeName", carMake.getMakeName());
        bundle.putLong("makeId", carMake.getMakeId());
        // The model id goes out as a String here but as a long in showModelCount's inventory
        // bundle.
        bundle.putString("modelId", String.valueOf(selectedModel.getModelId()));
        bundle.putString("modelName", selectedModel.getLabel());
        bundle.putIntegerArrayList("years", (ArrayList<Integer>) selectedModel
                .getModelYearsList());

        // Pass the deep-linked year on if there is one
        if (deepLinkYear != 0) bundle.putInt("year", deepLinkYear);

        intent.putExtras(bundle);
        // Returns through request code 4011, which closes this screen on success.
        startActivityForResult(intent, 4011);
    }

    @Override
    public final void showCarModelGroups(List modelGroups,
                                         ArrayList allModels,
                                         ArrayList popularModels) {
        // Check for deeplink trim selection
        if (deepLinkTrimSelection) {
            // Cleared before matching, so later refreshes never reselect the deep-linked model.
            deepLinkTrimSelection = false;
            ModelNameDTO selectedModel = null;

            // Matches by model id against modelGroups, not allModels, and stops at the first hit.
            if (deepLinkCarModel != null && null != deepLinkCarModel.getModelId()) {
                Iterator i = modelGroups.iterator();

                model_loop: while (i.hasNext()) {
                    ModelNameDTO modelNameDTO = (ModelNameDTO) i.next();

                    if (modelNameDTO.getModelId() == deepLinkCarModel.getModelId()) {
                        selectedModel = modelNameDTO;
                        break model_loop;
                    }
                }
            }


            // With no match, the deep link is dropped and the normal list is shown.
            if (selectedModel != null) {
                selectModel(selectedModel);
            }
        }

        // Stops the spinner set in loadModelsForMake.
        swipeRefreshLayout.setRefreshing(false);

        this.popularModels = popularModels;
        models.clear();
        models.addAll(allModels);
        // The list changes in place, so notifying the adapter is enough for it to redraw.
        if (adapter != null) adapter.notifyDataSetChanged();

        // The disclosure appears either as a footer or as a button, never both.
        if (ConfigUtil.isBlankFlavorPair()) {
            footer.setVisibility(View.VISIBLE);
            financingDisclosures.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.GONE);
            financingDisclosures.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showFilteredCarModels(ArrayList models) {
        // not used in this view
    }

    @Override
    public final void showCarModels(ArrayList models) {
        // not used in this view
    }

    @Override
    public final void showCarModelLoading() {
        // Only stops the spinner; no loading state is shown here.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        // The message is not shown; the current list simply stays on screen.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onCarItemClicked(int position, int dataType) {
        // Rows with view type 1 do not respond to taps.
        if (null != models.get(position)
                && 1 == ((ModelNameDTO) models.get(position)).getViewType()) {
            return;
        }

        // dataType 3 is header (featured cars)
        if (3 == dataType) {
            // A header tap counts only when the row itself has view type 3.
            if (models != null &&
                    null != models.get(position) &&
                    3 == ((ModelNameDTO) models.get(position)).getViewType()) {

                ModelNameDTO selectedModel = (ModelNameDTO) models.get(position);
                AGAnalytics.trackModelSelected(mixpanel, "Featured", selectedModel.getLabel());
                selectModel(selectedModel);

            }
        } else {
            //user clicked disclosures within list
            if (4 == ((ModelNameDTO) models.get(position)).getViewType()) {
                toolTipDialog.showDialog(this, getString(R.string.fd_msrp_no_asterisk),
                        getString(R.string.financing_disclosures_msrp_based));
            } else { // user selected a model
                ModelNameDTO selectedModel = (ModelNameDTO) models.get(position);
                AGAnalytics.trackModelSelected(mixpanel, "List", selectedModel.getLabel());

                // ---------------------------- APPBOY CODE ------------------------------------ //
                AppboyAttributes attributes = new AppboyAttributes(this);
                String modelName = selectedModel.getLabel();
                // Exceptions from the user attribute call are ignored, so an analytics failure
                // never blocks the selection below.
                try {
                    if (!TextUtils.isEmpty(modelName)) {
                        attributes.user.setCustomUserAttribute("model_name", modelName);
                    }
                } catch (Exception e) {
                    // ignored
                }

                selectModel(selectedModel);
            }
        }
    }

    @Override
    public final void onCarItemSelected(int position) {
        // Indexes popularModels, not models, because this callback comes from the popular-models
        // row.
        ModelNameDTO selectedModel = (ModelNameDTO) popularModels.get(position);
        AGAnalytics.trackModelSelected(mixpanel, "Popular", selectedModel.getLabel());

        // ---------------------------- APPBOY CODE ------------------------------------ //
        AppboyAttributes attributes = new AppboyAttributes(this);
        String modelName = selectedModel.getLabel();
        try {
            if (!TextUtils.isEmpty(modelName)) {
                attributes.user.setCustomUserAttribute("model_name", modelName);
            }
        } catch (Exception e) {
            // ignored
        }

        selectModel(selectedModel);
    }

    @Override
    public final void showModelCount(int count) {
        // A positive count opens inventory, and zero opens trims. Either way the result returns as
        // 4011.
        if (count > 0) {
            Intent intent = new Intent(this, InventoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("makeName", carMake.getMakeName());
            bundle.putLong("makeId", carMake.getMakeId());
            bundle.putString("modelName", selectedModel.getLabel());
            bundle.putLong("modelId", selectedModel.getModelId());
            bundle.putIntegerArrayList("years", (ArrayList<Integer>) selectedModel
                    .getModelYearsList());
            intent.putExtras(bundle);
            startActivityForResult(intent, 4011);
        } else {
            openTrimSelection();
        }
    }

    @Override
    public final void hideCarModelLoading() {
        // The presenter calling this also moves the user on to trim selection.
        openTrimSelection();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup, including the getString calls in this class, goes through
        // ResourcesCompat.wrapResources.
        return ResourcesCompat.wrapResources(super.getResources());
    }

}
