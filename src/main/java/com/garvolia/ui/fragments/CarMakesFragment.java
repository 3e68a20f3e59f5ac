/*
 * Shows the list of car makes the user picks from, and reports the pick to the host activity. The
 * presenter loads makes in the "NEW" flow and calls back into the View methods here. Those methods
 * stop the refresh spinner, put the returned lists into the adapter, or pick the only make at
 * once. Row taps arrive through ChooseCarClickListener and are checked against the stored lists.
 * selectMake then passes the chosen make to the activity's CarMakeChosenListener. The host must
 * implement that listener and must be a SelectMakeActivity.
 */
package com.garvolia.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.impl.selectcar.ChooseCarMakePresenterImpl;
import com.garvolia.presenters.selectcar.ChooseCarMakePresenter;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.adapters.CarMakesAdapter;
import com.garvolia.ui.listeners.CarMakeChosenListener;
import com.garvolia.ui.listeners.ChooseCarClickListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarMake;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

import javax.inject.Inject;

public class CarMakesFragment extends Fragment implements ChooseCarMakePresenter.View, ChooseCarClickListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;
    @Inject
    Tracker tracker;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Car car;

    /**
     * Rows shown by the adapter. Each is read back as a CarMake, and its view type decides whether
     * a tap selects it.
     */
    private ArrayList makes;
    /**
     * Featured makes, indexed by onCarItemSelected. It stays empty until showCarMakeGroups
     * supplies a list.
     */
    private ArrayList featuredMakes;
    private CarMakesAdapter adapter;
    private ChooseCarMakePresenterImpl presenter;
    private CarMakeChosenListener carMakeChosenListener;
    /**
     * Compared case-insensitively with "NEW" in loadMakes. Any other value takes the used-car
     * path.
     */
    private String flowType = "NEW";// default behaviour

    /**
     * flowType is also stored in the fragment arguments, so a recreated instance restores it in
     * onCreate. An instance made through the default constructor without arguments keeps "NEW".
     */
    public static CarMakesFragment newInstance(String pFlowType) {
        CarMakesFragment carMakesFragment = new CarMakesFragment();
        carMakesFragment.flowType = pFlowType;
        Bundle args = new Bundle();
        args.putString("flow_type", pFlowType);
        carMakesFragment.setArguments(args);
        return carMakesFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The context is cast to Activity and then to the listener. A failure of either cast
            // is thrown again with a message that names the missing interface.
            carMakeChosenListener = (CarMakeChosenListener) (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement the CarMakeChosenListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes selectMake do nothing once the fragment is detached.
        carMakeChosenListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        Bundle args = getArguments();
        if (args != null && args.containsKey("flow_type")) {
            flowType = args.getString("flow_type");
        }
        // The lists are created here, before onCreateView passes makes to the adapter. The adapter
        // therefore starts with an empty list, not null.
        makes = new ArrayList<>();
        featuredMakes = new ArrayList<>();
        presenter = new ChooseCarMakePresenterImpl(threadExecutor, mainThread, this,
            new SelectCarRepositoryImpl(sharedPreferences), getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_make_new, container, false);
        // Binding has to come before the recycler view and refresh layout are used just below.
        ButterKnife.bind(this, view);
        adapter = new CarMakesAdapter(getActivity(), makes, CarMakesFragment.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color, R.color.swipe_refresh_color,
            R.color.swipe_refresh_color);
        // Refresh listener that calls loadMakes each time the user pulls to refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMakes();
            }
        });
        // Loading starts only after the refresh layout exists, so loadMakes can show the spinner
        // at once.
        loadMakes();
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only request code 4011 is handled. The list is redrawn either way, and the host activity
        // finishes with RESULT_OK only when the child returned RESULT_OK.
        if ( requestCode == 4011 ){
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (Activity.RESULT_OK == resultCode) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * Does nothing until onCreate has built the presenter. The spinner turned on here is turned
     * off by showCarMakeGroups, showCarMakes, showCarMakeLoading or showError.
     */
    final void loadMakes() {
        if (presenter != null) {
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.setRefreshing(true);
            }
            if ("NEW".equalsIgnoreCase(flowType)){
                presenter.loadCarMakes();
            }else{
                //For used flow
                presenter.onCarMakesError();
            }
        }
    }

    private void selectMake(CarMake make){
        // Both checks are needed: the listener is null after onDetach, and isAdded fails while the
        // fragment is not attached.
        if((carMakeChosenListener != null) && (isAdded())) {
            // The three listener calls always run in this order: chosen, cleared, then chosen by
            // name with the flow type.
            carMakeChosenListener.onCarMakeChosen(make, presenter); //Below are invoked on Activity
            carMakeChosenListener.onCarMakeCleared();
            carMakeChosenListener.onCarMakeChosenByName(make,flowType);
        }
    }

    @Override
    public final void showCarMakeGroups(ArrayList arrayList, ArrayList arrayList1,
        ArrayList featuredMakes) {
        // Results that arrive after the fragment has left its activity are dropped. This keeps the
        // getString and activity casts below from failing.
        if (isAdded() && null != getActivity()) {
            swipeRefreshLayout.setRefreshing(false);

            // a single make is selected right away unless the used car flow is enabled
            if(arrayList.size() == 1 && !Boolean
                .valueOf(getString(R.string.enable_used_car_flow))) {
                ((SelectMakeActivity) getActivity()).finishAfterSelect = true;
                // arrayList decides auto-selection and is what onModelsReceived receives, while
                // arrayList1 becomes the visible list. For example, one make with
                // enable_used_car_flow set to "false" selects that make and marks the activity to
                // finish. Boolean.valueOf is true only for "true" in any case.
                selectMake((CarMake)arrayList.get(0));
            }else {
                // The host must be a SelectMakeActivity, or this cast throws.
                SelectMakeActivity selectMakeActivity = (SelectMakeActivity) getActivity();
                ActionBar actionBar = selectMakeActivity.getSupportActionBar();
                if(null != actionBar) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setTitle(selectMakeActivity.getString(R.string.select_make));
                }
                selectMakeActivity.toolbarTitle.setText(selectMakeActivity.getString(R.string.select_make));
                // Both lists are replaced, not merged, so a refresh shows only the latest result.
                this.featuredMakes = featuredMakes;
                makes = arrayList1;

                if (null != adapter) {
                    // The adapter gets the new list before refresh, so refresh redraws from the
                    // current data.
                    adapter.items = makes;
                    adapter.notifyDataSetChanged();
                }
            }
            // This runs in both branches and tags the models as "NEW".
            carMakeChosenListener.onModelsReceived(arrayList, "NEW");
        }
    }

    /**
     * Show car makes in the ui
     *
     * @param arrayList list of car makes
     */
    @Override
    public final void showCarMakes(ArrayList arrayList) {
        if (isAdded() && null != getActivity()) {
            swipeRefreshLayout.setRefreshing(false);
            // In this path the featured list is left as it was. The models are tagged "USED".
            makes = arrayList;
            if (null != adapter) {
                adapter.items = makes;
                adapter.notifyDataSetChanged();
            }
            carMakeChosenListener.onModelsReceived(arrayList, "USED");
        }
    }

    @Override
    public final void showPopularCarMakes(ArrayList arrayList) {
        // The used-car makes, headed by an "All" row, arrive here (onCarMakesError's interactor).
        showCarMakes(arrayList);
    }

    /**
     * Hides the refresh spinner
     */
    @Override
    public final void showCarMakeLoading() {
        // Also ends a refresh started by loadMakes.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String s) {
        // The message is not shown. The error only stops the spinner.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onCarItemClicked(int position, int viewType) {
        // only plain make rows (view type 0) can be selected
        if (makes != null) {
            if (position < makes.size() && position >= 0) {
                if (((CarMake) makes.get(position)).getViewType() != 1) {
                    if (((CarMake) makes.get(position)).getViewType() == 0) {
                        CarMake make = (CarMake) makes.get(position);
                        AGAnalytics.trackMakeSelectedEvent(mixpanel,"List", make.getMakeName());
                        selectMake(make);
                    }
                }
            }
        }
    }

    @Override
    public final void onCarItemSelected(int position) {
        // Uses the featured list, not makes, and tracks the pick with the "Featured" source
        // instead of "List".
        if (featuredMakes != null && position < featuredMakes.size() && position >= 0) {
            CarMake make = (CarMake) featuredMakes.get(position);
            AGAnalytics.trackMakeSelectedEvent(mixpanel,"Featured", make.getMakeName());
            selectMake(make);
        }
    }
}
