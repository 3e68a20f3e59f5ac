/*
 * Shows a two-tab screen for one credit application, with tab 0 listing lender decisions and tab 1
 * showing the application details. The application overview arrives as JSON in the launching
 * intent and is parsed once in onCreate. The pager adapter reads its application number when it
 * first builds each tab's fragment and keeps that fragment in an activity field, so later getItem
 * calls return the same object. Selecting a tab sends one of two analytics events through the
 * injected Mixpanel client.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.fragments.creditapplication.lendermatch.LenderMatchListFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryDetailsFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryInLineDetailsFragment;
import com.garvolia.ui.util.FontFormatter;
import com.data.DataConstants;
import com.domain.model.creditapplication.CreditAppOverview;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CAHistoryTabActivity extends AGBaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Null when the intent extra is missing or its JSON cannot be parsed.
     */
    private CreditAppOverview creditAppOverview;
    /**
     * Created lazily by the adapter for tab 0 and reused after that.
     */
    private LenderMatchListFragment lenderMatchFragment;
    /**
     * Typed as Fragment because a feature flag decides between two details fragment classes for
     * tab 1.
     */
    private Fragment detailsFragment;
    /**
     * Gives the inner adapter this activity as the Context for the feature-flag check.
     */
    private CAHistoryTabActivity tabActivity;

    @Inject
    MixpanelAPI mixpanel;

    @BindString(R.string.application_summary) String activityTitle;

    @Inject SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_app_history_tab);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        tabActivity = this;

        Intent intent = getIntent();
        // A parse exception leaves creditAppOverview null instead of ending the activity.
        try {
            creditAppOverview = new Gson().fromJson(
                    intent.getStringExtra(DataConstants.CREDIT_APP_OVERVIEW_EXTRA), CreditAppOverview.class);
        } catch (Exception e) {
            creditAppOverview = null;
        }

        CAHistoryPagerAdapter adapter = new
                CAHistoryPagerAdapter(getSupportFragmentManager());
        // The tab layout builds its tabs from the adapter's count and page titles, so the adapter
        // is set first. Fonts are applied once those tabs exist.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        FontFormatter.applyFontToTabs(CAHistoryTabActivity.this, tabLayout);

        // Position 0 (the decisions list) and every other position send different analytics
        // events. Unselect and reselect do nothing, so tapping the current tab again sends no
        // event.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    AGAnalytics.trackCreditHistoryApplications(mixpanel);
                } else {
                    AGAnalytics.trackCreditHistoryApplication(mixpanel);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override protected final String getToolbarTitle() {
        return activityTitle;
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
     * getItem only for a position it has none for. The null checks below add a second cache in the
     * activity's fields.
     */
    class CAHistoryPagerAdapter extends FragmentPagerAdapter {

        CAHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    // The lender list gets the application number. SHOW_HEADER=true is added only
                    // when a new bundle is built, not when the fragment already has arguments.
                    if (null == lenderMatchFragment) {
                        lenderMatchFragment = new LenderMatchListFragment();

                        if (null != lenderMatchFragment.getArguments())
                            lenderMatchFragment.getArguments().putString(
                                    "com.garvolia.sharedpreferences.account.agapplicationnumber",
                                    creditAppOverview.getAgCreditApplicationNumber());
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString(
                                    "com.garvolia.sharedpreferences.account.agapplicationnumber",
                                    creditAppOverview.getAgCreditApplicationNumber());
                            bundle.putBoolean(DataConstants.SHOW_HEADER, true);
                            lenderMatchFragment.setArguments(bundle);
                        }
                    }
                    return lenderMatchFragment;
                }
                case 1: {
                    // Uses the same fragment pair and argument key as CAHistoryDetailsActivity,
                    // but here the number comes from the intent's overview rather than from shared
                    // preferences.
                    if (null == detailsFragment) {
                        if(FeatureFlags.isAppCompatFeatureOn(tabActivity)) {
                            detailsFragment = new CAHistoryInLineDetailsFragment();
                        } else {
                            detailsFragment = new CAHistoryDetailsFragment();
                        }

                        if (null != detailsFragment.getArguments())
                            detailsFragment.getArguments().putString("com.garvolia.sharedpreferences.account.agapplicationnumber",
                                    creditAppOverview.getAgCreditApplicationNumber());
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString("com.garvolia.sharedpreferences.account.agapplicationnumber",
                                    creditAppOverview.getAgCreditApplicationNumber());
                            detailsFragment.setArguments(bundle);
                        }
                    }
                    return detailsFragment;
                }
            }

            // Positions other than 0 and 1 get null, and getCount keeps the pager to those two.
            return null;
        }

        @Override
        public final int getCount() {
            return 2; // 2 tabs
        }

        @Override
        public final String getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Flavors that match several lenders use the plural decisions title, the others
                    // the singular.
                    return ((ConfigUtil.isMultipleLendersEnabled()) ? getString(R.string.decisions) : getString(R.string.decision));
                case 1:
                    // Tab 1 is titled from the same application string resource as the standalone
                    // details screen.
                    return getString(R.string.application);
            }

            // Reached only for positions outside the two counted tabs.
            return null;
        }
    }

}
