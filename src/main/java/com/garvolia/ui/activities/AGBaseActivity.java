/*
 * Shared base for the app's activities. onCreate injects dependencies from the application
 * component, setContentView binds views and installs the toolbar, and onResume/onPause call the
 * session tracking controller in pairs. onResume also restores the shared payment calculator from
 * a JSON copy kept in SharedPreferences when the injected one is missing or invalid. Subclasses
 * supply the toolbar title through getToolbarTitle, which is read only after views are bound.
 */
package com.garvolia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base activity that sets up injection, the toolbar and session tracking.
 */
public abstract class AGBaseActivity extends AppCompatActivity {
  @Inject
  public SharedPreferences sharedPreferencesAgBase;
  @Inject
  public Car car;
  @Inject
  public Tracker tracker;

  @Inject
  SessionTrackingController sessionTrackingController;
  @Inject
  CalculatorValues calculatorValues;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  protected TextView toolbarTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection happens here, so every injected field is set before a subclass's onCreate body
    // runs.
    super.onCreate(savedInstanceState);
    ((GarvoliaApplication) getApplication()).component.inject(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding uses the runtime class, so a subclass's own views and bound strings are set here
    // too.
    ButterKnife.bind(this);

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      // Read only after binding, so a subclass may return a bound string field; TextUtils.isEmpty
      // treats null and "" alike, and either leaves the default title.
      if (!TextUtils.isEmpty(getToolbarTitle())) {
        getSupportActionBar().setTitle(getToolbarTitle());
        toolbarTitle.setText(getToolbarTitle());
      }
      getSupportActionBar().show();
    }
  }

  @Override
  protected void onResume() {
    // session tracking
    super.onResume();
    // Matched by onStop in onPause, so each resume opens exactly one tracked period that the next
    // pause closes.
    sessionTrackingController.onStart();

    if (null != calculatorValues) {
      PaymentCalculator calculator = calculatorValues.getPaymentCalculator();
      // A calculator is reloaded only when none is held or the held one reports itself invalid; a
      // valid one is never overwritten.
      if (null == calculator || !calculator.isPaymentCalculatorValid()) {
        String jsonCalc = sharedPreferencesAgBase.getString("com.garvolia.sharedpreferences.account.calculatorjson", "{}");
        PaymentCalculator paymentCal = null;
        // "{}" is the default when nothing was saved, so parsing is skipped and the injected
        // calculator stays as it was.
        if (!jsonCalc.equalsIgnoreCase("{}")) {
          paymentCal = new Gson().fromJson(jsonCalc, PaymentCalculator.class);
        }
        // Gson can return null, for example for the stored text "null", so only a parsed object
        // replaces the current value.
        if (null != paymentCal) {
          calculatorValues.setPaymentCalculator(paymentCal);
        }
      }
    }
  }

  @Override
  protected void onPause() {
    // session tracking
    super.onPause();
    sessionTrackingController.onStop();
  }

  protected abstract String getToolbarTitle();

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context with Calligraphy lets custom fonts apply to views inflated by this
    // activity.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Only enable menu options for a single flavour and not for any other flavours.
    if ("dealerflavor".equalsIgnoreCase("financeflavor")) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.action_bar_settings_menu, menu);
      return super.onCreateOptionsMenu(menu);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's home (up) button behaves like the back button.
        onBackPressed();
        return true;
      case R.id.action_settings:
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public Resources getResources() {
    // Every resource lookup made through this activity goes through ResourcesCompat.wrapResources.
    return ResourcesCompat.wrapResources(super.getResources());
  }
}
