/*
 * Lets the user pick a car make from tabbed lists of new and used makes, then opens the model
 * screen for that make. onCreate builds the tabs at once when the injected calculator values
 * already hold a valid payment calculator. Otherwise it shows a progress dialog and runs a splash
 * presenter, whose callbacks (navigateToMain, showError, showStartUpError) later build the tabs or
 * fall back to MainActivity. The pager adapter creates one CarMakesFragment per tab, and the
 * fragments report back through the CarMakeChosenListener methods. onModelsReceived reads
 * deep-link extras from the launching intent to jump straight to model or trim selection.
 */
package com.garvolia.ui.activities.choosecar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.deeplinks.AppDeepLink;
import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.garvolia.presenters.impl.splash.SplashPresenterImpl;
import com.garvolia.presenters.splash.SplashPresenter;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.fragments.CarMakesFragment;
import com.garvolia.ui.listeners.CarMakeChosenListener;
import com.garvolia.ui.util.CarUtility;
import com.garvolia.ui.util.FontFormatter;
import com.data.remote.repository.impl.StartUpRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.CarModel;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.codec.ResourcesCompat;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@AppDeepLink("/vehicles") public class SelectMakeActivity extends AppCompatActivity
    implements CarMakeChosenListener, SplashPresenter.View {
  /**
   * Request code for every model or trim screen started here; onActivityResult matches on it to
   * pass a successful result up and close.
   */
  private static final int REQUEST_CODE_SELECT_MAKE = 4011;

  @Inject Executor executor;
  @Inject MainThread mainThread;
  /**
   * Has the same Executor type as executor and is filled from the same provider; only executor is
   * handed to the splash presenter.
   */
  @Inject Executor threadExecutor;
  @Inject Car car;
  @Inject CalculatorValues calculatorValues;
  @Inject MixpanelAPI mixpanel;

  @Inject Tracker tracker;
  @BindString(R.string.new_cars) String makeTitle;
  @BindString(R.string.used_cars) String modelTitle;
  @BindView(R.id.select_make_viewpager) ViewPager viewPager;
  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.appbar) AppBarLayout appBarLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) public TextView toolbarTitle;
  private SplashPresenterImpl splashPresenter;
  private ProgressDialog progressDialog;
  private PaymentCalculator paymentCalculator;
  @Inject SharedPreferences sharedPreferences;
  @Inject SessionTrackingController sessionTrackingController;

  /**
   * Read by the pager adapter's getCount. initViews lowers it to 1 before the adapter is built
   * when the used-car flow is disabled, so only the new-cars tab exists.
   */
  private int pageCount = 2;

  /**
   * Cached by the adapter's getItem, so every request for a position returns the same fragment
   * instance.
   */
  private CarMakesFragment newMakesFragment;
  private CarMakesFragment usedMakesFragment;
  /**
   * Set from the intent's "is_deep_link_flag" extra and cleared as soon as a deep link is acted
   * on, so later onModelsReceived calls do not navigate again.
   */
  private boolean isDeepLinkFlow;
  /**
   * Defaults to "NEW". A "type" extra replaces it, and "used" in any case becomes "USED", the
   * exact value that the later checks compare against.
   */
  private String carType = "NEW";
  /**
   * "trim" when the deep link carries a model id, "model" when it carries only a make id; it is
   * not set when parsing the ids fails.
   */
  private String deepLinkAction;
  private CarMake selectedMake;
  private CarModel selectedModel;
  /**
   * When true, choosing a make finishes this activity right after the model screen starts, with no
   * transition animation.
   */
  public boolean finishAfterSelect = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_make_parent);

    ((GarvoliaApplication) getApplication()).component.inject(this);
    // Binds the views that initViews uses, so it has to happen before either path reaches
    // initViews.
    ButterKnife.bind(this);

    // flag is true only when a payment calculator exists and reports itself valid. Start-up data
    // is then already loaded and no splash request is made.
    boolean flag = false;
    if ((calculatorValues != null) && (calculatorValues.getPaymentCalculator() != null) && (calculatorValues.getPaymentCalculator()
        .isPaymentCalculatorValid())) {
      flag = true;
    }
    if (flag) {
      paymentCalculator = calculatorValues.getPaymentCalculator();
      // Finance details get defaults only when the car has none yet, so values already chosen are
      // kept.
      if (null == car.getCarFinanceDetails()) {
        CarUtility.setDefaultFinanceDetails(sharedPreferences, calculatorValues, car);
      }
    } else {
      // Without valid calculator values, the start-up data loads asynchronously. The presenter
      // answers through navigateToMain or one of the error callbacks, and each of them hides the
      // progress dialog.
      splashPresenter = new SplashPresenterImpl(executor, mainThread, this,
          new StartUpRepositoryImpl(this, sharedPreferences, calculatorValues));
      setProgressVisible(true);
      splashPresenter.loadStartUp();
    }

    // On the asynchronous path the views are built later, in navigateToMain.
    if (flag) {
      initViews();
    }
  }

  /**
   * Hiding dismisses the dialog and drops it; showing creates a dialog only when none is on
   * screen, so repeated calls never stack dialogs. Example: two calls with true leave one dialog,
   * and a later false dismisses it and resets the field to null.
   */
  private void setProgressVisible(boolean value) {
    if (!value) {
      if ((progressDialog != null) && progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
      return;
    }

    if ((progressDialog == null) || !progressDialog.isShowing()) {
      progressDialog =
          ProgressDialog.show(this, "", getString(R.string.initializing), true);
    }
  }

  private void initViews() {
    String appTitle = "dealerflavor".equalsIgnoreCase("brandflavor") ?
        getString(R.string.select_make) : "";
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // The bar is configured only when getSupportActionBar returns one after setSupportActionBar.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(appTitle);
    }

    toolbarTitle.setText(appTitle);

    // Boolean.valueOf gives true only for the text "true" in any case, so "TRUE" enables the
    // used-car tab and "yes" disables it.
    Boolean enableUsedCars = Boolean.valueOf(getString(R.string.enable_used_car_flow));
    // This branch must run before the adapter is created below, because getCount reads pageCount.
    // With the tabs hidden, the toolbar and app bar layout params are changed and the app bar
    // params are set again so the change is applied.
    if (!enableUsedCars) {
      pageCount = 1;
      tabLayout.setVisibility(View.GONE);
      AppBarLayout.LayoutParams toolbarParams =
          (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
      CoordinatorLayout.LayoutParams appBarParams =
          (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
      toolbarParams.setScrollFlags(0);
      appBarParams.setBehavior(null);
      appBarLayout.setLayoutParams(appBarParams);
    }

    SelectMakePagerAdapter adapter = new SelectMakePagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    // setupWithViewPager creates one tab per adapter page, titled through getPageTitle, so it must
    // follow setAdapter.
    tabLayout.setupWithViewPager(viewPager);
    final SelectMakeActivity activity = this;
    // A selected tab whose position is 0 is tracked as "New" and any other as "Used".
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public final void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0)
          AGAnalytics.trackMakeEngagement(activity.mixpanel, "New");
        else
          AGAnalytics.trackMakeEngagement(activity.mixpanel, "Used");
      }

      @Override public final void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public final void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Runs after setupWithViewPager, so the tabs it styles already exist.
    FontFormatter.applyFontToTabs(this, tabLayout);
  }

  @Override protected void attachBaseContext(Context newBase) {
    // The base context is wrapped before any layout is inflated, so Calligraphy's font handling
    // applies to every view this activity inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override public void onResume() {
    super.onResume();
    // Tracking starts on every resume and stops on every pause, so each foreground period is
    // paired.
    sessionTrackingController.onStart();
  }

  @Override protected void onPause() {
    super.onPause();
    sessionTrackingController.onStop();
  }

  /**
   * Only RESULT_OK under this activity's request code is acted on: it is passed to this activity's
   * caller and the activity closes. Cancelled results and other codes leave it open, and the
   * returned data is ignored.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_SELECT_MAKE: {
        if (RESULT_OK == resultCode) {
          setResult(RESULT_OK);
          finish();
        }
        break;
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    if ("dealerflavor".equalsIgnoreCase("lenderflavor")) {
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.action_bar_settings_menu, menu);
      return super.onCreateOptionsMenu(menu);
    } else {
      // Returning true keeps an options menu even though nothing is inflated in this branch.
      return true;
    }
  }

  /**
   * Settings opens SettingsActivity on top, and the home button behaves like back; any other item
   * goes to the superclass.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_settings: {
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      }
      case android.R.id.home: {
        onBackPressed();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Selection is delegated to the presenter that the fragment supplies, then recorded with the
   * analytics tracker under the make name.
   */
  @Override public void onCarMakeChosen(CarMake make, ChooseCarMakePresenterImpl presenter) {
    presenter.selectCarMake(make);
    AGAnalytics.trackMakeSelected(tracker, make.getMakeName());
  }

  /**
   * carType picks the next screen: only the exact string "USED" opens SelectUsedModelActivity, and
   * anything else, including null, opens SelectModelActivity. The make travels as JSON under the
   * carmake extra key.
   */
  @Override public void onCarMakeChosenByName(CarMake make, String carType) {
    AppboyAttributes appboyAtributes = new AppboyAttributes(this);
    String make_name = make.getMakeName();
    // Any failure while recording the make-name attribute is swallowed so navigation still
    // happens; a null or empty name is not recorded.
    try {
      if (!TextUtils.isEmpty(make_name)) {
        appboyAtributes.user.setCustomUserAttribute("make_name", make_name);
      }
    } catch (Exception e) {
    }

    Intent intent;
    if ("USED".equals(carType)) {
      intent = new Intent(this, SelectUsedModelActivity.class);
    } else {
      intent = new Intent(this, SelectModelActivity.class);
    }
    intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(make));
    // Started for a result so that a successful pick there can close this screen through
    // onActivityResult.
    startActivityForResult(intent, REQUEST_CODE_SELECT_MAKE);
    if (finishAfterSelect) {
      // Passing 0 and 0 removes the transition animation for this finish.
      overridePendingTransition(0, 0);
      finish();
    }
  }

  /**
   * Creates default finance details when they are missing. It then resets lease tenure,
   * user-selected lease tenure and lease mileage to the calculator's lease term and mileage.
   * Nothing changes when no payment calculator is available.
   */
  @Override public void onCarMakeCleared() {
    paymentCalculator = calculatorValues.getPaymentCalculator();
    if (paymentCalculator != null) {
      CarFinanceDetails carFinanceDetails = car.getCarFinanceDetails();
      if (carFinanceDetails == null) {
        CarUtility.setDefaultFinanceDetails(sharedPreferences, calculatorValues, car);
        carFinanceDetails = car.getCarFinanceDetails();
      }
      if (carFinanceDetails != null) {
        carFinanceDetails.setLeaseTenure(paymentCalculator.getLeaseTerm().intValue());
        carFinanceDetails.setUserSelectedLeaseTenure(paymentCalculator.getLeaseTerm().intValue());
        carFinanceDetails.setLeaseMileage(paymentCalculator.getLeaseMileage().intValue());
      }
    }
  }

  /**
   * The makes list and its type are used here only to act on deep-link extras. Example: extras
   * type "used", make_id "7" and model_id "42" give carType "USED", a make with id 7, a model with
   * id 42 and the action "trim". If acceptType is "USED" and the list holds make 7, the used-model
   * screen opens with both objects and the trim-selection flag.
   */
  @Override public void onModelsReceived(ArrayList<CarMake> carMakes,
      String acceptType) {
    Intent receivedIntent = getIntent();
    if (receivedIntent == null) {
      return;
    }
    isDeepLinkFlow = receivedIntent.getBooleanExtra("is_deep_link_flag",
        false);
    Bundle extras = receivedIntent.getExtras();
    // The make and model ids default to empty strings so TextUtils.isEmpty can detect their
    // absence; the year stays null when missing.
    String yearFromDeepLink = null, makeIdFromDeepLink = "", modelIdFromDeepLink = "";
    if (extras != null && extras.getString("type") != null) {
      carType = extras.getString("type");
      if (carType != null && carType.equalsIgnoreCase("used")) {
        carType = "USED";
      }
    }
    if (extras != null && extras.getString("year") != null) {
      yearFromDeepLink = extras.getString("year");
    }
    if (extras != null && extras.getString("make_id") != null) {
      makeIdFromDeepLink = extras.getString("make_id");
    }
    if (extras != null && extras.getString("model_id") != null) {
      modelIdFromDeepLink = extras.getString("model_id");
    }
    //Validate make and model parameters before deep linking...
    if (!TextUtils.isEmpty(modelIdFromDeepLink)) {
      selectedModel = new CarModel();
      try {
        selectedMake = new CarMake(Long.valueOf(makeIdFromDeepLink), "");
        selectedModel.setModelId(Long.valueOf(modelIdFromDeepLink));
        if (yearFromDeepLink != null) {
          selectedModel.setYears(Long.valueOf(yearFromDeepLink));
        }
        deepLinkAction = "trim";
      } catch (Exception e) {
      }
    } else if (!TextUtils.isEmpty(makeIdFromDeepLink)) {
      try {
        selectedMake = new CarMake(Long.valueOf(makeIdFromDeepLink), "");
        deepLinkAction = "model";
      } catch (Exception e) {
      }
    }

    // Only the list whose acceptType matches carType, ignoring case, acts on a trim deep link. The
    // flag is cleared first, so the make-only block below and later calls skip navigation even
    // when the make is missing from this list.
    if (isDeepLinkFlow && selectedMake != null && "trim".equalsIgnoreCase(deepLinkAction) && acceptType
        .equalsIgnoreCase(carType)) {
      isDeepLinkFlow = false;
      receivedIntent.removeExtra("is_deep_link_flag");
      // The make built from the intent holds only an id. The matching entry from the loaded list
      // replaces it, so the next screen receives the full make.
      CarMake matchingMake = findMatchingMake(selectedMake, carMakes);
      if (null != matchingMake) {
        selectedMake = matchingMake;
        Intent myIntent;
        if ("USED".equals(carType)) {
          myIntent = new Intent(this, SelectUsedModelActivity.class);
        } else {
          myIntent = new Intent(this, SelectModelActivity.class);
        }
        myIntent.putExtra("com.garvolia.sharedpreferences.account.carmodel", new Gson().toJson(selectedModel));
        myIntent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(selectedMake));
        myIntent.putExtra("com.garvolia.sharedpreferences.account.deeplinktrimselection", true);
        startActivityForResult(myIntent, REQUEST_CODE_SELECT_MAKE);
        overridePendingTransition(0, 0);
      }
    }

    // Make-only deep link. Unlike the trim case, a make missing from the list does not stop
    // navigation: the id-only make is sent as it is. Only the "model" action opens a screen here.
    if (isDeepLinkFlow && selectedMake != null && acceptType.equalsIgnoreCase(carType)) {
      isDeepLinkFlow = false;
      receivedIntent.removeExtra("is_deep_link_flag");
      CarMake matchingMake = findMatchingMake(selectedMake, carMakes);
      if (null != matchingMake) {
        selectedMake = matchingMake;
      }
      if ("model".equalsIgnoreCase(deepLinkAction)) {
        Intent myIntent;
        if ("USED".equals(carType)) {
          myIntent = new Intent(this, SelectUsedModelActivity.class);
        } else {
          myIntent = new Intent(this, SelectModelActivity.class);
        }
        myIntent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(selectedMake));
        startActivityForResult(myIntent, REQUEST_CODE_SELECT_MAKE);
        overridePendingTransition(0, 0);
      }
    }
  }

  /**
   * Linear search that returns the first make whose id equals compareMake's id, or null when none
   * does. Example: ids [3, 7, 7] with id 7 return the entry at index 1.
   */
  private static CarMake findMatchingMake(CarMake compareMake, ArrayList<CarMake> carMakes) {
    for (CarMake carMake : carMakes) {
      if (carMake.getMakeId().equals(compareMake.getMakeId())) {
        return carMake;
      }
    }
    return null;
  }

  /**
   * The message is never shown. The progress dialog is dismissed, MainActivity opens, and this
   * screen closes, the same as in showStartUpError.
   */
  @Override public void showError(String message) {
    setProgressVisible(false);

    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  /**
   * No other screen is opened here. The start-up data has loaded, so the dialog is dismissed and
   * the tabs are built in this activity.
   */
  @Override public void navigateToMain() {
    setProgressVisible(false);
    initViews();
  }

  @Override public void showStartUpError() {
    setProgressVisible(false);

    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  /**
   * Inner adapter that reads the activity's pageCount and caches each tab's fragment in the
   * activity's fields.
   */
  public class SelectMakePagerAdapter extends FragmentPagerAdapter {
    private SelectMakeActivity activity;

    SelectMakePagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
      activity = SelectMakeActivity.this;
    }

    /**
     * Position 0 is the new-makes list and position 1 the used-makes list, each created once and
     * reused. Other positions return null, but getCount never exceeds 2, so they are not
     * requested.
     */
    @Override public Fragment getItem(int viewPos) {
      switch (viewPos) {
        case 0: {
          if (null == newMakesFragment) {
            newMakesFragment = CarMakesFragment.newInstance("NEW");
          }
          return newMakesFragment;
        }
        case 1: {
          if (null == usedMakesFragment) {
            usedMakesFragment = CarMakesFragment.newInstance("USED");
          }
          return usedMakesFragment;
        }

        default:
          return null;
      }
    }

    @Override public int getCount() {
      return activity.pageCount;
    }

    /**
     * These titles become the tab labels through setupWithViewPager.
     */
    @Override public String getPageTitle(int position) {
      switch (position) {
        case 0:
          return getString(R.string.new_cars);
        case 1:
          return getString(R.string.used_cars);
        default:
          return null;
      }
    }
  }

  @Override public Resources getResources() {
    // Every resource lookup in this activity, including the getString calls for titles and the
    // progress message, goes through the object that ResourcesCompat returns.
    return ResourcesCompat.wrapResources(super.getResources());
  }
}
