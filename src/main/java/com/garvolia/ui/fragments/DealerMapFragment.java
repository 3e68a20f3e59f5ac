/*
 * Shows dealers as markers on a Google map nested inside this fragment and reports map events to
 * the hosting activity. On attach, injection fills the service fields and a location client is
 * built; onStart and onStop connect and disconnect that client. Once the map is ready and the
 * client is connected, onConnected centers the camera on the last known location and asks a
 * presenter, rebuilt on each resume, to load dealers around it; the presenter answers through
 * showDealers, which redraws the markers. Markers lead back to dealers through dealersByMarkerId,
 * which the info window adapter and click handlers read. Permission and location-off cases end in
 * a snackbar with a shortcut to the matching settings screen.
 */
package com.garvolia.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.presenters.dealers.DealerMapsPresenter;
import com.garvolia.presenters.impl.dealers.DealerMapsPresenterImpl;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.adapters.DealerInfoWindowAdapter;
import com.garvolia.ui.listeners.DealerSelectedListener;
import com.garvolia.ui.listeners.OnDealersReceivedListener;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.util.ImageUtil;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.data.DataConstants;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.dealers.Dealer;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the listener for the map, the location client, the presenter view and dealer list
 * selection, so all of these callbacks share the fields below on one instance.
 */
public class DealerMapFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraChangeListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, DealerMapsPresenter.View, DealerSelectedListener {
    @SuppressWarnings("WeakerAccess")
    @Inject
    MainThread mainThread;
    @SuppressWarnings("WeakerAccess")
    @Inject
    Executor threadExecutor;
    @Inject
    Tracker tracker;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    SharedPreferences sharedPreferences;
    @SuppressWarnings("WeakerAccess")
    @Inject
    Car car;

