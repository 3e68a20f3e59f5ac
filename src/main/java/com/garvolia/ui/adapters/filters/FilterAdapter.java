/*
 * Builds the filter screen as a list of groups. Each row shows a group's label above a nested
 * RecyclerView, and the child adapter in it depends on the group's type string. getItemViewType
 * maps that string to a number, and onBindViewHolder uses the number to create or reuse a button,
 * image-button, range, color, dropdown or multiselect adapter, cached by row position. A reused
 * adapter is pointed at the group now at that position and reloads its selection before
 * setupRecyclerView attaches it with a linear or grid layout.
 */
package com.garvolia.ui.adapters.filters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.garvolia.ui.util.DeviceUtility;
import com.garvolia.ui.views.customviews.GridSpaceItemDecoration;
import com.domain.model.inventory.FilterGroup;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Static, so all FilterAdapter instances share it and each constructor overwrites it. Every
     * child adapter is given it as its selection source.
     */
    public static InventoryFilterActivity sharedActivity;
    /**
     * Every element must be a FilterGroup, because each use casts it.
     */
    public ArrayList groups = new ArrayList();
    /**
     * Child adapters are appended in first-bind order; lookups by row position go through
     * adaptersByPosition.
     */
    public ArrayList<FilterBaseAdapter> adapters = new ArrayList<>();
    /**
     * Maps a row position to the child adapter made for it. This class only adds entries, so an
     * adapter stays tied to its position even after the group at that position changes.
     */
    private SparseArray<FilterBaseAdapter> adaptersByPosition = new SparseArray<>();
    private InventoryFilterActivity activity;

    /**
     * groups is kept by reference, so changes to the caller's list appear on the next bind.
     */
    public FilterAdapter(InventoryFilterActivity activity, ArrayList groups, InventoryFilterActivity activeFilterActivity) {
        this.activity = activity;
        this.groups = groups;
        sharedActivity = activeFilterActivity;
    }

    /**
     * Runs on every bind and re-attaches both layout and adapter. spanCount only sizes the spacing
     * decoration, and each caller passes the grid's column count for grids or 0 for linear lists.
     */
    private static void setupRecyclerView(FilterViewHolder viewHolder, LinearLayoutManager layout, FilterBaseAdapter adapter, int spanCount) {
        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setLayoutManager(layout);
        viewHolder.recyclerView.setAdapter(adapter);
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);

        if (viewHolder.itemDecoration != null) {
            viewHolder.recyclerView.removeItemDecoration(viewHolder.itemDecoration);
            viewHolder.itemDecoration = null;
        }

        // Spacing is added only for grids; any spacing this holder added earlier is removed first,
        // so running setup again on the same RecyclerView does not stack decorations.
        if (spanCount > 0 && layout instanceof GridLayoutManager) {
            int spacing = DeviceUtility.dpToPx(12);
            boolean includeEdge = false;

            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(spanCount, spacing, includeEdge);
            viewHolder.recyclerView.addItemDecoration(itemDecoration);
            viewHolder.itemDecoration = itemDecoration;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same group row; the type only decides which child adapter
        // is attached during bind.
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_group, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewholder;

        FilterGroup group = (FilterGroup) groups.get(position);

        filterViewHolder.filterGroupName.setText(group.getLabel());

        // Range groups (type 3) hide the label, and the else branch makes it visible again for
        // every other type.
        if (filterViewHolder.getItemViewType() == 3) {
            filterViewHolder.filterGroupName.setVisibility(View.GONE);
        } else {
            filterViewHolder.filterGroupName.setVisibility(View.VISIBLE);
        }

        int columns;

        FilterBaseAdapter filterBaseAdapter = null;

        switch (filterViewHolder.getItemViewType()) {
            case 6:
                MultiSelectAdapter multiSelectAdapter = null;

                // If the adapter cached here is of another class, the cast throws
                // ClassCastException. The empty catch leaves the variable null, so the row is
                // handled as new. The other branches look up their cached adapter the same way.
                try {
                    multiSelectAdapter = (MultiSelectAdapter) adaptersByPosition.get(position);
                } catch (Exception e) {
                }

                boolean isNewAdapter = multiSelectAdapter == null;

                // A fresh adapter is attached on every bind; it is only stored the first time
                multiSelectAdapter = new MultiSelectAdapter(activity, (FilterGroup) groups.get(position), sharedActivity);
                if (isNewAdapter) {
                    adapters.add(multiSelectAdapter);
                    adaptersByPosition.put(position, multiSelectAdapter);
                }

                setupRecyclerView(filterViewHolder, new LinearLayoutManager(activity), multiSelectAdapter, 0);
                break;
            case 5:
                try {
                    filterBaseAdapter = (SingleSelectAdapter) adaptersByPosition.get(position);
                } catch (Exception e) {
                }

                // A cached adapter is re-pointed at this group, refreshed, and attached to this
                // holder's nested RecyclerView.
                if (filterBaseAdapter == null) {
                    // On the first bind for this position, the adapter is created, recorded in
                    // both adapters and adaptersByPosition, and attached.
                    SingleSelectAdapter singleSelectAdapter = new SingleSelectAdapter(activity, (FilterGroup) groups.get(position), sharedActivity);
                    adapters.add(singleSelectAdapter);
                    adaptersByPosition.put(position, singleSelectAdapter);
                    setupRecyclerView(filterViewHolder, new LinearLayoutManager(activity), singleSelectAdapter, 0);
                } else {
                    ((SingleSelectAdapter) filterBaseAdapter).filterGroup = (FilterGroup) groups.get(position);
                    ((SingleSelectAdapter) filterBaseAdapter).selectedValues = FilterBaseAdapter.activeFilterActivity.getSelectedValues(((SingleSelectAdapter) filterBaseAdapter).filterGroup.getKey());
                    // Plain field writes do not notify the list, so this call redraws its rows
                    // with the new group and selection.
                    filterBaseAdapter.notifyDataSetChanged();
                    setupRecyclerView(filterViewHolder, new LinearLayoutManager(activity), filterBaseAdapter, 0);
                }
                break;
            case 4:
                try {
                    filterBaseAdapter = (ColorAdapter) adaptersByPosition.get(position);
                } catch (Exception e) {
                }

                if (filterBaseAdapter == null) {
                    ColorAdapter colorAdapter = new ColorAdapter(activity, (FilterGroup) groups.get(position), sharedActivity);
                    adapters.add(colorAdapter);
                    adaptersByPosition.put(position, colorAdapter);
                    // Color swatches use a three-column grid with spacing for three spans in both
                    // branches.
                    setupRecyclerView(filterViewHolder, new GridLayoutManager(activity, 3), colorAdapter, 3);
                } else {
                    ((ColorAdapter) filterBaseAdapter).filterGroup = (FilterGroup) groups.get(position);
                    ((ColorAdapter) filterBaseAdapter).selectedValues = FilterBaseAdapter.activeFilterActivity.getSelectedValues(((ColorAdapter) filterBaseAdapter).filterGroup.getKey());
                    filterBaseAdapter.notifyDataSetChanged();
                    setupRecyclerView(filterViewHolder, new GridLayoutManager(activity, 3), filterBaseAdapter, 3);
                }
                break;
            case 1:
                try {
                    filterBaseAdapter = (ButtonAdapter) adaptersByPosition.get(position);
                } catch (Exception e) {
                }

                if (filterBaseAdapter == null) {
                    ButtonAdapter buttonAdapter = new ButtonAdapter(activity, (FilterGroup) groups.get(position), sharedActivity);
                    adapters.add(buttonAdapter);
                    adaptersByPosition.put(position, buttonAdapter);
                    // Buttons default to three columns. A key equal to "drivetrain" in any case
                    // gets two, e.g. key "DriveTrain" gives GridLayoutManager(activity, 2) and
                    // spacing for two spans.
                    columns = 3;

                    if (((FilterGroup) groups.get(position)).getKey().equalsIgnoreCase("drivetrain")) {
                        columns = 2;
                    }

                    setupRecyclerView(filterViewHolder, new GridLayoutManager(activity, columns), buttonAdapter, columns);
                } else {
                    ((ButtonAdapter) filterBaseAdapter).filterGroup = (FilterGroup) groups.get(position);
                    ((ButtonAdapter) filterBaseAdapter).selectedValues = FilterBaseAdapter.activeFilterActivity.getSelectedValues(((ButtonAdapter) filterBaseAdapter).filterGroup.getKey());
                    filterBaseAdapter.notifyDataSetChanged();
                    // The column count is worked out again with the same rule because this
                    // position may now hold a group with a different key.
                    columns = ((FilterGroup) groups.get(position)).getKey().equalsIgnoreCase("drivetrain") ? 2 : 3;
                    setupRecyclerView(filterViewHolder, new GridLayoutManager(activity, columns), filterBaseAdapter, columns);
                }
                break;
            case 2:
                try {
                    filterBaseAdapter = (ImageButtonAdapter) adaptersByPosition.get(position);
                } catch (Exception e) {
                }

                if (filterBaseAdapter == null) {
                    ImageButtonAdapter imageButtonAdapter = new ImageButtonAdapter(activity, (FilterGroup) groups.get(position), sharedActivity);
                    adapters.add(imageButtonAdapter);
                    adaptersByPosition.put(position, imageButtonAdapter);
                    columns = 3;
                    setupRecyclerView(filterViewHolder, new GridLayoutManager(activity, columns), imageButtonAdapter, columns);
                } else {
                    ((ImageButtonAdapter) filterBaseAdapter).filterGroup = (FilterGroup) groups.get(position);
                    ((ImageButtonAdapter) filterBaseAdapter).selectedValues = FilterBaseAdapter.activeFilterActivity.getSelectedValues(((ImageButtonAdapter) filterBaseAdapter).filterGroup.getKey());
                    filterBaseAdapter.notifyDataSetChanged();
                    setupRecyclerView(filterViewHolder, new GridLayoutManager(activity, 3), filterBaseAdapter, 3);
                }
                break;
            case 3:
                try {
                    filterBaseAdapter = (SeekbarAdapter) adaptersByPosition.get(position);
                } catch (Exception e) {
                }

                if (filterBaseAdapter == null) {
                    SeekbarAdapter seekbarAdapter = new SeekbarAdapter(activity, (FilterGroup) groups.get(position), sharedActivity);
                    adapters.add(seekbarAdapter);
                    adaptersByPosition.put(position, seekbarAdapter);
                    setupRecyclerView(filterViewHolder, new LinearLayoutManager(activity), seekbarAdapter, 0);
                } else {
                    ((SeekbarAdapter) filterBaseAdapter).setFilterGroup((FilterGroup) groups.get(position));
                    // A cached range adapter is updated through setFilterGroup instead of field
                    // writes, and no notifyDataSetChanged is issued here.
                    setupRecyclerView(filterViewHolder, new LinearLayoutManager(activity), filterBaseAdapter, 0);
                }
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // toLowerCase makes the match case-insensitive, e.g. "MultiSelect Dropdown" maps to 6. A
        // null type throws NullPointerException.
        switch (((FilterGroup) groups.get(position)).getType().toLowerCase()) {
            case "button":
                return 1;
            case "imagebutton":
                return 2;
            case "range":
                return 3;
            case "color":
                return 4;
            case "dropdown":
                return 5;
            case "multiselect dropdown":
                return 6;
            default:
                // For any other string, onBindViewHolder matches no branch, so it binds only the
                // label and attaches no child adapter.
                return -1;
        }
    }

    /**
     * Besides the two bound views, it keeps the spacing decoration that setupRecyclerView added
     * last, so that decoration can be removed before a new one is added.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_name)
        TextView filterGroupName;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        GridSpaceItemDecoration itemDecoration;

        FilterViewHolder(View view) {
            super(view);

            // ButterKnife fills the @BindView fields through
            // FilterAdapter$FilterViewHolder_ViewBinding and throws if either id is absent from
            // the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
