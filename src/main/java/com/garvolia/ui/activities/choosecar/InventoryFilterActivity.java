/*
 * Lets the user narrow an inventory search and see how many vehicles match. The activity receives
 * a JSON-encoded filter map and asks the presenter for the available filter groups. It shows those
 * groups in a RecyclerView through FilterAdapter and keeps a running result count as values
 * change. Control goes out to the presenter (loadFilters, saveFilters, applyFilters, selectMake,
 * removeFilter) and comes back through the View callbacks such as showFilterGroup,
 * showFilterOptions and showResultCount. filtersMap is the shared state: adapter callbacks,
 * dialogs and child screens edit it, and each edit is followed by a new count request. Applying
 * returns the map as JSON under the same extra key it arrived in.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.appboy.support.StringUtils;
import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.presenters.impl.inventory.InventoryFiltersPresenterImpl;
import com.garvolia.presenters.inventory.InventoryFiltersPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.inventory.MultiSelectActivity;
import com.garvolia.ui.adapters.filters.FilterAdapter;
import com.garvolia.ui.adapters.filters.FilterBaseAdapter;
import com.garvolia.ui.listeners.InventoryFiltersListener;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.ModelNameDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class InventoryFilterActivity
    extends
        AGBaseActivity
    implements
        InventoryFiltersPresenter.View,
        InventoryFiltersListener
{
    /**
     * Extra key used both for the incoming filter map and for the map returned with
     * RESULT_FILTERS_APPLIED, so the caller reads the result back with the same key it sent.
     */
    private static final String TAG_INCOMING_FILTERS_MAP = "TAG_INCOMING_FILTERS_MAP";

    /**
     * Request code shared by the model, used-model, trim and used-years screens started here, so
     * onActivityResult handles all of them the same way.
     */
    private static final int        SELECT_MODEL_ACTIVITY_REQUEST_CODE      = 4011;
    /**
     * Request code for the multi-select value picker; its result writes or removes a single key in
     * filtersMap.
     */
    private static final int        REQUEST_GET_VALUES                      = 4025;
    /**
     * Custom result code set by onFilterButtonPressed, kept separate from RESULT_OK, which is only
     * forwarded when a model flow completes.
     */
    private static final int        RESULT_FILTERS_APPLIED                  = 2000;
    /**
     * View states are given meaning only by the switch in setViewState, so these values must stay
     * distinct.
     */
    private static final int STATE_CLEARING_FILTERS = 1000;
    private static final int STATE_FILTERS_CLEARED = 1001;
    private static final int STATE_FILTER_LOADING = 1002;
    private static final int STATE_APPLYING_FILTERS = 1003;
    private static final int   STATE_FILTERS_APPLIED = 1004;

    /**
     * Banner shown when a count of zero comes back, except for used cars in the dealer flavor.
     */
    @BindView(R.id.header)
    LinearLayout            noMatchBanner;
    @BindDrawable(R.drawable.ic_close)
    Drawable       close;
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    MixpanelAPI mixpanel;

    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.filter_button)
    Button filterButton;


    @BindView(R.id.animation_view)
    LottieAnimationView loadingGif;

    /**
     * Groups currently rendered. showFilterOptions replaces the list wholesale and
     * STATE_FILTER_LOADING resets it to empty; each time, the adapter's groups field is pointed at
     * the same list object.
     */
    private ArrayList filterGroups = new ArrayList<>();
    private Long makeId;
    private String makeName;
    private InventoryFiltersPresenterImpl presenter;
    private FilterAdapter adapter;
    /**
     * Current selections by filter key; multi-value entries are comma-joined, e.g. "red,blue". The
     * map is decoded from the launch extras in onCreate, and the methods below use it without a
     * null check, so that extra must be present.
     */
    private Map<String, String> filtersMap;
    /**
     * Model picked in the modelId dialog; onSelectTrimPressed prefers it over the modelId in
     * filtersMap.
     */
    private FilterValue selectedModelValue;
    /**
     * Last count from showResultCount. While it is zero the filter button does nothing, and
     * STATE_FILTER_LOADING resets it to zero.
     */
    private int                    resultCount = 0;
    private boolean isUsed = false;
    private CarMake carMake;
    /**
     * Group delivered by showFilterGroup. showFilterOptions prepends it only when the loaded
     * groups lack a modelId group, and STATE_FILTER_LOADING drops it.
     */
    private FilterGroup defaultFilterGroup;

    @Override
    protected final String getToolbarTitle() {
        return getString(R.string.filter);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_filter);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Runs after setContentView so the views exist, and after injection so the presenter below
        // gets the executor, main thread, preferences and Mixpanel instance.
        ButterKnife.bind(this);

        final ActionBar toolbar = this.getSupportActionBar();
        if (toolbar != null) {
            final Drawable  drawable      = close;
            toolbar.setHomeAsUpIndicator(drawable);
        }


        final Intent intent = getIntent();

        final Bundle bundle = intent.getExtras();
        // getExtras returns null when the intent carries no extras, and makeId and the filter map
        // are read here without a check, so callers must always supply these extras.
        makeId = bundle.getLong("makeId");
        makeName = bundle.getString("makeName");
        // The anonymous TypeToken captures Map<String, String>, so Gson builds a typed string map
        // instead of falling back to a raw type.
        filtersMap = new Gson().fromJson(bundle.getString(TAG_INCOMING_FILTERS_MAP), new TypeToken<Map<String, String>>(){
        }.getType());
        isUsed = bundle.getBoolean("is_used", false);
        String carMakeStr = intent.getStringExtra("com.garvolia.sharedpreferences.account.carmake");
        // The car make travels as JSON and is decoded only when present; otherwise carMake stays
        // null and is passed on that way to the model pickers.
        if(!TextUtils.isEmpty(carMakeStr)){
            carMake = new Gson().fromJson(carMakeStr, CarMake.class);
        }


        final SelectCarRepositoryImpl selectCarRepository = new SelectCarRepositoryImpl(sharedPreferences);
    // The activity is passed twice, as the presenter's View and as a second callback argument; the
    // presenter's results come back through the overrides below.
    presenter = new InventoryFiltersPresenterImpl(threadExecutor,
            mainThread,
            this,
            new InventoryRepositoryImpl(),
            selectCarRepository,
            this);

        // The adapter starts with the same list object as filterGroups; later code swaps both
        // together.
        adapter = new FilterAdapter(this, filterGroups, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // Shows the spinner and the loading animation and blanks the button until the first groups
        // and count arrive.
        setViewState(STATE_CLEARING_FILTERS);

        // load the filters for location, make and used flag only, without the model
        HashMap<String, String> filterMapCopy = new HashMap<>();
        filterMapCopy.put("lat", filtersMap.get("lat"));
        filterMapCopy.put("long", filtersMap.get("long"));
        filterMapCopy.put("rad", filtersMap.get("rad"));
        filterMapCopy.put("makeId", filtersMap.get("makeId"));

        // lat, long, rad and makeId are copied even when null, but usedCar only when it is
        // non-empty, so new-car searches send no usedCar key at all.
        if (!TextUtils.isEmpty(filtersMap.get("usedCar"))) {
            filterMapCopy.put("usedCar", filtersMap.get("usedCar"));
        }

        presenter.loadFilters(filterMapCopy);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null){
            // release the adapters' static references
            FilterAdapter.sharedActivity = null;
            // FilterBaseAdapter.clearActivity is static, so every pass makes the same call; the loop
            // only decides whether it runs, which needs at least one non-null child adapter.
            for (FilterBaseAdapter childAdapter : adapter.adapters) {
                if (childAdapter != null) {
                    FilterBaseAdapter.clearActivity();
                }
            }
        }
    }

    @OnClick(R.id.comparison_calculator_button)
    public void onSelectTrimPressed(){
        // The spinner is hidden again right below when no model is known, or later by
        // showModelFilter, addModelFilter or showFilterError once the presenter answers.
        progressBar.setVisibility(View.VISIBLE);

        String modelId ;

        // A model chosen in this screen's dialog takes priority over the one that came in with the
        // incoming map.
        if(selectedModelValue != null) {
            modelId = this.selectedModelValue.getMetaData().getModelId();
        }
        else{
            modelId = this.filtersMap.get("modelId");

        }

        // With no model yet, the user is sent to pick one; isUsed chooses between the new-car and
        // the used-car model list.
        if(TextUtils.isEmpty(modelId)){
            progressBar.setVisibility(View.GONE);

            Intent intent;
            if(!isUsed){
                intent = new Intent(InventoryFilterActivity.this, SelectModelActivity.class);

            }else {
                intent = new Intent(InventoryFilterActivity.this, SelectUsedModelActivity.class);
            }
            intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new com.google.gson.Gson().toJson(carMake));
            startActivityForResult(intent, SELECT_MODEL_ACTIVITY_REQUEST_CODE);
        }
        else{

            // New and used cars hand the same model id to different presenter calls, selectMake or
            // removeFilter.
            if(!isUsed) {
                presenter.selectMake(modelId);
            }
            else{
                presenter.removeFilter(modelId);

            }
        }
    }

    @OnClick(R.id.filter_button)
    public void onFilterButtonPressed(){
        // A zero count means there are no matches, so pressing the button leaves the screen open
        // and sends nothing back.
        if(resultCount != 0) {
            // Joins every non-empty value into one string, with the keys dropped and in the map's
            // iteration order. For example, {makeId: "12", color: "red,blue"} gives "12,red,blue".
            // The string is used only for the analytics event.
            String filters = "";
            for (HashMap.Entry<String, String> entry : filtersMap.entrySet()) {
                String key = entry.getKey();
                String str = filtersMap.get(key);
                if(!TextUtils.isEmpty(str)) {
                    if (!TextUtils.isEmpty(filters)) {
                        filters += ","+str;
                    } else {
                        filters = str;
                    }
                }
            }
            if(!TextUtils.isEmpty(filters)) {
                AGAnalytics.trackSelectedFilters(mixpanel, filters);
            }

            // The whole map goes back to the caller as JSON, including location keys and any size,
            // offset or sort keys that refreshResultCount leaves out of its count request.
            Intent intent = new Intent();
            intent.putExtra(TAG_INCOMING_FILTERS_MAP, new Gson().toJson(filtersMap));
            setResult(RESULT_FILTERS_APPLIED, intent);
            // Closing through onBackPressed also plays the slide-down exit animation.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this transition replaces the default one for the finishing
        // activity.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A completed model, trim or years flow also finishes this screen with RESULT_OK. A
        // cancelled one returns without changing anything.
        if (requestCode == SELECT_MODEL_ACTIVITY_REQUEST_CODE) {

            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
            return;
        } else if (requestCode == REQUEST_GET_VALUES) {
            if(RESULT_OK == resultCode) {
                String key = data.getStringExtra("TAG_INCOMING_FILTER_KEY");
                String strFilters = data.getStringExtra("TAG_INCOMING_SELECTED_FILTERS");
                // An empty selection removes the key, so an unset filter is never stored as an
                // empty string.
                if(!TextUtils.isEmpty(strFilters)){
                    filtersMap.put(key, strFilters);
                }
                else {
                    if(filtersMap.containsKey(key)){
                        filtersMap.remove(key);
                    }
                }
                // The rows are rebound because the map changed underneath them, and then a new
                // count is requested for the new selection.
                adapter.notifyDataSetChanged();
                refreshResultCount();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_bars_clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clear:
                // keep only location, make, used flag and, where allowed, the model
                Map<String, String> filterMapCopy = new HashMap<>();
                filterMapCopy.put("lat", filtersMap.get("lat"));
                filterMapCopy.put("long", filtersMap.get("long"));
                filterMapCopy.put("rad", filtersMap.get("rad"));
                filterMapCopy.put("makeId", filtersMap.get("makeId"));
                // modelId survives a clear unless this is the dealer flavor showing used cars. For
                // example, with dealer and used, {modelId: "7", color: "red"} clears to just the
                // location, make and usedCar keys.
                if (!TextUtils.isEmpty(filtersMap.get("modelId")) && !(ConfigUtil.isDealerFlavor() && isUsed)){
                    filterMapCopy.put("modelId", filtersMap.get("modelId"));
                }
                // Unlike in onCreate and loadFilterGroups, usedCar is copied here even when it is
                // null.
                filterMapCopy.put("usedCar", filtersMap.get("usedCar"));

                // The groups are kept and only the selections are reset, so the same rows redraw
                // with nothing chosen.
                filtersMap.clear();
                filtersMap = filterMapCopy;

                adapter.groups = filterGroups;
                adapter.notifyDataSetChanged();
                refreshResultCount();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the base query from location and make, plus model and usedCar when they are set, and
     * hands it to presenter.saveFilters; filtersMap itself is left unchanged. Called from
     * showFilterGroup and after a model is picked in the dialog.
     */
    private void loadFilterGroups(){
        HashMap<String, String> filterMapCopy = new HashMap<>();
        filterMapCopy.put("lat", filtersMap.get("lat"));
        filterMapCopy.put("long", filtersMap.get("long"));
        filterMapCopy.put("rad", filtersMap.get("rad"));
        filterMapCopy.put("makeId", filtersMap.get("makeId"));
        if (!TextUtils.isEmpty(filtersMap.get("modelId"))) {
            filterMapCopy.put("modelId", filtersMap.get("modelId"));
        }
        if (!TextUtils.isEmpty(filtersMap.get("usedCar"))) {
            filterMapCopy.put("usedCar", filtersMap.get("usedCar"));
        }

        presenter.saveFilters(filterMapCopy);
    }

    /**
     * Asks for a new count for the current filters. Paging and ordering keys (size, offset, sort,
     * in any case) are left out of the copy, so {color: "red", size: "20", sort: "price"} sends
     * only {color: "red"}. The answer arrives in showResultCount.
     */
    private void refreshResultCount(){
        setViewState(STATE_APPLYING_FILTERS);

        HashMap<String, String> ignoreKeys = new HashMap<String, String>();
        for (HashMap.Entry<String, String> entry : filtersMap.entrySet()) {
            String key = entry.getKey();
            boolean useKey = true;

            if (key.equalsIgnoreCase("size") || key.equalsIgnoreCase("offset") || key.equalsIgnoreCase("sort")) {
                useKey = false;
            }

            if (useKey) {
                ignoreKeys.put(key, filtersMap.get(key));
            }
        }
        filterButton.setText("");
        loadingGif.setVisibility(View.VISIBLE);
        presenter.applyFilters(ignoreKeys);
    }

    @Override
    public final void showFilterOptions(final ArrayList filterGroups) {
        setViewState(STATE_FILTERS_CLEARED);

        // add the default model group only when the loaded groups have no model group
        boolean addDefaultGroup = true;
        // The scan has no break and checks every group; a key equal to modelId in any case stops
        // the default group from being added.
        for(Object group : filterGroups){
            if(((FilterGroup)group).getKey().equalsIgnoreCase("modelId")){
                addDefaultGroup = false;
            }
        }

        this.filterGroups = filterGroups;

        if(addDefaultGroup && defaultFilterGroup != null) {
            FilterGroup group = defaultFilterGroup;
            // Inserted at index 0 so the model group becomes the first row.
            this.filterGroups.add(0, group);
        }

        adapter.groups = this.filterGroups;
        adapter.notifyDataSetChanged();

        refreshResultCount();
    }

    /**
     * Showing and hiding both map to STATE_FILTER_LOADING, which empties the list, drops
     * defaultFilterGroup and zeroes resultCount.
     */
    @Override
    public final void showFilterLoading() {
        setViewState(STATE_FILTER_LOADING);
    }

    @Override
    public final void hideFilterLoading() {
        setViewState(STATE_FILTER_LOADING);
    }

    /**
     * Stores the group before loading the rest, because showFilterOptions reads defaultFilterGroup
     * when it decides whether to prepend it.
     */
    @Override
    public final void showFilterGroup(FilterGroup filterGroup) {
        defaultFilterGroup = filterGroup;
        loadFilterGroups();
    }

    /**
     * Only the spinner is hidden; the groups, the count and the button are left as they are.
     */
    @Override
    public final void showFilterError() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void clearFilters() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Records the count that gates the filter button and restyles the button. Zero shows the
     * no-matches text on the disabled colour. A count of 3 uses the see_vehicles plural, with 3 as
     * both the quantity and the format argument.
     */
    @Override
    public final void showResultCount(final int count) {
        setViewState(STATE_FILTERS_APPLIED);
        resultCount = count;
        if(count == 0) {
            filterButton.setText(getString(R.string.no_matches));
        }
        else {
            filterButton.setText(getResources().getQuantityString(R.plurals.see_vehicles, count, count));
        }

        if(count == 0){
            // In the dealer flavor with used cars the banner stays hidden even when there are no
            // matches.
            if(ConfigUtil.isDealerFlavor() && isUsed) {
                this.noMatchBanner.setVisibility(View.GONE);
            }
            else {
                this.noMatchBanner.setVisibility(View.VISIBLE);
            }
            filterButton.setBackgroundColor(ContextCompat.getColor(this, R.color.disabled_button_color));
        }
        else{
            this.noMatchBanner.setVisibility(View.GONE);
            filterButton.setBackground(ContextCompat.getDrawable(this, R.drawable.standard_app_button_background));
        }
    }


    /**
     * Handled like a load: the groups, the default group and the count are all reset.
     */
    @Override
    public final void resetFilters() {
        setViewState(STATE_FILTER_LOADING);
    }


    /**
     * The message is ignored and no view changes.
     */
    @Override
    public void showError(final String message) {

    }

    /**
     * Opens the trim screen for a new-car model with its make and model details. The years list is
     * cast to ArrayList<Integer>, so the list the DTO returns must be an ArrayList of Integer or
     * the cast throws.
     */
    @Override
    public final void showModelFilter(ModelNameDTO modelNameDTO){
        progressBar.setVisibility(View.GONE);

        Intent intent = new Intent(InventoryFilterActivity.this, SelectCarTrimActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("makeName", this.makeName);
        bundle.putLong("makeId", this.makeId.longValue());
        bundle.putString("modelId", String.valueOf(modelNameDTO.getModelId()));
        bundle.putString("modelName", modelNameDTO.getLabel());
        bundle.putIntegerArrayList("years",
                (ArrayList<Integer>) modelNameDTO.getModelYearsList());
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECT_MODEL_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Opens the used-car years screen with the model and the make encoded as JSON; its result
     * comes back under SELECT_MODEL_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public final void addModelFilter(ModelNameDTO modelNameDTO){
        progressBar.setVisibility(View.GONE);

        Intent intent = new Intent(InventoryFilterActivity.this, SelectUsedYearsActivity.class);

        intent.putExtra("com.garvolia.sharedpreferences.account.carmodel", new com.google.gson.Gson().toJson(modelNameDTO));
        intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new com.google.gson.Gson().toJson(carMake));
        startActivityForResult(intent, SELECT_MODEL_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Toggles one value inside a comma-separated entry. The existing text is split on commas,
     * ignoring surrounding spaces, and a case-insensitive match is removed; otherwise the value is
     * appended. For example, "red, blue" toggling "Blue" gives "red", and toggling "green" gives
     * "red,blue,green". A missing or empty entry becomes the value alone.
     */
    @Override
    public final void setFilterValueSelected(String key, FilterGroup filterGroup, FilterValue filterValue, boolean isSelected) {
        AGAnalytics.trackVehicleFilterChanged(mixpanel,filterGroup.getLabel(), filterValue.getLabel(), isSelected);

        String existingVal = filtersMap.get(key);
        List<String> newValues = null;

        boolean containsValue = false;

        if(!TextUtils.isEmpty(existingVal)) {
            newValues = new ArrayList<String>(Arrays.asList(existingVal.split("\\s*,\\s*")));
            if(newValues.size() != 0){
                for(int i = 0; i < newValues.size(); i++) {
                    if(newValues.get(i).equalsIgnoreCase(filterValue.getValue())){
                        // The loop stops at the first match, so only one occurrence is removed.
                        newValues.remove(i);
                        containsValue = true;
                        break;
                    }
                }

                if(!containsValue){
                    newValues.add(filterValue.getValue());
                }
            }
            else{
                newValues = new ArrayList<String>();
                newValues.add(filterValue.getValue());
            }

            filtersMap.put(key, StringUtils.join(newValues , ","));
        }
        else{
            filtersMap.put(key, filterValue.getValue());
        }

        refreshResultCount();

    }

    /**
     * Single-choice groups overwrite the key outright; note that analytics receives the value
     * here, not the label.
     */
    @Override
    public final void setFilterValue(String key, FilterGroup filterGroup, FilterValue filterValue) {
        AGAnalytics.trackVehicleFilterChanged(mixpanel,filterGroup.getLabel(), filterValue.getValue(), true);
        filtersMap.put(key, filterValue.getValue());
        refreshResultCount();
    }

    /**
     * Opens MultiSelectActivity with the group as JSON and the current comma-joined selection. Its
     * result returns through REQUEST_GET_VALUES in onActivityResult.
     */
    @Override
    public final void showMultiSelect(FilterGroup filterGroup, String strFilters) {
        AGAnalytics.trackTappedItem(mixpanel,filterGroup.getLabel());

        Intent intent = new Intent(this, MultiSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TAG_INCOMING_FILTER_GROUP", new Gson().toJson(filterGroup));
        bundle.putString("TAG_INCOMING_SELECTED_FILTERS", strFilters);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_GET_VALUES);
    }

    /**
     * Shows a single-choice dialog of the group's value labels. The clicked index is looked up
     * again in getValues, so the group's values must keep their order while the dialog is open.
     */
    @Override
    public final void showSingleSelect(FilterGroup filterGroup) {
        int i = 0;
        List<CharSequence> itemsList = new ArrayList<CharSequence>();

        while(i < filterGroup.getValues().size()) {
            itemsList.add(filterGroup.getValues().get(i).getLabel());
            i++;
        }

        CharSequence[] items = itemsList.toArray(new CharSequence[itemsList.size()]);

        final InventoryFilterActivity activity = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String dialogTitle =  String.format(getString(R.string.select_filter_type), filterGroup.getLabel());
        builder.setTitle(dialogTitle);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Picking a model resets every other filter. The map is rebuilt from location,
                // make, usedCar and the new modelId, and the groups reload for that model. Any
                // other group just sets its own key and requests a new count.
                if(filterGroup.getKey().equals("modelId")){
                    activity.selectedModelValue = filterGroup.getValues().get(item);
                    AGAnalytics.trackVehicleFilterChanged(activity.mixpanel,filterGroup.getLabel(), filterGroup.getValues().get(item).getLabel(), true);
                    Map<String, String> filterMapCopy = new HashMap<>();
                    filterMapCopy.put("lat", filtersMap.get("lat"));
                    filterMapCopy.put("long", filtersMap.get("long"));
                    filterMapCopy.put("rad", filtersMap.get("rad"));
                    filterMapCopy.put("makeId", filtersMap.get("makeId"));
                    filterMapCopy.put("usedCar", filtersMap.get("usedCar"));

                    filterMapCopy.put("modelId", filterGroup.getValues().get(item).getValue());
                    // The map is replaced rather than cleared, so other selections from before the
                    // model pick are dropped.
                    filtersMap = filterMapCopy;
                    setViewState(STATE_CLEARING_FILTERS);
                    loadFilterGroups();
                }
                else{
                    filtersMap.put(filterGroup.getKey(), filterGroup.getValues().get(item).getValue());
                    refreshResultCount();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A missing entry and an empty one both return null, so callers see a single unset value.
     */
    @Override
    public final String getSelectedValues(final String key) {
        String value = filtersMap.get(key);
        if(!TextUtils.isEmpty(value)) {
            return value;
        }
        return null;
    }

    /**
     * Maps each state to its view changes. STATE_FILTER_LOADING also resets data (the groups, the
     * default group and the count), which keeps the button inert until a new count arrives. Values
     * outside the listed states change nothing.
     */
    private void setViewState(int state){
        switch(state){
            case STATE_CLEARING_FILTERS:
                progressBar.setVisibility(View.VISIBLE);
                filterButton.setText("");
                loadingGif.setVisibility(View.VISIBLE);
                break;
            case STATE_FILTERS_CLEARED:
                progressBar.setVisibility(View.GONE);
                break;
            case STATE_FILTER_LOADING:
                progressBar.setVisibility(View.GONE);
                defaultFilterGroup = null;
                filterGroups = new ArrayList<FilterGroup>();
                adapter.groups = this.filterGroups;
                adapter.notifyDataSetChanged();
                resultCount = 0;
                break;
            case STATE_APPLYING_FILTERS:
                filterButton.setText("");
                loadingGif.setVisibility(View.VISIBLE);
                break;
            case STATE_FILTERS_APPLIED:
                loadingGif.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every lookup made through getResources in this activity, including getString and the plural
     * text in showResultCount, goes through ResourcesCompat.wrapResources on each call.
     */
    @Override
    public Resources getResources(){
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
