/*
 * Shows one dealer's details, decoded from JSON in the launching intent, and lets the user pick
 * that dealer, get directions or choose another. onCreate decodes the dealer and works out three
 * mode flags from the intent and the shared preferences. It then fills the header, the detail
 * list, the hours and the footer, and adds a distance in miles when a location is available.
 * Picking the dealer writes its fields into the injected SharedPreferences, refreshes open
 * applications and returns RESULT_OK. The edit action opens a map-and-list picker and passes its
 * RESULT_OK up the same way. Injection must run before any flag is read, because the flags come
 * from the shared preferences.
 */
package com.garvolia.ui.activities.dealer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.adapters.DealerDetailsAdapter;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.listeners.RecyclerTouchListener;
import com.garvolia.ui.util.FontFormatter;
import com.bumptech.glide.Glide;
import com.data.DataConstants;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.dealers.Dealer;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.util.Locale;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class DealerDetailsActivity extends AGBaseActivity {

    @BindView(R.id.dealer_detail_recyclerview) RecyclerView dealerDetailRecyclerView;
    @BindView(R.id.backdrop_dealer_image) ImageView dealerBackDrop;
    @BindView(R.id.dealer_detail_toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.dealer_detail_select_button) Button selectThisDealer;
    @BindView(R.id.day1) TextView day1;
    @BindView(R.id.day2) TextView day2;
    @BindView(R.id.day3) TextView day3;
    @BindView(R.id.day4) TextView day4;
    @BindView(R.id.day5) TextView day5;
    @BindView(R.id.day6) TextView day6;
    @BindView(R.id.day7) TextView day7;
    @BindView(R.id.dealer_disclaimer_1) TextView dealerDisclaimer1;
    @BindView(R.id.dealer_disclaimer_2) TextView dealerDisclaimer2;
    @BindView(R.id.hoursView) LinearLayout hoursView;
    @BindView(R.id.dealer_address_top_line1) TextView dealerTopAddressLine1;
    @BindView(R.id.dealer_address_top_line2) TextView dealerTopAddressLine2;
    @BindView(R.id.dealer_name) TextView dealerName;
    @BindView(R.id.dealer_distance) TextView dealerTopDistance;
    @BindView(R.id.footer_dealer) LinearLayout dealerFooter;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindString(R.string.dealer_details) String dealerDetailsString;
    @BindString(R.string.back_to_home) String backToHome;
    @BindView(R.id.text_directions) TextView textDirections;

    /**
     * This field hides a base-class field of the same name. The injector fills both from the same
     * provider.
     */
    @Inject Tracker tracker;
    @Inject SecurePreferences securePreferences;
    @Inject MixpanelAPI mixpanel;
    @Inject CreditApplicationRepository creditApplicationRepository;
    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject MainThread mainThread;
    @Inject SharedPreferences sharedPreferences;
    @Inject FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Does the same as the floating action button's listener set in onCreate: it tracks the click,
     * then opens the map.
     */
    @OnClick(R.id.text_directions) public void openMapsTextDirections () {
        AGAnalytics.trackDealerDirectionsClicked(mixpanel);
        openMaps();
    };

    /**
     * The three analytics calls always run, in every mode. After that, the method either saves the
     * dealer and sets RESULT_OK, or only closes the screen.
     */
    @OnClick(R.id.dealer_detail_select_button) public void selectThisDealer() {
        AGAnalytics.trackDealerConfirmed(mixpanel, dealer.getWebsiteUrl(), dealer.getDealerEmail(), dealer.getPhoneNumber(), dealer.getDealerName());
        AGAnalytics.trackSelectDealerButton(tracker, dealer.getDealerName());
        AGAnalytics.trackAdjustEventThree(getString(com.garvolia.R.string.adjust_choose_dealer_complete));
        // In back-to-home mode nothing is saved and no result is set. The button then reads
        // backToHome, and a tap only leaves the screen.
        if (!backToHomeMode) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!isUpdatingDealer) {
                // On a first pick, an apply-for-financing step of 2 makes the tap do nothing: no
                // save and no close. A missing key reads as 4. For example, a stored 1 passes this
                // check and the two steps become 2 and 1. When the dealer is being updated, the
                // steps are left unchanged.
                if (2 == sharedPreferences.getInt("com.garvolia.main.step.applyforfinancing", 4)) {
                    return;
                }
                editor.putInt("com.garvolia.main.step.finddealership", 2);
                editor.putInt("com.garvolia.main.step.applyforfinancing", 1);
            }
            // Stores the whole dealer as JSON, plus separate keys for the fields that are read one
            // by one.
            editor.putString("com.garvolia.sharedpreferences.account.dealer", new Gson().toJson(dealer));
            editor.putString("com.garvolia.sharedpreferences.account.dealername", dealer.getDealerName());
            editor.putString("com.garvolia.sharedpreferences.account.dealerphone", dealer.getPhoneNumber());
            // SharedPreferences has no double type, so each coordinate is stored as its raw bits.
            // A reader must use Double.longBitsToDouble to get the value back.
            editor.putLong("com.garvolia.sharedpreferences.account.dealerlatitude", Double.doubleToLongBits(dealer.getLatitude()));
            editor.putLong("com.garvolia.sharedpreferences.account.dealerlongitude", Double.doubleToLongBits(dealer.getLongitude()));
            editor.putLong("com.garvolia.sharedpreferences.account.dealerid", dealer.getDealerId());
            editor.putString("com.garvolia.sharedpreferences.account.dealercode", dealer.getDealerCode());
            editor.putString("com.garvolia.sharedpreferences.account.dealeraddress1", dealer.getDealerAddress().getAddress1());
            editor.putString("com.garvolia.sharedpreferences.account.dealercity", dealer.getDealerAddress().getCity());
            editor.putString("com.garvolia.sharedpreferences.account.dealerstate", dealer.getDealerAddress().getStateName());
            editor.putString("com.garvolia.sharedpreferences.account.dealerzip", dealer.getDealerAddress().getZipCode());
            // apply writes in the background, so the refresh below may run before the values reach
            // disk. It still sees them through the same preferences object.
            editor.apply();

            final AppboyAttributes appboyAttributes = new AppboyAttributes(this);
            final String dealerNameValue = dealer.getDealerName();
            // An empty or null name is not sent. Any exception from the attribute call is
            // swallowed, so a failure there never stops the selection.
            try {
                if (!TextUtils.isEmpty(dealerNameValue)) {
                    appboyAttributes.user.setCustomUserAttribute("dealer_name", dealerNameValue);
                }
            } catch (Exception e) { }

            // Runs after the edit is applied, so the open-apps refresh sees the new dealer. It
            // also uses the car injected into the base activity.
            OpenAppsManagerBase
                    .getManager(this, creditApplicationRepository, javaThreadExecutor, mainThread, securePreferences, sharedPreferences, car, firebaseRemoteConfig)
                    .refresh();

            setResult(Activity.RESULT_OK);
        }
        // Closes the screen on every path except the early return above.
        onBackPressed();
    }
    /**
     * Decoded once in onCreate from the intent's JSON and never reassigned.
     */
    private Dealer dealer;
    private boolean backToHomeMode = false;
    /**
     * True only in back-to-home mode, while the financing step is not 3, and unless the car is a
     * non-USED one with an inventory VIN. It decides whether the edit action appears.
     */
    private boolean isEditable = false;
    /**
     * When true, selecting keeps the stored step values and only overwrites the dealer fields.
     */
    private boolean isUpdatingDealer = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_details);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        // The caller must pass extras holding "dealerDetails" as dealer JSON. Without them, the
        // reads below or the later dealer calls fail.
        final Bundle bundle = getIntent().getExtras();

        String dealerJson = bundle.getString("dealerDetails");
        dealer = new Gson().fromJson(dealerJson, Dealer.class);
        backToHomeMode = bundle.getBoolean(DataConstants.EXTRA_BACK_TO_HOME, false);
        isUpdatingDealer = bundle.getBoolean("updating_dealer", false);
        // A missing step key reads as 4, which is not 3, so a new user in back-to-home mode can
        // edit.
        isEditable = !(3 == sharedPreferences.getInt("com.garvolia.main.step.applyforfinancing", 4)) && backToHomeMode;

        try {
            // A car that is not USED and has an inventory VIN blocks editing. A null car or
            // finance type throws, and the catch keeps the earlier value.
            if (!car.getFinanceType().equals("USED") && !TextUtils.isEmpty(car.getInventoryVinNumber())) {
                isEditable = false;
            }
        } catch (Exception e) { }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DealerDetailsAdapter adapter = new DealerDetailsAdapter(this, dealer);
        dealerDetailRecyclerView.setHasFixedSize(true);
        dealerDetailRecyclerView.setLayoutManager(mLayoutManager);
        dealerDetailRecyclerView.setAdapter(adapter);
        // The adapter gets the seven day views so it can fill the opening hours shown in
        // hoursView.
        adapter.setHoursViews(day1, day2, day3, day4, day5, day6, day7);

        dealerDetailRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), dealerDetailRecyclerView, new MainActivity.ClickListener() {
            @Override
            public void onStepClick(int position) {
                // Rows 0 to 2 are only tracked here. Row 0 is the website, row 1 the email and row
                // 2 the phone.
                if (position == 0 ) {
                    AGAnalytics.trackDealerWebsiteClicked(mixpanel);
                } else if (position == 1) {
                    AGAnalytics.trackDealerEmailClicked(mixpanel);
                } else if (position == 2) {
                    AGAnalytics.trackDealerPhoneClicked(mixpanel);
                }else {
                    // any other row toggles the opening hours
                    if (hoursView.getVisibility() == View.VISIBLE) {
                        hoursView.setVisibility(View.GONE);
                    } else if (hoursView.getVisibility() == View.GONE) {
                        AGAnalytics.trackDealerHoursClicked(mixpanel);
                        hoursView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));

        String dealerImage = dealer.getDealerImage();
        // Loads the dealer image URL into the collapsing header backdrop.
        Glide.with(this).from(String.class)
                .load(dealerImage)
                .into(dealerBackDrop);

            collapsingToolbarLayout.setTitle(getString(com.garvolia.R.string.dealership_details));
            FontFormatter.applyFontToToolbar(this, collapsingToolbarLayout);

        dealerName.setText(dealer.getDealerName());
        dealerTopAddressLine1.setText(dealer.getDealerAddress().getAddress1());
        // Builds "city, state abbreviation zip". A null zip becomes "", which leaves a trailing
        // space after the abbreviation.
        dealerTopAddressLine2.setText(String.format("%s, %s %s",
                dealer.getDealerAddress().getCity(),
                UsStateList.getStateAbbreviation(dealer.getDealerAddress().getStateName()),
                dealer.getDealerAddress().getZipCode() == null ? "" : dealer.getDealerAddress().getZipCode()));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AGAnalytics.trackDealerDirectionsClicked(mixpanel);
                openMaps();
            }
        });
        // Either location permission is enough to try. If a provider then refuses the lookup,
        // getDistanceToDealer catches the error and returns "".
        boolean permissionGranted = (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (permissionGranted) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean locationEnabled =  gpsEnabled || networkEnabled;
            // The distance shows only when the permission is held and GPS or network location is
            // on. Otherwise the view is hidden.
            if (locationEnabled) {
                dealerTopDistance.setVisibility(View.VISIBLE);
                String distanceToDealer = getDistanceToDealer(dealer.getLongitude(), dealer.getLatitude());
                dealerTopDistance.setText(distanceToDealer);
            } else {
                dealerTopDistance.setVisibility(View.GONE);
            }
        } else {
            dealerTopDistance.setVisibility(View.GONE);
        }
        // Both flavor checks show the footer; flavor B hides the second disclaimer. Any other
        // flavor hides the whole footer.
        if (ConfigUtil.isBlankFlavorPair()) {
            dealerFooter.setVisibility(View.VISIBLE);
        } else if (ConfigUtil.isBlankFlavorB()) {
            dealerFooter.setVisibility(View.VISIBLE);
            dealerDisclaimer2.setVisibility(View.GONE);
        } else {
            dealerFooter.setVisibility(View.GONE);
        }
        // In back-to-home mode the select button shows backToHome, matching its close-only
        // behaviour in selectThisDealer.
        if (backToHomeMode) {
            selectThisDealer.setText(backToHome);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected final String getToolbarTitle() {
        return dealerDetailsString;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("examplepartner".equalsIgnoreCase("examplelender")) {
            if (isEditable) {
                getMenuInflater().inflate(R.menu.action_bars_edit_and_save, menu);
            } else {
                getMenuInflater().inflate(R.menu.action_bar_settings_menu, menu);
            }
        } else if (isEditable) {
                // Adds the edit action only when isEditable is true. Choosing it reaches the
                // action_edit case in onOptionsItemSelected.
                getMenuInflater().inflate(com.garvolia.R.menu.action_edit, menu);
            }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case com.garvolia.R.id.action_settings:
                startActivity(new Intent(this, com.garvolia.ui.activities.settings.SettingsActivity.class));
                return true;
            case com.garvolia.R.id.action_edit:
                AGAnalytics.trackDealerEditTapped(mixpanel);
                // Request code 4015 must match the check in onActivityResult, or the picker's
                // result is ignored.
                startActivityForResult(new Intent(DealerDetailsActivity.this, DealerMapAndListActivity.class),
                        4015);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the picker returns OK, this screen passes RESULT_OK up and finishes, so the caller
        // sees the change. Any other result leaves this screen open.
        if (requestCode == 4015 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Shared by the directions text and the floating action button.
     */
    final void openMaps() {
        try {
            // Builds "geo:lat,lng?q=name". For example, 33.5 and -117.7 give "geo:33.5,-117.7?q="
            // followed by the encoded dealer name.
            Uri geoLocation = Uri.parse("geo:"+ dealer.getLatitude() + "," + dealer.getLongitude() + "?q=" + Uri.encode(dealer.getDealerName()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoLocation);
            // Restricted to the maps app package. If that app is missing, startActivity throws,
            // the catch below swallows it, and nothing opens.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * The parameters are longitude first, then latitude, and the caller passes them in that order.
     * Any exception returns "", so the view is shown but empty.
     */
    private String getDistanceToDealer(double longitude, double latitude) {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // Uses the last GPS fix and falls back to the network fix. If both are null, the next
            // line throws and "" is returned.
            Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastKnownLocation == null) {
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            double curLongitude = lastKnownLocation.getLongitude();
            double curLatitude = lastKnownLocation.getLatitude();
            Location currentAddressLocation = new Location("");
            currentAddressLocation.setLatitude(curLatitude);
            currentAddressLocation.setLongitude(curLongitude);

            Location dealerAddressLocation = new Location("");
            dealerAddressLocation.setLatitude(latitude);
            dealerAddressLocation.setLongitude(longitude);

            float distanceFloat = currentAddressLocation.distanceTo(dealerAddressLocation);
            // Converts metres to miles. For example, 3218.68 m / 1609.34 = 2.0, which is shown as
            // "2.00 mi".
            double distanceMiles = (distanceFloat / 1609.34);
            // Uses the device locale, so some locales show a comma as the decimal separator, such
            // as "2,00 mi".
            String simpleDistanceString = String.format(Locale.getDefault(), "%.2f", distanceMiles);
            simpleDistanceString += " mi";
            return simpleDistanceString;

        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity goes through ResourcesCompat.wrapResources,
        // including getString and the @BindString values.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
