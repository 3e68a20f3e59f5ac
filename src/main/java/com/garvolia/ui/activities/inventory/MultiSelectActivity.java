/*
 * Lets the user toggle any number of values from one filter group and returns the chosen values to
 * the caller. onCreate rebuilds the FilterGroup from JSON in the intent and splits the incoming
 * comma-separated selection into selectedValues, which MultiSelectListAdapter draws from. Each tap
 * arrives in onMultiSelectClicked, which toggles the value, keeps selectedLabels in step for
 * analytics, and refreshes the list and the button text. onSelectPressed sends the filter key and
 * the joined values back as the result and closes the screen.
 */
package com.garvolia.ui.activities.inventory;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.appboy.support.StringUtils;
import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.adapters.filters.MultiSelectListAdapter;
import com.garvolia.ui.listeners.MultiSelectClickListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.domain.model.inventory.FilterGroup;
import com.domain.model.inventory.FilterValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class MultiSelectActivity extends AGBaseActivity implements MultiSelectClickListener
{
    @Inject MixpanelAPI mixpanel;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.select_button) Button selectButton;

    private MultiSelectListAdapter adapter;
	/**
	 * Starts empty and gains only labels tapped on this screen; it feeds analytics and is never
	 * returned to the caller.
	 */
	private ArrayList selectedLabels;
	/**
	 * Holds the FilterValue values, not their labels, and is what goes back to the caller.
	 */
	private ArrayList selectedValues;
	private FilterGroup filterGroup;

    private String selectedFiltersParam;
    private String filterKey;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiselect);

        ((GarvoliaApplication) getApplication()).component.inject(this);

        Bundle bundle = getIntent().getExtras();

        Gson gson = new Gson();
        String gsonFilterGroup = bundle.getString("TAG_INCOMING_FILTER_GROUP");
        // TypeToken gives Gson the concrete type to build; a missing extra yields a null group,
        // and the screen then stays unconfigured.
        Type type = new TypeToken<FilterGroup>(){}.getType();
        filterGroup = gson.fromJson(gsonFilterGroup, type);

        selectedFiltersParam = bundle.getString("TAG_INCOMING_SELECTED_FILTERS");
        selectedLabels = new ArrayList();

		if(filterGroup != null)
		{
            String title = filterGroup.getLabel();

            // The group label is shown both in the toolbar text and in the action bar.
            toolbarTitle.setText(title);
            ActionBar actionBar = getSupportActionBar();
            if(actionBar != null)
            {
                actionBar.setTitle(title);
            }

            filterKey = filterGroup.getKey();
			selectedValues = new ArrayList();

            if(!TextUtils.isEmpty(selectedFiltersParam))
            {
                // The split tolerates spaces around commas, e.g. "red , blue,green" gives [red,
                // blue, green]. The copy into a new ArrayList is needed because Arrays.asList is
                // fixed-size, so add or remove on it would throw.
                selectedValues = new ArrayList(Arrays.asList(selectedFiltersParam.split("\\s*,\\s*")));
            }

			adapter = new MultiSelectListAdapter(this, filterGroup.getValues(), selectedValues, this);

			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
			recyclerView.setAdapter(adapter);

            // Sets the button text for the incoming selection count before any tap.
            updateSelectButton();
		}
	}

    @OnClick(R.id.select_button)
    public void onSelectPressed()
    {
        // Only labels toggled during this visit are reported.
        AGAnalytics.trackChangedList(mixpanel, filterGroup.getLabel(), selectedLabels);

        Intent data = new Intent();
        data.putExtra("TAG_INCOMING_FILTER_KEY", filterKey);
        // Values are joined with plain commas, the same form onCreate splits, so the caller can
        // pass the string back in next time.
        data.putExtra("TAG_INCOMING_SELECTED_FILTERS",
                StringUtils.join(selectedValues, ","));

        setResult(RESULT_OK, data);

        // setResult comes before onBackPressed because the result is delivered when the activity
        // finishes.
        onBackPressed();
    }

	@Override
    protected final String getToolbarTitle()
    {
        return getString(R.string.select);
    }

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		// clearReferences is static, so it is called only when this screen actually built an
		// adapter.
		if (adapter != null) 
		{
			MultiSelectListAdapter.clearReferences();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.action_bars_clear, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_clear:
				// Clearing empties the value list in place but leaves selectedLabels untouched.
				selectedValues.clear();
				updateSelectButton();
				adapter.notifyDataSetChanged();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

    private void updateSelectButton()
    {
        // With nothing selected the button offers to select all; otherwise it shows the count,
        // e.g. 3 selected picks the plural form for 3 and formats it with 3.
        if(0 == selectedValues.size())
        {
            selectButton.setText(getString(R.string.select_all));
        }
        else
        {
            selectButton.setText(getResources().getQuantityString(R.plurals.multi_select,
                    selectedValues.size(), selectedValues.size()));
        }
    }

	@Override
	public void onMultiSelectClicked(FilterValue filterValue)
	{
		String value = filterValue.getValue();

        // A second tap on a value removes it; the contains checks keep labels free of duplicates.
        if(selectedValues.contains(value))
        {
            selectedValues.remove(value);

            if(selectedLabels.contains(filterValue.getLabel()))
            {
                selectedLabels.remove(filterValue.getLabel());
            }
		}
		else
        {
			selectedValues.add(value);

            if(!selectedLabels.contains(filterValue.getLabel()))
            {
                selectedLabels.add(filterValue.getLabel());
            }
		}

        // The activity's list is handed to the adapter again before the redraw, so the checked
        // states follow the toggle.
        adapter.selectedValues = selectedValues;
		adapter.notifyDataSetChanged();

        updateSelectButton();
    }

	@Override
    public Resources getResources() 
    {
        return ResourcesCompat.wrapResources(super.getResources());
    }

}
