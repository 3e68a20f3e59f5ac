/*
 * Shows a list of dealers, sharing its dealer data with the host activity, which must implement
 * OnDealersReceivedListener. onCreate injects dependencies and builds the presenter and the
 * adapter around the `dealers` list, and onCreateView attaches that adapter to the bound
 * RecyclerView. When the fragment's visibility hint changes, it copies dealers from the host or,
 * if there are none, asks the presenter to load dealers around the host's camera target. Presenter
 * results arrive in showDealers, which passes them to the host and refreshes the list. Tapping a
 * dealer logs an analytics event and forwards the dealer to the host.
 */
package com.garvolia.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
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
import com.garvolia.presenters.dealers.DealerMapsPresenter;
import com.garvolia.presenters.impl.dealers.DealerMapsPresenterImpl;
import com.garvolia.ui.adapters.DealerListAdapter;
import com.garvolia.ui.listeners.DealerSelectedListener;
import com.garvolia.ui.listeners.OnDealersReceivedListener;
import com.garvolia.ui.views.customviews.DividerItemDecoration;
import com.data.DataConstants;
import com.data.remote.repository.impl.DealersRepositoryImpl;
import com.data.remote.repository.impl.SelectCarRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.dealers.Dealer;
import com.domain.model.selectcar.Car;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DealerListFragment extends Fragment implements DealerMapsPresenter.View, DealerSelectedListener {

    public DealerMapsPresenterImpl presenter;

    @BindView(R.id.dealer_list_recycler_view)
    RecyclerView recyclerView;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    MainThread mainThread;

    @Inject
    Tracker tracker;

    @Inject
    MixpanelAPI mixpanel;

    @Inject
    Executor threadExecutor;

    @Inject
    Car car;

    private static final String TAG = DealerListFragment.class.getCanonicalName();

    /**
     * The same object passed to the adapter in onCreate; it is cleared and refilled in place,
     * never reassigned, before each notifyDataSetChanged.
     */
    public ArrayList dealers = new ArrayList<>();
    /**
     * Empty means no make is selected; this picks the search radius and is sent to the presenter
     * as the make filter.
     */
    public String selectedMakeId = "";
    private OnDealersReceivedListener listener;
    private DealerListAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The host's dealers take priority: the local list is replaced by the host's copy whenever
        // the host is attached.
        if(listener != null) {
            dealers.clear();
            dealers.addAll(listener.getDealers());
        }

        // A network load happens only when neither the host nor earlier results supplied any
        // dealers.
        if(dealers.size() > 0) {
            if(adapter != null) {
                adapter.notifyDataSetChanged();
                adapter.setLocationEnabled(isLocationEnabled());
            }
        }
        else {
            // Loads only when the host has a camera position with a target. With no make selected
            // (empty id) the search uses START_SEARCH_RADIUS, otherwise END_SEARCH_RADIUS.
            if(listener != null && listener.getCameraPosition() != null && listener.getCameraPosition().target != null)
                presenter.loadDealers(listener.getCameraPosition().target.latitude, listener.getCameraPosition().target.longitude, selectedMakeId.isEmpty() ? DataConstants.START_SEARCH_RADIUS : DataConstants.END_SEARCH_RADIUS, selectedMakeId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at once here, with a message
            // naming the context, rather than later at a callback.
            listener = (OnDealersReceivedListener) (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement the OnDealersReceivedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so visibility changes and presenter results after detach skip the host.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);

        // Uses the fields injected on the line above, so injection must come first.
        presenter = new DealerMapsPresenterImpl(threadExecutor, mainThread, DealerListFragment.this,
                new DealersRepositoryImpl(getActivity(), sharedPreferences),
                new SelectCarRepositoryImpl(sharedPreferences));
        // Built before any view exists; onCreateView only attaches it, and a recreated view reuses
        // this adapter.
        adapter = new DealerListAdapter(getActivity(), dealers, this, isLocationEnabled());

        // The make id is read only when the injected car has a make; otherwise the empty default
        // remains.
        if(car.getCarMake() != null) selectedMakeId = car.getMakeId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_view_dealer_list_frag, container, false);
        ButterKnife.bind(this, rootView);
        rootView.setTag(TAG);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Keeps the list out of nested scrolling with any enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public final void showDealers(List<Dealer> dealerList) {
        // The host receives the raw results before the local list is refilled.
        if(listener != null)
            listener.onDealersReceived(dealerList);

        dealers.clear();
        dealers.addAll(dealerList);

        if(adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.setLocationEnabled(isLocationEnabled());
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public final void onDealerSelected(Dealer dealer) {
        // "List" tells the host the selection came from this list view.
        AGAnalytics.trackSelectDealerList(tracker, dealer.getDealerName());
        listener.onDealerInfoSelected(dealer, "List");
    }

    /**
     * Returns false when the fragment has no activity or when neither fine nor coarse location
     * permission is granted. Otherwise it returns true if either the GPS or the network provider
     * is on. For example, with coarse permission only, GPS off and network on, the result is true.
     */
    private boolean isLocationEnabled() {
        if(getActivity() == null) return false;
        if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return false;

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
