/*
 * Lets the user set a search location either from the device location or from a typed postal code,
 * saves it through GeoCoderUtil and returns to the caller. A Google API client built in onCreate
 * is paired with onStart and onStop, and its onConnected callback caches the last known location
 * that useCurrentLocation later saves. Permission outcomes arrive on two paths: the permission
 * result callback, or pendingLocationRequest rechecked in onResume when the request call returned
 * false. Success ends with RESULT_OK; when the caller passed REQUEST_FAILSAFE, a failure reveals a
 * button that ends with result code 1000 instead.
 */
package com.garvolia.ui.activities.choosecar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.adapters.PlaceAutocompleteAdapter;
import com.garvolia.ui.util.GeoCoderUtil;
import com.garvolia.ui.util.PermissionUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Arrays;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class UserLocationActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @Inject SessionTrackingController sessionTrackingController;
    @Inject SharedPreferences sharedPreferences;
    @Inject MixpanelAPI mixpanel;

    @BindView(R.id.error) TextView errorTV;
    @BindView(R.id.input_location) AutoCompleteTextView locationInput;
    @BindView(R.id.select_trim) Button selectTrimButton;
    @BindView(R.id.gps_services_holder) LinearLayout gpsServicesHolder;

    /**
     * Built from the client and filter in onCreate; AutoCompleteClickListener reads its
     * predictions list by dropdown position.
     */
    private PlaceAutocompleteAdapter placesAdapter;
    private GoogleApiClient googleApiClient;
    /**
     * Null until onConnected succeeds; it stays null if the permission is missing at connect time.
     */
    private Location lastLocation;
    /**
     * Set when requestLocationPermission returns false, so onResume checks the permission once on
     * return and then clears the flag.
     */
    private boolean pendingLocationRequest = false;
    /**
     * Copied from the REQUEST_FAILSAFE extra; when true, any failed save shows the select-trim
     * button.
     */
    private boolean requestFailsafe = false;

    @OnClick(R.id.get_location)
    public void useMyLocationPressed() {
        // With permission already granted the location is saved at once; otherwise the outcome
        // arrives through onRequestPermissionsResult or, via the pending flag, onResume.
        if (PermissionUtil.hasLocationPermission(this)) {
            useCurrentLocation();
        } else {
            boolean perm = PermissionUtil.requestLocationPermission(this, sharedPreferences);
            if (!perm) {
                pendingLocationRequest = true;
            }
        }
    }

    @OnClick(R.id.use_zipcode)
    public void useZipCodePressed() {
        String query = locationInput.getText().toString();
        // Only queries of three or more characters are geocoded: "92" just shows the error text,
        // while "926" is passed to GeoCoderUtil.
        if (!TextUtils.isEmpty(query) && query.length() > 2) {
            errorTV.setVisibility(View.INVISIBLE);
            boolean success = GeoCoderUtil.saveAddressFromQuery(this, sharedPreferences, query);
            if (!success) {
                GeoCoderUtil.showLocationError(this, locationInput);
                if (requestFailsafe) {
                    selectTrimButton.setVisibility(View.VISIBLE);
                }
                AGAnalytics.trackInventoryLocationEnabled(mixpanel, "Zip Code", false);
            } else {
                AGAnalytics.trackInventoryLocationEnabled(mixpanel, "Zip Code", true);
                // setResult must come before onBackPressed, since finishing the activity fixes the
                // result delivered to the caller.
                setResult(Activity.RESULT_OK);
                onBackPressed();
            }
        } else {
            errorTV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.select_trim)
    public void onSelectTrimPressed() {
        // 1000 differs from RESULT_OK, so the caller can tell the user chose the select-trim
        // button instead of saving a location.
        setResult(1000);
        onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        ButterKnife.bind(this);

        Intent startIntent = getIntent();
        requestFailsafe = startIntent.getBooleanExtra("REQUEST_FAILSAFE", false);

        // googleApiClient starts null, so the client is built during every onCreate, before
        // onStart uses it.
        if (googleApiClient == null) {
            GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
            apiClientBuilder.addConnectionCallbacks(this);
            apiClientBuilder.addOnConnectionFailedListener(this);
            googleApiClient = apiClientBuilder.addApi((Api) LocationServices.API).addApi(Places.GEO_DATA_API).build();
        }

        AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        builder.setTypeFilter(1021);
        builder.setCountry("US");
        AutocompleteFilter postalCodeFilter = builder.build();

        // Picking a suggestion replaces the typed text through AutoCompleteClickListener;
        // useZipCodePressed then geocodes whatever text is in the field.
        locationInput.setOnItemClickListener(new AutoCompleteClickListener(locationInput));
        placesAdapter = new PlaceAutocompleteAdapter(this, googleApiClient, postalCodeFilter);
        locationInput.setAdapter(placesAdapter);

        // When neither the GPS nor the network provider is on, the current-location controls are
        // hidden and only the postal code path remains.
        if (!isLocationEnabled()) {
            gpsServicesHolder.setVisibility(View.GONE);
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base call, which finishes the activity, so the fade animation applies to
        // every exit that goes through here.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override protected void onResume() {
        super.onResume();
        // Session tracking is started and stopped with resume and pause, so it covers only the
        // time the screen is in front.
        sessionTrackingController.onStart();
        // The flag is cleared before acting, so the check runs once per request; if the permission
        // is still missing, the location controls are hidden.
        if (pendingLocationRequest) {
            pendingLocationRequest = false;
            if (PermissionUtil.hasLocationPermission(this)) {
                useCurrentLocation();
            } else {
                gpsServicesHolder.setVisibility(View.GONE);
            }
        }
    }

    @Override protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override public void onStart() {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
        super.onStart();
    }

    @Override public void onStop() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 1337 are handled; others are ignored here.
        if (requestCode == 1337) {
            // Decided by the fine location permission alone, whatever else the arrays contain.
            boolean granted = PermissionUtil.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION);
            if (granted) {
                AGAnalytics.trackLocationPermissionPrompt(mixpanel, true);
                useCurrentLocation();
            } else {
                AGAnalytics.trackLocationPermissionPrompt(mixpanel, false);
                gpsServicesHolder.setVisibility(View.GONE);
            }
        }
    }

    private void useCurrentLocation() {
        // lastLocation can still be null here when onConnected has not run yet or caught a
        // SecurityException; the client is passed along as well.
        boolean success = GeoCoderUtil.saveLocation(this, sharedPreferences, googleApiClient, lastLocation);
        if (!success) {
            GeoCoderUtil.showLocationError(this, locationInput);
            // The fallback button appears only for callers that asked for it; otherwise the user
            // stays on the error.
            if (requestFailsafe) {
                selectTrimButton.setVisibility(View.VISIBLE);
            }
            AGAnalytics.trackInventoryLocationEnabled(mixpanel, "Current Location", false);
        } else {
            AGAnalytics.trackInventoryLocationEnabled(mixpanel, "Current Location", true);
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Override public void onConnected(Bundle bundle) {
        try {
            // On a missing permission, lastLocation keeps its previous value, which is null on the
            // first connect.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        } catch (SecurityException e) {
            // Thrown when the location permission is missing
        }
    }

    @Override public void onConnectionSuspended(int i) {

    }

    @Override public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * True when either provider reports enabled; for example, GPS off and network on gives true.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false, network_enabled = false;

        // Each provider is checked in its own try, so an exception from one counts as disabled
        // without affecting the other.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ignored) {}

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ignored) {}

        return gps_enabled || network_enabled;
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

    class AutoCompleteClickListener implements AdapterView.OnItemClickListener {
        private AutoCompleteTextView inputView;
        private UserLocationActivity activity;

        public AutoCompleteClickListener(AutoCompleteTextView inputView) {
            activity = UserLocationActivity.this;
            this.inputView = inputView;
        }

        @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // position is the dropdown row and is used directly as an index into the adapter's
            // predictions list.
            AutocompletePrediction item = activity.placesAdapter.predictions.get(position);
            inputView.setText(item.getFullText(null));
            // Places the cursor after the inserted text.
            inputView.setSelection(inputView.getText().length());
        }
    }
}
