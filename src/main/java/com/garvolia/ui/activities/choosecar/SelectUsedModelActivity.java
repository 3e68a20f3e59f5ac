/*
 * Lists the used-car models for a make chosen earlier and routes a tapped model onward. Without
 * the location feature, a tap goes straight to SelectUsedYearsActivity. With it, the tap goes
 * through a nearby-inventory count that opens InventoryActivity when the count is above zero and
 * falls back to year selection otherwise. onCreate reads the deep-link flag and model, builds the
 * presenter and adapter, parses the make and loads models. The presenter answers through
 * showFilteredCarModels, showModelCount, hideCarModelLoading or showError. carMake and
 * selectedModel are shared state that must be set before searchNearbyModels or showModelCount run.
 * The location client connects in onStart and disconnects in onStop.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.presenters.impl.selectcar.ChooseCarModelPresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarModelPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.adapters.UsedModelAdapter;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.data.DataConstants;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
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
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class SelectUsedModelActivity extends AGBaseActivity
        implements ChooseCarModelPresenter.View, ChooseCarClickListener {

    private static final String TAG = SelectUsedModelActivity.class.getSimpleName();

    @Inject
    Executor threadExecutor;
    @Inject
    Tracker tracker;
    @Inject
    MainThread mainThread;
    @Inject
    MixpanelAPI mixpanel;
    @BindString(R.string.select_model) String selectModelString;
    @BindView(R.id.carmodel_used_recyclerview) RecyclerView recyclerView;
    @BindView(R.id.carmodel_used_swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_bar) RelativeLayout progressBar;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Stays 0 unless a deep-linked model supplies its years. A value of 0 means goToYearSelection
     * sends no year extra.
     */
    private int years;
    /**
     * Raw list of ModelNameDTO that the adapter displays. showFilteredCarModels refills it in
     * place, and onCarItemClicked indexes into it.
     */
    private ArrayList models = new ArrayList();
    /**
     * Set by a tap or by a deep-link match. It is read by goToYearSelection, searchNearbyModels
     * and showModelCount.
     */
    private ModelNameDTO selectedModel;
    private UsedModelAdapter modelAdapter;

    private ChooseCarModelPresenterImpl presenter;
    private CarMake carMake;
    private CarModel carModel;

    private GoogleApiClient googleApiClient;
    /**
     * One-shot flag. showFilteredCarModels clears it on the first result, so later refreshes never
     * jump to year selection again.
     */
    private boolean deepLinkTrimSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_used_model);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        Intent intent = getIntent();
        deepLinkTrimSelection = intent.getBooleanExtra("com.garvolia.sharedpreferences.account.deeplinktrimselection",
                false);

        if (deepLinkTrimSelection) {
            // A missing extra makes fromJson return null, and getYears then throws. The catch
            // leaves years at 0, with carModel null or without years.
            try {
                String carModelJson = intent.getStringExtra("com.garvolia.sharedpreferences.account.carmodel");
                carModel = new Gson().fromJson(carModelJson, CarModel.class);
                years = carModel.getYears();
            } catch (Exception e) {
                // Missing or malformed model extra: keep the defaults
            }
        }

        SelectCarRepositoryImpl selectCarRepository = new SelectCarRepositoryImpl(sharedPreferences);
        InventoryRepositoryImpl inventoryRepository = new InventoryRepositoryImpl();
        // The presenter receives this activity twice, along with a selected-car repository and an
        // inventory repository.
        presenter = new ChooseCarModelPresenterImpl(threadExecutor, mainThread,
                this, selectCarRepository, inventoryRepository, this);

        modelAdapter = new UsedModelAdapter(this, this, models);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(modelAdapter);

        // Pull-to-refresh repeats the same make-based load used at startup.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadModels();
            }
        });

        String carMakeJson = getIntent().getStringExtra("com.garvolia.sharedpreferences.account.carmake");
        // An empty JSON object "{}" leaves carMake null, so loadModels only logs and nothing
        // loads. A missing extra also ends up null.
        if (!"{}".equals(carMakeJson)) {
            carMake = new Gson().fromJson(carMakeJson, CarMake.class);
        }

        // This runs last because loadModels uses the presenter and swipeRefreshLayout, both set up
        // above.
        loadModels();
    }

    @Override
    protected String getToolbarTitle() {
        return selectModelString;
    }

    @Override
    public void onStart() {
        // Connecting before super.onStart and disconnecting before super.onStop ties the location
        // client's lifetime to the visible period of the activity.
        if (googleApiClient != null)
            googleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (googleApiClient != null)
            googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The location menu appears only when the feature flag is on. Otherwise the base class
        // decides the menu.
        boolean displayLocationIcons = FeatureFlags.isUsedModelFeatureOff(this);
        if (displayLocationIcons) {
            getMenuInflater().inflate(R.menu.action_bar_location, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_location:
                openUserLocation(false);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both year selection and inventory use 4011. The list is redrawn, and RESULT_OK finishes
        // this screen with RESULT_OK. For 4024, a RESULT_OK from the location screen resumes the
        // nearby search for the model tapped before it opened.
        if (requestCode == 4011) {
            modelAdapter.notifyDataSetChanged();
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 4024) {
            if (resultCode == RESULT_OK) {
                searchNearbyModels();
            }
        }
    }

    private void loadModels() {
        // Both the make and its id must be present. The spinner starts, and the long id is passed
        // to the presenter as a string.
        if (null != carMake && null != carMake.getMakeId()) {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            presenter.loadCarModels(carMake.getMakeId().toString());
        } else {
            Log.e(TAG, "Car Make is null");
        }
    }

    private void searchNearbyModels() {
        HashMap<String, String> parameters = new HashMap<>();
        // carMake and selectedModel must be non-null, which a tap or a 4024 result guarantees. For
        // example, makeId 12, modelId 345 and saved coordinates give {makeId "12", modelId "345",
        // lat, long, rad "30", usedCar "true"}. Unsaved coordinates default to 0.0.
        parameters.put("makeId", Long.toString(carMake.getMakeId()));
        parameters.put("modelId", Integer.toString (selectedModel.getModelId()));

        float lat = sharedPreferences.getFloat(DataConstants.PREF_LATITUDE, 0.0f);
        float lon = sharedPreferences.getFloat(DataConstants.PREF_LONGITUDE, 0.0f);

        parameters.put("lat", Float.toString(lat));
        parameters.put("long", Float.toString(lon));
        parameters.put("rad", "30");
        parameters.put("usedCar", "true");

        // The progress bar stays visible until showModelCount or hideCarModelLoading hides it.
        progressBar.setVisibility(View.VISIBLE);
        presenter.applyModelFilters(parameters);
    }

    private void goToYearSelection() {
        Intent intent = new Intent(this, SelectUsedYearsActivity.class);
        intent.putExtra("com.garvolia.sharedpreferences.account.carmodel", new Gson().toJson(selectedModel));
        intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));
        // When years is 0, the year extra is omitted, so the year screen gets no preselected year.
        if (years != 0)
            intent.putExtra("year", years);
        startActivityForResult(intent, 4011);
    }

    @Override
    public void onCarItemClicked(int itemId, int position) {
        // Taps with an index outside the list are ignored. For example, itemId 5 with five models
        // loaded does nothing.
        if (models.size() > 0 && itemId < models.size() && itemId >= 0) {
            selectedModel = (ModelNameDTO) models.get(itemId);
            AGAnalytics.trackAdjustEventSix(getString(R.string.adjust_select_model_complete));
            AGAnalytics.trackModelSelected(mixpanel, "List", selectedModel.getLabel());

            boolean displayLocationIcons = FeatureFlags.isUsedModelFeatureOff(this);
            if (displayLocationIcons) {
                double lat = sharedPreferences.getFloat(DataConstants.PREF_LATITUDE, 0.0f);
                double lon = sharedPreferences.getFloat(DataConstants.PREF_LONGITUDE, 0.0f);
                // Either coordinate equal to 0 counts as no saved location. The location screen
                // then opens for a result, and the search only runs after it returns OK.
                if (lat == 0 || lon == 0) {
                    openUserLocation(true);
                } else {
                    searchNearbyModels();
                }
            } else {
                goToYearSelection();
            }
        }
    }

    @Override
    public void onCarItemSelected(int itemId) {

    }

    @Override
    public void showCarModelLoading() {

    }

    @Override
    public void hideCarModelLoading() {
        // When the presenter calls this, the spinner hides and the flow falls through to year
        // selection with the current selectedModel.
        progressBar.setVisibility(View.GONE);

        goToYearSelection();
    }

    @Override
    public void showCarModels(ArrayList carmodels) {

    }

    @Override
    public void showCarModelGroups(List carmodels, ArrayList carmodelsHeaders, ArrayList carmodelsNames) {

    }

    @Override
    public void showModelCount(int modelCount) {
        progressBar.setVisibility(View.GONE);
        // A positive count opens InventoryActivity with the make, model and years. A count of 0 or
        // less falls back to year selection. The raw cast requires getModelYearsList to hold
        // Integers.
        if (modelCount > 0) {
            Intent intent = new Intent(this, InventoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("makeName", this.carMake.getMakeName());
            bundle.putLong("makeId", this.carMake.getMakeId());
            bundle.putString("modelName", this.selectedModel.getLabel());
            bundle.putLong("modelId", this.selectedModel.getModelId());
            bundle.putIntegerArrayList("years", (ArrayList)selectedModel.getModelYearsList());
            bundle.putString("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));
            bundle.putString("com.garvolia.sharedpreferences.account.carmodel",
                    new Gson().toJson(selectedModel));
            bundle.putBoolean("is_used", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 4011);
        } else {
            goToYearSelection();
        }
    }

    @Override
    public void showFilteredCarModels(ArrayList carmodels) {
        // For a deep link, the model is looked up by id among the results, comparing the long
        // model id with carModel's id. A match goes straight to year selection. Either way, the
        // list below is still filled.
        if (deepLinkTrimSelection) {
            deepLinkTrimSelection = false;

            ModelNameDTO modelName = null;
            if (carModel != null && null != carModel.getModelId()) {
                for (ModelNameDTO model : (ArrayList<ModelNameDTO>) carmodels) {
                    if (model.getModelId() == carModel.getModelId().longValue()) {
                        modelName = model;
                        break;
                    }
                }
            }

            if (modelName != null) {
                selectedModel = modelName;
                goToYearSelection();
            }
        }

        // The refresh spinner stops on success here and on failure in showError.
        swipeRefreshLayout.setRefreshing(false);

        models.clear();
        models.addAll(carmodels);
        if (modelAdapter != null)
            modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMessage) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * With closeAfterChecks true, the location screen starts with request code 4024, so its OK
     * result continues the search in onActivityResult. From the menu, it opens with no follow-up.
     */
    private void openUserLocation(boolean closeAfterChecks) {
        AGAnalytics.trackInventoryLocationTapped(mixpanel);
        Intent intent = new Intent(this, UserLocationActivity.class);
        if (closeAfterChecks) {
            startActivityForResult(intent, 4024);
        } else {
            startActivity(intent);
        }
        // Replaces the default window transition with a fade for the location screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

}
