/*
 * Lists the user's credit applications and keeps the list fresh by polling while the screen is in
 * the foreground. onCreate injects dependencies, then builds the presenter and the list adapter.
 * onResume either starts a self-reposting refresh every 3000 ms or, when logged out, opens login
 * under request 4002. The View callbacks switch between progress, list, empty and error states.
 * The browse button opens car selection under request 4011, and an OK result from it is passed on
 * to this screen's caller.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.creditapplication.CAHistoryPresenter;
import com.garvolia.presenters.impl.creditapplication.CAHistoryPresenterImpl;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.choosecar.FJNewOrUsedActivity;
import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectModelActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.adapters.CAHistoryListAdapter;
import com.garvolia.ui.util.LoginUtil;
import com.data.DataConstants;
import com.data.remote.repository.impl.CAHistoryRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.creditapplication.CreditAppOverview;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.model.selectcar.CarMake;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CAHistoryActivity extends AGBaseActivity implements CAHistoryPresenter.View, CAHistoryListAdapter.CreditAppHistoryClickListener {
    /**
     * Created in onCreate on the main thread; it carries the polling runnable.
     */
    private Handler handler;

    private CAHistoryListAdapter adapter;

    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;

    @BindView(R.id.credit_app_history_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.credit_app_history_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_credit_app_history_view)
    RelativeLayout noApplicationsLayout;

    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject MainThread mainThread;

    @Inject SharedPreferences sharedPreferences;
    @Inject Car car;
    @Inject CalculatorValues calculatorValues;

    @Inject MixpanelAPI mixpanel;

    /**
     * Built in onCreate after injection, because it needs the injected executor, main thread and
     * preferences.
     */
    CAHistoryPresenterImpl presenter;

    @BindString(R.string.credit_applications) String activityTitle;

    @Override
    protected final String getToolbarTitle() {
        return activityTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_app_history);

        ((GarvoliaApplication)getApplication()).component.inject(this);

        handler = new Handler();

        presenter = new CAHistoryPresenterImpl(this, javaThreadExecutor, mainThread, new CAHistoryRepositoryImpl(this, sharedPreferences));

        // Everything starts hidden; the progress bar is shown at the end of onCreate and stays
        // visible until the first result callback hides it.
        progressBar.setVisibility(View.GONE);
        noApplicationsLayout.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner itself and triggers one extra load outside the polling cycle.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                if (presenter != null) presenter.loadHistory();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color, R.color.swipe_refresh_color, R.color.swipe_refresh_color);

        adapter = new CAHistoryListAdapter(this, this, mixpanel);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-in user gets an immediate load through post, and the runnable then keeps itself
        // going.
        if (LoginUtil.isLoggedIn(sharedPreferences)) {
            if (handler != null) handler.post(refreshRunnable);
        } else {
            // Polling is not started here; it begins on the next onResume after a successful
            // login.
            startLoginForResult();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Removing pending posts breaks the self-reposting chain, so no loads run while the
            // screen is paused.
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.refreshHistory();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.loadHistory();
            }
            // Reschedules even when the presenter is null, so loads repeat every 3000 ms until a
            // lifecycle method removes the callback.
            handler.postDelayed(refreshRunnable, 3000);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4002 is the code used by startLoginForResult; any result other than OK closes the
        // screen, because the list needs a logged-in user.
        if (requestCode == 4002) {
            if (resultCode == Activity.RESULT_OK) {
                progressBar.setVisibility(View.VISIBLE);
                if (presenter != null) presenter.loadHistory();
            } else {
                finish();
            }

        } else if (4011 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick(R.id.search_cars)
    public void browseCarsPressed() {
        AGAnalytics.trackCreditHistoryBrowse(mixpanel);

        // A stored step of 3 or 4 goes back instead of starting a new flow; the default is 0 when
        // the key is absent.
        int stepFromPreferences = sharedPreferences.getInt("com.garvolia.main.step.choosecar", 0);
        if (4 == stepFromPreferences) {
            onBackPressed();
            return;
        } else if (3 == stepFromPreferences) {
            onBackPressed();
            return;
        }

        CarMake carMake = null;

        // A missing or unparsable stored make leaves carMake null, which sends the user to make
        // selection instead of model selection.
        try {
            String carMakeJson = sharedPreferences.getString(DataConstants.CAR_MAKE_KEY, "");
            carMake = new Gson().fromJson(carMakeJson, CarMake.class);
        } catch (Exception e) {
            // Do nothing
        }

        Intent i;
        if (carMake != null) {
            // Saves the make id and name through the repository before leaving.
            HashMap<String, String> tempParams = new HashMap<>();
            tempParams.put("makeId", Long.toString(carMake.getMakeId()));
            tempParams.put("makeNametemp", carMake.getMakeName());
            new SelectCarRepositoryImpl(sharedPreferences).saveMakeNameTemp(tempParams);

            // Copies the lease term, which fills both the lease tenure and the user-selected
            // tenure, and the lease mileage from the calculator onto the injected car; both
            // calculator values must be non-null for intValue to work.
            PaymentCalculator paymentCalculator = calculatorValues.getPaymentCalculator();
            CarFinanceDetails carFinanceDetails = car.getCarFinanceDetails();
            carFinanceDetails.setLeaseTenure(paymentCalculator.getLeaseTerm().intValue());
            carFinanceDetails.setUserSelectedLeaseTenure(paymentCalculator.getLeaseTerm().intValue());
            carFinanceDetails.setLeaseMileage(paymentCalculator.getLeaseMileage().intValue());

            if ("partnerdealer".equalsIgnoreCase("partnerdealer")) {
                i = new Intent(this, FJNewOrUsedActivity.class);
            } else {
                i = new Intent(this, SelectModelActivity.class);
            }

            // The make travels to the next screen as JSON.
            i.putExtra("com.garvolia.sharedpreferences.account.carmake", new Gson().toJson(carMake));
        } else {
            if ("partnerdealer".equalsIgnoreCase("partnerdealer")) {
                i = new Intent(this, FJSelectMakeActivity.class);
            } else{
                i = new Intent(this, SelectMakeActivity.class);
            }
        }

        startActivityForResult(i, 4011);
    }

    private void startLoginForResult() {
        // The presence of a stored token decides the second argument for the login intent: 1 when
        // a token is present, 2 when it is absent.
        String token = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", null);
        Intent intent;
        if (null != token) {
            intent = LoginActivity.createSettingsIntent(this, 1, "Credit App History", true);
        } else {
            intent = LoginActivity.createSettingsIntent(this, 2, "Credit App History", true);
        }
        startActivityForResult(intent, 4002);
    }

    @Override
    public final void showHistory(List<CreditAppOverview> overviews) {
        // Hides the progress and empty views, shows the list and stops the swipe spinner before
        // the data is swapped.
        progressBar.setVisibility(View.GONE);
        noApplicationsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        // The whole list is replaced on each load, in the adapter's own list instance that its rows keep.
        adapter.overviews.clear();
        adapter.overviews.addAll(overviews);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showEmptyHistory() {
        progressBar.setVisibility(View.GONE);
        noApplicationsLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void showHistoryError() {
        progressBar.setVisibility(View.GONE);
        noApplicationsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

        // A logged-out user is sent to login rather than shown an error.
        if (!LoginUtil.isLoggedIn(sharedPreferences)) {
            startLoginForResult();
        } else {
            String failMessage = getString(R.string.failed_to_get_application_status);
            // Builds a snackbar with empty text, hides its default text view, removes its padding,
            // and inserts a custom layout carrying the message at index 0.
            Snackbar snackbar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_SHORT);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            layout.setPadding(0, 0, 0, 0);
            TextView tv = (TextView) layout.findViewById(R.id.snackbar_text);
            tv.setVisibility(View.INVISIBLE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View snackView = inflater.inflate(R.layout.credit_app_custom_toast, null);
            TextView textViewTop = (TextView) snackView.findViewById(R.id.snack_bar_error_message);
            textViewTop.setText(failMessage);
            layout.addView(snackView, 0);
            snackbar.show();
        }
    }

    @Override
    public void showError(String error) {
        progressBar.setVisibility(View.GONE);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onCreditAppClicked(CreditAppOverview creditAppOverview) {
        Intent intent = new Intent(this, CAHistoryTabActivity.class);
        // The chosen application is handed to the tab screen as JSON under
        // CREDIT_APP_OVERVIEW_KEY.
        intent.putExtra(DataConstants.CREDIT_APP_OVERVIEW_KEY, new Gson().toJson(creditAppOverview));
        startActivity(intent);
    }

    @Override
    public Resources getResources() {
        // All resource lookups from this activity go through ResourcesCompat.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
