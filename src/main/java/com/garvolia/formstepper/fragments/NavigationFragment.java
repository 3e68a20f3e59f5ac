/*
 * Shows the host activity's checkpoints as a vertical list grouped by group id. onCreateView first
 * builds checkpointGroups from the activity, which must implement NavListInterface. It then passes
 * those groups, the public groupLabels, the FormStepperActivity given to newInstance and the
 * compact flag to a NavCardAdapter inside a RecyclerView.
 */
package com.garvolia.formstepper.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.formstepper.R;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.adapters.NavCardAdapter;
import com.garvolia.formstepper.models.Checkpoint;

import java.util.ArrayList;
import java.util.List;

public class NavigationFragment extends Fragment {

    private RecyclerView recyclerView;
    public NavCardAdapter adapter;
    /**
     * Keyed by groupId; SparseArrayCompat keeps its keys sorted ascending, while checkpoints
     * inside one group keep the order the activity listed them.
     */
    private SparseArrayCompat<List<Checkpoint>> checkpointGroups = new SparseArrayCompat();
    public SparseArrayCompat<String[]> groupLabels = new SparseArrayCompat();
    private boolean compact = false;

    private FormStepperActivity activity;

    /**
     * activity and compact are set only here, so an instance made with the empty constructor hands
     * a null activity and false to the adapter.
     */
    public static NavigationFragment newInstance(FormStepperActivity activity, boolean compact) {
        NavigationFragment fragment = new NavigationFragment();
        fragment.activity = activity;
        fragment.compact = compact;
        return fragment;
    }

    public interface NavListInterface {
        ArrayList getCheckpoints();
    }

    public NavigationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_navigation, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // The groups must be filled before the adapter is built, since the adapter receives the
        // map in its constructor.
        buildCheckpointGroups();

        adapter = new NavCardAdapter(getActivity(), checkpointGroups, groupLabels, activity, compact);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // groups the activity's checkpoints by their group id for the adapter
    public final void buildCheckpointGroups() {
        // Clearing first lets the method run again without duplicating entries. Example:
        // checkpoints A (group 2), B (group 1) and C (group 2) give {1: [B], 2: [A, C]}. The casts
        // throw ClassCastException if the host activity does not implement NavListInterface.
        checkpointGroups.clear();
        for (Checkpoint check : (Iterable<Checkpoint>) ((NavListInterface) getActivity()).getCheckpoints()) {
            List<Checkpoint> group = checkpointGroups.get(check.groupId);
            if (group == null) {
                group = new ArrayList<>();
                checkpointGroups.put(check.groupId, group);
            }
            group.add(check);
        }
    }

}
