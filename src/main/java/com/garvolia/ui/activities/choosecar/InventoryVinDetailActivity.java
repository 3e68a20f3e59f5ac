/*
 * Shows one inventory vehicle, picked by the VIN parsed from the launching intent, and lets the
 * user continue into financing. onCreate sets up the lists and the map listener, then asks the
 * presenter to load the VIN; the presenter answers through showVinDetail, which fills prices,
 * overview lists, dealer details, distance and an auto-sliding image pager. The dealer marker is
 * placed once both the map callback and the loaded dealer have arrived, whichever comes last. In
 * the pre-approval flavor, the next button runs a service check: a full pass saves the dealer and
 * car to preferences and opens the credit app. Otherwise the next button opens the confirm screen.
 * Both screens use request code 4011, and a successful result from either finishes this activity
 * with RESULT_OK.
 */
package com.garvolia.ui.activities.choosecar;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.presenters.dealers.ServiceCheckPresenter;
import com.garvolia.presenters.impl.creditapplication.CreditApplicationPresenterImpl;
import com.garvolia.presenters.impl.dealers.ServiceCheckPresenterImpl;
import com.garvolia.presenters.impl.inventory.InventoryVinDetailPresenterImpl;
import com.garvolia.presenters.inventory.InventoryVinDetailPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.maps.OnMapAndViewReadyListener;
import com.garvolia.ui.adapters.DealerDetailsAdapter;
import com.garvolia.ui.adapters.OverviewGridAdapter;
import com.garvolia.ui.adapters.OverviewListAdapter;
import com.garvolia.ui.fragments.EPriceFragment;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.listeners.RecyclerTouchListener;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.util.DistanceUtil;
import com.garvolia.ui.util.ImageUtil;
import com.garvolia.ui.views.customviews.CustomWrapContentViewPager;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.garvolia.ui.views.customviews.GridSpaceItemDecoration;
import com.garvolia.ui.views.customviews.UpdateMeDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.data.DataConstants;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.data.remote.repository.impl.InventoryRepositoryImpl;
import com.data.remote.repository.impl.ServiceCheckRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.choosecar.InventoryImage;
import com.domain.model.dealers.Dealer;
import com.domain.model.dealers.ServiceCheck;
import com.domain.model.inventory.InventoryItem;
import com.domain.model.inventory.InventoryShort;
import com.domain.model.inventory.InventoryVinDetail;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.VmsTrimDTO;
import com.domain.model.selectcar.VmsTrimImage;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import app.codec.ResourcesCompat;

/**
 * Use case for selecting a car from the chooseacar inventory screen. A VIN detail view screen which
 * displays details for a given VIN. This is the screen that shows up when a user views a specific
 * car in inventory. And gives them options to continue car purchase and financing process.
 */
public class InventoryVinDetailActivity extends AGBaseActivity implements InventoryVinDetailPresenter.View,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener, ServiceCheckPresenter.View,EPriceFragment.EPriceListener {

  //region Injection
  @Inject Executor executor;
  @Inject MainThread mainThread;
  @Inject JavaThreadExecutor threadExecutor;
  @Inject @Named("default") Car defaultCar;
  @Inject SecurePreferences securePreferences;
  @Inject SharedPreferences sharedPreferences;
  @Inject FirebaseRemoteConfig firebaseRemoteConfig;
  @Inject Tracker tracker;
  @Inject MixpanelAPI mixpanel;
  @Inject CreditApplicationRepository creditApplicationRepository; //Used by Open Apps
  @Inject JavaThreadExecutor javaThreadExecutor; //Used by Open Apps
  @Inject CalculatorValues calculatorValues;
  //endregion

