/*
 * Shows trims by model year in a tabbed pager. onCreate reads a year list and a starting year from
 * the intent extras, sorts the years newest first, and hands them to SectionsPagerAdapter, which
 * makes one SelectCarTrimByYearFragment per year. The TabLayout is tied to the pager and moved to
 * the requested year before it gets a listener that reports tab choices through AGAnalytics.
 * Injection runs right after the layout is set, so mixpanel is ready before any tracking call.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindString;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.fragments.SelectCarTrimByYearFragment;
import com.garvolia.ui.util.FontFormatter;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class SelectCarTrimActivity extends AGBaseActivity {

    private TabLayout tabs;
    private int year;
    private ArrayList<Integer> years;
    private boolean tabSelectedByUser = true;

    /**
     * Returned as the toolbar title. It is filled by the view binding, not in onCreate.
     */
    @BindString(R.string.select_trim)
    String selectTrimString;
    @Inject
    MixpanelAPI mixpanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the findViewById calls below, because the pager and the tabs
        // are looked up in it.
        setContentView(R.layout.activity_select_new_car_trim);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        Bundle args = getIntent().getExtras();
        years = args.getIntegerArrayList("years");
        year = args.getInt("year");

        // Sorts newest first, because the comparator returns t1 minus integer. For example, [2017,
        // 2019, 2018] becomes [2019, 2018, 2017], so tab 0 is the latest year.
        if(years!=null)
            Collections.sort(years, new Comparator<Integer>() {
                @Override
                public int compare(Integer integer, Integer t1) {
                    return (t1 - integer);
                }
            });

        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), years);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The offscreen limit equals the year count, so year pages are kept once built instead of
        // being destroyed. A null list passes 0.
        mViewPager.setOffscreenPageLimit(years!=null? years.size() : 0);

        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);
        // getInt returns 0 when the extra is absent, and in that case the pager stays on its
        // first, newest tab.
        if(year!=0){
            int yearPos = 0;
            // Linear search for the requested year. If the year is not in the list, yearPos stays
            // 0. With years [2019, 2018, 2017] and year 2018, yearPos is 1.
            for (int i = 0; i < years.size(); i++) {
                if(year==years.get(i)){
                    yearPos =i;
                    break;
                }
            }
            mViewPager.setCurrentItem(yearPos);
            tabs.setScrollPosition(yearPos, 0f, true);
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Registered after the initial setup, so selections here come from the user.
                if (tabSelectedByUser) {
                    String title = tab.getText().toString();
                    AGAnalytics.trackYearsTabSelectTrim(mixpanel,title);
                }
                tabSelectedByUser = true;
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });

        FontFormatter.applyFontToTabs(this,tabs);
        AGAnalytics.trackInventoryViewed(mixpanel, false);
    }

    @Override
    protected final String getToolbarTitle() {
        return selectTrimString;
    }

    /**
     * Holds the already sorted list, so position i maps to years.get(i) for the fragment and the
     * tab title alike. For [2019, 2018], position 1 gives the 2018 fragment and the title "2018".
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Integer> years;

        SectionsPagerAdapter(FragmentManager fm, ArrayList<Integer> years) {
            super(fm);
            this.years = years;
        }

        @Override
        public final Fragment getItem(int position) {
            return SelectCarTrimByYearFragment.newInstance(years.get(position));
        }

        @Override
        public final int getCount() {
            return years.size();
        }

        @Override
        public final String getPageTitle(int position) {
            return String.valueOf(years.get(position));
        }
    }
    /**
     * Every resource lookup in this activity goes through ResourcesCompat.
     */
    @Override public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
