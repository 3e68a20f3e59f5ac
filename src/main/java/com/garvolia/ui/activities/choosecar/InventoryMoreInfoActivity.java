/*
 * Shows a list of option strings for an inventory vehicle under a single header row, reading the
 * list as a JSON array from the launching intent. onCreate inflates the layout, injects the
 * session tracker, binds views, parses the JSON with Gson into options, sets up the toolbar with a
 * close icon and hands options to the inner adapter. The adapter reserves position 0 for the
 * header and shifts every later position down by one into the list. onResume and onPause start and
 * stop session tracking, and back navigation plays a slide-down exit animation.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.data.DataConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 *
 * This activity displays the more info section of inventory vehicle.
 */

public class InventoryMoreInfoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.inventory_more_info_recyclerview)
    RecyclerView recyclerView;

    @BindDrawable(R.drawable.ic_close_black_24dp)
    Drawable close;

    /**
     * Parsed once in onCreate and stays null if no intent is present, which the adapter reports as
     * zero rows.
     */
    private List<String> options;

    @Inject
    SessionTrackingController sessionTrackingController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inventory_more);

        ((GarvoliaApplication) this.getApplication()).component.inject(this);

        ButterKnife.bind(this);

        if (getIntent() != null) {

            // A missing key defaults to "[]", which Gson parses into an empty list, so only the
            // header row shows.
            final String jsonString = getIntent().getExtras().getString(DataConstants.MORE_INFO_OPTIONS, "[]");

            // The anonymous TypeToken subclass captures List<String> so Gson knows the element
            // type despite erasure.
            Type listType = new TypeToken<List<String>>() {

            }.getType();

            options = new Gson().fromJson(jsonString, listType);

        }

        setSupportActionBar(toolbar);
        // Set up the action bar.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(close);
            actionBar.setTitle(null);
        }

        // options is handed to the adapter by reference, so both share the same list.
        RecyclerView.Adapter adapter =
                new OptionsMoreAdapter(InventoryMoreInfoActivity.this, options);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the closing transition uses stay and slide_down instead of the
        // default.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup from this activity goes through ResourcesCompat.
        return ResourcesCompat.wrapResources(super.getResources());
    }

    /**
     * Session tracking starts each time the activity comes to the foreground and stops in onPause,
     * keeping the two calls paired.
     */
    @Override
    public void onResume() {
        super.onResume();

        // --- Session Tracking -------------------------------------------------------------------
        sessionTrackingController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        sessionTrackingController.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Compares two fixed, different literals, so the test is false and the method returns true
        // without inflating the settings menu.
        if ("exampledealer".equalsIgnoreCase("examplefinance")) {
            getMenuInflater().inflate(R.menu.action_bar_settings_menu, menu);
            return super.onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            // The home button, shown with the close icon, behaves like back, including the
            // slide-down animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adapter with two view types: type 0 is the single header at position 0, type 1 is one row
     * per string in items.
     */
    class OptionsMoreAdapter extends RecyclerView.Adapter<OptionsMoreAdapter.ViewHolder> {

        private List<String> items;
        private Context context;

        public OptionsMoreAdapter(Context context, List<String> options) {

            items = new ArrayList<>();
            this.context = context;
            this.items = options;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView headerTitle;
            private TextView optionText;

            /**
             * type decides which TextView is looked up; the other stays null, so only a row holder
             * may touch optionText.
             */
            public ViewHolder(View view, int type) {
                super(view);

                if (type == 0) {
                    // Header view
                    headerTitle = (TextView) view.findViewById(R.id.option_header_title);
                } else if (type == 1) {
                    // Row option
                    optionText = (TextView) view.findViewById(R.id.option);
                }
            }
        }

            @Override
            public final int getItemViewType(int position) {
                // Only position 0 is the header; every other position maps to a row.
                boolean isHeader = position == 0;
                if (isHeader) {
                    return 0;
                } else {
                    return 1;
                }
            }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 0) {
                return new ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.row_option_header, parent, false), 0);
            } else if (viewType == 1) {
                return new ViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.row_option, parent, false), 1);
            }
            // Not reached for the types getItemViewType returns, which are only 0 and 1.
            return null;
        }

        @Override
        public final void onBindViewHolder(OptionsMoreAdapter.ViewHolder holder, int position) {

            // Header holders get no data here; rows read items at position minus one. Example:
            // items ["A","B"] gives 3 positions, and position 2 shows items.get(1), "B".
            if (holder.getItemViewType() == 1) {
                int adapterPosition = position - 1;
                holder.optionText.setText(items.get(adapterPosition));
            }
        }

        @Override
        public final int getItemCount() {

            // One extra position for the header, so an empty list still shows the header alone; a
            // null list shows nothing.
            if (items != null)
                return items.size() + 1;
            else
                return 0;
        }
    }
}
