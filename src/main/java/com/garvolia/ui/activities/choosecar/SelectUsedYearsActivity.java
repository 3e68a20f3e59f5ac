/*
 * Lists the years available for a used make and model, newest first, and opens
 * SelectUsedCarTrimActivity for the year the user taps. onCreate decodes the make and model from
 * JSON intent extras, sorts the model's years and copies them into years, which backs the adapter;
 * it may also jump straight to the trim screen when a year extra is present. openTrimSelection
 * starts the trim screen with request code 4011, and onActivityResult finishes this screen with
 * RESULT_OK when the trim screen returns RESULT_OK, passing success back to the caller.
 */
package com.garvolia.ui.activities.choosecar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.selectcar.ChooseCarYearPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.adapters.CustomCarYearAdapter;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.ModelNameDTO;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class SelectUsedYearsActivity extends AGBaseActivity
        implements ChooseCarYearPresenter.View, ChooseCarClickListener {
  @BindView(R.id.caryear_used_recyclerview)
  RecyclerView recyclerView;
  @BindString((R.string.title_activity_select_used_year))
  String selectUsedYearString;
  @Inject
  SharedPreferences sharedPreferences;
  @Inject
  Executor threadExecutor;
  @Inject
  MainThread mainThread;
  @Inject
  Tracker tracker;
  @Inject
  MixpanelAPI mixpanel;

  /**
   * Raw list of Integer years shown by the adapter; click positions index into it.
   */
  private ArrayList years = new ArrayList();
  /**
   * Stays null when the model extra is the literal "{}", which leaves the list empty.
   */
  private List<Integer> modelYears;
  private CarMake carMake;
  private int selectedYear;
  private CustomCarYearAdapter adapter;
  private ModelNameDTO modelName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_used_years);
    ((GarvoliaApplication) getApplication()).component.inject(this);
    Intent intent = getIntent();
    Intent intentActivity = intent;

    // Both extras hold Gson JSON; openTrimSelection writes the same keys back out, so the trim
    // screen can decode them the same way.
    String carmakejson = intentActivity.getStringExtra("com.garvolia.sharedpreferences.account.carmake");
    String carmodeljson = intentActivity.getStringExtra("com.garvolia.sharedpreferences.account.carmodel");
    carMake = new Gson().fromJson(carmakejson, CarMake.class);
    modelName = new Gson().fromJson(carmodeljson, ModelNameDTO.class);
    if (!"{}".equals(carmodeljson)) {
      modelYears = modelName.getModelYearsList();

      // Newest year first
      Collections.sort(modelYears, new Comparator() {
        // Subtracting the first value from the second orders descending: comparing 2015 with 2018
        // gives 2018 - 2015 = 3, so 2015 sorts after 2018.
        public int compare(Object paramAnonymousObject1, Object paramAnonymousObject2) {
          return (Integer) paramAnonymousObject2 - (Integer) paramAnonymousObject1;
        }
      });
    }
    // A missing extras bundle makes getInt throw, and the catch leaves selectedYear at 0; a year
    // of 0 also counts as absent, so only a non-zero year opens the trim screen right away, before
    // the list is set up.
    try {
      Bundle extras = intentActivity.getExtras();
      selectedYear = extras.getInt("year");
      if (selectedYear != 0) {
        openTrimSelection(Integer.valueOf(selectedYear));
      }
    } catch (Exception e) {
    }
    adapter = new CustomCarYearAdapter(this, this.years);

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(adapter);

    // The list is filled only after the adapter and RecyclerView are set up; with no model years
    // it stays empty.
    years.clear();
    if (modelYears != null) {
      years.addAll(modelYears);
    }
    adapter.notifyDataSetChanged();
    AGAnalytics.trackInventoryViewed(mixpanel, false);
  }

  @Override
  protected final String getToolbarTitle() {
    return selectUsedYearString;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // clearActivity is static, so it is called only when onCreate got far enough to build an
    // adapter.
    if (adapter != null) CustomCarYearAdapter.clearActivity();
  }

  @Override public void showError(String message) {

  }

  private void openTrimSelection(Integer year) {
    Intent intent = new Intent(this, SelectUsedCarTrimActivity.class);
    Bundle data = new Bundle();
    data.putString("makeName", carMake.getMakeName());
    data.putLong("makeId", carMake.getMakeId());
    data.putString("modelId", String.valueOf(modelName.getModelId()));
    data.putString("modelName", modelName.getLabel());
    // The Integer year is unboxed and widened to long, so receivers must read "years" with
    // getLong.
    data.putLong("years", year);
    intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));
    intent.putExtra("com.garvolia.sharedpreferences.account.carmodel", new Gson().toJson(modelName));
    intent.putExtras(data);
    startActivityForResult(intent, 4011);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results for the request code used in openTrimSelection are handled; any other outcome,
    // such as a cancel, leaves this screen open for another choice.
    if (requestCode == 4011) {
      adapter.notifyDataSetChanged();
      if (Activity.RESULT_OK == resultCode) {
        setResult(Activity.RESULT_OK);
        finish();
      }
    }
  }

  @Override
  public void onCarItemClicked(int position, int data_id) {
    // Positions outside years are ignored rather than throwing IndexOutOfBoundsException.
    if (position < years.size() && position >= 0) {
      Integer integer = (Integer) years.get(position);
      AGAnalytics.trackYearSelected(mixpanel, Integer.toString(integer));
      openTrimSelection(integer);
    }
  }

  @Override
  public void onCarItemSelected(int position) {
    //Nothing to do here
  }

  @Override
  public Resources getResources() {
    return ResourcesCompat.wrapResources(super.getResources());
  }
}
