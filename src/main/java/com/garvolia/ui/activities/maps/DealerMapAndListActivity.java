/*
 * Shows dealers in a two-tab pager, with a map fragment on tab 0 and a list fragment on tab 1, and
 * coordinates both through shared activity state. The pager adapter creates the fragments lazily
 * and stores them on the activity, and every other method checks for null before using them.
 * Dealer results arrive through onDealersReceived and are copied into the activity's list and into
 * both fragments. The progress bar is shown while a load is pending and hidden when results
 * arrive. Two inputs start new loads: the refresh button, and a place picked from the search
 * action. Picking a dealer opens a details screen, and a positive result from that screen closes
 * this one with the same result.
 */
package com.garvolia.ui.activities.maps;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.fragments.DealerListFragment;
import com.garvolia.ui.fragments.DealerMapFragment;
import com.garvolia.ui.listeners.OnDealersReceivedListener;
import com.garvolia.ui.util.FontFormatter;
import com.data.DataConstants;
import com.domain.model.dealers.Dealer;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class DealerMapAndListActivity extends AGBaseActivity implements OnDealersReceivedListener {
    /**
     * The value 1 is the request code that the search action passes to startActivityForResult and
     * that onActivityResult compares against.
     */
    private final int autocompleteRequestCode = 1;
    @BindString(R.string.find_a_dealer)
    String activityTitle;
    private CameraPosition cameraPosition;
    /**
     * The same list instance is kept for the activity's lifetime, and onDealersReceived only
     * clears and refills it. Anything that got it from getDealers therefore sees the newest
     * results without fetching it again.
     */
    private ArrayList dealers = new ArrayList();
    @BindView(R.id.map_fab)
    FloatingActionButton fab;
    private Location location;
    @BindString(R.string.list)
    String list;
    private DealerListFragment listFragment;
    @BindView(R.id.container)
    ViewPager mViewPager;
    private DealerMapFragment mapFragment;
    @BindString(R.string.map)
    String map;
    @Inject
    MixpanelAPI mixpanel;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @Inject
    SharedPreferences sharedPreferences;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @Inject
    Tracker tracker;
    /**
     * Read from the launching intent and passed unchanged to the details screen in
     * onDealerInfoSelected.
     */
    private boolean updatingDealer = false;

    /**
     * Writes the fragments it creates into the outer activity's mapFragment and listFragment
     * fields. That is how the refresh button, onDealersReceived and onActivityResult reach them,
     * and why those fields are null until the pager first asks for each page.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private DealerMapAndListActivity activity;

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            // The adapter is an inner class, so this is the enclosing activity that created it.
            this.activity = DealerMapAndListActivity.this;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (null == this.activity.mapFragment) {
                        this.activity.mapFragment = new DealerMapFragment();
                    }
                    return this.activity.mapFragment;
                case 1:
                    if (null == this.activity.listFragment) {
                        this.activity.listFragment = new DealerListFragment();
                    }
                    return this.activity.listFragment;
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments are returned here without getItem being called.
            Object item = super.instantiateItem(container, position);
            if (item instanceof DealerMapFragment) {
                this.activity.mapFragment = (DealerMapFragment) item;
            } else if (item instanceof DealerListFragment) {
                this.activity.listFragment = (DealerListFragment) item;
            }
            return item;
        }

        @Override
        public final int getCount() {
            // Must match the cases handled in getItem and getPageTitle. Any other position yields
            // null from both.
            return 2;
        }

        @Override
        public final String getPageTitle(int position) {
            switch (position) {
                case 0:
                    return this.activity.map;
                case 1:
                    return this.activity.list;
                default:
                    return null;
            }
        }
    }

    @Override
    protected final String getToolbarTitle() {
        return this.activityTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_map_and_list);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Defaults to false when the extra is absent.
        this.updatingDealer = getIntent().getBooleanExtra("updating_dealer", false);
        final DealerMapAndListActivity activity = this;
        // A refresh unlocks the camera and clears searchCenter, so the next onDealersReceived does
        // not re-center the map. It then reloads around the fragment's own cameraPosition, which
        // is a separate field from the activity's. If mapFragment or its cameraPosition is null,
        // the click does nothing beyond showing the snackbar. The third loadDealers argument is
        // either the search radius or, when getVisibleRadius throws, a filter constant chosen by
        // whether makeId is empty.
        this.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Refreshing...", 0).setAction("Action", null).show();
                if (activity.mapFragment != null) {
                    activity.mapFragment.cameraLocked = false;
                    DealerMapFragment fragment = activity.mapFragment;
                    fragment.searchCenter = null;
                    if (fragment.cameraPosition != null) {
                        try {
                            Double radius = fragment.getVisibleRadius();
                            fragment.presenter.loadDealers(fragment.cameraPosition.target.latitude, fragment.cameraPosition.target.longitude, radius, fragment.makeId);
                        } catch (Exception e) {
                            // Fall back to the filter constants when the value cannot be taken from the map
                            fragment.presenter.loadDealers(fragment.cameraPosition.target.latitude, fragment.cameraPosition.target.longitude, fragment.makeId.isEmpty() ? DataConstants.NO_MAKE_FILTER : DataConstants.MAKE_FILTER, fragment.makeId);
                        }
                    }
                }
            }
        });
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        this.mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.mViewPager);
        // Only reports analytics: a tab whose position is 0 is logged as Map, any other as List. Page
        // switching itself is handled by setupWithViewPager.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    AGAnalytics.trackDealerMapOrList(activity.mixpanel, "Map");
                } else {
                    AGAnalytics.trackDealerMapOrList(activity.mixpanel, "List");
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
        FontFormatter.applyFontToTabs(this, tabLayout);
        // 8 is View.GONE and 0 is View.VISIBLE. The bar is made visible for the first load and is
        // hidden again in onDealersReceived.
        if (this.progressBar.getVisibility() == 8) {
            this.progressBar.setVisibility(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("exampledealer".equalsIgnoreCase("examplefinance")) {
            getMenuInflater().inflate(R.menu.action_bars_settings_and_search, menu);
        } else {
            getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                AGAnalytics.trackDealerSearched(this.mixpanel);
                try {
                    // If Play services is missing or needs repair, the exception is printed and
                    // swallowed. The item still counts as handled and no picker appears.
                    startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).build(this), 1);
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onDealersReceived(List<Dealer> dealers) {
        this.dealers.clear();
        this.dealers.addAll(dealers);
        if (this.mapFragment != null) {
            this.mapFragment.markers.clear();
            this.mapFragment.markers.addAll(dealers);
            // searchCenter is set only by a place search in onActivityResult and cleared by the
            // refresh button. So the map jumps to that place at zoom 10 only for results that
            // follow a search.
            if (this.mapFragment.searchCenter != null) {
                GoogleMap googleMap = this.mapFragment.map;
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(this.mapFragment.searchCenter.latitude, this.mapFragment.searchCenter.longitude), 10.0f);
                googleMap.moveCamera(update);
            }
        }
        if (this.listFragment != null) {
            this.listFragment.dealers.clear();
            this.listFragment.dealers.addAll(dealers);
        }
        // Hides the bar once results arrive, matching the places that show it.
        if (this.progressBar.getVisibility() == 0) {
            this.progressBar.setVisibility(8);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (2201 == requestCode && resultCode == -1) {
            setResult(-1);
            finish();
        }
        // A place result is acted on only when both fragments exist and are attached. Otherwise
        // the search is silently dropped, because both presenters must receive the new center.
        if (this.mapFragment != null && this.mapFragment.isAdded() && this.listFragment != null && this.listFragment.isAdded()) {
            if (requestCode == 1) {
                if (resultCode == -1) {
                    Place place = PlaceAutocomplete.getPlace(this, intent);
                    place.getName();
                    LatLng latLng = place.getLatLng();
                    this.mapFragment.searchCenter = latLng;
                    // The map and list each reload with their own make filter, makeId and
                    // selectedMakeId respectively, so the two tabs can hold different results for
                    // the same place. The map is then locked so its camera stays on the searched
                    // location.
                    this.mapFragment.presenter.loadDealers(latLng.latitude, latLng.longitude, this.mapFragment.makeId.isEmpty() ? DataConstants.NO_MAKE_FILTER : DataConstants.MAKE_FILTER, this.mapFragment.makeId);
                    this.mapFragment.cameraLocked = true;
                    this.listFragment.presenter.loadDealers(latLng.latitude, latLng.longitude, this.listFragment.selectedMakeId.isEmpty() ? DataConstants.NO_MAKE_FILTER : DataConstants.MAKE_FILTER, this.listFragment.selectedMakeId);
                    if (this.progressBar.getVisibility() == 8) {
                        this.progressBar.setVisibility(0);
                    }
                    return;
                }
                if (resultCode == 2) {
                    PlaceAutocomplete.getStatus(this, intent);
                }
            }
        }
    }

    @Override
    public final ArrayList getDealers() {
        return this.dealers;
    }

    @Override
    public final CameraPosition getCameraPosition() {
        return this.cameraPosition;
    }

    @Override
    public final void onLocationReceived(Location location) {
        this.location = location;
    }

    @Override
    public final void onCameraPositionChanged(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final void onDealerInfoSelected(Dealer dealer, String sourceString) {
        AGAnalytics.trackDealerSelected(this.mixpanel, sourceString, dealer.getDealerName(), dealer.getDealerId());
        Intent dealerDetailsActivityIntent = new Intent(this, DealerDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dealerDetails", new Gson().toJson(dealer));
        bundle.putBoolean("updating_dealer", this.updatingDealer);
        dealerDetailsActivityIntent.putExtras(bundle);
        startActivityForResult(dealerDetailsActivityIntent, 2201);
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
