/*
 * Shows a credit application's lender match result by swapping one of four fragment kinds into a
 * single container. onPostResume checks login and asks the presenter for the credit application.
 * showCreditAppResponse then either shows the technical difficulties screen or starts
 * statusPollTask, which keeps asking for the match status. showLenderMatchStatus maps each status
 * reply to a window index, and showFragment stops the polling and swaps in the chosen fragment.
 * The handler is shared state, and pause, stop and destroy all remove the poll task from it.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.deeplinks.AppDeepLink;
import com.garvolia.presenters.creditapplication.LenderMatchPresenter;
import com.garvolia.presenters.impl.creditapplication.LenderMatchPresenterImpl;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchInProgressFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchNoneFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.TechnicalDifficultiesFragment;
import com.garvolia.ui.util.LoginUtil;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

@AppDeepLink("/offers")
public class LenderMatchActivity extends AGBaseActivity implements LenderMatchPresenter.View {

  @Inject
  LenderMatchRepository lenderMatchRepository;
  @Inject
  SharedPreferences sharedPreferences;
  @Inject
  Executor executor;
  @Inject
  MainThread mainThread;
  @Inject
  MixpanelAPI mixpanel;

  @BindString(R.string.failed_to_get_application_status)
  String creditAppFailedMessage;
  @BindString(R.string.lender_match_activity_title)
  String lenderMatchString;

  @BindView(R.id.credit_decision_container)
  FrameLayout decisionFragmentContainer;

  /**
   * Set by showCreditAppResponse; showFragment reads its application number into the new
   * fragment's arguments, or null when no response has arrived.
   */
  private CreditAppResponse creditAppResponse;
  private String applicationNumber;
  private final String logTag = LenderMatchActivity.class.getSimpleName();

  private LenderMatchNoneFragment noneFragment;
  private LenderMatchInProgressFragment inProgressFragment;
  private LenderMatchListFragment listFragment;
  private TechnicalDifficultiesFragment technicalDifficultiesFragment;
  private LenderMatchPresenterImpl presenter;

  private Handler handler;
  /**
   * Counts consecutive not-found replies; showCreditAppResponse resets it to 0 on any reply.
   */
  private int retryCount = 0;
  /**
   * Read from the intent in onCreate and handed to the list fragment when selectFragment first
   * creates it.
   */
  private boolean fromDeepLink = false;

  @Override
  public Resources getResources() {
    // Every resource lookup in this activity, including the getString calls in selectFragment,
    // goes through the wrapper from ResourcesCompat.wrapResources.
    return ResourcesCompat.wrapResources(super.getResources());
  }

  /**
   * @return the toolbar title for this activity
   */
  @Override
  protected final String getToolbarTitle() {
    return lenderMatchString;
  }

  // Polls the lender match status every 3 seconds
  private Runnable statusPollTask = new Runnable() {
    @Override
    public void run() {
      presenter.requestLenderMatchById(applicationNumber);
      handler.postDelayed(this, 3000L);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((GarvoliaApplication) getApplication()).component.inject(this);
    setContentView(R.layout.fragment_credit_decision_container);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    handler = new Handler();

    // Window index 0 is in progress; the feature flag switches the start screen to the lender list
    // (1).
    int defaultWindowToDisplay = 0;
    if (FeatureFlags.isFragmentFeatureDisabled(this)) {
      defaultWindowToDisplay = 1;
    }

    Intent intent = getIntent();
    if (intent != null) {
      if (null != intent.getAction()) {
        try {
          // A numeric intent action overrides the default, so action "3" opens the technical
          // difficulties screen; a missing or non-numeric action keeps the default.
          int windowIndex = Integer.parseInt(intent.getAction());
          defaultWindowToDisplay = windowIndex;
        } catch (Exception e) {
          // App wasn't able to find an index from deep link, continue to default
        }
      }
      fromDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
    }
    if (decisionFragmentContainer != null) {
      // Don't load if we are restoring from a previous instance
      if (savedInstanceState != null) {
        // A restored instance returns here, so the presenter below is not built; onPostResume
        // creates it in that case.
        return;
      }
      // Create the select fragment and add it to the activity's UI
      Fragment firstFragment = selectFragment(defaultWindowToDisplay);
      firstFragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction()
              .replace(R.id.credit_decision_container, firstFragment)
              .commit();
    }

    // car is not declared in this class; it is one of the fields the members injector fills from
    // the base activity.
    presenter = new LenderMatchPresenterImpl(executor, mainThread, this, lenderMatchRepository,
            sharedPreferences, car);
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();
    // Needed because onCreate returns before creating the presenter when a saved state exists.
    if (presenter == null) {
      presenter = new LenderMatchPresenterImpl(executor, mainThread, this, lenderMatchRepository,
              sharedPreferences, car);
    }
    checkLoginAndFetch();
  }

  /**
   * Runs on every resume, and again from showLenderMatchNotFound as a retry; request code 4010
   * ties the login result back to onActivityResult.
   */
  private void checkLoginAndFetch() {
    //CHECK TO SEE IF THE USER IS LOGGED IN
    if (LoginUtil.isLoggedIn(sharedPreferences)) {
      presenter.requestLenderMatch();
    } else {
      startActivityForResult(LoginActivity.
              createSettingsIntent(this,
                      1,
                      "Lender Page",
                      false), 4010);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Leave if the login did not succeed
    if (4010 == requestCode && resultCode != RESULT_OK) {
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stopping the poll here keeps the handler from sending status requests while the activity is
    // not in the foreground.
    if (handler != null) {
      handler.removeCallbacks(statusPollTask);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (handler != null) {
      handler.removeCallbacks(statusPollTask);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Besides stopping the poll, the presenter's outstanding lender match work is cancelled so
      // no reply reaches a destroyed view.
      presenter.cancelLenderMatch();
    }
    if (handler != null) {
      handler.removeCallbacks(statusPollTask);
    }
  }

  /**
   * Maps a window index to a fragment, creating each fragment lazily and reusing it afterwards;
   * indices 1 to 3 may also retitle the toolbar and action bar. An unknown index falls back to the
   * in-progress fragment.
   */
  private Fragment selectFragment(int windowIndex) {
    switch (windowIndex) {
      case 0:
        // In progress
        if (inProgressFragment == null) {
          inProgressFragment = LenderMatchInProgressFragment.newInstance();
        }
        return inProgressFragment;
      case 1:
        // Lender list; set title bar
        if (ConfigUtil.isBlankFlavorPair()) {
          String titleString = getString(R.string.your_credit_decision);
          toolbarTitle.setText(titleString);
          ActionBar actionBar = getSupportActionBar();
          if (actionBar != null) {
            actionBar.setTitle(titleString);
          }
        }
        if (listFragment == null) {
          listFragment = LenderMatchListFragment.newInstance(fromDeepLink);
        }
        return listFragment;
      case 2:
        // No lenders; set title bar
        if (!ConfigUtil.isMultipleLendersEnabled()) {
          String titleString = getString(R.string.technical_difficulties_title);
          toolbarTitle.setText(titleString);
          ActionBar actionBar = getSupportActionBar();
          if (actionBar != null) {
            actionBar.setTitle(titleString);
          }

          if (technicalDifficultiesFragment == null) {
            technicalDifficultiesFragment = TechnicalDifficultiesFragment.newInstance();
          }
          return technicalDifficultiesFragment;
        } else {
          if (noneFragment == null) {
            noneFragment = LenderMatchNoneFragment.newInstance();
          }
          return noneFragment;
        }
      case 3:
        // Technical difficulties; set title bar
        String titleString = getString(R.string.technical_difficulties_title);
        toolbarTitle.setText(titleString);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
          actionBar.setTitle(titleString);
        }

        if (technicalDifficultiesFragment == null) {
          technicalDifficultiesFragment = TechnicalDifficultiesFragment.newInstance();
        }
        return technicalDifficultiesFragment;
      default:
        if (inProgressFragment == null) {
          inProgressFragment = LenderMatchInProgressFragment.newInstance();
        }
        return inProgressFragment;
    }
  }

  private void showFragment(int windowIndex) {
    // Records the current time in milliseconds as a string each time a result screen is chosen,
    // even when the fragment is already showing.
    sharedPreferences.edit().putString("com.garvolia.creditappupdatedate",
            "" + System.currentTimeMillis()).apply();
    Fragment fragment = selectFragment(windowIndex);

    // Stop polling for the status
    if (handler != null) {
      // Any result ends the polling loop started by showCreditAppResponse.
      handler.removeCallbacks(statusPollTask);
    }

    // If the fragment is added then don't refresh the view
    if (fragment.isAdded()) {
      return;
    }

    String appNumber = creditAppResponse != null ? creditAppResponse.getAgCreditApplicationNumber() : null;
    Bundle bundle = new Bundle();
    bundle.putString("com.garvolia.sharedpreferences.account.agapplicationnumber", appNumber);

    // Add bundle to existing args or create bundle if null
    if (null != fragment.getArguments()) {
      fragment.getArguments().putString("com.garvolia.sharedpreferences.account.agapplicationnumber", appNumber);
    } else {
      fragment.setArguments(bundle);
    }

    try {
      // commitAllowingStateLoss lets a presenter callback that arrives after the state is saved
      // still swap the screen; any IllegalStateException is only logged.
      getSupportFragmentManager().beginTransaction()
              .replace(R.id.credit_decision_container, fragment)
              .commitAllowingStateLoss();
    } catch (IllegalStateException e){
      Log.e(logTag, "Could not load decision fragment.");
    }
  }

  @Override
  public final void showLenderMatchNotFound() {
    // Retries through checkLoginAndFetch while the count is below 10, so calls 1 to 9 retry and
    // the tenth consecutive failure shows the error instead.
    ++retryCount;
    if (retryCount < 10 && presenter != null) {
      checkLoginAndFetch();
    } else {
      String text = creditAppFailedMessage;
      // Create custom error toast here.
      Snackbar snackbar = Snackbar.make(decisionFragmentContainer, "", Snackbar.LENGTH_SHORT);
      Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
      snackbarLayout.setPadding(0, 0, 0, 0);

      TextView tv = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
      tv.setVisibility(View.INVISIBLE);

      LayoutInflater inflater =
              (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
      View snackView = inflater.inflate(R.layout.credit_app_custom_toast, null);
      snackbarLayout.addView(snackView, 0);
      ((TextView) snackView.findViewById(R.id.snack_bar_error_message)).setText(text);
      snackbar.show();
    }
  }

  @Override
  public final void showLenderMatchStatusError() {
    // no-op
  }

  @Override
  public final void showCreditAppResponse(CreditAppResponse response) {
    retryCount = 0;
    creditAppResponse = response;
    // The reply is cached in shared preferences as JSON before it is checked, so a failed reply is
    // stored too.
    sharedPreferences.edit().putString("com.garvolia.sharedpreferences.account.agcreditappresponsejsonstring", new Gson().toJson(response)).apply();
    // A null reply, a status other than "SUCCESS" or a missing application number shows the
    // technical difficulties screen (3) and never starts polling.
    if (creditAppResponse == null
            || (!"SUCCESS".equals(creditAppResponse.getOperationStatus()))
            || (null == creditAppResponse.getAgCreditApplicationNumber())) {
      showFragment(3);
    } else {
      applicationNumber = creditAppResponse.getAgCreditApplicationNumber();

      if (handler != null) {
        // post runs the first status request right away; later ones follow every 3000 ms.
        handler.post(statusPollTask);
      }
    }
  }

  @Override
  public final void showLenderMatchStatus(LenderMatchStatusResponse response) {
    String creditApplicationStatus = response.getCreditApplicationStatus();
    // "FAILED" and "EXPIRED" go to technical difficulties (3) and "BLOCKED" goes to no lenders
    // (2); other statuses are judged by the counts below.
    if ("FAILED".equals(creditApplicationStatus) || "EXPIRED".equals(creditApplicationStatus)) {
      showFragment(3);
    } else if ("BLOCKED".equals(creditApplicationStatus)) {
      showFragment(2);
    } else if (-1 != response.getMatchedLendersCount()) {
      // No matches or pending
      if (0 == response.getMatchedLendersCount() && 0 == response.getPendingCount()) {
        // For example, 0 matched and 0 pending is window 2, 3 matched with 3 failed is window 2,
        // and 2 matched with 1 sent is window 1; any other mix leaves polling running.
        showFragment(2);
        // Every matched lender failed
      } else if (response.getFailedCount() == response.getMatchedLendersCount()) {
        showFragment(2);
        // Found a match that hasn't failed
      } else if (response.getSentCount() > 0 && response.getPendingCount() >= 0) {
        showFragment(1);
      }
      // Do nothing if still pending
    }
  }

  @Override
  public void showError(String s) {

  }
}
