/*
 * Lets the user pick one sort option and hands the choice back to the caller as an activity
 * result. onCreate reads the current sort key and a JSON list of InventorySortOption from the
 * intent, then builds a SortAdapter with this activity as its listener and shows it in a divided
 * vertical list. When the adapter reports a choice through onSortChanged, the choice is tracked in
 * analytics, placed in the result intent under the same key it arrived with, and the screen
 * closes. onDestroy cuts the adapter's links to this activity and to the list.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.adapters.SortAdapter;
import com.garvolia.ui.listeners.InventorySortListener;
import com.domain.model.inventory.InventorySortOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

/**
 *
 * Activity to choose sorting value from a list and return it to calling activity.
 */

public class InventorySortActivity extends AGBaseActivity implements InventorySortListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindDrawable(R.drawable.ic_close)
    Drawable close;

    /**
     * Supplied by component.inject in onCreate and used only to record the chosen sort.
     */
    @Inject MixpanelAPI mixpanel;

    private SortAdapter adapter;
    /**
     * Holds the incoming sort key, then the newly chosen sortParameters.
     */
    private String selectedSort;
    private List<InventorySortOption> sortOptions;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_sort);

        // Grab the component injected in GarvoliaApplication class
        ((GarvoliaApplication) this.getApplication()).component.inject(this);

        // Bind all views
        ButterKnife.bind(this);

        final Drawable close = this.close;

        // Set up the action bar.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(close);
        }

        selectedSort = "";
        sortOptions = new ArrayList<>();

        final Intent intent = getIntent();
        // getStringExtra gives null when the caller passes no current sort.
        selectedSort = intent.getStringExtra("TAG_INCOMING_SELECTED_SORT");
        // Any parse failure falls back to an empty list, so the screen still opens, just with no
        // rows.
        try {
            final Gson gs = new Gson();
            sortOptions = gs.fromJson(
                                intent.getStringExtra("TAG_INCOMING_SORT_LIST"),
                                new TypeToken<List<InventorySortOption>>() {}.getType()
                            );
        } catch (Exception e) {
            sortOptions = new ArrayList<>();
        }

        // Setup the recycler view
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration((this), DividerItemDecoration.VERTICAL));

        // Setup adapter and insert it into recyler view
        adapter = new SortAdapter(sortOptions, selectedSort, InventorySortActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns the localized sort string as the title the base activity shows.
     */
    @Override protected final String getToolbarTitle() {
        return getString(R.string.sort);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

    /**
     * Nulls the adapter's listener and list so the adapter, if still referenced, no longer holds
     * this activity or the options.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            SortAdapter sortAdapter = adapter;
            sortAdapter.activity = null;
            sortAdapter.sortOptions = null;
        }

    }

    // --- Interface: InventorySortListener ---------------------------------------------------------------------------

    @Override public final void onSortChanged(final String sortDescription, final String sortParameters) {

        // Records the human-readable description, while the result carries the parameters string.
        AGAnalytics.trackSortValue(this.mixpanel, sortDescription);

        selectedSort = sortParameters;

        // Return sort value to activity which called it
        final Intent intent = new Intent();
        // The result reuses the incoming extra key, so the caller reads back the same key it
        // wrote.
        intent.putExtra("TAG_INCOMING_SELECTED_SORT", selectedSort);
        setResult(RESULT_OK, intent);
        // setResult must come before this so the result is delivered; closing through
        // onBackPressed gives the same slide-down exit as pressing back.
        onBackPressed();
    }

}