    /**
     * Make filter passed to loadDealers; while empty, no make filter applies and the default
     * radius is chosen whenever the visible radius comes out as zero.
     */
    public String makeId = "";
    /**
     * Replaced by a new instance on every onResume and null before the first one, in which case
     * onConnected moves the camera but loads no dealers.
     */
    public DealerMapsPresenterImpl presenter;
    public GoogleMap map;
    /**
     * Last camera position reported by onCameraChange.
     */
    public CameraPosition cameraPosition;
    private Location lastLocation;
    private OnDealersReceivedListener dealersListener;
    private View rootView;
    private SupportMapFragment mapFragment;
    public LatLng searchCenter = null;
    /**
     * Marker whose info window is open, or null; it lets a second tap on the same marker close the
     * window.
     */
    private Marker selectedMarker = null;
    private GoogleApiClient googleApiClient;
    public HashSet markers = new HashSet();
    /**
     * Keys are marker id strings returned by addMarker and values are Dealer objects; cleared with
     * the map at the start of each showDealers and refilled as markers are added, some of them
     * later by DealerMarkerTarget or the Glide error listener.
     */
    HashMap dealersByMarkerId = new HashMap();
    /**
     * Used as the Glide fallback and error image and for markers that get no remote icon.
     */
    private int defaultIconRes = R.drawable.default_car_icon;
    /**
     * Set when location permission is declined; onResume then shows the app settings snackbar
     * again and clears the flag.
     */
    private boolean pendingSettingsPrompt = false;
    /**
     * While true, onConnected neither moves the camera nor loads dealers.
     */
    public boolean cameraLocked = false;

    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's location
     * request.
     */
    static final int MY_PERMISSIONS_REQUEST_LOCATION = 1337;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        // The client is built once per fragment instance; a later attach keeps the existing one.
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            googleApiClient = builder.addApi(LocationServices.API).build();
        }
        try {
            // The host activity must implement OnDealersReceivedListener; otherwise attaching
            // fails with a ClassCastException naming the context.
            dealersListener = (OnDealersReceivedListener) ((Activity) context);
            // makeId is taken only when the car has a make; otherwise it keeps its current value.
            if (car.getCarMake() != null) makeId = car.getMakeId();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the OnDealersReceivedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dealersListener = null;
    }

    public DealerMapFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        // Connecting leads to onConnected, which may run before or after onMapReady; both orders
        // end in the same lookup.
        if (googleApiClient != null) googleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (googleApiClient != null) googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dealer_map_and_list, container, false);
        // Reuses a map fragment already held by the child manager, such as one restored after
        // recreation, so a second one is not stacked over it.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapandlist);
        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            mapFragment = SupportMapFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("section_number",
                    FragmentType.DEALER_MAP.ordinal());
            mapFragment.setArguments(args);
            transaction.replace(R.id.mapandlist, mapFragment).commit();
        }

        if (mapFragment != null) {
            // The map itself arrives later through onMapReady.
            mapFragment.getMapAsync(this);
        }

        return rootView;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        // With neither fine nor coarse location granted, only fine location is requested, and the
        // answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        } else if (isLocationEnabled()) {
            map.setMyLocationEnabled(true);
        } else {
            showSnackbar(1002);
        }
        if (map != null) {
            // Clears any earlier markers and registers the click and camera listeners before any
            // marker is drawn.
            map.clear();
            map.setOnMarkerClickListener(this);
            map.setOnInfoWindowClickListener(this);
            map.setOnCameraChangeListener(this);
            // A connection made before the map was ready did no lookup; it is done now.
            if (googleApiClient != null && googleApiClient.isConnected()) onConnected(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {

                // If request is cancelled, the result arrays are empty.
                boolean granted = false;
                // Looks only at the fine location entry; an empty result array, as after a
                // cancelled request, leaves granted false and takes the declined branch.
                for(int i = 0; i < permissions.length; i++) {
                    if( Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i]) ) {
                        if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            granted = true;
                        }
                        break;
                    }
                }
                if (granted) {

                    if(isLocationEnabled()) {
                        AGAnalytics.trackLocationAllowed(tracker);
                        AGAnalytics.trackDealerLocationAccess(mixpanel, true);
                        // Checks again because setMyLocationEnabled below needs a granted
                        // permission; with neither one granted the request is repeated.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.ACCESS_FINE_LOCATION);
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    MY_PERMISSIONS_REQUEST_LOCATION);
                        } else {
                            if (null != map) {
                                GoogleMap googleMap = map;
                                googleMap.setMyLocationEnabled(true);
                                // Runs the camera move and dealer load right away now that
                                // permission is granted.
                                onConnected(null);
                            }
                        }
                    } else {
                        showSnackbar(1002);
                    }
                } else {
                    AGAnalytics.trackLocationDeclined(tracker);
                    AGAnalytics.trackDealerLocationAccess(mixpanel, false);
                    // onResume shows the same snackbar again and then clears this flag.
                    pendingSettingsPrompt = true;
                    showSnackbar(1001);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Shows an indefinite snackbar whose Settings action opens the screen for its type: 1001 opens
     * this app's details page after a declined permission, 1002 opens the device location
     * settings.
     */
    private void showSnackbar(int type) {

        // Hide the indeterminate progress bar
        DealerMapAndListActivity activity = (DealerMapAndListActivity) getActivity();
        if( activity.progressBar.getVisibility() == View.VISIBLE ) {
            activity.progressBar.setVisibility(View.GONE);
        }

        String msg = "";
        final Intent locationSettingsIntent = new Intent();
        switch (type) {
            case 1001:
                msg = "Please use the search bar to search by zip code, city or dealer.";
                locationSettingsIntent.setAction(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                // The package URI makes the details screen open for this app.
                Uri appUri = Uri.fromParts("package", getActivity().getPackageName(), null);
                locationSettingsIntent.setData(appUri);
                break;
            case 1002:
                msg = "Please enable location services or tap the search icon.";
                locationSettingsIntent.setAction(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
        }

        // Kept so the anonymous click listener starts the settings screen from this fragment.
        final DealerMapFragment temp = this;
        Snackbar snack = Snackbar.make(rootView,
                msg, Snackbar.LENGTH_INDEFINITE);

        snack.setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                temp.startActivity(locationSettingsIntent);
            }
        });

        ViewGroup snackView = (ViewGroup) snack.getView();
        // The first child of the snackbar view is the content layout that holds the message view,
        // whose text is made white.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackView.getChildAt(0);
        TextView textView = contentLayout.getMessageView();
        textView.setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * From API 19 it reads the location mode, treating any mode but off as enabled and a missing
     * setting as disabled; before 19 it is enabled when the allowed providers string is non-empty.
     */
    private boolean isLocationEnabled() {

        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {

        // Looks up the dealer by marker id, the key used when the marker was added.
        Dealer dealer = (Dealer) dealersByMarkerId.get(marker.getId());

        // Tracking
        AGAnalytics.trackSelectDealerMap(tracker, dealer.getDealerName());

        dealersListener.onDealerInfoSelected(dealer,"Map");
    }

    // Callback for Marker click
    @Override
    public final boolean onMarkerClick(Marker marker) {

        // Tracking: Dealer Icon Clicked
        AGAnalytics.trackDealerIconClicked(mixpanel,marker.getTitle());

        // Tapping the open marker again closes its window and clears the selection; tapping
        // another one closes the old window and opens the new one. Returning true stops the map's
        // default handling, so the camera does not recenter on the marker.
        if( selectedMarker != null ) {
            Marker lastSelectedMarker = selectedMarker;
            lastSelectedMarker.hideInfoWindow();
            if (selectedMarker.equals(marker)) {
                selectedMarker = null;
                return true;
            }
        }

        marker.showInfoWindow();

        selectedMarker = marker;
        return true;
    }

    @Override
    public final void onDealerSelected(Dealer dealer) {
        // Tracking
        AGAnalytics.trackSelectDealerMap(tracker, dealer.getDealerName());
        dealersListener.onDealerInfoSelected(dealer,"Map");
    }

    @Override
    public final void showDealers(List<Dealer> dealers) {
        // Results that arrive after the fragment has been removed are dropped.
        if( !isAdded() ) {
            return;
        }
        // The host receives the list even while the map is not ready yet.
        if (dealersListener != null) dealersListener.onDealersReceived(dealers);
        if (map != null) {

            {
                // Markers and their dealer entries are cleared together before the new list is
                // drawn.
                map.clear();
                dealersByMarkerId.clear();

                try {
                    // If this call throws, the method returns with the map already cleared and no
                    // markers drawn.
                    DeviceUtility.getScreenSizeCategory(getActivity());
                } catch(Exception e) {
                    return;
                }
                int sizeInDp = 32;
                // Converts 32 dp to the pixel size for the icon request; at a screen density of
                // 2.0 this gives 64 px.
                int px =
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                sizeInDp,
                                getResources().getDisplayMetrics());
                // Returns if the fragment was removed in the meantime, before the loop calls
                // getActivity for each dealer.
                if( !isAdded() ) {
                    return;
                }
                for (Dealer dealer : dealers) {
                    final Dealer finalDealer = dealer;

                    LatLng latLng = new LatLng(dealer.getLatitude(), dealer.getLongitude());

                    final String iconUrl = ImageUtil.buildSizedImageUrl(getActivity(), dealer.getDealerMapIconPath());

                    // A null URL or disabled image loading takes the default icon branch below.
                    // Remote icons load asynchronously, so these markers appear only when Glide
                    // delivers a bitmap to DealerMarkerTarget or fails into the listener, in any
                    // order and after this loop ends.
                    if (iconUrl != null && !ConfigUtil.isImageLoadingDisabled()) {
                        // Load the dealer's icon as a bitmap; fall back to the default icon on failure
                        DrawableTypeRequest thing = (DrawableTypeRequest) Glide.with(getActivity())
                                .from(String.class)
                                .load(iconUrl);
                        final DrawableTypeRequest finalThing = thing;
                        final LatLng finalLatLng = latLng;
                        BitmapTypeRequest b = finalThing.asBitmap();
                        b
                                .fallback(defaultIconRes)
                                .error(defaultIconRes)
                                .listener(new RequestListener<String, Bitmap>() {
                                    @Override
                                    public final boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                        MarkerOptions mOptions = new MarkerOptions();
                                        LatLng position = finalLatLng;
                                        if (position == null) {
                                            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                                        } else {
                                            mOptions.position(position);
                                            mOptions.title(finalDealer.getDealerName());
                                            mOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.default_car_icon));
                                            dealersByMarkerId.put(DealerMapFragment.this.map.addMarker(mOptions).getId(), finalDealer);
                                            return true;
                                        }
                                    }

                                    @Override
                                    public final boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        // Returning false lets Glide pass the bitmap on to
                                        // DealerMarkerTarget, which adds the marker.
                                        return false;
                                    }
                                })
                                .into(new DealerMarkerTarget(this, px, px, finalLatLng, finalDealer));
                    } else {
                        // Without a remote icon, the marker is added at once using the default
                        // drawable decoded to a bitmap.
                        MarkerOptions options;
                        options = new MarkerOptions();
                        options.position(latLng);
                        options.title(finalDealer.getDealerName());
                        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getActivity().getResources(),
                                defaultIconRes)));

                        final Dealer fFinalDealer = finalDealer;
                        dealersByMarkerId.put(this.map.addMarker(options).getId(), fFinalDealer);
                    }
                }

                // Installed after the loop and given dealersByMarkerId so it can draw each
                // marker's info window.
                DealerInfoWindowAdapter mAdapter = new DealerInfoWindowAdapter(getActivity().getLayoutInflater(), dealersByMarkerId);
                map.setInfoWindowAdapter(mAdapter);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-null make id replaces the filter; otherwise the previous value stays.
        if( null != car.getMakeId() ) {
            makeId = car.getMakeId();
        }
        // Initialize the presenter
        presenter = new DealerMapsPresenterImpl(
                threadExecutor, mainThread, this,
                new DealersRepositoryImpl(getActivity(), sharedPreferences),
                new SelectCarRepositoryImpl(sharedPreferences)
        );
        if( isAdded() ) {
            if( pendingSettingsPrompt ) {
                showSnackbar(1001);
                pendingSettingsPrompt = false;
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            // Before onMapReady has set map nothing is done here; onMapReady repeats this lookup.
            if (lastLocation != null && !cameraLocked && map != null) {
                double latitude = lastLocation.getLatitude();
                double longitude = lastLocation.getLatitude();
                dealersListener.onLocationReceived(lastLocation);
                GoogleMap googleMap = map;
                // Centers on the last location at zoom 10 before getVisibleRadius reads the
                // projection, so the search radius follows the moved camera.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 10.0F);
                googleMap.moveCamera(cameraUpdate);

                if( null != presenter ) {
                    Double radius = getVisibleRadius();
                    // A zero radius, as for a visible region with no extent, becomes the make
                    // radius when a make is set and the default radius otherwise.
                    if(radius == 0) radius = makeId.isEmpty() ? DataConstants.DEFAULT_SEARCH_RADIUS : DataConstants.MAKE_SEARCH_RADIUS;
                    presenter.loadDealers(lastLocation.getLatitude(), lastLocation.getLongitude(), radius, makeId);
                }
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public final void onCameraChange(CameraPosition camera) {
        // Stores the position and forwards it to the host while one is attached.
        cameraPosition = camera;

        if (dealersListener != null) dealersListener.onCameraPositionChanged(camera);
    }

    // Half the diagonal of the visible region, converted from degrees (about 111 km each) to miles
    public final double getVisibleRadius() {
        // Needs map to be set. Treats a degree of longitude as the same length as a degree of
        // latitude; for a region 0.2 degrees tall and 0.2 wide, sqrt(0.04 + 0.04) is 0.283, times
        // 111 gives 31.4 km, divided by 1.6 gives 19.6 miles, and halved gives 9.8 miles.
        VisibleRegion region = map.getProjection().getVisibleRegion();
        double radius = Math.sqrt(Math.pow(region.farRight.latitude - region.nearLeft.latitude, 2) + Math.pow(region.farRight.longitude - region.nearLeft.longitude, 2));
        return radius * 111 / 1.6 / 2;
    }
}
