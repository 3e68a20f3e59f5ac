/*
 * Shows the result of an approved credit application and the dealer to visit next. createIntent
 * writes a NextStepsRequest as JSON into the launching intent. onCreate parses it back, picks the
 * submission whose id matches the request's credit application id, takes that submission's lender
 * offer and the response's dealer, builds eight after-market products for a two-column grid and
 * registers for map readiness. populateViews fills the screen and can run twice: from onCreate,
 * and again from onMapAndLayoutReady once the map is stored and mapReady is set, which is when the
 * marker and camera steps can take effect. The dealer's coordinates feed the marker, the camera,
 * the distance text and the directions button.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.maps.OnMapAndViewReadyListener;
import com.garvolia.ui.adapters.AfterMarketProtectionAdapter;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.util.DistanceUtil;
import com.garvolia.ui.views.customviews.GridSpaceItemDecoration;
import com.domain.model.creditapplication.AfterMarketProduct;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.creditapplication.Dealer;
import com.domain.model.creditapplication.LenderOffer;
import com.domain.model.creditapplication.NextStepsRequest;
import com.domain.model.selectcar.Car;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

/**
 * Serves as the product grid's selection listener and as the map readiness listener, with isReady
 * reporting whether the dealer has coordinates.
 */
public class NextStepsActivity extends AGBaseActivity implements AfterMarketProtectionAdapter.AfterMarketProtectionListener,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {

    /**
     * Key shared by createIntent, which stores the JSON under it, and onCreate, which reads it
     * back.
     */
    private static String NEXT_STEPS_REQUEST_EXTRA = "NEXT_STEPS_REQUEST";

    @BindString(R.string.next_steps_title) String activityTitle;

    @BindView(R.id.amount_approved_tv) TextView amountApprovedTV;
    @BindView(R.id.applicant_name_tv) TextView applicantNameTV;
    @BindView(R.id.application_id_tv) TextView applicationIdTV;
    @BindView(R.id.directions_holder) LinearLayout dealerDistanceHolder;
    @BindView(R.id.dealer_address_1) TextView dealerAddress1;
    @BindView(R.id.dealer_address_2) TextView dealerAddress2;
    @BindView(R.id.dealer_distance) TextView dealerDistance;
    @BindView(R.id.dealer_name) TextView dealerName;
    @BindView(R.id.dealer_phone_number) TextView dealerPhoneNumber;
    @BindView(R.id.expiration_tv) TextView expirationTV;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Inject MixpanelAPI mixpanel;

    /**
     * Set only in onMapAndLayoutReady; until then updateDealerMarker draws nothing.
     */
    private boolean mapReady;
    /**
     * Assigned only in updateDealerMarker and read by moveCameraToDealer, so the camera can be
     * placed only after the marker step has run.
     */
    private LatLng dealerLatLng;
    private GoogleMap googleMap;
    /**
     * Null when the extra is missing or cannot be parsed; every later read sits behind a null
     * check, isReady or a try block.
     */
    private NextStepsRequest request;
    private Dealer dealer;
    private LenderOffer lenderOffer;
    private ArrayList<AfterMarketProduct> products;
    /**
     * The response's submission whose id equals the request's credit application id; stays null
     * when none matches.
     */
    private CreditApplicationSubmission submission;
    private AfterMarketProtectionAdapter adapter;
    /**
     * Drawable decoded into the dealer's map marker.
     */
    private int carIconResId = R.drawable.default_car_icon;