  //region Members
  @BindString(R.string.msrp_no_asterisk) String msrpNoAsterisk;
  @BindString(R.string.price_label_asterisk) String priceAsterisk;
  @BindView(R.id.container) NestedScrollView container;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.year_make_model) TextView yearMakeModel;
  @BindView(R.id.trim) TextView trim;
  @BindView(R.id.vehicle_price_holder) LinearLayout vehiclePriceHolder;
  @BindView(R.id.used_price_mileage_holder) LinearLayout usedCarDetails;
  @BindView(R.id.msrp_value) TextView msrpValue;
  @BindView(R.id.savings_value) TextView savingsValue;
  @BindView(R.id.price_value_holder) LinearLayout priceValueHolder;
  @BindView(R.id.price_value) TextView priceValue;
  @BindView(R.id.price_label) TextView priceLabel;
  @BindView(R.id.used_price) TextView usedPrice;
  @BindView(R.id.used_mileage) TextView usedMileage;
  @BindView(R.id.options_row) RelativeLayout optionsRow;
  @BindView(R.id.overview_grid_recyclerview) RecyclerView overviewGridRecyclerview;
  @BindView(R.id.overview_list_recyclerview) RecyclerView overviewListRecyclerview;
  @BindView(R.id.dealer_details_recyclerview) RecyclerView dealerDetailRecyclerView;
  @BindView(R.id.next_button) Button nextButton;
  @BindView(R.id.e_price_button) Button ePrice;
  @BindView(R.id.viewpager) CustomWrapContentViewPager viewPager;
  @BindView(R.id.hoursView) LinearLayout hoursView;
  @BindView(R.id.day1) TextView day1;
  @BindView(R.id.day2) TextView day2;
  @BindView(R.id.day3) TextView day3;
  @BindView(R.id.day4) TextView day4;
  @BindView(R.id.day5) TextView day5;
  @BindView(R.id.day6) TextView day6;
  @BindView(R.id.day7) TextView day7;
  @BindView(R.id.empty_view_footer) LinearLayout emptyFooter;
  @BindView(R.id.dealer_name) TextView dealerName;
  @BindView(R.id.dealer_distance) TextView dealerTopDistance;
  @BindView(R.id.dealer_address_top_line1) TextView dealerTopAddressLine1;
  @BindView(R.id.dealer_address_top_line2) TextView dealerTopAddressLine2;

  /**
   * Static, so the value outlives this activity instance; onCreate resets it to 0. onPageSelected
   * updates it and the image fragments read it to open the gallery at the shown image.
   */
  static int currentImageIndex = 0;

  private OverviewGridAdapter overviewGridAdapter;
  private OverviewListAdapter overviewListAdapter;
  /**
   * Receives the detail entries of type ICON; the grid adapter is built around this same list
   * object, so showVinDetail adds to it and then notifies the adapter rather than replacing it.
   */
  private ArrayList overviewGridItems = new ArrayList();
  private ArrayList overviewListItems = new ArrayList();
  /**
   * Holds the values of a DATA detail that has more than one value; they are sent as JSON to the
   * more-info screen.
   */
  private List<String> optionValues = new ArrayList<>();
  private Dealer dealer;
  private InventoryItem inventoryItem;
  /**
   * Set only by onMapAndLayoutReady; showVinDetail checks it so the marker is not drawn before
   * googleMap exists.
   */
  private boolean isMapReady;
  LatLng dealerLatLng;
  GoogleMap googleMap;
  private int defaultMapIcon = R.drawable.default_car_icon;
  private boolean isUsedCar = false;
  /**
   * Highest share of the image pages reached, as a percentage; for example, 3 of 5 pages gives 60.
   */
  double  maxScrollPercent = 0;

  /**
   * Held so that showCheckingProgress(false) can dismiss the dialog that the service check opened.
   */
  private ProgressDialog checkingDialog;
  private VmsTrimDTO trimDto;
  private String vin;

  private InventoryVinDetailPresenterImpl inventoryPresenter;
  Handler handler;
  /**
   * Static counter for the auto-slide; taken modulo imageCount, it yields the page to show next.
   */
  private static int autoSlidePosition = 0;
  /**
   * Number of pager images, written only when the vehicle has at least one image; the auto-slide
   * does nothing while it is 0.
   */
  private static  int imageCount = 0;

  //endregion

  //region override
  //====================================================
  // Method Overrides
  //====================================================

  @OnClick(R.id.next_button)
  public void onNextButtonClicked() {
    // Nothing is known about the vehicle until the presenter has delivered it, so taps before that
    // do nothing.
    if (inventoryItem == null) return;

    final Dealer dealer = inventoryItem.getDealer();

    // Track Mixpanel dealer
    AGAnalytics.trackDealerConfirmedWithId(mixpanel,
        dealer.getWebsiteUrl(),
        dealer.getDealerEmail(),
        dealer.getPhoneNumber(),
        dealer.getDealerName(),
        dealer.getDealerId());

    AGAnalytics.trackConfirmVehicle(mixpanel,
        inventoryItem.getVin(),
        inventoryItem.getStockNumber(),
        inventoryItem.getExtColor(),
        inventoryItem.getIntColor(),
        inventoryItem.getDrivetrain(),
        inventoryItem.getEngineType(),
        inventoryItem.getTransmission(),
        nextButton.getText().toString());

    // The pre-approval flavor goes through the asynchronous service check instead of the confirm
    // screen; the result arrives in showServiceCheck or hideServiceCheckLoading.
    if(ConfigUtil.isPreApprovalFlavor()) {
      showCheckingProgress(true);

      ServiceCheckPresenter presenter = new ServiceCheckPresenterImpl(executor, mainThread, this,
          new ServiceCheckRepositoryImpl(this));

      try {
        // Converts the make id to a Long by way of its decimal string; for example, 12 becomes
        // "12" and then 12L.
        Long makeId = Long.valueOf(Integer.toString(inventoryItem.getMakeId().intValue()));
        Long dealerId = inventoryItem.getDealer().getDealerId();
        String dealerCode = inventoryItem.getDealer().getDealerCode();
        String zipCode = inventoryItem.getDealer().getDealerAddress().getZipCode().trim();
        // A trim with a residual value is checked as a lease, any other trim as a loan. A missing
        // trim or flag throws and ends in the catch below.
        String finance = trimDto.getHasResidualValue() ? "LEASE" : "LOAN";


        // The returned request stays open with the dialog showing; showServiceCheck or
        // hideServiceCheckLoading closes the dialog.
        presenter.checkService(makeId, dealerId, dealerCode, zipCode, finance);

      } catch (Exception e) {
        //The request could not be built, so no result will come to dismiss the progress dialog
        showCheckingProgress(false);
      }

      return;
    }

    // The confirm screen always receives LOAN financing, while the condition comes from the
    // is_used flag of the launching intent.
    Intent i = new Intent(InventoryVinDetailActivity.this, ConfirmDetailsActivity.class);
    Bundle vinBundle = new Bundle();
    if (inventoryItem != null) {
      vinBundle.putString("makeId", Integer.toString(inventoryItem.getMakeId().intValue()));
      vinBundle.putString("makeName", inventoryItem.getMakeName());
      vinBundle.putString("modelName", inventoryItem.getModelName());
      vinBundle.putString("year", trimDto.getYear().toString());
      vinBundle.putString("finance", "LOAN");
      vinBundle.putString("baseTrim", new Gson().toJson(trimDto));
      // Condition is taken from the intent flag, not from the item's vehicle type;
      // saveInventoryToCar uses the vehicle type instead.
      vinBundle.putSerializable("vehicle_condition", isUsedCar ? Car.CONDITION.USED : Car.CONDITION.NEW);
      vinBundle.putSerializable("vehicle_type", Car.TYPE.INVENTORY);
      vinBundle.putSerializable("vehicle_financing", Car.FINANCING.LOAN);
      vinBundle.putString("inventory_item", new Gson().toJson(inventoryItem));
      i.putExtras(vinBundle);
      // Request code 4011 is the value onActivityResult checks before finishing with RESULT_OK.
      startActivityForResult(i, 4011);
    }

  }

  @OnClick(R.id.e_price_button)
  public void onEPriceButtonClicked() {
    // Same guard as the next button: the dialog needs the loaded vehicle.
    if (inventoryItem == null) return;

    AGAnalytics.trackConfirmVehicle(mixpanel, inventoryItem.getVin(), inventoryItem.getStockNumber(),
        inventoryItem.getExtColor(), inventoryItem.getIntColor(),
        inventoryItem.getDrivetrain(), inventoryItem.getEngineType(),
        inventoryItem.getTransmission(), ePrice.getText().toString());


    // The dialog gets its data through direct field assignment; inventoryActivity lets it call
    // back onLeadSubmitted once a lead is sent.
    FragmentManager fm = getSupportFragmentManager();
    EPriceFragment ePriceFragment = new EPriceFragment();
    ePriceFragment.inventoryItem = inventoryItem;
    ePriceFragment.mixpanel = mixpanel;
    ePriceFragment.sharedPreferences = sharedPreferences;
    ePriceFragment.inventoryActivity = InventoryVinDetailActivity.this;

    ePriceFragment.show(fm, "fragment_e_price");
  }

  @OnClick(R.id.fab)
  public void onFabClicked()
  {
    AGAnalytics.trackDealerDirectionsClicked(mixpanel);
    // Both the floating button and the text link track the same event and then open the same
    // directions intent.
    openMapsDirections();
  }

  @OnClick(R.id.openMaps)
  public void openMapsTextDirections()
  {
    AGAnalytics.trackDealerDirectionsClicked(mixpanel);
    openMapsDirections();
  }

  @OnClick(R.id.options_row)
  public void onOptionsRowClicked() {

    AGAnalytics.trackVehicleOptionsTapped(mixpanel);
    // Options travel as a JSON list under INVENTORY_OPTIONS; this row is visible only when there
    // are more than one of them.
    Intent i = new Intent(InventoryVinDetailActivity.this, InventoryMoreInfoActivity.class);
    Bundle vinBundle = new Bundle();
    vinBundle.putString(DataConstants.INVENTORY_OPTIONS, new Gson().toJson(optionValues));
    i.putExtras(vinBundle);
    startActivity(i);
    overridePendingTransition(R.anim.slide_up, R.anim.stay);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_inventory_vin_detail);

    //Enable dependency injection for this object
    ((GarvoliaApplication) getApplication()).component.inject(this);

    //Get the inventory vin value and whether it is used from the intent
    Bundle b = getIntent().getExtras();
    // The intent carries the vehicle as JSON under "inventoryShort"; only its VIN is kept for
    // loading.
    vin = ((InventoryShort) new Gson().fromJson(b.getString("inventoryShort"), new TypeToken<InventoryShort>() {
    }.getType())).getVin();

    // Decides which price block showVinDetail shows and what the presenter loads; it defaults to
    // false when the extra is absent.
    isUsedCar = b.getBoolean("is_used", false);

    //Configure map
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.map_lite);
    // The listener calls back onMapAndLayoutReady once both the map and the layout are ready; the
    // marker is placed by whichever of that and showVinDetail comes last.
    new OnMapAndViewReadyListener(mapFragment, this);

    // The handler is created on the main thread, so the auto-slide runnable posted to it runs
    // there and can touch the pager.
    handler = new Handler();

    // The slide position and the image index are static, so a new instance would otherwise start
    // from the values left by an earlier screen.
    this.autoSlidePosition = 0;
    currentImageIndex = 0;

    //Configure progress bar and hide content while we load the data
    container.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);

    overviewGridAdapter = new OverviewGridAdapter(this, overviewGridItems);
    // The grid has two columns; the decoration below keeps 16dp between cells, converted to pixels
    // for the device.
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
    overviewGridRecyclerview.setLayoutManager(mLayoutManager);
    overviewGridRecyclerview.setItemAnimator(new DefaultItemAnimator());
    overviewGridRecyclerview.setNestedScrollingEnabled(false);
    // Nested scrolling is off in both lists, so they scroll with the outer NestedScrollView
    // instead of on their own.
    overviewGridRecyclerview.addItemDecoration(new GridSpaceItemDecoration(2, DeviceUtility.dpToPx(16.0F), true));
    overviewGridRecyclerview.setAdapter(overviewGridAdapter);

    overviewListAdapter = new OverviewListAdapter(overviewListItems);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    overviewListRecyclerview.setLayoutManager(layoutManager);
    overviewListRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    overviewListRecyclerview.setItemAnimator(new DefaultItemAnimator());
    overviewListRecyclerview.setNestedScrollingEnabled(false);
    overviewListRecyclerview.setAdapter(overviewListAdapter);

    // The layout starts without the e-price button; this flavor shows it and relabels the next
    // button.
    if(ConfigUtil.isPreApprovalFlavor()) {

      nextButton.setText(getString(R.string.get_pre_approved));
      ePrice.setVisibility(View.VISIBLE);
    }

    // The content stays hidden behind the spinner until the presenter calls showVinDetail or
    // hideVinDetailLoading.
    inventoryPresenter =
        new InventoryVinDetailPresenterImpl(threadExecutor, mainThread, this, new InventoryRepositoryImpl());
    inventoryPresenter.loadVinDetail(vin, isUsedCar);

  }

  @Override
  protected final String getToolbarTitle() {
    return getString(R.string.inventory_vin_detail_title);
  }
  //endregion

  //region Helper Methods
  //====================================================
  // Helper Methods
  //====================================================
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    //When we are finished with the credit app we return our result directly to the calling activity.
    if (requestCode == 4011 && RESULT_OK == resultCode) {
      setResult(RESULT_OK);
      finish();
    }
  }

  /**
   * Needs both inventoryItem and trimDto from showVinDetail; it fills the shared car object and
   * then saves it to preferences.
   */
  private void saveInventoryToCar() {

    //Populate the selected car from the inventory item
    car.setInventoryItem(inventoryItem);

    // Any vehicle type other than NEW, compared without case, counts as used, and only then are
    // the list price and mileage stored.
    if ("NEW".equalsIgnoreCase(inventoryItem.getVehicleType())) {
      car.setCondition(Car.CONDITION.NEW);
    } else {
      car.setCondition(Car.CONDITION.USED);
      car.getCarFinanceDetails().setUserSelectedUsedVehiclePrice(
          inventoryItem.getListPrice());
      car.getCarFinanceDetails().setUserSelectedUsedVehicleMileage(
          inventoryItem.getMileage().intValue());
    }

    car.setType(Car.TYPE.INVENTORY);
    car.setFinancing(Car.FINANCING.LOAN);
    car.setDisplayImage("");
    car.setMakeId(Integer.toString(inventoryItem.getMakeId().intValue()));
    car.setCarMake(inventoryItem.getMakeName());
    car.setCarModel(inventoryItem.getModelName());
    // The year goes from the trim to a string to an int; for example, 2019 becomes "2019" and then
    // 2019.
    car.setYear(Integer.parseInt(trimDto.getYear().toString()));
    car.setFinanceType("LOAN");
    car.setCarTrim(trimDto);
    car.setInventoryVinNumber(inventoryItem.getVin());
    car.setInventoryStockNumber(inventoryItem.getStockNumber());
    car.setInventoryImages(inventoryItem.getImages());

    //Set our selected image based on the imageType and imageView
    try{
    // The display image is the first chrome_image with a front_view. If there is none, it is the
    // first dealer_image; if neither exists, it is empty. Any exception during the search also
    // leaves it empty.
    if (null != car.getInventoryImages()) {
      String displayImage = "";
      for (InventoryImage ii : car.getInventoryImages()) {
        if ("chrome_image".equalsIgnoreCase(ii.getImageType()) && "front_view".equalsIgnoreCase(ii.getImageView())) {
          displayImage = ImageUtil.buildImageUrl(this, ii.getImageUri());
          break;
        }
      }
      car.setDisplayImage(displayImage);

      // The dealer image URL is built with the alternate URL builder, just as the image fragments
      // do for dealer_image.
      if(TextUtils.isEmpty(car.getDisplayImage())){
        String dealerImage = "";
        for (InventoryImage ii : car.getInventoryImages()) {
          if ("dealer_image".equalsIgnoreCase(ii.getImageType())) {
            dealerImage = ImageUtil.buildAlternateImageUrl(this, ii.getImageUri());
            break;
          }
        }
        car.setDisplayImage(dealerImage);
      }
    } else {
      car.setDisplayImage("");
    }
    }catch(Exception e){
      car.setDisplayImage("");
    }

    //If the display image wasnt set for whatever reason just override it to the car trim image
    if(TextUtils.isEmpty(car.getDisplayImage())){
      // Last fallback, so an inventory car without usable images still shows the trim's picture.
      car.setDisplayImage(car.getCarTrim().getImageUrl());
    }

    //Save car to prefs so credit app screens have access
    car.saveSelectedCar(sharedPreferences);
  }

  /**
   * Writes the step progress values and the dealer fields into shared preferences for the
   * following screens.
   */
  private void saveDealerToPreferences() {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt("com.garvolia.main.step.choosecar", 2);
    editor.putInt("com.garvolia.main.step.finddealership", 2);
    editor.putInt("com.garvolia.main.step.applyforfinancing", 1);
    editor.putString("com.garvolia.sharedpreferences.account.dealer", new Gson().toJson(inventoryItem.getDealer()));
    editor.putString("com.garvolia.sharedpreferences.account.dealername", inventoryItem.getDealer().getDealerName());
    editor.putString("com.garvolia.sharedpreferences.account.dealerphone", inventoryItem.getDealer().getPhoneNumber());
    // SharedPreferences has no double type, so coordinates are stored as their raw long bits; a
    // reader must use Double.longBitsToDouble to get the value back.
    editor.putLong("com.garvolia.sharedpreferences.account.dealerlatitude",
        Double.doubleToLongBits(inventoryItem.getDealer().getLatitude()));
    editor.putLong("com.garvolia.sharedpreferences.account.dealerlongitude",
        Double.doubleToLongBits(inventoryItem.getDealer().getLongitude()));
    editor.putLong("com.garvolia.sharedpreferences.account.dealerid", inventoryItem.getDealer().getDealerId());
    editor.putString("com.garvolia.sharedpreferences.account.dealercode", inventoryItem.getDealer().getDealerCode());
    editor.putString("com.garvolia.sharedpreferences.account.dealeraddress1",
        inventoryItem.getDealer().getDealerAddress().getAddress1());
    editor.putString("com.garvolia.sharedpreferences.account.dealercity",
        inventoryItem.getDealer().getDealerAddress().getCity());
    editor.putString("com.garvolia.sharedpreferences.account.dealerstate",
        inventoryItem.getDealer().getDealerAddress().getStateName());
    editor.putString("com.garvolia.sharedpreferences.account.dealerzip",
        inventoryItem.getDealer().getDealerAddress().getZipCode());
    // apply commits to memory at once and writes to disk in the background, so later reads in this
    // process already see the values.
    editor.apply();

  }

  /**
   * Builds the manager from the injected repository, executors, preferences and remote config,
   * together with the shared car, and refreshes it. saveInventoryToCar must run first so the car
   * holds the selected vehicle.
   */
  private void launchOpenApps(){
    OpenAppsManagerBase.getManager(this,
        creditApplicationRepository,
        javaThreadExecutor,
        mainThread,
        securePreferences,
        sharedPreferences,
        car,
        firebaseRemoteConfig)
        .refresh();
  }

  @Override
  public void onPause() {
      super.onPause();
      // Removing the pending runnable stops the auto-slide; without this it would keep reposting
      // itself every 3 seconds while the screen is not visible.
      if (handler != null) {
          handler.removeCallbacks(autoSlideRunnable);
      }
  }

  @Override
  public void onStop() {
      super.onStop();
      if (handler != null) {
          handler.removeCallbacks(autoSlideRunnable);
      }
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(autoSlideRunnable);
        }
        // The presenter is told to refresh its VIN detail when the activity is destroyed.
        inventoryPresenter.refreshVinDetail();
    }

    /**
     * Each run shows page autoSlidePosition modulo imageCount and then schedules itself 3000 ms
     * later; with 3 images the pages go 0, 1, 2, 0. postDelayed comes after setCurrentItem, so the
     * removeCallbacks that onPageSelected does for this change runs first, and the next tick
     * survives. A user's swipe, which removes the callbacks with nothing reposting, stops the
     * cycle.
     */
    Runnable autoSlideRunnable = new Runnable() {
        @Override
        public void run() {
            if (imageCount > 0) {
                viewPager.setCurrentItem(autoSlidePosition++ % imageCount);
                handler.postDelayed(autoSlideRunnable, 3000);
            }
        }
    };


  /**
   * true opens a new indeterminate dialog with an empty title. false dismisses the current dialog
   * and clears the field, but only if it is showing.
   */
  private void showCheckingProgress(boolean visible){
    if(!visible){

      if(null != checkingDialog){
        if( checkingDialog.isShowing()) {
          checkingDialog.dismiss();
          checkingDialog = null;
        }
      }
    }else {
      checkingDialog =
          ProgressDialog.show(InventoryVinDetailActivity.this, "",
              getString(R.string.checking_availability), true);
    }
  }

  /**
   * Formats a whole-dollar amount with the default locale's grouping; for example, 32500 gives
   * "$32,500" in a US locale. MSRP values are also struck through.
   */
  private static void setPriceText(final TextView view, int price, boolean isMsrp){
    view.setText(String.format("%s%s", "$", NumberFormat.getInstance().format(price)));

    if(isMsrp){
      // The flag is added to the existing paint flags, so other text flags on the view are kept.
      view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
  }

  /**
   * Builds a geo URI with the dealer's latitude and longitude, plus the URL-encoded dealer name as
   * the query.
   */
  private void openMapsDirections() {
    //Open Google Maps at the dealer location
    Uri uri = Uri.parse("geo:" + dealer.getLatitude() + "," + dealer.getLongitude() + "?q="
        + Uri.encode(dealer.getDealerName()));
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // Limiting the intent to the Google Maps package means no other map app is offered.
    intent.setPackage("com.google.android.apps.maps");
    startActivity(intent);
  }

  /**
   * Returns the straight-line miles from the last known device location to the dealer, with two
   * decimals and " mi"; for example, 3.456 gives "3.46 mi". Any exception, including having no
   * last known location from either provider, returns the empty string.
   */
  private String calculateDistanceText(double dealerLongitude, double dealerLatitude){
    String distanceText = "";

    try{
      LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
      // GPS is tried first and the network provider only if GPS has no last location.
      Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      if (location == null) {
        location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      }

      double longitude = location.getLongitude();
      double latitude = location.getLatitude();

      double distance = DistanceUtil.distanceInMiles(latitude, longitude, dealerLatitude, dealerLongitude);

      return String.format(Locale.getDefault(), "%.2f", distance) + " mi";
    }catch(Exception e){
      return distanceText;
    }
  }
  //endregion

  @Override
  public void showError(String message) {
  }

  @Override
  public final void hideVinDetailLoading() {
    // Called by the presenter when loading ends without a vehicle; it shows the content and hides
    // the spinner.
    container.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void showVinDetail(InventoryItem item) {
    inventoryItem = item;
    dealer = inventoryItem.getDealer();
    trimDto = inventoryItem.getTrimDTO();

    // Sorts the detail entries: each ICON goes to the grid, and each DATA with exactly one value
    // goes to the list. A DATA with several values replaces optionValues, so the last one wins.
    // Entries of any other type are skipped.
    for (int i = 0; i < item.getInventoryVinDetails().size(); i++) {
      InventoryVinDetail inventoryVinDetail = item.getInventoryVinDetails().get(i);
      if (inventoryVinDetail.getType().equalsIgnoreCase("ICON")) {
        overviewGridItems.add(inventoryVinDetail);
      } else if (inventoryVinDetail.getType().equalsIgnoreCase("DATA")) {
        if (inventoryVinDetail.getValues().size() == 1) {
          //Small box view
          overviewListItems.add(inventoryVinDetail);
        } else if (inventoryVinDetail.getValues().size() > 1) {
          //The more info page
          optionValues = inventoryVinDetail.getValues();
        }
      }
    }

    //Year, make and model
    String year = inventoryItem.getYear().toString();
    String make = inventoryItem.getMakeName();
    String model = inventoryItem.getModelName();
    yearMakeModel.setText(String.format("%s %s %s", year, make, model));
    trim.setText(inventoryItem.getTrimName());

    // Used cars show list price and mileage; new cars show the MSRP block below instead.
    if (isUsedCar) {
      vehiclePriceHolder.setVisibility(View.GONE);
      usedCarDetails.setVisibility(View.VISIBLE);

      if (null != inventoryItem.getListPrice()) {
        InventoryVinDetailActivity.setPriceText(usedPrice, inventoryItem.getListPrice().intValue(), false);
      }

      if (null != inventoryItem.getMileage()) {
        usedMileage.setText(NumberFormat.getInstance().format(inventoryItem.getMileage()));
      } else {
        usedMileage.setText(NumberFormat.getInstance().format(0l));
      }

    } else {
      vehiclePriceHolder.setVisibility(View.VISIBLE);
      usedCarDetails.setVisibility(View.GONE);

      // Savings are MSRP minus the list price, counted only when a list price above 0 exists; for
      // example, 35000 - 32000 = 3000.
      int msrp = inventoryItem.getMsrp();
      //Savings is calculated from the list price and MSRP
      int savings = 0;
      if(null != inventoryItem.getListPrice() && inventoryItem.getListPrice().intValue() > 0) {
        savings = msrp - inventoryItem.getListPrice().intValue();
      }

      // With positive savings all three amounts are shown and the MSRP is struck through. A list
      // price at or above the MSRP, or none at all, gives savings of 0 or less and falls to the
      // else branch.
      if (savings > 0) {
        for (int i = 0; i < vehiclePriceHolder.getChildCount(); i++) {
          vehiclePriceHolder.getChildAt(i).setVisibility(View.VISIBLE);
        }

        InventoryVinDetailActivity.setPriceText(msrpValue, msrp, true);
        InventoryVinDetailActivity.setPriceText(priceValue, inventoryItem.getListPrice().intValue(), false);
        InventoryVinDetailActivity.setPriceText(savingsValue, savings, false);
      } else {
        //When there is no savings, the price value is shown as MSRP
        for (int i = 0; i < vehiclePriceHolder.getChildCount(); i++) {
          vehiclePriceHolder.getChildAt(i).setVisibility(View.GONE);
        }

        // After all children are hidden, only the price holder comes back, showing the MSRP under
        // the MSRP label.
        priceValueHolder.setVisibility(View.VISIBLE);

        InventoryVinDetailActivity.setPriceText(priceValue, msrp, false);
        priceLabel.setText(msrpNoAsterisk);
      }
    }

    if (overviewGridItems != null && overviewGridAdapter != null) {
      //Notify the UI that the dataset has changed
      overviewGridAdapter.notifyDataSetChanged();
    }

    if (overviewListItems != null && overviewListAdapter != null) {
      overviewListAdapter.notifyDataSetChanged();
    }

    // The more-info row appears only when some DATA entry had several values.
    if (optionValues != null && optionValues.size() > 1) {
      //Show more info section
      optionsRow.setVisibility(View.VISIBLE);
    } else {
      //Hide more info section
      optionsRow.setVisibility(View.GONE);
    }

    // The adapter receives the day views so it can fill in the dealer's opening hours.
    DealerDetailsAdapter dealerDetailsAdapter = new DealerDetailsAdapter(InventoryVinDetailActivity.this, dealer);

    dealerDetailsAdapter.setHoursViews(day1, day2, day3, day4, day5, day6, day7);

    dealerDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    dealerDetailRecyclerView.setHasFixedSize(true);
    dealerDetailRecyclerView.setAdapter(dealerDetailsAdapter);

    dealerDetailRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), dealerDetailRecyclerView,
        new MainActivity.ClickListener() {
          @Override
          public final void onStepClick(int position) {
            // Rows 0 to 2 (website, email, phone) are only tracked here; any other row toggles the
            // hours view, and the event is tracked only when the view opens.
            if (position == 0) {
              AGAnalytics.trackDealerWebsiteClicked(mixpanel);
              return;
            }
            if (position == 1) {
              AGAnalytics.trackDealerEmailClicked(mixpanel);
              return;
            }
            if (position == 2) {
              AGAnalytics.trackDealerPhoneClicked(mixpanel);
              return;
            }
            // Opening the hours moves focus to the empty footer; closing clears it.
            if (hoursView.getVisibility() == View.VISIBLE) {
              hoursView.setVisibility(View.GONE);
              hoursView.setFocusable(true);
              emptyFooter.clearFocus();
            } else if (hoursView.getVisibility() == View.GONE) {
              AGAnalytics.trackDealerHoursClicked(mixpanel);
              hoursView.setVisibility(View.VISIBLE);
              emptyFooter.requestFocus();
            }
          }
        }));

    dealerName.setText(dealer.getDealerName());
    dealerTopAddressLine1.setText(dealer.getDealerAddress().getAddress1());

    // Formats "city, state abbreviation zip"; a missing zip becomes an empty string, leaving only
    // a trailing space.
    dealerTopAddressLine2
        .setText(String.format("%s, %s %s", dealer.getDealerAddress().getCity(),
            UsStateList.getStateAbbreviation(dealer.getDealerAddress().getStateName()),
            null == dealer.getDealerAddress().getZipCode() ? "" : dealer.getDealerAddress().getZipCode()));

    // The distance is only shown when a location permission is granted and a location provider is enabled.
    if (ActivityCompat.checkSelfPermission(InventoryVinDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ActivityCompat.checkSelfPermission(InventoryVinDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

      LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
      boolean gps_enabled = false;
      boolean network_enabled = false;

      gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

      if (gps_enabled || network_enabled) {
        dealerTopDistance.setVisibility(View.VISIBLE);

        // Arguments are passed longitude first, matching calculateDistanceText's parameter order.
        String distanceText = calculateDistanceText(dealer.getLongitude().doubleValue(), dealer.getLatitude().doubleValue());
        dealerTopDistance.setText(distanceText);
      } else {
        dealerTopDistance.setVisibility(View.GONE);
      }

    } else {
      dealerTopDistance.setVisibility(View.GONE);
    }

    // Place the dealer marker once both the map and the dealer location are ready
    if (isMapReady && isReady()) {
      showDealerOnMap();
    }

    ArrayList<InventoryImage> images = new ArrayList<>();
    // Copying into a new list turns a missing image list into an empty one, so the code below only
    // has to check the size.
    if (null != inventoryItem.getImages()) {
      images.addAll(inventoryItem.getImages());
    }

    // Captured as final for the listener; the percent reached divides the 1-based page number by
    // this count.
    final int pageCount = images.size();
    if(pageCount > 0) {
      CarTrimImagesPagerAdapter carDetailsImagesAdapter =
          new CarTrimImagesPagerAdapter(this, getSupportFragmentManager(), images);

      viewPager.setVisibility(View.VISIBLE);
      viewPager.setAdapter(carDetailsImagesAdapter);

      viewPager.setPagingEnabled(true);

      ViewPager.OnPageChangeListener viewPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

          // Stop the auto slide once the user changes the page
          if (handler != null) {
            handler.removeCallbacks(autoSlideRunnable);
          }

          int pageNumber = position +1;

          // For example, selecting index 2 of 5 pages gives page 3 and 60 percent, which replaces
          // maxScrollPercent only if it is larger.
          double percent = ((double) pageNumber / (double) pageCount) * 100;

          if(percent > maxScrollPercent){
            maxScrollPercent = percent;
          }

          // Remember the selected image for the gallery
          currentImageIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      };

      viewPager.addOnPageChangeListener(viewPageListener);

      // Sets the static count that the auto-slide reads; with no images this branch is skipped.
      this.imageCount = images.size();
    }else{
      viewPager.setVisibility(View.GONE);
    }

    if (handler != null) {
      // Starts the auto-slide at once: the first run selects page 0. With imageCount at 0 the
      // runnable returns without reposting.
      handler.post(autoSlideRunnable);
    }

    container.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }
  //endregion

  /**
   * Puts the dealer's marker on the map and centres the map on it; needs the map and the dealer.
   */
  private void showDealerOnMap() {
    dealerLatLng = new LatLng(dealer.getLatitude(), dealer.getLongitude());

    // Converts 32dp to pixels for the marker bitmap; for example, 64 px on a screen with density
    // 2.0.
    int mapIconSize = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

    String mapIconUrl;

    mapIconUrl = ImageUtil.buildSizedImageUrl((FragmentActivity) this, dealer.getDealerMapIconPath());

    // Without an icon URL the default drawable is decoded and the marker is added right away.
    if (mapIconUrl == null) {
      MarkerOptions markerOption = new MarkerOptions().position(dealerLatLng).icon(
          BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), defaultMapIcon)));
      googleMap.addMarker(markerOption);
    } else {
      // Glide loads the icon asynchronously at the marker size, and the marker is added only in
      // onResourceReady. The camera move below does not wait for it.
      Glide.with(InventoryVinDetailActivity.this)
          .load(mapIconUrl)
          .asBitmap()
          .fallback(defaultMapIcon)
          .error(defaultMapIcon)
          .into(new SimpleTarget<Bitmap>(mapIconSize, mapIconSize) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                glideAnimation) {

              MarkerOptions markerOption =
                  new MarkerOptions().position(dealerLatLng).icon(BitmapDescriptorFactory.fromBitmap(resource));
              googleMap.addMarker(markerOption);
            }
          });
    }

    // Move the camera to where we want it
    if (googleMap != null) {
      GoogleMap map = googleMap;
      // Centers on the dealer at zoom level 13.
      CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
          new LatLng(dealerLatLng.latitude, dealerLatLng.longitude), 13);
      map.moveCamera(update);
    }
  }

  //region onGlobalLayoutAndMapReadyListener methods
  //====================================================
  // onGlobalLayoutAndMapReadyListener methods
  //====================================================
  @Override
  public final void onMapAndLayoutReady(GoogleMap map) {
    googleMap = map;
    UiSettings settings = googleMap.getUiSettings();
    // Gestures are off, so the map only shows the dealer; directions go through the buttons.
    settings.setAllGesturesEnabled(false);
    isMapReady = true;
    // The dealer may have arrived before the map
    if (isReady()) {
      showDealerOnMap();
    }
  }

  @Override
  public final boolean isReady() {
    //The map can be used once the dealer has a location
    return dealer != null && null != dealer.getLatitude() && null != dealer.getLongitude();
  }
  //endregion

  //region ServiceCheckPresenter View methods
  @Override
  public final void showServiceCheck(ServiceCheck serviceCheck) {
    // The dialog is dismissed first on every result, including a null check result.
    showCheckingProgress(false);
    if(serviceCheck != null){

      boolean dealerEnabled = serviceCheck.isDealerEnabled();
      boolean vehicleEnabled = serviceCheck.isVehicleEnabled();
      boolean zipEnabled = serviceCheck.isZipEnabled();
      boolean financeTypeEnabled = serviceCheck.isFinanceTypeEnabled();

      // Only when dealer, vehicle, zip and finance type all pass does the flow continue to the
      // credit app. Any single failure leads to the update-me dialog.
      if(dealerEnabled && vehicleEnabled && zipEnabled && financeTypeEnabled){
        // Order matters: dealer and car are saved before launchOpenApps, which receives the car
        // that saveInventoryToCar just filled.
        saveDealerToPreferences();
        saveInventoryToCar();
        launchOpenApps();
        Intent i = new Intent(InventoryVinDetailActivity.this, CreditAppActivity.class);
        startActivityForResult(i, 4011);
      }else{

        // We have a success, but only some parts pass the request check
        // Let the user ask to be updated instead
        String make = inventoryItem.getMakeName();
        String dealerState = inventoryItem.getDealer().getDealerAddress().getStateName();

        try {
          // Falls back to the default message if the trim has no finance type or formatting fails.
          String loanOrLease = (!trimDto.getHasResidualValue() ? getString(R.string.loan_nc) : getString(R.string.lease_nc));
          new UpdateMeDialog()
              .showDialog(this,
                  executor,
                  mainThread,
                  sharedPreferences,
                  String.format(getString(R.string.coming_soon), make, loanOrLease.toLowerCase(), dealerState),
                  tracker,
                  mixpanel,
                  car,
                  this);
        } catch (Exception e) {
          new UpdateMeDialog()
              .showDialog(this,
                  executor,
                  mainThread,
                  sharedPreferences,
                  getString(R.string.coming_soon_default),
                  tracker,
                  mixpanel,
                  car,
                  this);
        }
      }

    }
  }


  @Override
  public final void hideServiceCheckLoading() {
    // Called when the check ends without a result, so the checking dialog would otherwise stay
    // open.
    showCheckingProgress(false);
  }
  //endregion

  //region EPriceFragment Listener Methods

  @Override
  public final void onLeadSubmitted() {
    // Runs after the e-price dialog sends a lead. It tracks the same events as the next button,
    // then saves the dealer and car and closes with RESULT_OK, without opening the credit app.
    final Dealer dealer = inventoryItem.getDealer();
    // Track Mixpanel dealer
    AGAnalytics.trackDealerConfirmedWithId(mixpanel,
        dealer.getWebsiteUrl(),
        dealer.getDealerEmail(),
        dealer.getPhoneNumber(),
        dealer.getDealerName(),
        dealer.getDealerId());

    AGAnalytics.trackConfirmVehicle(mixpanel,
        inventoryItem.getVin(),
        inventoryItem.getStockNumber(),
        inventoryItem.getExtColor(),
        inventoryItem.getIntColor(),
        inventoryItem.getDrivetrain(),
        inventoryItem.getEngineType(),
        inventoryItem.getTransmission(),
        nextButton.getText().toString());


    //Save the selected dealer and car; all applications will use these data
    saveDealerToPreferences();
    saveInventoryToCar();
    launchOpenApps();
    setResult(RESULT_OK);
    finish();

  }

  //endregion

  @Override
  public final CreditApplicationPresenterImpl getPresenter() {
    // Each call builds a new presenter whose repository uses the current car and calculator
    // values.
    return new CreditApplicationPresenterImpl(threadExecutor,
    mainThread,
    new CreditApplicationRepositoryImpl(this,
        securePreferences,
        sharedPreferences,
        car,
        calculatorValues));
  }

  @Override
  public Resources getResources() {
    // Every resource lookup through this activity goes through the wrapped object, including
    // getString and the default map icon decode.
    return ResourcesCompat.wrapResources(super.getResources());
  }



  /**
   * Creates one image-page fragment per inventory image, using 1-based section numbers. Every page
   * has the same select_trim title.
   */
  class CarTrimImagesPagerAdapter extends FragmentPagerAdapter {

    private ArrayList imageList;
    private InventoryVinDetailActivity context;
    private InventoryVinDetailActivity outerActivity = InventoryVinDetailActivity.this;

    /**
     * context and outerActivity both refer to this activity; getItem uses the one and getPageTitle
     * the other.
     */
    CarTrimImagesPagerAdapter(InventoryVinDetailActivity context, FragmentManager fm, ArrayList images) {
      super(fm);
      this.context = context;
      this.imageList = images;
    }

    @Override
    public final Fragment getItem(int position) {
      // FragmentPagerAdapter keeps the created fragments in the manager and calls getItem only for
      // a position it has no fragment for yet.
      return InventoryImageHolderFragment
          .newInstance(context, position + 1, (InventoryImage) imageList.get(position), imageList, outerActivity.mixpanel);
    }

    @Override
    public final int getCount() {
      return imageList.size();
    }

    @Override
    public final String getPageTitle(int position) {
      return outerActivity.getString(R.string.select_trim);
    }
  }

  /**
   * One pager page that loads an inventory image and opens the gallery when tapped. Its binding
   * class attaches the view and the click handler.
   */
  public static class InventoryImageHolderFragment extends Fragment {

    private InventoryVinDetailActivity activity;
    private MixpanelAPI mixpanel;
    private static ArrayList sharedImageList;

    public static InventoryImageHolderFragment newInstance(InventoryVinDetailActivity activity,
        int sectionNumber, InventoryImage inventoryImage,
        ArrayList inventoryImages, MixpanelAPI mixpanelObj) {
      InventoryImageHolderFragment fragment = new InventoryImageHolderFragment();
      // Static: each newInstance call overwrites the list for all pages, and buildTrimImages reads
      // whatever was set last.
      sharedImageList = inventoryImages;

      fragment.mixpanel = mixpanelObj;

      //Store our arguments in a bundle
      Bundle args = new Bundle();
      args.putInt("section_number", sectionNumber); //Nav index/section number
      args.putString("trim_image_url",
          inventoryImage.getImageUri()); //The url path that will be loaded with glide
      args.putString("image_type",
          inventoryImage.getImageType()); //Image type of chrome_image, dealer_image
      args.putString("key_trims_json", new Gson().toJson(inventoryImages)); //The image data
      fragment.setArguments(args); //Set the fragment arguments
      // The activity and mixpanel are plain fields, not arguments, so onCreateView takes them from
      // the host again when the system recreates the fragment.
      fragment.activity = activity; //Set our context

      return fragment;
    }

    //region Members
    @BindView(R.id.trim_image)
    DynamicImageView trimImage;
    private Unbinder unbinder;
    //endregion

    //region Override
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      View rootView =
          inflater.inflate(R.layout.fragment_confirm_new_car_loan_lease, container, false);

      unbinder = ButterKnife.bind(this, rootView);
      // The activity and mixpanel are read from the host here because the fields set in
      // newInstance are absent when the system recreates the fragment.
      activity = (InventoryVinDetailActivity) getActivity();
      mixpanel = activity.mixpanel;

      //Get the fragment arguments
      String imageType = getArguments().getString("image_type");
      String imageUrl = "";
      // chrome_image uses the normal URL builder and dealer_image the alternate one; any other
      // type keeps the empty URL. For example, dealer_image gives "" on the first line, which the
      // next line replaces.
      imageUrl = "chrome_image".equalsIgnoreCase(imageType) ? ImageUtil.buildImageUrl(activity,  getArguments().getString("trim_image_url")) : "";

      // Glide then loads that URL, showing car_icon while loading and on error, decoding at full
      // ARGB_8888 quality and caching the source data on disk.
      imageUrl = "dealer_image".equalsIgnoreCase(imageType) ? ImageUtil.buildAlternateImageUrl(activity,  getArguments().getString("trim_image_url")) : imageUrl;

      //Hydrate the image
      Glide.with(this)
          .load(imageUrl)
          .asBitmap()
          .placeholder(R.drawable.car_icon)
          .error(R.drawable.car_icon)
          .format(DecodeFormat.PREFER_ARGB_8888)
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(trimImage);

      return rootView;
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // The unbinder clears trimImage and the click listener, so the fragment holds no destroyed
      // view.
      unbinder.unbind();

    }
    //endregion

    private ArrayList buildTrimImages(){

      // Every image is added, even one of another type that gets no URL, so gallery positions
      // match pager positions and currentImageIndex points at the same picture.
      ArrayList images = new ArrayList();
      for(InventoryImage image : (ArrayList<InventoryImage>)sharedImageList){
        VmsTrimImage trimImage = new VmsTrimImage();
        // The same type-to-builder rule as onCreateView: normal URL for chrome_image, alternate
        // URL for dealer_image.
        if ("chrome_image".equalsIgnoreCase(image.getImageType())) {
          trimImage.setImageUrl(ImageUtil.buildImageUrl(activity, image.getImageUri()));
        }
        if ("dealer_image".equalsIgnoreCase(image.getImageType())) {
          trimImage.setImageUrl(ImageUtil.buildAlternateImageUrl(activity, image.getImageUri()));
        }
        images.add(trimImage);
      }

     return images;
    }

    //region Events

    @OnClick(R.id.trim_image)
    public void onTrimImageClicked() {
      //Open Trim image in the gallery
      AGAnalytics.trackVehicleImageClicked(mixpanel);
      Intent i = new Intent(getActivity(), GalleryActivity.class);

      // The gallery gets every image as JSON, not just this page's image.
      i.putExtra("key_trims_json", new Gson().toJson(buildTrimImages()));
      // The start index is the static page index that onPageSelected last set, whether a swipe or
      // the auto-slide changed the page.
      i.putExtra("key_image_index", currentImageIndex);
      startActivity(i);
      getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }
    //endregion
  }
}
