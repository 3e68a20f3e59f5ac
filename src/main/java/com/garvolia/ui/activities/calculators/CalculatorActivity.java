/*
 * Screen hosting loan and lease payment calculators as two pages of a ViewPager under tabs. Intent
 * extras and the injected Car's finance type decide whether one calculator is shown alone, with
 * the tabs hidden and the title changed, or whether both are offered. The inner adapter builds
 * both input fragments once, passes them where the screen was started from, and orders them by app
 * flavor. onCreate uses the tab indexes the adapter records to pick the page to show. Closing
 * through the home button reports analytics before going back with a slide-down animation.
 */
package com.garvolia.ui.activities.calculators;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.fragments.CalculatorLeaseInputDetailsFragment;
import com.garvolia.ui.fragments.CalculatorLoanInputDetailsFragment;
import com.garvolia.ui.util.FontFormatter;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CalculatorActivity extends AGBaseActivity {

  @BindView(R.id.tabs)
  TabLayout tabLayout;

  /**
   * This class's own car and tracker hide the same-named AGBaseActivity fields; its injector fills
   * both copies.
   */
  @Inject
  MixpanelAPI mixpanel;
  @Inject
  Car car;

  @Inject
  Tracker tracker;

  @BindView(R.id.container)
  ViewPager viewPager;

  private SectionsPagerAdapter pagerAdapter;
  /**
   * Stays "" when there are no extras, but becomes null when extras exist without a "started" key.
   */
  private String startedFrom = "";

  private CalculatorLoanInputDetailsFragment loanInputFragment;
  private CalculatorLeaseInputDetailsFragment leaseInputFragment;

  @BindDrawable(R.drawable.ic_close)
  Drawable close;
  @BindString(R.string.dialog_ok)
  String ok;
  @BindString(R.string.no)
  String no;
  @BindString(R.string.calculator_button_text)
  String calculator;
  @BindString(R.string.loan_calculator)
  String titleLoanCalculator;
  @BindString(R.string.lease_calculator)
  String titleLeaseCalculator;
  @BindString(R.string.lease_nc)
  String lease;
  @BindString(R.string.loan_nc)
  String loan;
  @BindString(R.string.lease)
  String leasec;
  @BindString(R.string.loan)
  String loanc;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The base setContentView binds views and sets the title from getToolbarTitle, so the toolbar
    // first reads "Calculator" before the branches below may replace it.
    setContentView(R.layout.activity_calculator);
    ((GarvoliaApplication) getApplication()).component.inject(this);
    ButterKnife.bind(this);
    // The window resizes when the keyboard opens, so the calculator inputs are not hidden behind
    // it.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    boolean showFullCalculator = false;
    boolean showLoanOnlyCalculator = false;
    boolean showLeaseOnlyCalculator = false;

    Bundle extras = getIntent().getExtras();
    if (null != extras) {
      startedFrom = extras.getString("started");
      showFullCalculator = extras.getBoolean("show_full_calculator", false);
      showLeaseOnlyCalculator = extras.getBoolean("show_lease_only_calculator", false);
      showLoanOnlyCalculator = extras.getBoolean("show_loan_only_calculator", false);
    }

    Drawable drawable = close;

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(drawable);
    }

    // Created only after startedFrom is read, because the adapter's constructor copies it into
    // both fragments' arguments.
    pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // Builds the tabs from the adapter's page titles; getTabAt below depends on these tabs
    // existing.
    tabLayout.setupWithViewPager(viewPager);

    // Priority: lease-only, then loan-only, then the full calculator, then the car's finance type.
    // With both lease-only and loan-only set, the lease calculator wins.
    if (showLeaseOnlyCalculator) {
      toolbarTitle.setText(titleLeaseCalculator);
      if (actionBar != null) {
        actionBar.setTitle(titleLeaseCalculator);
      }
      tabLayout.setVisibility(View.GONE);
      // In the Garvolia and BlankFlavorB flavors the lease index is 1, so the second page is
      // selected; in other flavors it is 0.
      TabLayout.Tab tab = tabLayout.getTabAt(pagerAdapter.leaseTabIndex);
      tab.select();
    } else if (showLoanOnlyCalculator) {
      toolbarTitle.setText(titleLoanCalculator);
      if (actionBar != null) {
        actionBar.setTitle(titleLoanCalculator);
      }
      tabLayout.setVisibility(View.GONE);
      TabLayout.Tab tab = tabLayout.getTabAt(pagerAdapter.loanTabIndex);
      tab.select();
    } else if (!showFullCalculator) {
      if ("LEASE".equals(car.getFinanceType())) {
        toolbarTitle.setText(titleLeaseCalculator);
        if (actionBar != null) {
          actionBar.setTitle(titleLeaseCalculator);
        }
        tabLayout.setVisibility(View.GONE);
        TabLayout.Tab tab = tabLayout.getTabAt(pagerAdapter.leaseTabIndex);
        tab.select();
      } else {
        // "USED" is also routed to the loan calculator; for example, a USED car in the Garvolia
        // flavor selects page 0 with the title "Loan Calculator".
        if ("LOAN".equals(car.getFinanceType()) || "USED".equals(car.getFinanceType())) {
          toolbarTitle.setText(titleLoanCalculator);
          if (actionBar != null) {
            actionBar.setTitle(titleLoanCalculator);
          }
          tabLayout.setVisibility(View.GONE);
          TabLayout.Tab tab = tabLayout.getTabAt(pagerAdapter.loanTabIndex);
          tab.select();
        } else {
          // Any other finance type, including null, keeps both tabs visible.
          tabLayout.setVisibility(View.VISIBLE);
        }
      }
    }

    // Runs after setupWithViewPager, so the tabs it formats already exist.
    FontFormatter.applyFontToTabs(this, tabLayout);
  }

  /**
   * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
   * one of the sections/tabs/pages.
   */
  class SectionsPagerAdapter extends FragmentPagerAdapter {
    private CalculatorActivity outerActivity;
    /**
     * Both are -1 only until the constructor ends, which always sets one to 0 and the other to 1.
     */
    int loanTabIndex=-1;
    int leaseTabIndex=-1;

    /**
     * Builds both fragments up front and keeps them on the activity, so getItem returns the same
     * instance each time a page is requested.
     */
    SectionsPagerAdapter(FragmentManager fm) {
      super(fm);
      outerActivity = CalculatorActivity.this;

      Bundle bundle = new Bundle();
      bundle.putString("started", startedFrom);
      loanInputFragment = new CalculatorLoanInputDetailsFragment();
      loanInputFragment.setArguments(bundle);

      Bundle leaseBundle = new Bundle();
      leaseBundle.putString("started", startedFrom);
      leaseInputFragment = new CalculatorLeaseInputDetailsFragment();
      leaseInputFragment.setArguments(leaseBundle);
      // The flavor check fixes the page order: the loan calculator comes first in Garvolia and
      // BlankFlavorB, and the lease calculator comes first otherwise. getItem and getPageTitle
      // repeat the same check, so the order stays in step.
      if(ConfigUtil.isPrimaryBrandFlavor() || ConfigUtil.isBlankFlavorB()){
        loanTabIndex=0;
        leaseTabIndex=1;
      } else {
        leaseTabIndex=0;
        loanTabIndex=1;
      }
    }

    /**
     * Maps the position to one of the fragments built in the constructor; any position other than
     * 0 or 1 returns null.
     */
    @Override
    public Fragment getItem(int position) {
      // getItem is called to instantiate the fragment for the given page.
      switch (position) {
        case 0:
          if(ConfigUtil.isPrimaryBrandFlavor() || ConfigUtil.isBlankFlavorB()){
            return outerActivity.loanInputFragment;
          } else {
            return outerActivity.leaseInputFragment;
          }
        case 1:
          if(ConfigUtil.isPrimaryBrandFlavor() || ConfigUtil.isBlankFlavorB()){
            return outerActivity.leaseInputFragment;
          } else {
            return outerActivity.loanInputFragment;
          }
      }
      return null;
    }

    @Override
    public int getCount() {
      // Show 2 total pages.
      return 2;
    }


    /**
     * Tab labels follow the same flavor order as getItem; with getCount at 2, the switch only ever
     * sees 0 or 1.
     */
    @Override
    public String getPageTitle(int position) {
      String title = null;
      switch (position) {
        case 0:
          if(ConfigUtil.isPrimaryBrandFlavor() || ConfigUtil.isBlankFlavorB()){
            title = outerActivity.loan;
          } else {
            title = outerActivity.lease;
          }
          break;
        case 1:
          if(ConfigUtil.isPrimaryBrandFlavor() || ConfigUtil.isBlankFlavorB()){
            title = outerActivity.lease;
          } else {
            title = outerActivity.loan;
          }
      }
      return title;
    }
  }

  /**
   * Returns the bound "Calculator" string, which the base setContentView reads after binding.
   */
  @Override
  public final String getToolbarTitle() {
    return calculator;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Called after super.onBackPressed so the closing activity stays put while the new one slides
    // down.
    overridePendingTransition(R.anim.stay, R.anim.slide_down);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case android.R.id.home:
        AGAnalytics.trackCalculatorClose(mixpanel);
        // Page index is labelled by the adapter's tab order: the loan page as loan and the lease
        // page as lease. For example, the loan page started from "X" sends "Loan-X", and a null
        // startedFrom sends "Loan-null".
        if (viewPager.getCurrentItem() == pagerAdapter.loanTabIndex) {
          AGAnalytics.trackClosePage(tracker, String.format("%s-%s",
                  loan,
                  startedFrom));
        } else if (viewPager.getCurrentItem() == pagerAdapter.leaseTabIndex) {
          AGAnalytics.trackClosePage(tracker, String.format("%s-%s",
                  lease,
                  startedFrom));
        }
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
    return ResourcesCompat.wrapResources(super.getResources());
  }
}
