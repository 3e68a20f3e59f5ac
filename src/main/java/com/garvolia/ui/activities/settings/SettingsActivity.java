/*
 * Shows the settings screen: a toolbar, a version label and a RecyclerView list whose entries
 * depend on whether a stored login token is still valid. Taps on list rows arrive through
 * onSettingClicked, which matches the row label against localized strings and opens login,
 * sign-up, history, contact, legal or rating flows. Login is started for a result. A successful
 * return, like a confirmed app reset, sets a flag that turns the next back or up press into a
 * restart of MainActivity in a fresh task. onResume rebuilds the adapter rows from isLoggedIn each
 * time, so a login finished elsewhere shows on return.
 */
package com.garvolia.ui.activities.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.BuildConfig;
import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.contactus.ContactUsActivity;
import com.garvolia.ui.activities.creditapplicationhistory.CAHistoryActivity;
import com.garvolia.ui.activities.legal.LegalMenuActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.adapters.SettingsAdapter;
import com.garvolia.ui.listeners.SettingsClickListener;
import com.garvolia.ui.util.RateUtil;
import com.garvolia.ui.util.ResetUtil;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import javax.inject.Inject;
import javax.inject.Named;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingsActivity extends AppCompatActivity implements SettingsClickListener {

    /**
     * Filled by the component's inject call in onCreate. Most are only passed on to RateUtil or
     * ResetUtil, while sharedPreferences and sessionTrackingController are also used directly
     * here.
     */
    @Inject SecurePreferences securePreferences;
    @Inject SharedPreferences sharedPreferences;
    @Inject CreditApplicationRepository creditApplicationRepository;
    @Inject FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject MainThread mainThread;
    @Inject CalculatorValues calculatorValues;
    /**
     * Two Car bindings of the same type: the named default is handed to resetCarDefaults together
     * with the current car.
     */
    @Inject @Named("default") Car defaultCar;
    @Inject Car car;
    @Inject SessionTrackingController sessionTrackingController;
    @Inject MixpanelAPI mixpanel;

    /**
     * Bound by ButterKnife; versionString is a format with one %s slot that the built version text
     * fills.
     */
    @BindString(R.string.version_string_format) String versionString;
    @BindString(R.string.defaultversionname) String defaultVersion;
    @BindString(R.string.gradleversionstring) String gradleVersionString;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.version_number) TextView versionNumberTextView;
    @BindView(R.id.settings_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    private SettingsAdapter settingsAdapter;
    private RateUtil rateUtil;

    /**
     * Both flags only ever go from false to true, and either one makes onBackPressed restart
     * MainActivity instead of popping this screen.
     */
    private boolean returnedFromLogin = false;
    private boolean appReset = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // The inject call above must come before everything below, since RateUtil and isLoggedIn
        // use the injected sharedPreferences and mixpanel.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.settings));
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.settings));
        rateUtil = new RateUtil(this, this, sharedPreferences, mixpanel);

        // Version text is the package versionName, plus, on preprod builds only, a dash, the
        // versionCode and gradleVersionString. For example, versionName 2.4.0 with versionCode 57
        // gives 2.4.0-57 followed by that suffix. A failing lookup is caught and logged, keeping
        // whatever was appended so far.
        StringBuilder builder = new StringBuilder();
        String versionName = getVersionName();
        try {
            builder.append(versionName);
            if (BuildConfig.BUILD_TYPE.equalsIgnoreCase("preprod")) {
                builder
                        .append("-")
                        .append(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode)
                        .append(gradleVersionString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The format supplies the surrounding wording: with Version %s and 2.4.0 the label reads
        // Version 2.4.0.
        versionNumberTextView.setText(String.format(versionString, builder.toString()));

        // The adapter gets the login state once here; onResume repopulates it so logins finished
        // while paused also show.
        settingsAdapter = new SettingsAdapter(this, this, isLoggedIn());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        recyclerView.setAdapter(settingsAdapter);
    }

    @Override protected void onResume() {
        super.onResume();
        // Paired with onStop in onPause, so tracking covers exactly the time this screen is in the
        // foreground.
        sessionTrackingController.onStart();

        // populateItems alone does not redraw; notifyDataSetChanged refreshes every row with the
        // new item set.
        if(this.settingsAdapter!=null){
            this.settingsAdapter.populateItems(isLoggedIn());
            this.settingsAdapter.notifyDataSetChanged();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets views inflated here pick up its font
        // settings.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4010: login request started from this screen, 4008: login asked to return to the caller
        if (4010 == requestCode) {
            // Any other result code leaves the flag unchanged, so a cancelled login keeps normal
            // back behaviour.
            if (resultCode == 4008) {
                returnedFromLogin = true;
            }
        }
    }

    @Override public void onBackPressed() {
        // Back behaves normally only when neither login nor reset happened. Otherwise NEW_TASK
        // plus CLEAR_TASK discards the whole current task and starts MainActivity as its only
        // activity, and finish() ends this instance.
        if (!returnedFromLogin && !appReset) super.onBackPressed();
        else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty, so only the
        // home/up item acts in the toolbar.
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it follows the same restart rule after
            // login or reset.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String getVersionName() {
        // Starts from defaultVersion so a failed package lookup still yields a label; the
        // exception is only logged.
        String versionName = defaultVersion;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private boolean isLoggedIn() {
        // Logged in means a non-empty token and a non-empty expires_in that is not yet past.
        // expires_in is read as an absolute time in epoch milliseconds, not a duration: stored
        // 1000 at time 900 gives -100, so true; at 1001 it gives 1, so false. A token without
        // expires_in falls through to false.
        String token = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "");
        if ("".equals(token)) {
            return false;
        } else {
            String expires_in = sharedPreferences.getString("com.garvolia.sharedpreferences.account.expires_in", "");
            if (!"".equals(expires_in)) {
                long expiresInLong = Long.parseLong(expires_in);
                return System.currentTimeMillis() - expiresInLong <= 0;
            }
        }
        return false;
    }

    @OnClick(R.id.rest_app_btn)
    public void onResetAppBtnClicked(){

        final android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        // Captured so the positive listener can pass the activity to ResetUtil, since this inside
        // the anonymous listener means the listener.
        final SettingsActivity activity = this;
        // Not cancelable, so the dialog closes only through Yes or No, and No does nothing.
        alertDialog.setTitle(getString(R.string.reset_app_title))
            .setMessage(getString(R.string.reset_app_info))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    //never mind
                }
            }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // App state is reset before the car defaults are restored. appReset then makes
                    // the next back press restart MainActivity in a fresh task.
                    ResetUtil.resetAppState(sharedPreferences, securePreferences, activity, creditApplicationRepository, javaThreadExecutor, mainThread, car, firebaseRemoteConfig);
                    ResetUtil.resetCarDefaults(car, defaultCar, calculatorValues, sharedPreferences);
                    appReset = true;
                }
            })
            .create()
            .show();
    }

    @Override public final void onSettingClicked(String setting) {
        // Null or empty labels are ignored. Matching is case-insensitive against localized
        // strings, the first match wins, and a label matching none does nothing.
        if (TextUtils.isEmpty(setting)) return;
        // screen 1 opens login, screen 2 opens sign-up, screen 7 the account; results come back
        // with request code 4010
        if (getString(R.string.account).equalsIgnoreCase(setting)) {
            // The Account row (shown when logged in) opens the account screen.
            startActivityForResult(LoginActivity.createSettingsIntent(
                    this,
                    7,
                    "Settings", false), 4010);
        } else if (getString(R.string.sign_up).equalsIgnoreCase(setting)) {
            startActivityForResult(LoginActivity.createSettingsIntent(
                        this,
                        2,
                        "Settings", false), 4010);
        } else if (getString(R.string.login).equalsIgnoreCase(setting)) {
            startActivityForResult(LoginActivity.createSettingsIntent(
                    this,
                    1,
                    "Settings", false), 4010);
        } else if (getString(R.string.credit_applications).equalsIgnoreCase(setting)) {
            // These screens start without a result, so returning from them never sets
            // returnedFromLogin.
            startActivity(new Intent(this, CAHistoryActivity.class));
        } else if (getString(R.string.contact_us).equalsIgnoreCase(setting)) {
            startActivity(new Intent(this, ContactUsActivity.class));
        } else if (getString(R.string.legal).equalsIgnoreCase(setting)) {
            startActivity(new Intent(this, LegalMenuActivity.class));
        } else if (getString(R.string.rate_us).equalsIgnoreCase(setting)) {
            rateUtil.promptForRating();
        }

    }

    @Override public Resources getResources() {
        // Every resource lookup through this activity, including the getString calls used for the
        // title and in onSettingClicked, goes through ResourcesCompat.wrapResources on each call.
        return ResourcesCompat.wrapResources(super.getResources());
    }

}
