/*
 * Shows the trims for a used car's make, model and year and passes the tapped trim on to
 * ConfirmDetailsActivity. onCreate injects dependencies, clears lease values on the injected Car,
 * reads the make, model and year from the intent extras, connects the RecyclerView to an adapter
 * over the trims list, and builds the presenter. onPostResume asks the presenter for trims, and
 * the answer comes back through showUsedCarTrims or showUsedCarTrimsLoading. When the confirm screen returns
 * RESULT_OK, this screen also finishes with RESULT_OK, which passes success back to whoever opened
 * it.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.impl.selectcar.ChooseUsedCarTrimsPresenterImpl;
import com.garvolia.presenters.selectcar.ChooseUsedCarTrimsPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.garvolia.ui.adapters.UsedCarTrimListAdapter;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.model.selectcar.CarMake;
import com.domain.model.selectcar.CarModel;
import com.domain.model.selectcar.VmsTrimDTO;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.codec.ResourcesCompat;

public class SelectUsedCarTrimActivity extends AGBaseActivity
        implements ChooseUsedCarTrimsPresenter.View, ChooseCarClickListener {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindString(R.string.select_trim) String selectTrimString;

    @Inject
    Executor threadExecutor;
    @Inject
    Tracker tracker;
    @Inject
    MainThread mainThread;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    @Named("default")
    Car defaultCar;

    @Inject
    SharedPreferences sharedPreferences;

    private ChooseUsedCarTrimsPresenterImpl presenter;
    private SelectUsedCarTrimActivity activity;

    /**
     * Raw list that holds VmsTrimDTO items. showUsedCarTrims refills it in place and hands it to the
     * adapter, so the rows on screen and the index lookup in onCarItemClicked read the same list.
     */
    private ArrayList trims = new ArrayList();
    private UsedCarTrimListAdapter trimListAdapter;

    private String makeId;
    private String modelName;
    private String modelId;
    private String years;
    private String makeName;
    private CarMake carMake;
    private CarModel carModel;

    @Inject
    Car car;

    /**
     * Every resource lookup in this activity goes through ResourcesCompat.wrapResources, including the
     * getString calls in showUsedCarTrimsLoading.
     */
    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_car_trim_select);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        activity = this;

        // Finance details are created if they are missing, so the two setters below always have an
        // object to clear. The lease down payment and trade-in value are reset to null each time
        // this screen is created.
        if (null == car.getCarFinanceDetails()) {
            car.setCarFinanceDetails(new CarFinanceDetails());
        }
        car.getCarFinanceDetails().setUserSelectedLeaseDownPayment(null);
        car.getCarFinanceDetails().setLeaseTradeInValue(null);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The intent must carry extras. makeId and years are read as longs and turned into
        // strings, and a missing key reads as 0, so makeId would become "0".
        makeId = Long.toString(extras.getLong("makeId"));
        modelName = extras.getString("modelName");
        modelId = extras.getString("modelId");
        years = Long.toString(extras.getLong("years"));
        makeName = extras.getString("makeName");

        String carMakeJson = intent.getStringExtra("com.garvolia.sharedpreferences.account.carmake");
        // The make arrives as a JSON string and is parsed back into a CarMake with Gson. A missing
        // extra gives a null string, and Gson then returns null.
        carMake = new Gson().fromJson(carMakeJson, CarMake.class);

        String carModelJson = intent.getStringExtra("com.garvolia.sharedpreferences.account.carmodel");
        carModel = new Gson().fromJson(carModelJson, CarModel.class);

        // The adapter gets the same trims list this activity fills, plus this activity passed
        // twice.
        trimListAdapter = new UsedCarTrimListAdapter(trims, this, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(trimListAdapter);
        SelectCarRepositoryImpl selectCarRepository = new SelectCarRepositoryImpl(sharedPreferences);
        // The presenter reports back to this activity through the ChooseUsedCarTrimsPresenter.View
        // methods below.
        presenter = new ChooseUsedCarTrimsPresenterImpl(threadExecutor, mainThread, this, selectCarRepository);
    }

    @Override
    protected String getToolbarTitle() {
        return selectTrimString;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Trims load on every resume, including when the user comes back from
        // ConfirmDetailsActivity, so the list is fetched again each time.
        presenter.loadUsedCarTrims(makeId, modelId, years);
    }

    @Override
    public void onCarItemClicked(int trimId, int position) {
        // trimId is used as the index into trims, and position is ignored, so a trimId of 2
        // selects the third item in the list.
        VmsTrimDTO selectedTrim = (VmsTrimDTO) trims.get(trimId);

        AGAnalytics.trackTrimConfirmed(mixpanel, selectedTrim.getTrimName());
        Intent intent = new Intent(activity, ConfirmDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("makeId", makeId);
        bundle.putString("makeName", makeName);
        bundle.putString("modelName", modelName);
        bundle.putString("year", years);
        // The trim and the make are sent as Gson JSON strings. The condition, type and financing
        // are fixed to USED, CATALOG and LOAN for this flow.
        bundle.putString("baseTrim", new Gson().toJson(selectedTrim));
        bundle.putString("carMakeObject", new Gson().toJson(carMake));
        bundle.putString("finance", "USED");
        bundle.putSerializable("vehicle_condition", Car.CONDITION.USED);
        bundle.putSerializable("vehicle_type", Car.TYPE.CATALOG);
        bundle.putSerializable("vehicle_financing", Car.FINANCING.LOAN);
        intent.putExtras(bundle);
        // Request code 4011 is the one onActivityResult checks to finish this screen after a
        // confirmed selection.
        startActivityForResult(intent, 4011);
    }

    @Override
    public void onCarItemSelected(int itemId) {

    }

    @Override
    public void showUsedCarTrims(List<VmsTrimDTO> trims) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps pointing at
        // the same instance. The adapter is then pointed at it again before sorting and redrawing.
        this.trims.clear();
        this.trims.addAll(trims);
        if (this.trimListAdapter != null) {
            this.trimListAdapter.items = this.trims;
            this.trimListAdapter.sortItems();
            this.trimListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUsedCarTrimsLoading() {
        // No dialog is shown while the activity is finishing. Any exception thrown while building
        // or showing the dialog is swallowed, so at worst no dialog appears.
        if (isFinishing()) {
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.no_trims_found));
            builder.setMessage(getString(R.string.unable_to_find_trims));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int id) {
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For both request codes, RESULT_OK finishes this screen with RESULT_OK. Any other result
        // leaves the user on the trim list. Code 1101 also redraws the list first.
        if (requestCode == 1101) {
            if (trimListAdapter != null)
                this.trimListAdapter.notifyDataSetChanged();

            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 4011) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Errors are ignored, and the list keeps whatever it last showed.
     */
    @Override
    public void showError(String errorMessage) {
    }

}
