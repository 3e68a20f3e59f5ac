/*
 * Shows a list from a given ArrayList in a vertical RecyclerView through RadiusSelectAdapter,
 * under a label holding the current location read from SharedPreferences. The host
 * InventoryActivity and the list are handed in through newInstance, and onCreateView later builds
 * the adapter from them. Tapping update_location opens UserLocationActivity with request code
 * 4024. When that returns RESULT_OK, onActivityResult asks the host to update its location and
 * then refresh its inventory. The label is re-read on each resume, and onDestroy drops the
 * adapter's references to the context and the host.
 */
package com.garvolia.ui.fragments.choosecar;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.UserLocationActivity;
import com.garvolia.ui.adapters.RadiusSelectAdapter;
import com.data.DataConstants;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectRadiusListFragment extends Fragment {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Raw list passed straight to the adapter. It is set only by newInstance, so it stays null
     * when the fragment is built through the empty constructor, as the framework does when it
     * re-creates fragments.
     */
    private ArrayList radiusList;
    private RadiusSelectAdapter adapter;
    /**
     * Host set only by newInstance; onActivityResult falls back to getActivity() when this is
     * null.
     */
    private InventoryActivity inventoryActivity;
    @BindView(R.id.current_location) TextView selectedLocation;
    @Inject SharedPreferences sharedPreferences;
    @Inject MixpanelAPI mixpanel;
    @OnClick(R.id.update_location)
    public void useMyLocationPressed() {
        final Intent intent = new Intent(getActivity(), UserLocationActivity.class);
        // Started from the fragment rather than the activity, so the result is routed to this
        // fragment's onActivityResult, which matches the same 4024 code.
        startActivityForResult(intent, 4024);
        // Fade transition is applied right after the launch so it covers this screen switch.
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Kept empty: fields are filled by newInstance, and injection and binding wait until
     * onCreateView.
     */
    public SelectRadiusListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_radius_list, container, false);

        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);

        ButterKnife.bind(this, view);

        // A missing or empty value leaves the label with whatever text the layout gave it.
        String currentLocation = sharedPreferences.getString(DataConstants.CURRENT_LOCATION, "");
        if(!TextUtils.isEmpty(currentLocation))
            selectedLocation.setText(currentLocation);

        // Uses the host and list from newInstance; both are null if newInstance was skipped.
        adapter = new RadiusSelectAdapter(getActivity(), inventoryActivity, radiusList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on each resume so a location stored while another screen was in front shows here
        // without rebuilding the view.
        String currentLocation = sharedPreferences.getString(DataConstants.CURRENT_LOCATION, "");
        if(!TextUtils.isEmpty(currentLocation))
            selectedLocation.setText(currentLocation);

        // Redraws every row from the same list object, picking up any in-place changes to it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's references once the fragment is destroyed, so the adapter no longer
        // points at the activity.
        adapter.context = null;
        adapter.inventoryActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the 4024 request acts; a cancelled pick or another request
        // code is ignored.
        if(requestCode == 4024 && resultCode == Activity.RESULT_OK) {
            InventoryActivity host = inventoryActivity;
            // When newInstance was not used, the attached activity serves as host if it is an
            // InventoryActivity; otherwise nothing happens.
            if(host == null && getActivity() instanceof InventoryActivity)
                host = (InventoryActivity) getActivity();
            if(host != null) {
                host.updateLocation();
                host.onInventoryRefresh();
            }
        }
    }

    /**
     * Sets the host and list straight on the new instance rather than through arguments, so
     * neither is restored when the framework re-creates the fragment.
     */
    public static SelectRadiusListFragment newInstance(InventoryActivity inventoryActivity, ArrayList radiusList) {
        SelectRadiusListFragment selectRadiusListFragment = new SelectRadiusListFragment();
        selectRadiusListFragment.inventoryActivity = inventoryActivity;
        selectRadiusListFragment.radiusList = radiusList;
        return selectRadiusListFragment;
    }

}
