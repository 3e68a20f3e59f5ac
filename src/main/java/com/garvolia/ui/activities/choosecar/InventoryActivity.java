/*
 * Shows a paged, filterable and sortable list of vehicle inventory for one make, and optionally
 * one model, either new or used, near the stored location and within a selectable radius. onCreate
 * reads the make and model from the launching intent, builds the presenter and the RecyclerView,
 * and calls loadInventory. loadInventory rebuilds the shared filters map and hands it to the
 * presenter, which replies through View callbacks such as showInventory; that callback either
 * replaces inventoryList or appends to it. Setting refreshing before loadInventory restarts at
 * offset 0; pagination otherwise uses the count of rows fetched as the offset. Filter, sort, location and
 * detail screens are started for a result, and their replies come back through onActivityResult.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.presenters.impl.inventory.InventoryPresenterImpl;
import com.garvolia.presenters.inventory.InventoryPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.adapters.InventoryListAdapter;
import com.garvolia.ui.adapters.PaginationLoadingRow;
import com.garvolia.ui.fragments.choosecar.SelectRadiusListFragment;
import com.garvolia.ui.listeners.InventoryActivityListener;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.views.customviews.ToolTipInfoDialog;
import com.data.DataConstants;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.inventory.InventoryResponse;
import com.domain.model.inventory.InventoryShort;
import com.domain.model.inventory.InventorySortOption;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.ModelNameDTO;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.paginate.Paginate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class InventoryActivity extends AGBaseActivity implements InventoryActivityListener, InventoryPresenter.View {

    /**
     * Created once in onCreate and reused on every toggle; the fragment manager finds it by
     * radiusFragmentTag to tell whether it is showing.
     */
    private SelectRadiusListFragment radiusListFragment;
    private String radiusFragmentTag = "RADIUS_FRAGMENT_TAG";
    /**
     * Self reference that toggleRadiusList checks, so the fragment transaction is skipped once the
     * activity is finishing.
     */
    private InventoryActivity activity;
    private ToolTipInfoDialog toolTipDialog = new ToolTipInfoDialog();

    @Inject
    Executor threadExecutor;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    MainThread mainThread;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_inventory_holder)
    RelativeLayout noInventoryHolder;
    @BindView(R.id.no_inventory_text)
    TextView noInventoryText;
    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;
    @BindView(R.id.vehicle_count)
    TextView vehicleCount;
    @BindView(R.id.details_layout)
    RelativeLayout detailsLayout;
    @BindView(R.id.catalog_button)
    Button catalogButton;
    @BindView(R.id.drop_down_arrow)
    ImageView dropDownArrow;
    @BindView(R.id.selected_radius)
    TextView radiusTV;
    @Inject
    SharedPreferences sharedPreferences;

    private GoogleApiClient googleApiClient;
    /**
     * Request parameters shared by every load. loadInventory overwrites its core keys on each
     * call, while the filter screen result and onInventoryRefresh replace the whole map.
     */
    private Map<String, String> filters;
    private InventoryPresenterImpl presenter;
    /**
     * Stays null until the first response. Skipped duplicates make its size smaller than the
     * number of rows fetched.
     */
    private List<InventoryShort> inventoryList;
    private InventoryListAdapter adapter;
    /**
     * Stays null until the first response arrives, so sortPressed does nothing before then.
     */
    private List<InventorySortOption> sortOptions;
    /**
     * While empty, no sort key is sent. After any response it holds the server's current sort, or
     * the new/used default.
     */
    private String selectedSort = "";
    private CarMake carMake;
    private String makeName;
    private Long makeId;
    private Long modelId;
    /**
     * Default radius in miles: 90 in the dealer flavor, 30 otherwise. It must be one of the radii
     * offered in onCreate so the list and the label agree.
     */
    private int radius = ConfigUtil.isDealerFlavor() ? 90 : 30;
    /**
     * Sentinel radius shown as the infinite-miles string. It is offered only in the dealer flavor,
     * and its numeric value is still sent as "rad".
     */
    public static int infiniteRadius = 10000;
    /**
     * Total reported by the server, not the number loaded. It drives the count label, the empty
     * state and the end-of-list check.
     */
    private int vehicleTotal = 0;
    /**
     * Rows received from the server since the last refresh, duplicates included. It is the offset
     * for the next page and is compared with vehicleTotal to stop pagination.
     */
    private int fetchedCount = 0;
    /**
     * When true, the next load uses offset 0 and showInventory replaces the list instead of
     * merging into it; showInventory clears the flag.
     */
    private boolean refreshing = false;
    /**
     * Reported to Paginate as isLoading so it does not fire another page while one is pending;
     * both showInventory and showInventoryError clear it.
     */
    private boolean loadingMore = false;
    private boolean usedCar = false;

    @OnClick(R.id.cancel_vin_button)
    public void progressBarPressed() {
    }

    @OnClick(R.id.selected_radius)
    void onDealerButtonPressed() {
        toggleRadiusList();
    }

    @OnClick(R.id.button_layout_sort)
    public void sortPressed() {
        // Sort options come only from a server response, so the sort screen cannot open before the
        // first load completes.
        if (null == sortOptions) {
            return;
        }

        AGAnalytics.trackSortTapped(mixpanel);

        // Used listings sort by list price and new ones by MSRP. This matches the fallback in
        // showInventory and the price chosen in onInventoryItemClicked.
        String defaultSort = usedCar
                ? "listPrice:asc"
                : "msrp:asc";
        String incomingSort = !TextUtils.isEmpty(selectedSort)
                ? selectedSort
                : defaultSort;

        Intent intent = new Intent(this, InventorySortActivity.class);
        // The options travel as JSON because the list is not a Bundle-friendly type.
        intent.putExtra("TAG_INCOMING_SORT_LIST", new Gson().toJson(sortOptions));
        intent.putExtra("TAG_INCOMING_SELECTED_SORT", incomingSort);
        // Request code 4014 is matched in onActivityResult, where an OK result stores the chosen
        // sort and reloads from offset 0.
        startActivityForResult(intent, 4014);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.button_layout_filter)
    public void filterPressed() {

        AGAnalytics.trackFilterTapped(mixpanel);

        Intent intent = new Intent(this, InventoryFilterActivity.class);
        Bundle bundle = new Bundle();

        // The filter screen receives the current filters map as JSON, so any filters it returns
        // start from what is already applied.
        bundle.putLong("makeId", makeId);
        bundle.putString("makeName", makeName);
        bundle.putString("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));
        bundle.putString("TAG_INCOMING_FILTERS_MAP", new Gson().toJson(filters));
        bundle.putBoolean("is_used", usedCar);
        // An absent model arrives from Bundle.getLong as 0, so both null and 0 count as "no model"
        // here and in loadInventory.
        if (null != modelId && 0 != modelId) {
            bundle.putLong("modelId", modelId);
        }
        intent.putExtras(bundle);

        // Request code 4013. The filter screen replies either with RESULT_OK, which closes this
        // screen, or with result code 2000, which carries new filters.
        startActivityForResult(intent, 4013);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.catalog_button)
    public void onViewCatalogPressed() {
        progressBar.setVisibility(View.VISIBLE);
        openModelSelection();
    }

    @OnClick(R.id.fd_info_button)
    public void onDisclosuresPressed() {
        toolTipDialog.showDialog(this, getString(R.string.fd_msrp_no_asterisk), getString(R.string.financing_disclosures_msrp_based));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);

        ((GarvoliaApplication) getApplication()).component.inject(this);

        activity = InventoryActivity.this;

        // initialize the API client
        if (null == googleApiClient) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // initialize our filter map to be used for all requests
        filters = new HashMap<>();

        // retrieve incoming data bundle
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Bundle.getLong returns 0 when the key is missing, so makeId is never null after this
        // line.
        makeId = bundle.getLong("makeId");
        makeName = bundle.getString("makeName");
        usedCar = bundle.getBoolean("is_used", false);
        try {
            // A missing modelId also yields 0 rather than null, which is why later checks test for
            // both.
            modelId = bundle.getLong("modelId");
        } catch (Exception e) {
            modelId = null;
        }

        // get carmake object
        String carMakeJson = intent.getStringExtra("com.garvolia.sharedpreferences.account.carmake");
        if (!TextUtils.isEmpty(carMakeJson)) {
            carMake = new Gson().fromJson(carMakeJson, CarMake.class);
        }

        // The activity is passed both as the presenter's View and as a listener; responses come
        // back through the View methods further down.
        presenter = new InventoryPresenterImpl(threadExecutor, mainThread, this, new InventoryRepositoryImpl(), new SelectCarRepositoryImpl(sharedPreferences), this);

        // The radius choices in miles. The dealer flavor adds infiniteRadius as the last entry.
        if (radiusListFragment == null) {

            ArrayList<Integer> radii = new ArrayList<>();
            radii.add(5);
            radii.add(10);
            radii.add(15);
            radii.add(30);
            radii.add(60);
            radii.add(90);
            if (ConfigUtil.isDealerFlavor())
                radii.add(infiniteRadius);

            radiusListFragment = SelectRadiusListFragment.newInstance(this, radii);
        }

        // set up the RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new InventoryListAdapter(this, this, usedCar);
        recyclerView.setAdapter(adapter);

        // Paginate calls paginationCallbacks.onLoadMore once the user scrolls within 2 rows of the
        // end, and shows a PaginationLoadingRow while isLoading is true.
        Paginate.with(recyclerView, paginationCallbacks)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .setLoadingListItemCreator(new PaginationLoadingRow())
                .build();
        adapter.notifyDataSetChanged();

        // show the selected radius
        updateRadiusText();

        // populate view
        progressBar.setVisibility(View.VISIBLE);
        // First load: inventoryList is still null, so the offset is 0 without needing refreshing.
        loadInventory();

        AGAnalytics.trackInventoryViewed(mixpanel, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 4011 covers every forward screen (model, trim, VIN detail, used years). An OK
        // result closes this screen too, passing completion up the chain.
        if (requestCode == 4011) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 4013) {
            // dismiss InventoryActivity window
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
            // refresh our inventory with any applied filters from InventoryFilterActivity
            else if (2000 == resultCode) {
                progressBar.setVisibility(View.VISIBLE);
                refreshing = true;
                Gson gson = new Gson();
                // A 2000 result must carry data with the filters extra, otherwise this line
                // throws.
                String incomingFilters = data.getExtras().getString("TAG_INCOMING_FILTERS_MAP");
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // The returned map replaces the current one entirely; loadInventory then re-adds
                // make, location, radius, size, offset, sort and usedCar on top of it.
                filters = (Map<String, String>) gson.fromJson(incomingFilters, type);
                // Carries a model chosen in the filter screen over to modelId, so later loads and
                // openModelSelection use it.
                String modelID = filters.get("modelId");
                if (!TextUtils.isEmpty(modelID)) {
                    modelId = Long.parseLong(modelID);
                }
                loadInventory();
            }
        } else if (requestCode == 4014) {
            // refresh inventory based off new sort preferences received from the sort
            // activity
            if (RESULT_OK == resultCode) {
                // update data
                progressBar.setVisibility(View.VISIBLE);
                refreshing = true;
                // The chosen sort persists in selectedSort and is re-sent on every later page and
                // refresh.
                selectedSort = data.getStringExtra("TAG_INCOMING_SELECTED_SORT");
                loadInventory();
            }
        } else if (requestCode == 4024 && resultCode == RESULT_OK) {
            // Returning OK from the location screen reloads from offset 0; loadInventory reads
            // latitude and longitude from shared preferences again, so the new location applies.
            progressBar.setVisibility(View.VISIBLE);
            refreshing = true;
            loadInventory();
        }
    }

    @Override
    public void onStart() {
        if (null != googleApiClient) {
            googleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (null != googleApiClient) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back pops the radius fragment if it is on the back stack, so the arrow is reset to point
        // down.
        super.onBackPressed();
        GlideUtil.loadResourceImage(
                this,
                R.drawable.white_dropdown_arrow,
                R.drawable.white_dropdown_arrow,
                dropDownArrow
        );
    }

    @Override
    protected final String getToolbarTitle() {
        return getString(R.string.select_trim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The location action appears only when this feature flag is on; otherwise the base menu
        // is used.
        if (FeatureFlags.isBaseActivityFeatureOn(this)) {
            getMenuInflater().inflate(
                    R.menu.action_bar_location,
                    menu
            );
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Routed through onBackPressed so the arrow is reset here as well.
                this.onBackPressed();
                return true;
            }
            case R.id.action_location: {
                AGAnalytics.trackInventoryLocationTapped(mixpanel);
                Intent intent = new Intent(this, UserLocationActivity.class);
                startActivityForResult(intent, 4024);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    private void toggleRadiusList() {
        // Guards against committing a fragment transaction after the activity has started
        // finishing.
        if (null != activity && !activity.isFinishing()) {
            // hide the keyboard
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Refreshes the label before the list opens or closes, picking up any radius stored by
            // onInventoryPageChanged.
            updateRadiusText();

            int animId = 0;
            // If the tagged fragment is present the list is open: popping the back stack closes it
            // and the arrow points down. Otherwise the fragment is added with slide animations and
            // a back-stack entry, and the arrow points up.
            if (getFragmentManager().findFragmentByTag(radiusFragmentTag) != null) {
                animId = R.drawable.white_dropdown_arrow;
                getFragmentManager().popBackStack();
            } else {
                animId = R.drawable.white_dropdown_arrow_up;
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.animator.fragment_slide_up,
                                R.animator.fragment_slide_down,
                                R.animator.fragment_slide_up,
                                R.animator.fragment_slide_down
                        )
                        .add(R.id.container_radius_list, radiusListFragment, radiusFragmentTag)
                        .addToBackStack(null)
                        .commit();
            }
            GlideUtil.loadResourceImage(
                    this,
                    animId,
                    animId,
                    dropDownArrow
            );
        }
    }

    private void updateRadiusText() {
        // Example: radius 30 shows the x_miles string formatted with 30; radius 10000 shows the
        // infinite-miles string instead.
        if (infiniteRadius == radius) {
            radiusTV.setText(getString(R.string.infinite_miles));
        } else {
            radiusTV.setText(String.format(getString(R.string.x_miles), radius));
        }
    }

    /**
     * send new request to retrieve new inventory list from the server
     */
    private void loadInventory() {
        // These keys are rewritten on every call, so values from an earlier map or the filter
        // screen cannot override make, location, radius or page size.
        filters.put("makeId", Long.toString(makeId));
        // Coordinates default to 0 when none are stored.
        filters.put("lat", Float.toString(sharedPreferences.getFloat(DataConstants.KEY_LATITUDE, 0)));
        filters.put("long", Float.toString(sharedPreferences.getFloat(DataConstants.KEY_LONGITUDE, 0)));
        filters.put("rad", Integer.toString(radius));
        filters.put("size", "20");
        // Offset is 0 for the first load, an empty list or a refresh. Otherwise it is the count
        // already loaded; for example, after two pages of 20, the offset is "40".
        if (null == inventoryList || 0 == inventoryList.size() || refreshing) {
            filters.put("offset", "0");
        } else {
            int offset = fetchedCount;
            filters.put("offset", Integer.toString(offset));
        }
        if (!TextUtils.isEmpty(selectedSort)) {
            filters.put("sort", selectedSort);
        }
        // Sent only for a real model id; 0 means "all models" for the make.
        if (null != modelId && 0 != modelId) {
            filters.put("modelId", Long.toString(modelId));
        }

        filters.put("usedCar", String.valueOf(usedCar));

        // finally, send request
        presenter.applyInventoryFilters(filters);
    }

    private void openModelSelection() {
        // With a model already chosen, the presenter fetches that model directly and the progress
        // bar set by the caller is left showing. Otherwise the model picker for new or used cars
        // opens with the make as JSON.
        String id = filters.get("modelId");
        if (!TextUtils.isEmpty(id)) {
            AGAnalytics.trackBuildVehicle(mixpanel);
            if (!usedCar)
                presenter.loadInventory(id);
            else
                presenter.searchInventory(id);
        } else {
            progressBar.setVisibility(View.GONE);
            Intent intent;
            if (!usedCar) {
                intent = new Intent(this, SelectModelActivity.class);
            } else {
                intent = new Intent(this, SelectUsedModelActivity.class);
            }

            intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));

            startActivityForResult(intent, 4011);
        }
    }

    @Override
    public final void showInventory(InventoryResponse inventoryResponse) {
        progressBar.setVisibility(View.GONE);
        loadingMore = false;

        // The count label uses the server total, so it can exceed the rows loaded so far.
        vehicleTotal = inventoryResponse.getTotal();
        vehicleCount.setText(getResources().getQuantityString(R.plurals.vehicle_count, vehicleTotal, vehicleTotal));

        // setup our loaded inventory list
        if (null == inventoryList) {
            inventoryList = new ArrayList<>();
        }

        List<InventoryShort> inventory = inventoryResponse.getInventoryList();
        // A refresh replaces the list outright. A page is instead merged in, skipping any vehicle
        // whose VIN (compared case-insensitively) is already listed. Example: 20 rows held and 20
        // arrive with one repeated VIN, leaving 39.
        if (refreshing) {
            refreshing = false;
            inventoryList = inventory;
            fetchedCount = inventory.size();
        } else {
            fetchedCount += inventory.size();
            for (int i = 0; i < inventory.size(); i++) {
                boolean duplicate = false;
                for (int j = 0; j < inventoryList.size(); j++) {
                    if (inventory.get(i).getVin().equalsIgnoreCase(inventoryList.get(j).getVin())) {
                        duplicate = true;
                    }
                }
                if (!duplicate) {
                    inventoryList.add(inventory.get(i));
                }
            }
        }

        // update UI
        adapter.inventory = inventoryList;
        adapter.notifyDataSetChanged();

        // setup our sort options and current sort
        sortOptions = inventoryResponse.getSortOptions();
        // If the response has no current sort, meaning a null or empty list, the exception falls
        // back to the same defaults sortPressed uses.
        try {
            selectedSort = inventoryResponse.getCurrentSortOptions().get(0);
        } catch (Exception e) {
            selectedSort = usedCar
                    ? "listPrice:asc"
                    : "msrp:asc";
        }

        // The empty state depends on the server total, not the list size. It offers the catalog
        // button and names the radius, except for used cars in the dealer flavor, which get a
        // secondary message and no button.
        if (0 == vehicleTotal) {
            recyclerView.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            noInventoryHolder.setVisibility(View.VISIBLE);
            catalogButton.setVisibility(View.VISIBLE);
            noInventoryText.setText(String.format(getString(R.string.no_inventory_message), radius));
            if (ConfigUtil.isDealerFlavor() && usedCar) {
                noInventoryText.setText(getString(R.string.no_inventory_message_secondary));
                catalogButton.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noInventoryHolder.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showInventoryError() {
        progressBar.setVisibility(View.GONE);
        // Clears loadingMore as well, so Paginate may request again after this callback.
        loadingMore = false;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public final void showModels(ModelNameDTO model) {
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, SelectCarTrimActivity.class);
        Bundle extras = new Bundle();
        extras.putString("makeName", makeName);
        extras.putLong("makeId", makeId);
        extras.putString("modelId", String.valueOf(model.getModelId()));
        extras.putString("modelName", model.getLabel());
        // The cast requires getModelYearsList to return an ArrayList at runtime; any other List
        // type throws here.
        extras.putIntegerArrayList("years", (ArrayList<Integer>) model.getModelYearsList());
        intent.putExtras(extras);
        // Uses request 4011, so an OK result from the trim screen closes this screen too.
        startActivityForResult(intent, 4011);
    }

    @Override
    public final void showModelsError() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showUsedModels(ModelNameDTO modelNameDTO) {
        progressBar.setVisibility(View.GONE);

        Intent intent = new Intent(this, SelectUsedYearsActivity.class);

        // The model and make travel as JSON to the used-years screen.
        intent.putExtra("com.garvolia.sharedpreferences.account.carmodel", new Gson().toJson(modelNameDTO));
        intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));
        this.startActivityForResult(intent, 4011);
    }

    @Override
    public final void showUsedModelsError() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onInventoryRefresh() {
        // reset our filter map to be used for all requests
        Map<String, String> oldFilters = new HashMap<>();
        // Keeps only location, radius, make and model from the old map. Other filter-screen keys
        // are dropped, while sort and usedCar come back in loadInventory from selectedSort and
        // usedCar.
        oldFilters.put("lat", filters.get("lat"));
        oldFilters.put("long", filters.get("long"));
        oldFilters.put("rad", filters.get("rad"));
        oldFilters.put("makeId", filters.get("makeId"));
        if (!TextUtils.isEmpty(filters.get("modelId"))) {
            oldFilters.put("modelId", filters.get("modelId"));
        }
        filters.clear();
        filters = oldFilters;
        // Set before loading so the request uses offset 0 and the response replaces the list.
        refreshing = true;
        filters.put("lat", Float.toString(sharedPreferences.getFloat(DataConstants.KEY_LATITUDE, 0)));
        filters.put("long", Float.toString(sharedPreferences.getFloat(DataConstants.KEY_LONGITUDE, 0)));
        filters.put("rad", Integer.toString(radius));
        filters.put("size", "20");

        loadInventory();
    }

    /**
     * Called by the radius list when the location screen returns OK; the progress bar shows until
     * the reload that follows (onInventoryRefresh, which reads the stored location) answers.
     */
    public final void updateLocation() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onInventoryFilterCleared() {
        toggleRadiusList();
    }

    @Override
    public final int getInventoryCount() {
        return radius;
    }

    @Override
    public final void onInventoryPageChanged(int radius) {
        // Only stores the new radius. The label updates on the next toggle, and results change
        // only on the next load.
        this.radius = radius;
    }

    @Override
    public final void onInventoryItemClicked(int position) {
        // The position indexes inventoryList directly, which is the same list the adapter
        // displays.
        InventoryShort inventoryShort = inventoryList.get(position);

        // Same new/used price choice as the default sort: list price for used, MSRP for new.
        double price = usedCar
                ? inventoryShort.getListPrice()
                : inventoryShort.getMsrp();

        AGAnalytics.trackInventoryTrimSelected(
                mixpanel,
                inventoryShort.getTrimName(),
                price,
                radius,
                inventoryShort.getTrimId(),
                inventoryShort.getDealerDTO().getDistance()
        );

        Intent intent = new Intent(this, InventoryVinDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inventoryShort", new Gson().toJson(inventoryShort));
        bundle.putBoolean("is_used", usedCar);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4011);

    }

    @Override
    public final boolean isInventoryFiltering() {
        // Same test as hasLoadedAllItems. A null or empty list counts as fully loaded; otherwise
        // loading ends when the rows fetched reach the server total, for example 20+20+5 rows
        // against a total of 45.
        return null == inventoryList || inventoryList.isEmpty() || fetchedCount >= vehicleTotal;
    }

    @Override
    public final void onInventoryResume() {
        progressBar.setVisibility(View.VISIBLE);
        openModelSelection();
    }

    private Paginate.Callbacks paginationCallbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            // The page offset is computed from fetchedCount before loadingMore is set; the flag
            // is cleared when a response or showInventoryError arrives.
            loadInventory();
            loadingMore = true;
        }

        @Override
        public boolean isLoading() {
            return loadingMore;
        }

        @Override
        public boolean hasLoadedAllItems() {
            // Reporting "all loaded" while the list is null or empty keeps Paginate from firing
            // before the first response or on an empty result.
            return null == inventoryList || inventoryList.isEmpty() || fetchedCount >= vehicleTotal;
        }
    };

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity, including the strings and plurals above, goes
        // through ResourcesCompat.wrapResources applied to the base resources.
        return ResourcesCompat.wrapResources(super.getResources());
    }

}
