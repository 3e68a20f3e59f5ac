/*
 * Home screen: the guide of steps (choose a car, find a dealer, apply for financing, select a
 * lender) drawn from the step preferences by the main presenter, the next-steps card once an offer
 * was selected, the calculator, financial disclosures and reset buttons, the settings button, the
 * drawer, and the version label. onCreate also asks the server whether this app version must be
 * updated; a required update shows a prompt that leads to the store. Each step row opens the
 * screen of its step for a result; onResume rebuilds the rows, so a step finished elsewhere shows
 * on return.
 */
package com.garvolia.ui.activities.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.controllers.RefreshTokenController;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.deeplinks.AppDeepLink;
import com.garvolia.presenters.impl.main.FlavorMainPresenterImpl;
import com.garvolia.presenters.impl.main.MainPresenterImpl;
import com.garvolia.presenters.impl.versioncheck.VersionCheckPresenterImpl;
import com.garvolia.presenters.main.MainPresenter;
import com.garvolia.ui.activities.calculators.CalculatorActivity;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.LenderMatchActivity;
import com.garvolia.ui.activities.creditapplication.NextStepsActivity;
import com.garvolia.ui.activities.dealer.DealerDetailsActivity;
import com.garvolia.ui.activities.debugsettings.DebugDeveloperActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.adapters.MainStepsAdapter;
import com.garvolia.ui.listeners.RecyclerTouchListener;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.CarUtility;
import com.garvolia.ui.util.FontFormatter;
import com.garvolia.ui.util.GlideUtil;
import com.garvolia.ui.util.RateUtil;
import com.garvolia.ui.util.ResetUtil;
import com.garvolia.ui.views.customviews.DynamicImageView;
import com.data.DataConstants;
import com.data.remote.client.RestClientConstants;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.creditapplication.NextStepsRequest;
import com.domain.model.main.MainStepsRow;
import com.domain.model.selectcar.Car;
import com.domain.model.versioncheck.Version;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.domain.repository.base.versioncheck.VersionRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@AppDeepLink({"home"})
public class MainActivity extends AppCompatActivity implements MainPresenter.View,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Reports the position of a tapped row of a RecyclerView (see RecyclerTouchListener).
     */
    public interface ClickListener {
        void onStepClick(int position);
    }

    /**
     * Request codes: the step screens and the calculator come back here; 4016 is the feedback
     * screen that the rating prompt opens.
     */
    private static final int REQUEST_CODE_STEP = 4011;
    private static final int REQUEST_CODE_FEEDBACK = 4016;
    private static final int REQUEST_CODE_CALCULATOR = 4017;

    private static final String logTag = MainActivity.class.getSimpleName();

    // The steps a row can stand for, in the order the presenters build their rows.
    private static final int STEP_CHOOSE_CAR = 0;
    private static final int STEP_FIND_DEALER = 1;
    private static final int STEP_APPLY_FOR_FINANCING = 2;
    private static final int STEP_SELECT_LENDER = 3;

    /**
     * Filled by MainActivity_MembersInjector from the component's inject call in onCreate.
     */
    @Inject Tracker tracker;
    @Inject SharedPreferences sharedPreferences;
    @Inject SecurePreferences securePreferences;
    @Inject Executor executor;
    @Inject CreditApplicationRepository creditApplicationRepository;
    @Inject VersionRepository versionRepository;
    @Inject MainThread mainThread;
    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject MixpanelAPI mixpanel;
    @Inject Car car;
    @Inject @Named("default") Car defaultCar;
    @Inject RefreshTokenController refreshTokenController;
    @Inject SessionTrackingController sessionTrackingController;
    @Inject CalculatorValues calculatorValues;
    @Inject CalculatorUtility calculatorUtility;
    @Inject FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Bound by MainActivity_ViewBinding.
     */
    TextView versionNumberTextView;
    RecyclerView recyclerView;
    NavigationView navigationView;
    Toolbar toolbar;
    DynamicImageView mainImageView;
    ImageButton settingsButton;
    Button financialDisclousures;
    Button calculatorButton;
    TextView notReadyYet;
    DrawerLayout drawer;
    LinearLayout nextStepsHolder;
    ImageView nextStepsCarImage;

    /**
     * versionString is a format with one %s slot for the version name.
     */
    String versionString;
    String defaultVersion;
    String gradleVersionString;
    String thankYouForYourFeedback;

    private MainPresenterImpl mainPresenter;
    private VersionCheckPresenterImpl versionCheckPresenter;
    private RateUtil rateUtil;

    /**
     * The step each shown row stands for; the alternate car flow's presenter leaves out the dealer
     * row.
     */
    private int[] rowSteps;
    private ArrayList<MainStepsRow> rows = new ArrayList<>();

    /**
     * Stays false until the version check answers that an update is required; the update prompt
     * is then shown again on every return to this screen where it is not already showing.
     */
    private boolean updateRequired = false;
    private AlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Binding needs the inflated layout, and the presenters below need the injected fields.
        ButterKnife.bind(this);
        // A car not chosen yet gets the calculator's defaults, which the payment calculator reads.
        if (null == car.getCarFinanceDetails()) CarUtility.setDefaultFinanceDetails(sharedPreferences, calculatorValues, car);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        FontFormatter.applyFontToNavigation(this, navigationView);

        rateUtil = new RateUtil(this, this, sharedPreferences, mixpanel);

        versionNumberTextView.setText(String.format(versionString, getVersionName()));

        // The alternate car flow's presenter has no dealer row: car, financing and lender.
        if (ConfigUtil.isAlternateCarFlow()) {
            mainPresenter = new FlavorMainPresenterImpl(executor, mainThread, this, this, sharedPreferences, car);
            rowSteps = new int[]{STEP_CHOOSE_CAR, STEP_APPLY_FOR_FINANCING, STEP_SELECT_LENDER};
        } else {
            mainPresenter = new MainPresenterImpl(executor, mainThread, this, this, sharedPreferences, car);
            rowSteps = new int[]{STEP_CHOOSE_CAR, STEP_FIND_DEALER, STEP_APPLY_FOR_FINANCING, STEP_SELECT_LENDER};
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
            @Override
            public void onStepClick(int position) {
                MainActivity.this.onStepClick(position);
            }
        }));

        // A session that is still valid is kept alive while the app is in front.
        refreshTokenController.scheduleRefresh();

        versionCheckPresenter = new VersionCheckPresenterImpl(executor, mainThread, this, versionRepository);
        versionCheckPresenter.checkVersion(getVersionName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onStop in onPause, so the session covers the time this screen is in front.
        sessionTrackingController.onStart();
        mainPresenter.loadMainMenu();
        showNextSteps();
        showCarImage();
        if (updateRequired) {
            showUpdateRequired();
        }
        // Lender match asks for the rating prompt once the user is back home.
        if (sharedPreferences.getBoolean(DataConstants.KEY_SHOW_RATE, false)) {
            sharedPreferences.edit().remove(DataConstants.KEY_SHOW_RATE).apply();
            rateUtil.promptForRating();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // An open drawer closes first; only then does back leave the app.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rows themselves are rebuilt in onResume; only the feedback screen's result shows
        // something here.
        if (REQUEST_CODE_FEEDBACK == requestCode && Activity.RESULT_OK == resultCode) {
            Snackbar.make(recyclerView, thankYouForYourFeedback, Snackbar.LENGTH_LONG).show();
        }
    }

    //---------------------------------------------------------------------------------------------
    // Presenter callbacks
    //---------------------------------------------------------------------------------------------

    @Override
    public final void showMenuItems(ArrayList mainMenuItems) {
        rows = mainMenuItems;
        recyclerView.setAdapter(new MainStepsAdapter(rows, this));
    }

    @Override
    public void showError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            Snackbar.make(recyclerView, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The server's answer for this app version; only a required update is shown.
     */
    public final void onVersionChecked(Version version) {
        if (version != null && version.isUpdateRequired()) {
            updateRequired = true;
            showUpdateRequired();
        }
    }

    /**
     * A failed check leaves the app usable; it is only logged.
     */
    public final void onVersionCheckFailed() {
        Log.e(logTag, "Version check failed");
    }

    //---------------------------------------------------------------------------------------------
    // Steps
    //---------------------------------------------------------------------------------------------

    /**
     * Opens the screen of the step the tapped row stands for.
     */
    public final void onStepClick(int position) {
        if (position < 0 || position >= rowSteps.length) {
            return;
        }
        if (position < rows.size()) {
            AGAnalytics.trackHomeStepClicked(mixpanel, position + 1, rows.get(position).getTitle());
        }
        switch (rowSteps[position]) {
            case STEP_CHOOSE_CAR:
                AGAnalytics.trackStep1Tapped(tracker);
                showCarOrChooseCar();
                break;
            case STEP_FIND_DEALER:
                AGAnalytics.trackStep2Tapped(tracker);
                findDealer();
                break;
            case STEP_APPLY_FOR_FINANCING:
                AGAnalytics.trackStep3Tapped(tracker);
                applyForFinancing();
                break;
            case STEP_SELECT_LENDER:
                AGAnalytics.trackStep4Tapped(tracker);
                startActivityForResult(new Intent(this, LenderMatchActivity.class), REQUEST_CODE_STEP);
                break;
        }
    }

    /**
     * Once the application is sent (financing 2 or 3) the chosen car's deal can only be looked at:
     * the deal builder opens read-only with its back-to-home button (flow mode 1003). Before that
     * the car can be chosen again.
     */
    private void showCarOrChooseCar() {
        int carStatus = sharedPreferences.getInt("com.garvolia.main.step.choosecar", 0);
        int financingStatus = sharedPreferences.getInt("com.garvolia.main.step.applyforfinancing", 4);
        if ((2 == carStatus || 3 == carStatus) && (2 == financingStatus || 3 == financingStatus)) {
            Intent intent = new Intent(this, ConfirmDetailsActivity.class);
            intent.putExtra(DataConstants.EXTRA_FLOW_MODE, 1003);
            startActivityForResult(intent, REQUEST_CODE_STEP);
        } else {
            chooseCar();
        }
    }

    private void chooseCar() {
        Class<?> makeActivity = ConfigUtil.isAlternateCarFlow() ? FJSelectMakeActivity.class : SelectMakeActivity.class;
        startActivityForResult(new Intent(this, makeActivity), REQUEST_CODE_STEP);
    }

    /**
     * A chosen dealer (step 2 or 3, kept as JSON) opens its details in back-to-home mode, from
     * where it can be changed; otherwise the dealer search opens.
     */
    private void findDealer() {
        int dealerStatus = sharedPreferences.getInt("com.garvolia.main.step.finddealership", 4);
        String dealerJson = sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealer", "");
        if ((2 == dealerStatus || 3 == dealerStatus) && !TextUtils.isEmpty(dealerJson)) {
            Intent intent = new Intent(this, DealerDetailsActivity.class);
            intent.putExtra("dealerDetails", dealerJson);
            intent.putExtra(DataConstants.EXTRA_BACK_TO_HOME, true);
            startActivityForResult(intent, REQUEST_CODE_STEP);
        } else {
            startActivityForResult(new Intent(this, DealerMapAndListActivity.class), REQUEST_CODE_STEP);
        }
    }

    /**
     * A submitted application (2 or 3) leads to the lender responses. Otherwise the earlier steps
     * come first: without a chosen car the car step opens, without a dealer (where the dealer row
     * is shown) the dealer step, and with both the credit application.
     */
    private void applyForFinancing() {
        int financingStatus = sharedPreferences.getInt("com.garvolia.main.step.applyforfinancing", 4);
        int carStatus = sharedPreferences.getInt("com.garvolia.main.step.choosecar", 0);
        int dealerStatus = sharedPreferences.getInt("com.garvolia.main.step.finddealership", 4);
        if (2 == financingStatus || 3 == financingStatus) {
            startActivityForResult(new Intent(this, LenderMatchActivity.class), REQUEST_CODE_STEP);
        } else if (2 != carStatus && 3 != carStatus) {
            chooseCar();
        } else if (rowSteps.length == 4 && 2 != dealerStatus && 3 != dealerStatus) {
            findDealer();
        } else {
            startActivityForResult(new Intent(this, CreditAppActivity.class), REQUEST_CODE_STEP);
        }
    }

    //---------------------------------------------------------------------------------------------
    // Buttons (bound by MainActivity_ViewBinding)
    //---------------------------------------------------------------------------------------------

    public final void onSettingsButtonClicked() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public final void onFinancialDisclosuresClicked() {
        AGAnalytics.trackFinancialDisclosures(mixpanel, "Home", activeStep());
        startActivity(WebviewActivity.createIntent(this, getString(R.string.financial_disclosures),
                RestClientConstants.getBaseUrl() + getString(R.string.financial_disclosures_url)));
    }

    /**
     * Started for a result, so the calculator fragments find this screen among their listed
     * callers (BaseCalculatorFragment.isCallingActivityListed).
     */
    public final void onCalculatorButtonClicked() {
        AGAnalytics.trackCalculatorTapped(tracker);
        AGAnalytics.trackCalculatorClicked(mixpanel, "Home", activeStep());
        Intent intent = new Intent(this, CalculatorActivity.class);
        intent.putExtra("started", "Home");
        intent.putExtra("show_full_calculator", true);
        startActivityForResult(intent, REQUEST_CODE_CALCULATOR);
    }

    /**
     * Asks first; a confirmed reset clears the app state as SettingsActivity does and redraws the
     * untouched steps.
     */
    public final void onResetAppBtnClicked() {
        final MainActivity activity = this;
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.reset_app_title))
                .setMessage(getString(R.string.reset_app_info))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // never mind
                    }
                })
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ResetUtil.resetAppState(sharedPreferences, securePreferences, activity, creditApplicationRepository, javaThreadExecutor, mainThread, car, firebaseRemoteConfig);
                        ResetUtil.resetCarDefaults(car, defaultCar, calculatorValues, sharedPreferences);
                        mainPresenter.loadMainMenu();
                        showNextSteps();
                        showCarImage();
                    }
                })
                .create()
                .show();
    }

    public final void onNextStepsPressed() {
        NextStepsRequest request = readNextStepsRequest();
        if (request != null) {
            startActivity(NextStepsActivity.createIntent(this, request));
        }
    }

    //---------------------------------------------------------------------------------------------
    // Drawer
    //---------------------------------------------------------------------------------------------

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            onSettingsButtonClicked();
        } else if (id == R.id.nav_calculator) {
            onCalculatorButtonClicked();
        } else if (id == R.id.nav_financial_disclosures) {
            onFinancialDisclosuresClicked();
        } else if (id == R.id.nav_rate_app) {
            rateUtil.promptForRating();
        } else if (id == R.id.nav_developer_settings) {
            startActivity(new Intent(this, DebugDeveloperActivity.class));
        } else {
            return false;
        }
        return true;
    }

    //---------------------------------------------------------------------------------------------
    // Helpers
    //---------------------------------------------------------------------------------------------

    /**
     * The card shows once an offer was selected (WebviewActivity keeps the request in the secure
     * preferences); "not ready yet" shows until then.
     */
    private void showNextSteps() {
        boolean hasNextSteps = readNextStepsRequest() != null;
        nextStepsHolder.setVisibility(hasNextSteps ? View.VISIBLE : View.GONE);
        notReadyYet.setVisibility(hasNextSteps ? View.GONE : View.VISIBLE);
    }

    private NextStepsRequest readNextStepsRequest() {
        String json = securePreferences.getString(DataConstants.NEXT_STEPS_REQUEST_KEY, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NextStepsRequest.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The chosen car's picture, on the home header and on the next-steps card.
     */
    private void showCarImage() {
        if (car != null && !TextUtils.isEmpty(car.getDisplayImage())) {
            GlideUtil.loadImage(this, car.getDisplayImage(), R.drawable.car_icon, mainImageView);
            GlideUtil.loadImage(this, car.getDisplayImage(), R.drawable.car_icon, nextStepsCarImage);
        } else {
            mainImageView.setImageResource(R.drawable.car_icon);
            nextStepsCarImage.setImageResource(R.drawable.car_icon);
        }
    }

    /**
     * Not cancelable: the only way on is the store page of this app.
     */
    private void showUpdateRequired() {
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_required_title))
                .setMessage(getString(R.string.update_required_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rateUtil.openPlayStore();
                    }
                })
                .show();
    }

    /**
     * The 1-based number of the first row in progress (type 0 or 1), sent with the home events; -1
     * when no step is in progress.
     */
    private int activeStep() {
        for (int i = 0; i < rows.size(); i++) {
            if (0 == rows.get(i).getType() || 1 == rows.get(i).getType()) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * The package versionName; defaultVersion when the lookup fails.
     */
    private String getVersionName() {
        String versionName = defaultVersion;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e(logTag, "No version name: " + e);
        }
        return versionName;
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
