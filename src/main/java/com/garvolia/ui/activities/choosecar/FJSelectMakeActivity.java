/*
 * Alternate make picker: shows the makes from the server as a grid of large cards (FJCarMakeAdapter)
 * and sends the tapped make on to FJNewOrUsedActivity, where the user picks new or used. The make
 * list comes from ChooseCarMakePresenterImpl.loadCarMakes and arrives in showCarMakeGroups. A car
 * picked further on returns RESULT_OK under 4011, which this screen passes to its own caller
 * (CAHistoryActivity, ConfirmDetailsActivity) before closing.
 */
package com.garvolia.ui.activities.choosecar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarMakePresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.adapters.FJCarMakeAdapter;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.CarMake;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

import javax.inject.Inject;

public class FJSelectMakeActivity extends AGBaseActivity implements ChooseCarMakePresenter.View {

    /**
     * Request code of the new-or-used screen and of everything it starts; a RESULT_OK under it
     * means a car was picked.
     */
    private static final int REQUEST_CODE_SELECT_CAR = 4011;

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;
    @Inject
    MixpanelAPI mixpanel;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ChooseCarMakePresenterImpl presenter;
    private FJCarMakeAdapter adapter;
    /**
     * The makes on screen, in the order the adapter shows them; click positions index into it.
     */
    private ArrayList makes = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fj_select_make);
        // The base onCreate injects only the base fields; this fills the fields declared here.
        ((GarvoliaApplication) getApplication()).component.inject(this);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = (RecyclerView) findViewById(R.id.fj_make_recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        presenter = new ChooseCarMakePresenterImpl(threadExecutor, mainThread, this,
                new SelectCarRepositoryImpl(sharedPreferences), this);
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadCarMakes();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.select_make);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter holds this activity statically for its clicks.
        FJCarMakeAdapter.clearSelectActivity();
    }

    /**
     * Called by FJCarMakeAdapter with the tapped card's position; the second argument is not used.
     * The make is stored as the one being chosen and handed to the new-or-used screen as JSON.
     */
    public void onCarItemClicked(int position, int viewType) {
        if (position < 0 || position >= makes.size()) {
            return;
        }
        CarMake make = (CarMake) makes.get(position);
        AGAnalytics.trackMakeSelectedEvent(mixpanel, "List", make.getMakeName());
        AGAnalytics.trackMakeSelected(tracker, make.getMakeName());
        presenter.selectCarMake(make);

        Intent intent = new Intent(this, FJNewOrUsedActivity.class);
        intent.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(make));
        startActivityForResult(intent, REQUEST_CODE_SELECT_CAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SELECT_CAR == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The first list holds the makes alone, without the header and featured rows of the second,
     * which is what the card grid shows.
     */
    @Override
    public void showCarMakeGroups(ArrayList carMakes, ArrayList carMakesWithHeaders, ArrayList popularCarMakes) {
        progressBar.setVisibility(View.GONE);
        makes = carMakes;
        // The grid sizes its rows from the list's height, so it is built once the list is laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                adapter = new FJCarMakeAdapter(FJSelectMakeActivity.this, makes, FJSelectMakeActivity.this, recyclerView);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    /**
     * Called when the makes could not be loaded.
     */
    @Override
    public void showCarMakeLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The presenter callbacks with empty bodies belong to lists this screen does not show.
     */
    @Override
    public void showCarMakes(ArrayList carMakes) {
    }

    @Override
    public void showPopularCarMakes(ArrayList popularCarMakes) {
    }

    @Override
    public void showError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
    }
}