    @OnClick(R.id.fab) public void onFabClicked() {
        // Builds a geo URI from the dealer's coordinates with its encoded name as the query and
        // targets the Google Maps app package; with no dealer the tap does nothing.
        if (dealer != null) {
            Uri gmmIntentUri = Uri.parse("geo:" + dealer.getLatitude() + ","
                    + dealer.getLongitude() + "?q=" + Uri.encode(dealer.getDealerName()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
    }

    @OnClick(R.id.dealer_phone_number) public void onPhoneNumberPressed() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved; any failure, such as a null address, is swallowed and the tap has no effect.
        try {
            if (dealer != null && !TextUtils.isEmpty(dealer.getDealerAddress().getPhoneNumber())) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + dealer.getDealerAddress().getPhoneNumber()));
                startActivity(intent);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @OnClick(R.id.cta_call_support) public void onCallSupportPressed() {
        // Dials the support number from string resources; as with the dealer number, a failure to
        // start the dialer is ignored.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getString(R.string.phone_number)));
            startActivity(intent);
        } catch (Exception e) {
            // do nothing
        }
    }

    @OnClick(R.id.cta_email_support) public void onEmailSupportPressed() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email)});
        email.putExtra(Intent.EXTRA_TEXT, "");
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_subject));

        // A chooser opens only when at least one activity can handle the send intent; otherwise a
        // long snackbar anchored on the recycler view says no email app is available.
        if (getPackageManager().queryIntentActivities(email, 0).size() > 0) {
            startActivity(Intent.createChooser(email, getString(R.string.app_name)));
        } else {
            Snackbar.make(recyclerView, getString(R.string.no_email_client), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected final String getToolbarTitle() {
        return activityTitle;
    }

    /**
     * Gson flattens the whole request into one string extra; onCreate reverses this with a
     * TypeToken for the same type.
     */
    public static Intent createIntent(AppCompatActivity context, NextStepsRequest request) {
        Intent intent = new Intent(context, NextStepsActivity.class);
        intent.putExtra(NEXT_STEPS_REQUEST_EXTRA, new Gson().toJson(request));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_steps);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Binds the annotated views and the title string; every view access below depends on this
        // running after setContentView.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        try {
            // A missing extra or malformed JSON leaves request null instead of crashing, and the
            // rest of onCreate treats null as having no data.
            request = new Gson().fromJson(intent.getStringExtra(NEXT_STEPS_REQUEST_EXTRA), new TypeToken<NextStepsRequest>() {
            }.getType());
        } catch (Exception e) {
            request = null;
        }

        // figure out which credit application submission we're dealing with and extract it
        if (request != null && null != request.getCreditApplicationId() && null != request.getCamsResponse() &&
                null != request.getCamsResponse().getCreditApplicationSubmissions()) {

            // Linear search in which the first submission with a non-null id equal to the
            // request's id wins; submissions with null ids are skipped.
            for (CreditApplicationSubmission submission : request.getCamsResponse().getCreditApplicationSubmissions()) {
                if (null != submission.getCreditApplicationSubmissionId()) {
                    if (submission.getCreditApplicationSubmissionId().equals(request.getCreditApplicationId())) {
                        this.submission = submission;
                        break;
                    }
                }
            }

            // The dealer is taken from the response even when no submission matched.
            dealer = request.getCamsResponse().getDealer();
        }

        if (submission != null) {
            // Without a matched submission lenderOffer stays null, so the amount, expiry and
            // application id views are left unset.
            lenderOffer = submission.getLenderOffer();
        }

        // load after market protection data
        products = new ArrayList<>();
        // Each product takes a tile drawable, a hero drawable, a lifestyle title and message, a
        // display name and a final string, which is empty for this product and for the last one.
        products.add(new AfterMarketProduct(R.drawable.pre_paid_maintaince,
                R.drawable.pre_paid_maintaince_hero,
                getString(R.string.pre_paid_maintaince_lifestyle_title),
                getString(R.string.pre_paid_maintaince_lifestyle_message),
                getString(R.string.pre_paid_maintenance),
                ""));
        products.add(new AfterMarketProduct(R.drawable.wheel_and_tire,
                R.drawable.wheel_and_tire_hero,
                getString(R.string.wheel_and_tire_lifestyle_title),
                getString(R.string.wheel_and_tire_lifestyle_message),
                getString(R.string.wheel_and_tire),
                "K1PHcp179Hc"));
        // Loans get the asset protection product and every other finance type gets lease
        // protection, so the grid always has eight items. With no request or response, lease
        // protection is used.
        if (request != null && request.getCamsResponse() != null
                && Car.FINANCING.LOAN.toString().equalsIgnoreCase(request.getCamsResponse().getFinanceType())) {
            products.add(new AfterMarketProduct(R.drawable.asset_protection,
                    R.drawable.asset_protection_hero,
                    getString(R.string.asset_protection_lifestyle_title),
                    getString(R.string.asset_protection_lifestyle_message),
                    getString(R.string.asset_protection),
                    "oNdCmQMiM_I"));
        } else {
            products.add(new AfterMarketProduct(R.drawable.lease_protection,
                    R.drawable.lease_protection_hero,
                    getString(R.string.lease_protection_lifestyle_title),
                    getString(R.string.lease_protection_lifestyle_message),
                    getString(R.string.lease_protection),
                    "pqGMQroCh_8"));
        }
        products.add(new AfterMarketProduct(R.drawable.dent_repair,
                R.drawable.dent_repair_hero,
                getString(R.string.dent_repair_lifestyle_title),
                getString(R.string.dent_repair_lifestyle_message),
                getString(R.string.dent_repair),
                "sj_9k92YH7o"));
        products.add(new AfterMarketProduct(R.drawable.int_ext_protection,
                R.drawable.int_ext_protection_hero,
                getString(R.string.int_ext_protection_lifestyle_title),
                getString(R.string.int_ext_protection_lifestyle_message),
                getString(R.string.int_ext_protection),
                "sPbx26GcAxY"));
        products.add(new AfterMarketProduct(R.drawable.windshield_protection,
                R.drawable.windshield_protection_hero,
                getString(R.string.windshield_protection_lifestyle_title),
                getString(R.string.windshield_protection_lifestyle_message),
                getString(R.string.windshield_protection),
                "NEOMKZvYdn8"));
        products.add(new AfterMarketProduct(R.drawable.key_protection,
                R.drawable.key_protection_hero,
                getString(R.string.key_protection_lifestyle_title),
                getString(R.string.key_protection_lifestyle_message),
                getString(R.string.key_protection),
                "kC4G9gklD_o"));
        products.add(new AfterMarketProduct(R.drawable.extended_limited_warranty,
                R.drawable.extended_limited_warranty_hero,
                getString(R.string.extended_limited_warranty_lifestyle_title),
                getString(R.string.extended_limited_warranty_lifestyle_message),
                getString(R.string.extended_limited_warranty),
                ""));

        // initialize map fragment
        SupportMapFragment mapLite = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_lite);
        // Registers this activity with the readiness listener for the lite map fragment;
        // onMapAndLayoutReady is the callback it implements for that.
        new OnMapAndViewReadyListener(mapLite, this);

        // setup after market protection adapter and its layout decoration
        adapter = new AfterMarketProtectionAdapter(this, this, products);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Spacing of 12 dp converted to pixels for two columns, matching the span count of the
        // grid layout manager set below.
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2,
                DeviceUtility.dpToPx(12.0F), false);

        // setup recycler view and add the decoration
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid's scrolling is not coordinated with its enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // This grid manager replaces the linear one set just above, so the products show in two
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // If the map callback has not fired yet, this pass fills only the text views; the marker
        // and camera wait for onMapAndLayoutReady.
        populateViews();
    }

    private void populateViews() {
        // One try wraps every step, so a null request or a dealer with no address throws and
        // silently skips all the steps that follow.
        try {

            if (null != request.getUser()) {
                applicantNameTV.setText(String.format("%s %s", request.getUser().getFirstName(),
                        request.getUser().getLastName()));
            }

            // Expiry is reformatted only when present; a value that fails to parse shows as empty
            // text.
            if (lenderOffer != null && !TextUtils.isEmpty(lenderOffer.getOfferExpiry())) {
                expirationTV.setText(formatOfferExpiry(lenderOffer.getOfferExpiry()));
            }

            if (lenderOffer != null) {
                applicationIdTV.setText(lenderOffer.getExternalAgCreditAppNumber());
            }

            if (lenderOffer != null) {
                // Prefers the maximum loan amount and falls back to the loan amount; the value is
                // cut to whole dollars and grouped by the default locale, so 25499.99 shows as
                // $25,499 in a US locale.
                Double maxLoanAmount = lenderOffer.getMaxLoanAmount();
                if (maxLoanAmount == null) {
                    maxLoanAmount = lenderOffer.getLoanAmount();
                }
                if (maxLoanAmount != null) {
                    amountApprovedTV.setText(String.format("%s%s", "$",
                            NumberFormat.getInstance().format((int) (maxLoanAmount.doubleValue()))));
                }
            }

            // With no dealer in the response, the dealer details, distance and map updates are all
            // skipped.
            if (dealer != null) {

                // set dealer name and address
                dealerName.setText(dealer.getDealerName());
                dealerAddress1.setText(dealer.getDealerAddress().getAddress1());
                dealerAddress2.setText(String.format("%s, %s %s", dealer.getDealerAddress().getCity(),
                        dealer.getDealerAddress().getState(),
                        dealer.getDealerAddress().getZip()));
                String phoneNumber = dealer.getDealerAddress().getPhoneNumber();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Keeps digits only and drops the first digit of an 11-digit number, so "+1
                    // (555) 123-4567" becomes 5551234567 before formatting.
                    phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                    if (phoneNumber.length() == 11) {
                        phoneNumber = phoneNumber.substring(1);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The two-argument formatter uses the device's country code; if it returns
                        // null the bare digits are shown.
                        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
                        dealerPhoneNumber.setText(formatted != null ? formatted : phoneNumber);
                    } else {
                        dealerPhoneNumber.setText(PhoneNumberUtils.formatNumber(phoneNumber));
                    }
                }

                // figure out if the distance can be displayed
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Distance appears only with a location permission and with the GPS or network
                    // provider enabled; in every other case its row is hidden.
                    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                    if (gpsStatus || networkStatus) {
                        dealerDistanceHolder.setVisibility(View.VISIBLE);
                        String distMilesFormatted = calculateDistanceToDealer(dealer.
                                getLongitude(), dealer.getLatitude());
                        dealerDistance.setText(distMilesFormatted);
                    } else {
                        dealerDistanceHolder.setVisibility(View.GONE);
                    }
                } else {
                    dealerDistanceHolder.setVisibility(View.GONE);
                }

                // Order matters: the marker step sets dealerLatLng, which the camera move then
                // reads.
                updateDealerMarker();
                moveCameraToDealer();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            e.getMessage();
        }
    }

    private void updateDealerMarker() {
        // Needs the stored map and dealer coordinates; isReady being true means the dealer and
        // both of its coordinates are non-null here.
        if (mapReady && isReady()) {
            Dealer dealer = request.getCamsResponse().getDealer();
            dealerLatLng = new LatLng(dealer.getLatitude(), dealer.getLongitude());

            // Decoded through this activity's overridden getResources.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), carIconResId);
            MarkerOptions marker = new MarkerOptions().
                    position(dealerLatLng).
                    icon(BitmapDescriptorFactory.fromBitmap(icon));

            googleMap.addMarker(marker);
        }
    }

    private void moveCameraToDealer() {

        // Before the map callback there is no map, so the first populateViews pass stops here.
        if (googleMap == null) {
            return;
        }

        GoogleMap map = googleMap;
        // Jumps straight to the dealer at zoom level 13, without animation.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(dealerLatLng.latitude, dealerLatLng.longitude), 13.0F);
        map.moveCamera(update);
    }

    private static String formatOfferExpiry(String dateString) {
        String result = "";
        try {
            // Reads month-day-year separated by dashes and rewrites it with the full English month
            // name, so month 03 comes out as March followed by the day and year; input that cannot
            // be parsed yields an empty string.
            SimpleDateFormat inDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            Date date = inDateFormat.parse(dateString);
            if (date != null) {
                SimpleDateFormat outDateFormat;
                outDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                result = outDateFormat.format(date);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            e.getMessage();
        }
        return result;
    }

    /**
     * Takes longitude before latitude, while DistanceUtil is given latitude and longitude pairs,
     * device first and dealer second.
     */
    private String calculateDistanceToDealer(double lng, double lat) {
        String result = "";

        try {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // first try the GPS provider, then fall back to the network provider
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // Uses last known fixes only and requests no new location; if neither provider has
            // one, the null location throws below and the empty string is returned.
            if (location == null) {
                location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            double mLongitude = location.getLongitude();
            double mLatitude = location.getLatitude();

            double distance = DistanceUtil.distanceInMiles(mLatitude, mLongitude, lat, lng);
            // Two decimals in the default locale plus a unit, so 3.456 miles shows as 3.46 mi.
            String distMilesFormatted = String.format(Locale.getDefault(), "%.2f", distance) + " mi";
            result = distMilesFormatted;
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    @Override
    public final void onProductSelected(AfterMarketProduct product) {
        // Records the product title in Mixpanel, then opens its detail screen, which slides up
        // while this screen stays in place.
        AGAnalytics.trackAfterMarketProduct(mixpanel, product.getTitle());
        startActivity(AfterMarketProductDetailActivity.createIntent(this, product));
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @Override
    public final boolean isReady() {
        try {
            // Any exception, such as a null request or response, counts as not ready.
            return null != request.getCamsResponse().getDealer() &&
                    null != request.getCamsResponse().getDealer().getLatitude() &&
                    null != request.getCamsResponse().getDealer().getLongitude();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onMapAndLayoutReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        UiSettings uiSettings = this.googleMap.getUiSettings();
        // With all gestures off, the map cannot be panned or zoomed by the user.
        uiSettings.setAllGesturesEnabled(false);
        mapReady = true;
        // Second pass now that the map and flag are set, so the marker and camera can be applied;
        // the text views are filled again with the same values.
        populateViews();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity, the marker bitmap included, goes through
        // ResourcesCompat.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
